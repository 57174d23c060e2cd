/*
 * Keeps the full generic type ServiceResult of List of HomeRoom at runtime through Gson's
 * TypeToken subclassing, for RoomsObserver's decryptEnvelope call.
 */
package app.member;

import com.google.gson.reflect.TypeToken;
import com.renlabex.framework.http_image.result.ServiceResult;
import com.torsabex.home.HomeRoom;

import java.util.List;

//匿名实现接口类
    class RoomsTypeToken extends TypeToken<ServiceResult<List<HomeRoom>>> {
         final RoomsObserver observer;
        RoomsTypeToken(RoomsObserver _observer) {
            this.observer = _observer;
        }
    }
