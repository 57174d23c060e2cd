/*
 * Fetches the client configuration, splits its ban-contact text into e-mail and WhatsApp entries
 * held in a LiveData map, and serves them with fallback defaults. Both fetchClientConfig and
 * resetConfig go through storeContacts, so the map is replaced whole rather than merged.
 */
package com.vm

import androidx.lifecycle.MutableLiveData
import api.WsApiRepository
import com.renlabex.framework.bean.BeanClientConfigure
import com.renlabex.framework.extentions.httpFlow
import com.renlabex.framework.extentions.nextWithData
import com.renlabex.live.ui.base.BaseViewModel

class ConfigVm : BaseViewModel() {
    val configs = MutableLiveData<Map<String, String>>()

    fun fetchClientConfig() {
        launchInViewModelScope(block = {
            httpFlow { WsApiRepository.getClientConfigure() }.nextWithData {
                // A failed or data-less response leaves the previous map untouched.
                if (it.isSuccess && it.data != null) {
                    storeContacts(it.data)
                }
            }
        })
    }

    /**
     * Falls back to the default when no map is set yet, the key is absent, or its value is empty.
     */
    fun getEmail(): String {
        return (configs.getValue()?.get("EMAIL")?.ifEmpty { "support@contact.example" }) ?: "support@contact.example"
    }

    fun getWhatsapp(): String {
        return (configs.getValue()?.get("WHATSAPP")?.ifEmpty { "+86 00000000000" }) ?: "+86 00000000000"
    }

    fun resetConfig() {
        storeContacts(BeanClientConfigure())
    }

    private fun storeContacts(configure: BeanClientConfigure) {
        val contacts = HashMap<String, String>()
        val banContactInfo = configure.banContactInfo
        // The e-mail is taken from the part before the first space, the WhatsApp number from the part after it
        contacts["EMAIL"] = banContactInfo.substringBefore(' ').substringAfter(":").trim()
        contacts["WHATSAPP"] = banContactInfo.substringAfter(' ').substringAfter(':')
        // LiveData requires setValue to be called on the main thread.
        configs.setValue(contacts)
    }


}
