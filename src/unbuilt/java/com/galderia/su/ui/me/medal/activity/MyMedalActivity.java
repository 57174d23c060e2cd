/*
 * Lets the user wear up to five medals, one per numbered slot, and save the choice. medalMap maps
 * slot keys "1" to "5" to a medal id, or to null when the slot is empty. onCreate seeds the map,
 * the loaded adornments fill it, MedalSelectEvent posts from the selection dialog change it, and
 * the save tap turns it into a string for the presenter. A slot tap records selectedPosition and
 * selectedView, which the event handler writes to. The screen is registered on EventBus from
 * onCreate to onDestroy.
 */
package com.galderia.su.ui.me.medal.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.linkedaudio.channel.R;
import com.netease.nim.uikit.glide.GlideApp;
import com.renlabex.framework.http_image.result.ServiceResult;
import com.galderia.su.base.activity.BaseMvpActivity;
import com.galderia.su.ui.me.medal.model.MyMedalBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.presenter.CreatePresenter;
import medaldialog.MedalSelectDialog;
import event.MedalSelectEvent;
import presenter.MyMedalPresenter;
import contract.MyMedalView;
import app.widget.DialogManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@CreatePresenter(MyMedalPresenter.class)
public class MyMedalActivity extends BaseMvpActivity<MyMedalView, MyMedalPresenter> implements MyMedalView {

    @BindView(R.id.ic_plus_1)
    ImageView ic_plus_1;
    @BindView(R.id.ic_plus_2)
    ImageView ic_plus_2;
    @BindView(R.id.ic_plus_3)
    ImageView ic_plus_3;
    @BindView(R.id.ic_plus_4)
    ImageView ic_plus_4;
    @BindView(R.id.ic_plus_5)
    ImageView ic_plus_5;
    @BindView(R.id.im_my_selete_medal_1)
    ImageView im_my_selete_medal_1;
    @BindView(R.id.im_my_selete_medal_2)
    ImageView im_my_selete_medal_2;
    @BindView(R.id.im_my_selete_medal_3)
    ImageView im_my_selete_medal_3;
    @BindView(R.id.im_my_selete_medal_4)
    ImageView im_my_selete_medal_4;
    @BindView(R.id.im_my_selete_medal_5)
    ImageView im_my_selete_medal_5;
    /**
     * A null value marks an empty slot; every non-null value is sent on save.
     */
    Map<String, Object> medalMap;
    /**
     * Set together with selectedPosition by a slot tap; while both are null, picks from the dialog
     * change nothing.
     */
    private ImageView selectedView;
    private String selectedPosition;
    private MedalSelectDialog medalDialog;
    private MyMedalBean myMedal;

    /**
     * Each adornment's adornSeq picks the slot: its medal id goes into medalMap and its image into
     * that slot's view. A seq outside 1 to 5 is still put in the map but shows no image.
     */
    private void showAdornedMedals(List<MyMedalBean.UserAdornMedalBean> medalBeans) {
        if (medalBeans.size() != 0) {
            for (int i = 0; i < medalBeans.size(); i++) {
                String adornSeq = String.valueOf(medalBeans.get(i).getAdornSeq());
                String medalId = String.valueOf(medalBeans.get(i).getMedalId());
                String imageUrl = medalBeans.get(i).getImageUrl();
                medalMap.put(adornSeq, medalId);
                loadMedalImage(adornSeq, imageUrl);
            }
        }
    }


    /**
     * Seeds all five slot keys as empty, so the save loop sees every slot. It runs before loading,
     * so loaded adornments overwrite these entries.
     */
    private void initMedalMap() {
        if (medalMap == null) {
            medalMap = new HashMap<>();
        }
        medalMap.put("1", null);
        medalMap.put("2", null);
        medalMap.put("3", null);
        medalMap.put("4", null);
        medalMap.put("5", null);
    }

    @Override
    public void onMyMedalLoaded(MyMedalBean medalBeans) {
        // A null response leaves every slot empty and myMedal null, so slot taps then open no
        // dialog.
        hideStatus();
        if (medalBeans != null) {
            myMedal = medalBeans;
            showAdornedMedals(medalBeans.getUserAdornMedal());
        }
    }

