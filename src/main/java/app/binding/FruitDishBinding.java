/*
 * Holds typed references to the views of a fruit-dish dialog layout, each exposed as a public
 * final field so callers reach views without lookups. A concrete subclass finds the views, passes
 * them to the protected constructor in a fixed order, and implements setFruitDishData for the
 * dialog's click handler. The protected field mFruitDishData is available to hold that handler.
 * The fields keep no state of their own and cannot be reassigned once the constructor returns.
 */
package app.binding;

import app.binding.callback.ClickHandler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renlabex.live.ui.widget.CusPAGImageView;
import com.galderia.su.room.game.fruitDish.FruitDishDialog;

public abstract class FruitDishBinding extends ViewDataBinding {
  /**
   * Fields are ordered by declaration, not grouped by widget type, so ImageView, TextView,
   * ConstraintLayout, LinearLayout and RadioButton runs alternate. The constructor parameters
   * follow this same order.
   */
  public final ImageView imageA;

  public final ImageView imageB;

  public final TextView textC;

  public final TextView textD;

  public final TextView textE;

  public final TextView textF;

  public final ImageView imageG;

  public final ImageView imageH;

  public final ImageView imageI;

  public final ImageView imageJ;

  public final ImageView imageK;

  public final ImageView imageL;

  public final ImageView imageM;

  public final ImageView imageN;

  public final ImageView imageX;

  public final ConstraintLayout layoutY;

  public final ConstraintLayout layoutZ;

  public final ConstraintLayout layoutH0;

  public final ConstraintLayout layoutI0;

  public final ConstraintLayout layoutJ0;

  public final ConstraintLayout layoutK0;

  public final ConstraintLayout layoutL0;

  public final ConstraintLayout layoutM0;

  /**
   * Eight ImageView fields, imageN0 through imageU0, sit between the ConstraintLayout run and
   * layoutV0. Adjacent same-typed parameters like these compile in any order, so a swap in the
   * subclass's call binds the wrong view without any error.
   */
  public final ImageView imageN0;

  public final ImageView imageO0;

  public final ImageView imageP0;

  public final ImageView imageQ0;

  public final ImageView imageR0;

  public final ImageView imageS0;

  public final ImageView imageT0;

  public final ImageView imageU0;

  public final LinearLayout layoutV0;

  public final ImageView imageW0;

  public final LinearLayout layoutX0;

  public final LinearLayout layoutY0;

  public final LinearLayout layoutZ0;

  public final LinearLayout layoutA0;

  public final LinearLayout layoutB0;

  /**
   * Declared as CusPAGImageView, so whatever the subclass passes at this position must be of that
   * type.
   */
  public final CusPAGImageView customImageC0;

  public final ImageView imageD0;

  /**
   * Four RadioButton fields follow; this class adds no grouping or listener to them.
   */
  public final RadioButton radioE0;

  public final RadioButton radioF0;

  public final RadioButton radioG0;

  public final RadioButton radioH0;

  /**
   * layoutI0b, layoutK0b and layoutL0b are distinct from layoutI0, layoutK0 and layoutL0 above.
   * Mixing up these near-identical parameters still compiles.
   */
  public final ConstraintLayout layoutI0b;

  /**
   * The only RecyclerView here; this class does not set its adapter.
   */
  public final RecyclerView recyclerJ0;

  public final ConstraintLayout layoutK0b;

  public final ConstraintLayout layoutL0b;

  /**
   * Twenty-six TextView fields, textM0 through textL1, form the longest same-typed run, and their
   * constructor parameters must stay in exactly this sequence.
   */
  public final TextView textM0;

  public final TextView textN0;

  public final TextView textO0;

  public final TextView textP0;

  public final TextView textQ0;

  public final TextView textR0;

  public final TextView textS0;

  public final TextView textT0;

  public final TextView textU0;

  public final TextView textV0;

  public final TextView textW0;

  public final TextView textX0;

  public final TextView textY0;

  public final TextView textZ0;

  public final TextView textA1;

  public final TextView textB1;

  public final TextView textC1;

  public final TextView textD1;

  public final TextView textE1;

  public final TextView textF1;

  public final TextView textG1;

  public final TextView textH1;

  public final TextView textI1;

  public final TextView textJ1;

  public final TextView textK1;

  public final TextView textL1;

  /**
   * Eight LinearLayout fields, layoutM1 through layoutT1, close the list and are the last
   * constructor parameters.
   */
  public final LinearLayout layoutM1;

  public final LinearLayout layoutN1;

  public final LinearLayout layoutO1;

  public final LinearLayout layoutP1;

  public final LinearLayout layoutQ1;

  public final LinearLayout layoutR1;

  public final LinearLayout layoutS1;

  public final LinearLayout layoutT1;

  /**
   * Protected so subclass code can read the handler; it starts as null.
   */
  protected FruitDishDialog.ClickHandler mFruitDishData;

