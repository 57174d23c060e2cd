/*
 * Shows one clan's details in a dialog fragment. newInstance stores the ClanData as a Serializable
 * argument. onViewCreated reads it back and fills in the name, "ID:" with the clan number, the
 * members as current over total, the remark and the contact. Because the data lives in the
 * arguments, a re-created dialog fills itself from them again.
 */
package dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.linkedaudio.channel.R;
import com.galderia.su.base.fragment.BaseDialogFragment;
import com.galderia.su.ui.me.clan.ClanData;

/**
 * The details of one clan (name, ID, members, notice and contact), opened from the clan page.
 */
public class ClanDetailDialog extends BaseDialogFragment {

    private static final String KEY_CLAN = "clan";

    public static ClanDetailDialog newInstance(ClanData clan) {
        ClanDetailDialog dialog = new ClanDetailDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_CLAN, clan);
        dialog.setArguments(bundle);
        return dialog;
    }

    public void show(FragmentManager fragmentManager) {
        show(fragmentManager, "ClanDetailDialog");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        View view = inflater.inflate(R.layout.dialog_clan_detail, container, false);
        // The window background is cleared to transparent, so only the inflated layout's own
        // background shows.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Missing arguments or a missing "clan" entry both give null here.
        ClanData clan = getArguments() == null ? null : (ClanData) getArguments().getSerializable(KEY_CLAN);
        // The close button is bound before the null check, so a dialog with no clan still shows an
        // empty layout that can be closed.
        view.findViewById(R.id.tv_clan_detail_close).setOnClickListener(v -> dismiss());
        if (clan == null) {
            return;
        }
        ((TextView) view.findViewById(R.id.tv_clan_detail_name)).setText(clan.getUnionName());
        ((TextView) view.findViewById(R.id.tv_clan_detail_id)).setText("ID:" + clan.getUnionErbanNo());
        ((TextView) view.findViewById(R.id.tv_clan_detail_members)).setText(clan.getUnionNum() + "/" + clan.getTotalNum());
        ((TextView) view.findViewById(R.id.tv_clan_detail_remark)).setText(clan.getRemark());
        ((TextView) view.findViewById(R.id.tv_clan_detail_contact)).setText(clan.getConcatDetail());
    }
}
