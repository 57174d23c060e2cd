/*
 * Holds observable state for a member-rights screen: LiveData texts, an integer level and count,
 * and an observable list of rights. The constructor seeds level and count with 0, so observers of
 * those two always see a number. The string LiveData start with no value until set.
 */
package app.viewmodel3;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.renlabex.live.data.bean.member.MemberRightBean;

public class MemberRightsViewModel extends ViewModel {

    public MutableLiveData<String> titleText = new MutableLiveData<>();

    public MutableLiveData<String> subtitleText = new MutableLiveData<>();

    public MutableLiveData<String> priceText = new MutableLiveData<>();

    public MutableLiveData<Integer> levelValue = new MutableLiveData<>();

    public MutableLiveData<String> expireText = new MutableLiveData<>();

    public MutableLiveData<String> nameText = new MutableLiveData<>();

    /**
     * An ObservableArrayList notifies bound observers on each change; it starts empty.
     */
    public ObservableList<MemberRightBean> rights = new ObservableArrayList<>();

    public MutableLiveData<Integer> countValue = new MutableLiveData<>();

    public MutableLiveData<String> tipText = new MutableLiveData<>();

    public MutableLiveData<String> buttonText = new MutableLiveData<>();

    public MemberRightsViewModel() {
        levelValue.setValue(0);
        countValue.setValue(0);
    }

}
