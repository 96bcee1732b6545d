/*
 * Integer identifiers of string resources, read through getString; LauncherActivity resolves
 * homeicon_app_id this way. The fields are compile-time constants, so every reader keeps its own
 * copy of each value until it is recompiled, and nothing here is computed at run time.
 */
package com.app.ui;

/**
 * Each value must equal the id that the string resources assign to the same name: getString with
 * an id the resources lack throws Resources.NotFoundException, while an id that belongs to another
 * string quietly returns that other text instead. Changing or adding an entry therefore means
 * keeping it in step with the resource build, not just editing the number here.
 */
final public class StringResources {
	/**
	 * Entries follow ASCII name order, so the capitalised names come first and the values are out
	 * of sequence; a new string belongs at its alphabetical position.
	 */
	public static final int PullNotification_cancel = 0x7f060006;
	public static final int PullNotification_ok = 0x7f060005;
	public static final int UpdateChecker_available = 0x7f060008;
	public static final int UpdateChecker_button_detail = 0x7f06000d;
	public static final int UpdateChecker_button_later = 0x7f06000e;
	public static final int UpdateChecker_button_ok = 0x7f06000b;
	public static final int UpdateChecker_button_update = 0x7f06000c;
	public static final int UpdateChecker_checking = 0x7f060007;
	public static final int UpdateChecker_error = 0x7f06000a;
	public static final int UpdateChecker_not_available = 0x7f060009;
	public static final int abs__action_bar_home_description = 0x7f06001f;
	public static final int abs__action_bar_up_description = 0x7f060020;
	public static final int abs__action_menu_overflow_description = 0x7f060021;
	public static final int abs__action_mode_done = 0x7f060022;
	public static final int abs__activity_chooser_view_dialog_title_default = 0x7f060024;
	public static final int abs__activity_chooser_view_see_all = 0x7f060023;
	public static final int abs__activitychooserview_choose_application = 0x7f060026;
	public static final int abs__searchview_description_clear = 0x7f06002b;
	public static final int abs__searchview_description_query = 0x7f06002a;
	public static final int abs__searchview_description_search = 0x7f060029;
	public static final int abs__searchview_description_submit = 0x7f06002c;
	public static final int abs__searchview_description_voice = 0x7f06002d;
	public static final int abs__share_action_provider_share_with = 0x7f060025;
	public static final int abs__shareactionprovider_share_with = 0x7f060027;
	public static final int abs__shareactionprovider_share_with_application = 0x7f060028;
	public static final int adlantis_publisher_id = 0x7f060030;
	public static final int adwhirl_application_key = 0x7f06002e;
	public static final int amoad_sid = 0x7f06002f;
	public static final int ane_push_default_body = 0x7f060018;
	public static final int ane_push_default_cancel = 0x7f06001a;
	public static final int ane_push_default_ok = 0x7f060019;
	public static final int ane_push_default_ticker = 0x7f060017;
	public static final int ane_push_default_title = 0x7f060016;
	public static final int app_evaluation = 0x7f060032;
	public static final int app_name = 0x7f060002;
	public static final int appeval_eval = 0x7f06001b;
	public static final int appeval_later = 0x7f06001d;
	public static final int appeval_message = 0x7f06001e;
	public static final int appeval_never = 0x7f06001c;
	public static final int bead_exit_id = 0x7f060031;
	public static final int close = 0x7f06003f;
	public static final int facebook_u = 0x7f06003e;
	public static final int finish_tutorial = 0x7f060040;
	public static final int ga_trackingId = 0x7f060033;
	/**
	 * LauncherActivity.getHandOffPackage returns this string. It must stay a string resource.
	 */
	public static final int homeicon_app_id = 0x7f060034;
	public static final int main_description = 0x7f06003b;
	public static final int mediator_app_code = 0x7f060035;
	public static final int mediator_host = 0x7f060037;
	public static final int mediator_more_apps_page_name = 0x7f060038;
	public static final int mediator_push_sender_id = 0x7f060039;
	public static final int mediator_web_code = 0x7f060036;
	public static final int push_dialog_block = 0x7f060015;
	public static final int push_dialog_cancel = 0x7f060014;
	public static final int push_dialog_ok = 0x7f060013;
	public static final int push_message_received = 0x7f060012;
	public static final int pushextension_close = 0x7f060010;
	public static final int pushextension_send = 0x7f06000f;
	public static final int pushextension_view = 0x7f060011;
	public static final int reconnect_button_text = 0x7f06003a;
	public static final int reconnecting = 0x7f06003c;
	public static final int twitter_status = 0x7f06003d;
}
