/*
 * Table of integer identifiers for string resources, in the platform's generated-resource form:
 * code passes these to resource lookups instead of holding text. The values are static final ints,
 * so they compile into any code that uses them, and a changed table means recompiling that code.
 * Constants are listed alphabetically, so their values do not rise with the listing. Every value
 * shares the same upper digits, different from the style table's.
 */
package com.IxraRex.game.DonutKungFu;

public final class R$string {
  /**
   * The UM-prefixed entries fill one unbroken run of 33 values above the game's own entries.
   * Alphabetical listing puts UMAppUpdate first although several of them have lower values.
   */
  public static final int UMAppUpdate = 0x7f0700ca;

  public static final int UMBreak_Network = 0x7f0700c5;

  public static final int UMContentTooLong = 0x7f0700af;

  public static final int UMDeleteFeedback = 0x7f0700bf;

  public static final int UMDeleteMsg = 0x7f0700c1;

  public static final int UMDeleteThread = 0x7f0700bd;

  public static final int UMDialog_InstallAPK = 0x7f0700ce;

  /**
   * UMEmptyFbNotAllowed holds the lowest value of the UM run; UMDialog_InstallAPK, listed earlier,
   * holds the highest.
   */
  public static final int UMEmptyFbNotAllowed = 0x7f0700ae;

  /**
   * Of these list-item states, ReSend has the lowest value, though alphabetical order lists it
   * second.
   */
  public static final int UMFbList_ListItem_State_Fail = 0x7f0700b2;

  public static final int UMFbList_ListItem_State_ReSend = 0x7f0700b0;

  public static final int UMFbList_ListItem_State_Sending = 0x7f0700b1;

  public static final int UMFb_Atom_State_Resend = 0x7f0700b4;

  public static final int UMFb_Atom_State_Sending = 0x7f0700b3;

  public static final int UMFeedbackContent = 0x7f0700b9;

  public static final int UMFeedbackConversationTitle = 0x7f0700b7;

  public static final int UMFeedbackListTitle = 0x7f0700b6;

  public static final int UMFeedbackSummit = 0x7f0700ba;

  public static final int UMFeedbackTitle = 0x7f0700b8;

  public static final int UMFeedbackUmengTitle = 0x7f0700b5;

  public static final int UMGprsCondition = 0x7f0700c8;

  public static final int UMNewReplyAlertTitle = 0x7f0700bc;

  public static final int UMNewReplyFlick = 0x7f0700c2;

  public static final int UMNewReplyHint = 0x7f0700c4;

  public static final int UMNewReplyTitle = 0x7f0700c3;

  public static final int UMNewVersion = 0x7f0700c7;

  public static final int UMNotNow = 0x7f0700cc;

  public static final int UMResendFeedback = 0x7f0700c0;

  public static final int UMToast_IsUpdating = 0x7f0700cd;

  public static final int UMUpdateNow = 0x7f0700c9;

  public static final int UMUpdateTitle = 0x7f0700c6;

  public static final int UMUpdatingNow = 0x7f0700cb;

  public static final int UMViewFeedback = 0x7f0700be;

  public static final int UMViewThread = 0x7f0700bb;

  /**
   * The game's own entries are app_name through send_email_failed here, plus the two title_
   * entries at the end. Together they fill the twelve values between the sl_ run and the UM run,
   * with app_name lowest.
   */
  public static final int app_name = 0x7f0700a2;

  public static final int best = 0x7f0700a7;

  public static final int best_all = 0x7f0700a8;

  public static final int best_daily = 0x7f0700a9;

  public static final int final_current = 0x7f0700aa;

  public static final int game_start = 0x7f0700ab;

  public static final int more_games = 0x7f0700ad;

  public static final int options = 0x7f0700ac;

  public static final int score = 0x7f0700a6;

  public static final int send_email_failed = 0x7f0700a5;

  /**
   * sl_abuse_report_sent holds the table's lowest value. The sl_ entries continue up to
   * sl_username, just below app_name.
   */
  public static final int sl_abuse_report_sent = 0x7f070000;

  public static final int sl_abuse_report_title = 0x7f070001;

  public static final int sl_accept_challenge = 0x7f070002;

  public static final int sl_accept_start_challenge = 0x7f070003;

  public static final int sl_account_settings = 0x7f070004;

  public static final int sl_account_settings_shortcut = 0x7f070005;

  public static final int sl_achievements = 0x7f070006;

  public static final int sl_achievements_capitalized = 0x7f070007;

  public static final int sl_achievements_no_awards = 0x7f070008;

  public static final int sl_actions = 0x7f070009;

  public static final int sl_add_coins = 0x7f07000a;

  public static final int sl_add_friend = 0x7f07000b;

  public static final int sl_add_friends = 0x7f07000c;

  public static final int sl_addressbook = 0x7f07000d;

  public static final int sl_against = 0x7f07000e;

  public static final int sl_against_anyone = 0x7f07000f;

  public static final int sl_anyone = 0x7f070010;

