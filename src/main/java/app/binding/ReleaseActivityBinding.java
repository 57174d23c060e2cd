/*
 * Declares the view references and two protected variables for the release-activity layout's
 * binding. A concrete subclass finds the views and passes them to the constructor, which stores
 * each one in a public final field.
 */
package app.binding;

import app.binding.callback.ClickHandler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.magic.RoomActivityViewModel;
import com.renlabex.live.ui.page.activity.ReleaseActivityActivity;

public abstract class ReleaseActivityBinding extends ViewDataBinding {
    /**
     * These variables are protected so that subclass binding code can set and read them. Nothing
     * here assigns them, so they stay null until set.
     */
    protected ReleaseActivityActivity.ClickHandler activityHandler;
    protected RoomActivityViewModel viewModel;
    @NonNull
    public final EditText noticeInput;
    @NonNull
    public final EditText nameInput;
    @NonNull
    public final ImageView themeImage;
    @NonNull
    public final ImageView classIcon;
    @NonNull
    public final ImageView playIcon;
    @NonNull
    public final TextView modeText;
    @NonNull
    public final TextView classLabel;
    @NonNull
    public final TextView themeLabel;
    @NonNull
    public final TextView reminderText;
    /**
     * Each view argument should be the view found in the inflated layout. The constructor stores
     * it as given, with no check.
     */
    protected ReleaseActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText noticeInput
        , EditText nameInput
        , ImageView themeImage
        , ImageView classIcon
        , ImageView playIcon
        , TextView modeText
        , TextView classLabel
        , TextView themeLabel
        , TextView reminderText
        ) {
        // _localFieldCount tells ViewDataBinding how many observed fields the subclass will
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.noticeInput = noticeInput;
        this.nameInput = nameInput;
        this.themeImage = themeImage;
        this.classIcon = classIcon;
        this.playIcon = playIcon;
        this.modeText = modeText;
        this.classLabel = classLabel;
        this.themeLabel = themeLabel;
        this.reminderText = reminderText;
    }
}
