/*
 * Subclasses TypeToken so the generic type ServiceResult<TurntableBean> is kept at runtime for
 * ResultCallback's decryptEnvelope call.
 */
package app.turntable;

import com.google.gson.reflect.TypeToken;
import com.renlabex.framework.http_image.result.ServiceResult;
import com.galderia.su.bean.response.TurntableBean;

 class ResultTypeToken extends TypeToken<ServiceResult<TurntableBean>> {
    final ResultCallback callback;

     ResultTypeToken(ResultCallback callback) {
        this.callback = callback;
    }
}
