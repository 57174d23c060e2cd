/*
 * Feeds a RecyclerView with chat room members, showing each one's avatar, nickname and a gender
 * icon taken from the user cache or fetched remotely. Owners supply rows through setNewData,
 * updateMembers or appendMembers, and row clicks go to the MemberClickListener. Once the adapter
 * is attached to a RecyclerView, it subscribes to room events. Some event codes remove the
 * matching account, and one looks the account up and adds it. Each path that does not return early
 * reports the resulting size to the ItemCountListener. The subscription lasts until unsubscribe is
 * called.
 */
package app.room.bg;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.linkedaudio.channel.R;
import com.netease.nim.uikit.cache.NimUserInfoCache;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.uinfo.constant.GenderEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.torsabex.bean.IMChatRoomMember;
import com.torsabex.manager.AvRoomDataManager;
import com.torsabex.manager.RoomEvent;
import com.torsabex.manager.SocketNetEaseManager;

import com.galderia.su.utils.AvatarLoader;

import diff.MemberDiffCallback;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;

import utils.CollectionUtils;

import io.reactivex.functions.Consumer;

public class InviteMemberAdapter extends RecyclerView.Adapter<InviteMemberAdapter.InviteViewHolder> {
    /**
     * Set when the adapter is attached; unsubscribe disposes it and resets it to null, so a second
     * call does nothing.
     */
    private Disposable subscription;
    private LayoutInflater inflater;
    /**
     * Backing list for the rows. updateMembers (when the list is empty) and setNewData adopt the
     * caller's list object itself, so later event-driven removals and additions change that same
     * list.
     */
    private List<IMChatRoomMember> members;
    private Context context;
    private MemberClickListener memberClickListener;
    private ItemCountListener itemCountListener;

    public InviteMemberAdapter(Context context, MemberClickListener memberClickListener) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.memberClickListener = memberClickListener;

