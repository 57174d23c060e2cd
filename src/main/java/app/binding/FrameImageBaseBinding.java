/*
 * Abstract binding base that keeps a frame container and an image view as public final fields,
 * supplied by a subclass from its inflated layout. It declares no variables.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FrameImageBaseBinding extends ViewDataBinding {

    public final android.widget.FrameLayout frameContainer;
    public final android.widget.ImageView imageView;

    protected FrameImageBaseBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.FrameLayout frameContainer
        , android.widget.ImageView imageView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.frameContainer = frameContainer;
        this.imageView = imageView;
    }

}
