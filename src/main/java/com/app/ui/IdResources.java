/*
 * Integer identifiers of views, which the activities pass to findViewById to reach widgets in an
 * inflated layout; TutorialActivity looks up webview and finish this way. Each value has to equal
 * the id that the layout resources give the view of that name, or findViewById returns null and
 * the caller's cast or method call fails.
 */
package com.app.ui;

/**
 * Holds only static final int fields with constant initialisers, so Java copies each value into
 * every class that reads it at compile time; after a value changes, each reader such as
 * TutorialActivity must be recompiled or it keeps the old number.
 */
final public class IdResources {
	/**
	 * Fields are listed in ASCII order of their names, not by value, so the hex values jump around
	 * from line to line; a new entry belongs in its name slot.
	 */
	public static final int abs__action_bar = 0x7f090022;
	public static final int abs__action_bar_container = 0x7f090021;
	public static final int abs__action_bar_subtitle = 0x7f090011;
	public static final int abs__action_bar_title = 0x7f090010;
	public static final int abs__action_context_bar = 0x7f090023;
	public static final int abs__action_menu_divider = 0x7f09000c;
	public static final int abs__action_menu_presenter = 0x7f09000d;
	public static final int abs__action_mode_bar = 0x7f090026;
	public static final int abs__action_mode_bar_stub = 0x7f090025;
	public static final int abs__action_mode_close_button = 0x7f090014;
	public static final int abs__activity_chooser_view_content = 0x7f090015;
	public static final int abs__checkbox = 0x7f09001e;
	public static final int abs__content = 0x7f09001d;
	public static final int abs__default_activity_button = 0x7f090018;
	public static final int abs__expand_activities_button = 0x7f090016;
	public static final int abs__home = 0x7f09000a;
	public static final int abs__icon = 0x7f09001a;
	public static final int abs__image = 0x7f090017;
	public static final int abs__imageButton = 0x7f090012;
	public static final int abs__list_item = 0x7f090019;
	public static final int abs__progress_circular = 0x7f09000e;
	public static final int abs__progress_horizontal = 0x7f09000f;
	public static final int abs__radio = 0x7f090020;
	public static final int abs__search_badge = 0x7f090029;
	public static final int abs__search_bar = 0x7f090028;
	public static final int abs__search_button = 0x7f09002a;
	public static final int abs__search_close_btn = 0x7f09002f;
	public static final int abs__search_edit_frame = 0x7f09002b;
	public static final int abs__search_go_btn = 0x7f090031;
	public static final int abs__search_mag_icon = 0x7f09002c;
	public static final int abs__search_plate = 0x7f09002d;
	public static final int abs__search_src_text = 0x7f09002e;
	public static final int abs__search_voice_btn = 0x7f090032;
	public static final int abs__shortcut = 0x7f09001f;
	public static final int abs__split_action_bar = 0x7f090024;
	public static final int abs__submit_area = 0x7f090030;
	public static final int abs__textButton = 0x7f090013;
	public static final int abs__title = 0x7f09001b;
	public static final int abs__titleDivider = 0x7f09001c;
	public static final int abs__up = 0x7f09000b;
	public static final int button_reconnect = 0x7f09003e;
	public static final int disableHome = 0x7f090009;
	public static final int edit_query = 0x7f090027;
	/**
	 * The button TutorialActivity.onCreate finds once its tutorial layout is set and wires to
	 * TutorialClickListener; if that layout has no view with this id, setOnClickListener is called
	 * on null.
	 */
	public static final int finish = 0x7f09004e;
	public static final int homeAsUp = 0x7f090006;
	public static final int home_icon_ad = 0x7f09003f;
	public static final int image_logo = 0x7f090037;
	public static final int linearLayout1 = 0x7f090040;
	public static final int linearLayout2 = 0x7f090042;
	public static final int linearLayout3 = 0x7f090044;
	public static final int linearLayout4 = 0x7f090046;
	public static final int linearLayout5 = 0x7f090049;
	public static final int linearLayout6 = 0x7f090041;
	public static final int listMode = 0x7f090002;
	public static final int men_icon_ad = 0x7f090036;
	public static final int menu_icon_about = 0x7f09003a;
	public static final int menu_icon_facebook = 0x7f09003d;
	public static final int menu_icon_help = 0x7f09003b;
	public static final int menu_icon_moreapps = 0x7f090039;
	public static final int menu_icon_twitter = 0x7f09003c;
	public static final int menu_icons = 0x7f090038;
	public static final int normal = 0x7f090001;
	public static final int pushextension_close_button = 0x7f09004a;
	public static final int pushextension_message_input = 0x7f090047;
	public static final int pushextension_message_label = 0x7f090045;
	public static final int pushextension_send_button = 0x7f090048;
	public static final int pushextension_title_label = 0x7f090043;
	public static final int pushextension_view_button = 0x7f09004b;
	public static final int rootView = 0x7f09004c;
	public static final int showCustom = 0x7f090008;
	public static final int showHome = 0x7f090005;
	public static final int showTitle = 0x7f090007;
	public static final int tabMode = 0x7f090003;
	public static final int useLogo = 0x7f090004;
	/**
	 * The WebView that TutorialActivity.createWebView returns to WebViewActivity, which then
	 * installs clients and settings on it and loads pages into it.
	 */
	public static final int webview = 0x7f09004d;
	public static final int wrap_content = 0x7f090000;
}
