package com.renlabex.live.ui.page.me

import com.google.gson.reflect.TypeToken
import com.renlabex.framework.http_image.result.ServiceResult

/**
 * Same shape as ServiceResultAnyTypeToken; requestFollow passes this one to decryptEnvelope.
 */
class ServiceResultAnyTypeToken2 : TypeToken<ServiceResult<*>>()
