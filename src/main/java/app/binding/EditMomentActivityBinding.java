/*
 * Abstract binding for a moment-editing screen. It holds cover and add-image ImageViews, an
 * EditText, a top bar and a bottom bar with a tool row, a Chronometer, counter and send texts, a
 * toolbar and three ImgTxtButtons. Four ViewStubProxy fields wrap layout stubs that are inflated
 * on demand. The constructor only stores the views it is given. viewModel and clickHandler are
 * protected and have no setters here, so a subclass assigns them and binds them.
 */
package app.binding;

import android.view.View;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.renlabex.library_ui.widget.AppToolBar;
import com.renlabex.live.ui.widget.ImgTxtButton;
import com.galderia.su.ui.moment.EditMomentActivity;
import com.galderia.su.ui.moment.MomentViewModel;

/**
 * ViewDataBinding 基类
 */
public abstract class EditMomentActivityBinding extends ViewDataBinding {

    public final ImageView ivCover;

    public final View divider;

    public final ImageView ivAddImage;

    public final ConstraintLayout layoutRoot;

    public final LinearLayout llContainer;

    public final EditText etContent;

    public final RelativeLayout rlTopBar;

    public final TextView tvPublish;

    public final ImageView ivClose;

    public final RelativeLayout rlBottom;

    public final LinearLayout llTools;

    public final ImgTxtButton btnLocation;

    /**
     * A ViewStubProxy, not a view: its getRoot() returns null until the stub has been inflated, so
     * code that uses these four fields must allow for that.
     */
    public final ViewStubProxy ivPhoto;

    public final ViewStubProxy ivVideo;

    public final ViewStubProxy ivTag;

    public final ViewStubProxy ivEmoji;

    public final Chronometer chronoRecord;

    public final TextView tvCount;

    public final AppToolBar toolbar;

    public final TextView tvSend;

    public final ImgTxtButton btnVoice;

    public final ImgTxtButton btnDraft;

    /**
     * Null until a subclass assigns it; this class declares no setter and no executeBindings that
     * would read it.
     */
    protected MomentViewModel viewModel;

    /**
     * Same rule as viewModel: only stored by a subclass, never set here.
     */
    protected EditMomentActivity.ClickActions clickHandler;

    /**
     * Takes twenty-two views by position, and several share a type (ImageView, LinearLayout,
     * RelativeLayout, TextView, ViewStubProxy, ImgTxtButton). A swapped argument therefore still
     * compiles but fills the wrong field.
     */
    protected EditMomentActivityBinding(Object bindingComponent, View root, int localFieldCount,
                                        ImageView ivCover, View divider, ImageView ivAddImage, ConstraintLayout layoutRoot,
                                        LinearLayout llContainer, EditText etContent, RelativeLayout rlTopBar, TextView tvPublish,
                                        ImageView ivClose, RelativeLayout rlBottom, LinearLayout llTools, ImgTxtButton btnLocation,
                                        ViewStubProxy ivPhoto, ViewStubProxy ivVideo, ViewStubProxy ivTag, ViewStubProxy ivEmoji,
                                        Chronometer chronoRecord, TextView tvCount, AppToolBar toolbar, TextView tvSend,
                                        ImgTxtButton btnVoice, ImgTxtButton btnDraft) {
        // Java requires the super call first; localFieldCount goes to ViewDataBinding, which sets
        // how many observable fields a subclass can register.
        super(bindingComponent, root, localFieldCount);
        this.ivCover = ivCover;
        this.divider = divider;
        this.ivAddImage = ivAddImage;
        this.layoutRoot = layoutRoot;
        this.llContainer = llContainer;
        this.etContent = etContent;
        this.rlTopBar = rlTopBar;
        this.tvPublish = tvPublish;
        this.ivClose = ivClose;
        this.rlBottom = rlBottom;
        this.llTools = llTools;
        this.btnLocation = btnLocation;
        this.ivPhoto = ivPhoto;
        this.ivVideo = ivVideo;
        this.ivTag = ivTag;
        this.ivEmoji = ivEmoji;
        this.chronoRecord = chronoRecord;
        this.tvCount = tvCount;
        this.toolbar = toolbar;
        this.tvSend = tvSend;
        this.btnVoice = btnVoice;
        this.btnDraft = btnDraft;
    }
}
