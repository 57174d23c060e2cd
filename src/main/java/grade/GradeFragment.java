/*
 * Builds one grade page from a data-bound layout. newInstance stores the charm flag in the
 * arguments, and onCreateView reads it back. It then fills the binding from the cached login user
 * and flushes the bindings before returning the root view.
 */
package grade;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.linkedaudio.channel.R;
import com.renlabex.framework.service.ServiceManager;
import com.torsabex.bean.UserLevelInfo;
import com.torsabex.user.IUserService;
import com.torsabex.user.bean.UserInfo;

import app.binding.UserLevelBinding;

/**
 * One page of the grade rules: the wealth (gold) grade, or the charm grade when charm is true,
 * with the signed-in user's avatar, name and level of that kind.
 */
public class GradeFragment extends Fragment {

    private static final String KEY_CHARM = "charm";

    public static GradeFragment newInstance(boolean charm) {
        GradeFragment fragment = new GradeFragment();
        Bundle args = new Bundle();
        args.putBoolean(KEY_CHARM, charm);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A missing arguments bundle reads as false, as when the fragment is created without
        // newInstance, so the page shows the wealth grade.
        boolean charm = getArguments() != null && getArguments().getBoolean(KEY_CHARM);
        UserLevelBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_grade_newrule, container, false);
        binding.setShowLevel(charm);
        UserInfo user = ServiceManager.getService(IUserService.class).getCacheLoginUserInfo();
        // With no cached login user, only the showLevel flag is bound; no avatar, name or level is
        // set.
        if (user != null) {
            // A new UserLevelInfo is made here only to carry the avatar into the layout.
            UserLevelInfo levelInfo = new UserLevelInfo();
            levelInfo.setAvatar(user.getAvatar());
            binding.setUserLevelInfo(levelInfo);
            binding.rankText.setText(user.getNick());
            if (charm) {
                binding.levelView.setCharmLevel(user.getCharmLevel());
            } else {
                binding.levelView.setExperLevel(user.getExperLevel());
            }
        }
        // Runs the pending binding expressions now, so the flag and avatar reach the views before
        // the root is returned instead of on a later frame.
        binding.executePendingBindings();
        return binding.getRoot();
    }
}
