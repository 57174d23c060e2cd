package app.viewmodel2;

import androidx.databinding.ObservableField;
import androidx.lifecycle.f0;
import androidx.lifecycle.ViewModel;

import app.member.FindPageRequest;
import com.torsabex.home.HomeRoom;
import com.galderia.su.model.CountryInfo;

import java.util.List;

/**
 * Holds the home room list plus loading, error, empty, refresh and load-more flags for binding.
 */
public class HomeViewModel extends ViewModel {
    // 列表数据 
    public final f0<List<HomeRoom>> rooms = new f0<>();
    
    public final FindPageRequest disposables = new FindPageRequest();
    
    // state management
    public final ObservableField<CountryInfo> country = new ObservableField<>();
    public final f0<Boolean> isLoading = new f0<>();
    public final f0<Boolean> isError = new f0<>();
    public final f0<Boolean> isEmpty = new f0<>();
    public final f0<Boolean> isRefreshing = new f0<>();
    public final f0<Boolean> isLoadingMore = new f0<>();
    public final f0<Boolean> showContent = new f0<>();
    
    // additional fields
    public final ObservableField<String> countryName = new ObservableField<>();
    
    /**
     * Only showContent gets a starting value here; every other flag is left as constructed.
     */
    public HomeViewModel() {
        // default values
        showContent.n(true);
    }
}
