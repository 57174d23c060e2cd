/*
 * Caches one Retrofit-generated implementation per interface class, all created from a single
 * Retrofit that is built when the companion is first used.
 */
package app.network

import java.util.LinkedHashMap
import retrofit2.Retrofit

class RetrofitManager {
    companion object {
        private val serviceCache: MutableMap<Class<*>, Any?> = LinkedHashMap()

        private val retrofit: Retrofit = RetrofitProvider.createRetrofit()

        fun <T> getService(apiClass: Class<T>): T {
            return getOrCreateService(apiClass)
        }

        /**
         * On a miss it creates a proxy while holding a lock on the class object and stores it only
         * if the slot is still empty, returning the proxy it created either way; a hit returns the
         * cached one.
         */
        private fun <T> getOrCreateService(apiClass: Class<T>): T {
            var apiService = serviceCache[apiClass]

            if (apiService == null) {
                synchronized(RetrofitManager::class.java) {
                    apiService = retrofit.create(apiClass)
                    if (serviceCache[apiClass] == null) {
                        serviceCache[apiClass] = apiService
                    }
                }
            } else {
                apiService = serviceCache[apiClass]
            }
            return apiService as T
        }
    }
}
