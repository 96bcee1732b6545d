/*
 * Holds hard-coded integer ids for drawable resources, one public static final int per name, with
 * no methods. Because they are compile-time constants, their values are copied into any class that
 * reads them, so a changed value only reaches callers that are recompiled. The values run without
 * gaps from 2130837504 to 2130837626, one per name. Sorting the names alphabetically gives the
 * same order as sorting the values.
 */
package com.app.ui;

/**
 * Drawable resource ids.
 */
final public class DrawableRes {
    /**
     * These first eight fields are declared out of value order. vicon_about 2130837622 through
     * vicon_twitter 2130837626 fill the top of the range, and vicon_freeapps 2130837624 falls
     * between vicon_facebook and vicon_help as the alphabet puts it.
     */
    static public final int vicon_about = 2130837622;
    static public final int vicon_help = 2130837625;
    static public final int vicon_freeapps = 2130837624;
    /**
     * button 2130837616 sits between backflip_close 2130837615 and ic_launcher 2130837617, so by
     * value it belongs with the later block even though it is declared here.
     */
    static public final int button = 2130837616;
    public static final int vicon_facebook = 2130837623;
    public static final int vicon_twitter = 2130837626;
    /**
     * icon is the id the shown code reads: MainApplication.showReconnectNotification uses it as
     * the notification icon. Its value 2130837618 follows ic_launcher 2130837617 because the
     * underscore sorts before the letter o.
     */
    public static final int icon = 2130837618;
    /**
     * superpush_icon 2130837621 comes just after splash 2130837620 and just before vicon_about
     * 2130837622.
     */
    public static final int superpush_icon = 2130837621;
	/**
	 * The abs__ names start the range at 2130837504 and take 111 consecutive values up to
	 * 2130837614, in alphabetical order. A new id must not reuse any of these values, since two
	 * names with one value would refer to the same resource.
	 */
	public static final int abs__ab_bottom_solid_dark_holo = 2130837504;
	public static final int abs__ab_bottom_solid_inverse_holo = 2130837505;
	public static final int abs__ab_bottom_solid_light_holo = 2130837506;
	public static final int abs__ab_bottom_transparent_dark_holo = 2130837507;
	public static final int abs__ab_bottom_transparent_light_holo = 2130837508;
	/**
	 * Where a name exists in both dark and light forms, the dark one comes first and the light one
	 * is one higher, as with abs__ab_share_pack_holo_dark 2130837509 and
	 * abs__ab_share_pack_holo_light 2130837510.
	 */
	public static final int abs__ab_share_pack_holo_dark = 2130837509;
	public static final int abs__ab_share_pack_holo_light = 2130837510;
	public static final int abs__ab_solid_dark_holo = 2130837511;
	public static final int abs__ab_solid_light_holo = 2130837512;
	/**
	 * abs__ab_solid_shadow_holo has no dark or light twin, so it takes the single value
	 * 2130837513, right after the solid light id.
	 */
	public static final int abs__ab_solid_shadow_holo = 2130837513;
	public static final int abs__ab_stacked_solid_dark_holo = 2130837514;
	public static final int abs__ab_stacked_solid_light_holo = 2130837515;
	public static final int abs__ab_stacked_transparent_dark_holo = 2130837516;
	public static final int abs__ab_stacked_transparent_light_holo = 2130837517;
	public static final int abs__ab_transparent_dark_holo = 2130837518;
	public static final int abs__ab_transparent_light_holo = 2130837519;
	public static final int abs__activated_background_holo_dark = 2130837520;
	public static final int abs__activated_background_holo_light = 2130837521;
	public static final int abs__btn_cab_done_default_holo_dark = 2130837522;
	public static final int abs__btn_cab_done_default_holo_light = 2130837523;
	public static final int abs__btn_cab_done_focused_holo_dark = 2130837524;
	public static final int abs__btn_cab_done_focused_holo_light = 2130837525;
	public static final int abs__btn_cab_done_holo_dark = 2130837526;
	public static final int abs__btn_cab_done_holo_light = 2130837527;
	public static final int abs__btn_cab_done_pressed_holo_dark = 2130837528;
	public static final int abs__btn_cab_done_pressed_holo_light = 2130837529;
	public static final int abs__cab_background_bottom_holo_dark = 2130837530;
	public static final int abs__cab_background_bottom_holo_light = 2130837531;
	public static final int abs__cab_background_top_holo_dark = 2130837532;
	public static final int abs__cab_background_top_holo_light = 2130837533;
	public static final int abs__dialog_full_holo_dark = 2130837534;
	public static final int abs__dialog_full_holo_light = 2130837535;
	public static final int abs__ic_ab_back_holo_dark = 2130837536;
	public static final int abs__ic_ab_back_holo_light = 2130837537;
	public static final int abs__ic_cab_done_holo_dark = 2130837538;
	public static final int abs__ic_cab_done_holo_light = 2130837539;
	/**
	 * The abs__ic_clear names run from 2130837540 to 2130837545, and the plain name comes first
	 * because it is a prefix of the others.
	 */
	public static final int abs__ic_clear = 2130837540;
	public static final int abs__ic_clear_disabled = 2130837541;
	public static final int abs__ic_clear_holo_light = 2130837542;
	public static final int abs__ic_clear_normal = 2130837543;
	public static final int abs__ic_clear_search_api_disabled_holo_light = 2130837544;
	public static final int abs__ic_clear_search_api_holo_light = 2130837545;
	public static final int abs__ic_go = 2130837546;
	public static final int abs__ic_go_search_api_holo_light = 2130837547;
	public static final int abs__ic_menu_moreoverflow_holo_dark = 2130837548;
	public static final int abs__ic_menu_moreoverflow_holo_light = 2130837549;
	public static final int abs__ic_menu_moreoverflow_normal_holo_dark = 2130837550;
	public static final int abs__ic_menu_moreoverflow_normal_holo_light = 2130837551;
	public static final int abs__ic_menu_share_holo_dark = 2130837552;
	public static final int abs__ic_menu_share_holo_light = 2130837553;
	public static final int abs__ic_search = 2130837554;
	public static final int abs__ic_search_api_holo_light = 2130837555;
	public static final int abs__ic_voice_search = 2130837556;
	public static final int abs__ic_voice_search_api_holo_light = 2130837557;
	public static final int abs__item_background_holo_dark = 2130837558;
	public static final int abs__item_background_holo_light = 2130837559;
	public static final int abs__list_activated_holo = 2130837560;
	public static final int abs__list_divider_holo_dark = 2130837561;
	public static final int abs__list_divider_holo_light = 2130837562;
	public static final int abs__list_focused_holo = 2130837563;
	public static final int abs__list_longpressed_holo = 2130837564;
	public static final int abs__list_pressed_holo_dark = 2130837565;
	public static final int abs__list_pressed_holo_light = 2130837566;
	public static final int abs__list_selector_background_transition_holo_dark = 2130837567;
	public static final int abs__list_selector_background_transition_holo_light = 2130837568;
	public static final int abs__list_selector_disabled_holo_dark = 2130837569;
	public static final int abs__list_selector_disabled_holo_light = 2130837570;
	public static final int abs__list_selector_holo_dark = 2130837571;
	public static final int abs__list_selector_holo_light = 2130837572;
	public static final int abs__menu_dropdown_panel_holo_dark = 2130837573;
	public static final int abs__menu_dropdown_panel_holo_light = 2130837574;
	public static final int abs__progress_bg_holo_dark = 2130837575;
	public static final int abs__progress_bg_holo_light = 2130837576;
	public static final int abs__progress_horizontal_holo_dark = 2130837577;
	public static final int abs__progress_horizontal_holo_light = 2130837578;
	public static final int abs__progress_medium_holo = 2130837579;
	public static final int abs__progress_primary_holo_dark = 2130837580;
	public static final int abs__progress_primary_holo_light = 2130837581;
	public static final int abs__progress_secondary_holo_dark = 2130837582;
	public static final int abs__progress_secondary_holo_light = 2130837583;
	public static final int abs__search_dropdown_dark = 2130837584;
	public static final int abs__search_dropdown_light = 2130837585;
	public static final int abs__spinner_48_inner_holo = 2130837586;
	public static final int abs__spinner_48_outer_holo = 2130837587;
	public static final int abs__spinner_ab_default_holo_dark = 2130837588;
	public static final int abs__spinner_ab_default_holo_light = 2130837589;
	public static final int abs__spinner_ab_disabled_holo_dark = 2130837590;
	public static final int abs__spinner_ab_disabled_holo_light = 2130837591;
	public static final int abs__spinner_ab_focused_holo_dark = 2130837592;
	public static final int abs__spinner_ab_focused_holo_light = 2130837593;
	public static final int abs__spinner_ab_holo_dark = 2130837594;
	public static final int abs__spinner_ab_holo_light = 2130837595;
	public static final int abs__spinner_ab_pressed_holo_dark = 2130837596;
	public static final int abs__spinner_ab_pressed_holo_light = 2130837597;
	public static final int abs__tab_indicator_ab_holo = 2130837598;
	public static final int abs__tab_selected_focused_holo = 2130837599;
	public static final int abs__tab_selected_holo = 2130837600;
	public static final int abs__tab_selected_pressed_holo = 2130837601;
	public static final int abs__tab_unselected_pressed_holo = 2130837602;
	public static final int abs__textfield_search_default_holo_dark = 2130837603;
	public static final int abs__textfield_search_default_holo_light = 2130837604;
	public static final int abs__textfield_search_right_default_holo_dark = 2130837605;
	public static final int abs__textfield_search_right_default_holo_light = 2130837606;
	public static final int abs__textfield_search_right_selected_holo_dark = 2130837607;
	public static final int abs__textfield_search_right_selected_holo_light = 2130837608;
	public static final int abs__textfield_search_selected_holo_dark = 2130837609;
	public static final int abs__textfield_search_selected_holo_light = 2130837610;
	public static final int abs__textfield_searchview_holo_dark = 2130837611;
	public static final int abs__textfield_searchview_holo_light = 2130837612;
	public static final int abs__textfield_searchview_right_holo_dark = 2130837613;
	public static final int abs__textfield_searchview_right_holo_light = 2130837614;
	/**
	 * These last four fields, aligned with tabs, fill the gaps the earlier non-abs__ names leave:
	 * backflip_close 2130837615, ic_launcher 2130837617, logo 2130837619 and splash 2130837620.
	 */
	public static final int backflip_close								= 2130837615;
	public static final int ic_launcher									= 2130837617;
	public static final int logo											= 2130837619;
	public static final int splash										= 2130837620;
}
