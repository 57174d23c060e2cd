/*
 * Builds the Retrofit used for the services. Its OkHttp client has 60-second read and connect
 * timeouts, a signature interceptor, a logging interceptor only in debuggable or debug-mode
 * builds, a 40 MB disk cache and an HttpClientComponent network interceptor. The client is wrapped
 * with RxJava2 call adapters, Gson conversion and the JAVA_WEB_URL base.
 */
package app.network

import app.httpclient.HttpClientComponent
import app.network2.SignatureInterceptor
import app.resourceids.AppConfig
import com.renlabex.framework.util.config.BasicConfig
import com.renlabex.live.http.HttpLoggingInterceptor
import com.torsabex.UriProvider
import com.galderia.su.RenlaBexApplication
import java.io.File
import java.util.concurrent.TimeUnit
import java.util.logging.Level
import retrofit2.converter.gson.GsonConverterFactory
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

object RetrofitProvider {

    fun createRetrofit(): Retrofit {
        // The network interceptor runs after the builder's application interceptors, so it sees
        // each request after signing; it is called only for real network calls and not for cache
        // hits.
        val okHttpClient = createOkHttpBuilder()
            .addNetworkInterceptor(HttpClientComponent())
            .build()

        return Retrofit.Builder()
            .client(okHttpClient)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(UriProvider.JAVA_WEB_URL)
            .build()
    }

    private fun createHttpCache(): Cache {
        val cacheDir = File(RenlaBexApplication.getAppContext().cacheDir, "cache")
        // 40 * 1024 * 1024 = 41,943,040 bytes, computed as an Int and then widened to Long; the
        // cache lives in a "cache" subfolder of the app's cache directory.
        return Cache(cacheDir, (40 * 1024 * 1024).toLong())
    }

    private fun createLoggingInterceptor(): Interceptor {
        val loggingInterceptor = HttpLoggingInterceptor("Channel_OkHttp")
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY)
        loggingInterceptor.setLogLevel(Level.INFO)
        return loggingInterceptor
    }

    private fun createOkHttpBuilder(): OkHttpClient.Builder {
        val builder = OkHttpClient.Builder()
            .readTimeout(60 * 1000, TimeUnit.MILLISECONDS)
            .connectTimeout(60 * 1000, TimeUnit.MILLISECONDS)

        // 添加签名相关的拦截器
        builder.addInterceptor(SignatureInterceptor())

        // 添加日志拦截器
        if (BasicConfig.INSTANCE.isDebuggable() || AppConfig.isDebugMode()) {
            builder.addInterceptor(createLoggingInterceptor())
        }

        // 设置缓存
        builder.cache(createHttpCache())

        return builder
    }
}
