/*
 * Sells and gives away numbered items from a mall page: it loads a paged, filterable number
 * library from the API, lets the user pick one entry, then buys it or hands it to a gift screen.
 * Every load goes through fetchNumberLibrary; its stage argument decides whether classify tabs,
 * level tabs or only the list are replaced. The loadMode field is shared state that the action
 * methods set before a request and that the response callbacks read to decide append versus
 * replace and which end signal to fire. Tab listeners only act once the first load has filled
 * selectedClassify and selectedLevel. A tap stores selectedLibrary, which buying and giving both
 * read.
 */
package app.mall.number;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.linkedaudio.channel.BR;
import com.linkedaudio.channel.R;
import com.renlabex.framework.http_image.result.ServiceResult;
import com.renlabex.framework.util.LogUtil;
import com.renlabex.live.data.bean.ContentMessageBean;
import com.renlabex.live.data.bean.mall.ErbanNoClassifyBean;
import com.renlabex.live.data.bean.mall.ErbanNoLevelBean;
import com.renlabex.live.data.bean.mall.ErbanNoLibraryBean;
import com.renlabex.live.data.bean.mall.MallNumberLibBean;
import com.renlabex.live.ui.base.BaseFragment;
import com.renlabex.live.ui.base.DataBindingConfig;
import com.renlabex.live.ui.page.member.MemberActivity;
import com.renlabex.live.ui.page.mall.BuySuccessDialog;
import com.galderia.su.ui.me.shopping.activity.GiveGoodsActivity;
import com.galderia.su.utils.ActivityNavigator;
import com.galderia.su.utils.TaskToast;

import app.dialog.ChargeEnterRoomDialog;
import app.mall.viewmodel.CategoryViewModel;
import app.mall.MallViewModel;
import app.widget.DialogManager;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import io.reactivex.SingleObserver;

public class MallNumberFragment extends BaseFragment {

  /**
   * Fragment-scoped model holding the tab lists, the library list and the UI flags the layout
   * observes.
   */
  private CategoryViewModel viewModel;
  /**
   * Activity-scoped model, so the number, level and message written after a purchase can be read
   * by other components of the same activity.
   */
  private MallViewModel buyViewModel;

  //是否执行分页加载数据
  private int loadMode = 0; // 0 首次加载更刷新 1 刷新  2 加载更多

  public boolean firstLoad = true;
  //分页页数
  private int page;

  /**
   * Current classify, level and library entry; the level also supplies the cid and id for refresh,
   * paging and the post-purchase reload.
   */
  private ErbanNoClassifyBean selectedClassify;
  private ErbanNoLibraryBean selectedLibrary;
  private ErbanNoLevelBean selectedLevel;

  /**
   * Subscription of the latest library request, kept so a newer request or view destruction can
   * cancel it before its callback runs.
   */
  private Disposable disposable3;

  //当前选中靓号在列表中的位置
  private int selectedPosition = -1;

  @Override
  protected DataBindingConfig getDataBindingConfig() {
    // The adapter's click callback hands the tapped item and position to selectLibraryItem, which
    // keeps the single-selection state.
    final NumberLibraryAdapter adapter = new NumberLibraryAdapter(getContext());
    adapter.setOnItemClickListener(
            (item, position) -> {
              selectLibraryItem(adapter, item, position);
            });
    // The binding receives whatever viewModel holds at this point, so initData has to assign it
    // before this runs; NumberActions is the proxy the layout calls.
    return new DataBindingConfig(R.layout.fragment_mall_number, viewModel)
            .addBindingParam(BR.proxy, new NumberActions())
            .addBindingParam(14, adapter);
  }

