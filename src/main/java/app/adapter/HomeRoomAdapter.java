/*
 * Shows HomeRoom records as two-column grid cards, using the shared room diff callback, and opens
 * MeetRoomActivity with the room's uid when a card is clicked. onBindItem first sizes the cover
 * and card depending on whether the room is a top-three ranked entry, then calls the static
 * bindRoom. bindRoom fills the label, flag, cover, top wealth avatar, hot value badge, and game
 * and PK icons. bindRoom reads only the binding and the room, with no adapter state.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.HomeRoomItemBinding4;
import com.linkedaudio.channel.R;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.renlabex.framework.util.GlideUtils;
import com.renlabex.live.data.bean.HomeRankTopBean;
import com.renlabex.live.ui.base.BaseBindingAdapter;
import com.renlabex.live.utils.PAGUtil;
import com.torsabex.home.HomeRoom;
import com.galderia.su.model.CountryFlagManager;
import com.galderia.su.room.MeetRoomActivity;
import com.galderia.su.utils.NumberFormatUtils;

import java.util.List;

import org.libpag.PAGFile;

import utils.CollectionUtils;

/**房间列表
 */
public class HomeRoomAdapter extends BaseBindingAdapter<HomeRoom, HomeRoomItemBinding4> {
    private String tag=getClass().getSimpleName();
    public HomeRoomAdapter(Context context) {
        // The base adapter gets the item layout and the shared room diff callback that decides
        // which rows to rebind.
        super(context, R.layout.adapter_home_list_item, HomeDiffCallbacks.getInstance().getRoomDiff());

        // Registered once here; each click passes the item and its position to onRoomClicked.
        setOnItemClickListener((HomeRoom item, int adapterPosition) -> {
            onRoomClicked(context,item,adapterPosition);
        });
    }


    private static void onRoomClicked(Context context,HomeRoom item,int adapterPosition) {
        MeetRoomActivity.start(context, item.getUid());
    }



