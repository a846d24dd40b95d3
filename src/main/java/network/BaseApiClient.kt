package network

import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient

/**
 * Shared base of the app's API clients: one OkHttp client (each subclass may configure its builder)
 * and one Moshi instance for the converters.
 */
abstract class BaseApiClient {

    val moshi: Moshi = Moshi.Builder().build()

    private val okHttpClient: OkHttpClient by lazy {
        val builder = OkHttpClient.Builder()
        configure(builder)
        builder.build()
    }

    fun client(): OkHttpClient = okHttpClient

    open fun configure(config: OkHttpClient.Builder) {}
}
