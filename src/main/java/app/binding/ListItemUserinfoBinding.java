/*
 * Holds fifty-five views of the list_item_userinfo layout in the fields of UserProfileBinding2 and
 * shows one value from a MeInfoItem. The public constructor maps the root into a fifty-six-slot
 * array, and the private constructor casts slots 1 to 55. setUserInfo is the only setter in this
 * document that marks the binding dirty. It stores the item, raises the dirty bit and requests a
 * rebind. executeBindings then clears the flag and writes the item's name into two text views. All
 * flag access is synchronized on this instance.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.galderia.su.utils.CustomRoundAngleImageView;
import com.linkedaudio.channel.R;
import com.renlabex.live.ui.page.me.MeInfoItem;

/**
 * Binding of the list_item_userinfo layout: finds its views by id and keeps the variables that its owner sets.
 */
public class ListItemUserinfoBinding extends UserProfileBinding2 {

    /**
     * Maps each view id to a slot from 1 to 55; the order must line up with the casts in the
     * private constructor. For example, slot 36 must be a RecyclerView and slot 55 may be any
     * View.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatarImage, 1);
        sViewsWithIds.put(R.id.contentLayout, 2);
        sViewsWithIds.put(R.id.infoLayout, 3);
        sViewsWithIds.put(R.id.vipGroup, 4);
        sViewsWithIds.put(R.id.badgeGroup, 5);
        sViewsWithIds.put(R.id.frameGroup, 6);
        sViewsWithIds.put(R.id.giftGroup, 7);
        sViewsWithIds.put(R.id.followGroup, 8);
        sViewsWithIds.put(R.id.fansGroup, 9);
        sViewsWithIds.put(R.id.medalGroup, 10);
        sViewsWithIds.put(R.id.levelGroup, 11);
        sViewsWithIds.put(R.id.nickText, 12);
        sViewsWithIds.put(R.id.genderImage, 13);
        sViewsWithIds.put(R.id.verifyImage, 14);
        sViewsWithIds.put(R.id.cardImage, 15);
        sViewsWithIds.put(R.id.vipImage, 16);
        sViewsWithIds.put(R.id.crownImage, 17);
        sViewsWithIds.put(R.id.ornamentImage1, 18);
        sViewsWithIds.put(R.id.ornamentImage2, 19);
        sViewsWithIds.put(R.id.ornamentImage3, 20);
        sViewsWithIds.put(R.id.ornamentImage4, 21);
        sViewsWithIds.put(R.id.ornamentImage5, 22);
        sViewsWithIds.put(R.id.ornamentImage6, 23);
        sViewsWithIds.put(R.id.ornamentImage7, 24);
        sViewsWithIds.put(R.id.ornamentImage8, 25);
        sViewsWithIds.put(R.id.ornamentImage9, 26);
        sViewsWithIds.put(R.id.ornamentImage10, 27);
        sViewsWithIds.put(R.id.ornamentImage11, 28);
        sViewsWithIds.put(R.id.ornamentImage12, 29);
        sViewsWithIds.put(R.id.ornamentImage13, 30);
        sViewsWithIds.put(R.id.ornamentImage14, 31);
        sViewsWithIds.put(R.id.ornamentImage15, 32);
        sViewsWithIds.put(R.id.ornamentImage16, 33);
        sViewsWithIds.put(R.id.decorLayout, 34);
        sViewsWithIds.put(R.id.decorText, 35);
        sViewsWithIds.put(R.id.giftList, 36);
        sViewsWithIds.put(R.id.statusImage, 37);
        sViewsWithIds.put(R.id.statText1, 38);
        sViewsWithIds.put(R.id.statText2, 39);
        sViewsWithIds.put(R.id.statText3, 40);
        sViewsWithIds.put(R.id.statText4, 41);
        sViewsWithIds.put(R.id.statText5, 42);
        sViewsWithIds.put(R.id.statText6, 43);
        sViewsWithIds.put(R.id.statText7, 44);
        sViewsWithIds.put(R.id.statText8, 45);
        sViewsWithIds.put(R.id.statText9, 46);
        sViewsWithIds.put(R.id.statText10, 47);
        sViewsWithIds.put(R.id.statText11, 48);
        sViewsWithIds.put(R.id.statText12, 49);
        sViewsWithIds.put(R.id.statText13, 50);
        sViewsWithIds.put(R.id.statText14, 51);
        sViewsWithIds.put(R.id.statText15, 52);
        sViewsWithIds.put(R.id.statText16, 53);
        sViewsWithIds.put(R.id.statText17, 54);
        sViewsWithIds.put(R.id.dividerView, 55);
    }

    public ListItemUserinfoBinding(DataBindingComponent bindingComponent, View root) {
        // The 56 is the array length, one more than the highest slot, 55; adding a view with slot
        // 56 would need this raised to 57.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 56, null, sViewsWithIds));
    }

    private ListItemUserinfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 must be a CustomRoundAngleImageView, not a plain ImageView, or the cast throws
        // ClassCastException while the binding is being built.
        super(bindingComponent, root, 0
            , (CustomRoundAngleImageView) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (Group) bindings[4]
            , (Group) bindings[5]
            , (Group) bindings[6]
            , (Group) bindings[7]
            , (Group) bindings[8]
            , (Group) bindings[9]
            , (Group) bindings[10]
            , (Group) bindings[11]
            , (TextView) bindings[12]
            , (ImageView) bindings[13]
            , (ImageView) bindings[14]
            , (ImageView) bindings[15]
            , (ImageView) bindings[16]
            , (ImageView) bindings[17]
            , (ImageView) bindings[18]
            , (ImageView) bindings[19]
            , (ImageView) bindings[20]
            , (ImageView) bindings[21]
            , (ImageView) bindings[22]
            , (ImageView) bindings[23]
            , (ImageView) bindings[24]
            , (ImageView) bindings[25]
            , (ImageView) bindings[26]
            , (ImageView) bindings[27]
            , (ImageView) bindings[28]
            , (ImageView) bindings[29]
            , (ImageView) bindings[30]
            , (ImageView) bindings[31]
            , (ImageView) bindings[32]
            , (ImageView) bindings[33]
            , (ConstraintLayout) bindings[34]
            , (TextView) bindings[35]
            , (RecyclerView) bindings[36]
            , (ImageView) bindings[37]
            , (TextView) bindings[38]
            , (TextView) bindings[39]
            , (TextView) bindings[40]
            , (TextView) bindings[41]
            , (TextView) bindings[42]
            , (TextView) bindings[43]
            , (TextView) bindings[44]
            , (TextView) bindings[45]
            , (TextView) bindings[46]
            , (TextView) bindings[47]
            , (TextView) bindings[48]
            , (TextView) bindings[49]
            , (TextView) bindings[50]
            , (TextView) bindings[51]
            , (TextView) bindings[52]
            , (TextView) bindings[53]
            , (TextView) bindings[54]
            , (View) bindings[55]
            );
        setRootTag(root);
        // Sets the flag to 1 and schedules the first executeBindings, so the two texts are written
        // once even before setUserInfo is called. mUserHandler is null then, so both show empty
        // text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Requested outside the lock, so the lock covers only the flag write.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, and after each setUserInfo, until executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for every id, so the item must be passed through setUserInfo.
        return false;
    }

    @Override
    public void setUserInfo(MeInfoItem userHandler) {
        // The new item is stored before the dirty bit is raised, so the rebind this call schedules
        // reads it.
        this.mUserHandler = userHandler;
        synchronized(this) {
            // OR-ing keeps any bit already set; only bit 0x1 is used. Two setUserInfo calls before
            // a rebind leave the flag at 1, and the later item is the one shown.
            mDirtyFlags |= 0x1L;
        }
        // Schedules executeBindings, which copies the name into the views.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields registered, this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flag is cleared before mUserHandler is read. If setUserInfo runs in between, it
            // raises the flag again and requests another rebind, so the newer item still reaches
            // the views.
            mDirtyFlags = 0;
        }
        // the row's name: a section header's title, the title of the room the user is in
        String name = mUserHandler != null ? mUserHandler.getName() : null;
        // TextView treats a null text as empty, so a missing item blanks both views instead of
        // failing.
        statText12.setText(name);
        // The same string goes to a second view, so the two always show the same name after a
        // rebind.
        decorText.setText(name);
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll lowers it to 1, setUserInfo ORs in
     * 1 and executeBindings resets it to 0.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
