/*
 * Declares the views of a one-to-one chat screen and the two variables a subclass binds: an
 * OneChatViewModel and an OneChatActivity.ClickHandler. The constructor stores each view passed by
 * the subclass into a public final field.
 */
package app.binding;

import app.binding.callback.ClickHandler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.renlabex.live.ui.page.onechat.OneChatActivity;
import com.renlabex.live.ui.page.onechat.OneChatViewModel;
import com.galderia.su.ui.widget.IMChatButton;

public abstract class OneChatBinding extends ViewDataBinding {

    /**
     * Protected so the subclass can read the view model and the listener while binding.
     */
    protected OneChatViewModel mChatViewModel;

    protected OneChatActivity.ClickHandler mActivityListener;


    /**
     * Parameter iv becomes ivHeader, and the other parameters keep their names as fields. Several
     * parameters share a type, so reordering them here silently swaps views in the subclass's
     * super call.
     */
    protected OneChatBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout frameContainer, ImageView iv, IMChatButton bChat, Group gGroup
        , IMChatButton bCall, IMChatButton llFollow, TextView tvName
        , TextView tvDesc) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameContainer = frameContainer;
        this.ivHeader = iv;
        this.bChat = bChat;
        this.gGroup = gGroup;
        this.bCall = bCall;
        this.llFollow = llFollow;
        this.tvName = tvName;
        this.tvDesc = tvDesc;
    }

    public final ImageView ivHeader;
    public final IMChatButton bChat;
    public final FrameLayout frameContainer;
    public final Group gGroup;
    public final IMChatButton bCall;
    public final IMChatButton llFollow;
    public final TextView tvName;
    public final TextView tvDesc;
}
