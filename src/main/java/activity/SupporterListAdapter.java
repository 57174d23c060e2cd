/*
 * Lists the supporters of an activity, binding each user bean to a row and picking a gender icon
 * from its gender value.
 */
package activity;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.linkedaudio.channel.R;
import com.renlabex.live.ui.base.BaseBindingAdapter;
import com.renlabex.live.ui.page.activity.bean.ActivityUserBean;

import app.binding.BeanItemBinding;

public class SupporterListAdapter extends BaseBindingAdapter<ActivityUserBean, BeanItemBinding> {

    public SupporterListAdapter(Context context) {
        // Both callbacks return false, so the differ never matches old and new entries and treats
        // every new list as a full replacement.
        super(context, R.layout.adapter_activity_supporter_list_item_layout, new DiffUtil.ItemCallback<ActivityUserBean>() {
            @Override
            public boolean areItemsTheSame(@NonNull ActivityUserBean oldItem, @NonNull ActivityUserBean newItem) {
                return false;
            }

            @Override
            public boolean areContentsTheSame(@NonNull ActivityUserBean oldItem, @NonNull ActivityUserBean newItem) {
                return false;
            }
        });
    }

    @Override
    protected void onBindItem(BeanItemBinding binding, ActivityUserBean item, RecyclerView.ViewHolder holder) {
        binding.setBean(item);
        // Gender 1 shows the first icon; any other value, including 0, shows the second.
        binding.badgeImage.setImageResource(item.getGender() == 1 ? R.mipmap.ic_gender_1 : R.mipmap.ic_gender_2);
    }
}
