/*
 * Receives the region-room response for FindPageRequest and passes it to the emitter of the Single
 * that fetchCountryRooms returned. A response counts as a success only when isSuccess is true and
 * its data is non-null. In any other case, and on transport errors, the emitter gets an error.
 */
package app.member;

import com.renlabex.framework.http_image.result.ServiceResult;
import com.renlabex.framework.util.LogUtil;
import com.torsabex.home.HomeRoom;

import java.util.List;

import io.reactivex.disposables.Disposable;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;

//匿名实现接口类
    class RoomsObserver implements SingleObserver<ServiceResult<List<HomeRoom>>> {
         final FindPageRequest i;
         final SingleEmitter callback;
        RoomsObserver(FindPageRequest _t, SingleEmitter _callback) {
            this.i = _t;
            this.callback = _callback;
        }

        @Override
        public void onSuccess(ServiceResult<List<HomeRoom>> listServiceResult) {
            LogUtil.warn("FindPageRequest", "listServiceResult: " );
            // The envelope is decrypted with the generic type captured by RoomsTypeToken before
            // the success flag and the data are read.
            listServiceResult.decryptEnvelope(new RoomsTypeToken(this).getType());

            if (listServiceResult.isSuccess() && listServiceResult.getData() != null){
                callback.onSuccess(listServiceResult.getData());

            }else {
                callback.onError(new Throwable());
            }

        }

        @Override
        public void onError(Throwable e) {
            LogUtil.warn("FindPageRequest", "e: " + e);
            callback.onError(e);
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            LogUtil.warn("FindPageRequest", ":Disposable " );
        }
    }
