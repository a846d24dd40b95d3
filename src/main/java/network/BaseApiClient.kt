package network

import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/** The app's HTTP clients: one OkHttpClient and one Moshi, built on first use; subclasses add to the builder. */
open class BaseApiClient {

    val moshi: Moshi by lazy { Moshi.Builder().build() }

    private val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .apply { configure(this) }
            .build()
    }

    fun client(): OkHttpClient = okHttpClient

    open fun configure(config: OkHttpClient.Builder) = Unit
}
