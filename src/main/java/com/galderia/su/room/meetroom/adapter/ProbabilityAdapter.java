/*
 * Renders ProbabilityInfo entries as name rows that mark the selected one. The caller supplies the
 * layout, which must contain the tv and iv views looked up in convert.
 */
package com.galderia.su.room.meetroom.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.linkedaudio.channel.R;
import com.torsabex.room.bean.ProbabilityInfo;

import java.util.List;

public class ProbabilityAdapter extends BaseQuickAdapter<ProbabilityInfo,BaseViewHolder> {
    public ProbabilityAdapter(int layoutResId, List<ProbabilityInfo> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, ProbabilityInfo item) {
        TextView tv = helper.getView(R.id.tv);
        ImageView iv = helper.getView(R.id.iv);
        tv.setText(item.getName());
        // Selection drives both views together: the name takes the highlight colour and the iv
        // marker shows. Unselected rows dim the text and use GONE so the marker takes no space.
        if (item.isSelected()){
            tv.setTextColor(mContext.getResources().getColor(R.color.color_C280FF));
            iv.setVisibility(View.VISIBLE);
        }else {
            tv.setTextColor(mContext.getResources().getColor(R.color.color_50ffffff));
            iv.setVisibility(View.GONE);
        }
    }
}
