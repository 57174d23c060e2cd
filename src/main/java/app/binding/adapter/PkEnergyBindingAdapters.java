package app.binding.adapter;

import com.renlabex.live.ui.widget.PkEnergyView;

/**
 * Binding adapter of the PK energy bar: shows the energy with the two sides' score texts.
 */
public class PkEnergyBindingAdapters {

    public static void setEnergyProgress(PkEnergyView energyView, int energy, String leftText, String rightText) {
        energyView.setProgress(energy, leftText, rightText);
    }
}
