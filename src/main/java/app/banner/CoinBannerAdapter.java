/*
 * Binds each coin amount to one shared banner item layout, styling the first page gold and every
 * later page silver.
 */
package app.banner;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.linkedaudio.channel.R;
import com.galderia.su.utils.NumberFormatUtils;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

public class CoinBannerAdapter extends BaseBannerAdapter<Double> {

    @Override
    protected void bindData(BaseViewHolder<Double> holder, Double data, int position, int pageSize) {
        ImageView ivBg = holder.findViewById(R.id.iv_bg);
        ImageView iv = holder.findViewById(R.id.iv);
        TextView tvGold = holder.findViewById(R.id.tv_gold);
        // The amount is formatted before the style branch, so gold and silver pages show the same
        // number format.
        tvGold.setText(NumberFormatUtils.formatIntegerNumber(data));
        // Only position 0 is gold; with three amounts, positions 1 and 2 both get the silver
        // background, icon and text color.
        if (position == 0) {
            ivBg.setImageResource(R.mipmap.bg_recharge_gold);
            iv.setImageResource(R.mipmap.ic_coin_gold_156);
            tvGold.setTextColor(Color.parseColor("#4e2b05"));
        } else {
            ivBg.setImageResource(R.mipmap.bg_recharge_silver);
            iv.setImageResource(R.mipmap.ic_coin_silver_156);
            tvGold.setTextColor(Color.parseColor("#414850"));
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.banner_coin_item;
    }
}
