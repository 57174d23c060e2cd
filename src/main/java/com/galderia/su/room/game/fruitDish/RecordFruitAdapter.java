/*
 * Binds one draw-history row: its time, the winning fruit after a reward label, and one inflated
 * sub-row per bet showing the fruit, the stake and whether it matched the winning fruit.
 */
package com.galderia.su.room.game.fruitDish;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.linkedaudio.channel.R;
import com.renlabex.framework.util.util.DateUtil;
import com.galderia.su.room.model.FruitBet;
import com.galderia.su.room.model.ResultHistory;

import java.util.List;

public class RecordFruitAdapter extends BaseQuickAdapter<ResultHistory, BaseViewHolder> {
    public RecordFruitAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, ResultHistory item) {
        TextView tvDate = holder.getView(R.id.tv_date);
        tvDate.setText(DateUtil.format(item.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));

        LinearLayout llBet = holder.getView(R.id.ll);
        // The holder may be recycled, so bet rows from a previous item are removed before new ones
        // are added.
        llBet.removeAllViews();

        List<FruitBet> bets = item.getList();
        TextView tv_result = holder.getView(R.id.tv_result);
        String record_reward = llBet.getContext().getString(R.string.record_reward);
        // The label and fruit name are joined with no separator between them.
        tv_result.setText(record_reward + item.getWinFruitName());

        // A null bet list leaves the row with no bet lines.
        if (bets != null) {
            for (int i = 0; i < bets.size(); i++) {
                FruitBet bet = bets.get(i);
                View itemBet = View.inflate(llBet.getContext(), R.layout.layout_item_bet_fruit, null);
                ((TextView) itemBet.findViewById(R.id.t_1)).setText(bet.getFruitName());
                ((TextView) itemBet.findViewById(R.id.t_2)).setText(String.valueOf(bet.getFruitInputGold()));
                ((TextView) itemBet.findViewById(R.id.t_3)).setText(llBet.getContext().getString(R.string.wrong_txt));
                // Each bet starts marked wrong and switches to the correct text and color when its
                // product id equals the winning product id. Each sub-row is freshly inflated, so
                // the color never carries over.
                if (bet.getWinFruitProdId() == bet.getFruitProdId()) {
                    //开奖结果对了的文本显示
                    ((TextView) itemBet.findViewById(R.id.t_3)).setText(llBet.getContext().getString(R.string.correct_txt));
                    ((TextView) itemBet.findViewById(R.id.t_3))
                            .setTextColor(Color.parseColor("#ff38ea45"));

                }
                llBet.addView(itemBet);
            }
        }
    }
}
