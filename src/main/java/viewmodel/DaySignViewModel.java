package viewmodel;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torsabex.galvovan.GalvoVanBean;

import app.member.DaySignRequest;

/**
 * State of the daily sign-in dialog: where it was opened from, the sign-in requests, the days
 * signed, the week's rewards and whether that list is shown.
 */
public class DaySignViewModel extends ViewModel {

    public final MutableLiveData<String> from = new MutableLiveData<>();

    public final DaySignRequest repository = new DaySignRequest();

    public final MutableLiveData<Boolean> showMissions = new MutableLiveData<>();

    public final ObservableField<String> signNum = new ObservableField<>();

    public final ObservableArrayList<GalvoVanBean> missions = new ObservableArrayList<>();
}
