/*
 * Holds one lazily built Retrofit instance on the shared OkHttpClient, with a call adapter factory
 * for ServiceResult return types, and creates service implementations from it.
 */
package app.network2

import app.resourceids.AppConfig
import retrofit2.Retrofit

class RetrofitClient private constructor() {

    private val retrofit = Retrofit.Builder()
        .client(ApiClient.client)
        .addConverterFactory(GsonConverterFactory.createDefault())
        .addCallAdapterFactory(ServiceResultCallAdapterFactory.create())
        .baseUrl(AppConfig.getBaseUrl())
        .build()

    fun <T> createServices(service: Class<T>): T {
        return retrofit.create(service)
    }

    private object SingletonHolder {
        /**
         * 单例对象实例
         */
        val INSTANCE =
            RetrofitClient()
    }

    companion object {
        private val instance: RetrofitClient
            get() = SingletonHolder.INSTANCE
        /**
         * Every call asks the same Retrofit instance to create a proxy for the given interface.
         */
        fun <T> createService(service: Class<T>): T {
            return instance.createServices(service)
        }
    }
}
