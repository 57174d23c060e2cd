/*
 * Picks and builds the data-binding class for an inflated layout, for the androidx data binding
 * runtime. A caller passes an R.layout value, and the static INTERNAL_LAYOUT_ID_LOOKUP table turns
 * it into a local id from 1 to 236. A switch on that id checks the root view's tag against one
 * exact string and constructs the matching binding; a layout not in the table yields null.
 * getLayoutId runs the reverse path, from tag string back to R.layout value, through a map built
 * on first use, and convertBrIdToString names three binding-variable ids. All tables are static,
 * filled once when their class initializes and only read afterwards, while collectDependencies
 * names two further mappers the runtime also consults.
 */
package com.renlabex.client;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.linkedaudio.channel.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding.AccountLogoffBinding2;
import app.binding.AccountManagerBinding2;
import app.binding.FootprintBinding;
import app.binding.ActivityDetailsBinding2;
import app.binding.RoomMusicBinding;
import app.binding.ProfileSetupBinding;
import app.binding.ActivityApplyClanBinding;
import app.binding.RecordVoiceBinding;
import app.binding.LoginBinding2;
import app.binding.LoginBinding4;
import app.binding.ClanActivityBinding2;
import app.binding.ClanCenterBinding2;
import app.binding.ClanIncomeBinding;
import app.binding.ActivityClanListBinding;
import app.binding.ViewPagerToolbarBinding;
import app.binding.ActivityCpListBinding;
import app.binding.ClanEditBinding;
import app.binding.EditMomentBinding;
import app.binding.RoomEditBinding2;
import app.binding.EmailRegisterBinding;
import app.binding.FootprintBinding4;
import app.binding.LoginBinding3;
import app.binding.ToolbarBinding2;
import app.binding.IndicatorPagerBindingImpl;
import app.binding.IncomeMemberBinding2;
import app.binding.IncomeTotalActivityBinding;
import app.binding.ActivityInviteBinding;
import app.binding.InviteRewardBinding2;
import app.binding.RecyclerPageBinding;
import app.binding.LoginBinding;
import app.binding.ManagerClanBinding2;
import app.binding.MagicTabPagerBinding;
import app.binding.MedalDetailBinding2;
import app.binding.ListPageBinding;
import app.binding.MagicPagerBinding;
import app.binding.MemberTabsBinding;
import app.binding.MemberListBinding2;
import app.binding.MomentDetailBinding3;
import app.binding.MomentPlayerBinding2;
import app.binding.MyMedalBinding;
import app.binding.OneChatFragmentBindingImpl;
import app.binding.SelectListBinding;
import app.binding.FootprintBinding2;
import app.binding.ActivityReportBinding;
import app.binding.RoomSettingBinding;
import app.binding.RoomSettingBinding2;
import app.binding.PkInfoBinding;
import app.binding.ToolbarPagerBindingImpl;
import app.binding.GuildVersionBinding;
import app.binding.ShopTabBinding;
import app.binding.ActivityShopBinding;
import app.binding.ActivitySetPswBinding;
import app.binding.ActivitySettingMoreBinding;
import app.binding.SupportBinding;
import app.binding.TopicMomentBinding2;
import app.binding.UserInfoBinding;
import app.binding.SwitchSettingBinding;
import app.binding.WalletBalanceBinding;
import app.binding.RoomShareItemBinding;
import app.binding.RoomTimeBinding;
import app.binding.ActivityUserBinding;
import app.binding.FootPrintItemBindingImpl;
import app.binding.CountryItemBinding;
import app.binding.AdapterDaySignItemLayoutBinding;
import app.binding.LiveRoomItemBinding2;
import app.binding.CountryItemBinding2;
import app.binding.AdapterFindListItemBinding;
import app.binding.FootPrintItemBindingImpl2;
import app.binding.RankItemBinding2;
import app.binding.DateResultBinding;
import app.binding.RoomItemBinding3;
import app.binding.HomeRoomItemBinding3;
import app.binding.ClanItemBinding2;
import app.binding.MemberItemBindingImpl;
import app.binding.ClanRoomBinding;
import app.binding.UserStatsBinding;
import app.binding.ChargeRecordItemBinding;
import app.binding.SimpleTextBinding;
import app.binding.GameRecordBinding;
import app.binding.MedalItemBindingImpl;
import app.binding.GoldItemBinding;
import app.binding.ReportInfoBinding2;
import app.binding.ReportPicItemBinding;
import app.binding.GameItemBinding;
import app.binding.ActionDialogItemBinding;
import app.binding.RoomMoreItemBinding2;
import app.binding.GiftItemBindingImpl;
import app.binding.AdapterRoomPkOngoItemBinding;
import app.binding.AdapterRoomPkWaitItemBinding;
import app.binding.RoomSettingRowBinding;
import app.binding.RedPackRecordBinding3;
import app.binding.RedPackRecordBinding5;
import app.binding.CountryItemBindingImpl;
import app.binding.MemberRightItemBinding;
import app.binding.AvatarPagBinding;
import app.binding.PagAvatarItemBinding;
import app.binding.PagGiftItemBinding;
import app.binding.PagGiftItemBinding2;
import app.binding.GiftPagItemBinding;
import app.binding.PagAnimationBinding;
import app.binding.RoomListBinding;
import app.binding.FragmentBannerBinding;
import app.binding.BillboardBinding2;
import app.binding.BillboardBinding3;
import app.binding.RoomItemBinding2;
import app.binding.GiftBannerBinding;
import app.binding.DialogBuyInfoCardSuccessBinding;
import app.binding.MallItemBinding3;
import app.binding.EmailTipBinding;
import app.binding.SidePickBinding;
import app.binding.DialogFirstRechargeOpBinding;
import app.binding.FruitDishBinding2;
import app.binding.ConfirmDialogBinding;
import app.binding.DialogRewardBinding;
import app.binding.RuleBinding;
import app.binding.GiftCountdownBinding;
import app.binding.RedPacketDialogBinding2;
import app.binding.AvatarPagBinding2;
import app.binding.RedPacketItemBinding;
import app.binding.RoomListDialogBinding;
import app.binding.RecyclerLayoutBinding;
import app.binding.RechargeDialogBinding;
import app.binding.RechargeDialogBinding2;
import app.binding.DialogTipBinding;
import app.binding.DressHeadWearDialogBinding;
import app.binding.PkBattleBinding;
import app.binding.BrabeZaDialogBinding;
import app.binding.TopicSelectBinding2;
import app.binding.UserHomeInfoBinding;
import app.binding.UserInfoCardBinding;
import app.binding.WebViewBinding;
import app.binding.HomeBoardBinding2;
import app.binding.RoomListFragmentBinding;
import app.binding.RefreshListBinding2;
import app.binding.RoomLiveActivityBinding;
import app.binding.RecyclerStubBinding2;
import app.binding.RecyclerStateBinding;
import app.binding.RefreshListBinding6;
import app.binding.CountryListBinding;
import app.binding.RefreshListBinding7;
import app.binding.GradeInfoBinding;
import app.binding.HomeTabBinding;
import app.binding.HomePageTabsBinding;
import app.binding.HomeClassifyBinding;
import app.binding.HomeBillboardBinding;
import app.binding.HomeRoomListBinding;
import app.binding.ViewPagerIndicatorBinding;
import app.binding.HomeRecommendFragmentBinding;
import app.binding.HomeRoomBinding2;
import app.binding.HomePageBinding2;
import app.binding.InviteListBinding;
import app.binding.InviteRecordsBinding;
import app.binding.RoomListBinding3;
import app.binding.ItemRecyclerBinding;
import app.binding.MomentListBinding2;
import app.binding.MomentDetailBinding;
import app.binding.ErbanNoBinding;
import app.binding.MallBindingImpl;
import app.binding.MeBinding;
import app.binding.FragmentMemberBinding;
import app.binding.MineMomentFragmentBinding;
import app.binding.MomentBannerBinding;
import app.binding.MomentAttentionBinding;
import app.binding.MomentCommentBinding;
import app.binding.MessageViewBinding;
import app.binding.MessageTypeBinding2;
import app.binding.IndicatorPagerBinding2;
import app.binding.CpInfoBinding2;
import app.binding.ShopBottomBarBinding;
import app.binding.RoomPkBinding2;
import app.binding.FragmentPkGiftListBinding;
import app.binding.RoomPkBindingImpl;
import app.binding.HomePageBinding;
import app.binding.RankingFragmentBinding;
import app.binding.SingleListBinding2;
import app.binding.RedPacketDialogBinding;
import app.binding.HotRoomListBinding;
import app.binding.ProfileBinding2;
import app.binding.WebPageBinding;
import app.binding.FragmentRoomPkSelectGiftBinding;
import app.binding.RoomSettingBinding4;
import app.binding.RedPackRecordBinding;
import app.binding.RedPackRecordBinding2;
import app.binding.SearchListBindingImpl;
import app.binding.SignResultBinding;
import app.binding.GameResultBinding;
import app.binding.EmptyStateListBinding;
import app.binding.UserInfoBinding3;
import app.binding.OneChatVideoBinding2;
import app.binding.VipSuccessBinding;
import app.binding.FragmentVipItemBinding;
import app.binding.BannerBinding2;
import app.binding.OneChatInfoBinding;
import app.binding.RefreshListBinding9;
import app.binding.HomeBoardBinding;
import app.binding.TitleBindingImpl;
import app.binding.TitleBinding;
import app.binding.CommentItemBinding2;
import app.binding.GiftLikeItemBinding;
import app.binding.MomentItemBinding2;
import app.binding.ShopItemBinding;
import app.binding.ImageItemBinding;
import app.binding.AvatarImageBinding;
import app.binding.SelectBgBinding2;
import app.binding.RoomItemBindingImpl;
import app.binding.RoomUserItemBinding;
import app.binding.SelectBgBinding;
import app.binding.GameCardBinding;
import app.binding.RankItemBinding;
import app.binding.CpLoveBinding;
import app.binding.LayoutFloatChatBinding;
import app.binding.OneChatInviteBinding;
import app.binding.AlertWarningBinding;
import app.binding.MallCardBinding;
import app.binding.PicGridBinding;
import app.binding.PicGridBinding3;
import app.binding.VideoItemBinding;
import app.binding.VoiceLayoutBindingImpl;
import app.binding.LoadingBinding2;
import app.binding.HomeRoomItemBinding2;
import app.binding.ListPageBindingImpl;
import app.binding.UserRankItemBinding;
import app.binding.OnlineUserItemBinding;
import app.binding.UserOnlineItemBinding;
import app.binding.ManagerItemBinding;
import app.binding.ItemNewUserListBinding;
import app.binding.ListItemUserinfoBinding;
import app.binding.TimeAvatarItemBinding;
import app.binding.UserCoinBinding;
import app.binding.TabInfoBinding;
import app.binding.ChatSelectBgBinding;
import app.binding.TurntableBinding2;
import app.binding.DecorationBinding;

