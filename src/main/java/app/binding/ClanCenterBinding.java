/*
 * Holds direct references to the views of the clan center layout and to two variables that layout
 * expressions can read: a ClanCenterActivity click handler and a ClanViewModel. The header views
 * are avatar, background and badge images, nickname, intro and notice texts, and counter texts.
 * The layout also has a toolbar, a Banner2 and several LinearLayout sections. A concrete subclass
 * finds each view in the inflated layout and passes it to the constructor. The constructor stores
 * each view in a final field, so callers reach the views without lookups.
 */
package app.binding;

import app.binding.callback.ClickHandler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.clan.ClanViewModel;
import com.renlabex.library_ui.widget.AppToolBar;
import com.galderia.su.ui.me.clan.view.ClanCenterActivity;
import com.galderia.su.ui.widget.banner.Banner2;

public abstract class ClanCenterBinding extends ViewDataBinding {
  public final TextView tvNickname;

  public final ImageView ivAvatar;

  public final ImageView ivBackground;

  public final ImageView ivBadge;

  public final TextView tvFans;

  public final TextView tvFollow;

  public final TextView tvMember;

  public final TextView tvRank;

  public final TextView tvNotice;

  public final TextView tvIntro;

  public final AppToolBar toolbar;

  public final TextView tvAction;

  public final TextView tvMore;

  public final TextView tvEdit;

  public final TextView tvTag;

  public final TextView tvScore;

  public final TextView tvCount;

  public final Banner2 banner;

  public final LinearLayout layoutTop;

  public final LinearLayout layoutMiddle;

  public final LinearLayout layoutBottom;

  public final LinearLayout layoutLeft;

  public final LinearLayout layoutRight;

  public final LinearLayout layoutFooter;

  /**
   * Click handler exposed to the layout's expressions. It starts as null, as Java leaves any
   * reference field, until something assigns it.
   */
  protected ClanCenterActivity.ClickHandler mClickHandler;

  /**
   * View model that layout expressions read. It is also null until assigned, so expressions see
   * null values before that.
   */
  protected ClanViewModel mViewModel;

  /**
   * Every view argument is stored exactly as given, with no null check, so a null argument leaves
   * that field null for the binding's whole lifetime.
   */
  protected ClanCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvNickname, ImageView ivAvatar, ImageView ivBackground, ImageView ivBadge,
      TextView tvFans, TextView tvFollow, TextView tvMember, TextView tvRank, TextView tvNotice,
      TextView tvIntro, AppToolBar toolbar, TextView tvAction, TextView tvMore, TextView tvEdit,
      TextView tvTag, TextView tvScore, TextView tvCount, Banner2 banner, LinearLayout layoutTop,
      LinearLayout layoutMiddle, LinearLayout layoutBottom, LinearLayout layoutLeft,
      LinearLayout layoutRight, LinearLayout layoutFooter) {
    // The base class receives the binding component, the root view and the count of observable
    // local fields. The view fields are assigned only after it returns, and being final they are
    // set exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNickname = tvNickname;
    this.ivAvatar = ivAvatar;
    this.ivBackground = ivBackground;
    this.ivBadge = ivBadge;
    this.tvFans = tvFans;
    this.tvFollow = tvFollow;
    this.tvMember = tvMember;
    this.tvRank = tvRank;
    this.tvNotice = tvNotice;
    this.tvIntro = tvIntro;
    this.toolbar = toolbar;
    this.tvAction = tvAction;
    this.tvMore = tvMore;
    this.tvEdit = tvEdit;
    this.tvTag = tvTag;
    this.tvScore = tvScore;
    this.tvCount = tvCount;
    this.banner = banner;
    this.layoutTop = layoutTop;
    this.layoutMiddle = layoutMiddle;
    this.layoutBottom = layoutBottom;
    this.layoutLeft = layoutLeft;
    this.layoutRight = layoutRight;
    this.layoutFooter = layoutFooter;
  }
}
