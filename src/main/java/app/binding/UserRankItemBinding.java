/*
 * Concrete data binding for a user rank list item. setUserInfo stores a UserInfoBean, marks dirty
 * bit 1 and requests a rebind. executeBindings later reads that bean to fill the VIP badge, level
 * view, country image, gold count, nickname and nickname colour. invalidateAll marks bit 2, and
 * any pass with bit 1 or 2 set rewrites all six views. The constructor maps twelve slots, passes
 * ten views to UserInfoItemBinding, and keeps the root and the country image in its own fields.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.adapter.ImageBindingAdapters;
import app.binding.adapter.ViewBindingAdapters;

import com.linkedaudio.channel.R;
import com.renlabex.live.data.bean.UserInfoBean;
import com.galderia.su.ui.widget.LevelView;

public class UserRankItemBinding extends UserInfoItemBinding  {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Kept here rather than in the superclass; like ivCountry, it is filled from the bindings
     * array in the private constructor.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ImageView ivCountry;
    /**
     * Starts with all bits set, so the binding is pending before invalidateAll sets bit 2.
     */
    private long mDirtyFlags = -1L;

    public UserRankItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: slot 0 is the root, slots 1 to 5 are found without an id entry, and slots
        // 6 to 11 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private UserRankItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[11], (ImageView) bindings[7], (ImageView) bindings[8], (CardView) bindings[10], (ImageView) bindings[3], (LevelView) bindings[4], (TextView) bindings[9], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[1]);
        // Only the views found without an id entry, plus the root, have their layout tags cleared
        // once resolved.
        this.ivVip.setTag(null);
        this.levelView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivCountry = (ImageView) bindings[2];
        this.ivCountry.setTag(null);
        this.tvAge.setTag(null);
        this.tvSign.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone is enough to refresh every view, because executeBindings tests bits 1
            // and 2 together.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable( int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than 24 returns false, so callers can tell this binding has no such
        // variable.
        if (24 == variableId) {
            setUserInfo( (UserInfoBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUserInfo(@Nullable UserInfoBean userInfo) {
        this.userInfo = userInfo;
        synchronized (this) {
            // Bit 1 marks a new bean; notifyPropertyChanged then uses the same id 24 that
            // setVariable maps to this setter.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String vipValue;
        String nick;
        String mGoldNum;
        int nickColor;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a setUserInfo call during the pass
            // sets a new bit for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The bean is read once into a local, so every view in this pass comes from the same
        // instance even if the field is replaced meanwhile.
        UserInfoBean info = this.userInfo;
        // These defaults are used when the bean is null: no country code and both levels 0.
        String countryCode = null;
        int monkeyLevel = 0;
        int memberLevel = 0;
        // The mask 3 covers bits 1 and 2, so either a new bean or invalidateAll triggers a full
        // refresh.
        if ((dirtyFlags & 3L) != 0L) {
            if (info != null) {
                monkeyLevel = info.getMonkeyLevel();
                memberLevel = info.getMemberLevel();
                nick = info.getNick();
                countryCode = info.getCountryCode();
                mGoldNum = info.getGoldNum();
            } else {
                nick = null;
                mGoldNum = null;
            }
            // The badge name is built from the member level, so level 3 gives "ic_vip_3" and a
            // null bean gives "ic_vip_0".
            String vipImageName = "ic_vip_" + memberLevel;
            boolean memberLevel0 = memberLevel == 0;
            if ((dirtyFlags & 3L) != 0L) {
                if (memberLevel0) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }
            vipValue = vipImageName;
            // users without a member level get the grey nickname colour
            nickColor = getColorFromResource(tvSign, memberLevel0 ? R.color.color_3e3e3e : R.color.color_FFC059);
        } else {
            // With neither bit set, the locals are reset, but the view updates below are skipped
            // as well, so these values are never shown.
            monkeyLevel = 0;
            mGoldNum = null;
            nickColor = 0;
            nick = null;
            vipValue = null;
        }
        if ((dirtyFlags & 3L) != 0L) {
            // loadResourceImage receives both the built name and the raw member level.
            ImageBindingAdapters.loadResourceImage(this.ivVip, vipValue, memberLevel);
            ViewBindingAdapters.setExperLevel(this.levelView, monkeyLevel);
            ImageBindingAdapters.loadDecorationImage(this.ivCountry, countryCode);
            TextViewBindingAdapter.setText(this.tvAge, mGoldNum);
            TextViewBindingAdapter.setText(this.tvSign, nick);
            // The colour is applied on every refresh, together with the nickname, so a bean whose
            // level drops to 0 switches back to the level-0 colour.
            this.tvSign.setTextColor(nickColor);
        }
    }

    static {
        // Ids map to slots 6 to 11; the remaining slots are resolved without an id entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_support_rank_num, 6);
        sViewsWithIds.put(R.id.iv_support_rank, 7);
        sViewsWithIds.put(R.id.iv_user_avatar, 8);
        sViewsWithIds.put(R.id.tv_age, 9);
        sViewsWithIds.put(R.id.iv_user_country, 10);
        sViewsWithIds.put(R.id.iv_gold, 11);
    }
}
