/*
 * Keeps references to the views of a home room list item: a root ConstraintLayout, five images and
 * three texts. It also has a protected mRoom slot for the HomeRoom that a subclass binds.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torsabex.home.HomeRoom;

public abstract class HomeRoomItemBinding extends androidx.databinding.ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final ImageView imageOne;
    public final ImageView imageTwo;
    public final ImageView imageThree;
    public final ImageView imageFour;
    public final ImageView imageFive;
    public final TextView textOne;
    public final TextView textTwo;
    public final TextView textThree;

    /**
     * Starts as null and is not used in this class.
     */
    protected HomeRoom mRoom;

    /**
     * ViewDataBinding records the component, the root and the count of observed local fields; each
     * view is then stored as passed, with no null checks.
     */
    protected HomeRoomItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , ImageView imageOne
        , ImageView imageTwo
        , ImageView imageThree
        , ImageView imageFour
        , ImageView imageFive
        , TextView textOne
        , TextView textTwo
        , TextView textThree
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.imageFive = imageFive;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
    }

}