  public static final int sl_balance_too_low = 0x7f070011;

  public static final int sl_cancel = 0x7f070012;

  public static final int sl_challenge_this_friend = 0x7f070013;

  public static final int sl_challenges = 0x7f070014;

  public static final int sl_challenges_history = 0x7f070015;

  public static final int sl_change_email = 0x7f070016;

  public static final int sl_change_picture = 0x7f070017;

  public static final int sl_change_picture_details = 0x7f070018;

  public static final int sl_change_username = 0x7f070019;

  public static final int sl_choose_photo = 0x7f07001a;

  public static final int sl_community = 0x7f07001b;

  public static final int sl_create_challenge = 0x7f07001c;

  public static final int sl_current = 0x7f07001d;

  public static final int sl_details = 0x7f07001e;

  public static final int sl_device_library = 0x7f07001f;

  public static final int sl_email = 0x7f070020;

  public static final int sl_error_message_challenge_accept = 0x7f070021;

  public static final int sl_error_message_challenge_balance = 0x7f070022;

  public static final int sl_error_message_challenge_game_not_ready = 0x7f070023;

  /**
   * Alphabetical order puts ongoing before reject although reject has the lower value. Several
   * title and subtitle pairs below behave the same way.
   */
  public static final int sl_error_message_challenge_ongoing = 0x7f070025;

  public static final int sl_error_message_challenge_reject = 0x7f070024;

  /**
   * connect_failed is listed first among these error messages but has the highest value of them.
   */
  public static final int sl_error_message_connect_failed = 0x7f07002b;

  public static final int sl_error_message_email_already_taken = 0x7f070027;

  public static final int sl_error_message_email_already_taken_title = 0x7f070026;

  public static final int sl_error_message_invalid_email = 0x7f070029;

  public static final int sl_error_message_network = 0x7f07002a;

  public static final int sl_error_message_username_already_taken = 0x7f070028;

  public static final int sl_facebook = 0x7f07002c;

  public static final int sl_featured_game_capitalized = 0x7f07002d;

  public static final int sl_find = 0x7f07002e;

  public static final int sl_find_match = 0x7f07002f;

  public static final int sl_format_achievement_increment = 0x7f070030;

  public static final int sl_format_achievements = 0x7f070031;

  public static final int sl_format_achievements_extended = 0x7f070032;

  public static final int sl_format_added_as_friend = 0x7f070033;

  public static final int sl_format_balance = 0x7f070034;

  public static final int sl_format_challenge_stats = 0x7f070035;

  /**
   * subtitle is listed before title but holds the higher value.
   */
  public static final int sl_format_challenges_subtitle = 0x7f070037;

  public static final int sl_format_challenges_title = 0x7f070036;

  /**
   * This entry's value comes after sl_format_welcome_back's, not between its alphabetical
   * neighbours.
   */
  public static final int sl_format_connect_failed = 0x7f07004c;

  public static final int sl_format_found_many_users = 0x7f070038;

  public static final int sl_format_friend_already_added = 0x7f07003a;

  public static final int sl_format_friend_already_removed = 0x7f07003b;

  /**
   * friends_added is listed after the already_added and already_removed entries but holds a lower
   * value than both.
   */
  public static final int sl_format_friends_added = 0x7f070039;

  public static final int sl_format_friends_playing = 0x7f07003c;

  public static final int sl_format_leaderboards_percent = 0x7f07003d;

  public static final int sl_format_new_news_items = 0x7f07003e;

  public static final int sl_format_number_friends = 0x7f07003f;

  public static final int sl_format_number_games = 0x7f070040;

  public static final int sl_format_one_friend_added = 0x7f070041;

  public static final int sl_format_playing = 0x7f070042;

  public static final int sl_format_post = 0x7f070043;

  public static final int sl_format_posted = 0x7f070044;

  public static final int sl_format_recommend_subtitle = 0x7f070046;

  public static final int sl_format_recommend_title = 0x7f070045;

  public static final int sl_format_removed_as_friend = 0x7f070047;

  public static final int sl_format_score_title = 0x7f070048;

  public static final int sl_format_stake = 0x7f070049;

  public static final int sl_format_unlocked = 0x7f07004a;

  public static final int sl_format_welcome_back = 0x7f07004b;

  public static final int sl_found_no_user = 0x7f07004d;

  public static final int sl_found_too_many_users = 0x7f07004e;

  public static final int sl_friends = 0x7f07004f;

  public static final int sl_friends_capitalized = 0x7f070050;

  public static final int sl_friends_games = 0x7f070051;

  public static final int sl_friends_games_subtitle = 0x7f070052;

  public static final int sl_games = 0x7f070053;

  public static final int sl_games_capitalized = 0x7f070054;

  public static final int sl_games_subtitle = 0x7f070055;

  public static final int sl_get = 0x7f070056;

  public static final int sl_global = 0x7f070057;

  public static final int sl_home = 0x7f070058;

  public static final int sl_images = 0x7f070059;

  public static final int sl_launch = 0x7f07005a;