  /**
   * _localFieldCount goes straight to ViewDataBinding and sizes its table of observed fields.
   * Every other parameter is copied into the field of the same name.
   */
  protected FruitDishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageA, ImageView imageB, TextView textC, TextView textD, TextView textE,
      TextView textF, ImageView imageG, ImageView imageH, ImageView imageI, ImageView imageJ,
      ImageView imageK, ImageView imageL, ImageView imageM, ImageView imageN, ImageView imageX,
      ConstraintLayout layoutY, ConstraintLayout layoutZ, ConstraintLayout layoutH0,
      ConstraintLayout layoutI0, ConstraintLayout layoutJ0, ConstraintLayout layoutK0,
      ConstraintLayout layoutL0, ConstraintLayout layoutM0, ImageView imageN0, ImageView imageO0,
      ImageView imageP0, ImageView imageQ0, ImageView imageR0, ImageView imageS0, ImageView imageT0,
      ImageView imageU0, LinearLayout layoutV0, ImageView imageW0, LinearLayout layoutX0,
      LinearLayout layoutY0, LinearLayout layoutZ0, LinearLayout layoutA0, LinearLayout layoutB0,
      CusPAGImageView customImageC0, ImageView imageD0, RadioButton radioE0, RadioButton radioF0,
      RadioButton radioG0, RadioButton radioH0, ConstraintLayout layoutI0b, RecyclerView recyclerJ0,
      ConstraintLayout layoutK0b, ConstraintLayout layoutL0b, TextView textM0, TextView textN0,
      TextView textO0, TextView textP0, TextView textQ0, TextView textR0, TextView textS0,
      TextView textT0, TextView textU0, TextView textV0, TextView textW0, TextView textX0,
      TextView textY0, TextView textZ0, TextView textA1, TextView textB1, TextView textC1,
      TextView textD1, TextView textE1, TextView textF1, TextView textG1, TextView textH1,
      TextView textI1, TextView textJ1, TextView textK1, TextView textL1, LinearLayout layoutM1,
      LinearLayout layoutN1, LinearLayout layoutO1, LinearLayout layoutP1, LinearLayout layoutQ1,
      LinearLayout layoutR1, LinearLayout layoutS1, LinearLayout layoutT1) {
    super(_bindingComponent, _root, _localFieldCount);
    // Plain reference copies with no null checks, so a view missing from the layout leaves its
    // field null.
    this.imageA = imageA;
    this.imageB = imageB;
    this.textC = textC;
    this.textD = textD;
    this.textE = textE;
    this.textF = textF;
    this.imageG = imageG;
    this.imageH = imageH;
    this.imageI = imageI;
    this.imageJ = imageJ;
    this.imageK = imageK;
    this.imageL = imageL;
    this.imageM = imageM;
    this.imageN = imageN;
    this.imageX = imageX;
    this.layoutY = layoutY;
    this.layoutZ = layoutZ;
    this.layoutH0 = layoutH0;
    this.layoutI0 = layoutI0;
    this.layoutJ0 = layoutJ0;
    this.layoutK0 = layoutK0;
    this.layoutL0 = layoutL0;
    this.layoutM0 = layoutM0;
    this.imageN0 = imageN0;
    this.imageO0 = imageO0;
    this.imageP0 = imageP0;
    this.imageQ0 = imageQ0;
    this.imageR0 = imageR0;
    this.imageS0 = imageS0;
    this.imageT0 = imageT0;
    this.imageU0 = imageU0;
    this.layoutV0 = layoutV0;
    this.imageW0 = imageW0;
    this.layoutX0 = layoutX0;
    this.layoutY0 = layoutY0;
    this.layoutZ0 = layoutZ0;
    this.layoutA0 = layoutA0;
    this.layoutB0 = layoutB0;
    this.customImageC0 = customImageC0;
    this.imageD0 = imageD0;
    this.radioE0 = radioE0;
    this.radioF0 = radioF0;
    this.radioG0 = radioG0;
    this.radioH0 = radioH0;
    this.layoutI0b = layoutI0b;
    this.recyclerJ0 = recyclerJ0;
    this.layoutK0b = layoutK0b;
    this.layoutL0b = layoutL0b;
    this.textM0 = textM0;
    this.textN0 = textN0;
    this.textO0 = textO0;
    this.textP0 = textP0;
    this.textQ0 = textQ0;
    this.textR0 = textR0;
    this.textS0 = textS0;
    this.textT0 = textT0;
    this.textU0 = textU0;
    this.textV0 = textV0;
    this.textW0 = textW0;
    this.textX0 = textX0;
    this.textY0 = textY0;
    this.textZ0 = textZ0;
    this.textA1 = textA1;
    this.textB1 = textB1;
    this.textC1 = textC1;
    this.textD1 = textD1;
    this.textE1 = textE1;
    this.textF1 = textF1;
    this.textG1 = textG1;
    this.textH1 = textH1;
    this.textI1 = textI1;
    this.textJ1 = textJ1;
    this.textK1 = textK1;
    this.textL1 = textL1;
    this.layoutM1 = layoutM1;
    this.layoutN1 = layoutN1;
    this.layoutO1 = layoutO1;
    this.layoutP1 = layoutP1;
    this.layoutQ1 = layoutQ1;
    this.layoutR1 = layoutR1;
    this.layoutS1 = layoutS1;
    this.layoutT1 = layoutT1;
  }

  /**
   * Implemented by a subclass; it is the only abstract setter declared here.
   */
  public abstract void setFruitDishData(FruitDishDialog.ClickHandler fruitDishData);
}
