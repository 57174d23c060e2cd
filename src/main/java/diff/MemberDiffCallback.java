/*
 * Compares two member lists for DiffUtil. A null list counts as size zero. Items match when their
 * accounts are equal by TextUtils.equals. Matched items count as unchanged when nickname and
 * avatar both match, so a change in any other field does not mark a row changed.
 */
package diff;

import android.text.TextUtils;

import androidx.recyclerview.widget.DiffUtil;

import com.torsabex.bean.IMChatRoomMember;

import java.util.List;

/**
 * Differences between two lists of room members: the same account is the same item, and it is
 * unchanged while its nickname and avatar are.
 */
public class MemberDiffCallback extends DiffUtil.Callback {

    private final List<IMChatRoomMember> oldList;
    private final List<IMChatRoomMember> newList;

    public MemberDiffCallback(List<IMChatRoomMember> oldList, List<IMChatRoomMember> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        return oldList == null ? 0 : oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList == null ? 0 : newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // TextUtils.equals treats two null accounts as equal, so members with no account all match
        // one another.
        return TextUtils.equals(oldList.get(oldItemPosition).getAccount(), newList.get(newItemPosition).getAccount());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        IMChatRoomMember oldMember = oldList.get(oldItemPosition);
        IMChatRoomMember newMember = newList.get(newItemPosition);
        return TextUtils.equals(oldMember.getNick(), newMember.getNick())
                && TextUtils.equals(oldMember.getAvatar(), newMember.getAvatar());
    }
}