        // The field has no initializer, so this branch always runs and starts the adapter with an
        // empty list.
        if (members == null)
            members = new ArrayList<>();
    }

    private void onMemberClicked(IMChatRoomMember member, View view) {
        if (memberClickListener != null)
            memberClickListener.onMemberClick(member);
    }

    /**
     * Resolves the event's account through AvRoomDataManager. It stops if no member is found or
     * the account is already listed; otherwise it appends the member as a one-element list and
     * reports the new count.
     */
    private void addJoinedMember(RoomEvent roomEvent) {
        IMChatRoomMember imChatRoomMember = AvRoomDataManager.get().getChatRoomMember(roomEvent.getAccount());

        if (imChatRoomMember == null)
            return;

        // Accounts are compared with Objects.equals, so two null accounts also count as a
        // duplicate.
        if (!CollectionUtils.isEmpty(members)) {
            for (IMChatRoomMember member : members) {
                if (Objects.equals(member.getAccount(), imChatRoomMember.getAccount()))
                    return;
            }
        }

        List<IMChatRoomMember> data = new ArrayList<>(1);
        data.add(imChatRoomMember);
        updateMembers(data);

        if (itemCountListener != null)
            itemCountListener.onItemCountChanged(getItemCount());
    }

    @Override
    public int getItemCount() {
        return members != null ? members.size() : 0;
    }

    /**
     * With an empty or null list, the data list becomes the list itself. Otherwise the rows are
     * appended and DiffUtil, with move detection on, works out the changes.
     */
    public void updateMembers(List<IMChatRoomMember> data) {
        if (CollectionUtils.isEmpty(members)) {
            members = data;
            // data.size() is read here, so data must not be null when the current list is empty.
            this.notifyItemRangeChanged(0, data.size());
        } else {
            // The snapshot must be copied before addAll. The diff compares this copy against the
            // same list object after it grows, and without the copy both sides would already hold
            // the new rows.
            List<IMChatRoomMember> oldMembers = new ArrayList<>(members);
            members.addAll(data);
            MemberDiffCallback diffCallback = new MemberDiffCallback(oldMembers, members);
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback, true);
            diffResult.dispatchUpdatesTo(this);
        }
    }

    /**
     * Ignores null or empty input. Otherwise it creates the list if needed, appends, and redraws
     * every row.
     */
    public void appendMembers(List<IMChatRoomMember> data) {
        if (CollectionUtils.isEmpty(data))
            return;

        if (members == null)
            members = new ArrayList<>();

        members.addAll(data);
        this.notifyDataSetChanged();
    }

    public List<IMChatRoomMember> getMembers() {
        return members;
    }

    @Override
    public void onBindViewHolder(@NonNull final InviteViewHolder holder, int position) {
        IMChatRoomMember item = members.get(position);
        if (item == null) return;
        final ImageView sexView;

        NimUserInfo nimUserInfo = NimUserInfoCache.getInstance().getUserInfo(item.getAccount());
        sexView =  holder.sexView;
        // The account tag lets the async callback check that this recycled holder still shows the
        // same member before it changes the icon.
        sexView.setTag(item.getAccount());
        // On a cache miss, the icon stays hidden until the remote lookup answers.
        if (nimUserInfo == null) {
            sexView.setVisibility(View.GONE);
            NimUserInfoCache.getInstance().getUserInfoFromRemote(item.getAccount(), new RequestCallbackWrapper<NimUserInfo>() {
                @Override
                public void onResult(int code, NimUserInfo user, Throwable exception) {
                    // A null reply leaves the gender icon hidden. An unknown gender hides it.
                    if (user != null && Objects.equals(sexView.getTag(), item.getAccount())) {
                        if (user.getGenderEnum() == GenderEnum.MALE) {
                            sexView.setVisibility(View.VISIBLE);
                            sexView.setImageResource(R.drawable.icon_home_page_male);
                        } else if (user.getGenderEnum() == GenderEnum.FEMALE) {
                            sexView.setVisibility(View.VISIBLE);
                            sexView.setImageResource(R.drawable.icon_home_page_female);
                        } else {
                            sexView.setVisibility(View.GONE);
                        }
                    }
                }
            });
        } else {
            // On a cache hit, the icon is chosen at once: male or female shows the matching
            // drawable, and any other value hides it.
            if(nimUserInfo.getGenderEnum() == GenderEnum.MALE){
                sexView.setVisibility(View.VISIBLE);
                sexView.setImageResource(R.drawable.icon_home_page_male);
            }else if(nimUserInfo.getGenderEnum() == GenderEnum.FEMALE){
                sexView.setVisibility(View.VISIBLE);
                sexView.setImageResource(R.drawable.icon_home_page_female);
            }else{
                sexView.setVisibility(View.GONE);
            }
        }
        AvatarLoader.loadDefault(context, item.getAvatar(), holder.avatarView);
        holder.nameView.setText(item.getNick());

        // The listener is set again on each bind so it captures the item now shown in this holder.
        holder.itemView.setOnClickListener((view) ->
            onMemberClicked(item, view));
    }

    @NonNull
    @Override
    public InviteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new InviteViewHolder(inflater.inflate(R.layout.room_invite_list_item_layout, parent, false));
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Each emitted event is handled against the current members list. A null event is ignored.
        subscription = SocketNetEaseManager.get().getChatRoomEventObservable()
                .subscribe(new Consumer<RoomEvent>() {
                    @Override
                    public void accept(RoomEvent roomEvent) throws Exception {
                        if (roomEvent == null)
                            return;

                        // events 8, 6, 35 and 2 drop the account from the list, 34 adds it
                        int event = roomEvent.getEvent();
                        if ((roomEvent.getEvent() == 8)
                                || (roomEvent.getEvent() == 6)
                                || (event == 35)
                                || (roomEvent.getEvent() == 2)) {
                            // An empty or null list has nothing to remove and skips the count
                            // report.
                            if (CollectionUtils.isEmpty(members))
                                return;

                            // Removing through the iterator avoids a
                            // ConcurrentModificationException. Every entry with the event's
                            // account is removed, not just the first, and null entries are
                            // skipped.
                            ListIterator<IMChatRoomMember> iterator = members.listIterator();
                            while (iterator.hasNext()) {
                                IMChatRoomMember member = iterator.next();
                                if (member == null)
                                    continue;

                                if (Objects.equals(member.getAccount(), roomEvent.getAccount())) {
                                    iterator.remove();
                                }
                            }

                            // Removed positions are not tracked, so every row is redrawn. The
                            // count is then reported even if nothing matched.
                            InviteMemberAdapter.this.notifyDataSetChanged();

                            if (itemCountListener != null)
                                itemCountListener.onItemCountChanged(getItemCount());
                        } else if (event == 34) {
                            // The join path does its own lookup, duplicate check and count report.
                            addJoinedMember(roomEvent);
                        }
                    }
                });
    }

    /**
     * The adapter does not dispose the subscription by itself, so the owner calls this to stop
     * event handling.
     */
    public void unsubscribe() {
        if (subscription != null) {
            subscription.dispose();
            subscription = null;
        }
    }

    public void setItemCountListener(ItemCountListener itemCountListener) {
        this.itemCountListener = itemCountListener;
    }

    /**
     * Null or empty data is ignored, so this cannot clear the list. Otherwise the given list is
     * adopted and every row is redrawn.
     */
    public void setNewData(List<IMChatRoomMember> data) {
        if (CollectionUtils.isEmpty(data))
            return;

        this.members = data;
        this.notifyDataSetChanged();
    }

    /**
     * Caches the avatar, gender and name views of one row so binding does not look them up again.
     */
    static class InviteViewHolder extends RecyclerView.ViewHolder {
        private ImageView avatarView;
        private ImageView sexView;
        private TextView nameView;

        InviteViewHolder(@NonNull View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.iv_avatar);
            sexView = itemView.findViewById(R.id.sex);
            nameView = itemView.findViewById(R.id.tv_member_name);
        }
    }

    /**
     * Receives the row count after a room event changes or scans the list.
     */
    public interface ItemCountListener {
        void onItemCountChanged(int count);
    }

    /**
     * Receives the member whose row was tapped.
     */
    public interface MemberClickListener {
        void onMemberClick(IMChatRoomMember member);
    }
}
