/*
 * Bottom-sheet dialog that lets the user pick a face from three sets (normal, VIP and a third
 * set), each read from its own service and shown as 15-face pages of a 5-column grid in a
 * ViewPager with dot indicators. onCreate registers the dialog as a ServiceManager client and
 * builds the views, the unzip-success events rebuild them, and onDetachedFromWindow unregisters.
 * Tapping a tab icon records the set in faceType and rebuilds the pager; a face click goes to the
 * service matching faceType, and VIP faces need membership. The static currentPageIndex carries
 * the selected page across rebuilds and across dialog instances.
 */
package face;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.linkedaudio.channel.R;
import com.renlabex.framework.service.CoreEvent;
import com.renlabex.framework.service.ServiceManager;
import com.renlabex.framework.util.config.BasicConfig;
import com.renlabex.framework.util.util.SafeJson;
import com.renlabex.framework.util.util.ToastUtil;
import com.renlabex.live.ui.page.member.MemberActivity;
import com.torsabex.room.face.FaceInfo;
import com.torsabex.room.face.IFace3Service;
import com.torsabex.room.face.IFace3ServiceClient;
import com.torsabex.room.face.IFaceService;
import com.torsabex.room.face.IFaceServiceClient;
import com.torsabex.room.face.IFaceVipService;
import com.torsabex.room.face.IFaceVipServiceClient;
import com.torsabex.user.IUserService;
import com.torsabex.user.VersionsService;
import com.torsabex.user.bean.UserInfo;
import com.galderia.su.utils.AvatarLoader;
import com.galderia.su.utils.UserLevelUtils;

import java.util.ArrayList;
import java.util.List;

import app.face.FaceAdapter;
import com.renlabex.framework.util.util.DensityUtil;
import app.widget.DialogManager;

public class FaceDialog extends BottomSheetDialog implements FaceAdapter.OnFaceClickListener {

    private Context context;

    /**
     * Static, so every FaceDialog shares it: -1 means open at page 0, otherwise it holds the last
     * page shown, which setupPager restores while it is still in range.
     */
    private static int currentPageIndex = -1;

    private DialogManager confirmDialog;
    /**
     * Set being shown: 1 normal, 2 VIP, 3 third set. It stays 0 until setupFaceViews completes,
     * and onFaceClick ignores clicks for any other value.
     */
    private int faceType = 0;


    /**
     * Built lazily and non-cancelable; dismiss drops the reference, so a later VIP prompt gets a
     * new instance.
     */
    private DialogManager getConfirmDialog() {
        if (confirmDialog == null) {
            confirmDialog = new DialogManager(context);
            confirmDialog.setCancelable(false);
        }
        return confirmDialog;
    }

