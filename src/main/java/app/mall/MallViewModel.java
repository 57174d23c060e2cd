package app.mall;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * What the purchase-success dialog shows, set from its arguments: the title, the duration line,
 * a pretty number's digits and level (numLevel -1 = none), or the bought dress (type 0 = worn over
 * the avatar headUrl, 1 = a single picture) by its picture, SVGA and PAG.
 */
public class MallViewModel extends ViewModel {

    public final MutableLiveData<String> title = new MutableLiveData<>();

    public final MutableLiveData<String> duration = new MutableLiveData<>();

    public final MutableLiveData<String> erbanNo = new MutableLiveData<>();

    public final MutableLiveData<Integer> numLevel = new MutableLiveData<>(-1);

    public final MutableLiveData<Integer> type = new MutableLiveData<>(0);

    public final MutableLiveData<String> picUrl = new MutableLiveData<>();

    public final MutableLiveData<String> svgaUrl = new MutableLiveData<>();

    public final MutableLiveData<String> pagUrl = new MutableLiveData<>();

    public final MutableLiveData<String> headUrl = new MutableLiveData<>();

    public final MutableLiveData<String> ruleLevel = new MutableLiveData<>();

    public final MutableLiveData<String> successMessage = new MutableLiveData<>();
}
