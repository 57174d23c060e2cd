/*
 * Gson type token supplying the generic ServiceResult<Any> type to decryptEnvelope.
 */
package com.galderia.su.ui.me.setting.activity

import com.google.gson.reflect.TypeToken
import com.renlabex.framework.http_image.result.ServiceResult

internal class ServiceResultTypeToken : TypeToken<ServiceResult<Any>>()
