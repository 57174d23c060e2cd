/*
 * Fills each page of a member-rights banner from a MemberRightBean. The image loads through Glide
 * and shows a placeholder until it arrives, the title shows the right's description and the second
 * line shows its remark. The page button reports taps through a single no-argument listener, so
 * the receiver is not told which page was tapped.
 */
package app.vip;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.linkedaudio.channel.R;
import com.renlabex.live.data.bean.member.MemberRightBean;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BannerViewHolder;

public class MemberBannerAdapter extends BaseBannerAdapter<MemberRightBean> {
  private ButtonClickListener listener;
  private Context context;

  public MemberBannerAdapter(Context context) {
    this.context = context;
  }

  @Override
  public int getLayoutId(int viewType) {
    return R.layout.adapter_vip_item_list;
  }

  @Override
  protected void bindData(BannerViewHolder<MemberRightBean> holder, MemberRightBean data, int position, int pageSize) {
    ImageView imageView = holder.findViewById(R.id.iv_vip_item_top);
    TextView title = holder.findViewById(R.id.tv_vip_item_title);
    TextView description = holder.findViewById(R.id.tv_vip_item_desc);
    ImageView action = holder.findViewById(R.id.btn_ok);
    Glide.with(imageView.getContext()).load(data.getRightImage()).placeholder(R.drawable.ic_place_holder_banner).into(imageView);
    title.setText(data.getRightDesc());
    description.setText(data.getRemark());
    // The handler is set on every bind because page views are reused. It looks the listener up at
    // tap time, so a listener set after binding still gets taps.
    action.setOnClickListener(v -> onButtonClicked(v));
  }

  private void onButtonClicked(View v) {
    // Taps before any listener is set are ignored.
    if (listener != null) listener.onClick();
  }

  public void setOnButtonClickListener(ButtonClickListener listener) {
    this.listener = listener;
  }

  interface ButtonClickListener {
    void onClick();
  }
}
