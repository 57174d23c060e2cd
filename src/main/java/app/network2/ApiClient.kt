/*
 * Builds one shared OkHttpClient with 20-second connect, read and write timeouts. It is created
 * lazily through a holder object the first time client is read.
 */
package app.network2

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit

class ApiClient private constructor() {
    private val client: OkHttpClient
    private val timeoutSeconds: Long = 20

    private object SingletonHolder {
        /**
         * 单例对象实例
         */
        val INSTANCE = ApiClient()
    }

    init {
        val loggingInterceptor =
            HttpLoggingInterceptor { message ->
                if (message.contains("Access-Control-") || message.contains("Connection: keep-alive") || message.contains(
                        "Transfer-Encoding:"
                    ) || message.contains("Content-Type:") || message.contains("Server: nginx")
                ) {
                } else {
                    System.err.println("http_data：$message")
                }
            }
        // At level NONE the interceptor logs nothing, so the header filter above only takes effect
        // if the level is raised.
        loggingInterceptor.level =
            HttpLoggingInterceptor.Level.NONE

        client =
            OkHttpClient.Builder().connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .addInterceptor(SignatureInterceptor())
                .addInterceptor(loggingInterceptor)
                .build()
    }

    companion object {
        val client: OkHttpClient
            get() = SingletonHolder.INSTANCE.client
    }
}
