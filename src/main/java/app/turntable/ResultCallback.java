/*
 * Handles the reply to the relive (resurge) request started from TurntableResultDialog.
 * onSubscribe hands the subscription to the dialog so its onDestroyView can cancel a pending
 * request. On success the relive button tvThree stays disabled and takes the timed-out look. On
 * any failure, or on a transport error, the button is enabled again so the user can retry.
 */
package app.turntable;

import com.linkedaudio.channel.R;
import com.renlabex.framework.http_image.result.ServiceResult;
import com.renlabex.framework.util.util.ToastUtil;
import com.galderia.su.bean.response.TurntableBean;

import io.reactivex.disposables.Disposable;

import io.reactivex.SingleObserver;

 class ResultCallback implements SingleObserver<ServiceResult<TurntableBean>> {
    final TurntableResultDialog dialog;

     ResultCallback(TurntableResultDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void onSuccess(ServiceResult<TurntableBean> result) {
        // The envelope is decrypted first, using the full generic type captured by
        // ResultTypeToken, and only then are its success flag and code read.
        result.decryptEnvelope(new ResultTypeToken(this).getType());
        if (result.isSuccess()) {
            TurntableResultDialog.getBinding(dialog).tvThree.setEnabled(false);
            TurntableResultDialog.getBinding(dialog).tvThree.setTextColor(dialog.getResources().getColor(R.color.white));
            TurntableResultDialog.getBinding(dialog).tvThree.setBackgroundResource(R.drawable.shape_turn_table_result_timeout_btn);

        } else if (result.getCode() == 2103) {
            ToastUtil.show(dialog.getContext().getString(R.string.no_enough_gold));
        }
        // Every non-success result, 2103 included, re-enables the button that onReliveClick
        // disabled before sending.
        if (!result.isSuccess()) {
            TurntableResultDialog.getBinding(dialog).tvThree.setEnabled(true);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Stored on the dialog because this callback has no lifecycle of its own; onDestroyView
        // disposes it.
        dialog.reliveDisposable = d;
    }

    @Override
    public void onError(Throwable e) {

        // Errors show no message; only the button is made usable again.
        TurntableResultDialog.getBinding(dialog).tvThree.setEnabled(true);
    }
}
