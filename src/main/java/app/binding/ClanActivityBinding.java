/*
 * Declares the view references and data variables for a clan screen: header images, a row of nine
 * icon images, a status area with a progress bar, two LevelViews, a refreshable member list and
 * many text fields. Three protected variables are kept with no setters or getters in this class.
 * The constructor forwards the base arguments to ViewDataBinding and then stores each view once,
 * so every field is final and annotated non-null. No adapter, listener or text is applied here;
 * any code that drives these views has to do it through the public fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.clan.ClanViewModel;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galderia.su.ui.me.clan.view.ClanActivity;
import com.galderia.su.ui.widget.ClanView;
import com.galderia.su.ui.widget.LevelView;

public abstract class ClanActivityBinding extends ViewDataBinding {
  /**
   * Holds a ClanViewModel; it starts null and is assigned nowhere in this class.
   */
  protected ClanViewModel mPagerAdapter;

  /**
   * Raw ListAdapter type, so the compiler does not check its item type.
   */
  protected ListAdapter mListAdapter;

  /**
   * Holds the ClanActivity.ClickHandler variable. No setter is declared in this class.
   */
  protected ClanActivity.ClickHandler mClanActivityHandler;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ClanView clanView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout statusLayout;

  @NonNull
  public final ImageView iconOneImage;

  @NonNull
  public final ImageView iconTwoImage;

  @NonNull
  public final ImageView iconThreeImage;

  @NonNull
  public final ImageView iconFourImage;

  @NonNull
  public final ImageView iconFiveImage;

  @NonNull
  public final ImageView iconSixImage;

  @NonNull
  public final ImageView iconSevenImage;

  @NonNull
  public final ImageView iconEightImage;

  @NonNull
  public final ImageView iconNineImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final ImageView levelImage;

  @NonNull
  public final ConstraintLayout tagLayout;

  @NonNull
  public final LinearLayout rankLayout;

  @NonNull
  public final LevelView topLevelView;

  @NonNull
  public final LevelView bottomLevelView;

  @NonNull
  public final ConstraintLayout listLayout;

  /**
   * This class attaches no adapter to memberList, neither mListAdapter nor any other.
   */
  @NonNull
  public final RecyclerView memberList;

  /**
   * No refresh or load-more listener is registered here; whatever drives the list must register
   * its own on this SmartRefreshLayout.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView idText;

  @NonNull
  public final TextView noticeText;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView rankText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView titleTwoText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView footerText;

  /**
   * Wraps a ViewStub: the stubbed layout exists only after inflation, so the proxy's getRoot and
   * getBinding return null until then, and isInflated tells which state it is in.
   */
  @NonNull
  public final ViewStubProxy clanHandler;

  /**
   * Parameter order is fixed by the subclass's call; swapping two arguments of the same type, such
   * as two TextViews or two LevelViews, still compiles but wires the wrong view to the field.
   */
  protected ClanActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageView avatarImage, ImageView coverImage,
      ConstraintLayout headerLayout, ConstraintLayout bottomLayout, ClanView clanView,
      ProgressBar progressBar, ConstraintLayout statusLayout, ImageView iconOneImage,
      ImageView iconTwoImage, ImageView iconThreeImage, ImageView iconFourImage,
      ImageView iconFiveImage, ImageView iconSixImage, ImageView iconSevenImage,
      ImageView iconEightImage, ImageView iconNineImage, ImageView badgeImage, ImageView levelImage,
      ConstraintLayout tagLayout, LinearLayout rankLayout, LevelView topLevelView,
      LevelView bottomLevelView, ConstraintLayout listLayout, RecyclerView memberList,
      SmartRefreshLayout refreshLayout, ImageView moreImage, TextView nameText, TextView idText,
      TextView noticeText, TextView levelText, TextView rankText, TextView scoreText,
      TextView timeText, TextView countText, TextView tipText, TextView actionText,
      TextView titleTwoText, TextView subtitleText, TextView emptyText, TextView footerText,
      ViewStubProxy clanHandler) {
    // The base constructor must run before any field is assigned; it records the root and the
    // observed-field count used for change tracking.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.avatarImage = avatarImage;
    this.coverImage = coverImage;
    this.headerLayout = headerLayout;
    this.bottomLayout = bottomLayout;
    this.clanView = clanView;
    this.progressBar = progressBar;
    this.statusLayout = statusLayout;
    this.iconOneImage = iconOneImage;
    this.iconTwoImage = iconTwoImage;
    this.iconThreeImage = iconThreeImage;
    this.iconFourImage = iconFourImage;
    this.iconFiveImage = iconFiveImage;
    this.iconSixImage = iconSixImage;
    this.iconSevenImage = iconSevenImage;
    this.iconEightImage = iconEightImage;
    this.iconNineImage = iconNineImage;
    this.badgeImage = badgeImage;
    this.levelImage = levelImage;
    this.tagLayout = tagLayout;
    this.rankLayout = rankLayout;
    this.topLevelView = topLevelView;
    this.bottomLevelView = bottomLevelView;
    this.listLayout = listLayout;
    this.memberList = memberList;
    this.refreshLayout = refreshLayout;
    this.moreImage = moreImage;
    this.nameText = nameText;
    this.idText = idText;
    this.noticeText = noticeText;
    this.levelText = levelText;
    this.rankText = rankText;
    this.scoreText = scoreText;
    this.timeText = timeText;
    this.countText = countText;
    this.tipText = tipText;
    this.actionText = actionText;
    this.titleTwoText = titleTwoText;
    this.subtitleText = subtitleText;
    this.emptyText = emptyText;
    this.footerText = footerText;
    this.clanHandler = clanHandler;
  }
}