  /**
   * 初始化Data
   */
  @Override
  protected void initData() {
    buyViewModel = getActivityViewModel(MallViewModel.class);
    viewModel = getFragmentViewModel(CategoryViewModel.class);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Cancels an in-flight library load so its callback does not update views that no longer
    // exist.
    if (disposable3 != null && !disposable3.isDisposed()) {
      disposable3.dispose();
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    LogUtil.warn("MallNumberFragment", "onViewCreated: ");
    // After this, the default load asks for page 1 with no cid or library id at stage 0, which
    // fills both tab rows and picks their first entries.
    firstLoad = false;

    //默认加载数据
    fetchNumberLibrary(1, null, null, 0);

    //分类Tab选中监听
    viewModel.classifyTabListener.set(
            new TabLayout.OnTabSelectedListener() {
              @Override
              public void onTabSelected(TabLayout.Tab tab) {
                LogUtil.warn("MallNumberFragment", "ontTabSelectedListener: onTabSelected");
                // Paging state is reset before the checks below, so even an ignored tab event
                // leaves loadMode at 0 and page at 1.
                loadMode = 0;
                page = 1;
                ErbanNoClassifyBean classifyBean = viewModel.classifies.getValue().get(tab.getPosition());
                // A null selectedClassify means the first load has not finished, so tab events
                // fired while the tabs are being filled are ignored, as are reselections of the
                // current classify.
                if (selectedClassify == null || classifyBean.equals(selectedClassify)) {
                  return;
                }
                selectedClassify = classifyBean;
                showProgressBar();
                selectedPosition = -1;
                viewModel.hasSelection.setValue(false);
                clearLibraryList();
                // Stage 1 replaces the level tabs with those of the new classify and selects the
                // first of them.
                fetchNumberLibrary(1, selectedClassify.getId(), null, 1);
              }

              @Override
              public void onTabUnselected(TabLayout.Tab tab) {
              }

              @Override
              public void onTabReselected(TabLayout.Tab tab) {
              }
            });

    //级别Tab选中监听
    viewModel.levelTabListener.set(
            new TabLayout.OnTabSelectedListener() {
              @Override
              public void onTabSelected(TabLayout.Tab tab) {
                LogUtil.warn("MallNumberFragment", "twoTabSelectedListener: onTabSelected");
                loadMode = 0;
                page = 1;
                // Same guard as the classify listener: nothing happens before the first load or
                // when the level is unchanged.
                ErbanNoLevelBean levelBean = viewModel.levels.getValue().get(tab.getPosition());
                if (selectedLevel == null || levelBean.equals(selectedLevel)) {
                  return;
                }
                selectedLevel = levelBean;
                showProgressBar();
                selectedPosition = -1;
                viewModel.hasSelection.setValue(false);
                clearLibraryList();
                // Stage 2 only replaces the list; the level's own cid is sent as the classify
                // filter.
                fetchNumberLibrary(1, selectedLevel.getCid(), selectedLevel.getId(), 2);
              }

              @Override
              public void onTabUnselected(TabLayout.Tab tab) {
              }

              @Override
              public void onTabReselected(TabLayout.Tab tab) {
              }
            });
  }

  /**
   * Clears the list instance in place and sets it again so observers redraw an empty list while
   * the new filter loads.
   */
  public void clearLibraryList() {
    List<ErbanNoLibraryBean> list = viewModel.libraries.getValue();
    if (list != null) {
      list.clear();
      viewModel.libraries.setValue(list);
    }
  }

  /**
   * Methods the layout calls through the proxy binding parameter.
   */
  public class NumberActions {

    /**
     * Requires a tapped entry, since the purchase sends selectedLibrary's number with a count of
     * 1.
     */
    public void buyNumber() {
      String message = getString(R.string.ensure_buy);
      getDialogManager()
              .showConfirm(
                      message,
                      true,
                      1,
                      new DialogManager.DialogCallback() {
                        @Override
                        public void onCancel() {
                          super.onCancel();
                          TaskToast.getInstance()
                                  .showTaskToast(getContext(), getString(R.string.vip_buy_tips_04));
                        }

                        @Override
                        public void onOk() {
                          // The loading dialog is dismissed in both onSuccess and onError, so it
                          // never outlives the request.
                          getDialogManager()
                                  .showLoading(getContext(), getString(R.string.loading_toast_02));
                          viewModel
                                  .apiService
                                  .sendGift(selectedLibrary.getErbanNo(), 1, null)
                                  .subscribeOn(Schedulers.io())
                                  .observeOn(AndroidSchedulers.mainThread())
                                  .subscribe(
                                          new SingleObserver<ServiceResult<ContentMessageBean>>() {
                                            @Override
                                            public void onSuccess(
                                                    ServiceResult<ContentMessageBean> serviceResult) {
                                              getDialogManager().dismiss();
                                              // The fragment may have been detached while the
                                              // request ran; after that its dialogs, strings and
                                              // activity must not be used.
                                              if (!isAdded()) {
                                                return;
                                              }
                                              // The envelope is decrypted with the full generic
                                              // type before any data or code is read from the
                                              // result.
                                              serviceResult.decryptEnvelope(
                                                      new TypeToken<ServiceResult<ContentMessageBean>>() {
                                                      }.getType());
                                              // A successful call can still carry a business code:
                                              // 1333 leads to a membership prompt, 2103 to a
                                              // recharge prompt, anything else is treated as a
                                              // completed purchase.
                                              if (serviceResult.isSuccess()) {
                                                //需要会员，确认后进入会员页
                                                if (serviceResult.getData().getCode()
                                                        == 1333) {
                                                  getDialogManager()
                                                          .showConfirm(
                                                                  serviceResult
                                                                          .getData()
                                                                          .getMessage(),
                                                                  true,
                                                                  1,
                                                                  new DialogManager.DialogCallback() {
                                                                    @Override
                                                                    public void onOk() {
                                                                      Intent intent =
                                                                              new Intent(
                                                                                      getActivity(),
                                                                                      MemberActivity
                                                                                              .class);
                                                                      startActivity(intent);
                                                                    }
                                                                  });
                                                //余额不足，弹出充值提示
                                                } else if (serviceResult.getData().getCode()
                                                        == 2103
                                                        && getActivity() != null
                                                        && isAdded()) {
                                                  // The recharge dialog's action button opens the
                                                  // wallet.
                                                  ChargeEnterRoomDialog inputPsdDialog =
                                                          ChargeEnterRoomDialog.newInstance();
                                                  inputPsdDialog.show(
                                                          getActivity().getSupportFragmentManager(),
                                                          "chargeEnterRoom");
                                                  inputPsdDialog.setTitleAndContent(
                                                          getString(R.string.charm_gold_tips),
                                                          getString(R.string.recharge));
                                                  inputPsdDialog.setListener(
                                                          () -> ActivityNavigator.openWallet(getContext()));
                                                } else {
                                                  //购买成功
                                                  buyViewModel.erbanNo.setValue(selectedLibrary.getErbanNo() + "");
                                                  // The bought number is stored as a string, along
                                                  // with its rule level and the success text, before
                                                  // the success dialog is shown.
                                                  buyViewModel.ruleLevel.setValue(selectedLibrary.getRuleLevel());
                                                  buyViewModel.successMessage.setValue(getString(R.string.shop_buy_success));
                                                  BuySuccessDialog buySuccessDialog = new BuySuccessDialog();
                                                  buySuccessDialog.show(getChildFragmentManager(), "numberBuy");
                                                  //购买成功后刷新该页面
                                                  fetchNumberLibrary(1, selectedLevel.getCid(), selectedLevel.getId(), 3);
                                                  // The reload above returns a new list, so the old
                                                  // selection index and the buy/give controls are
                                                  // reset.
                                                  selectedPosition = -1;
                                                  viewModel.hasSelection.setValue(false);
                                                }
                                              } else if (!TextUtils.isEmpty(
                                                      serviceResult.getMessage())) {
                                                // A failed call with no message shows nothing.
                                                TaskToast.getInstance()
                                                        .showTaskToast(
                                                                getContext(),
                                                                serviceResult.getMessage());
                                              }
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                              getDialogManager().dismiss();
                                            }

                                            @Override
                                            public void onSubscribe(Disposable d) {
                                            }
                                          });
                        }
                      });
    }

    /**
     * Loads the next page of the current level; the response is appended because loadMode is 2.
     * Before the first load it returns without changing page.
     */
    public void nextNumber() {
      loadMode = 2;
      if (selectedLevel == null) {
        return;
      }
      // Example: after page 1 returned 20 entries, page becomes 2 and fetchNumberLibrary stores 2
      // again.
      page++;
      fetchNumberLibrary(page, selectedLevel.getCid(), selectedLevel.getId(), 3);
    }

    /**
     * Reloads page 1 of the current level; loadMode 1 makes the callback fire refreshEnd and
     * replace the list.
     */
    public void refreshNumber() {
      loadMode = 1;
      if (selectedLevel == null) {
        return;
      }
      fetchNumberLibrary(1, selectedLevel.getCid(), selectedLevel.getId(), 3);
    }

    /**
     * Needs a selected entry; the gift screen receives a prompt text ending with the number, the
     * number as goodsId, its rule level as type, and "mall" as source.
     */
    public void giveNumber(){
      Intent intent = new Intent(getContext(), GiveGoodsActivity.class);
      intent.putExtra("carName", getString(R.string.ensure_number) + selectedLibrary.getErbanNo() + "？");
      intent.putExtra("goodsId", "" + selectedLibrary.getErbanNo());
      intent.putExtra("type", selectedLibrary.getRuleLevel());
      intent.putExtra("from", "mall");
      getContext().startActivity(intent);
    }
  }

  /**
   * stage 0 sets classify and level tabs, 1 sets level tabs only, 2 and 3 leave both tabs as they
   * are; loadMode, read when the response arrives, picks append or replace and the end signal.
   */
  private void fetchNumberLibrary(int pageNum, String cid, String libraryId, int stage) {
    // Only the newest request may deliver, so a slower earlier page or filter cannot overwrite its
    // result.
    if (disposable3 != null && !disposable3.isDisposed()) {
      disposable3.dispose();
    }
    // page follows the requested number, so a reload from page 1 also restarts paging.
    page = pageNum;
    viewModel
            .apiService
            .fetchMallNumbers(pageNum, cid, libraryId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                    new SingleObserver<ServiceResult<MallNumberLibBean>>() {
                      @Override
                      public void onSuccess(ServiceResult<MallNumberLibBean> result) {
                        // Ends the pull-to-refresh or load-more animation that started the
                        // request, before any result is checked.
                        if (loadMode == 1) {
                          viewModel.refreshEnd.setValue(true);
                        } else if (loadMode == 2) {
                          viewModel.loadMoreEnd.setValue(true);
                        }
                        hideProgressBar();
                        result.decryptEnvelope(
                                new TypeToken<ServiceResult<MallNumberLibBean>>() {
                                }.getType());
                        MallNumberLibBean bean = result.getData();
                        LogUtil.info("MallNumberFragment", "serviceResult: " + result.toString());
                        // A failed result or one without data leaves the list as it is.
                        if (result.isSuccess() && bean != null) {
                          //Library靓号库数组求数组非空
                          if (bean.getErbanNoLibrary() != null
                                  && bean.getErbanNoLibrary().size() > 0) {
                            List<ErbanNoLibraryBean> libraryBeans = bean.getErbanNoLibrary();
                            //若为加载更多应只对数据进行追加更新
                            if (loadMode == 2) {
                              // Load more keeps the existing list object and adds the new page to
                              // its end.
                              List<ErbanNoLibraryBean> current = viewModel.libraries.getValue();
                              current.addAll(libraryBeans);
                              viewModel.libraries.setValue(current);
                            } else {
                              viewModel.libraries.setValue(libraryBeans);
                            }
                            //判断已加载的数据是否为最后一页
                            if (libraryBeans == null || libraryBeans.size() < 20) {
                              // A page shorter than 20 entries counts as the last one: 20 entries
                              // keep load-more enabled, 7 entries turn it off.
                              viewModel.noMoreData.setValue(true);

                            } else {
                              viewModel.noMoreData.setValue(false);
                            }
                          } else {
                            // An empty page shows the no-content view only on a full load; an
                            // empty load-more page changes nothing and leaves noMoreData as it
                            // was.
                            if (loadMode == 0) {
                              showNoContentView();
                            }
                          }

                          if (bean.getErbanNoClassify() != null
                                  && bean.getErbanNoClassify().size() > 0) {
                            if (stage == 0) { //首次加载
                              // The first classify becomes the current one, which also enables the
                              // classify tab listener.
                              viewModel.classifies.setValue(bean.getErbanNoClassify());
                              selectedClassify = bean.getErbanNoClassify().get(0);
                            }
                          }

                          if (bean.getErbanNoLevel() != null
                                  && bean.getErbanNoLevel().size() > 0) {
                            // On the first load or a classify change, the first level becomes
                            // current, so later refresh, paging and post-purchase reloads use it.
                            if (stage == 0 || stage == 1) {
                              viewModel.levels.setValue(bean.getErbanNoLevel());
                              selectedLevel = bean.getErbanNoLevel().get(0);
                            }
                          }

                          // Reset here only on this success path; on the failure path below
                          // loadMode keeps its value until the next action sets it.
                          loadMode = 0;
                        } else {
                          // Only a full load swaps in the empty state; a failed refresh or page
                          // keeps the list shown.
                          if (loadMode == 0) {
                            updateEmptyView(false);
                          }
                        }
                      }

                      @Override
                      public void onError(Throwable e) {
                        LogUtil.warn("MallNumberFragment", "e: " + e);
                        hideProgressBar();
                        // Mirrors the success path so the refresh or load-more indicator stops
                        // even when the request throws.
                        if (loadMode == 1) {
                          viewModel.refreshEnd.setValue(true);
                        } else if (loadMode == 2) {
                          viewModel.loadMoreEnd.setValue(true);
                        }
                        List<ErbanNoClassifyBean> classifies = viewModel.classifies.getValue();
                        // If tabs were already loaded the page stays usable with the no-content
                        // view; with no tabs yet the error view with a retry is shown instead.
                        if (loadMode == 0 && classifies != null && classifies.size() > 0) {
                          showNoContentView();
                        } else {
                          if (loadMode == 0) {
                            updateEmptyView(true);
                          }
                        }
                        // Every error path returns to full-load mode.
                        loadMode = 0;
                      }

                      @Override
                      public void onSubscribe(Disposable d) {
                        // Stored so the next fetch or onDestroyView can cancel this request.
                        disposable3 = d;
                      }
                    });
  }

  //列表条目的点击事件
  private void selectLibraryItem(
          NumberLibraryAdapter adapter, ErbanNoLibraryBean item, int position) {
    // Tapping the already selected row does nothing.
    if (position == selectedPosition) {
      return;
    }
    List<ErbanNoLibraryBean> list = viewModel.libraries.getValue();
    // Guards against a click whose position no longer fits the list, e.g. after clearLibraryList
    // emptied it.
    if (list == null || position >= list.size()) {
      return;
    }
    // Example: with row 2 selected and row 5 tapped, row 2 loses its flag, row 5 gains it, both
    // rows are redrawn and selectedPosition becomes 5.
    if (selectedPosition != -1 && selectedPosition < list.size()) {
      //上一次被选中的恢复未选中状态
      ErbanNoLibraryBean unselect = list.get(selectedPosition);
      unselect.setSelect(false);
      list.set(selectedPosition, unselect);
    }
    item.setSelect(true);
    list.set(position, item);
    // Setting the same list again notifies observers of the flag changes made in place.
    viewModel.libraries.setValue(list);
    adapter.notifyItemChanged(selectedPosition);
    adapter.notifyItemChanged(position);

    //记录本次被选中的 position
    selectedPosition = position;
    // The price shown is the entry's discounted gold; hasSelection turns on the controls that rely
    // on selectedLibrary.
    viewModel.priceText.setValue(item.getDiscountGold() + "");
    viewModel.hasSelection.setValue(true);
    selectedLibrary = item;
  }

  /**
   * The parameter shadows the page field; true means the request failed, false means it succeeded
   * with no usable data.
   */
  private void updateEmptyView(boolean page) {
    if (page) {
      // Retrying starts over at stage 0, so both tab rows and their selections are rebuilt.
      showFetchError(
              v -> {
                showProgressBar();
                fetchNumberLibrary(1, null, null, 0);
              });
    } else {
      showEmptyState();
    }
  }
}
