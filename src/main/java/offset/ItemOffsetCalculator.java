package offset;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * Reads the margins of a header view, which the sticky-header decoration leaves around it.
 */
public class ItemOffsetCalculator {

    /** Fills out with the view's margins, or with zeros when its layout params have none. */
    public void computeMargins(Rect out, View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
            out.set(margins.leftMargin, margins.topMargin, margins.rightMargin, margins.bottomMargin);
        } else {
            out.set(0, 0, 0, 0);
        }
    }
}
