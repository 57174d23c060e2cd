/*
 * Holds state for a user membership screen, together with a MemberRequest created with each view
 * model instance. No field is seeded, so every LiveData starts with no value and rights starts
 * empty until callers fill them.
 */
package app.viewmodel3;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.member.MemberRequest;

import com.renlabex.live.data.bean.member.MemberRightBean;
import com.renlabex.live.data.bean.member.UserMemberBean;

public class UserMemberViewModel extends ViewModel {

    /**
     * Public and created per instance, so callers reach requests through the view model, and it
     * lives as long as the view model does.
     */
    public MemberRequest repository = new MemberRequest();

    public MutableLiveData<String> titleText = new MutableLiveData<>();

    public MutableLiveData<String> subtitleText = new MutableLiveData<>();

    public MutableLiveData<UserMemberBean> userMember = new MutableLiveData<>();

    public ObservableList<MemberRightBean> rights = new ObservableArrayList<>();

    public MutableLiveData<String> nameText = new MutableLiveData<>();

    public MutableLiveData<String> levelText = new MutableLiveData<>();

    public MutableLiveData<String> expireText = new MutableLiveData<>();
}
