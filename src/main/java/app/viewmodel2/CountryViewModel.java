/*
 * Holds data-binding state for country views: a list of one CountryInfo type, a list of another
 * package's CountryInfo, and a country code string.
 */
package app.viewmodel2;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

import com.galderia.su.model.CountryInfo;

import java.util.List;

public class CountryViewModel extends ViewModel {
    public final ObservableField<List<CountryInfo>> countries = new ObservableField<>();
    
    public final ObservableField<List<com.torsabex.home.CountryInfo>> countryList = new ObservableField<>();
    
    public final ObservableField<String> countryCode = new ObservableField<>();
}