    @Override
    public void showError(String err) {
        hideStatus();
        Toast.makeText(this, err, Toast.LENGTH_SHORT).show();
    }

    /**
     * Loads the URL into the slot's medal view, with the default square as placeholder and on
     * error; an unknown seq does nothing.
     */
    public void loadMedalImage(String adornSeq, String imageUrl) {
        switch (adornSeq) {
            case "1":
                GlideApp.with(this)
                        .load(imageUrl)
                        .placeholder(R.drawable.icon_default_square)
                        .error(R.drawable.icon_default_square)
                        .into(im_my_selete_medal_1);
                break;
            case "2":
                GlideApp.with(this)
                        .load(imageUrl)
                        .placeholder(R.drawable.icon_default_square)
                        .error(R.drawable.icon_default_square)
                        .into(im_my_selete_medal_2);
                break;

            case "3":
                GlideApp.with(this)
                        .load(imageUrl)
                        .placeholder(R.drawable.icon_default_square)
                        .error(R.drawable.icon_default_square)
                        .into(im_my_selete_medal_3);
                break;

            case "4":
                GlideApp.with(this)
                        .load(imageUrl)
                        .placeholder(R.drawable.icon_default_square)
                        .error(R.drawable.icon_default_square)
                        .into(im_my_selete_medal_4);
                break;

            case "5":
                GlideApp.with(this)
                        .load(imageUrl)
                        .placeholder(R.drawable.icon_default_square)
                        .error(R.drawable.icon_default_square)
                        .into(im_my_selete_medal_5);
                break;
        }
    }

    /**
     * Passing resource 0 clears the slot's image; the lint suppression covers that literal.
     */
    @SuppressLint("ResourceType")
    public void clearMedalImage(String adornSeq) {
        switch (adornSeq) {
            case "1":

                im_my_selete_medal_1.setImageResource(0);

                break;
            case "2":

                im_my_selete_medal_2.setImageResource(0);


                break;
            case "3":


                im_my_selete_medal_3.setImageResource(0);


                break;
            case "4":


                im_my_selete_medal_4.setImageResource(0);


                break;
            case "5":

                im_my_selete_medal_5.setImageResource(0);

                break;
        }
    }

    @Override
    public void onSaveResult(ServiceResult serviceResult) {
        hideStatus();
        // The server message is shown either way; only success closes the screen.
        Toast.makeText(this, serviceResult.getMessage(), Toast.LENGTH_SHORT).show();
        if (serviceResult.isSuccess()) {
            finish();
        }
    }

    /**
     * Clears the background of all five plus icons, then marks only the tapped one, so exactly one
     * slot looks selected.
     */
    @SuppressLint("ResourceType")
    public void highlightPlusButton(ImageView selectedIcon) {
        ic_plus_1.setBackgroundResource(0);
        ic_plus_2.setBackgroundResource(0);
        ic_plus_3.setBackgroundResource(0);
        ic_plus_4.setBackgroundResource(0);
        ic_plus_5.setBackgroundResource(0);

        selectedIcon.setBackgroundResource(R.drawable.ic_plus_bg);
    }

    @Override
    public void showSaveError(String err) {
        hideStatus();
        Toast.makeText(this, err, Toast.LENGTH_SHORT).show();
    }

