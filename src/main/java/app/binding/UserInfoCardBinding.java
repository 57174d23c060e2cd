/*
 * Binds a user profile header of 30 views that has no variables and no bound expressions. The
 * constructor maps the views, hands 29 of them to the parent in the order its constructor expects,
 * and keeps the root itself. Binding passes only clear the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.linkedaudio.channel.R;
import com.renlabex.live.ui.widget.CusPAGImageView;

public class UserInfoCardBinding extends ProfileHeaderBinding  {

    /**
     * Ids fill slots 1 to 29; slot 0, the root ConstraintLayout, has no id entry and is found by
     * its binding tag.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.top_iv, 1);
        viewIdMap.put(R.id.info_layout, 2);
        viewIdMap.put(R.id.nick, 3);
        viewIdMap.put(R.id.tv_age, 4);
        viewIdMap.put(R.id.iv_country, 5);
        viewIdMap.put(R.id.level_view_exp, 6);
        viewIdMap.put(R.id.level_view_charm, 7);
        viewIdMap.put(R.id.iv_member_level, 8);
        viewIdMap.put(R.id.clan_name, 9);
        viewIdMap.put(R.id.tv_erban_id, 10);
        viewIdMap.put(R.id.iv_copy, 11);
        viewIdMap.put(R.id.tv_medal_list, 12);
        viewIdMap.put(R.id.tv_signature, 13);
        viewIdMap.put(R.id.ll_my_home, 14);
        viewIdMap.put(R.id.otherUser, 15);
        viewIdMap.put(R.id.iv_follow, 16);
        viewIdMap.put(R.id.iv_msg, 17);
        viewIdMap.put(R.id.iv_gift, 18);
        viewIdMap.put(R.id.iv_ta, 19);
        viewIdMap.put(R.id.vg_vip_bg, 20);
        viewIdMap.put(R.id.iv_vip_bg, 21);
        viewIdMap.put(R.id.pag_vip_bg, 22);
        viewIdMap.put(R.id.vg_avatar, 23);
        viewIdMap.put(R.id.layout_user_info, 24);
        viewIdMap.put(R.id.iv_report, 25);
        viewIdMap.put(R.id.iv_home, 26);
        viewIdMap.put(R.id.avatar, 27);
        viewIdMap.put(R.id.svga_avatar, 28);
        viewIdMap.put(R.id.pag_avatar, 29);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x1, which
     * executeBindings then clears.
     */
    private long dirtyFlags = -1;
    public UserInfoCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for 30 slots, one more than the highest index in viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, null, viewIdMap));
    }
    private UserInfoCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor, not the slot numbers: the avatar in slot
        // 27 comes first and the frame in slot 20 comes last. If a slot holds a view of a
        // different type than its cast, construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[27]
            , (com.galderia.su.ui.widget.ClanView) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[26]
            , (com.galderia.su.ui.widget.VipTagView) bindings[8]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.RelativeLayout) bindings[24]
            , (com.galderia.su.ui.widget.LevelView) bindings[7]
            , (com.galderia.su.ui.widget.LevelView) bindings[6]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[15]
            , (CusPAGImageView) bindings[29]
            , (CusPAGImageView) bindings[22]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[28]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.FrameLayout) bindings[20]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root's tag is cleared, because it is the one view this class finds by tag.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for any id without storing the value.
        return true;
    }

    @Override
    protected void executeBindings() {
        // With nothing to bind, a pass just clears the flag, so hasPendingBindings turns false.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Marks the binding pending again and schedules a pass that changes no view.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