    /**
     * Rows are recycled, so each visibility and image is set again on every bind; otherwise a
     * previous room's badges would stay on the card.
     */
    public static void bindRoom(HomeRoomItemBinding4 binding, HomeRoom data, boolean preLoadItem) {
        binding.setRoom(data);
        // Made visible first so that a row last used by a top-three room, which hid this label,
        // shows it again.
        binding.tvThird.setVisibility(View.VISIBLE);

        // Top-three rooms (rank tag "-1" with top below 4) hide the label. Otherwise the order is
        // Hot, then New, then the room tag; a room with isHot 1 and newRoom 1 shows "Hot".
        if("-1".equals(data.getRankTag())&&data.getTop()<4){
            binding.tvThird.setVisibility(View.GONE);
        }else{
            if (data.isHot == 1) {
                binding.tvThird.setText("Hot");
            } else {
                if (data.newRoom == 1) {
                    binding.tvThird.setText("New");
                } else {
                    binding.tvThird.setText(data.getRoomTag());
                }
            }
        }




        // With an empty country code ivSecond is left as it is, keeping whatever image the
        // recycled row already had.
        if (!TextUtils.isEmpty(data.getCountryCode())) {
            Context context = binding.ivSecond.getContext();
            int flagResId = CountryFlagManager.getInstance().getFlagResId(context, data.getCountryCode());
            binding.ivSecond.setImageResource(flagResId);
        }
        int mipMap = R.drawable.ic_place_holder_square;
        GlideUtils.INSTANCE.loadWithPlaceholder(binding.rivCover, data.getAvatar(), mipMap);

        List<HomeRankTopBean> wealthRankTop = data.getWealthRankTop();

        // Only the first wealth rank entry supplies the avatar; an empty list clears it so a stale
        // avatar does not remain.
        if (!CollectionUtils.isEmpty(wealthRankTop)) {
            GlideUtils.INSTANCE.load(binding.civAvatar, wealthRankTop.get(0).getAvatar());
        } else {
            binding.civAvatar.setImageDrawable(null);
        }

        // Only a positive hot value plays the PAG animation from assets and shows the formatted
        // number. INVISIBLE rather than GONE keeps the badge's space in the layout.
        if (data.hotValue > 0) {
            PAGFile pagFile = PAGFile.Load(binding.pagBadge.getContext().getAssets(), "hot_value_room.pag");
            PAGUtil.Companion.getInstance().playImagePag(pagFile, binding.pagBadge, 0, null, false);
            binding.tvFirst.setText(NumberFormatUtils.getLongFormatNumberLabel(data.hotValue));
            binding.layoutContent.setVisibility(View.VISIBLE);
        } else {
            binding.layoutContent.setVisibility(View.INVISIBLE);
        }

        int inGameType = data.inGameType; //游戏类型 0 无内容 1 飞行棋 2uno 3撞球
        binding.ivThird.setVisibility(View.VISIBLE);
        // Any value other than 1, 2 or 3, including 0, hides ivThird.
        if (inGameType == 3) {
            binding.ivThird.setImageResource(R.mipmap.ic_room_item_billiard);
        } else if (inGameType == 1) {
            binding.ivThird.setImageResource(R.mipmap.ic_room_item_ludo);
        } else if (inGameType == 2) {
            binding.ivThird.setImageResource(R.mipmap.ic_room_item_uno);
        } else {
            binding.ivThird.setVisibility(View.GONE);
        }
        // Only the value 1 shows the PK icon; any other value hides it, and the same holds for the
        // team PK icon below.
        if(data.isPKing==1){
            binding.ivFourth.setVisibility(View.VISIBLE);
        }else{
            binding.ivFourth.setVisibility(View.GONE);
        }
        if(data.isTeamPKing==1){
            binding.ivFifth.setVisibility(View.VISIBLE);
        }else{
            binding.ivFifth.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onBindItem(HomeRoomItemBinding4 binding, HomeRoom item, RecyclerView.ViewHolder holder) {

        if("-1".equals(item.getRankTag())&&item.getTop()<4){
            // Card width is half of the display width minus 30dp. For example, a 1080px display at
            // density 3 gives (1080 - 90) / 2 = 495px, and the cover height is (int)(495 * 1.18) =
            // 584px.
            int itemWidth = (ScreenUtil.getDisplayWidth() - ScreenUtil.dip2px(30f)) / 2;
            int topHeight = ScreenUtil.dip2px(13f);
            int bottomHeight = ScreenUtil.dip2px(2f);
            ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.rivCover.getLayoutParams();
            ConstraintLayout.LayoutParams divLayoutParams= (ConstraintLayout.LayoutParams) binding.viewDivider.getLayoutParams();
            divLayoutParams.width=itemWidth;
            layoutParams.height= (int) (itemWidth*1.18);
            layoutParams.width=itemWidth;
            layoutParams.setMargins(0, topHeight, 0, bottomHeight);

            // The background is found by name, so top 2 loads mipmap ic_room_bg_top2;
            // getIdentifier returns 0 when no such resource exists.
            int resourceId = binding.ivSixth.getResources().getIdentifier("ic_room_bg_top" + item.getTop(), "mipmap", binding.ivSixth.getContext().getPackageName());
            binding.ivSixth.setImageResource(resourceId);
        }else{
            int itemWidth = (ScreenUtil.getDisplayWidth() - ScreenUtil.dip2px(30f)) / 2;
            int topHeight = ScreenUtil.dip2px(10f);
            ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.rivCover.getLayoutParams();
            layoutParams.height= (int) (itemWidth*1.18);
            layoutParams.width=itemWidth;
            layoutParams.setMargins(0, topHeight, 0, 0);
            // Clears a top-three background left on a recycled row.
            binding.ivSixth.setImageDrawable(null);
            RecyclerView.LayoutParams itemLayoutParams = (RecyclerView.LayoutParams) binding.layoutItem.getLayoutParams();
            itemLayoutParams.width=itemWidth;
            // The start margin depends on the column: even positions get the full 10dp and odd
            // positions half of it. On a density 3 display that is 30px and 15px.
            if(holder.getBindingAdapterPosition()%2==0){
                itemLayoutParams.setMarginStart(topHeight);
            }else{
                itemLayoutParams.setMarginStart(topHeight/2);
            }
            binding.layoutItem.setLayoutParams(itemLayoutParams);
        }

        // Runs after sizing, so the content binds into the final layout.
        bindRoom(binding, item, false);
    }
}
