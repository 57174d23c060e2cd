/*
 * Binds a large room layout of 92 views to the fields of RoomBaseBinding and shares one
 * View.OnClickListener among thirteen of them. The constructor maps the views, passes them to the
 * superclass, clears the binding tags of fourteen views, links the stub and calls invalidateAll.
 * The listener arrives as variable 5 through setVariable or setClickListener, which sets bit 1 and
 * requests a pass. executeBindings assigns the current listener to all thirteen views whenever bit
 * 1 or bit 2 is dirty, then runs any binding inflated from the stub. Dirty bits are read and
 * cleared under the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.linkedaudio.channel.R;

public class RoomLiveActivityBinding extends RoomBaseBinding {

    /**
     * Slots 14 to 91 come from this id table; slots 0 to 13 are filled without it.
     */
    private static final SparseIntArray sViewIdsLive = new SparseIntArray();

    static {
        // Each id is given a fixed slot, and that slot must match the argument position used in
        // the superclass constructor call.
        sViewIdsLive.put(R.id.game_web_layout, 14);
        sViewIdsLive.put(R.id.game_progress_bar, 15);
        sViewIdsLive.put(R.id.game_web_container, 16);
        sViewIdsLive.put(R.id.game_retry, 17);
        sViewIdsLive.put(R.id.video_view, 18);
        sViewIdsLive.put(R.id.top_layout, 19);
        sViewIdsLive.put(R.id.guideline_top, 20);
        sViewIdsLive.put(R.id.micro_layout, 21);
        sViewIdsLive.put(R.id.layoutBrabeZa, 22);
        sViewIdsLive.put(R.id.ivRedMvp, 23);
        sViewIdsLive.put(R.id.tvRedNickname, 24);
        sViewIdsLive.put(R.id.ivBlueMvp, 25);
        sViewIdsLive.put(R.id.tvBlueNickname, 26);
        sViewIdsLive.put(R.id.tvBrabeZaGiftTip, 27);
        sViewIdsLive.put(R.id.svgaBrabeZaStrikeCountDown, 28);
        sViewIdsLive.put(R.id.tvBrabeZaStrikeCountdown, 29);
        sViewIdsLive.put(R.id.svgaBrabeZaCountdown, 30);
        sViewIdsLive.put(R.id.tvBrabeZaCountdown, 31);
        sViewIdsLive.put(R.id.ivBrabeZaStartTip, 32);
        sViewIdsLive.put(R.id.tvBrabeZaTime, 33);
        sViewIdsLive.put(R.id.ivBrabeZaQna, 34);
        sViewIdsLive.put(R.id.ivBrabeZaRedWin, 35);
        sViewIdsLive.put(R.id.tvProgressRed, 36);
        sViewIdsLive.put(R.id.ivBrabeZaBlueWin, 37);
        sViewIdsLive.put(R.id.tvProgressBlue, 38);
        sViewIdsLive.put(R.id.svgaBrabeZaProgressStrike, 39);
        sViewIdsLive.put(R.id.ivBrabeZaProgressMiddle, 40);
        sViewIdsLive.put(R.id.tvStrikeTip, 41);
        sViewIdsLive.put(R.id.ivBrabeZaBg, 42);
        sViewIdsLive.put(R.id.micro_view, 43);
        sViewIdsLive.put(R.id.svgaBrabeZaStart, 44);
        sViewIdsLive.put(R.id.micro_broad_view, 45);
        sViewIdsLive.put(R.id.rec_online, 46);
        sViewIdsLive.put(R.id.rl_more_room, 47);
        sViewIdsLive.put(R.id.tv_living_video_charm, 48);
        sViewIdsLive.put(R.id.guideline_message, 49);
        sViewIdsLive.put(R.id.msg_layout, 50);
        sViewIdsLive.put(R.id.message_view, 51);
        sViewIdsLive.put(R.id.bottom_view, 52);
        sViewIdsLive.put(R.id.svga_jewel_box_gift, 53);
        sViewIdsLive.put(R.id.room_side_layout, 54);
        sViewIdsLive.put(R.id.svga_jewel_box, 55);
        sViewIdsLive.put(R.id.iv_jewel_box, 56);
        sViewIdsLive.put(R.id.progress_bar, 57);
        sViewIdsLive.put(R.id.banner60, 58);
        sViewIdsLive.put(R.id.tv_turntable, 59);
        sViewIdsLive.put(R.id.tv_turntable_num, 60);
        sViewIdsLive.put(R.id.redpack_layout, 61);
        sViewIdsLive.put(R.id.iv_redpack, 62);
        sViewIdsLive.put(R.id.svga_rp, 63);
        sViewIdsLive.put(R.id.tv_red_start_time, 64);
        sViewIdsLive.put(R.id.tv_redpack_num, 65);
        sViewIdsLive.put(R.id.iv_pk_tip, 66);
        sViewIdsLive.put(R.id.iv_pk_left, 67);
        sViewIdsLive.put(R.id.iv_pk_right, 68);
        sViewIdsLive.put(R.id.iv_pk_right_add, 69);
        sViewIdsLive.put(R.id.tv_pk_time, 70);
        sViewIdsLive.put(R.id.tv_pk_left_num, 71);
        sViewIdsLive.put(R.id.tv_pk_right_num, 72);
        sViewIdsLive.put(R.id.activity_img, 73);
        sViewIdsLive.put(R.id.vs_music_player, 74);
        sViewIdsLive.put(R.id.guideline_svg, 75);
        sViewIdsLive.put(R.id.layout_come_msg, 76);
        sViewIdsLive.put(R.id.img_comein_bg, 77);
        sViewIdsLive.put(R.id.svga_come, 78);
        sViewIdsLive.put(R.id.pag_come, 79);
        sViewIdsLive.put(R.id.tv_msg_name, 80);
        sViewIdsLive.put(R.id.tv_msg_name_vip, 81);
        sViewIdsLive.put(R.id.gift_v2_view, 82);
        sViewIdsLive.put(R.id.gift_dc, 83);
        sViewIdsLive.put(R.id.input_Layout, 84);
        sViewIdsLive.put(R.id.input_edit, 85);
        sViewIdsLive.put(R.id.guideline_web, 86);
        sViewIdsLive.put(R.id.webClose, 87);
        sViewIdsLive.put(R.id.web_layout, 88);
        sViewIdsLive.put(R.id.layourtRecentGameContainer, 89);
        sViewIdsLive.put(R.id.web_progress_bar, 90);
        sViewIdsLive.put(R.id.web_container, 91);
    }


    public RoomLiveActivityBinding(DataBindingComponent bindingComponent, View root) {
        // 92 slots are the 78 listed ids plus the 14 slots from 0 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 92, null, sViewIdsLive));
    }

    private RoomLiveActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order; slot 0 is
        // passed as a ConstraintLayout among them, and slot 74 is wrapped in a ViewStubProxy so it
        // can be inflated later.
        super(bindingComponent, root, 0
                , (com.galderia.su.ui.widget.banner.Banner2) bindings[73]
                , (com.galderia.su.ui.widget.banner.Banner2) bindings[58]
                , (com.galderia.su.room.meetroom.widget.BottomView) bindings[52]
                , (ConstraintLayout) bindings[10]
                , (android.widget.TextView) bindings[3]
                , (ConstraintLayout) bindings[0]
                , (android.widget.ProgressBar) bindings[15]
                , (android.widget.ImageView) bindings[17]
                , (android.widget.FrameLayout) bindings[16]
                , (android.widget.RelativeLayout) bindings[14]
                , (com.galderia.su.room.meetroom.widget.gift.GiftDCView) bindings[83]
                , (com.galderia.su.room.meetroom.widget.GiftV2View) bindings[82]
                , (Guideline) bindings[49]
                , (Guideline) bindings[75]
                , (Guideline) bindings[20]
                , (Guideline) bindings[86]
                , (android.widget.ImageView) bindings[77]
                , (android.widget.EditText) bindings[85]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.LinearLayout) bindings[84]
                , (android.widget.ImageView) bindings[13]
                , (com.widget.AvatarAndDecorationView) bindings[25]
                , (android.widget.ImageView) bindings[56]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[67]
                , (android.widget.ImageView) bindings[68]
                , (android.widget.ImageView) bindings[69]
                , (android.widget.ImageView) bindings[66]
                , (com.widget.AvatarAndDecorationView) bindings[23]
                , (android.widget.ImageView) bindings[62]
                , (android.widget.ImageView) bindings[42]
                , (android.widget.ImageView) bindings[37]
                , (com.opensource.svgaplayer.SVGAImageView) bindings[40]
                , (android.widget.ImageView) bindings[34]
                , (android.widget.ImageView) bindings[35]
                , (android.widget.ImageView) bindings[32]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.FrameLayout) bindings[89]
                , (android.widget.RelativeLayout) bindings[76]
                , (ConstraintLayout) bindings[22]
                , (android.widget.LinearLayout) bindings[9]
                , (com.galderia.su.room.meetroom.widget.RoomMessageBoxView) bindings[51]
                , (com.galderia.su.room.meetroom.widget.MicroBroadcastView) bindings[45]
                , (ConstraintLayout) bindings[21]
                , (com.galderia.su.room.meetroom.widget.MicroView) bindings[43]
                , (android.widget.RelativeLayout) bindings[50]
                , (org.libpag.PAGView) bindings[79]
                , (android.widget.ProgressBar) bindings[57]
                , (RecyclerView) bindings[46]
                , (ConstraintLayout) bindings[61]
                , (android.widget.TextView) bindings[47]
                , (android.widget.LinearLayout) bindings[54]
                , (com.opensource.svgaplayer.SVGAImageView) bindings[78]
                , (com.opensource.svgaplayer.SVGAImageView) bindings[55]
                , (com.opensource.svgaplayer.SVGAImageView) bindings[53]
                , (com.opensource.svgaplayer.SVGAImageView) bindings[63]
                , (com.opensource.svgaplayer.SVGAImageView) bindings[30]
                , (com.opensource.svgaplayer.SVGAImageView) bindings[39]
                , (com.opensource.svgaplayer.SVGAImageView) bindings[44]
                , (com.opensource.svgaplayer.SVGAImageView) bindings[28]
                , (android.widget.TextView) bindings[2]
                , (ConstraintLayout) bindings[19]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[48]
                , (android.widget.TextView) bindings[80]
                , (android.widget.TextView) bindings[81]
                , (android.widget.TextView) bindings[71]
                , (android.widget.TextView) bindings[72]
                , (android.widget.TextView) bindings[70]
                , (com.ruffian.library.widget.RTextView) bindings[38]
                , (com.ruffian.library.widget.RTextView) bindings[36]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[64]
                , (android.widget.TextView) bindings[65]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[41]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[33]
                , (android.widget.ImageView) bindings[59]
                , (android.widget.TextView) bindings[60]
                , (android.widget.FrameLayout) bindings[18]
                , new ViewStubProxy((android.view.ViewStub) bindings[74])
                , (android.widget.ImageView) bindings[87]
                , (android.widget.FrameLayout) bindings[91]
                , (android.widget.RelativeLayout) bindings[88]
                , (android.widget.ProgressBar) bindings[90]
        );
        // Each of these fourteen views has its mapping tag cleared; thirteen of them later receive
        // the click listener, while constraintLayout2 does not.
        this.constraintLayout.setTag(null);
        this.textView.setTag(null);
        this.constraintLayout2.setTag(null);
        this.imageView3.setTag(null);
        this.imageView4.setTag(null);
        this.imageView6.setTag(null);
        this.imageView7.setTag(null);
        this.imageView18.setTag(null);
        this.linearLayout2.setTag(null);
        this.linearLayout3.setTag(null);
        this.textView3.setTag(null);
        this.textView4.setTag(null);
        this.textView15.setTag(null);
        this.textView16.setTag(null);
        // Links the stub to this binding so that a binding inflated from it can be reached through
        // getBinding in executeBindings.
        this.viewStub.setContainingBinding(this);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns bit 2 alone; because 2 & 3 is nonzero, the first pass sets the listener,
            // which may still be null.
            mDirtyFlags = 2;
        }
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is bound, so field changes never call for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 5 is accepted; any other id returns false and leaves the binding unchanged.
        if (5 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener Listener) {
        this.clickListener = Listener;
        synchronized (this) {
            // Bit 1 is enough for the next pass to reassign the listener to all thirteen views.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen together under the lock, so a setClickListener call made
        // during the pass marks bit 1 again for the following pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once into a local so that all thirteen views receive the same listener
        // even if the field changes mid-pass.
        android.view.View.OnClickListener Listener = clickListener;
        // Mask 3 covers bit 1 from setClickListener and bit 2 from invalidateAll. For example,
        // setClickListener(null) gives 1 & 3 = 1, so every view below receives null, which
        // detaches the previous listener.
        if ((dirtyFlags & 3) != 0) {
            this.constraintLayout.setOnClickListener(Listener);
            this.textView.setOnClickListener(Listener);
            this.imageView3.setOnClickListener(Listener);
            this.imageView4.setOnClickListener(Listener);
            this.imageView6.setOnClickListener(Listener);
            this.imageView7.setOnClickListener(Listener);
            this.imageView18.setOnClickListener(Listener);
            this.linearLayout2.setOnClickListener(Listener);
            this.linearLayout3.setOnClickListener(Listener);
            this.textView3.setOnClickListener(Listener);
            this.textView4.setOnClickListener(Listener);
            this.textView15.setOnClickListener(Listener);
            this.textView16.setOnClickListener(Listener);
        }
        // Before the stub is inflated getBinding returns null and this step is skipped; afterwards
        // the inflated binding's pending work runs within the same pass.
        if (viewStub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(viewStub.getBinding());
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

}
