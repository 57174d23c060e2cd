/*
 * Abstract base that exposes nine views of a member profile as public final fields: two images, a
 * container and six text fields. Callers can reach them without lookups, and the class declares no
 * variables or bindings of its own.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class MemberInfoBinding extends ViewDataBinding {

    /**
     * Subclasses pass the views in this exact order and hand the local field count straight
     * through to ViewDataBinding. Each field is assigned once here and never changes.
     */
    protected MemberInfoBinding(Object bindingComponent, View root, int localFieldCount, android.widget.ImageView avatarFrame, android.widget.ImageView avatarBadge, android.widget.LinearLayout infoLayout, android.widget.TextView nameText, android.widget.TextView idText, android.widget.TextView levelText, android.widget.TextView fansText, android.widget.TextView followText, android.widget.TextView bioText) {
        super(bindingComponent, root, localFieldCount);
        this.avatarFrame = avatarFrame;
        this.avatarBadge = avatarBadge;
        this.infoLayout = infoLayout;
        this.nameText = nameText;
        this.idText = idText;
        this.levelText = levelText;
        this.fansText = fansText;
        this.followText = followText;
        this.bioText = bioText;
    }

    public final ImageView avatarFrame;
    public final ImageView avatarBadge;
    public final LinearLayout infoLayout;
    public final TextView nameText;
    public final TextView idText;
    public final TextView levelText;
    public final TextView fansText;
    public final TextView followText;
    public final TextView bioText;
}