/**
 * Subclass of the library's DataBinderMapper with no instance fields. Every lookup table is
 * static, so any two instances answer every call the same way and can be created freely.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Id 1, the first local id; numbering starts at 1 because getDataBinder reads 0 as "layout not
   * in the table". R.layout.activity_account_logoff maps here, and a view tagged
   * "layout/activity_account_logoff_0" becomes AccountLogoffBinding2.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTLOGOFF = 1;

  /**
   * Id 2: R.layout.activity_account_manager maps here; getDataBinder answers the tag
   * "layout/activity_account_manager_0" with AccountManagerBinding2.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTMANAGER = 2;

  /**
   * Id 3: R.layout.activity_action_event maps here; a view with the tag
   * "layout/activity_action_event_0" is bound as FootprintBinding.
   */
  private static final int LAYOUT_ACTIVITYACTIONEVENT = 3;

  /**
   * Id 4: R.layout.activity_activity_details maps here; its tag
   * "layout/activity_activity_details_0" yields ActivityDetailsBinding2.
   */
  private static final int LAYOUT_ACTIVITYACTIVITYDETAILS = 4;

  /**
   * Id 5: R.layout.activity_add_music_list maps here; getDataBinder builds RoomMusicBinding when
   * the tag reads "layout/activity_add_music_list_0".
   */
  private static final int LAYOUT_ACTIVITYADDMUSICLIST = 5;

  /**
   * Id 6: R.layout.activity_addinfo maps here; the tag "layout/activity_addinfo_0" gives a
   * ProfileSetupBinding.
   */
  private static final int LAYOUT_ACTIVITYADDINFO = 6;

  /**
   * Id 7: R.layout.activity_apply_clan maps here; its case builds ActivityApplyClanBinding for the
   * tag "layout/activity_apply_clan_0".
   */
  private static final int LAYOUT_ACTIVITYAPPLYCLAN = 7;

  /**
   * Id 8: R.layout.activity_audiorecord maps here; a matching tag "layout/activity_audiorecord_0"
   * yields RecordVoiceBinding.
   */
  private static final int LAYOUT_ACTIVITYAUDIORECORD = 8;

  /**
   * Id 9: R.layout.activity_bind_mail maps here; the binding built is LoginBinding2, distinct from
   * the LoginBinding, LoginBinding3 and LoginBinding4 used by ids 30, 22 and 10.
   */
  private static final int LAYOUT_ACTIVITYBINDMAIL = 9;

  /**
   * Id 10: R.layout.activity_change_pwd maps here; the tag "layout/activity_change_pwd_0" yields
   * LoginBinding4.
   */
  private static final int LAYOUT_ACTIVITYCHANGEPWD = 10;

  /**
   * Id 11: R.layout.activity_clan maps here; getDataBinder returns ClanActivityBinding2 when the
   * tag is "layout/activity_clan_0".
   */
  private static final int LAYOUT_ACTIVITYCLAN = 11;

  /**
   * Id 12: R.layout.activity_clan_center maps here; the tag "layout/activity_clan_center_0" gives
   * ClanCenterBinding2.
   */
  private static final int LAYOUT_ACTIVITYCLANCENTER = 12;

  /**
   * Id 13: R.layout.activity_clan_income maps here; its case builds ClanIncomeBinding.
   */
  private static final int LAYOUT_ACTIVITYCLANINCOME = 13;

  /**
   * Id 14: R.layout.activity_clan_list maps here; the tag "layout/activity_clan_list_0" yields
   * ActivityClanListBinding.
   */
  private static final int LAYOUT_ACTIVITYCLANLIST = 14;

  /**
   * Id 15: R.layout.activity_clan_msg maps here; a view tagged "layout/activity_clan_msg_0" is
   * bound as ViewPagerToolbarBinding.
   */
  private static final int LAYOUT_ACTIVITYCLANMSG = 15;

  /**
   * Id 16: R.layout.activity_cp_list maps here; getDataBinder answers with ActivityCpListBinding.
   */
  private static final int LAYOUT_ACTIVITYCPLIST = 16;

  /**
   * Id 17: R.layout.activity_edit_clan maps here; the tag "layout/activity_edit_clan_0" yields
   * ClanEditBinding.
   */
  private static final int LAYOUT_ACTIVITYEDITCLAN = 17;

  /**
   * Id 18: R.layout.activity_edit_moment maps here; its case builds EditMomentBinding.
   */
  private static final int LAYOUT_ACTIVITYEDITMOMENT = 18;

  /**
   * Id 19: R.layout.activity_edit_room maps here; the tag "layout/activity_edit_room_0" gives
   * RoomEditBinding2.
   */
  private static final int LAYOUT_ACTIVITYEDITROOM = 19;

  /**
   * Id 20: R.layout.activity_email_login maps here; the binding built for it is
   * EmailRegisterBinding.
   */
  private static final int LAYOUT_ACTIVITYEMAILLOGIN = 20;

  /**
   * Id 21: R.layout.activity_footprint maps here; it yields FootprintBinding4, while id 3 uses
   * FootprintBinding and id 43 FootprintBinding2.
   */
  private static final int LAYOUT_ACTIVITYFOOTPRINT = 21;

  /**
   * Id 22: R.layout.activity_forget_psw maps here; the tag "layout/activity_forget_psw_0" yields
   * LoginBinding3.
   */
  private static final int LAYOUT_ACTIVITYFORGETPSW = 22;

  /**
   * Id 23: R.layout.activity_grade_rule maps here; getDataBinder returns ToolbarBinding2 for it.
   */
  private static final int LAYOUT_ACTIVITYGRADERULE = 23;

  /**
   * Id 24: R.layout.activity_home_rank maps here; a matching tag yields IndicatorPagerBindingImpl,
   * not the IndicatorPagerBinding2 that id 167 uses.
   */
  private static final int LAYOUT_ACTIVITYHOMERANK = 24;

  /**
   * Id 25: R.layout.activity_income_member maps here; its case builds IncomeMemberBinding2.
   */
  private static final int LAYOUT_ACTIVITYINCOMEMEMBER = 25;

  /**
   * Id 26: R.layout.activity_income_total maps here; the tag "layout/activity_income_total_0"
   * yields IncomeTotalActivityBinding.
   */
  private static final int LAYOUT_ACTIVITYINCOMETOTAL = 26;

  /**
   * Id 27: R.layout.activity_invite maps here; getDataBinder answers with ActivityInviteBinding.
   */
  private static final int LAYOUT_ACTIVITYINVITE = 27;

  /**
   * Id 28: R.layout.activity_invite_reward maps here; the tag "layout/activity_invite_reward_0"
   * gives InviteRewardBinding2.
   */
  private static final int LAYOUT_ACTIVITYINVITEREWARD = 28;

  /**
   * Id 29: R.layout.activity_local_music_list maps here; its case builds RecyclerPageBinding.
   */
  private static final int LAYOUT_ACTIVITYLOCALMUSICLIST = 29;

  /**
   * Id 30: R.layout.activity_login maps here; the tag "layout/activity_login_0" yields
   * LoginBinding, the worked example used at getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 30;

  /**
   * Id 31: R.layout.activity_manager_clan maps here; getDataBinder returns ManagerClanBinding2.
   */
  private static final int LAYOUT_ACTIVITYMANAGERCLAN = 31;

  /**
   * Id 32: R.layout.activity_medal maps here; a view tagged "layout/activity_medal_0" is bound as
   * MagicTabPagerBinding.
   */
  private static final int LAYOUT_ACTIVITYMEDAL = 32;

  /**
   * Id 33: R.layout.activity_medal_detail maps here; its case builds MedalDetailBinding2.
   */
  private static final int LAYOUT_ACTIVITYMEDALDETAIL = 33;

  /**
   * Id 34: R.layout.activity_media_sel maps here; it yields ListPageBinding, while id 221 uses the
   * separate ListPageBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYMEDIASEL = 34;

  /**
   * Id 35: R.layout.activity_meet_bg_sel maps here; the tag "layout/activity_meet_bg_sel_0" gives
   * MagicPagerBinding.
   */
  private static final int LAYOUT_ACTIVITYMEETBGSEL = 35;

  /**
   * Id 36: R.layout.activity_member maps here; getDataBinder answers with MemberTabsBinding.
   */
  private static final int LAYOUT_ACTIVITYMEMBER = 36;

  /**
   * Id 37: R.layout.activity_member_list maps here; the tag "layout/activity_member_list_0" yields
   * MemberListBinding2.
   */
  private static final int LAYOUT_ACTIVITYMEMBERLIST = 37;

  /**
   * Id 38: R.layout.activity_moment_detail maps here; it builds MomentDetailBinding3, not the
   * MomentDetailBinding that id 156 uses.
   */
  private static final int LAYOUT_ACTIVITYMOMENTDETAIL = 38;

  /**
   * Id 39: R.layout.activity_moment_player maps here; its case builds MomentPlayerBinding2.
   */
  private static final int LAYOUT_ACTIVITYMOMENTPLAYER = 39;

  /**
   * Id 40: R.layout.activity_my_medal maps here; the tag "layout/activity_my_medal_0" yields
   * MyMedalBinding.
   */
  private static final int LAYOUT_ACTIVITYMYMEDAL = 40;

  /**
   * Id 41: R.layout.activity_one_chat maps here; getDataBinder returns OneChatFragmentBindingImpl
   * for a matching tag.
   */
  private static final int LAYOUT_ACTIVITYONECHAT = 41;

  /**
   * Id 42: R.layout.activity_online_music_list maps here; its case builds SelectListBinding.
   */
  private static final int LAYOUT_ACTIVITYONLINEMUSICLIST = 42;

  /**
   * Id 43: R.layout.activity_release_activity maps here; the tag
   * "layout/activity_release_activity_0" yields FootprintBinding2.
   */
  private static final int LAYOUT_ACTIVITYRELEASEACTIVITY = 43;

  /**
   * Id 44: R.layout.activity_report maps here; getDataBinder answers with ActivityReportBinding.
   */
  private static final int LAYOUT_ACTIVITYREPORT = 44;

  /**
   * Id 45: R.layout.activity_room_broad_check maps here; it yields RoomSettingBinding, one of
   * three distinct RoomSetting classes along with ids 46 and 181.
   */
  private static final int LAYOUT_ACTIVITYROOMBROADCHECK = 45;

  /**
   * Id 46: R.layout.activity_room_broad_deblock maps here; the tag
   * "layout/activity_room_broad_deblock_0" gives RoomSettingBinding2.
   */
  private static final int LAYOUT_ACTIVITYROOMBROADDEBLOCK = 46;

  /**
   * Id 47: R.layout.activity_room_pk maps here; its case builds PkInfoBinding.
   */
  private static final int LAYOUT_ACTIVITYROOMPK = 47;

  /**
   * Id 48: R.layout.activity_rp_record maps here; a matching tag yields ToolbarPagerBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYRPRECORD = 48;

  /**
   * Id 49: R.layout.activity_setting maps here; getDataBinder returns GuildVersionBinding, while
   * id 236 (activity_setting_more) has its own class.
   */
  private static final int LAYOUT_ACTIVITYSETTING = 49;

  /**
   * Id 50: R.layout.activity_shop_mall maps here; the tag "layout/activity_shop_mall_0" yields
   * ShopTabBinding.
   */
  private static final int LAYOUT_ACTIVITYSHOPMALL = 50;

  /**
   * Id 51: R.layout.activity_support_list maps here; its case builds SupportBinding.
   */
  private static final int LAYOUT_ACTIVITYSUPPORTLIST = 51;

  /**
   * Id 52: R.layout.activity_topic_moment maps here; the tag "layout/activity_topic_moment_0"
   * gives TopicMomentBinding2.
   */
  private static final int LAYOUT_ACTIVITYTOPICMOMENT = 52;

  /**
   * Id 53: R.layout.activity_user_info maps here; it yields UserInfoBinding, whereas
   * fragment_user_info at id 188 yields UserInfoBinding3.
   */
  private static final int LAYOUT_ACTIVITYUSERINFO = 53;

  /**
   * Id 54: R.layout.activity_vip_special maps here; getDataBinder answers with
   * SwitchSettingBinding.
   */
  private static final int LAYOUT_ACTIVITYVIPSPECIAL = 54;

  /**
   * Id 55: R.layout.activity_wallet maps here; the tag "layout/activity_wallet_0" yields
   * WalletBalanceBinding, closing the alphabetical run of activity_ layouts.
   */
  private static final int LAYOUT_ACTIVITYWALLET = 55;

  /**
   * Id 56 opens the adapter_ layouts: R.layout.adapter_activity_list_item_layout maps here and
   * yields RoomShareItemBinding.
   */
  private static final int LAYOUT_ADAPTERACTIVITYLISTITEMLAYOUT = 56;

  /**
   * Id 57: R.layout.adapter_activity_mine_list_item_layout maps here; its case builds
   * RoomTimeBinding.
   */
  private static final int LAYOUT_ADAPTERACTIVITYMINELISTITEMLAYOUT = 57;

  /**
   * Id 58: R.layout.adapter_activity_supporter_list_item_layout maps here; a matching tag yields
   * ActivityUserBinding.
   */
  private static final int LAYOUT_ADAPTERACTIVITYSUPPORTERLISTITEMLAYOUT = 58;

  /**
   * Id 59: R.layout.adapter_collect_list_item maps here; it builds FootPrintItemBindingImpl, while
   * id 65 builds FootPrintItemBindingImpl2.
   */
  private static final int LAYOUT_ADAPTERCOLLECTLISTITEM = 59;

  /**
   * Id 60: R.layout.adapter_country_list_item_layout maps here; the tag
   * "layout/adapter_country_list_item_layout_0" yields CountryItemBinding.
   */
  private static final int LAYOUT_ADAPTERCOUNTRYLISTITEMLAYOUT = 60;

  /**
   * Id 61: R.layout.adapter_day_sign_item_layout maps here; getDataBinder answers with
   * AdapterDaySignItemLayoutBinding.
   */
  private static final int LAYOUT_ADAPTERDAYSIGNITEMLAYOUT = 61;

  /**
   * Id 62: R.layout.adapter_find_activity_list_item_layout maps here; its case builds
   * LiveRoomItemBinding2.
   */
  private static final int LAYOUT_ADAPTERFINDACTIVITYLISTITEMLAYOUT = 62;

  /**
   * Id 63: R.layout.adapter_find_country_item_layout maps here; it yields CountryItemBinding2,
   * separate from ids 60 and 91.
   */
  private static final int LAYOUT_ADAPTERFINDCOUNTRYITEMLAYOUT = 63;

  /**
   * Id 64: R.layout.adapter_find_list_item maps here; the tag "layout/adapter_find_list_item_0"
   * gives AdapterFindListItemBinding.
   */
  private static final int LAYOUT_ADAPTERFINDLISTITEM = 64;

  /**
   * Id 65: R.layout.adapter_footprint_list_item maps here; its case builds
   * FootPrintItemBindingImpl2.
   */
  private static final int LAYOUT_ADAPTERFOOTPRINTLISTITEM = 65;

  /**
   * Id 66: R.layout.adapter_fruit_rank_list_item maps here; a matching tag yields
   * RankItemBinding2, while id 209 uses RankItemBinding.
   */
  private static final int LAYOUT_ADAPTERFRUITRANKLISTITEM = 66;

  /**
   * Id 67: R.layout.adapter_fruit_record_list_item maps here; getDataBinder returns
   * DateResultBinding.
   */
  private static final int LAYOUT_ADAPTERFRUITRECORDLISTITEM = 67;

  /**
   * Id 68: R.layout.adapter_home_list_item maps here; it builds RoomItemBinding3, not the
   * HomeRoomItemBinding3 used by the next id.
   */
  private static final int LAYOUT_ADAPTERHOMELISTITEM = 68;

  /**
   * Id 69: R.layout.adapter_home_list_item_with_wear maps here and yields HomeRoomItemBinding3,
   * the one class shared by four layouts (ids 69, 70, 92 and 104).
   */
  private static final int LAYOUT_ADAPTERHOMELISTITEMWITHWEAR = 69;

  /**
   * Id 70: R.layout.adapter_hot_list_item maps here; it also yields HomeRoomItemBinding3, so that
   * class must fit this layout as well as the other three.
   */
  private static final int LAYOUT_ADAPTERHOTLISTITEM = 70;

  /**
   * Id 71: R.layout.adapter_item_clan maps here; the tag "layout/adapter_item_clan_0" gives
   * ClanItemBinding2.
   */
  private static final int LAYOUT_ADAPTERITEMCLAN = 71;

  /**
   * Id 72: R.layout.adapter_item_clan_member maps here; its case builds MemberItemBindingImpl.
   */
  private static final int LAYOUT_ADAPTERITEMCLANMEMBER = 72;

  /**
   * Id 73: R.layout.adapter_item_clan_room maps here; a matching tag yields ClanRoomBinding.
   */
  private static final int LAYOUT_ADAPTERITEMCLANROOM = 73;

  /**
   * Id 74: R.layout.adapter_item_income_member maps here; getDataBinder answers with
   * UserStatsBinding.
   */
  private static final int LAYOUT_ADAPTERITEMINCOMEMEMBER = 74;

  /**
   * Id 75: R.layout.adapter_item_member_all_data maps here; the tag
   * "layout/adapter_item_member_all_data_0" yields ChargeRecordItemBinding.
   */
  private static final int LAYOUT_ADAPTERITEMMEMBERALLDATA = 75;

  /**
   * Id 76: R.layout.adapter_item_topic maps here; its case builds SimpleTextBinding.
   */
  private static final int LAYOUT_ADAPTERITEMTOPIC = 76;

  /**
   * Id 77: R.layout.adapter_list_item_billboard maps here; a matching tag yields
   * GameRecordBinding.
   */
  private static final int LAYOUT_ADAPTERLISTITEMBILLBOARD = 77;

  /**
   * Id 78: R.layout.adapter_list_item_medal maps here; getDataBinder returns MedalItemBindingImpl.
   */
  private static final int LAYOUT_ADAPTERLISTITEMMEDAL = 78;

  /**
   * Id 79: R.layout.adapter_mall_number_item_layout maps here; the tag
   * "layout/adapter_mall_number_item_layout_0" gives GoldItemBinding.
   */
  private static final int LAYOUT_ADAPTERMALLNUMBERITEMLAYOUT = 79;

  /**
   * Id 80: R.layout.adapter_report_item maps here; its case builds ReportInfoBinding2.
   */
  private static final int LAYOUT_ADAPTERREPORTITEM = 80;

  /**
   * Id 81: R.layout.adapter_report_pic_item maps here; a matching tag yields ReportPicItemBinding.
   */
  private static final int LAYOUT_ADAPTERREPORTPICITEM = 81;

  /**
   * Id 82: R.layout.adapter_room_game_item maps here; getDataBinder answers with GameItemBinding.
   */
  private static final int LAYOUT_ADAPTERROOMGAMEITEM = 82;

  /**
   * Id 83: R.layout.adapter_room_game_mode_item maps here; the tag
   * "layout/adapter_room_game_mode_item_0" yields ActionDialogItemBinding.
   */
  private static final int LAYOUT_ADAPTERROOMGAMEMODEITEM = 83;

  /**
   * Id 84: R.layout.adapter_room_more_item maps here; its case builds RoomMoreItemBinding2.
   */
  private static final int LAYOUT_ADAPTERROOMMOREITEM = 84;

  /**
   * Id 85: R.layout.adapter_room_pk_gift_item maps here; a matching tag yields
   * GiftItemBindingImpl.
   */
  private static final int LAYOUT_ADAPTERROOMPKGIFTITEM = 85;

  /**
   * Id 86: R.layout.adapter_room_pk_ongo_item maps here; getDataBinder returns
   * AdapterRoomPkOngoItemBinding.
   */
  private static final int LAYOUT_ADAPTERROOMPKONGOITEM = 86;

  /**
   * Id 87: R.layout.adapter_room_pk_wait_item maps here; the tag
   * "layout/adapter_room_pk_wait_item_0" gives AdapterRoomPkWaitItemBinding.
   */
  private static final int LAYOUT_ADAPTERROOMPKWAITITEM = 87;

  /**
   * Id 88: R.layout.adapter_room_setting_item maps here; its case builds RoomSettingRowBinding.
   */
  private static final int LAYOUT_ADAPTERROOMSETTINGITEM = 88;

  /**
   * Id 89: R.layout.adapter_rp_receive_list_item maps here; it yields RedPackRecordBinding3, while
   * the send list at id 90 yields RedPackRecordBinding5.
   */
  private static final int LAYOUT_ADAPTERRPRECEIVELISTITEM = 89;

  /**
   * Id 90: R.layout.adapter_rp_send_list_item maps here; a matching tag yields
   * RedPackRecordBinding5.
   */
  private static final int LAYOUT_ADAPTERRPSENDLISTITEM = 90;

  /**
   * Id 91: R.layout.adapter_tab_country_item_layout maps here; getDataBinder answers with
   * CountryItemBindingImpl.
   */
  private static final int LAYOUT_ADAPTERTABCOUNTRYITEMLAYOUT = 91;

  /**
   * Id 92: R.layout.adapter_tag_room_list_item maps here; it is the third layout that yields the
   * shared HomeRoomItemBinding3.
   */
  private static final int LAYOUT_ADAPTERTAGROOMLISTITEM = 92;

  /**
   * Id 93: R.layout.adapter_vip_item_layout maps here; the tag "layout/adapter_vip_item_layout_0"
   * yields MemberRightItemBinding, closing the adapter_ run.
   */
  private static final int LAYOUT_ADAPTERVIPITEMLAYOUT = 93;

  /**
   * Id 94 opens the banner_ layouts: R.layout.banner_common_avatar_rich_text maps here and yields
   * AvatarPagBinding.
   */
  private static final int LAYOUT_BANNERCOMMONAVATARRICHTEXT = 94;

  /**
   * Id 95: R.layout.banner_common_avatar_text maps here; its case builds PagAvatarItemBinding.
   */
  private static final int LAYOUT_BANNERCOMMONAVATARTEXT = 95;

  /**
   * Id 96: R.layout.banner_common_coin maps here; a matching tag yields PagGiftItemBinding.
   */
  private static final int LAYOUT_BANNERCOMMONCOIN = 96;

  /**
   * Id 97: R.layout.banner_common_game_win maps here; getDataBinder returns PagGiftItemBinding2.
   */
  private static final int LAYOUT_BANNERCOMMONGAMEWIN = 97;

  /**
   * Id 98: R.layout.banner_common_gift maps here; the tag "layout/banner_common_gift_0" gives
   * GiftPagItemBinding.
   */
  private static final int LAYOUT_BANNERCOMMONGIFT = 98;

  /**
   * Id 99: R.layout.banner_new_user_recharge_king maps here; its case builds PagAnimationBinding.
   */
  private static final int LAYOUT_BANNERNEWUSERRECHARGEKING = 99;

  /**
   * Id 100: R.layout.country_room_list_fragment maps here; a matching tag yields RoomListBinding,
   * separate from RoomListBinding3 at id 153.
   */
  private static final int LAYOUT_COUNTRYROOMLISTFRAGMENT = 100;

  /**
   * Id 101: R.layout.delegate_home_page_banner maps here; getDataBinder answers with
   * FragmentBannerBinding.
   */
  private static final int LAYOUT_DELEGATEHOMEPAGEBANNER = 101;

  /**
   * Id 102: R.layout.delegate_home_page_billboard maps here; the tag
   * "layout/delegate_home_page_billboard_0" yields BillboardBinding2.
   */
  private static final int LAYOUT_DELEGATEHOMEPAGEBILLBOARD = 102;

  /**
   * Id 103: R.layout.delegate_home_page_rank_billboard maps here; its case builds
   * BillboardBinding3.
   */
  private static final int LAYOUT_DELEGATEHOMEPAGERANKBILLBOARD = 103;

  /**
   * Id 104: R.layout.delegate_home_page_room maps here; it is the fourth layout bound through the
   * shared HomeRoomItemBinding3.
   */
  private static final int LAYOUT_DELEGATEHOMEPAGEROOM = 104;

  /**
   * Id 105: R.layout.delegate_home_page_top maps here; a matching tag yields RoomItemBinding2.
   */
  private static final int LAYOUT_DELEGATEHOMEPAGETOP = 105;

  /**
   * Id 106 opens the dialog_ layouts: R.layout.dialog_alert_game maps here and yields
   * GiftBannerBinding.
   */
  private static final int LAYOUT_DIALOGALERTGAME = 106;

  /**
   * Id 107: R.layout.dialog_buy_info_card_success maps here; getDataBinder returns
   * DialogBuyInfoCardSuccessBinding.
   */
  private static final int LAYOUT_DIALOGBUYINFOCARDSUCCESS = 107;

  /**
   * Id 108: R.layout.dialog_buy_number_success maps here; the tag
   * "layout/dialog_buy_number_success_0" gives MallItemBinding3.
   */
  private static final int LAYOUT_DIALOGBUYNUMBERSUCCESS = 108;

  /**
   * Id 109: R.layout.dialog_contact_us maps here; its case builds EmailTipBinding.
   */
  private static final int LAYOUT_DIALOGCONTACTUS = 109;

  /**
   * Id 110: R.layout.dialog_country_sel maps here; a matching tag yields SidePickBinding.
   */
  private static final int LAYOUT_DIALOGCOUNTRYSEL = 110;

  /**
   * Id 111: R.layout.dialog_first_recharge_op maps here; getDataBinder answers with
   * DialogFirstRechargeOpBinding.
   */
  private static final int LAYOUT_DIALOGFIRSTRECHARGEOP = 111;

  /**
   * Id 112: R.layout.dialog_fruit_party maps here; the tag "layout/dialog_fruit_party_0" yields
   * FruitDishBinding2.
   */
  private static final int LAYOUT_DIALOGFRUITPARTY = 112;

  /**
   * Id 113: R.layout.dialog_in_room_pk_qna maps here; its case builds ConfirmDialogBinding.
   */
  private static final int LAYOUT_DIALOGINROOMPKQNA = 113;

  /**
   * Id 114: R.layout.dialog_level_up maps here; a matching tag yields DialogRewardBinding.
   */
  private static final int LAYOUT_DIALOGLEVELUP = 114;

  /**
   * Id 115: R.layout.dialog_new_red_packet maps here; getDataBinder returns RuleBinding.
   */
  private static final int LAYOUT_DIALOGNEWREDPACKET = 115;

  /**
   * Id 116: R.layout.dialog_new_user_charge_event maps here; the tag
   * "layout/dialog_new_user_charge_event_0" gives GiftCountdownBinding.
   */
  private static final int LAYOUT_DIALOGNEWUSERCHARGEEVENT = 116;

  /**
   * Id 117: R.layout.dialog_open_red_packet maps here; it builds RedPacketDialogBinding2, while id
   * 176 builds RedPacketDialogBinding.
   */
  private static final int LAYOUT_DIALOGOPENREDPACKET = 117;

  /**
   * Id 118: R.layout.dialog_profile_card_preview maps here; a matching tag yields
   * AvatarPagBinding2, separate from AvatarPagBinding at id 94.
   */
  private static final int LAYOUT_DIALOGPROFILECARDPREVIEW = 118;

  /**
   * Id 119: R.layout.dialog_receive_red_packet maps here; getDataBinder answers with
   * RedPacketItemBinding.
   */
  private static final int LAYOUT_DIALOGRECEIVEREDPACKET = 119;

  /**
   * Id 120: R.layout.dialog_room_game maps here; the tag "layout/dialog_room_game_0" yields
   * RoomListDialogBinding.
   */
  private static final int LAYOUT_DIALOGROOMGAME = 120;

  /**
   * Id 121: R.layout.dialog_room_more maps here; its case builds RecyclerLayoutBinding.
   */
  private static final int LAYOUT_DIALOGROOMMORE = 121;

  /**
   * Id 122: R.layout.dialog_room_recharge maps here; a matching tag yields RechargeDialogBinding.
   */
  private static final int LAYOUT_DIALOGROOMRECHARGE = 122;

  /**
   * Id 123: R.layout.dialog_room_whole_notify maps here; getDataBinder returns
   * RechargeDialogBinding2.
   */
  private static final int LAYOUT_DIALOGROOMWHOLENOTIFY = 123;

  /**
   * Id 124: R.layout.dialog_set_psw_alert maps here; the tag "layout/dialog_set_psw_alert_0" gives
   * DialogTipBinding.
   */
  private static final int LAYOUT_DIALOGSETPSWALERT = 124;

  /**
   * Id 125: R.layout.dialog_team_pk_king_wear_reward maps here; its case builds
   * DressHeadWearDialogBinding.
   */
  private static final int LAYOUT_DIALOGTEAMPKKINGWEARREWARD = 125;

  /**
   * Id 126: R.layout.dialog_team_pk_result maps here; a matching tag yields PkBattleBinding.
   */
  private static final int LAYOUT_DIALOGTEAMPKRESULT = 126;

  /**
   * Id 127: R.layout.dialog_team_pk_select_time maps here; getDataBinder answers with
   * BrabeZaDialogBinding.
   */
  private static final int LAYOUT_DIALOGTEAMPKSELECTTIME = 127;

  /**
   * Id 128: R.layout.dialog_topic_list maps here; the tag "layout/dialog_topic_list_0" yields
   * TopicSelectBinding2.
   */
  private static final int LAYOUT_DIALOGTOPICLIST = 128;

  /**
   * Id 129: R.layout.dialog_user_info maps here; its case builds UserHomeInfoBinding.
   */
  private static final int LAYOUT_DIALOGUSERINFO = 129;

  /**
   * Id 130: R.layout.dialog_user_info2 maps here; its tag keeps the digit,
   * "layout/dialog_user_info2_0", and yields UserInfoCardBinding.
   */
  private static final int LAYOUT_DIALOGUSERINFO2 = 130;

  /**
   * Id 131: R.layout.dialog_web_view_game maps here; getDataBinder returns WebViewBinding, closing
   * the dialog_ run.
   */
  private static final int LAYOUT_DIALOGWEBVIEWGAME = 131;

  /**
   * Id 132 opens the fragment_ layouts: R.layout.fragment_activity_action maps here and yields
   * HomeBoardBinding2.
   */
  private static final int LAYOUT_FRAGMENTACTIVITYACTION = 132;

  /**
   * Id 133: R.layout.fragment_activity_item maps here; its case builds RoomListFragmentBinding.
   */
  private static final int LAYOUT_FRAGMENTACTIVITYITEM = 133;

  /**
   * Id 134: R.layout.fragment_activity_release_item maps here; a matching tag yields
   * RefreshListBinding2.
   */
  private static final int LAYOUT_FRAGMENTACTIVITYRELEASEITEM = 134;

  /**
   * Id 135: R.layout.fragment_av_room_game maps here; getDataBinder answers with
   * RoomLiveActivityBinding.
   */
  private static final int LAYOUT_FRAGMENTAVROOMGAME = 135;

  /**
   * Id 136: R.layout.fragment_bg_room_official maps here; the tag
   * "layout/fragment_bg_room_official_0" yields RecyclerStubBinding2.
   */
  private static final int LAYOUT_FRAGMENTBGROOMOFFICIAL = 136;

  /**
   * Id 137: R.layout.fragment_bg_self maps here; its case builds RecyclerStateBinding.
   */
  private static final int LAYOUT_FRAGMENTBGSELF = 137;

  /**
   * Id 138: R.layout.fragment_collect_item maps here; it yields RefreshListBinding6, one of four
   * numbered RefreshList classes with ids 134, 140 and 194.
   */
  private static final int LAYOUT_FRAGMENTCOLLECTITEM = 138;

  /**
   * Id 139: R.layout.fragment_country_list maps here; getDataBinder returns CountryListBinding.
   */
  private static final int LAYOUT_FRAGMENTCOUNTRYLIST = 139;

  /**
   * Id 140: R.layout.fragment_footprint_item maps here; the tag "layout/fragment_footprint_item_0"
   * gives RefreshListBinding7.
   */
  private static final int LAYOUT_FRAGMENTFOOTPRINTITEM = 140;

  /**
   * Id 141: R.layout.fragment_grade_newrule maps here; its case builds GradeInfoBinding.
   */
  private static final int LAYOUT_FRAGMENTGRADENEWRULE = 141;

  /**
   * Id 142: R.layout.fragment_home3 maps here; the tag is "layout/fragment_home3_0" with the digit
   * kept, and it yields HomeTabBinding.
   */
  private static final int LAYOUT_FRAGMENTHOME3 = 142;

  /**
   * Id 143: R.layout.fragment_home_billboard maps here; getDataBinder answers with
   * HomePageTabsBinding.
   */
  private static final int LAYOUT_FRAGMENTHOMEBILLBOARD = 143;

  /**
   * Id 144: R.layout.fragment_home_classify maps here; the tag "layout/fragment_home_classify_0"
   * yields HomeClassifyBinding.
   */
  private static final int LAYOUT_FRAGMENTHOMECLASSIFY = 144;

  /**
   * Id 145: R.layout.fragment_home_item_board maps here; its case builds HomeBillboardBinding.
   */
  private static final int LAYOUT_FRAGMENTHOMEITEMBOARD = 145;

  /**
   * Id 146: R.layout.fragment_home_item_room maps here; a matching tag yields HomeRoomListBinding.
   */
  private static final int LAYOUT_FRAGMENTHOMEITEMROOM = 146;

  /**
   * Id 147: R.layout.fragment_home_message maps here; getDataBinder returns
   * ViewPagerIndicatorBinding.
   */
  private static final int LAYOUT_FRAGMENTHOMEMESSAGE = 147;

  /**
   * Id 148: R.layout.fragment_home_recommend maps here; the tag "layout/fragment_home_recommend_0"
   * gives HomeRecommendFragmentBinding.
   */
  private static final int LAYOUT_FRAGMENTHOMERECOMMEND = 148;

  /**
   * Id 149: R.layout.fragment_home_room maps here; its case builds HomeRoomBinding2.
   */
  private static final int LAYOUT_FRAGMENTHOMEROOM = 149;

  /**
   * Id 150: R.layout.fragment_home_user_about maps here; it yields HomePageBinding2, while id 173
   * yields HomePageBinding.
   */
  private static final int LAYOUT_FRAGMENTHOMEUSERABOUT = 150;

  /**
   * Id 151: R.layout.fragment_invite_benefit maps here; getDataBinder answers with
   * InviteListBinding.
   */
  private static final int LAYOUT_FRAGMENTINVITEBENEFIT = 151;

  /**
   * Id 152: R.layout.fragment_invite_record maps here; the tag "layout/fragment_invite_record_0"
   * yields InviteRecordsBinding.
   */
  private static final int LAYOUT_FRAGMENTINVITERECORD = 152;

  /**
   * Id 153: R.layout.fragment_item_home maps here; its case builds RoomListBinding3.
   */
  private static final int LAYOUT_FRAGMENTITEMHOME = 153;

  /**
   * Id 154: R.layout.fragment_item_medal maps here; a matching tag yields ItemRecyclerBinding.
   */
  private static final int LAYOUT_FRAGMENTITEMMEDAL = 154;

  /**
   * Id 155: R.layout.fragment_item_moment maps here; getDataBinder returns MomentListBinding2.
   */
  private static final int LAYOUT_FRAGMENTITEMMOMENT = 155;

  /**
   * Id 156: R.layout.fragment_item_moment_detail maps here; the tag
   * "layout/fragment_item_moment_detail_0" gives MomentDetailBinding.
   */
  private static final int LAYOUT_FRAGMENTITEMMOMENTDETAIL = 156;

  /**
   * Id 157: R.layout.fragment_mall_number maps here; its case builds ErbanNoBinding.
   */
  private static final int LAYOUT_FRAGMENTMALLNUMBER = 157;

  /**
   * Id 158: R.layout.fragment_mallk maps here; a matching tag "layout/fragment_mallk_0" yields
   * MallBindingImpl.
   */
  private static final int LAYOUT_FRAGMENTMALLK = 158;

  /**
   * Id 159: R.layout.fragment_me_new_blue maps here; getDataBinder answers with MeBinding.
   */
  private static final int LAYOUT_FRAGMENTMENEWBLUE = 159;

  /**
   * Id 160: R.layout.fragment_member maps here; the tag "layout/fragment_member_0" yields
   * FragmentMemberBinding.
   */
  private static final int LAYOUT_FRAGMENTMEMBER = 160;

  /**
   * Id 161: R.layout.fragment_mine_moment maps here; its case builds MineMomentFragmentBinding.
   */
  private static final int LAYOUT_FRAGMENTMINEMOMENT = 161;

  /**
   * Id 162: R.layout.fragment_moment maps here; a matching tag yields MomentBannerBinding.
   */
  private static final int LAYOUT_FRAGMENTMOMENT = 162;

  /**
   * Id 163: R.layout.fragment_moment_attention maps here; getDataBinder returns
   * MomentAttentionBinding.
   */
  private static final int LAYOUT_FRAGMENTMOMENTATTENTION = 163;

  /**
   * Id 164: R.layout.fragment_moment_comment maps here; it gives MomentCommentBinding, while the
   * comment row item at id 198 uses CommentItemBinding2.
   */
  private static final int LAYOUT_FRAGMENTMOMENTCOMMENT = 164;

  /**
   * Id 165: R.layout.fragment_msg_box_item maps here; its case builds MessageViewBinding.
   */
  private static final int LAYOUT_FRAGMENTMSGBOXITEM = 165;

  /**
   * Id 166: R.layout.fragment_msg_box_world maps here; a matching tag yields MessageTypeBinding2.
   */
  private static final int LAYOUT_FRAGMENTMSGBOXWORLD = 166;

  /**
   * Id 167: R.layout.fragment_my_activity maps here; getDataBinder answers with
   * IndicatorPagerBinding2.
   */
  private static final int LAYOUT_FRAGMENTMYACTIVITY = 167;

  /**
   * Id 168: R.layout.fragment_my_cp_dialog maps here; the tag "layout/fragment_my_cp_dialog_0"
   * yields CpInfoBinding2.
   */
  private static final int LAYOUT_FRAGMENTMYCPDIALOG = 168;

  /**
   * Id 169: R.layout.fragment_my_info_card maps here; its case builds ShopBottomBarBinding.
   */
  private static final int LAYOUT_FRAGMENTMYINFOCARD = 169;

  /**
   * Id 170: R.layout.fragment_pk_dialog maps here; it yields RoomPkBinding2, a different class
   * from the RoomPkBindingImpl of id 172.
   */
  private static final int LAYOUT_FRAGMENTPKDIALOG = 170;

  /**
   * Id 171: R.layout.fragment_pk_gift_list maps here; getDataBinder returns
   * FragmentPkGiftListBinding.
   */
  private static final int LAYOUT_FRAGMENTPKGIFTLIST = 171;

  /**
   * Id 172: R.layout.fragment_pk_main maps here; the tag "layout/fragment_pk_main_0" gives
   * RoomPkBindingImpl.
   */
  private static final int LAYOUT_FRAGMENTPKMAIN = 172;

  /**
   * Id 173: R.layout.fragment_rank_list maps here; its case builds HomePageBinding.
   */
  private static final int LAYOUT_FRAGMENTRANKLIST = 173;

  /**
   * Id 174: R.layout.fragment_ranking_item maps here; a matching tag yields
   * RankingFragmentBinding.
   */
  private static final int LAYOUT_FRAGMENTRANKINGITEM = 174;

  /**
   * Id 175: R.layout.fragment_recent_games_above_game maps here; getDataBinder answers with
   * SingleListBinding2.
   */
  private static final int LAYOUT_FRAGMENTRECENTGAMESABOVEGAME = 175;

  /**
   * Id 176: R.layout.fragment_room_game_mode maps here; the tag "layout/fragment_room_game_mode_0"
   * yields RedPacketDialogBinding.
   */
  private static final int LAYOUT_FRAGMENTROOMGAMEMODE = 176;

  /**
   * Id 177: R.layout.fragment_room_hot maps here; its case builds HotRoomListBinding.
   */
  private static final int LAYOUT_FRAGMENTROOMHOT = 177;

  /**
   * Id 178: R.layout.fragment_room_info maps here; a matching tag yields ProfileBinding2.
   */
  private static final int LAYOUT_FRAGMENTROOMINFO = 178;

  /**
   * Id 179: R.layout.fragment_room_more_info maps here; getDataBinder returns WebPageBinding, not
   * the WebViewBinding of id 131.
   */
  private static final int LAYOUT_FRAGMENTROOMMOREINFO = 179;

  /**
   * Id 180: R.layout.fragment_room_pk_select_gift maps here; the tag
   * "layout/fragment_room_pk_select_gift_0" gives FragmentRoomPkSelectGiftBinding.
   */
  private static final int LAYOUT_FRAGMENTROOMPKSELECTGIFT = 180;

  /**
   * Id 181: R.layout.fragment_room_setting maps here; its case builds RoomSettingBinding4.
   */
  private static final int LAYOUT_FRAGMENTROOMSETTING = 181;

  /**
   * Id 182: R.layout.fragment_rp_recive maps here; the spelling "recive" must match in the tag
   * "layout/fragment_rp_recive_0", and it yields RedPackRecordBinding.
   */
  private static final int LAYOUT_FRAGMENTRPRECIVE = 182;

  /**
   * Id 183: R.layout.fragment_rp_send maps here; getDataBinder answers with RedPackRecordBinding2.
   */
  private static final int LAYOUT_FRAGMENTRPSEND = 183;

  /**
   * Id 184: R.layout.fragment_search_item maps here; the tag "layout/fragment_search_item_0"
   * yields SearchListBindingImpl.
   */
  private static final int LAYOUT_FRAGMENTSEARCHITEM = 184;

  /**
   * Id 185: R.layout.fragment_sign_dialog maps here; its case builds SignResultBinding.
   */
  private static final int LAYOUT_FRAGMENTSIGNDIALOG = 185;

  /**
   * Id 186: R.layout.fragment_turntable_result_dialog maps here; a matching tag yields
   * GameResultBinding.
   */
  private static final int LAYOUT_FRAGMENTTURNTABLERESULTDIALOG = 186;

  /**
   * Id 187: R.layout.fragment_user_action maps here; getDataBinder returns EmptyStateListBinding.
   */
  private static final int LAYOUT_FRAGMENTUSERACTION = 187;

  /**
   * Id 188: R.layout.fragment_user_info maps here; the tag "layout/fragment_user_info_0" gives
   * UserInfoBinding3.
   */
  private static final int LAYOUT_FRAGMENTUSERINFO = 188;

  /**
   * Id 189: R.layout.fragment_video maps here; its case builds OneChatVideoBinding2.
   */
  private static final int LAYOUT_FRAGMENTVIDEO = 189;

  /**
   * Id 190: R.layout.fragment_vip_buy_success maps here; a matching tag yields VipSuccessBinding.
   */
  private static final int LAYOUT_FRAGMENTVIPBUYSUCCESS = 190;

  /**
   * Id 191: R.layout.fragment_vip_item maps here; getDataBinder answers with
   * FragmentVipItemBinding.
   */
  private static final int LAYOUT_FRAGMENTVIPITEM = 191;

  /**
   * Id 192: R.layout.fragment_vip_item_list maps here; the tag "layout/fragment_vip_item_list_0"
   * yields BannerBinding2.
   */
  private static final int LAYOUT_FRAGMENTVIPITEMLIST = 192;

  /**
   * Id 193: R.layout.fragment_voice maps here; its case builds OneChatInfoBinding.
   */
  private static final int LAYOUT_FRAGMENTVOICE = 193;

  /**
   * Id 194: R.layout.fragment_wait_msg maps here; a matching tag yields RefreshListBinding9,
   * closing the fragment_ run.
   */
  private static final int LAYOUT_FRAGMENTWAITMSG = 194;

  /**
   * Id 195: R.layout.home_tab_list_fragment maps here; getDataBinder returns HomeBoardBinding,
   * while id 132 returns HomeBoardBinding2.
   */
  private static final int LAYOUT_HOMETABLISTFRAGMENT = 195;

  /**
   * Id 196 opens the item_ layouts: R.layout.item_game_list_title maps here and yields
   * TitleBindingImpl.
   */
  private static final int LAYOUT_ITEMGAMELISTTITLE = 196;

  /**
   * Id 197: R.layout.item_in_room_pk_select_time maps here; it yields TitleBinding, a different
   * class from the TitleBindingImpl of id 196.
   */
  private static final int LAYOUT_ITEMINROOMPKSELECTTIME = 197;

  /**
   * Id 198: R.layout.item_moment_comment maps here; its case builds CommentItemBinding2.
   */
  private static final int LAYOUT_ITEMMOMENTCOMMENT = 198;

  /**
   * Id 199: R.layout.item_moment_giftlike maps here; a matching tag yields GiftLikeItemBinding.
   */
  private static final int LAYOUT_ITEMMOMENTGIFTLIKE = 199;

  /**
   * Id 200: R.layout.item_moment_multi_media maps here; getDataBinder answers with
   * MomentItemBinding2.
   */
  private static final int LAYOUT_ITEMMOMENTMULTIMEDIA = 200;

  /**
   * Id 201: R.layout.item_my_info_card maps here; the tag "layout/item_my_info_card_0" yields
   * ShopItemBinding.
   */
  private static final int LAYOUT_ITEMMYINFOCARD = 201;

  /**
   * Id 202: R.layout.item_pic maps here; its case builds ImageItemBinding.
   */
  private static final int LAYOUT_ITEMPIC = 202;

  /**
   * Id 203: R.layout.item_recent_games_about_game maps here; a matching tag yields
   * AvatarImageBinding.
   */
  private static final int LAYOUT_ITEMRECENTGAMESABOUTGAME = 203;

  /**
   * Id 204: R.layout.item_room_bg_official maps here; getDataBinder returns SelectBgBinding2,
   * while id 207 returns SelectBgBinding.
   */
  private static final int LAYOUT_ITEMROOMBGOFFICIAL = 204;

  /**
   * Id 205: R.layout.item_search_list_room maps here; the tag "layout/item_search_list_room_0"
   * gives RoomItemBindingImpl.
   */
  private static final int LAYOUT_ITEMSEARCHLISTROOM = 205;

  /**
   * Id 206: R.layout.item_search_list_user maps here; its case builds RoomUserItemBinding.
   */
  private static final int LAYOUT_ITEMSEARCHLISTUSER = 206;

  /**
   * Id 207: R.layout.item_select_chat_room_bg maps here; a matching tag yields SelectBgBinding.
   */
  private static final int LAYOUT_ITEMSELECTCHATROOMBG = 207;

  /**
   * Id 208: R.layout.item_select_media maps here; getDataBinder answers with GameCardBinding.
   */
  private static final int LAYOUT_ITEMSELECTMEDIA = 208;

  /**
   * Id 209: R.layout.item_team_pk_result maps here; the tag "layout/item_team_pk_result_0" yields
   * RankItemBinding.
   */
  private static final int LAYOUT_ITEMTEAMPKRESULT = 209;

  /**
   * Id 210 opens the layout_ layouts: R.layout.layout_cp_list_item maps here and yields
   * CpLoveBinding.
   */
  private static final int LAYOUT_LAYOUTCPLISTITEM = 210;

  /**
   * Id 211: R.layout.layout_float_chat maps here; its case builds LayoutFloatChatBinding.
   */
  private static final int LAYOUT_LAYOUTFLOATCHAT = 211;

  /**
   * Id 212: R.layout.layout_has_invite maps here; a matching tag yields OneChatInviteBinding.
   */
  private static final int LAYOUT_LAYOUTHASINVITE = 212;

  /**
   * Id 213: R.layout.layout_logoff_alert_warning maps here; getDataBinder returns
   * AlertWarningBinding.
   */
  private static final int LAYOUT_LAYOUTLOGOFFALERTWARNING = 213;

  /**
   * Id 214: R.layout.layout_mall_item maps here; the tag "layout/layout_mall_item_0" gives
   * MallCardBinding.
   */
  private static final int LAYOUT_LAYOUTMALLITEM = 214;

  /**
   * Id 215: R.layout.layout_moment_pic maps here; it builds PicGridBinding, while the grid variant
   * at id 216 builds PicGridBinding3.
   */
  private static final int LAYOUT_LAYOUTMOMENTPIC = 215;

  /**
   * Id 216: R.layout.layout_moment_pic_grid maps here; a matching tag yields PicGridBinding3.
   */
  private static final int LAYOUT_LAYOUTMOMENTPICGRID = 216;

  /**
   * Id 217: R.layout.layout_moment_video maps here; getDataBinder answers with VideoItemBinding.
   */
  private static final int LAYOUT_LAYOUTMOMENTVIDEO = 217;

  /**
   * Id 218: R.layout.layout_moment_voice maps here; the tag "layout/layout_moment_voice_0" yields
   * VoiceLayoutBindingImpl.
   */
  private static final int LAYOUT_LAYOUTMOMENTVOICE = 218;

  /**
   * Id 219: R.layout.layout_page_progress_loading maps here; its case builds LoadingBinding2.
   */
  private static final int LAYOUT_LAYOUTPAGEPROGRESSLOADING = 219;

  /**
   * Id 220: R.layout.layout_room_hot_item maps here; it yields HomeRoomItemBinding2, not the
   * shared HomeRoomItemBinding3.
   */
  private static final int LAYOUT_LAYOUTROOMHOTITEM = 220;

  /**
   * Id 221: R.layout.layout_share_friend maps here; getDataBinder returns ListPageBindingImpl.
   */
  private static final int LAYOUT_LAYOUTSHAREFRIEND = 221;

  /**
   * Id 222: R.layout.layout_support_list_item maps here; the tag
   * "layout/layout_support_list_item_0" gives UserRankItemBinding.
   */
  private static final int LAYOUT_LAYOUTSUPPORTLISTITEM = 222;

  /**
   * Id 223 opens the list_item_ layouts: R.layout.list_item_common_user_info maps here and yields
   * OnlineUserItemBinding.
   */
  private static final int LAYOUT_LISTITEMCOMMONUSERINFO = 223;

  /**
   * Id 224: R.layout.list_item_friend maps here; a matching tag yields UserOnlineItemBinding, a
   * different class from id 223 despite the similar name.
   */
  private static final int LAYOUT_LISTITEMFRIEND = 224;

  /**
   * Id 225: R.layout.list_item_room_broad maps here; getDataBinder answers with
   * ManagerItemBinding.
   */
  private static final int LAYOUT_LISTITEMROOMBROAD = 225;

  /**
   * Id 226: R.layout.list_item_share_fans maps here; the tag "layout/list_item_share_fans_0"
   * yields ItemNewUserListBinding.
   */
  private static final int LAYOUT_LISTITEMSHAREFANS = 226;

  /**
   * Id 227: R.layout.list_item_userinfo maps here; its case builds ListItemUserinfoBinding.
   */
  private static final int LAYOUT_LISTITEMUSERINFO = 227;

  /**
   * Id 228: R.layout.record_medal_list_item maps here; a matching tag yields
   * TimeAvatarItemBinding.
   */
  private static final int LAYOUT_RECORDMEDALLISTITEM = 228;

  /**
   * Id 229: R.layout.reward_list_item maps here; getDataBinder returns UserCoinBinding.
   */
  private static final int LAYOUT_REWARDLISTITEM = 229;

  /**
   * Id 230: R.layout.room_edit_tabinfo_item_layout maps here; the tag
   * "layout/room_edit_tabinfo_item_layout_0" gives TabInfoBinding.
   */
  private static final int LAYOUT_ROOMEDITTABINFOITEMLAYOUT = 230;

  /**
   * Id 231: R.layout.room_edit_theme_item_layout maps here; its case builds ChatSelectBgBinding.
   */
  private static final int LAYOUT_ROOMEDITTHEMEITEMLAYOUT = 231;

  /**
   * Id 232: R.layout.turntable_dialog maps here; a matching tag yields TurntableBinding2.
   */
  private static final int LAYOUT_TURNTABLEDIALOG = 232;

  /**
   * Id 233: R.layout.view_avatar_and_decoration maps here; getDataBinder answers with
   * DecorationBinding, the last id in alphabetical order.
   */
  private static final int LAYOUT_VIEWAVATARANDDECORATION = 233;

  /**
   * Id 234 starts three layouts numbered after the alphabetical run: R.layout.activity_car maps
   * here and yields ActivityShopBinding.
   */
  private static final int LAYOUT_ACTIVITYCAR = 234;

  /**
   * Id 235: R.layout.activity_set_psw maps here; the tag "layout/activity_set_psw_0" yields
   * ActivitySetPswBinding.
   */
  private static final int LAYOUT_ACTIVITYSETPSW = 235;

  /**
   * Id 236, the highest local id: R.layout.activity_setting_more maps here and yields
   * ActivitySettingMoreBinding. A new layout takes 237, and every id must stay positive and
   * unique.
   */
  private static final int LAYOUT_ACTIVITYSETTINGMORE = 236;

  /**
   * Turns an R.layout value into one of the local ids above, 236 keys in all. SparseIntArray.get
   * returns 0 for a missing key, which is why no local id is 0 and getDataBinder tests > 0. The
   * 233 is only a starting capacity; the array grows as more keys are put.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(233);

  static {
    // Runs once, when the class initializes, so the table is complete before any getDataBinder
    // call can read it. Put order does not affect lookup, but putting one layout twice would keep
    // only the later id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_logoff, LAYOUT_ACTIVITYACCOUNTLOGOFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_manager, LAYOUT_ACTIVITYACCOUNTMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_action_event, LAYOUT_ACTIVITYACTIONEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_activity_details, LAYOUT_ACTIVITYACTIVITYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_music_list, LAYOUT_ACTIVITYADDMUSICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_addinfo, LAYOUT_ACTIVITYADDINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_apply_clan, LAYOUT_ACTIVITYAPPLYCLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audiorecord, LAYOUT_ACTIVITYAUDIORECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_mail, LAYOUT_ACTIVITYBINDMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_pwd, LAYOUT_ACTIVITYCHANGEPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_clan, LAYOUT_ACTIVITYCLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_clan_center, LAYOUT_ACTIVITYCLANCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_clan_income, LAYOUT_ACTIVITYCLANINCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_clan_list, LAYOUT_ACTIVITYCLANLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_clan_msg, LAYOUT_ACTIVITYCLANMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cp_list, LAYOUT_ACTIVITYCPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_clan, LAYOUT_ACTIVITYEDITCLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_moment, LAYOUT_ACTIVITYEDITMOMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_room, LAYOUT_ACTIVITYEDITROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_email_login, LAYOUT_ACTIVITYEMAILLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_footprint, LAYOUT_ACTIVITYFOOTPRINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget_psw, LAYOUT_ACTIVITYFORGETPSW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_grade_rule, LAYOUT_ACTIVITYGRADERULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_rank, LAYOUT_ACTIVITYHOMERANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_income_member, LAYOUT_ACTIVITYINCOMEMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_income_total, LAYOUT_ACTIVITYINCOMETOTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invite, LAYOUT_ACTIVITYINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invite_reward, LAYOUT_ACTIVITYINVITEREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_local_music_list, LAYOUT_ACTIVITYLOCALMUSICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manager_clan, LAYOUT_ACTIVITYMANAGERCLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_medal, LAYOUT_ACTIVITYMEDAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_medal_detail, LAYOUT_ACTIVITYMEDALDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_media_sel, LAYOUT_ACTIVITYMEDIASEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_meet_bg_sel, LAYOUT_ACTIVITYMEETBGSEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_member, LAYOUT_ACTIVITYMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_member_list, LAYOUT_ACTIVITYMEMBERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_moment_detail, LAYOUT_ACTIVITYMOMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_moment_player, LAYOUT_ACTIVITYMOMENTPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_medal, LAYOUT_ACTIVITYMYMEDAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_one_chat, LAYOUT_ACTIVITYONECHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_online_music_list, LAYOUT_ACTIVITYONLINEMUSICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_release_activity, LAYOUT_ACTIVITYRELEASEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report, LAYOUT_ACTIVITYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_room_broad_check, LAYOUT_ACTIVITYROOMBROADCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_room_broad_deblock, LAYOUT_ACTIVITYROOMBROADDEBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_room_pk, LAYOUT_ACTIVITYROOMPK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rp_record, LAYOUT_ACTIVITYRPRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shop_mall, LAYOUT_ACTIVITYSHOPMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_support_list, LAYOUT_ACTIVITYSUPPORTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_topic_moment, LAYOUT_ACTIVITYTOPICMOMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_info, LAYOUT_ACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip_special, LAYOUT_ACTIVITYVIPSPECIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallet, LAYOUT_ACTIVITYWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_activity_list_item_layout, LAYOUT_ADAPTERACTIVITYLISTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_activity_mine_list_item_layout, LAYOUT_ADAPTERACTIVITYMINELISTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_activity_supporter_list_item_layout, LAYOUT_ADAPTERACTIVITYSUPPORTERLISTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_collect_list_item, LAYOUT_ADAPTERCOLLECTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_country_list_item_layout, LAYOUT_ADAPTERCOUNTRYLISTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_day_sign_item_layout, LAYOUT_ADAPTERDAYSIGNITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_find_activity_list_item_layout, LAYOUT_ADAPTERFINDACTIVITYLISTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_find_country_item_layout, LAYOUT_ADAPTERFINDCOUNTRYITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_find_list_item, LAYOUT_ADAPTERFINDLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_footprint_list_item, LAYOUT_ADAPTERFOOTPRINTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_fruit_rank_list_item, LAYOUT_ADAPTERFRUITRANKLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_fruit_record_list_item, LAYOUT_ADAPTERFRUITRECORDLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_home_list_item, LAYOUT_ADAPTERHOMELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_home_list_item_with_wear, LAYOUT_ADAPTERHOMELISTITEMWITHWEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_hot_list_item, LAYOUT_ADAPTERHOTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_clan, LAYOUT_ADAPTERITEMCLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_clan_member, LAYOUT_ADAPTERITEMCLANMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_clan_room, LAYOUT_ADAPTERITEMCLANROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_income_member, LAYOUT_ADAPTERITEMINCOMEMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_member_all_data, LAYOUT_ADAPTERITEMMEMBERALLDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_topic, LAYOUT_ADAPTERITEMTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_list_item_billboard, LAYOUT_ADAPTERLISTITEMBILLBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_list_item_medal, LAYOUT_ADAPTERLISTITEMMEDAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_mall_number_item_layout, LAYOUT_ADAPTERMALLNUMBERITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_report_item, LAYOUT_ADAPTERREPORTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_report_pic_item, LAYOUT_ADAPTERREPORTPICITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_room_game_item, LAYOUT_ADAPTERROOMGAMEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_room_game_mode_item, LAYOUT_ADAPTERROOMGAMEMODEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_room_more_item, LAYOUT_ADAPTERROOMMOREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_room_pk_gift_item, LAYOUT_ADAPTERROOMPKGIFTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_room_pk_ongo_item, LAYOUT_ADAPTERROOMPKONGOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_room_pk_wait_item, LAYOUT_ADAPTERROOMPKWAITITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_room_setting_item, LAYOUT_ADAPTERROOMSETTINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_rp_receive_list_item, LAYOUT_ADAPTERRPRECEIVELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_rp_send_list_item, LAYOUT_ADAPTERRPSENDLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_tab_country_item_layout, LAYOUT_ADAPTERTABCOUNTRYITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_tag_room_list_item, LAYOUT_ADAPTERTAGROOMLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_vip_item_layout, LAYOUT_ADAPTERVIPITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.banner_common_avatar_rich_text, LAYOUT_BANNERCOMMONAVATARRICHTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.banner_common_avatar_text, LAYOUT_BANNERCOMMONAVATARTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.banner_common_coin, LAYOUT_BANNERCOMMONCOIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.banner_common_game_win, LAYOUT_BANNERCOMMONGAMEWIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.banner_common_gift, LAYOUT_BANNERCOMMONGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.banner_new_user_recharge_king, LAYOUT_BANNERNEWUSERRECHARGEKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.country_room_list_fragment, LAYOUT_COUNTRYROOMLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delegate_home_page_banner, LAYOUT_DELEGATEHOMEPAGEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delegate_home_page_billboard, LAYOUT_DELEGATEHOMEPAGEBILLBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delegate_home_page_rank_billboard, LAYOUT_DELEGATEHOMEPAGERANKBILLBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delegate_home_page_room, LAYOUT_DELEGATEHOMEPAGEROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delegate_home_page_top, LAYOUT_DELEGATEHOMEPAGETOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_alert_game, LAYOUT_DIALOGALERTGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_buy_info_card_success, LAYOUT_DIALOGBUYINFOCARDSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_buy_number_success, LAYOUT_DIALOGBUYNUMBERSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_contact_us, LAYOUT_DIALOGCONTACTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_country_sel, LAYOUT_DIALOGCOUNTRYSEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_first_recharge_op, LAYOUT_DIALOGFIRSTRECHARGEOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fruit_party, LAYOUT_DIALOGFRUITPARTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_in_room_pk_qna, LAYOUT_DIALOGINROOMPKQNA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_level_up, LAYOUT_DIALOGLEVELUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_new_red_packet, LAYOUT_DIALOGNEWREDPACKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_new_user_charge_event, LAYOUT_DIALOGNEWUSERCHARGEEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_open_red_packet, LAYOUT_DIALOGOPENREDPACKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_profile_card_preview, LAYOUT_DIALOGPROFILECARDPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_receive_red_packet, LAYOUT_DIALOGRECEIVEREDPACKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_room_game, LAYOUT_DIALOGROOMGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_room_more, LAYOUT_DIALOGROOMMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_room_recharge, LAYOUT_DIALOGROOMRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_room_whole_notify, LAYOUT_DIALOGROOMWHOLENOTIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_set_psw_alert, LAYOUT_DIALOGSETPSWALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_team_pk_king_wear_reward, LAYOUT_DIALOGTEAMPKKINGWEARREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_team_pk_result, LAYOUT_DIALOGTEAMPKRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_team_pk_select_time, LAYOUT_DIALOGTEAMPKSELECTTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_topic_list, LAYOUT_DIALOGTOPICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_user_info, LAYOUT_DIALOGUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_user_info2, LAYOUT_DIALOGUSERINFO2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_web_view_game, LAYOUT_DIALOGWEBVIEWGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_activity_action, LAYOUT_FRAGMENTACTIVITYACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_activity_item, LAYOUT_FRAGMENTACTIVITYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_activity_release_item, LAYOUT_FRAGMENTACTIVITYRELEASEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_av_room_game, LAYOUT_FRAGMENTAVROOMGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bg_room_official, LAYOUT_FRAGMENTBGROOMOFFICIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bg_self, LAYOUT_FRAGMENTBGSELF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_collect_item, LAYOUT_FRAGMENTCOLLECTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_country_list, LAYOUT_FRAGMENTCOUNTRYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_footprint_item, LAYOUT_FRAGMENTFOOTPRINTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_grade_newrule, LAYOUT_FRAGMENTGRADENEWRULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home3, LAYOUT_FRAGMENTHOME3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_billboard, LAYOUT_FRAGMENTHOMEBILLBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_classify, LAYOUT_FRAGMENTHOMECLASSIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_item_board, LAYOUT_FRAGMENTHOMEITEMBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_item_room, LAYOUT_FRAGMENTHOMEITEMROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_message, LAYOUT_FRAGMENTHOMEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_recommend, LAYOUT_FRAGMENTHOMERECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_room, LAYOUT_FRAGMENTHOMEROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_user_about, LAYOUT_FRAGMENTHOMEUSERABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_invite_benefit, LAYOUT_FRAGMENTINVITEBENEFIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_invite_record, LAYOUT_FRAGMENTINVITERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_item_home, LAYOUT_FRAGMENTITEMHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_item_medal, LAYOUT_FRAGMENTITEMMEDAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_item_moment, LAYOUT_FRAGMENTITEMMOMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_item_moment_detail, LAYOUT_FRAGMENTITEMMOMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mall_number, LAYOUT_FRAGMENTMALLNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mallk, LAYOUT_FRAGMENTMALLK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_me_new_blue, LAYOUT_FRAGMENTMENEWBLUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_member, LAYOUT_FRAGMENTMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine_moment, LAYOUT_FRAGMENTMINEMOMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_moment, LAYOUT_FRAGMENTMOMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_moment_attention, LAYOUT_FRAGMENTMOMENTATTENTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_moment_comment, LAYOUT_FRAGMENTMOMENTCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_msg_box_item, LAYOUT_FRAGMENTMSGBOXITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_msg_box_world, LAYOUT_FRAGMENTMSGBOXWORLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_activity, LAYOUT_FRAGMENTMYACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_cp_dialog, LAYOUT_FRAGMENTMYCPDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_info_card, LAYOUT_FRAGMENTMYINFOCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pk_dialog, LAYOUT_FRAGMENTPKDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pk_gift_list, LAYOUT_FRAGMENTPKGIFTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pk_main, LAYOUT_FRAGMENTPKMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rank_list, LAYOUT_FRAGMENTRANKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ranking_item, LAYOUT_FRAGMENTRANKINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recent_games_above_game, LAYOUT_FRAGMENTRECENTGAMESABOVEGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_room_game_mode, LAYOUT_FRAGMENTROOMGAMEMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_room_hot, LAYOUT_FRAGMENTROOMHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_room_info, LAYOUT_FRAGMENTROOMINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_room_more_info, LAYOUT_FRAGMENTROOMMOREINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_room_pk_select_gift, LAYOUT_FRAGMENTROOMPKSELECTGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_room_setting, LAYOUT_FRAGMENTROOMSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rp_recive, LAYOUT_FRAGMENTRPRECIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rp_send, LAYOUT_FRAGMENTRPSEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_item, LAYOUT_FRAGMENTSEARCHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_dialog, LAYOUT_FRAGMENTSIGNDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_turntable_result_dialog, LAYOUT_FRAGMENTTURNTABLERESULTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_action, LAYOUT_FRAGMENTUSERACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_info, LAYOUT_FRAGMENTUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video, LAYOUT_FRAGMENTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vip_buy_success, LAYOUT_FRAGMENTVIPBUYSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vip_item, LAYOUT_FRAGMENTVIPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vip_item_list, LAYOUT_FRAGMENTVIPITEMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_voice, LAYOUT_FRAGMENTVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wait_msg, LAYOUT_FRAGMENTWAITMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_tab_list_fragment, LAYOUT_HOMETABLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_list_title, LAYOUT_ITEMGAMELISTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_in_room_pk_select_time, LAYOUT_ITEMINROOMPKSELECTTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_moment_comment, LAYOUT_ITEMMOMENTCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_moment_giftlike, LAYOUT_ITEMMOMENTGIFTLIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_moment_multi_media, LAYOUT_ITEMMOMENTMULTIMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_info_card, LAYOUT_ITEMMYINFOCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pic, LAYOUT_ITEMPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recent_games_about_game, LAYOUT_ITEMRECENTGAMESABOUTGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_room_bg_official, LAYOUT_ITEMROOMBGOFFICIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_list_room, LAYOUT_ITEMSEARCHLISTROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_list_user, LAYOUT_ITEMSEARCHLISTUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_chat_room_bg, LAYOUT_ITEMSELECTCHATROOMBG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_media, LAYOUT_ITEMSELECTMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_team_pk_result, LAYOUT_ITEMTEAMPKRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_cp_list_item, LAYOUT_LAYOUTCPLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_float_chat, LAYOUT_LAYOUTFLOATCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_has_invite, LAYOUT_LAYOUTHASINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_logoff_alert_warning, LAYOUT_LAYOUTLOGOFFALERTWARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mall_item, LAYOUT_LAYOUTMALLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_moment_pic, LAYOUT_LAYOUTMOMENTPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_moment_pic_grid, LAYOUT_LAYOUTMOMENTPICGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_moment_video, LAYOUT_LAYOUTMOMENTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_moment_voice, LAYOUT_LAYOUTMOMENTVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_page_progress_loading, LAYOUT_LAYOUTPAGEPROGRESSLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_room_hot_item, LAYOUT_LAYOUTROOMHOTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_share_friend, LAYOUT_LAYOUTSHAREFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_support_list_item, LAYOUT_LAYOUTSUPPORTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_common_user_info, LAYOUT_LISTITEMCOMMONUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_friend, LAYOUT_LISTITEMFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_room_broad, LAYOUT_LISTITEMROOMBROAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_share_fans, LAYOUT_LISTITEMSHAREFANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_userinfo, LAYOUT_LISTITEMUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.record_medal_list_item, LAYOUT_RECORDMEDALLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reward_list_item, LAYOUT_REWARDLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_edit_tabinfo_item_layout, LAYOUT_ROOMEDITTABINFOITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_edit_theme_item_layout, LAYOUT_ROOMEDITTHEMEITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.turntable_dialog, LAYOUT_TURNTABLEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_avatar_and_decoration, LAYOUT_VIEWAVATARANDDECORATION);
    // The last three pairs come after the alphabetical run, and lookup does not depend on order. A
    // new layout can be added anywhere in this block, provided it gets a fresh positive constant,
    // a switch case and an InnerLayoutIdLookup key.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car, LAYOUT_ACTIVITYCAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_psw, LAYOUT_ACTIVITYSETPSW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_more, LAYOUT_ACTIVITYSETTINGMORE);
  }

  /**
   * Gives the runtime two more mappers to consult for layouts and binding ids this class does not
   * hold: the androidx base-adapters mapper and the framework package's DataBinderMapperImpl. Each
   * call builds a new list with new instances.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 fits the two adds below; another dependency needs only one more add.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.renlabex.framework.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single root view. A layoutId not in the table returns null; a known
   * layout whose view has a null tag throws RuntimeException; a known layout whose tag differs
   * from its one expected string throws IllegalArgumentException naming the layout and the tag
   * received. Example: R.layout.activity_login gives local id 30, the tag
   * "layout/activity_login_0" passes, and a new LoginBinding(component, view) comes back.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any layoutId never put, such as a layout another mapper owns, reads as 0 here, so the > 0
    // test below is also the membership test.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so views of unknown layouts are never
      // inspected and may carry any tag or none.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout with no tag stops here, before the switch, with a message that names no
        // layout.
        throw new RuntimeException("view must have a tag");
      }
      // Each case either returns a binding or throws, so none falls through into the next, and
      // each of the 236 ids the table holds has exactly one case here.
      switch(localizedLayoutId) {
        // The shape repeated in every case: the literal sits on the left of equals, so a tag that
        // is not a String simply fails the match and reaches the throw instead of raising a
        // ClassCastException.
        case  LAYOUT_ACTIVITYACCOUNTLOGOFF: {
          if("layout/activity_account_logoff_0".equals(tag)) {
            return new AccountLogoffBinding2(component, view);
          }
          // The message embeds the received tag through string concatenation, i.e. its toString,
          // so a view inflated from a different layout than the id passed in shows its real tag
          // here.
          throw new IllegalArgumentException("The tag for activity_account_logoff is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCOUNTMANAGER: {
          if("layout/activity_account_manager_0".equals(tag)) {
            return new AccountManagerBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACTIONEVENT: {
          if("layout/activity_action_event_0".equals(tag)) {
            return new FootprintBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_action_event is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACTIVITYDETAILS: {
          if("layout/activity_activity_details_0".equals(tag)) {
            return new ActivityDetailsBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_activity_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDMUSICLIST: {
          if("layout/activity_add_music_list_0".equals(tag)) {
            return new RoomMusicBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_music_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDINFO: {
          if("layout/activity_addinfo_0".equals(tag)) {
            return new ProfileSetupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_addinfo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPLYCLAN: {
          if("layout/activity_apply_clan_0".equals(tag)) {
            return new ActivityApplyClanBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_apply_clan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUDIORECORD: {
          if("layout/activity_audiorecord_0".equals(tag)) {
            return new RecordVoiceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_audiorecord is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDMAIL: {
          if("layout/activity_bind_mail_0".equals(tag)) {
            return new LoginBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_mail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPWD: {
          if("layout/activity_change_pwd_0".equals(tag)) {
            return new LoginBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLAN: {
          if("layout/activity_clan_0".equals(tag)) {
            return new ClanActivityBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_clan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLANCENTER: {
          if("layout/activity_clan_center_0".equals(tag)) {
            return new ClanCenterBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_clan_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLANINCOME: {
          if("layout/activity_clan_income_0".equals(tag)) {
            return new ClanIncomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_clan_income is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLANLIST: {
          if("layout/activity_clan_list_0".equals(tag)) {
            return new ActivityClanListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_clan_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLANMSG: {
          if("layout/activity_clan_msg_0".equals(tag)) {
            return new ViewPagerToolbarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_clan_msg is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCPLIST: {
          if("layout/activity_cp_list_0".equals(tag)) {
            return new ActivityCpListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cp_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITCLAN: {
          if("layout/activity_edit_clan_0".equals(tag)) {
            return new ClanEditBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_clan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITMOMENT: {
          if("layout/activity_edit_moment_0".equals(tag)) {
            return new EditMomentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_moment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITROOM: {
          if("layout/activity_edit_room_0".equals(tag)) {
            return new RoomEditBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_room is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEMAILLOGIN: {
          if("layout/activity_email_login_0".equals(tag)) {
            return new EmailRegisterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_email_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFOOTPRINT: {
          if("layout/activity_footprint_0".equals(tag)) {
            return new FootprintBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_footprint is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGETPSW: {
          if("layout/activity_forget_psw_0".equals(tag)) {
            return new LoginBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget_psw is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGRADERULE: {
          if("layout/activity_grade_rule_0".equals(tag)) {
            return new ToolbarBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_grade_rule is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMERANK: {
          if("layout/activity_home_rank_0".equals(tag)) {
            return new IndicatorPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINCOMEMEMBER: {
          if("layout/activity_income_member_0".equals(tag)) {
            return new IncomeMemberBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_income_member is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINCOMETOTAL: {
          if("layout/activity_income_total_0".equals(tag)) {
            return new IncomeTotalActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_income_total is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVITE: {
          if("layout/activity_invite_0".equals(tag)) {
            return new ActivityInviteBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invite is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVITEREWARD: {
          if("layout/activity_invite_reward_0".equals(tag)) {
            return new InviteRewardBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invite_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOCALMUSICLIST: {
          if("layout/activity_local_music_list_0".equals(tag)) {
            return new RecyclerPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_local_music_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if("layout/activity_login_0".equals(tag)) {
            return new LoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMANAGERCLAN: {
          if("layout/activity_manager_clan_0".equals(tag)) {
            return new ManagerClanBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_manager_clan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEDAL: {
          if("layout/activity_medal_0".equals(tag)) {
            return new MagicTabPagerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_medal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEDALDETAIL: {
          if("layout/activity_medal_detail_0".equals(tag)) {
            return new MedalDetailBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_medal_detail is invalid. Received: " + tag);
        }
        // activity_media_sel binds through ListPageBinding; layout_share_friend further down uses
        // ListPageBindingImpl, a separate class, so changes to one do not reach the other.
        case  LAYOUT_ACTIVITYMEDIASEL: {
          if("layout/activity_media_sel_0".equals(tag)) {
            return new ListPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_media_sel is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEETBGSEL: {
          if("layout/activity_meet_bg_sel_0".equals(tag)) {
            return new MagicPagerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_meet_bg_sel is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEMBER: {
          if("layout/activity_member_0".equals(tag)) {
            return new MemberTabsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_member is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEMBERLIST: {
          if("layout/activity_member_list_0".equals(tag)) {
            return new MemberListBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_member_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMOMENTDETAIL: {
          if("layout/activity_moment_detail_0".equals(tag)) {
            return new MomentDetailBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_moment_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMOMENTPLAYER: {
          if("layout/activity_moment_player_0".equals(tag)) {
            return new MomentPlayerBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_moment_player is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYMEDAL: {
          if("layout/activity_my_medal_0".equals(tag)) {
            return new MyMedalBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_medal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONECHAT: {
          if("layout/activity_one_chat_0".equals(tag)) {
            return new OneChatFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_one_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONLINEMUSICLIST: {
          if("layout/activity_online_music_list_0".equals(tag)) {
            return new SelectListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_online_music_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRELEASEACTIVITY: {
          if("layout/activity_release_activity_0".equals(tag)) {
            return new FootprintBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_release_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORT: {
          if("layout/activity_report_0".equals(tag)) {
            return new ActivityReportBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYROOMBROADCHECK: {
          if("layout/activity_room_broad_check_0".equals(tag)) {
            return new RoomSettingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_room_broad_check is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYROOMBROADDEBLOCK: {
          if("layout/activity_room_broad_deblock_0".equals(tag)) {
            return new RoomSettingBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_room_broad_deblock is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYROOMPK: {
          if("layout/activity_room_pk_0".equals(tag)) {
            return new PkInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_room_pk is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRPRECORD: {
          if("layout/activity_rp_record_0".equals(tag)) {
            return new ToolbarPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rp_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if("layout/activity_setting_0".equals(tag)) {
            return new GuildVersionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOPMALL: {
          if("layout/activity_shop_mall_0".equals(tag)) {
            return new ShopTabBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shop_mall is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUPPORTLIST: {
          if("layout/activity_support_list_0".equals(tag)) {
            return new SupportBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_support_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOPICMOMENT: {
          if("layout/activity_topic_moment_0".equals(tag)) {
            return new TopicMomentBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_topic_moment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERINFO: {
          if("layout/activity_user_info_0".equals(tag)) {
            return new UserInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIPSPECIAL: {
          if("layout/activity_vip_special_0".equals(tag)) {
            return new SwitchSettingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vip_special is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWALLET: {
          if("layout/activity_wallet_0".equals(tag)) {
            return new WalletBalanceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERACTIVITYLISTITEMLAYOUT: {
          if("layout/adapter_activity_list_item_layout_0".equals(tag)) {
            return new RoomShareItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_activity_list_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERACTIVITYMINELISTITEMLAYOUT: {
          if("layout/adapter_activity_mine_list_item_layout_0".equals(tag)) {
            return new RoomTimeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_activity_mine_list_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERACTIVITYSUPPORTERLISTITEMLAYOUT: {
          if("layout/adapter_activity_supporter_list_item_layout_0".equals(tag)) {
            return new ActivityUserBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_activity_supporter_list_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERCOLLECTLISTITEM: {
          if("layout/adapter_collect_list_item_0".equals(tag)) {
            return new FootPrintItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_collect_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERCOUNTRYLISTITEMLAYOUT: {
          if("layout/adapter_country_list_item_layout_0".equals(tag)) {
            return new CountryItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_country_list_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERDAYSIGNITEMLAYOUT: {
          if("layout/adapter_day_sign_item_layout_0".equals(tag)) {
            return new AdapterDaySignItemLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_day_sign_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERFINDACTIVITYLISTITEMLAYOUT: {
          if("layout/adapter_find_activity_list_item_layout_0".equals(tag)) {
            return new LiveRoomItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_find_activity_list_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERFINDCOUNTRYITEMLAYOUT: {
          if("layout/adapter_find_country_item_layout_0".equals(tag)) {
            return new CountryItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_find_country_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERFINDLISTITEM: {
          if("layout/adapter_find_list_item_0".equals(tag)) {
            return new AdapterFindListItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_find_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERFOOTPRINTLISTITEM: {
          if("layout/adapter_footprint_list_item_0".equals(tag)) {
            return new FootPrintItemBindingImpl2(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_footprint_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERFRUITRANKLISTITEM: {
          if("layout/adapter_fruit_rank_list_item_0".equals(tag)) {
            return new RankItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_fruit_rank_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERFRUITRECORDLISTITEM: {
          if("layout/adapter_fruit_record_list_item_0".equals(tag)) {
            return new DateResultBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_fruit_record_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERHOMELISTITEM: {
          if("layout/adapter_home_list_item_0".equals(tag)) {
            return new RoomItemBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_home_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERHOMELISTITEMWITHWEAR: {
          if("layout/adapter_home_list_item_with_wear_0".equals(tag)) {
            return new HomeRoomItemBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_home_list_item_with_wear is invalid. Received: " + tag);
        }
        // Second of four cases that construct HomeRoomItemBinding3 (with
        // adapter_home_list_item_with_wear above, adapter_tag_room_list_item and
        // delegate_home_page_room below); a change to that class must suit all four layouts.
        case  LAYOUT_ADAPTERHOTLISTITEM: {
          if("layout/adapter_hot_list_item_0".equals(tag)) {
            return new HomeRoomItemBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_hot_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERITEMCLAN: {
          if("layout/adapter_item_clan_0".equals(tag)) {
            return new ClanItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_clan is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERITEMCLANMEMBER: {
          if("layout/adapter_item_clan_member_0".equals(tag)) {
            return new MemberItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_clan_member is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERITEMCLANROOM: {
          if("layout/adapter_item_clan_room_0".equals(tag)) {
            return new ClanRoomBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_clan_room is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERITEMINCOMEMEMBER: {
          if("layout/adapter_item_income_member_0".equals(tag)) {
            return new UserStatsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_income_member is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERITEMMEMBERALLDATA: {
          if("layout/adapter_item_member_all_data_0".equals(tag)) {
            return new ChargeRecordItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_member_all_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERITEMTOPIC: {
          if("layout/adapter_item_topic_0".equals(tag)) {
            return new SimpleTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_topic is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERLISTITEMBILLBOARD: {
          if("layout/adapter_list_item_billboard_0".equals(tag)) {
            return new GameRecordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_list_item_billboard is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERLISTITEMMEDAL: {
          if("layout/adapter_list_item_medal_0".equals(tag)) {
            return new MedalItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_list_item_medal is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERMALLNUMBERITEMLAYOUT: {
          if("layout/adapter_mall_number_item_layout_0".equals(tag)) {
            return new GoldItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_mall_number_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERREPORTITEM: {
          if("layout/adapter_report_item_0".equals(tag)) {
            return new ReportInfoBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_report_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERREPORTPICITEM: {
          if("layout/adapter_report_pic_item_0".equals(tag)) {
            return new ReportPicItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_report_pic_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERROOMGAMEITEM: {
          if("layout/adapter_room_game_item_0".equals(tag)) {
            return new GameItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_room_game_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERROOMGAMEMODEITEM: {
          if("layout/adapter_room_game_mode_item_0".equals(tag)) {
            return new ActionDialogItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_room_game_mode_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERROOMMOREITEM: {
          if("layout/adapter_room_more_item_0".equals(tag)) {
            return new RoomMoreItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_room_more_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERROOMPKGIFTITEM: {
          if("layout/adapter_room_pk_gift_item_0".equals(tag)) {
            return new GiftItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_room_pk_gift_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERROOMPKONGOITEM: {
          if("layout/adapter_room_pk_ongo_item_0".equals(tag)) {
            return new AdapterRoomPkOngoItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_room_pk_ongo_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERROOMPKWAITITEM: {
          if("layout/adapter_room_pk_wait_item_0".equals(tag)) {
            return new AdapterRoomPkWaitItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_room_pk_wait_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERROOMSETTINGITEM: {
          if("layout/adapter_room_setting_item_0".equals(tag)) {
            return new RoomSettingRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_room_setting_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERRPRECEIVELISTITEM: {
          if("layout/adapter_rp_receive_list_item_0".equals(tag)) {
            return new RedPackRecordBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_rp_receive_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERRPSENDLISTITEM: {
          if("layout/adapter_rp_send_list_item_0".equals(tag)) {
            return new RedPackRecordBinding5(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_rp_send_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERTABCOUNTRYITEMLAYOUT: {
          if("layout/adapter_tab_country_item_layout_0".equals(tag)) {
            return new CountryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_tab_country_item_layout is invalid. Received: " + tag);
        }
        // Third case constructing the shared HomeRoomItemBinding3; only the tag string differs
        // from the other three.
        case  LAYOUT_ADAPTERTAGROOMLISTITEM: {
          if("layout/adapter_tag_room_list_item_0".equals(tag)) {
            return new HomeRoomItemBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_tag_room_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERVIPITEMLAYOUT: {
          if("layout/adapter_vip_item_layout_0".equals(tag)) {
            return new MemberRightItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_vip_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BANNERCOMMONAVATARRICHTEXT: {
          if("layout/banner_common_avatar_rich_text_0".equals(tag)) {
            return new AvatarPagBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for banner_common_avatar_rich_text is invalid. Received: " + tag);
        }
        case  LAYOUT_BANNERCOMMONAVATARTEXT: {
          if("layout/banner_common_avatar_text_0".equals(tag)) {
            return new PagAvatarItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for banner_common_avatar_text is invalid. Received: " + tag);
        }
        case  LAYOUT_BANNERCOMMONCOIN: {
          if("layout/banner_common_coin_0".equals(tag)) {
            return new PagGiftItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for banner_common_coin is invalid. Received: " + tag);
        }
        case  LAYOUT_BANNERCOMMONGAMEWIN: {
          if("layout/banner_common_game_win_0".equals(tag)) {
            return new PagGiftItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for banner_common_game_win is invalid. Received: " + tag);
        }
        case  LAYOUT_BANNERCOMMONGIFT: {
          if("layout/banner_common_gift_0".equals(tag)) {
            return new GiftPagItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for banner_common_gift is invalid. Received: " + tag);
        }
        case  LAYOUT_BANNERNEWUSERRECHARGEKING: {
          if("layout/banner_new_user_recharge_king_0".equals(tag)) {
            return new PagAnimationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for banner_new_user_recharge_king is invalid. Received: " + tag);
        }
        case  LAYOUT_COUNTRYROOMLISTFRAGMENT: {
          if("layout/country_room_list_fragment_0".equals(tag)) {
            return new RoomListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for country_room_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DELEGATEHOMEPAGEBANNER: {
          if("layout/delegate_home_page_banner_0".equals(tag)) {
            return new FragmentBannerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for delegate_home_page_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_DELEGATEHOMEPAGEBILLBOARD: {
          if("layout/delegate_home_page_billboard_0".equals(tag)) {
            return new BillboardBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for delegate_home_page_billboard is invalid. Received: " + tag);
        }
        case  LAYOUT_DELEGATEHOMEPAGERANKBILLBOARD: {
          if("layout/delegate_home_page_rank_billboard_0".equals(tag)) {
            return new BillboardBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for delegate_home_page_rank_billboard is invalid. Received: " + tag);
        }
        // Fourth case constructing the shared HomeRoomItemBinding3.
        case  LAYOUT_DELEGATEHOMEPAGEROOM: {
          if("layout/delegate_home_page_room_0".equals(tag)) {
            return new HomeRoomItemBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for delegate_home_page_room is invalid. Received: " + tag);
        }
        case  LAYOUT_DELEGATEHOMEPAGETOP: {
          if("layout/delegate_home_page_top_0".equals(tag)) {
            return new RoomItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for delegate_home_page_top is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGALERTGAME: {
          if("layout/dialog_alert_game_0".equals(tag)) {
            return new GiftBannerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_alert_game is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBUYINFOCARDSUCCESS: {
          if("layout/dialog_buy_info_card_success_0".equals(tag)) {
            return new DialogBuyInfoCardSuccessBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_buy_info_card_success is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBUYNUMBERSUCCESS: {
          if("layout/dialog_buy_number_success_0".equals(tag)) {
            return new MallItemBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_buy_number_success is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONTACTUS: {
          if("layout/dialog_contact_us_0".equals(tag)) {
            return new EmailTipBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_contact_us is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOUNTRYSEL: {
          if("layout/dialog_country_sel_0".equals(tag)) {
            return new SidePickBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_country_sel is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFIRSTRECHARGEOP: {
          if("layout/dialog_first_recharge_op_0".equals(tag)) {
            return new DialogFirstRechargeOpBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_first_recharge_op is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRUITPARTY: {
          if("layout/dialog_fruit_party_0".equals(tag)) {
            return new FruitDishBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fruit_party is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINROOMPKQNA: {
          if("layout/dialog_in_room_pk_qna_0".equals(tag)) {
            return new ConfirmDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_in_room_pk_qna is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLEVELUP: {
          if("layout/dialog_level_up_0".equals(tag)) {
            return new DialogRewardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_level_up is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNEWREDPACKET: {
          if("layout/dialog_new_red_packet_0".equals(tag)) {
            return new RuleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_new_red_packet is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNEWUSERCHARGEEVENT: {
          if("layout/dialog_new_user_charge_event_0".equals(tag)) {
            return new GiftCountdownBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_new_user_charge_event is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGOPENREDPACKET: {
          if("layout/dialog_open_red_packet_0".equals(tag)) {
            return new RedPacketDialogBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_open_red_packet is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPROFILECARDPREVIEW: {
          if("layout/dialog_profile_card_preview_0".equals(tag)) {
            return new AvatarPagBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_profile_card_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRECEIVEREDPACKET: {
          if("layout/dialog_receive_red_packet_0".equals(tag)) {
            return new RedPacketItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_receive_red_packet is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGROOMGAME: {
          if("layout/dialog_room_game_0".equals(tag)) {
            return new RoomListDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_room_game is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGROOMMORE: {
          if("layout/dialog_room_more_0".equals(tag)) {
            return new RecyclerLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_room_more is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGROOMRECHARGE: {
          if("layout/dialog_room_recharge_0".equals(tag)) {
            return new RechargeDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_room_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGROOMWHOLENOTIFY: {
          if("layout/dialog_room_whole_notify_0".equals(tag)) {
            return new RechargeDialogBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_room_whole_notify is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSETPSWALERT: {
          if("layout/dialog_set_psw_alert_0".equals(tag)) {
            return new DialogTipBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_set_psw_alert is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTEAMPKKINGWEARREWARD: {
          if("layout/dialog_team_pk_king_wear_reward_0".equals(tag)) {
            return new DressHeadWearDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_team_pk_king_wear_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTEAMPKRESULT: {
          if("layout/dialog_team_pk_result_0".equals(tag)) {
            return new PkBattleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_team_pk_result is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTEAMPKSELECTTIME: {
          if("layout/dialog_team_pk_select_time_0".equals(tag)) {
            return new BrabeZaDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_team_pk_select_time is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTOPICLIST: {
          if("layout/dialog_topic_list_0".equals(tag)) {
            return new TopicSelectBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_topic_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUSERINFO: {
          if("layout/dialog_user_info_0".equals(tag)) {
            return new UserHomeInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_user_info is invalid. Received: " + tag);
        }
        // The digit before the suffix is part of the match: a view tagged
        // "layout/dialog_user_info_0" reaches the case above, and under this id it would throw.
        case  LAYOUT_DIALOGUSERINFO2: {
          if("layout/dialog_user_info2_0".equals(tag)) {
            return new UserInfoCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_user_info2 is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWEBVIEWGAME: {
          if("layout/dialog_web_view_game_0".equals(tag)) {
            return new WebViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_web_view_game is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACTIVITYACTION: {
          if("layout/fragment_activity_action_0".equals(tag)) {
            return new HomeBoardBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_activity_action is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACTIVITYITEM: {
          if("layout/fragment_activity_item_0".equals(tag)) {
            return new RoomListFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_activity_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACTIVITYRELEASEITEM: {
          if("layout/fragment_activity_release_item_0".equals(tag)) {
            return new RefreshListBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_activity_release_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAVROOMGAME: {
          if("layout/fragment_av_room_game_0".equals(tag)) {
            return new RoomLiveActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_av_room_game is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBGROOMOFFICIAL: {
          if("layout/fragment_bg_room_official_0".equals(tag)) {
            return new RecyclerStubBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bg_room_official is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBGSELF: {
          if("layout/fragment_bg_self_0".equals(tag)) {
            return new RecyclerStateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bg_self is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOLLECTITEM: {
          if("layout/fragment_collect_item_0".equals(tag)) {
            return new RefreshListBinding6(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_collect_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOUNTRYLIST: {
          if("layout/fragment_country_list_0".equals(tag)) {
            return new CountryListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_country_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFOOTPRINTITEM: {
          if("layout/fragment_footprint_item_0".equals(tag)) {
            return new RefreshListBinding7(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_footprint_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGRADENEWRULE: {
          if("layout/fragment_grade_newrule_0".equals(tag)) {
            return new GradeInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_grade_newrule is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME3: {
          if("layout/fragment_home3_0".equals(tag)) {
            return new HomeTabBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home3 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEBILLBOARD: {
          if("layout/fragment_home_billboard_0".equals(tag)) {
            return new HomePageTabsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_billboard is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMECLASSIFY: {
          if("layout/fragment_home_classify_0".equals(tag)) {
            return new HomeClassifyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_classify is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEITEMBOARD: {
          if("layout/fragment_home_item_board_0".equals(tag)) {
            return new HomeBillboardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_item_board is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEITEMROOM: {
          if("layout/fragment_home_item_room_0".equals(tag)) {
            return new HomeRoomListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_item_room is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEMESSAGE: {
          if("layout/fragment_home_message_0".equals(tag)) {
            return new ViewPagerIndicatorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_message is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMERECOMMEND: {
          if("layout/fragment_home_recommend_0".equals(tag)) {
            return new HomeRecommendFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEROOM: {
          if("layout/fragment_home_room_0".equals(tag)) {
            return new HomeRoomBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_room is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEUSERABOUT: {
          if("layout/fragment_home_user_about_0".equals(tag)) {
            return new HomePageBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_user_about is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINVITEBENEFIT: {
          if("layout/fragment_invite_benefit_0".equals(tag)) {
            return new InviteListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_invite_benefit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINVITERECORD: {
          if("layout/fragment_invite_record_0".equals(tag)) {
            return new InviteRecordsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_invite_record is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTITEMHOME: {
          if("layout/fragment_item_home_0".equals(tag)) {
            return new RoomListBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_item_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTITEMMEDAL: {
          if("layout/fragment_item_medal_0".equals(tag)) {
            return new ItemRecyclerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_item_medal is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTITEMMOMENT: {
          if("layout/fragment_item_moment_0".equals(tag)) {
            return new MomentListBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_item_moment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTITEMMOMENTDETAIL: {
          if("layout/fragment_item_moment_detail_0".equals(tag)) {
            return new MomentDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_item_moment_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMALLNUMBER: {
          if("layout/fragment_mall_number_0".equals(tag)) {
            return new ErbanNoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mall_number is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMALLK: {
          if("layout/fragment_mallk_0".equals(tag)) {
            return new MallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mallk is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMENEWBLUE: {
          if("layout/fragment_me_new_blue_0".equals(tag)) {
            return new MeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me_new_blue is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEMBER: {
          if("layout/fragment_member_0".equals(tag)) {
            return new FragmentMemberBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_member is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINEMOMENT: {
          if("layout/fragment_mine_moment_0".equals(tag)) {
            return new MineMomentFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine_moment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOMENT: {
          if("layout/fragment_moment_0".equals(tag)) {
            return new MomentBannerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_moment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOMENTATTENTION: {
          if("layout/fragment_moment_attention_0".equals(tag)) {
            return new MomentAttentionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_moment_attention is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOMENTCOMMENT: {
          if("layout/fragment_moment_comment_0".equals(tag)) {
            return new MomentCommentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_moment_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMSGBOXITEM: {
          if("layout/fragment_msg_box_item_0".equals(tag)) {
            return new MessageViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_msg_box_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMSGBOXWORLD: {
          if("layout/fragment_msg_box_world_0".equals(tag)) {
            return new MessageTypeBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_msg_box_world is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYACTIVITY: {
          if("layout/fragment_my_activity_0".equals(tag)) {
            return new IndicatorPagerBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYCPDIALOG: {
          if("layout/fragment_my_cp_dialog_0".equals(tag)) {
            return new CpInfoBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_cp_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYINFOCARD: {
          if("layout/fragment_my_info_card_0".equals(tag)) {
            return new ShopBottomBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_info_card is invalid. Received: " + tag);
        }
        // fragment_pk_dialog builds RoomPkBinding2, while fragment_pk_main below builds
        // RoomPkBindingImpl; the two classes are separate.
        case  LAYOUT_FRAGMENTPKDIALOG: {
          if("layout/fragment_pk_dialog_0".equals(tag)) {
            return new RoomPkBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pk_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPKGIFTLIST: {
          if("layout/fragment_pk_gift_list_0".equals(tag)) {
            return new FragmentPkGiftListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pk_gift_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPKMAIN: {
          if("layout/fragment_pk_main_0".equals(tag)) {
            return new RoomPkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pk_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRANKLIST: {
          if("layout/fragment_rank_list_0".equals(tag)) {
            return new HomePageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rank_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRANKINGITEM: {
          if("layout/fragment_ranking_item_0".equals(tag)) {
            return new RankingFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ranking_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECENTGAMESABOVEGAME: {
          if("layout/fragment_recent_games_above_game_0".equals(tag)) {
            return new SingleListBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recent_games_above_game is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTROOMGAMEMODE: {
          if("layout/fragment_room_game_mode_0".equals(tag)) {
            return new RedPacketDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_room_game_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTROOMHOT: {
          if("layout/fragment_room_hot_0".equals(tag)) {
            return new HotRoomListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_room_hot is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTROOMINFO: {
          if("layout/fragment_room_info_0".equals(tag)) {
            return new ProfileBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_room_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTROOMMOREINFO: {
          if("layout/fragment_room_more_info_0".equals(tag)) {
            return new WebPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_room_more_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTROOMPKSELECTGIFT: {
          if("layout/fragment_room_pk_select_gift_0".equals(tag)) {
            return new FragmentRoomPkSelectGiftBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_room_pk_select_gift is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTROOMSETTING: {
          if("layout/fragment_room_setting_0".equals(tag)) {
            return new RoomSettingBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_room_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRPRECIVE: {
          if("layout/fragment_rp_recive_0".equals(tag)) {
            return new RedPackRecordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rp_recive is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRPSEND: {
          if("layout/fragment_rp_send_0".equals(tag)) {
            return new RedPackRecordBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rp_send is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHITEM: {
          if("layout/fragment_search_item_0".equals(tag)) {
            return new SearchListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNDIALOG: {
          if("layout/fragment_sign_dialog_0".equals(tag)) {
            return new SignResultBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTURNTABLERESULTDIALOG: {
          if("layout/fragment_turntable_result_dialog_0".equals(tag)) {
            return new GameResultBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_turntable_result_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERACTION: {
          if("layout/fragment_user_action_0".equals(tag)) {
            return new EmptyStateListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_action is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERINFO: {
          if("layout/fragment_user_info_0".equals(tag)) {
            return new UserInfoBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEO: {
          if("layout/fragment_video_0".equals(tag)) {
            return new OneChatVideoBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIPBUYSUCCESS: {
          if("layout/fragment_vip_buy_success_0".equals(tag)) {
            return new VipSuccessBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vip_buy_success is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIPITEM: {
          if("layout/fragment_vip_item_0".equals(tag)) {
            return new FragmentVipItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vip_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIPITEMLIST: {
          if("layout/fragment_vip_item_list_0".equals(tag)) {
            return new BannerBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vip_item_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVOICE: {
          if("layout/fragment_voice_0".equals(tag)) {
            return new OneChatInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_voice is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWAITMSG: {
          if("layout/fragment_wait_msg_0".equals(tag)) {
            return new RefreshListBinding9(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wait_msg is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMETABLISTFRAGMENT: {
          if("layout/home_tab_list_fragment_0".equals(tag)) {
            return new HomeBoardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for home_tab_list_fragment is invalid. Received: " + tag);
        }
        // item_game_list_title builds TitleBindingImpl, and the next case builds the separately
        // named TitleBinding.
        case  LAYOUT_ITEMGAMELISTTITLE: {
          if("layout/item_game_list_title_0".equals(tag)) {
            return new TitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_game_list_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINROOMPKSELECTTIME: {
          if("layout/item_in_room_pk_select_time_0".equals(tag)) {
            return new TitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_in_room_pk_select_time is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMOMENTCOMMENT: {
          if("layout/item_moment_comment_0".equals(tag)) {
            return new CommentItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_moment_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMOMENTGIFTLIKE: {
          if("layout/item_moment_giftlike_0".equals(tag)) {
            return new GiftLikeItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_moment_giftlike is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMOMENTMULTIMEDIA: {
          if("layout/item_moment_multi_media_0".equals(tag)) {
            return new MomentItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_moment_multi_media is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYINFOCARD: {
          if("layout/item_my_info_card_0".equals(tag)) {
            return new ShopItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_info_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPIC: {
          if("layout/item_pic_0".equals(tag)) {
            return new ImageItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pic is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECENTGAMESABOUTGAME: {
          if("layout/item_recent_games_about_game_0".equals(tag)) {
            return new AvatarImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recent_games_about_game is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROOMBGOFFICIAL: {
          if("layout/item_room_bg_official_0".equals(tag)) {
            return new SelectBgBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_room_bg_official is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHLISTROOM: {
          if("layout/item_search_list_room_0".equals(tag)) {
            return new RoomItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_list_room is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHLISTUSER: {
          if("layout/item_search_list_user_0".equals(tag)) {
            return new RoomUserItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_list_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTCHATROOMBG: {
          if("layout/item_select_chat_room_bg_0".equals(tag)) {
            return new SelectBgBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_chat_room_bg is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTMEDIA: {
          if("layout/item_select_media_0".equals(tag)) {
            return new GameCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_media is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEAMPKRESULT: {
          if("layout/item_team_pk_result_0".equals(tag)) {
            return new RankItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_team_pk_result is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCPLISTITEM: {
          if("layout/layout_cp_list_item_0".equals(tag)) {
            return new CpLoveBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_cp_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFLOATCHAT: {
          if("layout/layout_float_chat_0".equals(tag)) {
            return new LayoutFloatChatBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_float_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHASINVITE: {
          if("layout/layout_has_invite_0".equals(tag)) {
            return new OneChatInviteBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_has_invite is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLOGOFFALERTWARNING: {
          if("layout/layout_logoff_alert_warning_0".equals(tag)) {
            return new AlertWarningBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_logoff_alert_warning is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMALLITEM: {
          if("layout/layout_mall_item_0".equals(tag)) {
            return new MallCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_mall_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMOMENTPIC: {
          if("layout/layout_moment_pic_0".equals(tag)) {
            return new PicGridBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_moment_pic is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMOMENTPICGRID: {
          if("layout/layout_moment_pic_grid_0".equals(tag)) {
            return new PicGridBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_moment_pic_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMOMENTVIDEO: {
          if("layout/layout_moment_video_0".equals(tag)) {
            return new VideoItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_moment_video is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMOMENTVOICE: {
          if("layout/layout_moment_voice_0".equals(tag)) {
            return new VoiceLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_moment_voice is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPAGEPROGRESSLOADING: {
          if("layout/layout_page_progress_loading_0".equals(tag)) {
            return new LoadingBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_page_progress_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTROOMHOTITEM: {
          if("layout/layout_room_hot_item_0".equals(tag)) {
            return new HomeRoomItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_room_hot_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSHAREFRIEND: {
          if("layout/layout_share_friend_0".equals(tag)) {
            return new ListPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_share_friend is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSUPPORTLISTITEM: {
          if("layout/layout_support_list_item_0".equals(tag)) {
            return new UserRankItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_support_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMCOMMONUSERINFO: {
          if("layout/list_item_common_user_info_0".equals(tag)) {
            return new OnlineUserItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_common_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMFRIEND: {
          if("layout/list_item_friend_0".equals(tag)) {
            return new UserOnlineItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_friend is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMROOMBROAD: {
          if("layout/list_item_room_broad_0".equals(tag)) {
            return new ManagerItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_room_broad is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMSHAREFANS: {
          if("layout/list_item_share_fans_0".equals(tag)) {
            return new ItemNewUserListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_share_fans is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMUSERINFO: {
          if("layout/list_item_userinfo_0".equals(tag)) {
            return new ListItemUserinfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_userinfo is invalid. Received: " + tag);
        }
        case  LAYOUT_RECORDMEDALLISTITEM: {
          if("layout/record_medal_list_item_0".equals(tag)) {
            return new TimeAvatarItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for record_medal_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_REWARDLISTITEM: {
          if("layout/reward_list_item_0".equals(tag)) {
            return new UserCoinBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for reward_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ROOMEDITTABINFOITEMLAYOUT: {
          if("layout/room_edit_tabinfo_item_layout_0".equals(tag)) {
            return new TabInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for room_edit_tabinfo_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ROOMEDITTHEMEITEMLAYOUT: {
          if("layout/room_edit_theme_item_layout_0".equals(tag)) {
            return new ChatSelectBgBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for room_edit_theme_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_TURNTABLEDIALOG: {
          if("layout/turntable_dialog_0".equals(tag)) {
            return new TurntableBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for turntable_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWAVATARANDDECORATION: {
          if("layout/view_avatar_and_decoration_0".equals(tag)) {
            return new DecorationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_avatar_and_decoration is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCAR: {
          if("layout/activity_car_0".equals(tag)) {
            return new ActivityShopBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_car is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETPSW: {
          if("layout/activity_set_psw_0".equals(tag)) {
            return new ActivitySetPswBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_psw is invalid. Received: " + tag);
        }
        // Last case; a new layout needs a case here whose tag literal equals the key added to
        // InnerLayoutIdLookup, or getDataBinder and getLayoutId disagree about the layout.
        case  LAYOUT_ACTIVITYSETTINGMORE: {
          if("layout/activity_setting_more_0".equals(tag)) {
            return new ActivitySettingMoreBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting_more is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in the table, since every case above returns or throws.
    // Null rather than an exception lets the dependency mappers answer instead.
    return null;
  }

  /**
   * Overload for a binding that spans several root views. It returns null for every input: a null
   * or empty array returns at once, and a known layout adds only the check that views[0] has a
   * tag, throwing RuntimeException when it has none.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that views[0] below never indexes an empty array or dereferences null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views are never inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the switch: a tag string back to its R.layout value. Example:
   * "layout/activity_login_0" returns R.layout.activity_login, while a null tag, or a string never
   * put, such as "layout/activity_login" without the "_0" suffix, returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null returns 0 before the map is touched, so a null tag alone never triggers
    // InnerLayoutIdLookup's initialization.
    if (tag == null) {
      return 0;
    }
    // The first access here loads InnerLayoutIdLookup and runs its static block, so the string map
    // is built when a tag is first resolved, not when this mapper is created.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only after the null check, so a miss gives 0 rather than a
    // NullPointerException; 0 is also the not-found value getDataBinder uses.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up a binding-variable id in InnerBrLookup: 0 gives "_all", 5 gives "proxy", 24 gives
   * "vm", and any other id gives null from SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Holder for the id-to-name table; as a nested class it initializes on first use of sKeys, which
   * only convertBrIdToString performs.
   */
  private static class InnerBrLookup {
    /**
     * The 3 matches the three puts below and is only a starting capacity.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(5, "proxy");
      sKeys.put(24, "vm");
    }
  }

  /**
   * Holder for the tag-to-layout map read by getLayoutId, built on first use. Its keys are the
   * same strings the switch compares against, so a layout added in one place needs matching
   * entries here, in INTERNAL_LAYOUT_ID_LOOKUP and in the switch.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The 233 is an initial capacity, not a limit; the HashMap grows as the 236 keys below are
     * put.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(233);

    static {
      // Every key has the form "layout/" plus the layout name plus "_0", the exact string
      // getDataBinder accepts; this one resolves to R.layout.activity_account_logoff.
      sKeys.put("layout/activity_account_logoff_0", R.layout.activity_account_logoff);
      sKeys.put("layout/activity_account_manager_0", R.layout.activity_account_manager);
      sKeys.put("layout/activity_action_event_0", R.layout.activity_action_event);
      sKeys.put("layout/activity_activity_details_0", R.layout.activity_activity_details);
      sKeys.put("layout/activity_add_music_list_0", R.layout.activity_add_music_list);
      sKeys.put("layout/activity_addinfo_0", R.layout.activity_addinfo);
      sKeys.put("layout/activity_apply_clan_0", R.layout.activity_apply_clan);
      sKeys.put("layout/activity_audiorecord_0", R.layout.activity_audiorecord);
      sKeys.put("layout/activity_bind_mail_0", R.layout.activity_bind_mail);
      sKeys.put("layout/activity_change_pwd_0", R.layout.activity_change_pwd);
      sKeys.put("layout/activity_clan_0", R.layout.activity_clan);
      sKeys.put("layout/activity_clan_center_0", R.layout.activity_clan_center);
      sKeys.put("layout/activity_clan_income_0", R.layout.activity_clan_income);
      sKeys.put("layout/activity_clan_list_0", R.layout.activity_clan_list);
      sKeys.put("layout/activity_clan_msg_0", R.layout.activity_clan_msg);
      sKeys.put("layout/activity_cp_list_0", R.layout.activity_cp_list);
      sKeys.put("layout/activity_edit_clan_0", R.layout.activity_edit_clan);
      sKeys.put("layout/activity_edit_moment_0", R.layout.activity_edit_moment);
      sKeys.put("layout/activity_edit_room_0", R.layout.activity_edit_room);
      sKeys.put("layout/activity_email_login_0", R.layout.activity_email_login);
      sKeys.put("layout/activity_footprint_0", R.layout.activity_footprint);
      sKeys.put("layout/activity_forget_psw_0", R.layout.activity_forget_psw);
      sKeys.put("layout/activity_grade_rule_0", R.layout.activity_grade_rule);
      sKeys.put("layout/activity_home_rank_0", R.layout.activity_home_rank);
      sKeys.put("layout/activity_income_member_0", R.layout.activity_income_member);
      sKeys.put("layout/activity_income_total_0", R.layout.activity_income_total);
      sKeys.put("layout/activity_invite_0", R.layout.activity_invite);
      sKeys.put("layout/activity_invite_reward_0", R.layout.activity_invite_reward);
      sKeys.put("layout/activity_local_music_list_0", R.layout.activity_local_music_list);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_manager_clan_0", R.layout.activity_manager_clan);
      sKeys.put("layout/activity_medal_0", R.layout.activity_medal);
      sKeys.put("layout/activity_medal_detail_0", R.layout.activity_medal_detail);
      sKeys.put("layout/activity_media_sel_0", R.layout.activity_media_sel);
      sKeys.put("layout/activity_meet_bg_sel_0", R.layout.activity_meet_bg_sel);
      sKeys.put("layout/activity_member_0", R.layout.activity_member);
      sKeys.put("layout/activity_member_list_0", R.layout.activity_member_list);
      sKeys.put("layout/activity_moment_detail_0", R.layout.activity_moment_detail);
      sKeys.put("layout/activity_moment_player_0", R.layout.activity_moment_player);
      sKeys.put("layout/activity_my_medal_0", R.layout.activity_my_medal);
      sKeys.put("layout/activity_one_chat_0", R.layout.activity_one_chat);
      sKeys.put("layout/activity_online_music_list_0", R.layout.activity_online_music_list);
      sKeys.put("layout/activity_release_activity_0", R.layout.activity_release_activity);
      sKeys.put("layout/activity_report_0", R.layout.activity_report);
      sKeys.put("layout/activity_room_broad_check_0", R.layout.activity_room_broad_check);
      sKeys.put("layout/activity_room_broad_deblock_0", R.layout.activity_room_broad_deblock);
      sKeys.put("layout/activity_room_pk_0", R.layout.activity_room_pk);
      sKeys.put("layout/activity_rp_record_0", R.layout.activity_rp_record);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_shop_mall_0", R.layout.activity_shop_mall);
      sKeys.put("layout/activity_support_list_0", R.layout.activity_support_list);
      sKeys.put("layout/activity_topic_moment_0", R.layout.activity_topic_moment);
      sKeys.put("layout/activity_user_info_0", R.layout.activity_user_info);
      sKeys.put("layout/activity_vip_special_0", R.layout.activity_vip_special);
      sKeys.put("layout/activity_wallet_0", R.layout.activity_wallet);
      sKeys.put("layout/adapter_activity_list_item_layout_0", R.layout.adapter_activity_list_item_layout);
      sKeys.put("layout/adapter_activity_mine_list_item_layout_0", R.layout.adapter_activity_mine_list_item_layout);
      sKeys.put("layout/adapter_activity_supporter_list_item_layout_0", R.layout.adapter_activity_supporter_list_item_layout);
      sKeys.put("layout/adapter_collect_list_item_0", R.layout.adapter_collect_list_item);
      sKeys.put("layout/adapter_country_list_item_layout_0", R.layout.adapter_country_list_item_layout);
      sKeys.put("layout/adapter_day_sign_item_layout_0", R.layout.adapter_day_sign_item_layout);
      sKeys.put("layout/adapter_find_activity_list_item_layout_0", R.layout.adapter_find_activity_list_item_layout);
      sKeys.put("layout/adapter_find_country_item_layout_0", R.layout.adapter_find_country_item_layout);
      sKeys.put("layout/adapter_find_list_item_0", R.layout.adapter_find_list_item);
      sKeys.put("layout/adapter_footprint_list_item_0", R.layout.adapter_footprint_list_item);
      sKeys.put("layout/adapter_fruit_rank_list_item_0", R.layout.adapter_fruit_rank_list_item);
      sKeys.put("layout/adapter_fruit_record_list_item_0", R.layout.adapter_fruit_record_list_item);
      sKeys.put("layout/adapter_home_list_item_0", R.layout.adapter_home_list_item);
      sKeys.put("layout/adapter_home_list_item_with_wear_0", R.layout.adapter_home_list_item_with_wear);
      sKeys.put("layout/adapter_hot_list_item_0", R.layout.adapter_hot_list_item);
      sKeys.put("layout/adapter_item_clan_0", R.layout.adapter_item_clan);
      sKeys.put("layout/adapter_item_clan_member_0", R.layout.adapter_item_clan_member);
      sKeys.put("layout/adapter_item_clan_room_0", R.layout.adapter_item_clan_room);
      sKeys.put("layout/adapter_item_income_member_0", R.layout.adapter_item_income_member);
      sKeys.put("layout/adapter_item_member_all_data_0", R.layout.adapter_item_member_all_data);
      sKeys.put("layout/adapter_item_topic_0", R.layout.adapter_item_topic);
      sKeys.put("layout/adapter_list_item_billboard_0", R.layout.adapter_list_item_billboard);
      sKeys.put("layout/adapter_list_item_medal_0", R.layout.adapter_list_item_medal);
      sKeys.put("layout/adapter_mall_number_item_layout_0", R.layout.adapter_mall_number_item_layout);
      sKeys.put("layout/adapter_report_item_0", R.layout.adapter_report_item);
      sKeys.put("layout/adapter_report_pic_item_0", R.layout.adapter_report_pic_item);
      sKeys.put("layout/adapter_room_game_item_0", R.layout.adapter_room_game_item);
      sKeys.put("layout/adapter_room_game_mode_item_0", R.layout.adapter_room_game_mode_item);
      sKeys.put("layout/adapter_room_more_item_0", R.layout.adapter_room_more_item);
      sKeys.put("layout/adapter_room_pk_gift_item_0", R.layout.adapter_room_pk_gift_item);
      sKeys.put("layout/adapter_room_pk_ongo_item_0", R.layout.adapter_room_pk_ongo_item);
      sKeys.put("layout/adapter_room_pk_wait_item_0", R.layout.adapter_room_pk_wait_item);
      sKeys.put("layout/adapter_room_setting_item_0", R.layout.adapter_room_setting_item);
      sKeys.put("layout/adapter_rp_receive_list_item_0", R.layout.adapter_rp_receive_list_item);
      sKeys.put("layout/adapter_rp_send_list_item_0", R.layout.adapter_rp_send_list_item);
      sKeys.put("layout/adapter_tab_country_item_layout_0", R.layout.adapter_tab_country_item_layout);
      sKeys.put("layout/adapter_tag_room_list_item_0", R.layout.adapter_tag_room_list_item);
      sKeys.put("layout/adapter_vip_item_layout_0", R.layout.adapter_vip_item_layout);
      sKeys.put("layout/banner_common_avatar_rich_text_0", R.layout.banner_common_avatar_rich_text);
      sKeys.put("layout/banner_common_avatar_text_0", R.layout.banner_common_avatar_text);
      sKeys.put("layout/banner_common_coin_0", R.layout.banner_common_coin);
      sKeys.put("layout/banner_common_game_win_0", R.layout.banner_common_game_win);
      sKeys.put("layout/banner_common_gift_0", R.layout.banner_common_gift);
      sKeys.put("layout/banner_new_user_recharge_king_0", R.layout.banner_new_user_recharge_king);
      sKeys.put("layout/country_room_list_fragment_0", R.layout.country_room_list_fragment);
      sKeys.put("layout/delegate_home_page_banner_0", R.layout.delegate_home_page_banner);
      sKeys.put("layout/delegate_home_page_billboard_0", R.layout.delegate_home_page_billboard);
      sKeys.put("layout/delegate_home_page_rank_billboard_0", R.layout.delegate_home_page_rank_billboard);
      sKeys.put("layout/delegate_home_page_room_0", R.layout.delegate_home_page_room);
      sKeys.put("layout/delegate_home_page_top_0", R.layout.delegate_home_page_top);
      sKeys.put("layout/dialog_alert_game_0", R.layout.dialog_alert_game);
      sKeys.put("layout/dialog_buy_info_card_success_0", R.layout.dialog_buy_info_card_success);
      sKeys.put("layout/dialog_buy_number_success_0", R.layout.dialog_buy_number_success);
      sKeys.put("layout/dialog_contact_us_0", R.layout.dialog_contact_us);
      sKeys.put("layout/dialog_country_sel_0", R.layout.dialog_country_sel);
      sKeys.put("layout/dialog_first_recharge_op_0", R.layout.dialog_first_recharge_op);
      sKeys.put("layout/dialog_fruit_party_0", R.layout.dialog_fruit_party);
      sKeys.put("layout/dialog_in_room_pk_qna_0", R.layout.dialog_in_room_pk_qna);
      sKeys.put("layout/dialog_level_up_0", R.layout.dialog_level_up);
      sKeys.put("layout/dialog_new_red_packet_0", R.layout.dialog_new_red_packet);
      sKeys.put("layout/dialog_new_user_charge_event_0", R.layout.dialog_new_user_charge_event);
      sKeys.put("layout/dialog_open_red_packet_0", R.layout.dialog_open_red_packet);
      sKeys.put("layout/dialog_profile_card_preview_0", R.layout.dialog_profile_card_preview);
      sKeys.put("layout/dialog_receive_red_packet_0", R.layout.dialog_receive_red_packet);
      sKeys.put("layout/dialog_room_game_0", R.layout.dialog_room_game);
      sKeys.put("layout/dialog_room_more_0", R.layout.dialog_room_more);
      sKeys.put("layout/dialog_room_recharge_0", R.layout.dialog_room_recharge);
      sKeys.put("layout/dialog_room_whole_notify_0", R.layout.dialog_room_whole_notify);
      sKeys.put("layout/dialog_set_psw_alert_0", R.layout.dialog_set_psw_alert);
      sKeys.put("layout/dialog_team_pk_king_wear_reward_0", R.layout.dialog_team_pk_king_wear_reward);
      sKeys.put("layout/dialog_team_pk_result_0", R.layout.dialog_team_pk_result);
      sKeys.put("layout/dialog_team_pk_select_time_0", R.layout.dialog_team_pk_select_time);
      sKeys.put("layout/dialog_topic_list_0", R.layout.dialog_topic_list);
      sKeys.put("layout/dialog_user_info_0", R.layout.dialog_user_info);
      // The digit stays in front of the suffix, so "layout/dialog_user_info2_0" and
      // "layout/dialog_user_info_0" are distinct keys that resolve to different layouts.
      sKeys.put("layout/dialog_user_info2_0", R.layout.dialog_user_info2);
      sKeys.put("layout/dialog_web_view_game_0", R.layout.dialog_web_view_game);
      sKeys.put("layout/fragment_activity_action_0", R.layout.fragment_activity_action);
      sKeys.put("layout/fragment_activity_item_0", R.layout.fragment_activity_item);
      sKeys.put("layout/fragment_activity_release_item_0", R.layout.fragment_activity_release_item);
      sKeys.put("layout/fragment_av_room_game_0", R.layout.fragment_av_room_game);
      sKeys.put("layout/fragment_bg_room_official_0", R.layout.fragment_bg_room_official);
      sKeys.put("layout/fragment_bg_self_0", R.layout.fragment_bg_self);
      sKeys.put("layout/fragment_collect_item_0", R.layout.fragment_collect_item);
      sKeys.put("layout/fragment_country_list_0", R.layout.fragment_country_list);
      sKeys.put("layout/fragment_footprint_item_0", R.layout.fragment_footprint_item);
      sKeys.put("layout/fragment_grade_newrule_0", R.layout.fragment_grade_newrule);
      sKeys.put("layout/fragment_home3_0", R.layout.fragment_home3);
      sKeys.put("layout/fragment_home_billboard_0", R.layout.fragment_home_billboard);
      sKeys.put("layout/fragment_home_classify_0", R.layout.fragment_home_classify);
      sKeys.put("layout/fragment_home_item_board_0", R.layout.fragment_home_item_board);
      sKeys.put("layout/fragment_home_item_room_0", R.layout.fragment_home_item_room);
      sKeys.put("layout/fragment_home_message_0", R.layout.fragment_home_message);
      sKeys.put("layout/fragment_home_recommend_0", R.layout.fragment_home_recommend);
      sKeys.put("layout/fragment_home_room_0", R.layout.fragment_home_room);
      sKeys.put("layout/fragment_home_user_about_0", R.layout.fragment_home_user_about);
      sKeys.put("layout/fragment_invite_benefit_0", R.layout.fragment_invite_benefit);
      sKeys.put("layout/fragment_invite_record_0", R.layout.fragment_invite_record);
      sKeys.put("layout/fragment_item_home_0", R.layout.fragment_item_home);
      sKeys.put("layout/fragment_item_medal_0", R.layout.fragment_item_medal);
      sKeys.put("layout/fragment_item_moment_0", R.layout.fragment_item_moment);
      sKeys.put("layout/fragment_item_moment_detail_0", R.layout.fragment_item_moment_detail);
      sKeys.put("layout/fragment_mall_number_0", R.layout.fragment_mall_number);
      // Keys hold the layout names exactly as spelled, "mallk" here and "rp_recive" below, because
      // getLayoutId matches the whole string.
      sKeys.put("layout/fragment_mallk_0", R.layout.fragment_mallk);
      sKeys.put("layout/fragment_me_new_blue_0", R.layout.fragment_me_new_blue);
      sKeys.put("layout/fragment_member_0", R.layout.fragment_member);
      sKeys.put("layout/fragment_mine_moment_0", R.layout.fragment_mine_moment);
      sKeys.put("layout/fragment_moment_0", R.layout.fragment_moment);
      sKeys.put("layout/fragment_moment_attention_0", R.layout.fragment_moment_attention);
      sKeys.put("layout/fragment_moment_comment_0", R.layout.fragment_moment_comment);
      sKeys.put("layout/fragment_msg_box_item_0", R.layout.fragment_msg_box_item);
      sKeys.put("layout/fragment_msg_box_world_0", R.layout.fragment_msg_box_world);
      sKeys.put("layout/fragment_my_activity_0", R.layout.fragment_my_activity);
      sKeys.put("layout/fragment_my_cp_dialog_0", R.layout.fragment_my_cp_dialog);
      sKeys.put("layout/fragment_my_info_card_0", R.layout.fragment_my_info_card);
      sKeys.put("layout/fragment_pk_dialog_0", R.layout.fragment_pk_dialog);
      sKeys.put("layout/fragment_pk_gift_list_0", R.layout.fragment_pk_gift_list);
      sKeys.put("layout/fragment_pk_main_0", R.layout.fragment_pk_main);
      sKeys.put("layout/fragment_rank_list_0", R.layout.fragment_rank_list);
      sKeys.put("layout/fragment_ranking_item_0", R.layout.fragment_ranking_item);
      sKeys.put("layout/fragment_recent_games_above_game_0", R.layout.fragment_recent_games_above_game);
      sKeys.put("layout/fragment_room_game_mode_0", R.layout.fragment_room_game_mode);
      sKeys.put("layout/fragment_room_hot_0", R.layout.fragment_room_hot);
      sKeys.put("layout/fragment_room_info_0", R.layout.fragment_room_info);
      sKeys.put("layout/fragment_room_more_info_0", R.layout.fragment_room_more_info);
      sKeys.put("layout/fragment_room_pk_select_gift_0", R.layout.fragment_room_pk_select_gift);
      sKeys.put("layout/fragment_room_setting_0", R.layout.fragment_room_setting);
      sKeys.put("layout/fragment_rp_recive_0", R.layout.fragment_rp_recive);
      sKeys.put("layout/fragment_rp_send_0", R.layout.fragment_rp_send);
      sKeys.put("layout/fragment_search_item_0", R.layout.fragment_search_item);
      sKeys.put("layout/fragment_sign_dialog_0", R.layout.fragment_sign_dialog);
      sKeys.put("layout/fragment_turntable_result_dialog_0", R.layout.fragment_turntable_result_dialog);
      sKeys.put("layout/fragment_user_action_0", R.layout.fragment_user_action);
      sKeys.put("layout/fragment_user_info_0", R.layout.fragment_user_info);
      sKeys.put("layout/fragment_video_0", R.layout.fragment_video);
      sKeys.put("layout/fragment_vip_buy_success_0", R.layout.fragment_vip_buy_success);
      sKeys.put("layout/fragment_vip_item_0", R.layout.fragment_vip_item);
      sKeys.put("layout/fragment_vip_item_list_0", R.layout.fragment_vip_item_list);
      sKeys.put("layout/fragment_voice_0", R.layout.fragment_voice);
      sKeys.put("layout/fragment_wait_msg_0", R.layout.fragment_wait_msg);
      sKeys.put("layout/home_tab_list_fragment_0", R.layout.home_tab_list_fragment);
      sKeys.put("layout/item_game_list_title_0", R.layout.item_game_list_title);
      sKeys.put("layout/item_in_room_pk_select_time_0", R.layout.item_in_room_pk_select_time);
      sKeys.put("layout/item_moment_comment_0", R.layout.item_moment_comment);
      sKeys.put("layout/item_moment_giftlike_0", R.layout.item_moment_giftlike);
      sKeys.put("layout/item_moment_multi_media_0", R.layout.item_moment_multi_media);
      sKeys.put("layout/item_my_info_card_0", R.layout.item_my_info_card);
      sKeys.put("layout/item_pic_0", R.layout.item_pic);
      sKeys.put("layout/item_recent_games_about_game_0", R.layout.item_recent_games_about_game);
      sKeys.put("layout/item_room_bg_official_0", R.layout.item_room_bg_official);
      sKeys.put("layout/item_search_list_room_0", R.layout.item_search_list_room);
      sKeys.put("layout/item_search_list_user_0", R.layout.item_search_list_user);
      sKeys.put("layout/item_select_chat_room_bg_0", R.layout.item_select_chat_room_bg);
      sKeys.put("layout/item_select_media_0", R.layout.item_select_media);
      sKeys.put("layout/item_team_pk_result_0", R.layout.item_team_pk_result);
      sKeys.put("layout/layout_cp_list_item_0", R.layout.layout_cp_list_item);
      sKeys.put("layout/layout_float_chat_0", R.layout.layout_float_chat);
      sKeys.put("layout/layout_has_invite_0", R.layout.layout_has_invite);
      sKeys.put("layout/layout_logoff_alert_warning_0", R.layout.layout_logoff_alert_warning);
      sKeys.put("layout/layout_mall_item_0", R.layout.layout_mall_item);
      sKeys.put("layout/layout_moment_pic_0", R.layout.layout_moment_pic);
      sKeys.put("layout/layout_moment_pic_grid_0", R.layout.layout_moment_pic_grid);
      sKeys.put("layout/layout_moment_video_0", R.layout.layout_moment_video);
      sKeys.put("layout/layout_moment_voice_0", R.layout.layout_moment_voice);
      sKeys.put("layout/layout_page_progress_loading_0", R.layout.layout_page_progress_loading);
      sKeys.put("layout/layout_room_hot_item_0", R.layout.layout_room_hot_item);
      sKeys.put("layout/layout_share_friend_0", R.layout.layout_share_friend);
      sKeys.put("layout/layout_support_list_item_0", R.layout.layout_support_list_item);
      sKeys.put("layout/list_item_common_user_info_0", R.layout.list_item_common_user_info);
      sKeys.put("layout/list_item_friend_0", R.layout.list_item_friend);
      sKeys.put("layout/list_item_room_broad_0", R.layout.list_item_room_broad);
      sKeys.put("layout/list_item_share_fans_0", R.layout.list_item_share_fans);
      sKeys.put("layout/list_item_userinfo_0", R.layout.list_item_userinfo);
      sKeys.put("layout/record_medal_list_item_0", R.layout.record_medal_list_item);
      sKeys.put("layout/reward_list_item_0", R.layout.reward_list_item);
      sKeys.put("layout/room_edit_tabinfo_item_layout_0", R.layout.room_edit_tabinfo_item_layout);
      sKeys.put("layout/room_edit_theme_item_layout_0", R.layout.room_edit_theme_item_layout);
      sKeys.put("layout/turntable_dialog_0", R.layout.turntable_dialog);
      sKeys.put("layout/view_avatar_and_decoration_0", R.layout.view_avatar_and_decoration);
      // These last three keys mirror the three layouts added last to INTERNAL_LAYOUT_ID_LOOKUP; a
      // HashMap ignores put order, so placement here has no effect on lookup.
      sKeys.put("layout/activity_car_0", R.layout.activity_car);
      sKeys.put("layout/activity_set_psw_0", R.layout.activity_set_psw);
      sKeys.put("layout/activity_setting_more_0", R.layout.activity_setting_more);
    }
  }
}
