/*
 * Lists the pretty numbers on sale through the shared binding adapter and its diff callback. Each
 * row's binding gets its bean in onBindItem.
 */
package app.mall.number;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.linkedaudio.channel.R;
import com.renlabex.live.data.bean.mall.ErbanNoLibraryBean;
import com.renlabex.live.ui.base.BaseBindingAdapter;

import app.binding.ErbanNoBinding2;

/**
 * The pretty numbers on sale, one row each; a tap reports the number and its position.
 */
public class NumberLibraryAdapter extends BaseBindingAdapter<ErbanNoLibraryBean, ErbanNoBinding2> {

    public NumberLibraryAdapter(Context context) {
        super(context, R.layout.adapter_mall_number_item_layout, new DiffUtil.ItemCallback<ErbanNoLibraryBean>() {
            @Override
            public boolean areItemsTheSame(@NonNull ErbanNoLibraryBean oldItem, @NonNull ErbanNoLibraryBean newItem) {
                // Rows are matched by reference only.
                return oldItem == newItem;
            }

            @Override
            public boolean areContentsTheSame(@NonNull ErbanNoLibraryBean oldItem, @NonNull ErbanNoLibraryBean newItem) {
                // Never reporting equal contents makes every row that is kept rebind whenever a
                // new list is given.
                return false;
            }
        });
    }

    @Override
    protected void onBindItem(ErbanNoBinding2 binding, ErbanNoLibraryBean item, RecyclerView.ViewHolder holder) {
        binding.setBean(item);
    }
}
