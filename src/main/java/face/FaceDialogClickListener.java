/*
 * Click listener for the normal-faces tab icon. It captures the dialog, the three tab markers, the
 * pager, the paged normal faces and the indicator when the dialog builds its views.
 */
package face;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

public final class FaceDialogClickListener implements View.OnClickListener {
    public final FaceDialog dialog;
    public final View firstTab;
    public final View secondTab;
    public final View thirdTab;
    public final ViewPager pager;
    public final List faces;
    public final LinearLayout indicator;

    public FaceDialogClickListener(FaceDialog dialog, View firstTab, View secondTab, View thirdTab,
                                   ViewPager pager, List faces, LinearLayout indicator) {
        this.dialog = dialog;
        this.firstTab = firstTab;
        this.secondTab = secondTab;
        this.thirdTab = thirdTab;
        this.pager = pager;
        this.faces = faces;
        this.indicator = indicator;
    }

    @Override
    public final void onClick(View v) {
        // Each click forwards the captured views through the static handleNormalTab, which
        // switches the dialog to the normal set at page 0.
        FaceDialog.handleNormalTab(dialog, firstTab, secondTab, thirdTab, pager, faces, indicator, v);
    }
}
