/*
 * Lists egg gift records, one row per EggGiftInfo, showing gift name with count, timestamp and
 * picture; null items leave the row unbound.
 */
package com.galderia.su.room.egg.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.linkedaudio.channel.R;
import com.renlabex.framework.util.util.DateUtil;
import com.torsabex.gift.EggGiftInfo;
import com.galderia.su.utils.AvatarLoader;

public class PoundEggRewordListAdapter extends BaseQuickAdapter<EggGiftInfo, BaseViewHolder> {


    public PoundEggRewordListAdapter() {
        super(R.layout.lv_item_egg_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, EggGiftInfo item) {
        if (item == null) return;
        // Name and count are joined with a literal X, so a gift named Rose with count 3 shows
        // RoseX3; the creation time is formatted as year-month-day hours:minutes:seconds.
        helper.setText(R.id.tv_gift_name, item.getGiftName() + "X" + item.getGiftNum())
                .setText(R.id.tv_gift_date, DateUtil.formatDate(item.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));

        ImageView imageView = helper.getView(R.id.img_avatar);
        AvatarLoader.loadDefault(mContext, item.getPicUrl(), imageView);
    }
}
