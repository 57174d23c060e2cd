/*
 * Abstract binding for a profile card holding two ImageViews, two LinearLayout containers and four
 * TextViews. It declares no variables. A subclass passes the views into the constructor, which
 * stores them in public final fields for direct access.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * ViewDataBinding 基类
 */
public abstract class ProfileCardBinding extends ViewDataBinding {

    public final ImageView ivAvatar;

    public final LinearLayout llName;

    public final ImageView ivBadge;

    public final LinearLayout llTags;

    public final TextView tvName;

    public final TextView tvId;

    public final TextView tvSign;

    public final TextView tvLevel;

    /**
     * localFieldCount goes to ViewDataBinding and sets how many observable fields a subclass can
     * register. The four TextViews follow by position, so swapping any two of them still compiles.
     */
    protected ProfileCardBinding(Object bindingComponent, View root, int localFieldCount,
                                 ImageView ivAvatar, LinearLayout llName, ImageView ivBadge, LinearLayout llTags,
                                 TextView tvName, TextView tvId, TextView tvSign, TextView tvLevel) {
        super(bindingComponent, root, localFieldCount);
        this.ivAvatar = ivAvatar;
        this.llName = llName;
        this.ivBadge = ivBadge;
        this.llTags = llTags;
        this.tvName = tvName;
        this.tvId = tvId;
        this.tvSign = tvSign;
        this.tvLevel = tvLevel;
    }
}
