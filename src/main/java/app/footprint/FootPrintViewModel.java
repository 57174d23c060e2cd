/*
 * Holds LiveData state for a footprint list screen: the list plus loading, refresh, empty, error
 * and initial-load flags, with a FootprintRequest kept for fetching.
 */
package app.footprint;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.member.FootprintRequest;

import com.renlabex.live.data.bean.FootPrintBean;

import java.util.List;

public class FootPrintViewModel extends ViewModel {
    FootprintRequest repository = new FootprintRequest();
    public final MutableLiveData<List<FootPrintBean>> footPrints =new MutableLiveData<>();
    public final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    public final MutableLiveData<Boolean> refreshState = new MutableLiveData<>();
    public final MutableLiveData<Boolean> emptyState = new MutableLiveData<>();
    public final MutableLiveData<Boolean> errorState = new MutableLiveData<>();
    public final MutableLiveData<Boolean> initialLoad = new MutableLiveData<>();
    {
        // Runs during construction, and LiveData.setValue may only be called on the main thread,
        // so this ViewModel has to be created there; only initialLoad starts with a value.
        initialLoad.setValue(true);
    }

}