    /**
     * Does nothing until medals are loaded. A single dialog instance is reused; if it is still
     * attached it is removed first, so show is not called on an added fragment.
     */
    public void showMedalDialog() {
        if (myMedal == null) return;
        if (medalDialog == null) {
            medalDialog = new MedalSelectDialog(myMedal);
        }
        if (medalDialog != null && medalDialog.isAdded()) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .remove(medalDialog)
                    .commitAllowingStateLoss();
        }
        medalDialog.show(getSupportFragmentManager(), medalDialog.getClass().getName());
    }

    /**
     * Handles a pick from the dialog on the main thread. With an image URL, the current slot shows
     * the medal and takes its id. Then any other slot holding the same id raises a confirm dialog:
     * cancel empties the current slot, OK empties the other one. A null URL empties the current
     * slot.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("ResourceType")
    public void medalSelete(MedalSelectEvent event) {

        if (event.getImageUrl() != null && selectedView != null) {
            GlideApp.with(this)
                    .load(event.getImageUrl())
                    .placeholder(R.drawable.icon_default_square)
                    .error(R.drawable.icon_default_square)
                    .into(selectedView);

            // The map is updated before the scan, so the scan must skip the current slot by key.
            medalMap.put(selectedPosition, event.getMedalId());

            // For example, slot 2 holds medal 7 and the user picks 7 for slot 4: the scan finds
            // key 2. OK then clears slot 2, while cancel clears slot 4.
            for (Map.Entry entry : medalMap.entrySet()) {
                Log.e("value=====>>", "key = " + entry.getKey() + ", value = " + entry.getValue());
                if (entry.getValue() != null && entry.getValue().equals(event.getMedalId()) && !entry.getKey().equals(selectedPosition)) {

                    getDialogManager().showConfirmDialog(getString(R.string.replace_medal), true, 4, new DialogManager.ConfirmDialogListener() {
                        @Override
                        public void onCancel() {
                            clearMedalImage(selectedPosition);
                            medalMap.put(selectedPosition, null);
                        }

                        @Override
                        public void onOk() {
                            clearMedalImage((String) entry.getKey());
                            medalMap.put((String) entry.getKey(), null);
                        }
                    });
                }
            }
        } else if (event.getImageUrl() == null && selectedView != null) {
            Log.e("getMessage=====>>", "null");
            selectedView.setImageResource(0);
            medalMap.put(selectedPosition, null);
        }
    }

    /**
     * A slot tap highlights its plus icon, opens the dialog and records which slot and view the
     * next pick fills.
     */
    @OnClick({R.id.fr_1, R.id.fr_2, R.id.fr_3, R.id.fr_4, R.id.fr_5, R.id.iv_back, R.id.tv_save})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fr_1:
                highlightPlusButton(ic_plus_1);
                showMedalDialog();
                selectedPosition = "1";
                selectedView = im_my_selete_medal_1;
                break;
            case R.id.fr_2:
                highlightPlusButton(ic_plus_2);
                showMedalDialog();
                selectedPosition = "2";
                selectedView = im_my_selete_medal_2;
                break;
            case R.id.fr_3:
                highlightPlusButton(ic_plus_3);
                showMedalDialog();
                selectedPosition = "3";
                selectedView = im_my_selete_medal_3;
                break;
            case R.id.fr_4:
                highlightPlusButton(ic_plus_4);
                showMedalDialog();
                selectedPosition = "4";
                selectedView = im_my_selete_medal_4;
                break;
            case R.id.fr_5:
                highlightPlusButton(ic_plus_5);
                showMedalDialog();
                selectedPosition = "5";
                selectedView = im_my_selete_medal_5;
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                // Builds comma-separated seq_medalId pairs from the filled slots. Each pair is
                // prefixed with a comma and the leading comma is cut afterwards, so slots 1→12 and
                // 3→5 give ",1_12,3_5", then "1_12,3_5". Pair order follows HashMap iteration, and
                // with no filled slot null is sent.
                String medalIds = "";

                for (Map.Entry entry : medalMap.entrySet()) {
                    Log.e("value=====>>", "key = " + entry.getKey() + ", value = " + entry.getValue());
                    if (entry.getValue() != null) {
                        medalIds = medalIds + "," + entry.getKey() + "_" + entry.getValue();
                    }
                }
                if (!medalIds.equals("")) {
                    medalIds = medalIds.substring(1);
                    Log.e("medalIds=====>>", medalIds);
                } else {
                    medalIds = null;
                }
                showLoading();
                getPresenter().saveMedals(medalIds);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_medal);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so dialog picks reach this screen only
        // while it exists.
        EventBus.getDefault().register(this);
        initMedalMap();
        showLoading();
        getPresenter().loadMyMedal();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean blackStatusBar() {
        return false;
    }
}
