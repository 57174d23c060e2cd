/*
 * Abstract binding base for a PK battle layout. It keeps an SVGA player, the root
 * ConstraintLayout, two Groups, six image views, two PAG effect views, an energy view and six text
 * views as public final fields. It declares two protected variable slots, a PkBattleViewModel and
 * a popup click handler, which a subclass fills. The constructor only stores what the subclass
 * passes in; no view is changed here.
 */
package app.binding;

import app.binding.callback.ClickHandler;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PkBattleBaseBinding extends ViewDataBinding {

    public final com.opensource.svgaplayer.SVGAImageView svgaImage;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final androidx.constraintlayout.widget.Group firstGroup;
    public final androidx.constraintlayout.widget.Group secondGroup;
    public final android.widget.ImageView leftIconView;
    public final android.widget.ImageView rightIconView;
    public final android.widget.ImageView leftBadgeView;
    public final android.widget.ImageView rightBadgeView;
    public final android.widget.ImageView centerIconView;
    public final android.widget.ImageView centerBadgeView;
    /**
     * pagCreator and pagReceiver receive the constructor's leftEffectView and rightEffectView, so
     * the field names differ from the parameter names.
     */
    public final com.renlabex.live.ui.widget.CusPAGImageView pagCreator;
    public final com.renlabex.live.ui.widget.CusPAGImageView pagReceiver;
    public final com.renlabex.live.ui.widget.PkEnergyView energyView;
    public final android.widget.TextView scoreText;
    public final android.widget.TextView leftScoreText;
    public final android.widget.TextView rightScoreText;
    public final android.widget.TextView timerText;
    public final android.widget.TextView countdownText;
    public final android.widget.TextView statusText;
	/**
	 * Both variable fields start null and have no setter here, so the subclass must assign them
	 * before any bind logic reads them.
	 */
	protected viewmodel.PkBattleViewModel viewModel;
	protected com.renlabex.live.ui.page.room.pk.widget.CusPopupWindow.ClickHandler popupClickHandler;

    protected PkBattleBaseBinding(Object bindingComponent, View root, int localFieldCount
        , com.opensource.svgaplayer.SVGAImageView svgaImage
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , androidx.constraintlayout.widget.Group firstGroup
        , androidx.constraintlayout.widget.Group secondGroup
        , android.widget.ImageView leftIconView
        , android.widget.ImageView rightIconView
        , android.widget.ImageView leftBadgeView
        , android.widget.ImageView rightBadgeView
        , android.widget.ImageView centerIconView
        , android.widget.ImageView centerBadgeView
        , com.renlabex.live.ui.widget.CusPAGImageView leftEffectView
        , com.renlabex.live.ui.widget.CusPAGImageView rightEffectView
        , com.renlabex.live.ui.widget.PkEnergyView energyView
        , android.widget.TextView scoreText
        , android.widget.TextView leftScoreText
        , android.widget.TextView rightScoreText
        , android.widget.TextView timerText
        , android.widget.TextView countdownText
        , android.widget.TextView statusText
        ) {
        // localFieldCount is passed straight to ViewDataBinding, which sizes its
        // observable-registration table from it.
        super(bindingComponent, root, localFieldCount);
        this.svgaImage = svgaImage;
        this.rootLayout = rootLayout;
        this.firstGroup = firstGroup;
        this.secondGroup = secondGroup;
        this.leftIconView = leftIconView;
        this.rightIconView = rightIconView;
        this.leftBadgeView = leftBadgeView;
        this.rightBadgeView = rightBadgeView;
        this.centerIconView = centerIconView;
        this.centerBadgeView = centerBadgeView;
        // The left effect view goes to pagCreator and the right one to pagReceiver. Swapping the
        // two arguments in a subclass would swap which side each effect plays on.
        this.pagCreator = leftEffectView;
        this.pagReceiver = rightEffectView;
        this.energyView = energyView;
        this.scoreText = scoreText;
        this.leftScoreText = leftScoreText;
        this.rightScoreText = rightScoreText;
        this.timerText = timerText;
        this.countdownText = countdownText;
        this.statusText = statusText;
    }

}
