/*
 * Installs FallbackService through ServiceLocator when no service is current or the current one is
 * a DefaultService; otherwise changes nothing.
 */
package com.galderia.su.ui.moment

import ab.DefaultService
import ab.FallbackService
import ab.ServiceLocator

object ServiceRegistrar {
@JvmStatic
fun registerDefaultService() {
    val service = ServiceLocator.current()
    when (service) {
        null, is DefaultService -> {
            ServiceLocator.install(FallbackService::class.java)
        }
    }
}
}
