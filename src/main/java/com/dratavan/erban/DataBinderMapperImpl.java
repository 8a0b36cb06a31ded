/*
 * Maps inflated layout resources to their binding classes, so that the data binding runtime can
 * turn a tagged root view into the matching ViewDataBinding object. The static table layoutIndexes
 * turns a layout resource id into a local index from 1 to 157, and getDataBinder uses that index
 * to pick one of four group methods, each holding a switch over a block of at most fifty indexes.
 * Each case checks the root view's tag string before it builds its binding, so a view inflated
 * from a different layout fails loudly instead of being bound wrongly. getLayoutId goes the other
 * way, from tag string back to layout id through LayoutIdMap. convertBrIdToString reads the
 * separate BrNameMap table, and collectDependencies names the further mappers the runtime also
 * consults.
 */
package com.dratavan.erban;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dratavan.erban.databinding.ActivityAddMusicListBindingImpl;
import com.dratavan.erban.databinding.ActivityAddTeamMemberBindingImpl;
import com.dratavan.erban.databinding.ActivityAddTeamMemberSearchListBindingImpl;
import com.dratavan.erban.databinding.ActivityAudiorecordBindingImpl;
import com.dratavan.erban.databinding.ActivityBillsBindingImpl;
import com.dratavan.erban.databinding.ActivityBillsGiftBindingImpl;
import com.dratavan.erban.databinding.ActivityBroadcasterGiftBindingImpl;
import com.dratavan.erban.databinding.ActivityBroadcasterHomeBindingImpl;
import com.dratavan.erban.databinding.ActivityBroadcasterRankBindingImpl;
import com.dratavan.erban.databinding.ActivityBroadcasterTaskBindingImpl;
import com.dratavan.erban.databinding.ActivityCpRoomInviteBindingImpl;
import com.dratavan.erban.databinding.ActivityCreateTeamMessageBindingImpl;
import com.dratavan.erban.databinding.ActivityDecorationSendBindingImpl;
import com.dratavan.erban.databinding.ActivityDecorationStoreBindingImpl;
import com.dratavan.erban.databinding.ActivityDefendTeamBindingImpl;
import com.dratavan.erban.databinding.ActivityDefendTeamEditDescBindingImpl;
import com.dratavan.erban.databinding.ActivityDefendTeamJoinedBindingImpl;
import com.dratavan.erban.databinding.ActivityLuckyMoneyCreationBindingImpl;
import com.dratavan.erban.databinding.ActivityLuckyMoneyDetailBindingImpl;
import com.dratavan.erban.databinding.ActivityModifyPwdBindingImpl;
import com.dratavan.erban.databinding.ActivityMonsterHuntingBindingImpl;
import com.dratavan.erban.databinding.ActivityMoreMakFriendListBindingImpl;
import com.dratavan.erban.databinding.ActivityMorePlayListBindingImpl;
import com.dratavan.erban.databinding.ActivityMyDecorationBindingImpl;
import com.dratavan.erban.databinding.ActivityPatriarchModeBindingImpl;
import com.dratavan.erban.databinding.ActivityPatriarchPwdBindingImpl;
import com.dratavan.erban.databinding.ActivityPermissionGuideBindingImpl;
import com.dratavan.erban.databinding.ActivityPublicChatHallAitFriendsBindingImpl;
import com.dratavan.erban.databinding.ActivityPublicChatHallBindingImpl;
import com.dratavan.erban.databinding.ActivityPublicChatHallRelatedToMeBindingImpl;
import com.dratavan.erban.databinding.ActivityPublicChatHallSearchFriendsBindingImpl;
import com.dratavan.erban.databinding.ActivityPullRadishBindingImpl;
import com.dratavan.erban.databinding.ActivityResetLoginPwdBindingImpl;
import com.dratavan.erban.databinding.ActivityRoomOnlineUserBindingImpl;
import com.dratavan.erban.databinding.ActivityRoomPkCreateBindingImpl;
import com.dratavan.erban.databinding.ActivityRoomPkSearchBindingImpl;
import com.dratavan.erban.databinding.ActivityRoomRankListBindingImpl;
import com.dratavan.erban.databinding.ActivityRoomSettingBindingImpl;
import com.dratavan.erban.databinding.ActivityRoomTitleEditBindingImpl;
import com.dratavan.erban.databinding.ActivitySelectFriendBindingImpl;
import com.dratavan.erban.databinding.ActivitySettingBindingImpl;
import com.dratavan.erban.databinding.ActivitySingleAnchorListBindingImpl;
import com.dratavan.erban.databinding.ActivitySingleRoomPkCreateBindingImpl;
import com.dratavan.erban.databinding.ActivitySingleRoomPkSearchBindingImpl;
import com.dratavan.erban.databinding.ActivitySplashBindingImpl;
import com.dratavan.erban.databinding.ActivityTeamManagementBindingImpl;
import com.dratavan.erban.databinding.ActivityTeamMemberListBindingImpl;
import com.dratavan.erban.databinding.ActivityTeamMemberSearchListBindingImpl;
import com.dratavan.erban.databinding.ActivityTeamWeeklyBillBindingImpl;
import com.dratavan.erban.databinding.ActivityTeamWeeklyBillSearchBindingImpl;
import com.dratavan.erban.databinding.ActivityTreasureBoxBindingImpl;
import com.dratavan.erban.databinding.ActivityTreasureBoxHonourBindingImpl;
import com.dratavan.erban.databinding.ActivityUpdateTeamNameBindingImpl;
import com.dratavan.erban.databinding.ActivityUserInfoBindingImpl;
import com.dratavan.erban.databinding.ActivityUserInfoOldBindingImpl;
import com.dratavan.erban.databinding.ActivityVerifyPhoneBindingImpl;
import com.dratavan.erban.databinding.ActivityVisitorListBindingImpl;
import com.dratavan.erban.databinding.ActivityWalletBindingImpl;
import com.dratavan.erban.databinding.ActivityWishListCreateBindingImpl;
import com.dratavan.erban.databinding.ActivityWishListHistoryBindingImpl;
import com.dratavan.erban.databinding.ActivityWithdrawBillsBindingImpl;
import com.dratavan.erban.databinding.DialogApplyHallBindingImpl;
import com.dratavan.erban.databinding.DialogBoxMoreBindingImpl;
import com.dratavan.erban.databinding.DialogCommonMessageBindingImpl;
import com.dratavan.erban.databinding.DialogCreateRoomBindingImpl;
import com.dratavan.erban.databinding.DialogDatingSelectBindingImpl;
import com.dratavan.erban.databinding.DialogDatingVipRuleBindingImpl;
import com.dratavan.erban.databinding.DialogDefendTeamApplyBindingImpl;
import com.dratavan.erban.databinding.DialogDefendTeamJoinedBindingImpl;
import com.dratavan.erban.databinding.DialogExitRoomRecommendBindingImpl;
import com.dratavan.erban.databinding.DialogFirstChargeBindingImpl;
import com.dratavan.erban.databinding.DialogFirstChargePrizeBindingImpl;
import com.dratavan.erban.databinding.DialogGiftAllServiceBindingImpl;
import com.dratavan.erban.databinding.DialogGiftAllServiceCeremonyBindingImpl;
import com.dratavan.erban.databinding.DialogGiftAllServiceLevelOneBindingImpl;
import com.dratavan.erban.databinding.DialogGiftAllServiceLevelThreeBindingImpl;
import com.dratavan.erban.databinding.DialogGiftAllServiceLevelTwoBindingImpl;
import com.dratavan.erban.databinding.DialogLevelUpBindingImpl;
import com.dratavan.erban.databinding.DialogLiveTagBindingImpl;
import com.dratavan.erban.databinding.DialogMonsterBindingImpl;
import com.dratavan.erban.databinding.DialogNewUserChargePrizeBindingImpl;
import com.dratavan.erban.databinding.DialogNewbieFilterBindingImpl;
import com.dratavan.erban.databinding.DialogProtocolBindingImpl;
import com.dratavan.erban.databinding.DialogPubRoomShutupBindingImpl;
import com.dratavan.erban.databinding.DialogRadishMoreBindingImpl;
import com.dratavan.erban.databinding.DialogRecommendRoomBindingImpl;
import com.dratavan.erban.databinding.DialogRedPackageGoRoomBindingImpl;
import com.dratavan.erban.databinding.DialogRedPackageOpenBindingImpl;
import com.dratavan.erban.databinding.DialogRedPackageSendBindingImpl;
import com.dratavan.erban.databinding.DialogRequestUpmicBindingImpl;
import com.dratavan.erban.databinding.DialogRoomImposeBindingImpl;
import com.dratavan.erban.databinding.DialogRoomPkFinishBindingImpl;
import com.dratavan.erban.databinding.DialogRoomPkForceFinishBindingImpl;
import com.dratavan.erban.databinding.DialogRoomPkReceivedBindingImpl;
import com.dratavan.erban.databinding.DialogRoomPkRuleBindingImpl;
import com.dratavan.erban.databinding.DialogRoomShowsBindingImpl;
import com.dratavan.erban.databinding.DialogRuleBindingImpl;
import com.dratavan.erban.databinding.DialogSelectLabelBindingImpl;
import com.dratavan.erban.databinding.DialogSelectPayTypeBindingImpl;
import com.dratavan.erban.databinding.DialogSingleRoomPkFinishBindingImpl;
import com.dratavan.erban.databinding.DialogSingleRoomPkForceFinishBindingImpl;
import com.dratavan.erban.databinding.DialogSingleRoomPkReceivedBindingImpl;
import com.dratavan.erban.databinding.DialogSingleRoomPkRuleBindingImpl;
import com.dratavan.erban.databinding.DialogSingleRoomSelectTypeBindingImpl;
import com.dratavan.erban.databinding.DialogSingleRoomTipBindingImpl;
import com.dratavan.erban.databinding.DialogWishListCreateBindingImpl;
import com.dratavan.erban.databinding.DialogWishListPanelBindingImpl;
import com.dratavan.erban.databinding.FragmentAvRoomGameBindingImpl;
import com.dratavan.erban.databinding.FragmentCommonWebViewBindingImpl;
import com.dratavan.erban.databinding.FragmentDecorationCommonBindingImpl;
import com.dratavan.erban.databinding.FragmentDefendTeamEmptyBindingImpl;
import com.dratavan.erban.databinding.FragmentDefendTeamMeJoinedBindingImpl;
import com.dratavan.erban.databinding.FragmentDefendTeamMyBindingImpl;
import com.dratavan.erban.databinding.FragmentDefendTeamOtherJoinedBindingImpl;
import com.dratavan.erban.databinding.FragmentFakeSingleRoomBindingImpl;
import com.dratavan.erban.databinding.FragmentGameHomeBindingImpl;
import com.dratavan.erban.databinding.FragmentHomeContainerBindingImpl;
import com.dratavan.erban.databinding.FragmentHomePartyBindingImpl;
import com.dratavan.erban.databinding.FragmentLiveBindingImpl;
import com.dratavan.erban.databinding.FragmentMeBindingImpl;
import com.dratavan.erban.databinding.FragmentMyDecorationCommonBindingImpl;
import com.dratavan.erban.databinding.FragmentPublicChatHallMyMesageBindingImpl;
import com.dratavan.erban.databinding.FragmentRexylerviewBindBindingImpl;
import com.dratavan.erban.databinding.FragmentRoomCharmListBindingImpl;
import com.dratavan.erban.databinding.FragmentRoomRankListBindingImpl;
import com.dratavan.erban.databinding.FragmentRoomRankSingleAnchorBindingImpl;
import com.dratavan.erban.databinding.FragmentRoomSingleBindingImpl;
import com.dratavan.erban.databinding.FragmentSingleAnchorListBindingImpl;
import com.dratavan.erban.databinding.FragmentTeamListBindingImpl;
import com.dratavan.erban.databinding.FragmentUserInfoGiftBindingImpl;
import com.dratavan.erban.databinding.FragmentXrexylerviewBindingImpl;
import com.dratavan.erban.databinding.HeaderTeamCurrencyBillBindingImpl;
import com.dratavan.erban.databinding.ItemAddTeamMemberBindingImpl;
import com.dratavan.erban.databinding.ItemCarGarageNormalBindingImpl;
import com.dratavan.erban.databinding.ItemCarShopBindingImpl;
import com.dratavan.erban.databinding.ItemHeadWearBindingImpl;
import com.dratavan.erban.databinding.ItemImTipsBindingImpl;
import com.dratavan.erban.databinding.ItemLiveTagDialogBindingImpl;
import com.dratavan.erban.databinding.ItemLuckyMoneyMemberListBindingImpl;
import com.dratavan.erban.databinding.ItemMyChatBubbleBindingImpl;
import com.dratavan.erban.databinding.ItemMyHeadWearBindingImpl;
import com.dratavan.erban.databinding.ItemMyUserCardWearBindingImpl;
import com.dratavan.erban.databinding.ItemTeamListBindingImpl;
import com.dratavan.erban.databinding.ItemTeamMemberListBindingImpl;
import com.dratavan.erban.databinding.ItemTeamWeeklyBillTranscationRecordBindingImpl;
import com.dratavan.erban.databinding.ItemUserGameBindingImpl;
import com.dratavan.erban.databinding.LayoutBgMusicEmptyBindingImpl;
import com.dratavan.erban.databinding.LayoutFlickerAvatarBindingImpl;
import com.dratavan.erban.databinding.LayoutMicroViewBindingImpl;
import com.dratavan.erban.databinding.LayoutRoomEffectBindingImpl;
import com.dratavan.erban.databinding.LayoutRoomPkBoardViewBindingImpl;
import com.dratavan.erban.databinding.LayoutRoomPkRankListViewBindingImpl;
import com.dratavan.erban.databinding.LayoutSingleRoomPkBoardViewBindingImpl;
import com.dratavan.erban.databinding.LayoutSingleRoomPkRankListViewBindingImpl;
import com.dratavan.erban.databinding.LayoutUserCarStoreBindingImpl;
import com.dratavan.erban.databinding.ListItemDialogGiftBindingImpl;
import com.dratavan.erban.databinding.ListItemDialogMagicBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends DataBinderMapper and keeps no per-instance state: every table is static and filled once
 * in a static initializer, so any number of instances share the same lookups and no call order is
 * needed between the overridden methods.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keyed by R.layout id, valued by a local index starting at 1. SparseIntArray.get returns 0 for
   * a key it does not hold, so index 0 is never stored and means "this mapper does not know this
   * layout"; getDataBinder relies on that by testing the index against zero. The constructor
   * argument is only the starting capacity; the array grows as entries are added.
   */
  private static final SparseIntArray layoutIndexes = new SparseIntArray(156);

  static {
    // Indexes are dense and run from 1 upward in the order of these calls; the group methods and
    // the division by 50 in getDataBinder depend on each index here matching the case label that
    // builds the same layout's binding. Changing a number here without changing its case sends the
    // view to the wrong switch or the wrong constructor.
    layoutIndexes.put(R.layout.activity_add_music_list, 1);
    layoutIndexes.put(R.layout.activity_add_team_member, 2);
    layoutIndexes.put(R.layout.activity_add_team_member_search_list, 3);
    layoutIndexes.put(R.layout.activity_audiorecord, 4);
    layoutIndexes.put(R.layout.activity_bills, 5);
    layoutIndexes.put(R.layout.activity_bills_gift, 6);
    layoutIndexes.put(R.layout.activity_broadcaster_gift, 7);
    layoutIndexes.put(R.layout.activity_broadcaster_home, 8);
    layoutIndexes.put(R.layout.activity_broadcaster_rank, 9);
    layoutIndexes.put(R.layout.activity_broadcaster_task, 10);
    layoutIndexes.put(R.layout.activity_cp_room_invite, 11);
    layoutIndexes.put(R.layout.activity_create_team_message, 12);
    layoutIndexes.put(R.layout.activity_decoration_send, 13);
    layoutIndexes.put(R.layout.activity_decoration_store, 14);
    layoutIndexes.put(R.layout.activity_defend_team, 15);
    layoutIndexes.put(R.layout.activity_defend_team_edit_desc, 16);
    layoutIndexes.put(R.layout.activity_defend_team_joined, 17);
    layoutIndexes.put(R.layout.activity_lucky_money_creation, 18);
    layoutIndexes.put(R.layout.activity_lucky_money_detail, 19);
    layoutIndexes.put(R.layout.activity_modify_pwd, 20);
    layoutIndexes.put(R.layout.activity_monster_hunting, 21);
    layoutIndexes.put(R.layout.activity_more_mak_friend_list, 22);
    layoutIndexes.put(R.layout.activity_more_play_list, 23);
    layoutIndexes.put(R.layout.activity_my_decoration, 24);
    layoutIndexes.put(R.layout.activity_patriarch_mode, 25);
    layoutIndexes.put(R.layout.activity_patriarch_pwd, 26);
    layoutIndexes.put(R.layout.activity_permission_guide, 27);
    layoutIndexes.put(R.layout.activity_public_chat_hall, 28);
    layoutIndexes.put(R.layout.activity_public_chat_hall_ait_friends, 29);
    layoutIndexes.put(R.layout.activity_public_chat_hall_related_to_me, 30);
    layoutIndexes.put(R.layout.activity_public_chat_hall_search_friends, 31);
    layoutIndexes.put(R.layout.activity_pull_radish, 32);
    layoutIndexes.put(R.layout.activity_reset_login_pwd, 33);
    layoutIndexes.put(R.layout.activity_room_online_user, 34);
    layoutIndexes.put(R.layout.activity_room_pk_create, 35);
    layoutIndexes.put(R.layout.activity_room_pk_search, 36);
    layoutIndexes.put(R.layout.activity_room_rank_list, 37);
    layoutIndexes.put(R.layout.activity_room_setting, 38);
    layoutIndexes.put(R.layout.activity_room_title_edit, 39);
    layoutIndexes.put(R.layout.activity_select_friend, 40);
    layoutIndexes.put(R.layout.activity_setting, 41);
    layoutIndexes.put(R.layout.activity_single_anchor_list, 42);
    layoutIndexes.put(R.layout.activity_single_room_pk_create, 43);
    layoutIndexes.put(R.layout.activity_single_room_pk_search, 44);
    layoutIndexes.put(R.layout.activity_splash, 45);
    layoutIndexes.put(R.layout.activity_team_management, 46);
    layoutIndexes.put(R.layout.activity_team_member_list, 47);
    layoutIndexes.put(R.layout.activity_team_member_search_list, 48);
    layoutIndexes.put(R.layout.activity_team_weekly_bill, 49);
    // Index 50 is the last one handled by createFirstGroupBinding, since (50 - 1) / 50 is 0; the
    // next entry, 51, gives (51 - 1) / 50 = 1 and moves to the second group.
    layoutIndexes.put(R.layout.activity_team_weekly_bill_search, 50);
    layoutIndexes.put(R.layout.activity_treasure_box, 51);
    layoutIndexes.put(R.layout.activity_treasure_box_honour, 52);
    layoutIndexes.put(R.layout.activity_update_team_name, 53);
    layoutIndexes.put(R.layout.activity_user_info, 54);
    layoutIndexes.put(R.layout.activity_verify_phone, 55);
    layoutIndexes.put(R.layout.activity_visitor_list, 56);
    // Index 57 is the one layout whose binding constructor takes an array of views; both
    // getDataBinder overloads handle it, the single-view one by wrapping the view in a one-element
    // array.
    layoutIndexes.put(R.layout.activity_wallet, 57);
    layoutIndexes.put(R.layout.activity_wish_list_create, 58);
    layoutIndexes.put(R.layout.activity_wish_list_history, 59);
    layoutIndexes.put(R.layout.activity_withdraw_bills, 60);
    // Entries from here to index 106 cover the dialog_ layouts; they span the second group (up to
    // 100) and the start of the third (101 onward), so the split between groups falls by number
    // alone, not by kind of layout.
    layoutIndexes.put(R.layout.dialog_apply_hall, 61);
    layoutIndexes.put(R.layout.dialog_box_more, 62);
    layoutIndexes.put(R.layout.dialog_common_message, 63);
    layoutIndexes.put(R.layout.dialog_create_room, 64);
    layoutIndexes.put(R.layout.dialog_dating_select, 65);
    layoutIndexes.put(R.layout.dialog_dating_vip_rule, 66);
    layoutIndexes.put(R.layout.dialog_defend_team_apply, 67);
    layoutIndexes.put(R.layout.dialog_defend_team_joined, 68);
    layoutIndexes.put(R.layout.dialog_exit_room_recommend, 69);
    layoutIndexes.put(R.layout.dialog_first_charge, 70);
    layoutIndexes.put(R.layout.dialog_first_charge_prize, 71);
    layoutIndexes.put(R.layout.dialog_gift_all_service, 72);
    layoutIndexes.put(R.layout.dialog_gift_all_service_ceremony, 73);
    layoutIndexes.put(R.layout.dialog_gift_all_service_level_one, 74);
    layoutIndexes.put(R.layout.dialog_gift_all_service_level_three, 75);
    layoutIndexes.put(R.layout.dialog_gift_all_service_level_two, 76);
    layoutIndexes.put(R.layout.dialog_level_up, 77);
    layoutIndexes.put(R.layout.dialog_live_tag, 78);
    layoutIndexes.put(R.layout.dialog_monster, 79);
    layoutIndexes.put(R.layout.dialog_new_user_charge_prize, 80);
    layoutIndexes.put(R.layout.dialog_newbie_filter, 81);
    layoutIndexes.put(R.layout.dialog_protocol, 82);
    layoutIndexes.put(R.layout.dialog_pub_room_shutup, 83);
    layoutIndexes.put(R.layout.dialog_radish_more, 84);
    layoutIndexes.put(R.layout.dialog_recommend_room, 85);
    layoutIndexes.put(R.layout.dialog_red_package_go_room, 86);
    layoutIndexes.put(R.layout.dialog_red_package_open, 87);
    layoutIndexes.put(R.layout.dialog_red_package_send, 88);
    layoutIndexes.put(R.layout.dialog_request_upmic, 89);
    layoutIndexes.put(R.layout.dialog_room_impose, 90);
    layoutIndexes.put(R.layout.dialog_room_pk_finish, 91);
    layoutIndexes.put(R.layout.dialog_room_pk_force_finish, 92);
    layoutIndexes.put(R.layout.dialog_room_pk_received, 93);
    layoutIndexes.put(R.layout.dialog_room_pk_rule, 94);
    layoutIndexes.put(R.layout.dialog_room_shows, 95);
    layoutIndexes.put(R.layout.dialog_rule, 96);
    layoutIndexes.put(R.layout.dialog_select_label, 97);
    layoutIndexes.put(R.layout.dialog_select_pay_type, 98);
    layoutIndexes.put(R.layout.dialog_single_room_pk_finish, 99);
    layoutIndexes.put(R.layout.dialog_single_room_pk_force_finish, 100);
    layoutIndexes.put(R.layout.dialog_single_room_pk_received, 101);
    layoutIndexes.put(R.layout.dialog_single_room_pk_rule, 102);
    layoutIndexes.put(R.layout.dialog_single_room_select_type, 103);
    layoutIndexes.put(R.layout.dialog_single_room_tip, 104);
    layoutIndexes.put(R.layout.dialog_wish_list_create, 105);
    layoutIndexes.put(R.layout.dialog_wish_list_panel, 106);
    // Index 107 gives (107 - 1) / 50 = 2, so this and the layouts after it up to 150 are built by
    // createThirdGroupBinding.
    layoutIndexes.put(R.layout.fragment_av_room_game, 107);
    layoutIndexes.put(R.layout.fragment_common_web_view, 108);
    layoutIndexes.put(R.layout.fragment_decoration_common, 109);
    layoutIndexes.put(R.layout.fragment_defend_team_empty, 110);
    layoutIndexes.put(R.layout.fragment_defend_team_me_joined, 111);
    layoutIndexes.put(R.layout.fragment_defend_team_my, 112);
    layoutIndexes.put(R.layout.fragment_defend_team_other_joined, 113);
    layoutIndexes.put(R.layout.fragment_fake_single_room, 114);
    layoutIndexes.put(R.layout.fragment_game_home, 115);
    layoutIndexes.put(R.layout.fragment_home_container, 116);
    layoutIndexes.put(R.layout.fragment_home_party, 117);
    layoutIndexes.put(R.layout.fragment_live, 118);
    layoutIndexes.put(R.layout.fragment_me, 119);
    layoutIndexes.put(R.layout.fragment_my_decoration_common, 120);
    layoutIndexes.put(R.layout.fragment_public_chat_hall_my_mesage, 121);
    layoutIndexes.put(R.layout.fragment_rexylerview_bind, 122);
    layoutIndexes.put(R.layout.fragment_room_charm_list, 123);
    layoutIndexes.put(R.layout.fragment_room_rank_list, 124);
    layoutIndexes.put(R.layout.fragment_room_rank_single_anchor, 125);
    layoutIndexes.put(R.layout.fragment_room_single, 126);
    layoutIndexes.put(R.layout.fragment_single_anchor_list, 127);
    layoutIndexes.put(R.layout.fragment_team_list, 128);
    layoutIndexes.put(R.layout.fragment_user_info_gift, 129);
    layoutIndexes.put(R.layout.fragment_xrexylerview, 130);
    layoutIndexes.put(R.layout.header_team_currency_bill, 131);
    layoutIndexes.put(R.layout.item_add_team_member, 132);
    layoutIndexes.put(R.layout.item_car_garage_normal, 133);
    layoutIndexes.put(R.layout.item_car_shop, 134);
    layoutIndexes.put(R.layout.item_head_wear, 135);
    layoutIndexes.put(R.layout.item_im_tips, 136);
    layoutIndexes.put(R.layout.item_live_tag_dialog, 137);
    layoutIndexes.put(R.layout.item_lucky_money_member_list, 138);
    layoutIndexes.put(R.layout.item_my_chat_bubble, 139);
    layoutIndexes.put(R.layout.item_my_head_wear, 140);
    layoutIndexes.put(R.layout.item_my_user_card_wear, 141);
    layoutIndexes.put(R.layout.item_team_list, 142);
    layoutIndexes.put(R.layout.item_team_member_list, 143);
    layoutIndexes.put(R.layout.item_team_weekly_bill_transcation_record, 144);
    layoutIndexes.put(R.layout.item_user_game, 145);
    layoutIndexes.put(R.layout.layout_bg_music_empty, 146);
    layoutIndexes.put(R.layout.layout_flicker_avatar, 147);
    layoutIndexes.put(R.layout.layout_micro_view, 148);
    layoutIndexes.put(R.layout.layout_room_effect, 149);
    // Index 150 is the last value that (index - 1) / 50 maps to group 2; index 151 on the next
    // line gives 150 / 50 = 3 and goes to createFourthGroupBinding.
    layoutIndexes.put(R.layout.layout_room_pk_board_view, 150);
    layoutIndexes.put(R.layout.layout_room_pk_rank_list_view, 151);
    layoutIndexes.put(R.layout.layout_single_room_pk_board_view, 152);
    layoutIndexes.put(R.layout.layout_single_room_pk_rank_list_view, 153);
    layoutIndexes.put(R.layout.layout_user_car_store, 154);
    layoutIndexes.put(R.layout.list_item_dialog_gift, 155);
    layoutIndexes.put(R.layout.list_item_dialog_magic, 156);
    // This entry breaks the alphabetical order of the others but keeps the numbering dense: 157 is
    // the next free index. Through (157 - 1) / 50 = 3 it reaches the fourth group, where case 157
    // builds its binding; a new layout would take 158 and also land there, up to 200.
    layoutIndexes.put(R.layout.activity_user_info_old, 157);
  }

  /**
   * Handles local indexes 1 to 50. It is only reached from getDataBinder after that method has
   * checked that the tag is not null, so each case may compare the tag directly. It returns a
   * fresh binding for a matching tag, throws for a mismatched one, and returns null for an index
   * outside its switch.
   */
  private final ViewDataBinding createFirstGroupBinding(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // The switch is on the local index, not on the R.layout id, because resource ids are not small
    // consecutive numbers and could not be grouped by a simple division.
    switch(localizedLayoutId) {
      case 1: {
        // The expected tag is "layout/", the layout name and "_0". The string literal is the
        // receiver of equals, so a tag that is not a String simply compares unequal and falls
        // through to the exception below instead of failing with a cast.
        if ("layout/activity_add_music_list_0".equals(tag)) {
          return new ActivityAddMusicListBindingImpl(component, view);
        }
        // Throwing here, rather than returning null, matters: a null return tells the caller this
        // mapper does not own the layout, while this exception reports a view that was looked up
        // under one layout id but carries the tag of another. The message includes the tag
        // received to show which layout the view really came from.
        throw new IllegalArgumentException("The tag for activity_add_music_list is invalid. Received: " + tag);
      }
      case 2: {
        // Same pattern as case 1: the tag must name exactly this layout with the _0 suffix,
        // otherwise the binding is not built and an IllegalArgumentException names the layout and
        // the tag found.
        if ("layout/activity_add_team_member_0".equals(tag)) {
          return new ActivityAddTeamMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_team_member is invalid. Received: " + tag);
      }
      case 3: {
        if ("layout/activity_add_team_member_search_list_0".equals(tag)) {
          return new ActivityAddTeamMemberSearchListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_team_member_search_list is invalid. Received: " + tag);
      }
      case 4: {
        if ("layout/activity_audiorecord_0".equals(tag)) {
          return new ActivityAudiorecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_audiorecord is invalid. Received: " + tag);
      }
      case 5: {
        if ("layout/activity_bills_0".equals(tag)) {
          return new ActivityBillsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bills is invalid. Received: " + tag);
      }
      case 6: {
        if ("layout/activity_bills_gift_0".equals(tag)) {
          return new ActivityBillsGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bills_gift is invalid. Received: " + tag);
      }
      case 7: {
        if ("layout/activity_broadcaster_gift_0".equals(tag)) {
          return new ActivityBroadcasterGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_broadcaster_gift is invalid. Received: " + tag);
      }
      case 8: {
        if ("layout/activity_broadcaster_home_0".equals(tag)) {
          return new ActivityBroadcasterHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_broadcaster_home is invalid. Received: " + tag);
      }
      case 9: {
        if ("layout/activity_broadcaster_rank_0".equals(tag)) {
          return new ActivityBroadcasterRankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_broadcaster_rank is invalid. Received: " + tag);
      }
      case 10: {
        if ("layout/activity_broadcaster_task_0".equals(tag)) {
          return new ActivityBroadcasterTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_broadcaster_task is invalid. Received: " + tag);
      }
      // Index 11 reaches this switch through getDataBinder as (11 - 1) / 50 = 0, the first group.
      case 11: {
        if ("layout/activity_cp_room_invite_0".equals(tag)) {
          return new ActivityCpRoomInviteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cp_room_invite is invalid. Received: " + tag);
      }
      case 12: {
        if ("layout/activity_create_team_message_0".equals(tag)) {
          return new ActivityCreateTeamMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_team_message is invalid. Received: " + tag);
      }
      case 13: {
        if ("layout/activity_decoration_send_0".equals(tag)) {
          return new ActivityDecorationSendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_decoration_send is invalid. Received: " + tag);
      }
      case 14: {
        if ("layout/activity_decoration_store_0".equals(tag)) {
          return new ActivityDecorationStoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_decoration_store is invalid. Received: " + tag);
      }
      case 15: {
        if ("layout/activity_defend_team_0".equals(tag)) {
          return new ActivityDefendTeamBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_defend_team is invalid. Received: " + tag);
      }
      case 16: {
        if ("layout/activity_defend_team_edit_desc_0".equals(tag)) {
          return new ActivityDefendTeamEditDescBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_defend_team_edit_desc is invalid. Received: " + tag);
      }
      case 17: {
        if ("layout/activity_defend_team_joined_0".equals(tag)) {
          return new ActivityDefendTeamJoinedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_defend_team_joined is invalid. Received: " + tag);
      }
      case 18: {
        if ("layout/activity_lucky_money_creation_0".equals(tag)) {
          return new ActivityLuckyMoneyCreationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_lucky_money_creation is invalid. Received: " + tag);
      }
      // Each case builds a new binding object on every call; nothing is cached here, so two calls
      // for the same view produce two separate bindings.
      case 19: {
        if ("layout/activity_lucky_money_detail_0".equals(tag)) {
          return new ActivityLuckyMoneyDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_lucky_money_detail is invalid. Received: " + tag);
      }
      case 20: {
        if ("layout/activity_modify_pwd_0".equals(tag)) {
          return new ActivityModifyPwdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_modify_pwd is invalid. Received: " + tag);
      }
      case 21: {
        if ("layout/activity_monster_hunting_0".equals(tag)) {
          return new ActivityMonsterHuntingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_monster_hunting is invalid. Received: " + tag);
      }
      case 22: {
        if ("layout/activity_more_mak_friend_list_0".equals(tag)) {
          return new ActivityMoreMakFriendListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_more_mak_friend_list is invalid. Received: " + tag);
      }
      case 23: {
        if ("layout/activity_more_play_list_0".equals(tag)) {
          return new ActivityMorePlayListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_more_play_list is invalid. Received: " + tag);
      }
      case 24: {
        if ("layout/activity_my_decoration_0".equals(tag)) {
          return new ActivityMyDecorationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_decoration is invalid. Received: " + tag);
      }
      case 25: {
        if ("layout/activity_patriarch_mode_0".equals(tag)) {
          return new ActivityPatriarchModeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_patriarch_mode is invalid. Received: " + tag);
      }
      case 26: {
        if ("layout/activity_patriarch_pwd_0".equals(tag)) {
          return new ActivityPatriarchPwdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_patriarch_pwd is invalid. Received: " + tag);
      }
      case 27: {
        if ("layout/activity_permission_guide_0".equals(tag)) {
          return new ActivityPermissionGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_permission_guide is invalid. Received: " + tag);
      }
      // Cases 28 to 31 have names that share a prefix, yet each compares the tag against its own
      // full string, so a tag for one of the longer names does not match a shorter one:
      // "layout/activity_public_chat_hall_0" differs from
      // "layout/activity_public_chat_hall_ait_friends_0" in full-string equals.
      case 28: {
        if ("layout/activity_public_chat_hall_0".equals(tag)) {
          return new ActivityPublicChatHallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_public_chat_hall is invalid. Received: " + tag);
      }
      case 29: {
        if ("layout/activity_public_chat_hall_ait_friends_0".equals(tag)) {
          return new ActivityPublicChatHallAitFriendsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_public_chat_hall_ait_friends is invalid. Received: " + tag);
      }
      case 30: {
        if ("layout/activity_public_chat_hall_related_to_me_0".equals(tag)) {
          return new ActivityPublicChatHallRelatedToMeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_public_chat_hall_related_to_me is invalid. Received: " + tag);
      }
      case 31: {
        if ("layout/activity_public_chat_hall_search_friends_0".equals(tag)) {
          return new ActivityPublicChatHallSearchFriendsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_public_chat_hall_search_friends is invalid. Received: " + tag);
      }
      case 32: {
        if ("layout/activity_pull_radish_0".equals(tag)) {
          return new ActivityPullRadishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pull_radish is invalid. Received: " + tag);
      }
      case 33: {
        if ("layout/activity_reset_login_pwd_0".equals(tag)) {
          return new ActivityResetLoginPwdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reset_login_pwd is invalid. Received: " + tag);
      }
      case 34: {
        if ("layout/activity_room_online_user_0".equals(tag)) {
          return new ActivityRoomOnlineUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_room_online_user is invalid. Received: " + tag);
      }
      case 35: {
        if ("layout/activity_room_pk_create_0".equals(tag)) {
          return new ActivityRoomPkCreateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_room_pk_create is invalid. Received: " + tag);
      }
      case 36: {
        if ("layout/activity_room_pk_search_0".equals(tag)) {
          return new ActivityRoomPkSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_room_pk_search is invalid. Received: " + tag);
      }
      case 37: {
        if ("layout/activity_room_rank_list_0".equals(tag)) {
          return new ActivityRoomRankListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_room_rank_list is invalid. Received: " + tag);
      }
      case 38: {
        if ("layout/activity_room_setting_0".equals(tag)) {
          return new ActivityRoomSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_room_setting is invalid. Received: " + tag);
      }
      case 39: {
        if ("layout/activity_room_title_edit_0".equals(tag)) {
          return new ActivityRoomTitleEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_room_title_edit is invalid. Received: " + tag);
      }
      case 40: {
        if ("layout/activity_select_friend_0".equals(tag)) {
          return new ActivitySelectFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_friend is invalid. Received: " + tag);
      }
      case 41: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case 42: {
        if ("layout/activity_single_anchor_list_0".equals(tag)) {
          return new ActivitySingleAnchorListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_single_anchor_list is invalid. Received: " + tag);
      }
      case 43: {
        if ("layout/activity_single_room_pk_create_0".equals(tag)) {
          return new ActivitySingleRoomPkCreateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_single_room_pk_create is invalid. Received: " + tag);
      }
      case 44: {
        if ("layout/activity_single_room_pk_search_0".equals(tag)) {
          return new ActivitySingleRoomPkSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_single_room_pk_search is invalid. Received: " + tag);
      }
      // Like all cases in this method, it returns straight from inside the if, so control never
      // falls through to the next case; the throw closes every other path out of the block.
      case 45: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case 46: {
        if ("layout/activity_team_management_0".equals(tag)) {
          return new ActivityTeamManagementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_team_management is invalid. Received: " + tag);
      }
      case 47: {
        if ("layout/activity_team_member_list_0".equals(tag)) {
          return new ActivityTeamMemberListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_team_member_list is invalid. Received: " + tag);
      }
      case 48: {
        if ("layout/activity_team_member_search_list_0".equals(tag)) {
          return new ActivityTeamMemberSearchListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_team_member_search_list is invalid. Received: " + tag);
      }
      case 49: {
        if ("layout/activity_team_weekly_bill_0".equals(tag)) {
          return new ActivityTeamWeeklyBillBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_team_weekly_bill is invalid. Received: " + tag);
      }
      // Case 50 is the upper bound of this group; an index of 51 or more never reaches this method
      // from getDataBinder because (index - 1) / 50 is then at least 1.
      case 50: {
        if ("layout/activity_team_weekly_bill_search_0".equals(tag)) {
          return new ActivityTeamWeeklyBillSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_team_weekly_bill_search is invalid. Received: " + tag);
      }
    }
    // Reached only when localizedLayoutId matches no case, which does not happen through
    // getDataBinder for indexes 1 to 50 since each has a case; the null then means "no binding
    // from this mapper".
    return null;
  }

  /**
   * Handles local indexes 51 to 100, the ones for which (index - 1) / 50 equals 1. The contract
   * matches createFirstGroupBinding: a fresh binding on a matching tag, an
   * IllegalArgumentException on a mismatched tag, null on an index outside the switch.
   */
  private final ViewDataBinding createSecondGroupBinding(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Index 51 is the lowest that reaches this method: (51 - 1) / 50 = 1.
      case 51: {
        if ("layout/activity_treasure_box_0".equals(tag)) {
          return new ActivityTreasureBoxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_treasure_box is invalid. Received: " + tag);
      }
      case 52: {
        if ("layout/activity_treasure_box_honour_0".equals(tag)) {
          return new ActivityTreasureBoxHonourBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_treasure_box_honour is invalid. Received: " + tag);
      }
      case 53: {
        if ("layout/activity_update_team_name_0".equals(tag)) {
          return new ActivityUpdateTeamNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_update_team_name is invalid. Received: " + tag);
      }
      case 54: {
        if ("layout/activity_user_info_0".equals(tag)) {
          return new ActivityUserInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
      }
      case 55: {
        if ("layout/activity_verify_phone_0".equals(tag)) {
          return new ActivityVerifyPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_verify_phone is invalid. Received: " + tag);
      }
      case 56: {
        if ("layout/activity_visitor_list_0".equals(tag)) {
          return new ActivityVisitorListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_visitor_list is invalid. Received: " + tag);
      }
      // Index 57 is special among the cases of the single-view getDataBinder path: its binding
      // class is constructed from a View array.
      case 57: {
        if ("layout/activity_wallet_0".equals(tag)) {
          // The single root view is wrapped in a one-element array because this binding's
          // constructor takes View[]; the multi-view getDataBinder builds the same class directly
          // from the array it receives, so both entry points lead to one constructor form.
          return new ActivityWalletBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for activity_wallet is invalid. Received: " + tag);
      }
      case 58: {
        if ("layout/activity_wish_list_create_0".equals(tag)) {
          return new ActivityWishListCreateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wish_list_create is invalid. Received: " + tag);
      }
      case 59: {
        if ("layout/activity_wish_list_history_0".equals(tag)) {
          return new ActivityWishListHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wish_list_history is invalid. Received: " + tag);
      }
      case 60: {
        if ("layout/activity_withdraw_bills_0".equals(tag)) {
          return new ActivityWithdrawBillsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_withdraw_bills is invalid. Received: " + tag);
      }
      // From here to case 100 the cases build dialog bindings; the checks are the same as for the
      // activity cases above.
      case 61: {
        if ("layout/dialog_apply_hall_0".equals(tag)) {
          return new DialogApplyHallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_apply_hall is invalid. Received: " + tag);
      }
      case 62: {
        if ("layout/dialog_box_more_0".equals(tag)) {
          return new DialogBoxMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_box_more is invalid. Received: " + tag);
      }
      case 63: {
        if ("layout/dialog_common_message_0".equals(tag)) {
          return new DialogCommonMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_common_message is invalid. Received: " + tag);
      }
      case 64: {
        if ("layout/dialog_create_room_0".equals(tag)) {
          return new DialogCreateRoomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_create_room is invalid. Received: " + tag);
      }
      case 65: {
        if ("layout/dialog_dating_select_0".equals(tag)) {
          return new DialogDatingSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_dating_select is invalid. Received: " + tag);
      }
      case 66: {
        if ("layout/dialog_dating_vip_rule_0".equals(tag)) {
          return new DialogDatingVipRuleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_dating_vip_rule is invalid. Received: " + tag);
      }
      case 67: {
        if ("layout/dialog_defend_team_apply_0".equals(tag)) {
          return new DialogDefendTeamApplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_defend_team_apply is invalid. Received: " + tag);
      }
      case 68: {
        if ("layout/dialog_defend_team_joined_0".equals(tag)) {
          return new DialogDefendTeamJoinedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_defend_team_joined is invalid. Received: " + tag);
      }
      case 69: {
        if ("layout/dialog_exit_room_recommend_0".equals(tag)) {
          return new DialogExitRoomRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_exit_room_recommend is invalid. Received: " + tag);
      }
      // A trace for this case: getDataBinder looks up R.layout.dialog_first_charge, gets 70,
      // computes (70 - 1) / 50 = 1 and calls this method; a view tagged
      // "layout/dialog_first_charge_0" then yields a new DialogFirstChargeBindingImpl.
      case 70: {
        if ("layout/dialog_first_charge_0".equals(tag)) {
          return new DialogFirstChargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_first_charge is invalid. Received: " + tag);
      }
      case 71: {
        if ("layout/dialog_first_charge_prize_0".equals(tag)) {
          return new DialogFirstChargePrizeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_first_charge_prize is invalid. Received: " + tag);
      }
      case 72: {
        if ("layout/dialog_gift_all_service_0".equals(tag)) {
          return new DialogGiftAllServiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_gift_all_service is invalid. Received: " + tag);
      }
      case 73: {
        if ("layout/dialog_gift_all_service_ceremony_0".equals(tag)) {
          return new DialogGiftAllServiceCeremonyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_gift_all_service_ceremony is invalid. Received: " + tag);
      }
      // Cases 74, 75 and 76 are numbered in the alphabetical order of their layout names (one,
      // three, two), not in the order the words suggest; each still checks its own full tag, so
      // the numbering has no effect beyond selecting the case.
      case 74: {
        if ("layout/dialog_gift_all_service_level_one_0".equals(tag)) {
          return new DialogGiftAllServiceLevelOneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_gift_all_service_level_one is invalid. Received: " + tag);
      }
      case 75: {
        if ("layout/dialog_gift_all_service_level_three_0".equals(tag)) {
          return new DialogGiftAllServiceLevelThreeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_gift_all_service_level_three is invalid. Received: " + tag);
      }
      case 76: {
        if ("layout/dialog_gift_all_service_level_two_0".equals(tag)) {
          return new DialogGiftAllServiceLevelTwoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_gift_all_service_level_two is invalid. Received: " + tag);
      }
      case 77: {
        if ("layout/dialog_level_up_0".equals(tag)) {
          return new DialogLevelUpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_level_up is invalid. Received: " + tag);
      }
      case 78: {
        if ("layout/dialog_live_tag_0".equals(tag)) {
          return new DialogLiveTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_live_tag is invalid. Received: " + tag);
      }
      case 79: {
        if ("layout/dialog_monster_0".equals(tag)) {
          return new DialogMonsterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_monster is invalid. Received: " + tag);
      }
      case 80: {
        if ("layout/dialog_new_user_charge_prize_0".equals(tag)) {
          return new DialogNewUserChargePrizeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_new_user_charge_prize is invalid. Received: " + tag);
      }
      case 81: {
        if ("layout/dialog_newbie_filter_0".equals(tag)) {
          return new DialogNewbieFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_newbie_filter is invalid. Received: " + tag);
      }
      case 82: {
        if ("layout/dialog_protocol_0".equals(tag)) {
          return new DialogProtocolBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_protocol is invalid. Received: " + tag);
      }
      case 83: {
        if ("layout/dialog_pub_room_shutup_0".equals(tag)) {
          return new DialogPubRoomShutupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pub_room_shutup is invalid. Received: " + tag);
      }
      case 84: {
        if ("layout/dialog_radish_more_0".equals(tag)) {
          return new DialogRadishMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_radish_more is invalid. Received: " + tag);
      }
      case 85: {
        if ("layout/dialog_recommend_room_0".equals(tag)) {
          return new DialogRecommendRoomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_recommend_room is invalid. Received: " + tag);
      }
      case 86: {
        if ("layout/dialog_red_package_go_room_0".equals(tag)) {
          return new DialogRedPackageGoRoomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_red_package_go_room is invalid. Received: " + tag);
      }
      case 87: {
        if ("layout/dialog_red_package_open_0".equals(tag)) {
          return new DialogRedPackageOpenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_red_package_open is invalid. Received: " + tag);
      }
      // The tag test only guards the pairing of layout and view; whatever the binding constructor
      // does with the view hierarchy happens inside the binding class, not here.
      case 88: {
        if ("layout/dialog_red_package_send_0".equals(tag)) {
          return new DialogRedPackageSendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_red_package_send is invalid. Received: " + tag);
      }
      case 89: {
        if ("layout/dialog_request_upmic_0".equals(tag)) {
          return new DialogRequestUpmicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_request_upmic is invalid. Received: " + tag);
      }
      case 90: {
        if ("layout/dialog_room_impose_0".equals(tag)) {
          return new DialogRoomImposeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_room_impose is invalid. Received: " + tag);
      }
      case 91: {
        if ("layout/dialog_room_pk_finish_0".equals(tag)) {
          return new DialogRoomPkFinishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_room_pk_finish is invalid. Received: " + tag);
      }
      case 92: {
        if ("layout/dialog_room_pk_force_finish_0".equals(tag)) {
          return new DialogRoomPkForceFinishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_room_pk_force_finish is invalid. Received: " + tag);
      }
      case 93: {
        if ("layout/dialog_room_pk_received_0".equals(tag)) {
          return new DialogRoomPkReceivedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_room_pk_received is invalid. Received: " + tag);
      }
      case 94: {
        if ("layout/dialog_room_pk_rule_0".equals(tag)) {
          return new DialogRoomPkRuleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_room_pk_rule is invalid. Received: " + tag);
      }
      case 95: {
        if ("layout/dialog_room_shows_0".equals(tag)) {
          return new DialogRoomShowsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_room_shows is invalid. Received: " + tag);
      }
      case 96: {
        if ("layout/dialog_rule_0".equals(tag)) {
          return new DialogRuleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_rule is invalid. Received: " + tag);
      }
      case 97: {
        if ("layout/dialog_select_label_0".equals(tag)) {
          return new DialogSelectLabelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_label is invalid. Received: " + tag);
      }
      case 98: {
        if ("layout/dialog_select_pay_type_0".equals(tag)) {
          return new DialogSelectPayTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_pay_type is invalid. Received: " + tag);
      }
      // Cases 99 and 100 close this group; 100 is its upper bound because (100 - 1) / 50 is still
      // 1, while 101 gives exactly 2.
      case 99: {
        if ("layout/dialog_single_room_pk_finish_0".equals(tag)) {
          return new DialogSingleRoomPkFinishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_single_room_pk_finish is invalid. Received: " + tag);
      }
      // An unexpected tag here still throws even though the index was valid: for example a view
      // tagged "layout/dialog_room_pk_force_finish_0" that arrives under the single_room layout id
      // fails with that tag shown in the message.
      case 100: {
        if ("layout/dialog_single_room_pk_force_finish_0".equals(tag)) {
          return new DialogSingleRoomPkForceFinishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_single_room_pk_force_finish is invalid. Received: " + tag);
      }
    }
    // Null is only reached for an index outside 51 to 100; through getDataBinder that cannot
    // occur, because the group was chosen from the same index.
    return null;
  }

  /**
   * Handles local indexes 101 to 150, where (index - 1) / 50 equals 2. Like the other group
   * methods, it assumes a non-null tag checked by its caller and either builds a binding, throws
   * on a tag mismatch, or returns null for an unknown index.
   */
  private final ViewDataBinding createThirdGroupBinding(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Index 101 is the first of this group: (101 - 1) / 50 = 2.
      case 101: {
        if ("layout/dialog_single_room_pk_received_0".equals(tag)) {
          return new DialogSingleRoomPkReceivedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_single_room_pk_received is invalid. Received: " + tag);
      }
      case 102: {
        if ("layout/dialog_single_room_pk_rule_0".equals(tag)) {
          return new DialogSingleRoomPkRuleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_single_room_pk_rule is invalid. Received: " + tag);
      }
      case 103: {
        if ("layout/dialog_single_room_select_type_0".equals(tag)) {
          return new DialogSingleRoomSelectTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_single_room_select_type is invalid. Received: " + tag);
      }
      case 104: {
        if ("layout/dialog_single_room_tip_0".equals(tag)) {
          return new DialogSingleRoomTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_single_room_tip is invalid. Received: " + tag);
      }
      case 105: {
        if ("layout/dialog_wish_list_create_0".equals(tag)) {
          return new DialogWishListCreateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_wish_list_create is invalid. Received: " + tag);
      }
      case 106: {
        if ("layout/dialog_wish_list_panel_0".equals(tag)) {
          return new DialogWishListPanelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_wish_list_panel is invalid. Received: " + tag);
      }
      // Index 107 begins the fragment_ layouts, which take this group up to index 130.
      case 107: {
        if ("layout/fragment_av_room_game_0".equals(tag)) {
          return new FragmentAvRoomGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_av_room_game is invalid. Received: " + tag);
      }
      case 108: {
        if ("layout/fragment_common_web_view_0".equals(tag)) {
          return new FragmentCommonWebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_common_web_view is invalid. Received: " + tag);
      }
      case 109: {
        if ("layout/fragment_decoration_common_0".equals(tag)) {
          return new FragmentDecorationCommonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_decoration_common is invalid. Received: " + tag);
      }
      case 110: {
        if ("layout/fragment_defend_team_empty_0".equals(tag)) {
          return new FragmentDefendTeamEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_defend_team_empty is invalid. Received: " + tag);
      }
      case 111: {
        if ("layout/fragment_defend_team_me_joined_0".equals(tag)) {
          return new FragmentDefendTeamMeJoinedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_defend_team_me_joined is invalid. Received: " + tag);
      }
      case 112: {
        if ("layout/fragment_defend_team_my_0".equals(tag)) {
          return new FragmentDefendTeamMyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_defend_team_my is invalid. Received: " + tag);
      }
      case 113: {
        if ("layout/fragment_defend_team_other_joined_0".equals(tag)) {
          return new FragmentDefendTeamOtherJoinedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_defend_team_other_joined is invalid. Received: " + tag);
      }
      case 114: {
        if ("layout/fragment_fake_single_room_0".equals(tag)) {
          return new FragmentFakeSingleRoomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fake_single_room is invalid. Received: " + tag);
      }
      case 115: {
        if ("layout/fragment_game_home_0".equals(tag)) {
          return new FragmentGameHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_game_home is invalid. Received: " + tag);
      }
      case 116: {
        if ("layout/fragment_home_container_0".equals(tag)) {
          return new FragmentHomeContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_container is invalid. Received: " + tag);
      }
      case 117: {
        if ("layout/fragment_home_party_0".equals(tag)) {
          return new FragmentHomePartyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_party is invalid. Received: " + tag);
      }
      case 118: {
        if ("layout/fragment_live_0".equals(tag)) {
          return new FragmentLiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live is invalid. Received: " + tag);
      }
      case 119: {
        if ("layout/fragment_me_0".equals(tag)) {
          return new FragmentMeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
      }
      case 120: {
        if ("layout/fragment_my_decoration_common_0".equals(tag)) {
          return new FragmentMyDecorationCommonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_decoration_common is invalid. Received: " + tag);
      }
      case 121: {
        if ("layout/fragment_public_chat_hall_my_mesage_0".equals(tag)) {
          return new FragmentPublicChatHallMyMesageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_public_chat_hall_my_mesage is invalid. Received: " + tag);
      }
      // The layout name is used as it stands in both the tag string and the message; the tag must
      // match it character for character, so renaming the layout file without changing this
      // literal would make every inflated view fail the check.
      case 122: {
        if ("layout/fragment_rexylerview_bind_0".equals(tag)) {
          return new FragmentRexylerviewBindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rexylerview_bind is invalid. Received: " + tag);
      }
      case 123: {
        if ("layout/fragment_room_charm_list_0".equals(tag)) {
          return new FragmentRoomCharmListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_room_charm_list is invalid. Received: " + tag);
      }
      case 124: {
        if ("layout/fragment_room_rank_list_0".equals(tag)) {
          return new FragmentRoomRankListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_room_rank_list is invalid. Received: " + tag);
      }
      case 125: {
        if ("layout/fragment_room_rank_single_anchor_0".equals(tag)) {
          return new FragmentRoomRankSingleAnchorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_room_rank_single_anchor is invalid. Received: " + tag);
      }
      case 126: {
        if ("layout/fragment_room_single_0".equals(tag)) {
          return new FragmentRoomSingleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_room_single is invalid. Received: " + tag);
      }
      case 127: {
        if ("layout/fragment_single_anchor_list_0".equals(tag)) {
          return new FragmentSingleAnchorListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_single_anchor_list is invalid. Received: " + tag);
      }
      case 128: {
        if ("layout/fragment_team_list_0".equals(tag)) {
          return new FragmentTeamListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_team_list is invalid. Received: " + tag);
      }
      case 129: {
        if ("layout/fragment_user_info_gift_0".equals(tag)) {
          return new FragmentUserInfoGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_info_gift is invalid. Received: " + tag);
      }
      // Case 130 is the last fragment layout; the header_ and item_ layouts that follow stay in
      // this same group until 150.
      case 130: {
        if ("layout/fragment_xrexylerview_0".equals(tag)) {
          return new FragmentXrexylerviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_xrexylerview is invalid. Received: " + tag);
      }
      // header_team_currency_bill sits between the fragment_ and item_ names because the indexes
      // follow alphabetical order of layout names, apart from index 157.
      case 131: {
        if ("layout/header_team_currency_bill_0".equals(tag)) {
          return new HeaderTeamCurrencyBillBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_team_currency_bill is invalid. Received: " + tag);
      }
      case 132: {
        if ("layout/item_add_team_member_0".equals(tag)) {
          return new ItemAddTeamMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_add_team_member is invalid. Received: " + tag);
      }
      case 133: {
        if ("layout/item_car_garage_normal_0".equals(tag)) {
          return new ItemCarGarageNormalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_car_garage_normal is invalid. Received: " + tag);
      }
      case 134: {
        if ("layout/item_car_shop_0".equals(tag)) {
          return new ItemCarShopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_car_shop is invalid. Received: " + tag);
      }
      case 135: {
        if ("layout/item_head_wear_0".equals(tag)) {
          return new ItemHeadWearBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_head_wear is invalid. Received: " + tag);
      }
      case 136: {
        if ("layout/item_im_tips_0".equals(tag)) {
          return new ItemImTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_im_tips is invalid. Received: " + tag);
      }
      case 137: {
        if ("layout/item_live_tag_dialog_0".equals(tag)) {
          return new ItemLiveTagDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_live_tag_dialog is invalid. Received: " + tag);
      }
      case 138: {
        if ("layout/item_lucky_money_member_list_0".equals(tag)) {
          return new ItemLuckyMoneyMemberListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_lucky_money_member_list is invalid. Received: " + tag);
      }
      case 139: {
        if ("layout/item_my_chat_bubble_0".equals(tag)) {
          return new ItemMyChatBubbleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_chat_bubble is invalid. Received: " + tag);
      }
      case 140: {
        if ("layout/item_my_head_wear_0".equals(tag)) {
          return new ItemMyHeadWearBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_head_wear is invalid. Received: " + tag);
      }
      case 141: {
        if ("layout/item_my_user_card_wear_0".equals(tag)) {
          return new ItemMyUserCardWearBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_user_card_wear is invalid. Received: " + tag);
      }
      case 142: {
        if ("layout/item_team_list_0".equals(tag)) {
          return new ItemTeamListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_team_list is invalid. Received: " + tag);
      }
      case 143: {
        if ("layout/item_team_member_list_0".equals(tag)) {
          return new ItemTeamMemberListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_team_member_list is invalid. Received: " + tag);
      }
      // The tag literal copies the layout name exactly, including its spelling, since the
      // comparison is an exact string equality.
      case 144: {
        if ("layout/item_team_weekly_bill_transcation_record_0".equals(tag)) {
          return new ItemTeamWeeklyBillTranscationRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_team_weekly_bill_transcation_record is invalid. Received: " + tag);
      }
      case 145: {
        if ("layout/item_user_game_0".equals(tag)) {
          return new ItemUserGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_game is invalid. Received: " + tag);
      }
      case 146: {
        if ("layout/layout_bg_music_empty_0".equals(tag)) {
          return new LayoutBgMusicEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_bg_music_empty is invalid. Received: " + tag);
      }
      case 147: {
        if ("layout/layout_flicker_avatar_0".equals(tag)) {
          return new LayoutFlickerAvatarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_flicker_avatar is invalid. Received: " + tag);
      }
      case 148: {
        if ("layout/layout_micro_view_0".equals(tag)) {
          return new LayoutMicroViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_micro_view is invalid. Received: " + tag);
      }
      case 149: {
        if ("layout/layout_room_effect_0".equals(tag)) {
          return new LayoutRoomEffectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_room_effect is invalid. Received: " + tag);
      }
      // Case 150 is the upper bound of this group; (150 - 1) / 50 = 2, whereas 151 yields 3.
      case 150: {
        if ("layout/layout_room_pk_board_view_0".equals(tag)) {
          return new LayoutRoomPkBoardViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_room_pk_board_view is invalid. Received: " + tag);
      }
    }
    // Null only for an index outside 101 to 150, which getDataBinder cannot pass here.
    return null;
  }

  /**
   * Handles local indexes from 151 upward, where (index - 1) / 50 equals 3; with 157 as the
   * highest index the switch holds seven cases. Its contract matches the other group methods.
   */
  private final ViewDataBinding createFourthGroupBinding(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Index 151 is the first of this group: (151 - 1) / 50 = 3.
      case 151: {
        if ("layout/layout_room_pk_rank_list_view_0".equals(tag)) {
          return new LayoutRoomPkRankListViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_room_pk_rank_list_view is invalid. Received: " + tag);
      }
      case 152: {
        if ("layout/layout_single_room_pk_board_view_0".equals(tag)) {
          return new LayoutSingleRoomPkBoardViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_single_room_pk_board_view is invalid. Received: " + tag);
      }
      case 153: {
        if ("layout/layout_single_room_pk_rank_list_view_0".equals(tag)) {
          return new LayoutSingleRoomPkRankListViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_single_room_pk_rank_list_view is invalid. Received: " + tag);
      }
      case 154: {
        if ("layout/layout_user_car_store_0".equals(tag)) {
          return new LayoutUserCarStoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_user_car_store is invalid. Received: " + tag);
      }
      case 155: {
        if ("layout/list_item_dialog_gift_0".equals(tag)) {
          return new ListItemDialogGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_dialog_gift is invalid. Received: " + tag);
      }
      case 156: {
        if ("layout/list_item_dialog_magic_0".equals(tag)) {
          return new ListItemDialogMagicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_dialog_magic is invalid. Received: " + tag);
      }
      // Index 157 is handled here even though its layout name starts with activity_: grouping is
      // by index number, and (157 - 1) / 50 = 3.
      case 157: {
        if ("layout/activity_user_info_old_0".equals(tag)) {
          return new ActivityUserInfoOldBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_info_old is invalid. Received: " + tag);
      }
    }
    // Any index from 158 to 200 would also be routed here by getDataBinder and end in this null,
    // as none of them has a case.
    return null;
  }

  /**
   * Lists further mappers for the data binding runtime to consult along with this one, so that
   * layouts whose bindings live in other modules can also be resolved. A new list is built on each
   * call; nothing here caches the instances.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The data binding library's own base adapters mapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The mapper of the library module this app depends on; a layout it owns is not in
    // layoutIndexes, so this class returns null for it and leaves it to that mapper.
    result.add(new com.dratavan.xchat_android_library.DataBinderMapperImpl());
    // Order in the list is the order of the add calls; the code here puts no other meaning on it.
    return result;
  }

  /**
   * Entry point for a layout with a single root view. It turns the R.layout id into a local index,
   * checks that the root view carries a tag, and sends the work to one of four group methods by
   * block of fifty indexes. Its result is a new binding, null when the layout is unknown to this
   * mapper, or an exception for a missing or mismatched tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout id absent from the table this yields 0, which is what lets unknown layouts skip
    // straight to the final return null.
    int localizedLayoutId = layoutIndexes.get(layoutId);
    // The tag is read only after the layout is known; a view from a layout that this mapper does
    // not own is never required to have a tag and gets null instead of an exception.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so each group method compares the same object
      // without calling getTag again.
      final Object tag = view.getTag();
      // A missing tag is treated as a broken precondition and raises RuntimeException, distinct
      // from the IllegalArgumentException the group methods throw for a tag of the wrong layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division partitions the indexes into blocks of fifty: indexes 1 to 50 give 0, 51
      // to 100 give 1, 101 to 150 give 2 and 151 to 200 give 3. For example index 96 gives 95 / 50
      // = 1 and goes to createSecondGroupBinding; index 157 gives 156 / 50 = 3. The minus one
      // keeps 50, 100 and 150 in the lower block.
      switch ((localizedLayoutId - 1) / 50) {
        // Each case returns the group method's result directly, including its null for an index
        // the group does not cover.
        case 0: {
          return createFirstGroupBinding(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return createSecondGroupBinding(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return createThirdGroupBinding(component, view, localizedLayoutId, tag);
        }
        // The highest group; with no case 4, an index of 201 or more would match no case here and
        // fall to the return null below.
        case 3: {
          return createFourthGroupBinding(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Null tells the caller that this mapper has no binding for the layout id, leaving it to other
    // mappers such as those from collectDependencies.
    return null;
  }

  /**
   * Turns a tag string back into an R.layout id using LayoutIdMap. It returns the resource id
   * itself, not the local index used by layoutIndexes, and 0 when the tag is null or unknown;
   * callers can then pass a non-zero result to getDataBinder.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check comes first because HashMap.get with a null key would look up the null entry,
    // which is never stored; returning 0 directly gives the same result without touching the map.
    if (tag == null) {
      return 0;
    }
    // Referencing LayoutIdMap here is what first loads that nested class and runs its static
    // block, so the map is filled on the first getLayoutId call and not when this outer class
    // loads.
    Integer tmpVal = LayoutIdMap.layoutIdsByTag.get(tag);
    // The lookup returns an Integer that is null for unknown tags; unboxing it directly would
    // throw NullPointerException, so null becomes 0. For example "layout/dialog_rule_0" gives
    // R.layout.dialog_rule, while "layout/unknown_0" gives 0.
    int localizedIdx = tmpVal == null ? 0 : tmpVal;
    // Despite the variable name, the value is the R.layout id taken from LayoutIdMap, which
    // getDataBinder later converts to the local index.
    return localizedIdx;
  }

  /**
   * Entry point for a layout that arrives as several root views. Only the tag of the first view is
   * checked, and only local index 57 has a case here, so every other known layout yields null on
   * this path even though the single-view overload can build it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    // A null or empty array gives null before any table lookup; without it, view[0] below would
    // throw for an empty array.
    if (view == null || view.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload: 0 for an unknown layout id, which skips to return
    // null.
    int localizedLayoutId = layoutIndexes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only view[0] carries the tag this check reads; the tags of the other views in the array
      // are not examined here.
      final Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch is on the local index directly, without grouping, because index 57 is the only
      // case this path handles.
      switch (localizedLayoutId) {
        case 57: {
          if ("layout/activity_wallet_0".equals(tag)) {
            // The whole array goes to the constructor, the same View[] form the single-view path
            // builds for this class from one view.
            return new ActivityWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallet is invalid. Received: " + tag);
        }
      }
    }
    // Returned for an unknown layout id and for any known layout other than index 57.
    return null;
  }

  /**
   * Turns a numeric binding property id into its name using BrNameMap. Ids 0 to 20 have names;
   * SparseArray.get returns null for any other id, so for example 8 gives "item" and 21 gives
   * null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call loads BrNameMap and runs its static block; later calls only read the filled
    // array.
    return BrNameMap.brNames.get(localId);
  }

  /**
   * Holds the property-id-to-name table in its own nested class so that, by Java class-loading
   * rules, the table is built on the first convertBrIdToString call and not when the mapper itself
   * loads.
   */
  private static class BrNameMap {
    /**
     * Capacity 21 covers ids 0 through 20, the number of entries added below.
     */
    private static final SparseArray<String> brNames = new SparseArray<String>(21);

    static {
      // Id 0 maps to "_all"; the other ids are numbered from 1 in alphabetical order of the names,
      // which is why "select_position" sits between "roomInfo" and "tagInfo".
      brNames.put(0, "_all");
      // The ids here must match the numeric property ids used by the bindings that report changes
      // through them, since convertBrIdToString has nothing else to go on.
      brNames.put(1, "carInfo");
      brNames.put(2, "click");
      brNames.put(3, "gameInfo");
      brNames.put(4, "giftBean");
      brNames.put(5, "hasAnimationEffect");
      brNames.put(6, "headWearInfo");
      brNames.put(7, "isExper");
      brNames.put(8, "item");
      brNames.put(9, "ktvModel");
      brNames.put(10, "memberInfo");
      brNames.put(11, "monsterInfo");
      brNames.put(12, "position");
      brNames.put(13, "roomInfo");
      brNames.put(14, "select_position");
      brNames.put(15, "tagInfo");
      brNames.put(16, "teamInfo");
      brNames.put(17, "transactionRecordInfo");
      brNames.put(18, "user");
      brNames.put(19, "userInfo");
      // Id 20 is the highest; asking for 21 or any negative id returns null.
      brNames.put(20, "viewmodel");
    }
  }

  /**
   * Holds the reverse table from tag string to R.layout id that getLayoutId reads. Being a nested
   * class, it is initialized only when getLayoutId first refers to it.
   */
  private static class LayoutIdMap {
    /**
     * The constructor argument is only the initial capacity; HashMap resizes once the entries
     * passed to put exceed its load threshold, so no entry is lost if the count differs.
     */
    private static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(156);

    static {
      // Each key is the same "layout/<name>_0" string the matching case in the group methods
      // compares against, and each value is the R.layout id used as the key of layoutIndexes;
      // together they let a tag travel from getLayoutId through layoutIndexes to the right case.
      layoutIdsByTag.put("layout/activity_add_music_list_0", R.layout.activity_add_music_list);
      layoutIdsByTag.put("layout/activity_add_team_member_0", R.layout.activity_add_team_member);
      layoutIdsByTag.put("layout/activity_add_team_member_search_list_0", R.layout.activity_add_team_member_search_list);
      layoutIdsByTag.put("layout/activity_audiorecord_0", R.layout.activity_audiorecord);
      layoutIdsByTag.put("layout/activity_bills_0", R.layout.activity_bills);
      layoutIdsByTag.put("layout/activity_bills_gift_0", R.layout.activity_bills_gift);
      layoutIdsByTag.put("layout/activity_broadcaster_gift_0", R.layout.activity_broadcaster_gift);
      layoutIdsByTag.put("layout/activity_broadcaster_home_0", R.layout.activity_broadcaster_home);
      layoutIdsByTag.put("layout/activity_broadcaster_rank_0", R.layout.activity_broadcaster_rank);
      layoutIdsByTag.put("layout/activity_broadcaster_task_0", R.layout.activity_broadcaster_task);
      layoutIdsByTag.put("layout/activity_cp_room_invite_0", R.layout.activity_cp_room_invite);
      layoutIdsByTag.put("layout/activity_create_team_message_0", R.layout.activity_create_team_message);
      layoutIdsByTag.put("layout/activity_decoration_send_0", R.layout.activity_decoration_send);
      layoutIdsByTag.put("layout/activity_decoration_store_0", R.layout.activity_decoration_store);
      layoutIdsByTag.put("layout/activity_defend_team_0", R.layout.activity_defend_team);
      layoutIdsByTag.put("layout/activity_defend_team_edit_desc_0", R.layout.activity_defend_team_edit_desc);
      layoutIdsByTag.put("layout/activity_defend_team_joined_0", R.layout.activity_defend_team_joined);
      layoutIdsByTag.put("layout/activity_lucky_money_creation_0", R.layout.activity_lucky_money_creation);
      layoutIdsByTag.put("layout/activity_lucky_money_detail_0", R.layout.activity_lucky_money_detail);
      layoutIdsByTag.put("layout/activity_modify_pwd_0", R.layout.activity_modify_pwd);
      layoutIdsByTag.put("layout/activity_monster_hunting_0", R.layout.activity_monster_hunting);
      layoutIdsByTag.put("layout/activity_more_mak_friend_list_0", R.layout.activity_more_mak_friend_list);
      layoutIdsByTag.put("layout/activity_more_play_list_0", R.layout.activity_more_play_list);
      layoutIdsByTag.put("layout/activity_my_decoration_0", R.layout.activity_my_decoration);
      layoutIdsByTag.put("layout/activity_patriarch_mode_0", R.layout.activity_patriarch_mode);
      layoutIdsByTag.put("layout/activity_patriarch_pwd_0", R.layout.activity_patriarch_pwd);
      layoutIdsByTag.put("layout/activity_permission_guide_0", R.layout.activity_permission_guide);
      layoutIdsByTag.put("layout/activity_public_chat_hall_0", R.layout.activity_public_chat_hall);
      layoutIdsByTag.put("layout/activity_public_chat_hall_ait_friends_0", R.layout.activity_public_chat_hall_ait_friends);
      layoutIdsByTag.put("layout/activity_public_chat_hall_related_to_me_0", R.layout.activity_public_chat_hall_related_to_me);
      layoutIdsByTag.put("layout/activity_public_chat_hall_search_friends_0", R.layout.activity_public_chat_hall_search_friends);
      layoutIdsByTag.put("layout/activity_pull_radish_0", R.layout.activity_pull_radish);
      layoutIdsByTag.put("layout/activity_reset_login_pwd_0", R.layout.activity_reset_login_pwd);
      layoutIdsByTag.put("layout/activity_room_online_user_0", R.layout.activity_room_online_user);
      layoutIdsByTag.put("layout/activity_room_pk_create_0", R.layout.activity_room_pk_create);
      layoutIdsByTag.put("layout/activity_room_pk_search_0", R.layout.activity_room_pk_search);
      layoutIdsByTag.put("layout/activity_room_rank_list_0", R.layout.activity_room_rank_list);
      layoutIdsByTag.put("layout/activity_room_setting_0", R.layout.activity_room_setting);
      layoutIdsByTag.put("layout/activity_room_title_edit_0", R.layout.activity_room_title_edit);
      layoutIdsByTag.put("layout/activity_select_friend_0", R.layout.activity_select_friend);
      layoutIdsByTag.put("layout/activity_setting_0", R.layout.activity_setting);
      layoutIdsByTag.put("layout/activity_single_anchor_list_0", R.layout.activity_single_anchor_list);
      layoutIdsByTag.put("layout/activity_single_room_pk_create_0", R.layout.activity_single_room_pk_create);
      layoutIdsByTag.put("layout/activity_single_room_pk_search_0", R.layout.activity_single_room_pk_search);
      layoutIdsByTag.put("layout/activity_splash_0", R.layout.activity_splash);
      layoutIdsByTag.put("layout/activity_team_management_0", R.layout.activity_team_management);
      layoutIdsByTag.put("layout/activity_team_member_list_0", R.layout.activity_team_member_list);
      layoutIdsByTag.put("layout/activity_team_member_search_list_0", R.layout.activity_team_member_search_list);
      layoutIdsByTag.put("layout/activity_team_weekly_bill_0", R.layout.activity_team_weekly_bill);
      layoutIdsByTag.put("layout/activity_team_weekly_bill_search_0", R.layout.activity_team_weekly_bill_search);
      layoutIdsByTag.put("layout/activity_treasure_box_0", R.layout.activity_treasure_box);
      layoutIdsByTag.put("layout/activity_treasure_box_honour_0", R.layout.activity_treasure_box_honour);
      layoutIdsByTag.put("layout/activity_update_team_name_0", R.layout.activity_update_team_name);
      layoutIdsByTag.put("layout/activity_user_info_0", R.layout.activity_user_info);
      layoutIdsByTag.put("layout/activity_verify_phone_0", R.layout.activity_verify_phone);
      layoutIdsByTag.put("layout/activity_visitor_list_0", R.layout.activity_visitor_list);
      // The activity_wallet tag maps here like any other; it is the layout whose local index 57
      // both getDataBinder overloads handle.
      layoutIdsByTag.put("layout/activity_wallet_0", R.layout.activity_wallet);
      layoutIdsByTag.put("layout/activity_wish_list_create_0", R.layout.activity_wish_list_create);
      layoutIdsByTag.put("layout/activity_wish_list_history_0", R.layout.activity_wish_list_history);
      layoutIdsByTag.put("layout/activity_withdraw_bills_0", R.layout.activity_withdraw_bills);
      layoutIdsByTag.put("layout/dialog_apply_hall_0", R.layout.dialog_apply_hall);
      layoutIdsByTag.put("layout/dialog_box_more_0", R.layout.dialog_box_more);
      layoutIdsByTag.put("layout/dialog_common_message_0", R.layout.dialog_common_message);
      layoutIdsByTag.put("layout/dialog_create_room_0", R.layout.dialog_create_room);
      layoutIdsByTag.put("layout/dialog_dating_select_0", R.layout.dialog_dating_select);
      layoutIdsByTag.put("layout/dialog_dating_vip_rule_0", R.layout.dialog_dating_vip_rule);
      layoutIdsByTag.put("layout/dialog_defend_team_apply_0", R.layout.dialog_defend_team_apply);
      layoutIdsByTag.put("layout/dialog_defend_team_joined_0", R.layout.dialog_defend_team_joined);
      layoutIdsByTag.put("layout/dialog_exit_room_recommend_0", R.layout.dialog_exit_room_recommend);
      layoutIdsByTag.put("layout/dialog_first_charge_0", R.layout.dialog_first_charge);
      layoutIdsByTag.put("layout/dialog_first_charge_prize_0", R.layout.dialog_first_charge_prize);
      layoutIdsByTag.put("layout/dialog_gift_all_service_0", R.layout.dialog_gift_all_service);
      layoutIdsByTag.put("layout/dialog_gift_all_service_ceremony_0", R.layout.dialog_gift_all_service_ceremony);
      layoutIdsByTag.put("layout/dialog_gift_all_service_level_one_0", R.layout.dialog_gift_all_service_level_one);
      layoutIdsByTag.put("layout/dialog_gift_all_service_level_three_0", R.layout.dialog_gift_all_service_level_three);
      layoutIdsByTag.put("layout/dialog_gift_all_service_level_two_0", R.layout.dialog_gift_all_service_level_two);
      layoutIdsByTag.put("layout/dialog_level_up_0", R.layout.dialog_level_up);
      layoutIdsByTag.put("layout/dialog_live_tag_0", R.layout.dialog_live_tag);
      layoutIdsByTag.put("layout/dialog_monster_0", R.layout.dialog_monster);
      layoutIdsByTag.put("layout/dialog_new_user_charge_prize_0", R.layout.dialog_new_user_charge_prize);
      layoutIdsByTag.put("layout/dialog_newbie_filter_0", R.layout.dialog_newbie_filter);
      layoutIdsByTag.put("layout/dialog_protocol_0", R.layout.dialog_protocol);
      layoutIdsByTag.put("layout/dialog_pub_room_shutup_0", R.layout.dialog_pub_room_shutup);
      layoutIdsByTag.put("layout/dialog_radish_more_0", R.layout.dialog_radish_more);
      layoutIdsByTag.put("layout/dialog_recommend_room_0", R.layout.dialog_recommend_room);
      layoutIdsByTag.put("layout/dialog_red_package_go_room_0", R.layout.dialog_red_package_go_room);
      layoutIdsByTag.put("layout/dialog_red_package_open_0", R.layout.dialog_red_package_open);
      layoutIdsByTag.put("layout/dialog_red_package_send_0", R.layout.dialog_red_package_send);
      layoutIdsByTag.put("layout/dialog_request_upmic_0", R.layout.dialog_request_upmic);
      layoutIdsByTag.put("layout/dialog_room_impose_0", R.layout.dialog_room_impose);
      layoutIdsByTag.put("layout/dialog_room_pk_finish_0", R.layout.dialog_room_pk_finish);
      layoutIdsByTag.put("layout/dialog_room_pk_force_finish_0", R.layout.dialog_room_pk_force_finish);
      layoutIdsByTag.put("layout/dialog_room_pk_received_0", R.layout.dialog_room_pk_received);
      layoutIdsByTag.put("layout/dialog_room_pk_rule_0", R.layout.dialog_room_pk_rule);
      layoutIdsByTag.put("layout/dialog_room_shows_0", R.layout.dialog_room_shows);
      layoutIdsByTag.put("layout/dialog_rule_0", R.layout.dialog_rule);
      layoutIdsByTag.put("layout/dialog_select_label_0", R.layout.dialog_select_label);
      layoutIdsByTag.put("layout/dialog_select_pay_type_0", R.layout.dialog_select_pay_type);
      layoutIdsByTag.put("layout/dialog_single_room_pk_finish_0", R.layout.dialog_single_room_pk_finish);
      layoutIdsByTag.put("layout/dialog_single_room_pk_force_finish_0", R.layout.dialog_single_room_pk_force_finish);
      layoutIdsByTag.put("layout/dialog_single_room_pk_received_0", R.layout.dialog_single_room_pk_received);
      layoutIdsByTag.put("layout/dialog_single_room_pk_rule_0", R.layout.dialog_single_room_pk_rule);
      layoutIdsByTag.put("layout/dialog_single_room_select_type_0", R.layout.dialog_single_room_select_type);
      layoutIdsByTag.put("layout/dialog_single_room_tip_0", R.layout.dialog_single_room_tip);
      layoutIdsByTag.put("layout/dialog_wish_list_create_0", R.layout.dialog_wish_list_create);
      layoutIdsByTag.put("layout/dialog_wish_list_panel_0", R.layout.dialog_wish_list_panel);
      layoutIdsByTag.put("layout/fragment_av_room_game_0", R.layout.fragment_av_room_game);
      layoutIdsByTag.put("layout/fragment_common_web_view_0", R.layout.fragment_common_web_view);
      layoutIdsByTag.put("layout/fragment_decoration_common_0", R.layout.fragment_decoration_common);
      layoutIdsByTag.put("layout/fragment_defend_team_empty_0", R.layout.fragment_defend_team_empty);
      layoutIdsByTag.put("layout/fragment_defend_team_me_joined_0", R.layout.fragment_defend_team_me_joined);
      layoutIdsByTag.put("layout/fragment_defend_team_my_0", R.layout.fragment_defend_team_my);
      layoutIdsByTag.put("layout/fragment_defend_team_other_joined_0", R.layout.fragment_defend_team_other_joined);
      layoutIdsByTag.put("layout/fragment_fake_single_room_0", R.layout.fragment_fake_single_room);
      layoutIdsByTag.put("layout/fragment_game_home_0", R.layout.fragment_game_home);
      layoutIdsByTag.put("layout/fragment_home_container_0", R.layout.fragment_home_container);
      layoutIdsByTag.put("layout/fragment_home_party_0", R.layout.fragment_home_party);
      layoutIdsByTag.put("layout/fragment_live_0", R.layout.fragment_live);
      layoutIdsByTag.put("layout/fragment_me_0", R.layout.fragment_me);
      layoutIdsByTag.put("layout/fragment_my_decoration_common_0", R.layout.fragment_my_decoration_common);
      layoutIdsByTag.put("layout/fragment_public_chat_hall_my_mesage_0", R.layout.fragment_public_chat_hall_my_mesage);
      layoutIdsByTag.put("layout/fragment_rexylerview_bind_0", R.layout.fragment_rexylerview_bind);
      layoutIdsByTag.put("layout/fragment_room_charm_list_0", R.layout.fragment_room_charm_list);
      layoutIdsByTag.put("layout/fragment_room_rank_list_0", R.layout.fragment_room_rank_list);
      layoutIdsByTag.put("layout/fragment_room_rank_single_anchor_0", R.layout.fragment_room_rank_single_anchor);
      layoutIdsByTag.put("layout/fragment_room_single_0", R.layout.fragment_room_single);
      layoutIdsByTag.put("layout/fragment_single_anchor_list_0", R.layout.fragment_single_anchor_list);
      layoutIdsByTag.put("layout/fragment_team_list_0", R.layout.fragment_team_list);
      layoutIdsByTag.put("layout/fragment_user_info_gift_0", R.layout.fragment_user_info_gift);
      layoutIdsByTag.put("layout/fragment_xrexylerview_0", R.layout.fragment_xrexylerview);
      layoutIdsByTag.put("layout/header_team_currency_bill_0", R.layout.header_team_currency_bill);
      layoutIdsByTag.put("layout/item_add_team_member_0", R.layout.item_add_team_member);
      layoutIdsByTag.put("layout/item_car_garage_normal_0", R.layout.item_car_garage_normal);
      layoutIdsByTag.put("layout/item_car_shop_0", R.layout.item_car_shop);
      layoutIdsByTag.put("layout/item_head_wear_0", R.layout.item_head_wear);
      layoutIdsByTag.put("layout/item_im_tips_0", R.layout.item_im_tips);
      layoutIdsByTag.put("layout/item_live_tag_dialog_0", R.layout.item_live_tag_dialog);
      layoutIdsByTag.put("layout/item_lucky_money_member_list_0", R.layout.item_lucky_money_member_list);
      layoutIdsByTag.put("layout/item_my_chat_bubble_0", R.layout.item_my_chat_bubble);
      layoutIdsByTag.put("layout/item_my_head_wear_0", R.layout.item_my_head_wear);
      layoutIdsByTag.put("layout/item_my_user_card_wear_0", R.layout.item_my_user_card_wear);
      layoutIdsByTag.put("layout/item_team_list_0", R.layout.item_team_list);
      layoutIdsByTag.put("layout/item_team_member_list_0", R.layout.item_team_member_list);
      layoutIdsByTag.put("layout/item_team_weekly_bill_transcation_record_0", R.layout.item_team_weekly_bill_transcation_record);
      layoutIdsByTag.put("layout/item_user_game_0", R.layout.item_user_game);
      layoutIdsByTag.put("layout/layout_bg_music_empty_0", R.layout.layout_bg_music_empty);
      layoutIdsByTag.put("layout/layout_flicker_avatar_0", R.layout.layout_flicker_avatar);
      layoutIdsByTag.put("layout/layout_micro_view_0", R.layout.layout_micro_view);
      layoutIdsByTag.put("layout/layout_room_effect_0", R.layout.layout_room_effect);
      layoutIdsByTag.put("layout/layout_room_pk_board_view_0", R.layout.layout_room_pk_board_view);
      layoutIdsByTag.put("layout/layout_room_pk_rank_list_view_0", R.layout.layout_room_pk_rank_list_view);
      layoutIdsByTag.put("layout/layout_single_room_pk_board_view_0", R.layout.layout_single_room_pk_board_view);
      layoutIdsByTag.put("layout/layout_single_room_pk_rank_list_view_0", R.layout.layout_single_room_pk_rank_list_view);
      layoutIdsByTag.put("layout/layout_user_car_store_0", R.layout.layout_user_car_store);
      layoutIdsByTag.put("layout/list_item_dialog_gift_0", R.layout.list_item_dialog_gift);
      layoutIdsByTag.put("layout/list_item_dialog_magic_0", R.layout.list_item_dialog_magic);
      // The last entry pairs with index 157 in layoutIndexes and case 157 in
      // createFourthGroupBinding; a new layout needs a matching entry in all three places, or a
      // tag lookup here would return 0 or a view would reach no case.
      layoutIdsByTag.put("layout/activity_user_info_old_0", R.layout.activity_user_info_old);
    }
  }
}
