/*
 * Abstract base for a data-binding layout that exposes about forty views as public final fields,
 * plus protected slots for a click handler and a view model. A subclass passes every view into the
 * single protected constructor, which stores each one in its field and forwards the binding
 * component, root and local field count to ViewDataBinding. The class does no binding of its own:
 * it has no inflate, no variable setters and no binding logic. Its one extra method, getEtCode,
 * returns the searchInput view under a second name.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.renlabex.library_ui.widget.AppToolBar;
import de.hdodenhof.circleimageview.CircleImageView;
import com.galderia.su.ui.invite.InviteActivity;
import com.galderia.su.ui.invite.InviteViewModel;
import com.galderia.su.ui.widget.EditView;
import com.galderia.su.ui.widget.MarqueeTextView;

/**
 * Abstract holder for a data-binding layout. eventHandler and viewModel are protected so that a
 * subclass can set and read them, and nothing in this class assigns either one.
 */
public abstract class InviteBinding extends ViewDataBinding {
    /**
     * Typed to InviteActivity's click-handler interface and to InviteViewModel, so only those
     * types can be kept here.
     */
    protected InviteActivity.InviteClickHandler eventHandler;
    protected InviteViewModel viewModel;
    @NonNull
    public final CircleImageView avatar;
    @NonNull
    public final CircleImageView avatarSmall;
    @NonNull
    public final ImageView badge;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView rateText;
    @NonNull
    public final ConstraintLayout actionLayout;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final LinearLayout centerLayout;
    /**
     * The same EditView is also returned by getEtCode, so code using either name changes one view.
     */
    @NonNull
    public final EditView searchInput;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView extraText1;
    @NonNull
    public final TextView extraText2;
    @NonNull
    public final MarqueeTextView extraMarqueeText;
    @NonNull
    public final TextView extraText3;
    @NonNull
    public final TextView extraText4;
    @NonNull
    public final TextView extraText5;
    @NonNull
    public final TextView extraText6;
    @NonNull
    public final TextView extraText7;
    @NonNull
    public final TextView extraText8;
    /**
     * ConstraintLayout Group views carry no content of their own. Setting visibility on a Group
     * applies it to every view the layout lists as its members, so groupA and groupB show or hide
     * their members together.
     */
    @NonNull
    public final Group groupA;
    @NonNull
    public final Group groupB;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView idText;
    @NonNull
    public final ConstraintLayout infoLayout;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView leftText;
    @NonNull
    public final LinearLayout leftLayout;
    @NonNull
    public final MarqueeTextView marqueeText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView nickText;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final TextView rightText;
    @NonNull
    public final LinearLayout rightLayout;
    @NonNull
    public final ConstraintLayout rowLayout;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView subText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView tagText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final AppToolBar toolbar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ConstraintLayout cardLayout;
    @NonNull
    public final TextView valueText;

    /**
     * Parameter order differs from field declaration order. For example, headerLayout comes first
     * here but is declared much later among the fields. Nearly all parameters are TextView, so a
     * subclass that passes two arguments in swapped positions still compiles and silently attaches
     * the wrong view to a field. Arguments must follow this parameter list, not the field list.
     */
    protected InviteBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            LinearLayout headerLayout, CircleImageView avatar, LinearLayout footerLayout,
                            ImageView badge, TextView nameText, TextView idText, TextView statusText,
                            ConstraintLayout infoLayout, EditView searchInput, Group groupA,
                            Group groupB, TextView titleText, TextView subtitleText, TextView hintText,
                            ConstraintLayout cardLayout, TextView countText, TextView timeText,
                            ConstraintLayout rowLayout, CircleImageView avatarSmall, TextView nickText,
                            MarqueeTextView marqueeText, TextView tagText, ConstraintLayout bottomLayout,
                            LinearLayout leftLayout, LinearLayout centerLayout, LinearLayout rightLayout,
                            TextView priceText, TextView rateText, ConstraintLayout actionLayout,
                            TextView actionText, AppToolBar toolbar, TextView leftText,
                            TextView rightText, TextView subText, TextView labelText, TextView valueText,
                            TextView extraText1, TextView extraText2, MarqueeTextView extraMarqueeText,
                            TextView extraText3, TextView extraText4, TextView extraText5,
                            TextView extraText6, TextView extraText7, TextView extraText8) {
        // _localFieldCount tells ViewDataBinding how many observable fields the subclass will
        // track. It must be passed before any field here is set, since super runs first.
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.avatar = avatar;
        this.footerLayout = footerLayout;
        this.badge = badge;
        this.nameText = nameText;
        this.idText = idText;
        this.statusText = statusText;
        this.infoLayout = infoLayout;
        this.searchInput = searchInput;
        this.groupA = groupA;
        this.groupB = groupB;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
        this.cardLayout = cardLayout;
        this.countText = countText;
        this.timeText = timeText;
        this.rowLayout = rowLayout;
        this.avatarSmall = avatarSmall;
        this.nickText = nickText;
        this.marqueeText = marqueeText;
        this.tagText = tagText;
        this.bottomLayout = bottomLayout;
        this.leftLayout = leftLayout;
        this.centerLayout = centerLayout;
        this.rightLayout = rightLayout;
        this.priceText = priceText;
        this.rateText = rateText;
        this.actionLayout = actionLayout;
        this.actionText = actionText;
        this.toolbar = toolbar;
        this.leftText = leftText;
        this.rightText = rightText;
        this.subText = subText;
        this.labelText = labelText;
        this.valueText = valueText;
        this.extraText1 = extraText1;
        this.extraText2 = extraText2;
        this.extraMarqueeText = extraMarqueeText;
        this.extraText3 = extraText3;
        this.extraText4 = extraText4;
        this.extraText5 = extraText5;
        this.extraText6 = extraText6;
        this.extraText7 = extraText7;
        this.extraText8 = extraText8;
    }

    // The names the screens read these views by.
    public EditView getEtCode() {
        // Returns the field itself, so getEtCode().setText and searchInput.setText act on the same
        // view.
        return searchInput;
    }
}
