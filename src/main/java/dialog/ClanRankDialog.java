/*
 * Lists the clan ranking in a dialog. onViewCreated calls getClanRank with 0 on the io scheduler.
 * showRank then turns the answer, on the main thread, into lines such as "1. Name  Lv.5" in a
 * plain ArrayAdapter. A request error or an unsuccessful result shows a toast. The subscription is
 * kept and disposed in onDestroyView, so no result reaches a destroyed view.
 */
package dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.FragmentManager;

import com.linkedaudio.channel.R;
import com.renlabex.framework.http_image.result.ServiceResult;
import com.renlabex.framework.util.util.ToastUtil;
import com.galderia.su.base.fragment.BaseDialogFragment;
import com.galderia.su.ui.me.clan.ClanRank;
import com.galderia.su.ui.me.clan.RankClanData;

import java.util.ArrayList;
import java.util.List;

import api.ApiRepository;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The clans' ranking (union/rank), one line per clan: place, name and level.
 */
public class ClanRankDialog extends BaseDialogFragment {

    /**
     * The one pending rank request; it is disposed with the view.
     */
    private Disposable disposable;

    public static ClanRankDialog newInstance() {
        return new ClanRankDialog();
    }

    public void show(FragmentManager fragmentManager) {
        show(fragmentManager, "ClanRankDialog");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        View view = inflater.inflate(R.layout.dialog_clan_rank, container, false);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.tv_clan_rank_close).setOnClickListener(v -> dismiss());
        ListView listView = view.findViewById(R.id.lv_clan_rank);
        // Observing on the main thread is what lets showRank set the ListView's adapter.
        disposable = ApiRepository.getInstance().getClanRank(0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> showRank(listView, result),
                        e -> ToastUtil.show(getString(R.string.task_request_failed)));
    }

    private void showRank(ListView listView, ServiceResult<RankClanData> result) {
        List<String> lines = new ArrayList<>();
        // An unsuccessful or empty result still sets an adapter with no lines, so the list shows
        // empty. A null result sets the empty list without a toast.
        if (result != null && result.isSuccess() && result.getData() != null) {
            for (ClanRank rank : result.getData().getRankList()) {
                // A clan "Star" ranked 3 at level 7 reads "3. Star  Lv.7", with two spaces before
                // Lv.
                lines.add(rank.getRank() + ". " + rank.getUnionName() + "  Lv." + rank.getExpLevel());
            }
        } else if (result != null) {
            ToastUtil.show(result.getMessage());
        }
        listView.setAdapter(new ArrayAdapter<>(listView.getContext(), android.R.layout.simple_list_item_1, lines));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Still null when the view is destroyed before onViewCreated subscribed.
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
