/*
 * Abstract data-binding base that holds five final view references for subclasses to fill. Its
 * constructor forwards the binding component, root and observed-field count to ViewDataBinding and
 * stores each view as given, with the ivBack argument stored in ivRank.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;

public abstract class BaseViewBinding extends ViewDataBinding {
    public final ImageView ivRank;

    public final RTextView tvTitle;

    public final TextView tvContent;

    public final TextView tvAction;

    public final RImageView ivAvatar;

    protected BaseViewBinding(Object bb, View root, int localFieldCount, ImageView ivBack, RTextView tvTitle, TextView tvContent, TextView tvAction, RImageView ivAvatar) {
        super(bb, root, localFieldCount);
        this.ivRank = ivBack;
        this.tvTitle = tvTitle;
        this.tvContent = tvContent;
        this.tvAction = tvAction;
        this.ivAvatar = ivAvatar;
    }

}
