/*
 * Turntable listener: icon loaded, each rotation frame, and the final index with type.
 */
package turntable;

import android.animation.ValueAnimator;
import android.widget.ImageView;

public interface TurntableCallback {
    void onIconLoaded(ImageView itemView);

    void onRotationUpdate(ValueAnimator valueAnimator);

    void onRotationEnd(int selectedIndex, int type);
}
