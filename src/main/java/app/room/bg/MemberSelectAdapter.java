/*
 * Shows chat room members with nickname, rounded avatar and a gender icon. Each row's remove view
 * is tagged with its member, and the adapter itself is the shared click listener: it reads the tag
 * back and passes the member to OnMemberClickListener. setMembers only swaps the list, so the
 * caller must trigger a redraw afterwards.
 */
package app.room.bg;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.linkedaudio.channel.R;
import com.torsabex.bean.IMChatRoomMember;
import com.galderia.su.ui.widget.SquareImageView;
import com.galderia.su.utils.AvatarLoader;

import java.util.List;

/**
 * Implements View.OnClickListener so that a single listener instance serves every row's remove
 * view.
 */
public class MemberSelectAdapter extends RecyclerView.Adapter<MemberSelectAdapter.MemberViewHolder> implements View.OnClickListener {

    private List<IMChatRoomMember> members;
    private OnMemberClickListener clickListener;
    private Context context;

    public MemberSelectAdapter(Context context) {
        this.context = context;
    }

    public List<IMChatRoomMember> getMembers() {
        return members;
    }

    @Override
    public void onBindViewHolder(@NonNull MemberViewHolder holder, int position) {
        // members must be set before binding; getItemCount returns 0 while it is null, so no bind
        // happens then.
        IMChatRoomMember member = members.get(position);
        holder.nickView.setText(member.getNick());
        // The tag carries the bound member to onClick. Rebinding a recycled row overwrites it, so
        // a tap always refers to the member now shown.
        holder.removeView.setTag(member);
        holder.removeView.setOnClickListener(this);
        // A gender of 1 selects ic_gender_1; every other value, including unset ones, selects
        // ic_gender_2.
        holder.genderView.setImageResource(member.getGender() == 1 ? R.mipmap.ic_gender_1 : R.mipmap.ic_gender_2);
        AvatarLoader.loadRoundedCover(context, member.getAvatar(), holder.avatarView);
    }

    @Override
    public int getItemCount() {
        return members == null ? 0 : members.size();
    }

    @NonNull
    @Override
    public MemberViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_room_normal, parent, false);
        return new MemberViewHolder(view);
    }

    public void setOnMemberClickListener(OnMemberClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Stores the list without notifying the RecyclerView, so rows change only after the caller
     * notifies.
     */
    public void setMembers(List<IMChatRoomMember> members) {
        this.members = members;
    }

    @Override
    public void onClick(View view) {

        // Clicks on views without a member tag are ignored, as are all clicks when no listener is
        // set.
        if (view.getTag() != null && view.getTag() instanceof IMChatRoomMember) {
            IMChatRoomMember member = (IMChatRoomMember) view.getTag();
            if (clickListener != null) {
                clickListener.onMemberClick(member);
            }
        }
    }

    public interface OnMemberClickListener {

        void onMemberClick(IMChatRoomMember member);
    }

    public class MemberViewHolder extends RecyclerView.ViewHolder {

        private SquareImageView avatarView;
        private TextView nickView, removeView;
        private ImageView genderView;

        public MemberViewHolder(@NonNull View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.avatar);
            nickView = itemView.findViewById(R.id.nick);
            removeView = itemView.findViewById(R.id.remove_opration);
            genderView = itemView.findViewById(R.id.iv_gender);
        }
    }
}
