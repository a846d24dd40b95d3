package app.direct.api

import network.BaseApiClient
import network.CallAdapterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

object DirectApiClient : BaseApiClient() {

    /**
     * The service is built on first access and reused for every later call.
     */
    val apiService: DirectApi by lazy {
        Retrofit.Builder()
                .client(client())
                .addCallAdapterFactory(CallAdapterFactory())
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .baseUrl("https://api.example")
                .build()
                .create(DirectApi::class.java)
    }

    /**
     * The OkHttp builder is left unchanged here.
     */
    override fun configure(config: OkHttpClient.Builder) = Unit
}
