/*
 * Receives the result of an activity request for one row of ActivityListAdapter. On success it
 * flips the bean's attention, adjusts its user count and restyles the row's status button. It
 * holds the adapter, the bean and the row binding given at construction, and every outcome,
 * failures included, ends in a toast.
 */
package activity;

import android.graphics.Color;

import com.linkedaudio.channel.R;
import com.renlabex.framework.http_image.result.ServiceResult;
import com.renlabex.framework.util.util.ToastUtil;
import com.renlabex.live.ui.page.activity.bean.RoomActivityBean;
import com.renlabex.live.ui.page.activity.bean.RoomRecordBean;

import app.binding.RoundedAvatarBinding;

import io.reactivex.SingleObserver;

import io.reactivex.disposables.Disposable;

class SubscribeCallback implements SingleObserver<ServiceResult<RoomRecordBean>> {
    final ActivityListAdapter adapter;
    final RoomActivityBean activity;
    final RoundedAvatarBinding binding;

    SubscribeCallback(ActivityListAdapter activityListAdapter,
                      RoomActivityBean roomActivityBean,
                      RoundedAvatarBinding roundedAvatarBinding) {
        adapter = activityListAdapter;
        activity = roomActivityBean;
        binding = roundedAvatarBinding;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onSuccess(ServiceResult<RoomRecordBean> serviceResult) {
        // The envelope is decrypted with the full generic type before isSuccess or the message is
        // read.
        serviceResult.decryptEnvelope(new ServiceResultType(this).getType());
        if (serviceResult.isSuccess()) {
            // Attention 2 becomes 1 and any other value becomes 2. The count then moves with the
            // new value: 2 with 5 users becomes 1 with 6, and 1 with 6 becomes 2 with 5.
            activity.setAttention(activity.getAttention() == 2 ? 1 : 2);
            activity.setUserNum(activity.getAttention() == 2 ? activity.getUserNum() - 1 : activity.getUserNum() + 1);
            if (activity.getAttention() == 1) {
                binding.mTvGender.setBackgroundResource(R.mipmap.bg_gradient_top_bottom_grey);
                binding.mTvGender.setTextColor(Color.parseColor("#FF333333"));
            } else {
                binding.mTvGender.setBackgroundResource(R.mipmap.bg_gradient_top_bottom_purple);
                binding.mTvGender.setTextColor(Color.parseColor("#FF466CD5"));
            }
            binding.mTvAge.setText("" + activity.getUserNum());
            // Rebinds every row from its bean after the direct view updates above.
            adapter.notifyDataSetChanged();
            ToastUtil.showToast(binding.getRoot().getContext(), binding.getRoot().getContext().getString(R.string.subscription_success));

        } else {
            ToastUtil.showToast(binding.getRoot().getContext(), serviceResult.getMessage());
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // The bean is left unchanged on error, so the row keeps its previous state.
        ToastUtil.showToast(binding.getRoot().getContext(), binding.getRoot().getContext().getString(R.string.loading_error_tips));
    }
}
