package friend;

import com.galderia.su.ui.message.model.UserModel;

import java.util.List;

/**
 * The screen of a friends list: gets the friends' profiles from {@link FriendListPresenter}.
 */
public interface FriendListView {

    void getUserInfoList(List<UserModel> userList);

    /** The profiles could not be fetched: a screen shows it as its message. */
    default void showError(String errorMsg) {
        showMessage(errorMsg);
    }

    default void showMessage(String message) {
    }
}
