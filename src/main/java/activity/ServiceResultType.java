/*
 * Captures the full generic type ServiceResult<RoomRecordBean> through a subclass, so getType
 * keeps RoomRecordBean for decrypting the response envelope.
 */
package activity;

import com.google.gson.reflect.TypeToken;
import com.renlabex.framework.http_image.result.ServiceResult;
import com.renlabex.live.ui.page.activity.bean.RoomRecordBean;

class ServiceResultType extends TypeToken<ServiceResult<RoomRecordBean>> {
    final SubscribeCallback owner;

    ServiceResultType(SubscribeCallback subscribeCallback) {
        owner = subscribeCallback;
    }
}
