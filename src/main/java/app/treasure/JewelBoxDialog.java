/*
 * Bottom-sheet dialog that shows a tiered treasure box. On start it requests data for box level 0,
 * and the response names the box to show; each of the five level tabs then requests data for its
 * own level. Each response shows the box either as unlocked, with a contributor list, or as
 * locked, with an energy progress bar, the user's own contribution and a grid of rewards. The
 * fields selectedLevel and lastBoxLevel carry the chosen level between clicks and responses. Views
 * are bound in onCreate, and onStart then starts the first load.
 */
package app.treasure;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.linkedaudio.channel.R;
import com.netease.nim.uikit.glide.GlideApp;
import com.renlabex.framework.http_image.result.ServiceResult;
import com.renlabex.framework.util.LogUtil;
import com.galderia.su.room.jewelbox.adapter.DevoteUsersAdapter;
import com.galderia.su.room.jewelbox.adapter.TreasureRewardAdapter;
import com.galderia.su.room.jewelbox.model.TreasureRewardModel;
import com.galderia.su.utils.ResourceImageUtil;
import com.galderia.su.utils.SpacingItemDecoration;

import io.reactivex.disposables.Disposable;
import api.ApiRepository;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class JewelBoxDialog extends Dialog implements View.OnClickListener {
    private final String tag = "JewelBoxDialog";
    private OnGiftClickListener listener;
    private Context context;
    private LinearLayout emptyLayout, howLayout, boxLayout, giftButton, rewardDtosLayout, devoteUsersLayout;
    private TextView level1Text, level2Text, level3Text, level4Text, level5Text,userEnergyText,labelText;
    private ImageView backGoldenImage, backImage, howImage, jewelBoxImage,rewardRateImage;
    private LinearLayout treasureRewardLayout;
    private ProgressBar loadingProgress;
    /**
     * selectedLevel is set by a tab click, or from the response during the initial level-0 load,
     * and showTreasureRewards reads it to decide whether the label is shown; lastBoxLevel records
     * the last box level reported by the most recent successful response.
     */
    private int selectedLevel, lastBoxLevel;
    private ProgressBar progressBar;
    private RelativeLayout headLayout;
    private RecyclerView rewardRecycler,devoteRecycler;
    /**
     * Each show call replaces these references with the lists taken from the response model.
     */
    private List<TreasureRewardModel.RewardDtosBean> rewardDtos = new ArrayList<>();
    private List<TreasureRewardModel.DevoteUsersBean> devoteUsers = new ArrayList<>();
    private TreasureRewardAdapter rewardAdapter;
    private DevoteUsersAdapter devoteAdapter;


    public JewelBoxDialog(@NonNull Context context) {
        // The theme style sets the sheet's look; the window size, gravity and animation are
        // applied later in onCreate.
        super(context, R.style.GiftBottomSheetDialog);
        this.context = context;
    }

    /**
     * Fetches reward data for one box level on an IO thread and handles the result on the main
     * thread, so the observer can update views directly. The spinner is shown and both the content
     * and empty panels are hidden until the response arrives. Level 0 asks for the default box;
     * levels 1 to 5 come from the tabs.
     */
    private void loadReward(int boxLevel) {
        loadingProgress.setVisibility(View.VISIBLE);
        treasureRewardLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
        ApiRepository.getInstance().getTreasureReward(boxLevel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ServiceResult<TreasureRewardModel>>() {

                    @Override
                    public void onSuccess(ServiceResult<TreasureRewardModel> result) {
                        loadingProgress.setVisibility(View.GONE);
                        // Called with a type token for the full generic result type before
                        // isSuccess and getData are checked below.
                        result.decryptEnvelope(new TypeToken<ServiceResult<TreasureRewardModel>>() {
                        }.getType());
                        if (result.isSuccess() && result.getData() != null) {
                            TreasureRewardModel data = result.getData();
                            lastBoxLevel = data.getLastBoxLevel();
                            // For the initial load the box comes from the response. selectedLevel
                            // takes the reported last level so that the label rule in
                            // showTreasureRewards applies to it, and showLastBox also highlights
                            // the matching tab.
                            if (boxLevel == 0) {
                                selectedLevel = data.getLastBoxLevel();
                                showLastBox(data);
                            } else {
                                // For a tab-chosen level the drawable name is built from the
                                // requested level. For example, level 3 unlocked gives
                                // ic_jewel_box_level_open3 and level 3 locked gives
                                // ic_jewel_box_level3. getIdentifier resolves the name at run time
                                // and returns 0 when no such drawable exists.
                                if (data.isUnlockFlag()) {
                                    int drawableId = getContext().getResources().getIdentifier("ic_jewel_box_level_open" + boxLevel, "drawable", getContext().getPackageName());
                                    jewelBoxImage.setImageResource(drawableId);
                                    showDevoteUsers(data);
                                } else {
                                    int drawableId = getContext().getResources().getIdentifier("ic_jewel_box_level" + boxLevel, "drawable", getContext().getPackageName());
                                    jewelBoxImage.setImageResource(drawableId);
                                    showTreasureRewards(data);
                                }
                            }
                        } else {
                            // A failed result or missing data shows the empty panel instead of
                            // content.
                            treasureRewardLayout.setVisibility(View.GONE);
                            emptyLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or conversion errors end the same way as an unsuccessful result,
                        // and also show a short toast with the exception message.
                        loadingProgress.setVisibility(View.GONE);
                        treasureRewardLayout.setVisibility(View.GONE);
                        emptyLayout.setVisibility(View.VISIBLE);
                        Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    /**
     * Binds every view from the inflated layout and routes the help, back, gift and five level
     * taps to onClick. It also sets up both lists. It needs setContentView to have run first,
     * which onCreate ensures.
     */
    private void initViews() {
        rewardDtosLayout = findViewById(R.id.ll_reward_dtos);
        devoteUsersLayout = findViewById(R.id.ll_devote_users);
        howLayout = findViewById(R.id.ll_how_content);
        boxLayout = findViewById(R.id.ll_box_content);
        giftButton = findViewById(R.id.btn_gift);
        backGoldenImage = findViewById(R.id.iv_back_golden);
        headLayout = findViewById(R.id.rl_head);
        howImage = findViewById(R.id.iv_how);
        backImage = findViewById(R.id.iv_back);
        jewelBoxImage = findViewById(R.id.iv_jewel_box);
        loadingProgress = findViewById(R.id.loading_progress);
        treasureRewardLayout = findViewById(R.id.ll_treasure_reward);
        emptyLayout = findViewById(R.id.ll_empty);
        rewardRecycler = findViewById(R.id.recyclerView);
        devoteRecycler = findViewById(R.id.devote_recyclerView);
        rewardRateImage = findViewById(R.id.iv_gift_reward_rate);
        userEnergyText = findViewById(R.id.user_energy);
        progressBar = findViewById(R.id.progress_bar);
        labelText = findViewById(R.id.tv_label);
        level1Text = findViewById(R.id.tv_level1);
        level2Text = findViewById(R.id.tv_level2);
        level3Text = findViewById(R.id.tv_level3);
        level4Text = findViewById(R.id.tv_level4);
        level5Text = findViewById(R.id.tv_level5);
        howImage.setOnClickListener(this);
        backImage.setOnClickListener(this);
        giftButton.setOnClickListener(this);
        level1Text.setOnClickListener(this);
        level2Text.setOnClickListener(this);
        level3Text.setOnClickListener(this);
        level4Text.setOnClickListener(this);
        level5Text.setOnClickListener(this);
        // The back image is looked up by name among the mipmap resources rather than through a
        // generated id.
        ResourceImageUtil.setImageByName(getContext(), "ic_back_golden","mipmap",backGoldenImage);

        HashMap<String, Integer> map = new HashMap<>();
        // Reward grid: three columns, with a top spacing value of 12 passed to the decoration
        // under the key top_decoration.
        map.put("top_decoration", 12);
        rewardRecycler.addItemDecoration(new SpacingItemDecoration(map));
        rewardRecycler.setLayoutManager(new GridLayoutManager(context, 3));
        rewardAdapter = new TreasureRewardAdapter();
        rewardRecycler.setAdapter(rewardAdapter);


        HashMap<String, Integer> mapDevote = new HashMap<>();
        // Contributor list: a single-column grid, which acts as a plain vertical list, with a
        // larger top spacing of 30.
        mapDevote.put("top_decoration", 30);
        devoteRecycler.addItemDecoration(new SpacingItemDecoration(mapDevote));
        devoteRecycler.setLayoutManager(new GridLayoutManager(context, 1));
        devoteAdapter = new DevoteUsersAdapter();
        devoteRecycler.setAdapter(devoteAdapter);


    }

    //设置监听
    public void setListener(OnGiftClickListener listener) {
        // Must be set before the gift button is tapped, because onClick calls it directly.
        this.listener = listener;
    }


    //显示最后一个宝箱
    public void showLastBox(TreasureRewardModel model) {
        // Makes the same locked or unlocked choice as loadReward, but both the image and the
        // highlighted tab come from the model's last box level. For example, last level 4 while
        // locked loads ic_jewel_box_level4 and highlights tab 4.
        if (model.isUnlockFlag()) {
            int drawableId = getContext().getResources().getIdentifier("ic_jewel_box_level_open" + model.getLastBoxLevel(), "drawable", getContext().getPackageName());
            jewelBoxImage.setImageResource(drawableId);
            showDevoteUsers(model);
        } else {
            int drawableId = getContext().getResources().getIdentifier("ic_jewel_box_level" + model.getLastBoxLevel(), "drawable", getContext().getPackageName());
            jewelBoxImage.setImageResource(drawableId);
            showTreasureRewards(model);
        }
        // All five tabs are reset first, so only the matching one ends up highlighted. A level
        // outside 1 to 5 leaves no tab highlighted.
        level1Text.setBackgroundResource(R.drawable.ic_jewel_box_level_bottom_no_selete);
        level2Text.setBackgroundResource(R.drawable.ic_jewel_box_level_bottom_no_selete);
        level3Text.setBackgroundResource(R.drawable.ic_jewel_box_level_bottom_no_selete);
        level4Text.setBackgroundResource(R.drawable.ic_jewel_box_level_bottom_no_selete);
        level5Text.setBackgroundResource(R.drawable.ic_jewel_box_level_bottom_no_selete);

        switch (model.getLastBoxLevel()) {
            case 1:
                level1Text.setBackgroundResource(R.drawable.ic_jewel_box_bottom_selete);
                break;
            case 2:
                level2Text.setBackgroundResource(R.drawable.ic_jewel_box_bottom_selete);
                break;
            case 3:
                level3Text.setBackgroundResource(R.drawable.ic_jewel_box_bottom_selete);
                break;
            case 4:
                level4Text.setBackgroundResource(R.drawable.ic_jewel_box_bottom_selete);
                break;
            case 5:
                level5Text.setBackgroundResource(R.drawable.ic_jewel_box_bottom_selete);
                break;
        }
    }


    //选中打开的宝箱level
    public void selectLevel(TextView textView, int level) {

        // Resets every tab, marks the tapped one, then loads that level. The caller sets
        // selectedLevel before calling, so showTreasureRewards sees the new value when the
        // response arrives.
        level1Text.setBackgroundResource(R.drawable.ic_jewel_box_level_bottom_no_selete);
        level2Text.setBackgroundResource(R.drawable.ic_jewel_box_level_bottom_no_selete);
        level3Text.setBackgroundResource(R.drawable.ic_jewel_box_level_bottom_no_selete);
        level4Text.setBackgroundResource(R.drawable.ic_jewel_box_level_bottom_no_selete);
        level5Text.setBackgroundResource(R.drawable.ic_jewel_box_level_bottom_no_selete);

        textView.setBackgroundResource(R.drawable.ic_jewel_box_bottom_selete);
        loadReward(level);
    }

    //显示捐赠榜
    public void showDevoteUsers(TreasureRewardModel model) {
        // Unlocked view: hides the rewards section and shows the contributor list.
        rewardDtosLayout.setVisibility(View.GONE);
        devoteUsersLayout.setVisibility(View.VISIBLE);
        List<TreasureRewardModel.DevoteUsersBean> devoteUsersList = model.getDevoteUsers();
        devoteUsers.clear();
        this.devoteUsers = devoteUsersList;
        if (devoteUsers.size() > 4){
            devoteUsers = new ArrayList<>(devoteUsers.subList(0, 3));
        }
        devoteAdapter.setNewData(devoteUsers);
    }

    //显示宝箱奖励
    public void showTreasureRewards(TreasureRewardModel model) {
        // Locked view: shows the rewards section and the content panel, and hides the contributors
        // and the empty panel.
        rewardDtosLayout.setVisibility(View.VISIBLE);
        devoteUsersLayout.setVisibility(View.GONE);
        treasureRewardLayout.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
        // The bar spans 0 to the box's total energy and fills to the energy gathered so far. For
        // example, a total of 1000 with box energy 250 fills a quarter of the bar.
        progressBar.setProgress(0);
        progressBar.setMax(model.getTotalEnergy());
        progressBar.setProgress(model.getBoxEnergy());
        LogUtil.debug(tag, "progress=" + progressBar.getProgress() + ",boxEnergy=" + model.getBoxEnergy());
        // The label appears only for levels 3 to 5, using the level last chosen by a tab or by the
        // initial load.
        if (selectedLevel > 2) {
            labelText.setVisibility(View.VISIBLE);
        } else {
            labelText.setVisibility(View.GONE);
        }

        List<TreasureRewardModel.RewardDtosBean> rewardDtosArray = model.getRewardDtos();
        // The user's own contribution line is hidden when it is zero. Otherwise it shows the
        // localized prefix followed by the number.
        if (model.getUserEnergy() != 0){
            userEnergyText.setVisibility(View.VISIBLE);
            userEnergyText.setText(context.getResources().getString(R.string.my_contribution)+model.getUserEnergy());
        }else {
            userEnergyText.setVisibility(View.GONE);
        }
        // The first reward entry is not a grid item. Its picture goes into the rate image, with a
        // square placeholder while loading or on error.
        GlideApp.with(context).load(rewardDtosArray.get(0).getPicUrl())
                .placeholder(R.drawable.ic_place_holder_square)
                .error(R.drawable.ic_place_holder_square).into(rewardRateImage);

        rewardDtos.clear();
        this.rewardDtos = rewardDtosArray;
        // Drops the entry already shown above, so with four rewards the grid receives the
        // remaining three.
        rewardDtos.remove(0);
        rewardAdapter.setNewData(rewardDtos);
    }


    /**
     * Help and back swap the help panel with the box panel and the header. Each level tab stores
     * its level and then reloads. The gift button closes the dialog before notifying the listener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_how: //点击how 显示详情
                howLayout.setVisibility(View.VISIBLE);
                boxLayout.setVisibility(View.GONE);
                headLayout.setVisibility(View.GONE);

                break;
            case R.id.iv_back://点击返回
                howLayout.setVisibility(View.GONE);
                boxLayout.setVisibility(View.VISIBLE);
                headLayout.setVisibility(View.VISIBLE);

                break;
            case R.id.tv_level1:
                selectedLevel = 1;
                selectLevel(level1Text, 1);
                break;
            case R.id.tv_level2:
                selectedLevel = 2;
                selectLevel(level2Text, 2);
                break;
            case R.id.tv_level3:
                selectedLevel = 3;
                selectLevel(level3Text, 3);
                break;
            case R.id.tv_level4:
                selectedLevel = 4;
                selectLevel(level4Text, 4);
                break;
            case R.id.tv_level5:
                selectedLevel = 5;
                selectLevel(level5Text, 5);
                break;
            case R.id.btn_gift://点击gift
                dismiss();
                listener.onGiftClick();
                break;
        }
    }

    /**
     * Inflates the layout, then makes the window a transparent, full-width sheet sized to its
     * content at the bottom that closes on an outside tap. initViews runs last because it needs
     * the inflated views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 调用布局文件
        setContentView(R.layout.dialog_jewel_box);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.myMedalstyle);
        window.setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);
        initViews();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Runs each time the dialog is shown. It returns to the box view with the rewards section
     * visible and reloads the default level-0 box.
     */
    @Override
    protected void onStart() {
        super.onStart();
        rewardDtosLayout.setVisibility(View.VISIBLE);
        devoteUsersLayout.setVisibility(View.GONE);
        howLayout.setVisibility(View.GONE);
        boxLayout.setVisibility(View.VISIBLE);
        headLayout.setVisibility(View.VISIBLE);
        loadReward(0);
    }


    /**
     * Any exception thrown while showing is printed and not rethrown, so callers never receive it.
     */
    @Override
    public void show() {
        try {
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Callback fired after the dialog has dismissed itself in response to a gift button tap.
     */
    public interface OnGiftClickListener {
        void onGiftClick();
    }


}
