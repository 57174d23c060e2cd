/*
 * Abstract base for a profile info binding. It holds final references to thirteen views of the
 * layout, its ConstraintLayout among them, each set once by the constructor. It declares no
 * variables or setters, so what is shown in these views is left to a subclass.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileInfoBinding extends ViewDataBinding {
    public final TextView titleView;
    public final ConstraintLayout rootLayout;
    public final TextView nameView;
    public final TextView ageView;
    public final TextView genderView;
    public final TextView followCountView;
    public final TextView fansCountView;
    public final TextView visitorCountView;
    public final TextView idView;
    public final TextView signatureView;
    public final TextView levelView;
    public final TextView locationView;
    public final TextView bioView;
    protected ProfileInfoBinding(Object bindingComponent, View view,
                                 int localFieldCount, TextView titleView, ConstraintLayout rootLayout, TextView nameView, TextView ageView, TextView genderView, TextView followCountView, TextView fansCountView, TextView visitorCountView, TextView idView, TextView signatureView, TextView levelView, TextView locationView, TextView bioView) {
        // The subclass passes the number of local fields it observes; the views are only stored
        // here, not tagged or changed.
        super(bindingComponent, view, localFieldCount);
        this.titleView = titleView;
        this.rootLayout = rootLayout;
        this.nameView = nameView;
        this.ageView = ageView;
        this.genderView = genderView;
        this.followCountView = followCountView;
        this.fansCountView = fansCountView;
        this.visitorCountView = visitorCountView;
        this.idView = idView;
        this.signatureView = signatureView;
        this.levelView = levelView;
        this.locationView = locationView;
        this.bioView = bioView;
    }
}
