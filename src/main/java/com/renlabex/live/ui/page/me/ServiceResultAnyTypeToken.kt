package com.renlabex.live.ui.page.me

import com.google.gson.reflect.TypeToken
import com.renlabex.framework.http_image.result.ServiceResult

/**
 * Gson type token for a ServiceResult with any payload; blockUser passes it to decryptEnvelope.
 */
class ServiceResultAnyTypeToken : TypeToken<ServiceResult<*>>()
