/*
 * Shows a user's avatar and a level caption chosen from two string resources, in a layout rooted
 * in a NestedScrollView. setUserLevelInfo and setShowLevel each set their own dirty bit and
 * request a rebind. executeBindings then updates the avatar for bit 0x1, the caption for bit 0x2,
 * and both on full invalidation (0x8). Nothing is observed, so values change only through the
 * setters.
 */
package app.binding;

import app.binding.adapter.ImageBindingAdapters;
import app.binding.callback.ClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.linkedaudio.channel.R;

public class GradeInfoBinding extends UserLevelBinding {

    /**
     * Slots 3 to 11 hold views without expressions; slots 0 to 2 (the root, the avatar and the
     * caption) are placed from their tags.
     */
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tv_name, 3);
        viewIdMap.put(R.id.level_info, 4);
        viewIdMap.put(R.id.level_info_start, 5);
        viewIdMap.put(R.id.level_info_end, 6);
        viewIdMap.put(R.id.level_pro, 7);
        viewIdMap.put(R.id.notify_msg, 8);
        viewIdMap.put(R.id.iv_grade_icon, 9);
        viewIdMap.put(R.id.explain, 10);
        viewIdMap.put(R.id.iv_grade_desc, 11);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView rootScrollView;

    public GradeInfoBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, viewIdMap));
    }
    private GradeInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means there are no observed fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (com.galderia.su.ui.widget.LevelView) bindings[4]
            , (com.galderia.su.ui.widget.LevelView) bindings[6]
            , (com.galderia.su.ui.widget.LevelView) bindings[5]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.avatarImage.setTag(null);
        this.rootScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.levelText.setTag(null);
        setRootTag(root);
        // invalidateAll sets 0x8, which both masks in executeBindings include, so the first pass
        // fills both the avatar and the caption.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        requestRebind();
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

    /**
     * Ids 11, 12 and 5 go to the three setters, and any other id returns false; a value of the
     * wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            setUserLevelInfo((com.torsabex.bean.UserLevelInfo) variable);
        }
        else if (12 == variableId) {
            setShowLevel((java.lang.Boolean) variable);
        }
        else if (5 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
    }

    @Override
    public void setUserLevelInfo(@Nullable com.torsabex.bean.UserLevelInfo UserLevelInfo) {
        this.mUserLevelInfo = UserLevelInfo;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * Takes a boxed Boolean, so null is allowed; executeBindings unboxes it to false.
     */
    @Override
    public void setShowLevel(@Nullable Boolean ShowLevel) {
        this.mShowLevel = ShowLevel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.torsabex.bean.UserLevelInfo userLevelInfo = this.mUserLevelInfo;
        java.lang.String userLevelInfoAvatar = null;
        java.lang.String showLevelLevelTextAndroidStringGradeCharmDescLevelTextAndroidStringGradeWeathDesc = null;
        java.lang.Boolean showLevel = this.mShowLevel;

        // 0x9 is the userLevelInfo bit or full invalidation.
        if ((dirtyFlags & 0x9L) != 0) {



                // A null userLevelInfo leaves the avatar string null, and that null is what
                // loadRoundAvatar receives.
                if (userLevelInfo != null) {
                    // read userLevelInfo.avatar
                    userLevelInfoAvatar = userLevelInfo.getAvatar();
                }
        }
        // 0xa covers a showLevel change (0x2) and full invalidation (0x8).
        if ((dirtyFlags & 0xaL) != 0) {


            // read showLevel
            boolean showLevelJavaLangObjectNull = ViewDataBinding.safeUnbox(showLevel);
            // Records in the local copy of the flags which branch was taken: 0x20 for true, 0x10
            // for false. Example: a showLevel of true gives grade_charm_desc, while false or null
            // gives grade_weath_desc, read through levelText's resources.
            if((dirtyFlags & 0xaL) != 0) {
                if(showLevelJavaLangObjectNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read showLevel ? @string/grade_charm_desc : @string/grade_weath_desc
                showLevelLevelTextAndroidStringGradeCharmDescLevelTextAndroidStringGradeWeathDesc = ((showLevelJavaLangObjectNull) ? (levelText.getResources().getString(R.string.grade_charm_desc)) : (levelText.getResources().getString(R.string.grade_weath_desc)));
        }
        if ((dirtyFlags & 0x9L) != 0) {

            ImageBindingAdapters.loadRoundAvatar(this.avatarImage, userLevelInfoAvatar);
        }
        // The caption is set only when 0xa matched, using the string chosen above.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.levelText, showLevelLevelTextAndroidStringGradeCharmDescLevelTextAndroidStringGradeWeathDesc);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userLevelInfo
        flag 1 (0x2L): showLevel
        flag 2 (0x4L): clickListener
        flag 3 (0x8L): null
        flag 4 (0x10L): showLevel ? @string/grade_charm_desc : @string/grade_weath_desc == false
        flag 5 (0x20L): showLevel ? @string/grade_charm_desc : @string/grade_weath_desc == true
    flag mapping end*/
    //end
}
