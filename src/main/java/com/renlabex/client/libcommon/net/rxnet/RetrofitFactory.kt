/*
 * Keeps one shared Retrofit and hands out ApiService implementations from it. A Builder gathers
 * the base URL, interceptors, debug flag and converter. buildClient turns the interceptors
 * gathered so far into an OkHttpClient, and create builds the Retrofit and stores it, replacing
 * any earlier one. Creating a service runs the default setup only when no Retrofit exists yet.
 */
package com.renlabex.client.libcommon.net.rxnet

import android.content.Context
import com.torsabex.UriProvider
import converter.ResponseConverter
import interceptor.RequestInterceptor
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import java.util.concurrent.TimeUnit

/**
 * Holds the Retrofit that the ApiServices returning Single are created from. The application sets
 * it up once through [with]; [init] builds the same default (UriProvider.JAVA_WEB_URL,
 * RequestInterceptor, ResponseConverter) when that has not happened.
 */
object RetrofitFactory {

    /**
     * The last Retrofit that a Builder created; null until one has.
     */
    private var retrofit: Retrofit? = null

    @JvmStatic
    fun getInstance(): RetrofitFactory = this

    @JvmStatic
    fun with(context: Context): Builder = Builder()

    @JvmStatic
    fun init() {
        // Leaves an existing Retrofit in place, so a setup made through with is never overwritten
        // here.
        if (retrofit == null) {
            Builder()
                .baseUrl(UriProvider.JAVA_WEB_URL)
                .addInterceptor(RequestInterceptor())
                .buildClient()
                .setConverter(ResponseConverter())
                .create()
        }
    }

    @JvmStatic
    fun <T> create(service: Class<T>): T {
        init()
        // Each call returns a new service proxy over the shared Retrofit.
        return retrofit!!.create(service)
    }

    class Builder internal constructor() {
        private var debug = false
        private var baseUrl: String? = null
        private val interceptors = ArrayList<Interceptor>()
        private var client: OkHttpClient? = null
        private var converter: Converter.Factory? = null

        fun debug(debug: Boolean): Builder = apply { this.debug = debug }

        fun baseUrl(baseUrl: String?): Builder = apply { this.baseUrl = baseUrl }

        fun addInterceptor(interceptor: Interceptor): Builder = apply { interceptors.add(interceptor) }

        /**
         * Reads debug and the interceptor list at this moment, so both must be set before this
         * call. The logging interceptor is added last, so it logs requests as the earlier
         * interceptors left them.
         */
        fun buildClient(): Builder = apply {
            val builder = OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
            interceptors.forEach { builder.addInterceptor(it) }
            if (debug) {
                builder.addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
            }
            client = builder.build()
        }

        fun setConverter(converter: Converter.Factory): Builder = apply { this.converter = converter }

        fun create(): Retrofit {
            // baseUrl must have been set, or this throws. Without buildClient, Retrofit gets a
            // bare OkHttpClient with OkHttp's default timeouts and no interceptors; without
            // setConverter, it uses ResponseConverter.
            val built = Retrofit.Builder()
                .baseUrl(baseUrl!!)
                .client(client ?: OkHttpClient())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(converter ?: ResponseConverter())
                .build()
            // Becomes the shared instance that create(service) uses from now on.
            retrofit = built
            return built
        }
    }
}
