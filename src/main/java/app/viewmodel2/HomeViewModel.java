/*
 * Holds home-screen state for observers: the room list as LiveData, the chosen country and its
 * name as observable fields, and boolean LiveData flags for loading, error, empty, refreshing,
 * loading more, content visibility, and list cleared or reset. Apart from the constructor, nothing
 * here writes these values.
 */
package app.viewmodel2;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.member.FindPageRequest;
import com.torsabex.home.HomeRoom;
import com.galderia.su.model.CountryInfo;

import java.util.List;

public class HomeViewModel extends ViewModel {
    // 列表数据 
    public final MutableLiveData<List<HomeRoom>> rooms = new MutableLiveData<>();
    
    public final FindPageRequest disposables = new FindPageRequest();
    
    // state management
    public final ObservableField<CountryInfo> country = new ObservableField<>();
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isError = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isEmpty = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isRefreshing = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isLoadingMore = new MutableLiveData<>();
    public final MutableLiveData<Boolean> showContent = new MutableLiveData<>();
    // set when the list is emptied on hiding, and when a first page replaces it
    public final MutableLiveData<Boolean> listCleared = new MutableLiveData<>();
    public final MutableLiveData<Boolean> listReset = new MutableLiveData<>();
    
    // additional fields
    public final ObservableField<String> countryName = new ObservableField<>();
    
    /**
     * Only showContent gets a starting value. Every other MutableLiveData here reads null until
     * something sets it, so observers must treat null as false.
     */
    public HomeViewModel() {
        // default values
        showContent.setValue(true);
    }
}