    /**
     * Builds all three tabs from the current service data; each unzip event runs it again, so it
     * must cope with sets that are not ready yet.
     */
    private void setupFaceViews(View view) {
        List<FaceInfo> faceInfos = ServiceManager.getService(IFaceService.class).getFaceInfos();
        List<FaceInfo> faceVipInfos = ServiceManager.getService(IFaceVipService.class).getFaceInfos();
        List<FaceInfo> face3Infos = ServiceManager.getService(IFace3Service.class).getFaceInfos();
        // If any of the three sets is null or empty, nothing is built and a loading toast shows; a
        // later unzip event calls this method again.
        if (faceInfos == null || faceInfos.size() == 0) {
            ToastUtil.show(context.getString(R.string.loading_face_ic));
            return;
        }
        if (faceVipInfos == null || faceVipInfos.size() == 0) {
            ToastUtil.show(context.getString(R.string.loading_face_ic));
            return;
        }

        if (face3Infos == null || face3Infos.size() == 0) {
            ToastUtil.show(context.getString(R.string.loading_face_ic));
            return;
        }

        View firstTab = view.findViewById(R.id.v1);
        View secondTab = view.findViewById(R.id.v2);
        View thirdTab = view.findViewById(R.id.v3);
        ImageView firstFace = view.findViewById(R.id.face_1);
        ImageView secondFace = view.findViewById(R.id.face_2);
        ImageView thirdFace = view.findViewById(R.id.face_3);
        // Tab icons come from the remote config; a missing key falls back to an empty string,
        // which is passed on to AvatarLoader.
        SafeJson jsonObject = ServiceManager.getService(VersionsService.class).getConfigData();
        String normalEmojiImg = jsonObject.getStringOrDefault("normalEmojiImg", "");
        String vipEmojiImg = jsonObject.getStringOrDefault("vipEmojiImg", "");
        String normalEmojiImg3 = jsonObject.getStringOrDefault("normalEmojiImg3", "");
        AvatarLoader.loadDefault(BasicConfig.INSTANCE.getAppContext(), normalEmojiImg, firstFace);
        AvatarLoader.loadDefault(BasicConfig.INSTANCE.getAppContext(), vipEmojiImg, secondFace);
        AvatarLoader.loadDefault(BasicConfig.INSTANCE.getAppContext(), normalEmojiImg3, thirdFace);
        ViewPager pager = view.findViewById(R.id.viewpager);
        LinearLayout indicator = view.findViewById(R.id.ll_dynamic_face_dialog_indicator);

        // Classification, grouping
        List<List<FaceInfo>> normalFaces = paginateFaces(faceInfos);
        List<List<FaceInfo>> vipFaces = paginateFaces(faceVipInfos);
        List<List<FaceInfo>> thirdFaces = paginateFaces(face3Infos);

        // The normal tab uses a separate listener class that calls back through handleNormalTab;
        // the other two tabs use lambdas capturing the same views.
        firstFace.setOnClickListener(new FaceDialogClickListener(this, firstTab, secondTab, thirdTab, pager, normalFaces, indicator));
        secondFace.setOnClickListener(v -> {
            selectVipTab(firstTab , secondTab, thirdTab , pager , vipFaces , indicator , v);
        });
        thirdFace.setOnClickListener(v -> {
            // selectThirdTab takes thirdTab as its first parameter, so the tab views are passed
            // here in a different order than for the other tabs.
            selectThirdTab(thirdTab, firstTab, secondTab, pager, thirdFaces, indicator, v);
        });


        // Each build starts on the normal set. currentPageIndex is not reset, so a page kept from
        // an earlier build or dialog is restored if the normal set has that many pages.
        faceType = 1;
        firstTab.setVisibility(View.VISIBLE );
        secondTab.setVisibility(View.INVISIBLE );
        thirdTab.setVisibility(View.INVISIBLE);
        setupPager(pager, normalFaces, indicator);
        // Keeps the dots and the shared page index in step with swipes.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(indicator, position);
                currentPageIndex = position;
            }
        });


    }

    /**
     * The three select methods differ only in faceType and in which marker is visible; setting
     * currentPageIndex to -1 makes setupPager open the new set at page 0.
     */
    private void selectNormalTab(View firstTab, View secondTab, View thirdTab, ViewPager pager, List normalFaces, LinearLayout indicator, View v) {
        faceType = 1;
        firstTab.setVisibility(View.VISIBLE);
        secondTab.setVisibility(View.INVISIBLE);
        thirdTab.setVisibility(View.INVISIBLE);
        currentPageIndex = -1;
        setupPager(pager, normalFaces, indicator);
    }


    private void selectVipTab(View firstTab, View secondTab, View thirdTab, ViewPager pager, List vipFaces, LinearLayout indicator, View v) {
        faceType = 2;
        firstTab.setVisibility(View.INVISIBLE);
        secondTab.setVisibility(View.VISIBLE);
        thirdTab.setVisibility(View.INVISIBLE);
        currentPageIndex = -1;
        setupPager(pager, vipFaces, indicator);
    }

    private void selectThirdTab(View thirdTab, View firstTab, View secondTab, ViewPager pager, List thirdFaces, LinearLayout indicator, View v) {
        faceType = 3;
        thirdTab.setVisibility(View.VISIBLE);
        firstTab.setVisibility(View.INVISIBLE);
        secondTab.setVisibility(View.INVISIBLE);
        currentPageIndex = -1;
        setupPager(pager, thirdFaces, indicator);
    }

    /**
     * Static bridge that lets FaceDialogClickListener, a separate class, reach the private
     * selectNormalTab.
     */
    public static void handleNormalTab(FaceDialog dialog, View firstTab, View secondTab, View thirdTab, ViewPager pager,
                                       List normalFaces, LinearLayout indicator, View v) {
        dialog.selectNormalTab(firstTab, secondTab, thirdTab, pager, normalFaces, indicator, v);
    }

    /**
     * Splits the faces into pages of 15, faces with a result count of zero first.
     */
    private List<List<FaceInfo>> paginateFaces(List<FaceInfo> allFaces) {
        // Faces whose getResultCount() is zero go to bucket 0 and the rest to bucket 1, each
        // keeping input order; the second loop fills pages from bucket 0 before bucket 1. Example:
        // 17 faces with 3 at zero give a first page of those 3 plus 12 others, and a second page
        // with the last 2.
        int size = allFaces.size();
        List<List<FaceInfo>> allSourceFaces = new ArrayList<>();
        allSourceFaces.add(new ArrayList<FaceInfo>());
        allSourceFaces.add(new ArrayList<FaceInfo>());
        List<List<FaceInfo>> pages = new ArrayList<>();

        for (int i = 0; i < size; i++) {
            if (allFaces.get(i).getResultCount() > 0) {
                allSourceFaces.get(1).add(allFaces.get(i));
            } else {
                allSourceFaces.get(0).add(allFaces.get(i));
            }
        }

        // One page is always created, so an empty list yields one empty page rather than none; a
        // new page opens once the current one holds 15.
        pages.add(new ArrayList<FaceInfo>());
        for (int i = 0; i < size; i++) {
            if (pages.get(pages.size() - 1).size() == 15) {
                pages.add(new ArrayList<FaceInfo>());
            }

            if (allSourceFaces.get(0).size() > 0) {
                pages.get(pages.size() - 1).add(allSourceFaces.get(0).remove(0));
            } else if (allSourceFaces.get(1).size() > 0) {
                pages.get(pages.size() - 1).add(allSourceFaces.get(1).remove(0));
            }
        }

        return pages;
    }

    /**
     * Selects only the dot at index, so the selector background highlights one dot; an index past
     * the last dot clears them all.
     */
    private void updateIndicator(ViewGroup indicator, int index) {
        int childCount = indicator.getChildCount();
        for (int i = 0; i < childCount; i++) {
            indicator.getChildAt(i).setSelected(i == index);
        }
    }

    /**
     * Serves page views that are already inflated. Each view is its own page key, so
     * isViewFromObject compares identity and destroyItem removes that same view.
     */
    public class FacePagerAdapter extends PagerAdapter {

        private List<View> pageViews;

        FacePagerAdapter(List<View> views) {
            pageViews = views;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return pageViews.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(pageViews.get(position));
            return pageViews.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    }

    @SuppressLint("NotifyDataSetChanged")
    private void setupPager(ViewPager pager, List<List<FaceInfo>> pageGroups, LinearLayout indicator) {
        // Inflates one grid page per group, each with its own FaceAdapter that reports clicks back
        // to this dialog.
        List<View> pages = new ArrayList<>();
        for (int i = 0; i < pageGroups.size(); i++) {
            View face = LayoutInflater.from(context).inflate(R.layout.layout_face_grid_view, pager, false);

            RecyclerView gridView = face.findViewById(R.id.gridView);
            // Five columns with 15 faces per page gives three rows.
            gridView.setLayoutManager(new GridLayoutManager(getContext(), 5));
            FaceAdapter currAdapter = new FaceAdapter(context, pageGroups.get(i));
            currAdapter.setOnFaceClickListener(this);
            gridView.setAdapter(currAdapter);
            currAdapter.notifyDataSetChanged();
            pages.add(face);
        }
        // A new adapter replaces the old one on every tab switch or rebuild.
        PagerAdapter faceAdapter = new FacePagerAdapter(pages);
        pager.setAdapter(faceAdapter);
        faceAdapter.notifyDataSetChanged();

        // Dots are 6dp squares with a 5dp left gap, except the first dot.
        int indicatorSizeInt = DensityUtil.dp2px(context, 6);
        int marginSize = DensityUtil.dp2px(context, 5);
        indicator.removeAllViews();
        for (int i = 0; i < pageGroups.size(); i++) {
            View tagView = new View(context);
            tagView.setLayoutParams(new LinearLayout.LayoutParams(indicatorSizeInt, indicatorSizeInt));
            if (i != 0) {
                ((LinearLayout.LayoutParams) tagView.getLayoutParams()).leftMargin = marginSize;
            }

            tagView.setBackgroundResource(R.drawable.bg_dynamic_face_dialog_selector);
            indicator.addView(tagView);
        }

        // Restores the saved page, falling back to 0 when none is saved or it is past the end:
        // saved index 3 with 2 pages gives 3 + 1 > 2, so it resets to 0.
        if (currentPageIndex == -1) {
            currentPageIndex = 0;
        } else if (currentPageIndex + 1 > pageGroups.size()) {
            currentPageIndex = 0;
        }
        updateIndicator(indicator, currentPageIndex);
        pager.setCurrentItem(currentPageIndex);
    }

    /**
     * Returns true for a cached login user whose member level counts as VIP; otherwise it shows
     * the purchase prompt, whose OK opens MemberActivity with level 3, and returns false.
     */
    private boolean checkVipAccess() {
        UserInfo userInfo = ServiceManager.getService(IUserService.class).getCacheLoginUserInfo();
        if (null != userInfo && UserLevelUtils.isVip(userInfo.getMemberLevel())) {
            return true;
        }

        getConfirmDialog().showOkCancelDialog(context.getString(R.string.vip_fack_tips), context.getString(R.string.vip_face_msg),
                context.getString(R.string.shop_buy), context.getString(R.string.cancel),
                true, 1, new DialogManager.ConfirmDialogListener() {
                    @Override
                    public void onOk() {
                        MemberActivity.startWithLevel(context, 3);
                    }
                });
        return false;
    }


    public FaceDialog(Context context) {
        super(context, R.style.ErbanBottomSheetDialog);
        this.context = context;
    }

    @Override
    public void onFaceClick(FaceInfo faceInfo) {
        if (faceInfo == null) {
            return;
        }

        // Each set has its own service. While that service reports a face already showing, the
        // click is ignored and the dialog stays open; a successful send dismisses the dialog.
        switch (faceType) {
            case 1: { // normal faces
                if (ServiceManager.getService(IFaceService.class).isShowingFace()) {
                    return;
                }
                ServiceManager.getService(IFaceService.class).sendFace(faceInfo);
                dismiss();
                return;
            }
            case 2: { // VIP faces
                // A non-VIP click only shows the purchase prompt and leaves the dialog open.
                if (checkVipAccess()) {
                    if (ServiceManager.getService(IFaceVipService.class).isShowingFace()) {
                        return;
                    }
                    ServiceManager.getService(IFaceVipService.class).sendFace(faceInfo);
                    dismiss();
                }
                return;
            }

            case 3: { // third face set
                if (ServiceManager.getService(IFace3Service.class).isShowingFace()) {
                    return;
                }
                ServiceManager.getService(IFace3Service.class).sendFace(faceInfo);
                dismiss();
                return;
            }
        }

    }

    @Override
    public void dismiss() {
        // Dropping confirmDialog makes getConfirmDialog build a new one next time; exceptions
        // while dismissing are printed, not thrown.
        try {
            if (null != confirmDialog) {
                confirmDialog = null;
            }
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        setContentView(R.layout.dialog_bottom_face);

        // Registered before the views are built, so that unzip events for sets still loading reach
        // this dialog; onDetachedFromWindow unregisters it.
        ServiceManager.addClient(this);

        setupFaceViews(findViewById(R.id.rl_dynamic_face_dialog_root));

        // design_bottom_sheet is the Material bottom-sheet container. Making it non-hideable stops
        // a downward drag from hiding it, and its peek height comes from dialog_face_height.
        FrameLayout bottomSheet = findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            BottomSheetBehavior.from(bottomSheet).setHideable(false);
            BottomSheetBehavior.from(bottomSheet).setPeekHeight((int) context.getResources().getDimension(R.dimen.dialog_face_height));
        }

        // Stretches the dialog window to fill the screen in both directions.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ServiceManager.removeClient(this);
    }


    @CoreEvent(coreClientClass = IFaceServiceClient.class)
    public void onUnzipSuccess() {
        // Each unzip event rebuilds all three tabs, because setupFaceViews needs every set loaded.
        setupFaceViews(findViewById(R.id.rl_dynamic_face_dialog_root));
    }

    @CoreEvent(coreClientClass = IFaceVipServiceClient.class)
    public void onUnzipVipSuccess() {
        setupFaceViews(findViewById(R.id.rl_dynamic_face_dialog_root));
    }

    @CoreEvent(coreClientClass = IFace3ServiceClient.class)
    public void onUnzip3Success() {
        setupFaceViews(findViewById(R.id.rl_dynamic_face_dialog_root));
    }


    @Override
    public void show() {
        // Exceptions from showing the dialog are printed instead of thrown.
        try {
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
