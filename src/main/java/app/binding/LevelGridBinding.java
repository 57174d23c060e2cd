/*
 * Holds final references to thirteen views of a level display: four icons, two LevelView widgets
 * and seven text views. It declares no variables or setters, so it only gives callers typed access
 * to the views. A subclass builds the instance by passing each view to the protected constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.galderia.su.ui.widget.LevelView;

public abstract class LevelGridBinding extends ViewDataBinding {

    public final ImageView iconBadge;
    public final ImageView iconFrame;
    public final ImageView iconMedal;
    public final ImageView iconCrown;
    public final LevelView levelNormal;
    public final LevelView levelVip;
    public final TextView textName;
    public final TextView textLevel;
    public final TextView textTime;
    public final TextView textCoin;
    public final TextView textGold;
    public final TextView textRank;
    public final TextView textScore;

    protected LevelGridBinding(Object bindingComponent, View root, int localFieldCount,
                               ImageView iconBadge, ImageView iconFrame, ImageView iconMedal,
                               ImageView iconCrown, LevelView levelNormal, LevelView levelVip,
                               TextView textName, TextView textLevel, TextView textTime,
                               TextView textCoin, TextView textGold, TextView textRank,
                               TextView textScore) {
        // localFieldCount is handed to ViewDataBinding, which sizes its table of observed fields
        // from it. The views are then stored in the same order as their parameters, so two swapped
        // ImageView or TextView arguments would still compile.
        super(bindingComponent, root, localFieldCount);
        this.iconBadge = iconBadge;
        this.iconFrame = iconFrame;
        this.iconMedal = iconMedal;
        this.iconCrown = iconCrown;
        this.levelNormal = levelNormal;
        this.levelVip = levelVip;
        this.textName = textName;
        this.textLevel = textLevel;
        this.textTime = textTime;
        this.textCoin = textCoin;
        this.textGold = textGold;
        this.textRank = textRank;
        this.textScore = textScore;
    }
}