  public static final int sl_leaderboards = 0x7f07005b;

  public static final int sl_leave_accept_challenge = 0x7f07005c;

  public static final int sl_leave_accept_game_recommendation = 0x7f07005d;

  public static final int sl_leave_accept_game_recommendation_ok = 0x7f07005e;

  public static final int sl_leave_accept_match_buddies = 0x7f07005f;

  public static final int sl_leave_accept_match_buddies_ok = 0x7f070060;

  public static final int sl_leave_payment = 0x7f070061;

  public static final int sl_local_leaderboard = 0x7f070062;

  public static final int sl_market = 0x7f070063;

  public static final int sl_market_description = 0x7f070064;

  /**
   * The merge_account entries follow no value order here: title has the lowest value,
   * email_current the highest.
   */
  public static final int sl_merge_account_description = 0x7f070067;

  public static final int sl_merge_account_email_current = 0x7f07006b;

  public static final int sl_merge_account_not_found = 0x7f07006a;

  public static final int sl_merge_account_subtitle = 0x7f070066;

  public static final int sl_merge_account_success = 0x7f070069;

  public static final int sl_merge_account_success_title = 0x7f070068;

  public static final int sl_merge_account_title = 0x7f070065;

  /**
   * my_games is listed before myspace but has the higher value.
   */
  public static final int sl_my_games = 0x7f07006d;

  public static final int sl_myspace = 0x7f07006c;

  public static final int sl_new = 0x7f07006e;

  public static final int sl_new_challenge = 0x7f07006f;

  public static final int sl_new_games = 0x7f070070;

  public static final int sl_new_games_subtitle = 0x7f070071;

  public static final int sl_news = 0x7f070072;

  public static final int sl_next = 0x7f070073;

  public static final int sl_no_friends = 0x7f070074;

  public static final int sl_no_friends_playing = 0x7f070075;

  public static final int sl_no_games = 0x7f070076;

  public static final int sl_no_history_challenges = 0x7f070077;

  public static final int sl_no_news = 0x7f070078;

  public static final int sl_no_news_items = 0x7f070079;

  public static final int sl_no_open_challenges = 0x7f07007a;

  public static final int sl_no_scores = 0x7f07007b;

  public static final int sl_no_thanks = 0x7f07007c;

  public static final int sl_not_on_highscore_list = 0x7f07007d;

  public static final int sl_ok = 0x7f07007e;

  public static final int sl_one_news_item = 0x7f07007f;

  public static final int sl_open_challenges = 0x7f070080;

  public static final int sl_pending = 0x7f070081;

  public static final int sl_playing = 0x7f070082;

  public static final int sl_please_email_address = 0x7f070083;

  public static final int sl_please_email_valid = 0x7f070084;

  public static final int sl_popular_games = 0x7f070085;

  public static final int sl_popular_games_subtitle = 0x7f070086;

  public static final int sl_post = 0x7f070087;

  public static final int sl_previous = 0x7f070088;

  public static final int sl_recommend_sent = 0x7f070089;

  public static final int sl_register_username = 0x7f07008a;

  public static final int sl_reject_challenge = 0x7f07008b;

  public static final int sl_rejected = 0x7f07008c;

  public static final int sl_remove_friend = 0x7f07008d;

  public static final int sl_scoreloop_username = 0x7f07008e;

  public static final int sl_see_more = 0x7f07008f;

  public static final int sl_select_stake = 0x7f070090;

  public static final int sl_set_default = 0x7f070091;

  /**
   * As with the other title pairs, subtitle is listed first with the higher value.
   */
  public static final int sl_slapp_subtitle = 0x7f070093;

  public static final int sl_slapp_title = 0x7f070092;

  /**
   * The seven status entries fill a contiguous block of values in an order unrelated to their
   * listing.
   */
  public static final int sl_status_error_balance = 0x7f07009c;

  public static final int sl_status_error_network = 0x7f07009b;

  public static final int sl_status_success_challenge_created = 0x7f070098;

  public static final int sl_status_success_challenge_lost = 0x7f07009a;

  public static final int sl_status_success_challenge_won = 0x7f070099;

  public static final int sl_status_success_local_score = 0x7f070097;

  public static final int sl_status_success_score = 0x7f070096;

  /**
   * submit_local_scores and try_again take adjacent values, while sl_top, listed between them,
   * sits later.
   */
  public static final int sl_submit_local_scores = 0x7f070094;

  public static final int sl_top = 0x7f07009d;

  public static final int sl_try_again = 0x7f070095;

  public static final int sl_twentyfour = 0x7f07009e;

  public static final int sl_twitter = 0x7f07009f;

  public static final int sl_update = 0x7f0700a0;

  public static final int sl_username = 0x7f0700a1;

  /**
   * The two title_ entries sit at the low end of the game's block, just above app_name, with
   * feedback below bug_report.
   */
  public static final int title_bug_report = 0x7f0700a4;

  public static final int title_feedback = 0x7f0700a3;
}
