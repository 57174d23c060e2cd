package app.mall.viewmodel;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.android.material.tabs.TabLayout;
import com.renlabex.live.data.bean.mall.ErbanNoClassifyBean;
import com.renlabex.live.data.bean.mall.ErbanNoLevelBean;
import com.renlabex.live.data.bean.mall.ErbanNoLibraryBean;

import java.util.List;

import app.member.GiftRequest;

/**
 * What the pretty-number page (fragment_mall_number) shows: the numbers on sale, their classes and
 * levels as tabs with their tab listeners, the page title, and which of the loading, empty, error
 * and no-more states it is in.
 */
public class CategoryViewModel extends ViewModel {

    /** The page's requests: the numbers on sale, and buying one. */
    public final GiftRequest apiService = new GiftRequest();

    public final MutableLiveData<List<ErbanNoLibraryBean>> libraryList = new MutableLiveData<>();

    public final MutableLiveData<List<ErbanNoClassifyBean>> classifyList = new MutableLiveData<>();

    public final MutableLiveData<List<ErbanNoLevelBean>> levelList = new MutableLiveData<>();

    public final ObservableField<TabLayout.OnTabSelectedListener> firstTab = new ObservableField<>();

    public final ObservableField<TabLayout.OnTabSelectedListener> selectedTab = new ObservableField<>();

    public final MutableLiveData<String> title = new MutableLiveData<>();

    public final MutableLiveData<Boolean> showTabs = new MutableLiveData<>(false);

    public final MutableLiveData<Boolean> noItemAnimation = new MutableLiveData<>(false);

    public final MutableLiveData<Boolean> errorState = new MutableLiveData<>(false);

    public final MutableLiveData<Boolean> noDataState = new MutableLiveData<>(false);

    public final MutableLiveData<Boolean> emptyState = new MutableLiveData<>(false);

    public final MutableLiveData<Boolean> hasMore = new MutableLiveData<>(false);

    // The same values under the names the page's fragment uses.
    public final MutableLiveData<List<ErbanNoLibraryBean>> libraries = libraryList;

    public final MutableLiveData<List<ErbanNoClassifyBean>> classifies = classifyList;

    public final MutableLiveData<List<ErbanNoLevelBean>> levels = levelList;

    public final ObservableField<TabLayout.OnTabSelectedListener> classifyTabListener = firstTab;

    public final ObservableField<TabLayout.OnTabSelectedListener> levelTabListener = selectedTab;

    /** A number is picked, so its price and the buy and give buttons show. */
    public final MutableLiveData<Boolean> hasSelection = new MutableLiveData<>(false);

    public final MutableLiveData<String> priceText = new MutableLiveData<>();

    public final MutableLiveData<Boolean> refreshEnd = new MutableLiveData<>(false);

    public final MutableLiveData<Boolean> loadMoreEnd = new MutableLiveData<>(false);

    public final MutableLiveData<Boolean> noMoreData = new MutableLiveData<>(false);
}
