/*
 * Binds each member right into a list row through data binding and tints its two texts by the
 * item's hasRight value. Icon taps go to one listener, which receives the item and its adapter
 * position read at tap time.
 */
package app.vip;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.linkedaudio.channel.R;
import com.renlabex.live.data.bean.member.MemberRightBean;
import com.renlabex.live.ui.base.BaseBindingAdapter;

import app.binding.MemberRightBinding;

public class MemberRightAdapter extends BaseBindingAdapter<MemberRightBean, MemberRightBinding> {
  ItemClickListener listener;

  /**
   * Creates an instance of this class.
   *
   * @param context A context instance.
   */
  public MemberRightAdapter(Context context) {
    super(context, R.layout.adapter_vip_item_layout, new DiffUtil.ItemCallback<MemberRightBean>() {
      @Override
      public boolean areItemsTheSame(@NonNull MemberRightBean oldItem, @NonNull MemberRightBean newItem) {
        // Both callbacks return false, so DiffUtil never matches an old item with a new one and
        // treats every update as removing and inserting all rows.
        return false;
      }

      @Override
      public boolean areContentsTheSame(@NonNull MemberRightBean oldItem, @NonNull MemberRightBean newItem) {
        return false;
      }
    });
  }

  @Override
  protected void onBindItem(MemberRightBinding binding, MemberRightBean item, RecyclerView.ViewHolder holder) {
    binding.setMemberRight(item);
    // A value of 2 dims both texts. They keep the same F0AA84 colour, with the description at
    // alpha 0x80 and the name at 0x30. Any other value gives an opaque description and a name at
    // alpha 0x80.
    if (item.getHasRight() == 2) {
      binding.descText.setTextColor(0x80F0AA84);
      binding.nameText.setTextColor(0x30F0AA84);
    } else {
      binding.descText.setTextColor(0xFFF0AA84);
      binding.nameText.setTextColor(0x80F0AA84);
    }
    binding.icon.setOnClickListener(v -> onItemClicked(item, holder, v));
  }

  private void onItemClicked(MemberRightBean item, RecyclerView.ViewHolder holder, View v) {
    // The listener is dereferenced without a check, so it must be set before any tap. The position
    // can be RecyclerView.NO_POSITION if the row is no longer bound.
    listener.onItemClick(item, holder.getBindingAdapterPosition());
  }

  public void setOnItemClickListener(ItemClickListener listener) {
    this.listener = listener;
  }

  public interface ItemClickListener {

    void onItemClick(MemberRightBean item, int position);
  }
}
