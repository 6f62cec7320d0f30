/*
 * Maps each color resource name to the int ID the app's resource table uses for it, so code can
 * name a color by a checked Java field instead of a bare number. Each field is a compile-time
 * constant, so javac copies the number into any class that reads it rather than reading this class
 * at run time. All IDs share the high bytes 0x7F06 and differ only in the low 16 bits, which run
 * from 0x0000 to 0x0431 across the 1074 fields. The trailing comment on each line gives the
 * resource name its number belongs to. No field depends on another, and no call order applies.
 */
package go.tv.hadi;

/**
 * The class is final and holds only static constants, so it is used through its fields and cannot
 * be extended. An ID splits into three parts: id >>> 24 gives 0x7F, (id >>> 16) & 0xFF gives 0x06,
 * and id & 0xFFFF gives the entry. For yellow, 0x7F06042D yields entry 0x042D, which is 1069.
 * Because the top byte is 0x7F, the sign bit stays clear, so each ID is a positive int and none is
 * 0. Callers hold the literal number, so changing a value here only reaches callers rebuilt along
 * with it.
 */
public final class R$color {
    /**
     * The first run, entries 0x0000 to 0x000D (0 to 13), holds fourteen names that begin with
     * capital letters. In ASCII, capitals (0x41 to 0x5A) sort below lowercase letters (0x61 to
     * 0x7A), which fits these names sitting ahead of the lowercase run that starts at abc_.
     * PRINERELBackground, at 0x7F060000, is entry 0.
     */
    public static final int PRINERELBackground = 0x7F060000; // color:PRINERELBackground
    public static final int PRINERELBlack = 0x7F060001; // color:PRINERELBlack
    public static final int PRINERELBodyColor = 0x7F060002; // color:PRINERELBodyColor
    public static final int PRINERELButtonColor = 0x7F060003; // color:PRINERELButtonColor
    public static final int PRINERELCloseTimerColor = 0x7F060004; // color:PRINERELCloseTimerColor
    public static final int PRINERELNativeAdSponsoredColor = 0x7F060005; // color:PRINERELNativeAdSponsoredColor
    public static final int PRINERELNativeAdTitleColor = 0x7F060006; // color:PRINERELNativeAdTitleColor
    public static final int PRINERELNativeBackground = 0x7F060007; // color:PRINERELNativeBackground
    public static final int PRINERELNativeButtonColor2 = 0x7F060008; // color:PRINERELNativeButtonColor2
    public static final int PRINERELSponsoredColor = 0x7F060009; // color:PRINERELSponsoredColor
    public static final int PRINERELTitleColor = 0x7F06000A; // color:PRINERELTitleColor
    public static final int PRINERELTransparent = 0x7F06000B; // color:PRINERELTransparent
    public static final int PRINERELTransparentBolder = 0x7F06000C; // color:PRINERELTransparentBolder
    /**
     * PRINERELWhite ends the PRINEREL run at entry 0x000D (13). Entry 0x000E already belongs to
     * AMRBackground, so a new name placed here needs a number of its own that no other field uses,
     * because two resources cannot share one ID.
     */
    public static final int PRINERELWhite = 0x7F06000D; // color:PRINERELWhite
    /**
     * AMR names follow the PRINEREL names because 'D' (0x44) sorts before 'M' (0x4D) at the second
     * character.
     */
    public static final int AMRBackground = 0x7F06000E; // color:AMRBackground
    /**
     * The AMR run covers entries 0x000E to 0x0015 (14 to 21), eight names; AMRNativeAdBodyColor
     * here is entry 0x000F, or 15. Like the PRINEREL run it starts with capitals and comes before
     * the lowercase names, and its IDs carry straight on from PRINERELWhite at 0x000D.
     */
    public static final int AMRNativeAdBodyColor = 0x7F06000F; // color:AMRNativeAdBodyColor
    public static final int AMRNativeAdSponsoredColor = 0x7F060010; // color:AMRNativeAdSponsoredColor
    public static final int AMRNativeAdTitleColor = 0x7F060011; // color:AMRNativeAdTitleColor
    public static final int AMRNativeBackground = 0x7F060012; // color:AMRNativeBackground
    public static final int AMRNativeButtonColor = 0x7F060013; // color:AMRNativeButtonColor
    public static final int AMRTestSuiteTextColor = 0x7F060014; // color:AMRTestSuiteTextColor
    public static final int AMRTransparent = 0x7F060015; // color:AMRTransparent
    /**
     * Names with the abc_ prefix fill entries 0x0016 to 0x002E (22 to 46), twenty-five IDs in a
     * row. Within the run the order follows the characters of the names. For example,
     * abc_search_url_text (0x0023) comes right before abc_search_url_text_normal (0x0024), because
     * a name that is a prefix of another sorts first.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 0x7F060016; // color:abc_background_cache_hint_selector_material_dark
    public static final int abc_background_cache_hint_selector_material_light = 0x7F060017; // color:abc_background_cache_hint_selector_material_light
    public static final int abc_btn_colored_borderless_text_material = 0x7F060018; // color:abc_btn_colored_borderless_text_material
    public static final int abc_btn_colored_text_material = 0x7F060019; // color:abc_btn_colored_text_material
    public static final int abc_color_highlight_material = 0x7F06001A; // color:abc_color_highlight_material
    public static final int abc_decor_view_status_guard = 0x7F06001B; // color:abc_decor_view_status_guard
    public static final int abc_decor_view_status_guard_light = 0x7F06001C; // color:abc_decor_view_status_guard_light
    public static final int abc_hint_foreground_material_dark = 0x7F06001D; // color:abc_hint_foreground_material_dark
    public static final int abc_hint_foreground_material_light = 0x7F06001E; // color:abc_hint_foreground_material_light
    public static final int abc_primary_text_disable_only_material_dark = 0x7F06001F; // color:abc_primary_text_disable_only_material_dark
    public static final int abc_primary_text_disable_only_material_light = 0x7F060020; // color:abc_primary_text_disable_only_material_light
    public static final int abc_primary_text_material_dark = 0x7F060021; // color:abc_primary_text_material_dark
    public static final int abc_primary_text_material_light = 0x7F060022; // color:abc_primary_text_material_light
    public static final int abc_search_url_text = 0x7F060023; // color:abc_search_url_text
    public static final int abc_search_url_text_normal = 0x7F060024; // color:abc_search_url_text_normal
    public static final int abc_search_url_text_pressed = 0x7F060025; // color:abc_search_url_text_pressed
    public static final int abc_search_url_text_selected = 0x7F060026; // color:abc_search_url_text_selected
    public static final int abc_secondary_text_material_dark = 0x7F060027; // color:abc_secondary_text_material_dark
    public static final int abc_secondary_text_material_light = 0x7F060028; // color:abc_secondary_text_material_light
    /**
     * The abc_tint_ names take entries 0x0029 to 0x002E. abc_tint_switch_track, at 0x7F06002E, is
     * the last abc_ entry before accent at 0x002F.
     */
    public static final int abc_tint_btn_checkable = 0x7F060029; // color:abc_tint_btn_checkable
    public static final int abc_tint_default = 0x7F06002A; // color:abc_tint_default
    public static final int abc_tint_edittext = 0x7F06002B; // color:abc_tint_edittext
    public static final int abc_tint_seek_thumb = 0x7F06002C; // color:abc_tint_seek_thumb
    public static final int abc_tint_spinner = 0x7F06002D; // color:abc_tint_spinner
    public static final int abc_tint_switch_track = 0x7F06002E; // color:abc_tint_switch_track
    /**
     * The accent names run from 0x002F to 0x0035 (47 to 53). The button background set here has
     * disabled, normal and pressed but no highlight entry. The blue, gray, orange, orange_dark,
     * primary, yellow and white button sets further down each have all four states, so code that
     * builds a state's field name from a color prefix cannot expect
     * accent_button_background_highlight to exist.
     */
    public static final int accent = 0x7F06002F; // color:accent
    public static final int accent_button_background_disabled = 0x7F060030; // color:accent_button_background_disabled
    public static final int accent_button_background_normal = 0x7F060031; // color:accent_button_background_normal
    public static final int accent_button_background_pressed = 0x7F060032; // color:accent_button_background_pressed
    public static final int accent_color = 0x7F060033; // color:accent_color
    public static final int accent_material_dark = 0x7F060034; // color:accent_material_dark
    public static final int accent_material_light = 0x7F060035; // color:accent_material_light
    /**
     * Entries 0x0036 to 0x0038 hold the account operation list colors and the inbox snack color.
     * The two account_operation names differ only after layout_, where completed (0x0036) sorts
     * before waiting_border (0x0037).
     */
    public static final int account_operation_list_item_layout_completed = 0x7F060036; // color:account_operation_list_item_layout_completed
    public static final int account_operation_list_item_layout_waiting_border = 0x7F060037; // color:account_operation_list_item_layout_waiting_border
    public static final int add_inbox_info_snack_bg = 0x7F060038; // color:add_inbox_info_snack_bg
    /**
     * The androidx_core_ names take 0x0039 and 0x003A, followed by three avatar_ names at 0x003B
     * to 0x003D. avatar_layout_end_bg (0x003C) comes before avatar_layout_start_bg (0x003D)
     * because e sorts before s, so the entry order says nothing about which end of a layout a
     * color serves.
     */
    public static final int androidx_core_ripple_material_light = 0x7F060039; // color:androidx_core_ripple_material_light
    public static final int androidx_core_secondary_text_default_material_light = 0x7F06003A; // color:androidx_core_secondary_text_default_material_light
    public static final int avatar_border = 0x7F06003B; // color:avatar_border
    public static final int avatar_layout_end_bg = 0x7F06003C; // color:avatar_layout_end_bg
    public static final int avatar_layout_start_bg = 0x7F06003D; // color:avatar_layout_start_bg
    /**
     * The four background_ names span 0x003E to 0x0041, with the floating pair first because f
     * sorts before m.
     */
    public static final int background_floating_material_dark = 0x7F06003E; // color:background_floating_material_dark
    public static final int background_floating_material_light = 0x7F06003F; // color:background_floating_material_light
    public static final int background_material_dark = 0x7F060040; // color:background_material_dark
    public static final int background_material_light = 0x7F060041; // color:background_material_light
    /**
     * The black run covers 0x0042 to 0x0047 (66 to 71). The suffixes 10, 20, 50, 70 and 80 are
     * part of the names. They rise with the entry only because each has two digits, so character
     * order and numeric order agree here.
     */
    public static final int black = 0x7F060042; // color:black
    public static final int black_10 = 0x7F060043; // color:black_10
    public static final int black_20 = 0x7F060044; // color:black_20
    public static final int black_50 = 0x7F060045; // color:black_50
    public static final int black_70 = 0x7F060046; // color:black_70
    public static final int black_80 = 0x7F060047; // color:black_80
    /**
     * The three zennenix_ entries, 0x0048 to 0x004A (72 to 74), sit between black_80 and blue. The
     * IDs keep rising with the lines, so here the numbering follows the order in which the fields
     * appear, not the name order seen elsewhere in the class.
     */
    public static final int zennenix_color_black_overlay = 0x7F060048; // color:zennenix_color_black_overlay
    public static final int zennenix_color_notification_fallback = 0x7F060049; // color:zennenix_color_notification_fallback
    public static final int zennenix_color_transparent = 0x7F06004A; // color:zennenix_color_transparent
    /**
     * The blue names run from 0x004B to 0x0052 (75 to 82). The four button background states are
     * disabled 0x004C, highlight 0x004D, normal 0x004E and pressed 0x004F, which is letter order
     * rather than any order of use.
     */
    public static final int blue = 0x7F06004B; // color:blue
    public static final int blue_button_background_disabled = 0x7F06004C; // color:blue_button_background_disabled
    public static final int blue_button_background_highlight = 0x7F06004D; // color:blue_button_background_highlight
    public static final int blue_button_background_normal = 0x7F06004E; // color:blue_button_background_normal
    public static final int blue_button_background_pressed = 0x7F06004F; // color:blue_button_background_pressed
    public static final int blue_button_disable_text = 0x7F060050; // color:blue_button_disable_text
    public static final int blue_text_color = 0x7F060051; // color:blue_text_color
    public static final int blue_text_pressed_bg = 0x7F060052; // color:blue_text_pressed_bg
    /**
     * The bottom_ names take 0x0053 and 0x0054. Six bright_foreground_ names then fill 0x0055 to
     * 0x005A as dark and light pairs: disabled, inverse and plain.
     */
    public static final int bottom_navigation_background = 0x7F060053; // color:bottom_navigation_background
    public static final int bottom_view_item_color_selector = 0x7F060054; // color:bottom_view_item_color_selector
    public static final int bright_foreground_disabled_material_dark = 0x7F060055; // color:bright_foreground_disabled_material_dark
    public static final int bright_foreground_disabled_material_light = 0x7F060056; // color:bright_foreground_disabled_material_light
    public static final int bright_foreground_inverse_material_dark = 0x7F060057; // color:bright_foreground_inverse_material_dark
    public static final int bright_foreground_inverse_material_light = 0x7F060058; // color:bright_foreground_inverse_material_light
    public static final int bright_foreground_material_dark = 0x7F060059; // color:bright_foreground_material_dark
    public static final int bright_foreground_material_light = 0x7F06005A; // color:bright_foreground_material_light
    /**
     * brown, at 0x005B, is followed by four browser_actions_ entries (0x005C to 0x005F) and three
     * button_ entries (0x0060 to 0x0062).
     */
    public static final int brown = 0x7F06005B; // color:brown
    public static final int browser_actions_bg_grey = 0x7F06005C; // color:browser_actions_bg_grey
    public static final int browser_actions_divider_color = 0x7F06005D; // color:browser_actions_divider_color
    public static final int browser_actions_text_color = 0x7F06005E; // color:browser_actions_text_color
    public static final int browser_actions_title_color = 0x7F06005F; // color:browser_actions_title_color
    public static final int button_material_dark = 0x7F060060; // color:button_material_dark
    public static final int button_material_light = 0x7F060061; // color:button_material_light
    public static final int button_text_color = 0x7F060062; // color:button_text_color
    /**
     * The five buy_from_balance names occupy 0x0063 to 0x0067. The _bill_ names follow the plain
     * activity names because, after buy_from_balance_, a sorts before b.
     */
    public static final int buy_from_balance_activity_balance_text = 0x7F060063; // color:buy_from_balance_activity_balance_text
    public static final int buy_from_balance_activity_divider = 0x7F060064; // color:buy_from_balance_activity_divider
    public static final int buy_from_balance_activity_price_text = 0x7F060065; // color:buy_from_balance_activity_price_text
    public static final int buy_from_balance_bill_activity_spannable_text_fg = 0x7F060066; // color:buy_from_balance_bill_activity_spannable_text_fg
    public static final int buy_from_balance_bill_activity_spinner_underline = 0x7F060067; // color:buy_from_balance_bill_activity_spinner_underline
    /**
     * The cardview_ names hold 0x0068 to 0x006B. shadow_end_color (0x006A) comes before
     * shadow_start_color (0x006B) by letter order.
     */
    public static final int cardview_dark_background = 0x7F060068; // color:cardview_dark_background
    public static final int cardview_light_background = 0x7F060069; // color:cardview_light_background
    public static final int cardview_shadow_end_color = 0x7F06006A; // color:cardview_shadow_end_color
    public static final int cardview_shadow_start_color = 0x7F06006B; // color:cardview_shadow_start_color
    public static final int checkbox_themeable_attribute_color = 0x7F06006C; // color:checkbox_themeable_attribute_color
    /**
     * The three gradient stops take entries 0x006D (end), 0x006E (middle) and 0x006F (start). The
     * entry order therefore runs opposite to the start-to-end order the names suggest, so pick
     * each stop by its field name and not by counting up from one ID.
     */
    public static final int choose_area_of_interest_fragment_footer_gradient_end = 0x7F06006D; // color:choose_area_of_interest_fragment_footer_gradient_end
    public static final int choose_area_of_interest_fragment_footer_gradient_middle = 0x7F06006E; // color:choose_area_of_interest_fragment_footer_gradient_middle
    public static final int choose_area_of_interest_fragment_footer_gradient_start = 0x7F06006F; // color:choose_area_of_interest_fragment_footer_gradient_start
    /**
     * The color_ names take 0x0070 to 0x0072. They come after choose_ because l sorts after h at
     * the second letter.
     */
    public static final int color_button_normal = 0x7F060070; // color:color_button_normal
    public static final int color_control_highlight = 0x7F060071; // color:color_control_highlight
    public static final int color_splash_button_text = 0x7F060072; // color:color_splash_button_text
    /**
     * Eight com_accountkit_ names fill 0x0073 to 0x007A (115 to 122). Each whatsapp disable and
     * enable set has background, border and text, with disable first because d sorts before e.
     */
    public static final int com_accountkit_default_skin_background = 0x7F060073; // color:com_accountkit_default_skin_background
    public static final int com_accountkit_whatsapp_disable_background = 0x7F060074; // color:com_accountkit_whatsapp_disable_background
    public static final int com_accountkit_whatsapp_disable_border = 0x7F060075; // color:com_accountkit_whatsapp_disable_border
    public static final int com_accountkit_whatsapp_disable_text = 0x7F060076; // color:com_accountkit_whatsapp_disable_text
    public static final int com_accountkit_whatsapp_enable_background = 0x7F060077; // color:com_accountkit_whatsapp_enable_background
    public static final int com_accountkit_whatsapp_enable_border = 0x7F060078; // color:com_accountkit_whatsapp_enable_border
    public static final int com_accountkit_whatsapp_enable_text = 0x7F060079; // color:com_accountkit_whatsapp_enable_text
    public static final int com_accountkit_whatsapp_green = 0x7F06007A; // color:com_accountkit_whatsapp_green
    /**
     * The com_facebook_ names span 0x007B to 0x008A (123 to 138), sixteen entries.
     * button_background_color (0x007C) is followed by its _disabled, _focused, _focused_disabled,
     * _pressed and _selected forms. The bare name sorts first, and _focused precedes
     * _focused_disabled because it is a prefix of it.
     */
    public static final int com_facebook_blue = 0x7F06007B; // color:com_facebook_blue
    public static final int com_facebook_button_background_color = 0x7F06007C; // color:com_facebook_button_background_color
    public static final int com_facebook_button_background_color_disabled = 0x7F06007D; // color:com_facebook_button_background_color_disabled
    public static final int com_facebook_button_background_color_focused = 0x7F06007E; // color:com_facebook_button_background_color_focused
    public static final int com_facebook_button_background_color_focused_disabled = 0x7F06007F; // color:com_facebook_button_background_color_focused_disabled
    public static final int com_facebook_button_background_color_pressed = 0x7F060080; // color:com_facebook_button_background_color_pressed
    public static final int com_facebook_button_background_color_selected = 0x7F060081; // color:com_facebook_button_background_color_selected
    public static final int com_facebook_button_border_color_focused = 0x7F060082; // color:com_facebook_button_border_color_focused
    public static final int com_facebook_button_login_background_color = 0x7F060083; // color:com_facebook_button_login_background_color
    public static final int com_facebook_button_login_silver_background_color = 0x7F060084; // color:com_facebook_button_login_silver_background_color
    public static final int com_facebook_button_login_silver_background_color_pressed = 0x7F060085; // color:com_facebook_button_login_silver_background_color_pressed
    public static final int com_facebook_button_text_color = 0x7F060086; // color:com_facebook_button_text_color
    public static final int com_facebook_device_auth_text = 0x7F060087; // color:com_facebook_device_auth_text
    public static final int com_facebook_likeboxcountview_border_color = 0x7F060088; // color:com_facebook_likeboxcountview_border_color
    public static final int com_facebook_likeboxcountview_text_color = 0x7F060089; // color:com_facebook_likeboxcountview_text_color
    public static final int com_facebook_likeview_text_color = 0x7F06008A; // color:com_facebook_likeview_text_color
    /**
     * com_smart_login_code sits alone at 0x008B, and five comment_ names then take 0x008C to
     * 0x0090.
     */
    public static final int com_smart_login_code = 0x7F06008B; // color:com_smart_login_code
    public static final int comment_description_layout_divider = 0x7F06008C; // color:comment_description_layout_divider
    public static final int comment_description_negative_button = 0x7F06008D; // color:comment_description_negative_button
    public static final int comment_fragment_hadi_club_avatar_bg = 0x7F06008E; // color:comment_fragment_hadi_club_avatar_bg
    public static final int comment_fragment_hadi_club_username_text = 0x7F06008F; // color:comment_fragment_hadi_club_username_text
    public static final int comment_list_username_label = 0x7F060090; // color:comment_list_username_label
    /**
     * Eleven common_google_signin_btn_ names fill 0x0091 to 0x009B (145 to 155). There is a dark
     * set and a light set, each with a bare name followed by default, disabled, focused and
     * pressed, and a single tint entry comes last.
     */
    public static final int common_google_signin_btn_text_dark = 0x7F060091; // color:common_google_signin_btn_text_dark
    public static final int common_google_signin_btn_text_dark_default = 0x7F060092; // color:common_google_signin_btn_text_dark_default
    public static final int common_google_signin_btn_text_dark_disabled = 0x7F060093; // color:common_google_signin_btn_text_dark_disabled
    public static final int common_google_signin_btn_text_dark_focused = 0x7F060094; // color:common_google_signin_btn_text_dark_focused
    public static final int common_google_signin_btn_text_dark_pressed = 0x7F060095; // color:common_google_signin_btn_text_dark_pressed
    public static final int common_google_signin_btn_text_light = 0x7F060096; // color:common_google_signin_btn_text_light
    public static final int common_google_signin_btn_text_light_default = 0x7F060097; // color:common_google_signin_btn_text_light_default
    public static final int common_google_signin_btn_text_light_disabled = 0x7F060098; // color:common_google_signin_btn_text_light_disabled
    public static final int common_google_signin_btn_text_light_focused = 0x7F060099; // color:common_google_signin_btn_text_light_focused
    public static final int common_google_signin_btn_text_light_pressed = 0x7F06009A; // color:common_google_signin_btn_text_light_pressed
    public static final int common_google_signin_btn_tint = 0x7F06009B; // color:common_google_signin_btn_tint
    /**
     * The competition and competitors names hold 0x009C to 0x009F. competition_ comes before
     * competitors_ because i sorts before o at the ninth character.
     */
    public static final int competition_time_item_layout_border = 0x7F06009C; // color:competition_time_item_layout_border
    public static final int competitors_dialog_prize_label = 0x7F06009D; // color:competitors_dialog_prize_label
    public static final int competitors_dialog_radio_button_checked = 0x7F06009E; // color:competitors_dialog_radio_button_checked
    public static final int competitors_dialog_radio_button_unchecked = 0x7F06009F; // color:competitors_dialog_radio_button_unchecked
    public static final int custom_popup_web_view_activity_toolbar_bg = 0x7F0600A0; // color:custom_popup_web_view_activity_toolbar_bg
    /**
     * darkOrange (0x00A1) comes ahead of dark_gray (0x00A2) because O is 0x4F and the underscore
     * is 0x5F. darker_gray (0x00A4) follows dark_green (0x00A3) because the underscore sorts below
     * e. The same rule puts defaultBorderFlagColor and defaultContentColor ahead of the
     * default_edittext_ names at 0x00AA and 0x00AB.
     */
    public static final int darkOrange = 0x7F0600A1; // color:darkOrange
    public static final int dark_gray = 0x7F0600A2; // color:dark_gray
    public static final int dark_green = 0x7F0600A3; // color:dark_green
    public static final int darker_gray = 0x7F0600A4; // color:darker_gray
    /**
     * The date_ names hold 0x00A5 to 0x00A7, with bg, divider and text in letter order.
     */
    public static final int date_bg = 0x7F0600A5; // color:date_bg
    public static final int date_divider = 0x7F0600A6; // color:date_divider
    public static final int date_text = 0x7F0600A7; // color:date_text
    public static final int defaultBorderFlagColor = 0x7F0600A8; // color:defaultBorderFlagColor
    public static final int defaultContentColor = 0x7F0600A9; // color:defaultContentColor
    public static final int default_edittext_bottom_line = 0x7F0600AA; // color:default_edittext_bottom_line
    public static final int default_edittext_hint = 0x7F0600AB; // color:default_edittext_hint
    /**
     * Names with the design_ prefix span 0x00AC to 0x00D1 (172 to 209), thirty-eight entries. The
     * design_dark_default_color_ set (0x00AE to 0x00BA) comes before design_default_color_ (0x00BB
     * to 0x00C7) because a sorts before e at the second letter after design_. Both sets list the
     * same thirteen suffixes in the same order, so a suffix sits thirteen entries later in the
     * second set: dark primary is 0x00B5 and plain primary is 0x00C2.
     */
    public static final int design_bottom_navigation_shadow_color = 0x7F0600AC; // color:design_bottom_navigation_shadow_color
    public static final int design_box_stroke_color = 0x7F0600AD; // color:design_box_stroke_color
    public static final int design_dark_default_color_background = 0x7F0600AE; // color:design_dark_default_color_background
    public static final int design_dark_default_color_error = 0x7F0600AF; // color:design_dark_default_color_error
    public static final int design_dark_default_color_on_background = 0x7F0600B0; // color:design_dark_default_color_on_background
    public static final int design_dark_default_color_on_error = 0x7F0600B1; // color:design_dark_default_color_on_error
    public static final int design_dark_default_color_on_primary = 0x7F0600B2; // color:design_dark_default_color_on_primary
    public static final int design_dark_default_color_on_secondary = 0x7F0600B3; // color:design_dark_default_color_on_secondary
    public static final int design_dark_default_color_on_surface = 0x7F0600B4; // color:design_dark_default_color_on_surface
    public static final int design_dark_default_color_primary = 0x7F0600B5; // color:design_dark_default_color_primary
    public static final int design_dark_default_color_primary_dark = 0x7F0600B6; // color:design_dark_default_color_primary_dark
    public static final int design_dark_default_color_primary_variant = 0x7F0600B7; // color:design_dark_default_color_primary_variant
    public static final int design_dark_default_color_secondary = 0x7F0600B8; // color:design_dark_default_color_secondary
    public static final int design_dark_default_color_secondary_variant = 0x7F0600B9; // color:design_dark_default_color_secondary_variant
    public static final int design_dark_default_color_surface = 0x7F0600BA; // color:design_dark_default_color_surface
    public static final int design_default_color_background = 0x7F0600BB; // color:design_default_color_background
    public static final int design_default_color_error = 0x7F0600BC; // color:design_default_color_error
    public static final int design_default_color_on_background = 0x7F0600BD; // color:design_default_color_on_background
    public static final int design_default_color_on_error = 0x7F0600BE; // color:design_default_color_on_error
    public static final int design_default_color_on_primary = 0x7F0600BF; // color:design_default_color_on_primary
    public static final int design_default_color_on_secondary = 0x7F0600C0; // color:design_default_color_on_secondary
    public static final int design_default_color_on_surface = 0x7F0600C1; // color:design_default_color_on_surface
    public static final int design_default_color_primary = 0x7F0600C2; // color:design_default_color_primary
    public static final int design_default_color_primary_dark = 0x7F0600C3; // color:design_default_color_primary_dark
    public static final int design_default_color_primary_variant = 0x7F0600C4; // color:design_default_color_primary_variant
    public static final int design_default_color_secondary = 0x7F0600C5; // color:design_default_color_secondary
    public static final int design_default_color_secondary_variant = 0x7F0600C6; // color:design_default_color_secondary_variant
    public static final int design_default_color_surface = 0x7F0600C7; // color:design_default_color_surface
    /**
     * design_error at 0x00C8 is followed by the fab shadow and stroke names at 0x00C9 to 0x00CF.
     * The shadow names run end, mid, start, and the stroke names run end before top, both in
     * letter order.
     */
    public static final int design_error = 0x7F0600C8; // color:design_error
    public static final int design_fab_shadow_end_color = 0x7F0600C9; // color:design_fab_shadow_end_color
    public static final int design_fab_shadow_mid_color = 0x7F0600CA; // color:design_fab_shadow_mid_color
    public static final int design_fab_shadow_start_color = 0x7F0600CB; // color:design_fab_shadow_start_color
    public static final int design_fab_stroke_end_inner_color = 0x7F0600CC; // color:design_fab_stroke_end_inner_color
    public static final int design_fab_stroke_end_outer_color = 0x7F0600CD; // color:design_fab_stroke_end_outer_color
    public static final int design_fab_stroke_top_inner_color = 0x7F0600CE; // color:design_fab_stroke_top_inner_color
    public static final int design_fab_stroke_top_outer_color = 0x7F0600CF; // color:design_fab_stroke_top_outer_color
    public static final int design_icon_tint = 0x7F0600D0; // color:design_icon_tint
    public static final int design_snackbar_background_color = 0x7F0600D1; // color:design_snackbar_background_color
    /**
     * The dialog_ names take 0x00D2 to 0x00D6, and diamond_blue follows at 0x00D7 because l sorts
     * before m at the fourth letter.
     */
    public static final int dialog_background = 0x7F0600D2; // color:dialog_background
    public static final int dialog_message_text = 0x7F0600D3; // color:dialog_message_text
    public static final int dialog_negative_button = 0x7F0600D4; // color:dialog_negative_button
    public static final int dialog_positive_button = 0x7F0600D5; // color:dialog_positive_button
    public static final int dialog_title_text = 0x7F0600D6; // color:dialog_title_text
    public static final int diamond_blue = 0x7F0600D7; // color:diamond_blue
    /**
     * Four dim_foreground_ names fill 0x00D8 to 0x00DB. divider and donwload_win_list_item_divider
     * follow at 0x00DC and 0x00DD.
     */
    public static final int dim_foreground_disabled_material_dark = 0x7F0600D8; // color:dim_foreground_disabled_material_dark
    public static final int dim_foreground_disabled_material_light = 0x7F0600D9; // color:dim_foreground_disabled_material_light
    public static final int dim_foreground_material_dark = 0x7F0600DA; // color:dim_foreground_material_dark
    public static final int dim_foreground_material_light = 0x7F0600DB; // color:dim_foreground_material_light
    public static final int divider = 0x7F0600DC; // color:divider
    public static final int donwload_win_list_item_divider = 0x7F0600DD; // color:donwload_win_list_item_divider
    /**
     * The edit_profile_ names hold 0x00DE to 0x00E0, and the nine ef_ names hold 0x00E1 to 0x00E9.
     * Among the ef_ names, ef_black_alpha_50 comes before ef_black_alpha_aa because digits (0x30
     * to 0x39) sort below lowercase letters, and ef_colorAccent comes before ef_colorPrimary
     * because A sorts before P.
     */
    public static final int edit_profile_activity_field_bg = 0x7F0600DE; // color:edit_profile_activity_field_bg
    public static final int edit_profile_activity_info_button_bg = 0x7F0600DF; // color:edit_profile_activity_info_button_bg
    public static final int edit_profile_activity_switch_checked_bg = 0x7F0600E0; // color:edit_profile_activity_switch_checked_bg
    public static final int ef_black_alpha_50 = 0x7F0600E1; // color:ef_black_alpha_50
    public static final int ef_black_alpha_aa = 0x7F0600E2; // color:ef_black_alpha_aa
    public static final int ef_colorAccent = 0x7F0600E3; // color:ef_colorAccent
    public static final int ef_colorPrimary = 0x7F0600E4; // color:ef_colorPrimary
    public static final int ef_colorPrimaryDark = 0x7F0600E5; // color:ef_colorPrimaryDark
    public static final int ef_colorTextPrimary = 0x7F0600E6; // color:ef_colorTextPrimary
    public static final int ef_grey = 0x7F0600E7; // color:ef_grey
    public static final int ef_teal = 0x7F0600E8; // color:ef_teal
    public static final int ef_white = 0x7F0600E9; // color:ef_white
    /**
     * The emui_ names take 0x00EA to 0x00ED. emui_color_gray_10 (0x00EC) sits between gray_1 and
     * gray_7 because names are compared character by character, so 10 lands before 7.
     */
    public static final int emui_color_bg = 0x7F0600EA; // color:emui_color_bg
    public static final int emui_color_gray_1 = 0x7F0600EB; // color:emui_color_gray_1
    public static final int emui_color_gray_10 = 0x7F0600EC; // color:emui_color_gray_10
    public static final int emui_color_gray_7 = 0x7F0600ED; // color:emui_color_gray_7
    /**
     * enter_phone_number_fragment_divider is at 0x00EE, the two error_color_ names are at 0x00EF
     * and 0x00F0, and the two exo_ names are at 0x00F1 and 0x00F2.
     */
    public static final int enter_phone_number_fragment_divider = 0x7F0600EE; // color:enter_phone_number_fragment_divider
    public static final int error_color_material_dark = 0x7F0600EF; // color:error_color_material_dark
    public static final int error_color_material_light = 0x7F0600F0; // color:error_color_material_light
    public static final int exo_edit_mode_background_color = 0x7F0600F1; // color:exo_edit_mode_background_color
    public static final int exo_error_message_background_color = 0x7F0600F2; // color:exo_error_message_background_color
    /**
     * facebook_primary (0x00F3) through fragment_background (0x00F8) follow letter order:
     * fast_pay, the foreground pair, fp_divider and then fragment. foreground sorts before fp
     * because o is below p at the second letter.
     */
    public static final int facebook_primary = 0x7F0600F3; // color:facebook_primary
    public static final int fast_pay_card_bg = 0x7F0600F4; // color:fast_pay_card_bg
    public static final int foreground_material_dark = 0x7F0600F5; // color:foreground_material_dark
    public static final int foreground_material_light = 0x7F0600F6; // color:foreground_material_light
    public static final int fp_divider = 0x7F0600F7; // color:fp_divider
    public static final int fragment_background = 0x7F0600F8; // color:fragment_background
    /**
     * The game_status_ names hold 0x00F9 to 0x00FE. game_status_timeisover (0x00FC) comes before
     * game_status_timeisover_text (0x00FD) because it is a prefix of it.
     */
    public static final int game_status_correct = 0x7F0600F9; // color:game_status_correct
    public static final int game_status_eliminated = 0x7F0600FA; // color:game_status_eliminated
    public static final int game_status_extra_life = 0x7F0600FB; // color:game_status_extra_life
    public static final int game_status_timeisover = 0x7F0600FC; // color:game_status_timeisover
    public static final int game_status_timeisover_text = 0x7F0600FD; // color:game_status_timeisover_text
    public static final int game_status_wrong = 0x7F0600FE; // color:game_status_wrong
    /**
     * gray sits at 0x00FF and gray2 at 0x0100. Adding one to 0x7F0600FF carries into the upper
     * byte of the 16-bit entry and gives 0x7F060100, while the type byte 0x06 stays unchanged.
     * Reading only the low byte of the entry would give gray2 as 0 and clash with
     * PRINERELBackground, so decode the full 16 bits.
     */
    public static final int gray = 0x7F0600FF; // color:gray
    public static final int gray2 = 0x7F060100; // color:gray2
    /**
     * The gray_button_ states fill 0x0101 to 0x0104, green is 0x0105, and the three hadi_ names
     * take 0x0106 to 0x0108.
     */
    public static final int gray_button_background_disabled = 0x7F060101; // color:gray_button_background_disabled
    public static final int gray_button_background_highlight = 0x7F060102; // color:gray_button_background_highlight
    public static final int gray_button_background_normal = 0x7F060103; // color:gray_button_background_normal
    public static final int gray_button_background_pressed = 0x7F060104; // color:gray_button_background_pressed
    public static final int green = 0x7F060105; // color:green
    public static final int hadi_black = 0x7F060106; // color:hadi_black
    public static final int hadi_black_70 = 0x7F060107; // color:hadi_black_70
    public static final int hadi_club_buy_from_balance_activity_icon_bg = 0x7F060108; // color:hadi_club_buy_from_balance_activity_icon_bg
    /**
     * Names with the hiad_ prefix run from 0x0109 to 0x0162 (265 to 354), ninety entries. The
     * percent names at the start are ordered by their text. hiad_0_percent_black comes first
     * because 0 is the lowest digit, and hiad_10_percent_black precedes hiad_10_percent_white
     * because b sorts before w.
     */
    public static final int hiad_0_percent_black = 0x7F060109; // color:hiad_0_percent_black
    public static final int hiad_10_percent_black = 0x7F06010A; // color:hiad_10_percent_black
    public static final int hiad_10_percent_white = 0x7F06010B; // color:hiad_10_percent_white
    public static final int hiad_15_percent_white = 0x7F06010C; // color:hiad_15_percent_white
    public static final int hiad_20_percent_black = 0x7F06010D; // color:hiad_20_percent_black
    public static final int hiad_25_percent_white = 0x7F06010E; // color:hiad_25_percent_white
    public static final int hiad_30_percent_black = 0x7F06010F; // color:hiad_30_percent_black
    public static final int hiad_30_percent_white = 0x7F060110; // color:hiad_30_percent_white
    public static final int hiad_40_percent_white = 0x7F060111; // color:hiad_40_percent_white
    public static final int hiad_50_percent_black = 0x7F060112; // color:hiad_50_percent_black
    public static final int hiad_50_percent_white = 0x7F060113; // color:hiad_50_percent_white
    public static final int hiad_60_percent_black = 0x7F060114; // color:hiad_60_percent_black
    public static final int hiad_62_percent_black = 0x7F060115; // color:hiad_62_percent_black
    public static final int hiad_70_percent_black = 0x7F060116; // color:hiad_70_percent_black
    public static final int hiad_80_percent_black = 0x7F060117; // color:hiad_80_percent_black
    public static final int hiad_80_percent_white = 0x7F060118; // color:hiad_80_percent_white
    /**
     * hiad_activie_app_desc_color, at 0x0119, starts the lettered hiad_ names, which follow the
     * digit names because digits sort below lowercase letters. The app_down_ group (0x011A to
     * 0x011F) splits into an installing triple and a processing triple.
     */
    public static final int hiad_activie_app_desc_color = 0x7F060119; // color:hiad_activie_app_desc_color
    public static final int hiad_app_down_installing_bg = 0x7F06011A; // color:hiad_app_down_installing_bg
    public static final int hiad_app_down_installing_stroke = 0x7F06011B; // color:hiad_app_down_installing_stroke
    public static final int hiad_app_down_installing_text = 0x7F06011C; // color:hiad_app_down_installing_text
    public static final int hiad_app_down_processing_backgroud = 0x7F06011D; // color:hiad_app_down_processing_backgroud
    public static final int hiad_app_down_processing_progress = 0x7F06011E; // color:hiad_app_down_processing_progress
    public static final int hiad_app_down_processing_text = 0x7F06011F; // color:hiad_app_down_processing_text
    public static final int hiad_app_text_color = 0x7F060120; // color:hiad_app_text_color
    public static final int hiad_button_bg = 0x7F060121; // color:hiad_button_bg
    public static final int hiad_button_stroke = 0x7F060122; // color:hiad_button_stroke
    /**
     * hiad_color_ takes 0x0123 and 0x0124, continue_play is 0x0125 and dialog_gray_10 is 0x0126.
     * The four down_normal_ names follow at 0x0127 to 0x012A, then the dtimageview shadow pair at
     * 0x012B and 0x012C.
     */
    public static final int hiad_color_black_alpha_20 = 0x7F060123; // color:hiad_color_black_alpha_20
    public static final int hiad_color_gray_5_dark_no_change = 0x7F060124; // color:hiad_color_gray_5_dark_no_change
    public static final int hiad_continue_play_btn_text = 0x7F060125; // color:hiad_continue_play_btn_text
    public static final int hiad_dialog_gray_10 = 0x7F060126; // color:hiad_dialog_gray_10
    public static final int hiad_down_normal_bg = 0x7F060127; // color:hiad_down_normal_bg
    public static final int hiad_down_normal_bg_press = 0x7F060128; // color:hiad_down_normal_bg_press
    public static final int hiad_down_normal_stroke = 0x7F060129; // color:hiad_down_normal_stroke
    public static final int hiad_down_normal_text = 0x7F06012A; // color:hiad_down_normal_text
    public static final int hiad_dtimageview_shadow_end_color = 0x7F06012B; // color:hiad_dtimageview_shadow_end_color
    public static final int hiad_dtimageview_shadow_start_color = 0x7F06012C; // color:hiad_dtimageview_shadow_start_color
    /**
     * The hiad_emui_ names span 0x012D to 0x014A (301 to 330), thirty entries. hiad_emui_color_1
     * is followed by _10 and _11 before _2, and the gray set likewise runs 1, 10, 2, 3 and so on.
     * The digits in these names therefore do not match steps in the entry number.
     */
    public static final int hiad_emui_8_btn_color = 0x7F06012D; // color:hiad_emui_8_btn_color
    public static final int hiad_emui_9_btn_color = 0x7F06012E; // color:hiad_emui_9_btn_color
    public static final int hiad_emui_accent = 0x7F06012F; // color:hiad_emui_accent
    public static final int hiad_emui_black = 0x7F060130; // color:hiad_emui_black
    public static final int hiad_emui_color_1 = 0x7F060131; // color:hiad_emui_color_1
    public static final int hiad_emui_color_10 = 0x7F060132; // color:hiad_emui_color_10
    public static final int hiad_emui_color_11 = 0x7F060133; // color:hiad_emui_color_11
    public static final int hiad_emui_color_2 = 0x7F060134; // color:hiad_emui_color_2
    public static final int hiad_emui_color_3 = 0x7F060135; // color:hiad_emui_color_3
    public static final int hiad_emui_color_4 = 0x7F060136; // color:hiad_emui_color_4
    public static final int hiad_emui_color_5 = 0x7F060137; // color:hiad_emui_color_5
    public static final int hiad_emui_color_6 = 0x7F060138; // color:hiad_emui_color_6
    public static final int hiad_emui_color_7 = 0x7F060139; // color:hiad_emui_color_7
    public static final int hiad_emui_color_8 = 0x7F06013A; // color:hiad_emui_color_8
    public static final int hiad_emui_color_9 = 0x7F06013B; // color:hiad_emui_color_9
    public static final int hiad_emui_color_gray_1 = 0x7F06013C; // color:hiad_emui_color_gray_1
    public static final int hiad_emui_color_gray_10 = 0x7F06013D; // color:hiad_emui_color_gray_10
    public static final int hiad_emui_color_gray_2 = 0x7F06013E; // color:hiad_emui_color_gray_2
    public static final int hiad_emui_color_gray_3 = 0x7F06013F; // color:hiad_emui_color_gray_3
    public static final int hiad_emui_color_gray_4 = 0x7F060140; // color:hiad_emui_color_gray_4
    public static final int hiad_emui_color_gray_5 = 0x7F060141; // color:hiad_emui_color_gray_5
    public static final int hiad_emui_color_gray_6 = 0x7F060142; // color:hiad_emui_color_gray_6
    public static final int hiad_emui_color_gray_7 = 0x7F060143; // color:hiad_emui_color_gray_7
    public static final int hiad_emui_color_gray_8 = 0x7F060144; // color:hiad_emui_color_gray_8
    public static final int hiad_emui_color_gray_9 = 0x7F060145; // color:hiad_emui_color_gray_9
    public static final int hiad_emui_functional_blue = 0x7F060146; // color:hiad_emui_functional_blue
    public static final int hiad_emui_functional_green = 0x7F060147; // color:hiad_emui_functional_green
    public static final int hiad_emui_functional_red = 0x7F060148; // color:hiad_emui_functional_red
    public static final int hiad_emui_primary = 0x7F060149; // color:hiad_emui_primary
    public static final int hiad_emui_white = 0x7F06014A; // color:hiad_emui_white
    /**
     * hiad_font (0x014B) through hiad_whythisad_root_bg (0x0162) close the hiad_ run. The landing,
     * open button, seekbar, source, text, transparent, video and whythisad names fill that span in
     * letter order.
     */
    public static final int hiad_font = 0x7F06014B; // color:hiad_font
    public static final int hiad_landing_app_down_normal_bg = 0x7F06014C; // color:hiad_landing_app_down_normal_bg
    public static final int hiad_landing_app_down_normal_bg_pressed = 0x7F06014D; // color:hiad_landing_app_down_normal_bg_pressed
    public static final int hiad_open_btn_normal_bg = 0x7F06014E; // color:hiad_open_btn_normal_bg
    public static final int hiad_open_btn_pressed_bg = 0x7F06014F; // color:hiad_open_btn_pressed_bg
    public static final int hiad_seekbar_thumb_edge_color = 0x7F060150; // color:hiad_seekbar_thumb_edge_color
    public static final int hiad_source_shadow_color = 0x7F060151; // color:hiad_source_shadow_color
    public static final int hiad_text_color_ad_hiden = 0x7F060152; // color:hiad_text_color_ad_hiden
    public static final int hiad_text_shadow_color = 0x7F060153; // color:hiad_text_shadow_color
    public static final int hiad_transparent = 0x7F060154; // color:hiad_transparent
    /**
     * The video buffer progress pair lists end (0x0155) before start (0x0156), again by letter
     * order.
     */
    public static final int hiad_video_buffer_progress_end = 0x7F060155; // color:hiad_video_buffer_progress_end
    public static final int hiad_video_buffer_progress_start = 0x7F060156; // color:hiad_video_buffer_progress_start
    public static final int hiad_video_progress_bg = 0x7F060157; // color:hiad_video_progress_bg
    public static final int hiad_video_progress_blue = 0x7F060158; // color:hiad_video_progress_blue
    public static final int hiad_video_progress_buffer = 0x7F060159; // color:hiad_video_progress_buffer
    public static final int hiad_video_time_txt = 0x7F06015A; // color:hiad_video_time_txt
    public static final int hiad_whythisad_btn_fb_bg_normal_color = 0x7F06015B; // color:hiad_whythisad_btn_fb_bg_normal_color
    public static final int hiad_whythisad_btn_fb_bg_special_color = 0x7F06015C; // color:hiad_whythisad_btn_fb_bg_special_color
    public static final int hiad_whythisad_btn_fb_text_color = 0x7F06015D; // color:hiad_whythisad_btn_fb_text_color
    public static final int hiad_whythisad_btn_hide_text_color = 0x7F06015E; // color:hiad_whythisad_btn_hide_text_color
    public static final int hiad_whythisad_btn_why_text_color = 0x7F06015F; // color:hiad_whythisad_btn_why_text_color
    public static final int hiad_whythisad_normal_bg = 0x7F060160; // color:hiad_whythisad_normal_bg
    public static final int hiad_whythisad_normal_bg_pressed = 0x7F060161; // color:hiad_whythisad_normal_bg_pressed
    public static final int hiad_whythisad_root_bg = 0x7F060162; // color:hiad_whythisad_root_bg
    /**
     * The highlighted_text_ pair is at 0x0163 and 0x0164, ic_launcher_background is at 0x0165, and
     * icons and icons_dark take 0x0166 and 0x0167.
     */
    public static final int highlighted_text_material_dark = 0x7F060163; // color:highlighted_text_material_dark
    public static final int highlighted_text_material_light = 0x7F060164; // color:highlighted_text_material_light
    public static final int ic_launcher_background = 0x7F060165; // color:ic_launcher_background
    public static final int icons = 0x7F060166; // color:icons
    public static final int icons_dark = 0x7F060167; // color:icons_dark
    /**
     * The three inbox list names take 0x0168 to 0x016A as delete, read and unread. The indicator
     * pair at 0x016B and 0x016C lists selected before unselected.
     */
    public static final int inbox_list_item_layout_delete_bg = 0x7F060168; // color:inbox_list_item_layout_delete_bg
    public static final int inbox_list_item_layout_read_border = 0x7F060169; // color:inbox_list_item_layout_read_border
    public static final int inbox_list_item_layout_unread_border = 0x7F06016A; // color:inbox_list_item_layout_unread_border
    public static final int indicator_selected = 0x7F06016B; // color:indicator_selected
    public static final int indicator_unselected = 0x7F06016C; // color:indicator_unselected
    /**
     * interest (0x016D) and invest (0x016E) are followed by the light_ run at 0x016F to 0x0172,
     * where light_blue_20 and light_blue_80 sit between light_blue and light_gray.
     */
    public static final int interest_item_layout_placeholder_bg = 0x7F06016D; // color:interest_item_layout_placeholder_bg
    public static final int invest_blue = 0x7F06016E; // color:invest_blue
    public static final int light_blue = 0x7F06016F; // color:light_blue
    public static final int light_blue_20 = 0x7F060170; // color:light_blue_20
    public static final int light_blue_80 = 0x7F060171; // color:light_blue_80
    public static final int light_gray = 0x7F060172; // color:light_gray
    /**
     * lime is 0x0173 and luminous_green is 0x0174, the last entries before the m3_ names.
     */
    public static final int lime = 0x7F060173; // color:lime
    public static final int luminous_green = 0x7F060174; // color:luminous_green
    /**
     * Names with the m3_ prefix span 0x0175 to 0x02B2 (373 to 690), 318 entries, the largest
     * single prefix here. Its groups follow the letter order of the text after m3_, from appbar
     * and assist through ref_palette and sys_color to timepicker and tonal. text_button sorts
     * before textfield because the underscore is below f.
     */
    public static final int m3_appbar_overlay_color = 0x7F060175; // color:m3_appbar_overlay_color
    public static final int m3_assist_chip_icon_tint_color = 0x7F060176; // color:m3_assist_chip_icon_tint_color
    public static final int m3_assist_chip_stroke_color = 0x7F060177; // color:m3_assist_chip_stroke_color
    /**
     * The m3 button selectors take 0x0178 to 0x017C. m3_button_ripple_color (0x017B) comes before
     * m3_button_ripple_color_selector (0x017C) because it is a prefix of it.
     */
    public static final int m3_button_background_color_selector = 0x7F060178; // color:m3_button_background_color_selector
    public static final int m3_button_foreground_color_selector = 0x7F060179; // color:m3_button_foreground_color_selector
    public static final int m3_button_outline_color_selector = 0x7F06017A; // color:m3_button_outline_color_selector
    public static final int m3_button_ripple_color = 0x7F06017B; // color:m3_button_ripple_color
    public static final int m3_button_ripple_color_selector = 0x7F06017C; // color:m3_button_ripple_color_selector
    public static final int m3_calendar_item_disabled_text = 0x7F06017D; // color:m3_calendar_item_disabled_text
    public static final int m3_calendar_item_stroke_color = 0x7F06017E; // color:m3_calendar_item_stroke_color
    public static final int m3_card_foreground_color = 0x7F06017F; // color:m3_card_foreground_color
    public static final int m3_card_ripple_color = 0x7F060180; // color:m3_card_ripple_color
    public static final int m3_card_stroke_color = 0x7F060181; // color:m3_card_stroke_color
    public static final int m3_chip_assist_text_color = 0x7F060182; // color:m3_chip_assist_text_color
    public static final int m3_chip_background_color = 0x7F060183; // color:m3_chip_background_color
    public static final int m3_chip_ripple_color = 0x7F060184; // color:m3_chip_ripple_color
    public static final int m3_chip_stroke_color = 0x7F060185; // color:m3_chip_stroke_color
    public static final int m3_chip_text_color = 0x7F060186; // color:m3_chip_text_color
    /**
     * The five m3_dark_ names take 0x0187 to 0x018B, and the m3_default_ pair follows at 0x018C
     * and 0x018D, because a sorts before e.
     */
    public static final int m3_dark_default_color_primary_text = 0x7F060187; // color:m3_dark_default_color_primary_text
    public static final int m3_dark_default_color_secondary_text = 0x7F060188; // color:m3_dark_default_color_secondary_text
    public static final int m3_dark_highlighted_text = 0x7F060189; // color:m3_dark_highlighted_text
    public static final int m3_dark_hint_foreground = 0x7F06018A; // color:m3_dark_hint_foreground
    public static final int m3_dark_primary_text_disable_only = 0x7F06018B; // color:m3_dark_primary_text_disable_only
    public static final int m3_default_color_primary_text = 0x7F06018C; // color:m3_default_color_primary_text
    public static final int m3_default_color_secondary_text = 0x7F06018D; // color:m3_default_color_secondary_text
    /**
     * The ten m3_dynamic_ names take 0x018E to 0x0197, five dark ones and then five plain ones.
     * Removing dynamic_ from each gives a name that also exists in this class:
     * m3_dynamic_hint_foreground (0x0196) matches m3_hint_foreground (0x019A).
     */
    public static final int m3_dynamic_dark_default_color_primary_text = 0x7F06018E; // color:m3_dynamic_dark_default_color_primary_text
    public static final int m3_dynamic_dark_default_color_secondary_text = 0x7F06018F; // color:m3_dynamic_dark_default_color_secondary_text
    public static final int m3_dynamic_dark_highlighted_text = 0x7F060190; // color:m3_dynamic_dark_highlighted_text
    public static final int m3_dynamic_dark_hint_foreground = 0x7F060191; // color:m3_dynamic_dark_hint_foreground
    public static final int m3_dynamic_dark_primary_text_disable_only = 0x7F060192; // color:m3_dynamic_dark_primary_text_disable_only
    public static final int m3_dynamic_default_color_primary_text = 0x7F060193; // color:m3_dynamic_default_color_primary_text
    public static final int m3_dynamic_default_color_secondary_text = 0x7F060194; // color:m3_dynamic_default_color_secondary_text
    public static final int m3_dynamic_highlighted_text = 0x7F060195; // color:m3_dynamic_highlighted_text
    public static final int m3_dynamic_hint_foreground = 0x7F060196; // color:m3_dynamic_hint_foreground
    public static final int m3_dynamic_primary_text_disable_only = 0x7F060197; // color:m3_dynamic_primary_text_disable_only
    public static final int m3_elevated_chip_background_color = 0x7F060198; // color:m3_elevated_chip_background_color
    public static final int m3_highlighted_text = 0x7F060199; // color:m3_highlighted_text
    public static final int m3_hint_foreground = 0x7F06019A; // color:m3_hint_foreground
    /**
     * The seven navigation names take 0x019B to 0x01A1. The bar names come before the item names
     * because b sorts before i.
     */
    public static final int m3_navigation_bar_item_with_indicator_icon_tint = 0x7F06019B; // color:m3_navigation_bar_item_with_indicator_icon_tint
    public static final int m3_navigation_bar_item_with_indicator_label_tint = 0x7F06019C; // color:m3_navigation_bar_item_with_indicator_label_tint
    public static final int m3_navigation_bar_ripple_color_selector = 0x7F06019D; // color:m3_navigation_bar_ripple_color_selector
    public static final int m3_navigation_item_background_color = 0x7F06019E; // color:m3_navigation_item_background_color
    public static final int m3_navigation_item_icon_tint = 0x7F06019F; // color:m3_navigation_item_icon_tint
    public static final int m3_navigation_item_ripple_color = 0x7F0601A0; // color:m3_navigation_item_ripple_color
    public static final int m3_navigation_item_text_color = 0x7F0601A1; // color:m3_navigation_item_text_color
    public static final int m3_popupmenu_overlay_color = 0x7F0601A2; // color:m3_popupmenu_overlay_color
    public static final int m3_primary_text_disable_only = 0x7F0601A3; // color:m3_primary_text_disable_only
    public static final int m3_radiobutton_ripple_tint = 0x7F0601A4; // color:m3_radiobutton_ripple_tint
    /**
     * The m3_ref_palette_ names span 0x01A5 to 0x0235 (421 to 565), 145 entries. The run goes
     * black, then five dynamic palettes, then the error, neutral, neutral_variant, primary,
     * secondary and tertiary palettes, then white. Each palette has thirteen tones, listed as 0,
     * 10, 100, 20, 30, 40, 50, 60, 70, 80, 90, 95, 99.
     */
    public static final int m3_ref_palette_black = 0x7F0601A5; // color:m3_ref_palette_black
    /**
     * Tone numbers are compared as text, so tone 100 falls between 10 and 20.
     * m3_ref_palette_dynamic_neutral10 is 0x01A7, neutral100 is 0x01A8 and neutral20 is 0x01A9.
     * Adding a fixed step to a palette's first ID only reaches the right tone if the step follows
     * this 0, 10, 100, 20 order.
     */
    public static final int m3_ref_palette_dynamic_neutral0 = 0x7F0601A6; // color:m3_ref_palette_dynamic_neutral0
    public static final int m3_ref_palette_dynamic_neutral10 = 0x7F0601A7; // color:m3_ref_palette_dynamic_neutral10
    public static final int m3_ref_palette_dynamic_neutral100 = 0x7F0601A8; // color:m3_ref_palette_dynamic_neutral100
    public static final int m3_ref_palette_dynamic_neutral20 = 0x7F0601A9; // color:m3_ref_palette_dynamic_neutral20
    public static final int m3_ref_palette_dynamic_neutral30 = 0x7F0601AA; // color:m3_ref_palette_dynamic_neutral30
    public static final int m3_ref_palette_dynamic_neutral40 = 0x7F0601AB; // color:m3_ref_palette_dynamic_neutral40
    public static final int m3_ref_palette_dynamic_neutral50 = 0x7F0601AC; // color:m3_ref_palette_dynamic_neutral50
    public static final int m3_ref_palette_dynamic_neutral60 = 0x7F0601AD; // color:m3_ref_palette_dynamic_neutral60
    public static final int m3_ref_palette_dynamic_neutral70 = 0x7F0601AE; // color:m3_ref_palette_dynamic_neutral70
    public static final int m3_ref_palette_dynamic_neutral80 = 0x7F0601AF; // color:m3_ref_palette_dynamic_neutral80
    public static final int m3_ref_palette_dynamic_neutral90 = 0x7F0601B0; // color:m3_ref_palette_dynamic_neutral90
    public static final int m3_ref_palette_dynamic_neutral95 = 0x7F0601B1; // color:m3_ref_palette_dynamic_neutral95
    public static final int m3_ref_palette_dynamic_neutral99 = 0x7F0601B2; // color:m3_ref_palette_dynamic_neutral99
    /**
     * neutral_variant comes after every plain neutral tone because the digits of neutral0 and the
     * rest sort below the underscore. With thirteen tones each, the five dynamic palettes use 65
     * IDs, from 0x01A6 to 0x01E6.
     */
    public static final int m3_ref_palette_dynamic_neutral_variant0 = 0x7F0601B3; // color:m3_ref_palette_dynamic_neutral_variant0
    public static final int m3_ref_palette_dynamic_neutral_variant10 = 0x7F0601B4; // color:m3_ref_palette_dynamic_neutral_variant10
    public static final int m3_ref_palette_dynamic_neutral_variant100 = 0x7F0601B5; // color:m3_ref_palette_dynamic_neutral_variant100
    public static final int m3_ref_palette_dynamic_neutral_variant20 = 0x7F0601B6; // color:m3_ref_palette_dynamic_neutral_variant20
    public static final int m3_ref_palette_dynamic_neutral_variant30 = 0x7F0601B7; // color:m3_ref_palette_dynamic_neutral_variant30
    public static final int m3_ref_palette_dynamic_neutral_variant40 = 0x7F0601B8; // color:m3_ref_palette_dynamic_neutral_variant40
    public static final int m3_ref_palette_dynamic_neutral_variant50 = 0x7F0601B9; // color:m3_ref_palette_dynamic_neutral_variant50
    public static final int m3_ref_palette_dynamic_neutral_variant60 = 0x7F0601BA; // color:m3_ref_palette_dynamic_neutral_variant60
    public static final int m3_ref_palette_dynamic_neutral_variant70 = 0x7F0601BB; // color:m3_ref_palette_dynamic_neutral_variant70
    public static final int m3_ref_palette_dynamic_neutral_variant80 = 0x7F0601BC; // color:m3_ref_palette_dynamic_neutral_variant80
    public static final int m3_ref_palette_dynamic_neutral_variant90 = 0x7F0601BD; // color:m3_ref_palette_dynamic_neutral_variant90
    public static final int m3_ref_palette_dynamic_neutral_variant95 = 0x7F0601BE; // color:m3_ref_palette_dynamic_neutral_variant95
    public static final int m3_ref_palette_dynamic_neutral_variant99 = 0x7F0601BF; // color:m3_ref_palette_dynamic_neutral_variant99
    /**
     * dynamic_primary0, at 0x01C0, is thirteen entries past dynamic_neutral_variant0 at 0x01B3:
     * 0x01B3 is 435, and 435 plus 13 is 448, or 0x01C0.
     */
    public static final int m3_ref_palette_dynamic_primary0 = 0x7F0601C0; // color:m3_ref_palette_dynamic_primary0
    public static final int m3_ref_palette_dynamic_primary10 = 0x7F0601C1; // color:m3_ref_palette_dynamic_primary10
    public static final int m3_ref_palette_dynamic_primary100 = 0x7F0601C2; // color:m3_ref_palette_dynamic_primary100
    public static final int m3_ref_palette_dynamic_primary20 = 0x7F0601C3; // color:m3_ref_palette_dynamic_primary20
    public static final int m3_ref_palette_dynamic_primary30 = 0x7F0601C4; // color:m3_ref_palette_dynamic_primary30
    public static final int m3_ref_palette_dynamic_primary40 = 0x7F0601C5; // color:m3_ref_palette_dynamic_primary40
    public static final int m3_ref_palette_dynamic_primary50 = 0x7F0601C6; // color:m3_ref_palette_dynamic_primary50
    public static final int m3_ref_palette_dynamic_primary60 = 0x7F0601C7; // color:m3_ref_palette_dynamic_primary60
    public static final int m3_ref_palette_dynamic_primary70 = 0x7F0601C8; // color:m3_ref_palette_dynamic_primary70
    public static final int m3_ref_palette_dynamic_primary80 = 0x7F0601C9; // color:m3_ref_palette_dynamic_primary80
    public static final int m3_ref_palette_dynamic_primary90 = 0x7F0601CA; // color:m3_ref_palette_dynamic_primary90
    public static final int m3_ref_palette_dynamic_primary95 = 0x7F0601CB; // color:m3_ref_palette_dynamic_primary95
    public static final int m3_ref_palette_dynamic_primary99 = 0x7F0601CC; // color:m3_ref_palette_dynamic_primary99
    public static final int m3_ref_palette_dynamic_secondary0 = 0x7F0601CD; // color:m3_ref_palette_dynamic_secondary0
    public static final int m3_ref_palette_dynamic_secondary10 = 0x7F0601CE; // color:m3_ref_palette_dynamic_secondary10
    public static final int m3_ref_palette_dynamic_secondary100 = 0x7F0601CF; // color:m3_ref_palette_dynamic_secondary100
    public static final int m3_ref_palette_dynamic_secondary20 = 0x7F0601D0; // color:m3_ref_palette_dynamic_secondary20
    public static final int m3_ref_palette_dynamic_secondary30 = 0x7F0601D1; // color:m3_ref_palette_dynamic_secondary30
    public static final int m3_ref_palette_dynamic_secondary40 = 0x7F0601D2; // color:m3_ref_palette_dynamic_secondary40
    public static final int m3_ref_palette_dynamic_secondary50 = 0x7F0601D3; // color:m3_ref_palette_dynamic_secondary50
    public static final int m3_ref_palette_dynamic_secondary60 = 0x7F0601D4; // color:m3_ref_palette_dynamic_secondary60
    public static final int m3_ref_palette_dynamic_secondary70 = 0x7F0601D5; // color:m3_ref_palette_dynamic_secondary70
    public static final int m3_ref_palette_dynamic_secondary80 = 0x7F0601D6; // color:m3_ref_palette_dynamic_secondary80
    public static final int m3_ref_palette_dynamic_secondary90 = 0x7F0601D7; // color:m3_ref_palette_dynamic_secondary90
    public static final int m3_ref_palette_dynamic_secondary95 = 0x7F0601D8; // color:m3_ref_palette_dynamic_secondary95
    public static final int m3_ref_palette_dynamic_secondary99 = 0x7F0601D9; // color:m3_ref_palette_dynamic_secondary99
    public static final int m3_ref_palette_dynamic_tertiary0 = 0x7F0601DA; // color:m3_ref_palette_dynamic_tertiary0
    public static final int m3_ref_palette_dynamic_tertiary10 = 0x7F0601DB; // color:m3_ref_palette_dynamic_tertiary10
    public static final int m3_ref_palette_dynamic_tertiary100 = 0x7F0601DC; // color:m3_ref_palette_dynamic_tertiary100
    public static final int m3_ref_palette_dynamic_tertiary20 = 0x7F0601DD; // color:m3_ref_palette_dynamic_tertiary20
    public static final int m3_ref_palette_dynamic_tertiary30 = 0x7F0601DE; // color:m3_ref_palette_dynamic_tertiary30
    public static final int m3_ref_palette_dynamic_tertiary40 = 0x7F0601DF; // color:m3_ref_palette_dynamic_tertiary40
    public static final int m3_ref_palette_dynamic_tertiary50 = 0x7F0601E0; // color:m3_ref_palette_dynamic_tertiary50
    public static final int m3_ref_palette_dynamic_tertiary60 = 0x7F0601E1; // color:m3_ref_palette_dynamic_tertiary60
    public static final int m3_ref_palette_dynamic_tertiary70 = 0x7F0601E2; // color:m3_ref_palette_dynamic_tertiary70
    public static final int m3_ref_palette_dynamic_tertiary80 = 0x7F0601E3; // color:m3_ref_palette_dynamic_tertiary80
    public static final int m3_ref_palette_dynamic_tertiary90 = 0x7F0601E4; // color:m3_ref_palette_dynamic_tertiary90
    public static final int m3_ref_palette_dynamic_tertiary95 = 0x7F0601E5; // color:m3_ref_palette_dynamic_tertiary95
    public static final int m3_ref_palette_dynamic_tertiary99 = 0x7F0601E6; // color:m3_ref_palette_dynamic_tertiary99
    /**
     * The error palette takes 0x01E7 to 0x01F3. The dynamic palettes come before it because d
     * sorts before e, and the error palette comes before neutral, primary, secondary and tertiary
     * by the same rule.
     */
    public static final int m3_ref_palette_error0 = 0x7F0601E7; // color:m3_ref_palette_error0
    public static final int m3_ref_palette_error10 = 0x7F0601E8; // color:m3_ref_palette_error10
    public static final int m3_ref_palette_error100 = 0x7F0601E9; // color:m3_ref_palette_error100
    public static final int m3_ref_palette_error20 = 0x7F0601EA; // color:m3_ref_palette_error20
    public static final int m3_ref_palette_error30 = 0x7F0601EB; // color:m3_ref_palette_error30
    public static final int m3_ref_palette_error40 = 0x7F0601EC; // color:m3_ref_palette_error40
    public static final int m3_ref_palette_error50 = 0x7F0601ED; // color:m3_ref_palette_error50
    public static final int m3_ref_palette_error60 = 0x7F0601EE; // color:m3_ref_palette_error60
    public static final int m3_ref_palette_error70 = 0x7F0601EF; // color:m3_ref_palette_error70
    public static final int m3_ref_palette_error80 = 0x7F0601F0; // color:m3_ref_palette_error80
    public static final int m3_ref_palette_error90 = 0x7F0601F1; // color:m3_ref_palette_error90
    public static final int m3_ref_palette_error95 = 0x7F0601F2; // color:m3_ref_palette_error95
    public static final int m3_ref_palette_error99 = 0x7F0601F3; // color:m3_ref_palette_error99
    public static final int m3_ref_palette_neutral0 = 0x7F0601F4; // color:m3_ref_palette_neutral0
    public static final int m3_ref_palette_neutral10 = 0x7F0601F5; // color:m3_ref_palette_neutral10
    public static final int m3_ref_palette_neutral100 = 0x7F0601F6; // color:m3_ref_palette_neutral100
    public static final int m3_ref_palette_neutral20 = 0x7F0601F7; // color:m3_ref_palette_neutral20
    public static final int m3_ref_palette_neutral30 = 0x7F0601F8; // color:m3_ref_palette_neutral30
    public static final int m3_ref_palette_neutral40 = 0x7F0601F9; // color:m3_ref_palette_neutral40
    /**
     * To find a tone from its palette's start, use its place in the text order. neutral0 is
     * 0x01F4, 50 is the seventh item in 0, 10, 100, 20, 30, 40, 50, so its offset is 6, and 0x01F4
     * plus 6 gives 0x01FA, the ID on this line.
     */
    public static final int m3_ref_palette_neutral50 = 0x7F0601FA; // color:m3_ref_palette_neutral50
    public static final int m3_ref_palette_neutral60 = 0x7F0601FB; // color:m3_ref_palette_neutral60
    public static final int m3_ref_palette_neutral70 = 0x7F0601FC; // color:m3_ref_palette_neutral70
    public static final int m3_ref_palette_neutral80 = 0x7F0601FD; // color:m3_ref_palette_neutral80
    public static final int m3_ref_palette_neutral90 = 0x7F0601FE; // color:m3_ref_palette_neutral90
    public static final int m3_ref_palette_neutral95 = 0x7F0601FF; // color:m3_ref_palette_neutral95
    public static final int m3_ref_palette_neutral99 = 0x7F060200; // color:m3_ref_palette_neutral99
    public static final int m3_ref_palette_neutral_variant0 = 0x7F060201; // color:m3_ref_palette_neutral_variant0
    public static final int m3_ref_palette_neutral_variant10 = 0x7F060202; // color:m3_ref_palette_neutral_variant10
    public static final int m3_ref_palette_neutral_variant100 = 0x7F060203; // color:m3_ref_palette_neutral_variant100
    public static final int m3_ref_palette_neutral_variant20 = 0x7F060204; // color:m3_ref_palette_neutral_variant20
    public static final int m3_ref_palette_neutral_variant30 = 0x7F060205; // color:m3_ref_palette_neutral_variant30
    public static final int m3_ref_palette_neutral_variant40 = 0x7F060206; // color:m3_ref_palette_neutral_variant40
    public static final int m3_ref_palette_neutral_variant50 = 0x7F060207; // color:m3_ref_palette_neutral_variant50
    public static final int m3_ref_palette_neutral_variant60 = 0x7F060208; // color:m3_ref_palette_neutral_variant60
    public static final int m3_ref_palette_neutral_variant70 = 0x7F060209; // color:m3_ref_palette_neutral_variant70
    public static final int m3_ref_palette_neutral_variant80 = 0x7F06020A; // color:m3_ref_palette_neutral_variant80
    public static final int m3_ref_palette_neutral_variant90 = 0x7F06020B; // color:m3_ref_palette_neutral_variant90
    public static final int m3_ref_palette_neutral_variant95 = 0x7F06020C; // color:m3_ref_palette_neutral_variant95
    public static final int m3_ref_palette_neutral_variant99 = 0x7F06020D; // color:m3_ref_palette_neutral_variant99
    public static final int m3_ref_palette_primary0 = 0x7F06020E; // color:m3_ref_palette_primary0
    public static final int m3_ref_palette_primary10 = 0x7F06020F; // color:m3_ref_palette_primary10
    public static final int m3_ref_palette_primary100 = 0x7F060210; // color:m3_ref_palette_primary100
    public static final int m3_ref_palette_primary20 = 0x7F060211; // color:m3_ref_palette_primary20
    public static final int m3_ref_palette_primary30 = 0x7F060212; // color:m3_ref_palette_primary30
    public static final int m3_ref_palette_primary40 = 0x7F060213; // color:m3_ref_palette_primary40
    public static final int m3_ref_palette_primary50 = 0x7F060214; // color:m3_ref_palette_primary50
    public static final int m3_ref_palette_primary60 = 0x7F060215; // color:m3_ref_palette_primary60
    public static final int m3_ref_palette_primary70 = 0x7F060216; // color:m3_ref_palette_primary70
    public static final int m3_ref_palette_primary80 = 0x7F060217; // color:m3_ref_palette_primary80
    public static final int m3_ref_palette_primary90 = 0x7F060218; // color:m3_ref_palette_primary90
    public static final int m3_ref_palette_primary95 = 0x7F060219; // color:m3_ref_palette_primary95
    public static final int m3_ref_palette_primary99 = 0x7F06021A; // color:m3_ref_palette_primary99
    public static final int m3_ref_palette_secondary0 = 0x7F06021B; // color:m3_ref_palette_secondary0
    public static final int m3_ref_palette_secondary10 = 0x7F06021C; // color:m3_ref_palette_secondary10
    public static final int m3_ref_palette_secondary100 = 0x7F06021D; // color:m3_ref_palette_secondary100
    public static final int m3_ref_palette_secondary20 = 0x7F06021E; // color:m3_ref_palette_secondary20
    public static final int m3_ref_palette_secondary30 = 0x7F06021F; // color:m3_ref_palette_secondary30
    public static final int m3_ref_palette_secondary40 = 0x7F060220; // color:m3_ref_palette_secondary40
    public static final int m3_ref_palette_secondary50 = 0x7F060221; // color:m3_ref_palette_secondary50
    public static final int m3_ref_palette_secondary60 = 0x7F060222; // color:m3_ref_palette_secondary60
    public static final int m3_ref_palette_secondary70 = 0x7F060223; // color:m3_ref_palette_secondary70
    public static final int m3_ref_palette_secondary80 = 0x7F060224; // color:m3_ref_palette_secondary80
    public static final int m3_ref_palette_secondary90 = 0x7F060225; // color:m3_ref_palette_secondary90
    public static final int m3_ref_palette_secondary95 = 0x7F060226; // color:m3_ref_palette_secondary95
    public static final int m3_ref_palette_secondary99 = 0x7F060227; // color:m3_ref_palette_secondary99
    public static final int m3_ref_palette_tertiary0 = 0x7F060228; // color:m3_ref_palette_tertiary0
    public static final int m3_ref_palette_tertiary10 = 0x7F060229; // color:m3_ref_palette_tertiary10
    public static final int m3_ref_palette_tertiary100 = 0x7F06022A; // color:m3_ref_palette_tertiary100
    public static final int m3_ref_palette_tertiary20 = 0x7F06022B; // color:m3_ref_palette_tertiary20
    public static final int m3_ref_palette_tertiary30 = 0x7F06022C; // color:m3_ref_palette_tertiary30
    public static final int m3_ref_palette_tertiary40 = 0x7F06022D; // color:m3_ref_palette_tertiary40
    public static final int m3_ref_palette_tertiary50 = 0x7F06022E; // color:m3_ref_palette_tertiary50
    public static final int m3_ref_palette_tertiary60 = 0x7F06022F; // color:m3_ref_palette_tertiary60
    public static final int m3_ref_palette_tertiary70 = 0x7F060230; // color:m3_ref_palette_tertiary70
    public static final int m3_ref_palette_tertiary80 = 0x7F060231; // color:m3_ref_palette_tertiary80
    public static final int m3_ref_palette_tertiary90 = 0x7F060232; // color:m3_ref_palette_tertiary90
    public static final int m3_ref_palette_tertiary95 = 0x7F060233; // color:m3_ref_palette_tertiary95
    public static final int m3_ref_palette_tertiary99 = 0x7F060234; // color:m3_ref_palette_tertiary99
    /**
     * m3_ref_palette_white, at 0x0235, closes the palette run. It comes after tertiary99 because w
     * sorts after t.
     */
    public static final int m3_ref_palette_white = 0x7F060235; // color:m3_ref_palette_white
    public static final int m3_selection_control_button_tint = 0x7F060236; // color:m3_selection_control_button_tint
    public static final int m3_selection_control_ripple_color_selector = 0x7F060237; // color:m3_selection_control_ripple_color_selector
    public static final int m3_slider_active_track_color = 0x7F060238; // color:m3_slider_active_track_color
    public static final int m3_slider_halo_color = 0x7F060239; // color:m3_slider_halo_color
    public static final int m3_slider_inactive_track_color = 0x7F06023A; // color:m3_slider_inactive_track_color
    public static final int m3_slider_thumb_color = 0x7F06023B; // color:m3_slider_thumb_color
    public static final int m3_switch_thumb_tint = 0x7F06023C; // color:m3_switch_thumb_tint
    public static final int m3_switch_track_tint = 0x7F06023D; // color:m3_switch_track_tint
    /**
     * The m3_sys_color_ names span 0x023E to 0x029D (574 to 669), 96 entries in four sets: dark
     * (26), dynamic_dark (22), dynamic_light (22) and light (26). The two dynamic sets have no
     * error, error_container, on_error or on_error_container names, which accounts for the
     * difference of four. Mapping a dark or light name to its dynamic counterpart must therefore
     * skip those four.
     */
    public static final int m3_sys_color_dark_background = 0x7F06023E; // color:m3_sys_color_dark_background
    public static final int m3_sys_color_dark_error = 0x7F06023F; // color:m3_sys_color_dark_error
    public static final int m3_sys_color_dark_error_container = 0x7F060240; // color:m3_sys_color_dark_error_container
    public static final int m3_sys_color_dark_inverse_on_surface = 0x7F060241; // color:m3_sys_color_dark_inverse_on_surface
    public static final int m3_sys_color_dark_inverse_primary = 0x7F060242; // color:m3_sys_color_dark_inverse_primary
    public static final int m3_sys_color_dark_inverse_surface = 0x7F060243; // color:m3_sys_color_dark_inverse_surface
    public static final int m3_sys_color_dark_on_background = 0x7F060244; // color:m3_sys_color_dark_on_background
    public static final int m3_sys_color_dark_on_error = 0x7F060245; // color:m3_sys_color_dark_on_error
    public static final int m3_sys_color_dark_on_error_container = 0x7F060246; // color:m3_sys_color_dark_on_error_container
    public static final int m3_sys_color_dark_on_primary = 0x7F060247; // color:m3_sys_color_dark_on_primary
    public static final int m3_sys_color_dark_on_primary_container = 0x7F060248; // color:m3_sys_color_dark_on_primary_container
    public static final int m3_sys_color_dark_on_secondary = 0x7F060249; // color:m3_sys_color_dark_on_secondary
    public static final int m3_sys_color_dark_on_secondary_container = 0x7F06024A; // color:m3_sys_color_dark_on_secondary_container
    public static final int m3_sys_color_dark_on_surface = 0x7F06024B; // color:m3_sys_color_dark_on_surface
    public static final int m3_sys_color_dark_on_surface_variant = 0x7F06024C; // color:m3_sys_color_dark_on_surface_variant
    public static final int m3_sys_color_dark_on_tertiary = 0x7F06024D; // color:m3_sys_color_dark_on_tertiary
    public static final int m3_sys_color_dark_on_tertiary_container = 0x7F06024E; // color:m3_sys_color_dark_on_tertiary_container
    public static final int m3_sys_color_dark_outline = 0x7F06024F; // color:m3_sys_color_dark_outline
    public static final int m3_sys_color_dark_primary = 0x7F060250; // color:m3_sys_color_dark_primary
    public static final int m3_sys_color_dark_primary_container = 0x7F060251; // color:m3_sys_color_dark_primary_container
    public static final int m3_sys_color_dark_secondary = 0x7F060252; // color:m3_sys_color_dark_secondary
    public static final int m3_sys_color_dark_secondary_container = 0x7F060253; // color:m3_sys_color_dark_secondary_container
    public static final int m3_sys_color_dark_surface = 0x7F060254; // color:m3_sys_color_dark_surface
    public static final int m3_sys_color_dark_surface_variant = 0x7F060255; // color:m3_sys_color_dark_surface_variant
    public static final int m3_sys_color_dark_tertiary = 0x7F060256; // color:m3_sys_color_dark_tertiary
    public static final int m3_sys_color_dark_tertiary_container = 0x7F060257; // color:m3_sys_color_dark_tertiary_container
    /**
     * m3_sys_color_dynamic_dark_background (0x0258) starts the dynamic sets. dynamic_ names sort
     * after dark_ because y is above a at the second letter, and before light_ because d is below
     * l.
     */
    public static final int m3_sys_color_dynamic_dark_background = 0x7F060258; // color:m3_sys_color_dynamic_dark_background
    public static final int m3_sys_color_dynamic_dark_inverse_on_surface = 0x7F060259; // color:m3_sys_color_dynamic_dark_inverse_on_surface
    public static final int m3_sys_color_dynamic_dark_inverse_primary = 0x7F06025A; // color:m3_sys_color_dynamic_dark_inverse_primary
    public static final int m3_sys_color_dynamic_dark_inverse_surface = 0x7F06025B; // color:m3_sys_color_dynamic_dark_inverse_surface
    public static final int m3_sys_color_dynamic_dark_on_background = 0x7F06025C; // color:m3_sys_color_dynamic_dark_on_background
    public static final int m3_sys_color_dynamic_dark_on_primary = 0x7F06025D; // color:m3_sys_color_dynamic_dark_on_primary
    public static final int m3_sys_color_dynamic_dark_on_primary_container = 0x7F06025E; // color:m3_sys_color_dynamic_dark_on_primary_container
    public static final int m3_sys_color_dynamic_dark_on_secondary = 0x7F06025F; // color:m3_sys_color_dynamic_dark_on_secondary
    public static final int m3_sys_color_dynamic_dark_on_secondary_container = 0x7F060260; // color:m3_sys_color_dynamic_dark_on_secondary_container
    public static final int m3_sys_color_dynamic_dark_on_surface = 0x7F060261; // color:m3_sys_color_dynamic_dark_on_surface
    public static final int m3_sys_color_dynamic_dark_on_surface_variant = 0x7F060262; // color:m3_sys_color_dynamic_dark_on_surface_variant
    public static final int m3_sys_color_dynamic_dark_on_tertiary = 0x7F060263; // color:m3_sys_color_dynamic_dark_on_tertiary
    public static final int m3_sys_color_dynamic_dark_on_tertiary_container = 0x7F060264; // color:m3_sys_color_dynamic_dark_on_tertiary_container
    public static final int m3_sys_color_dynamic_dark_outline = 0x7F060265; // color:m3_sys_color_dynamic_dark_outline
    public static final int m3_sys_color_dynamic_dark_primary = 0x7F060266; // color:m3_sys_color_dynamic_dark_primary
    public static final int m3_sys_color_dynamic_dark_primary_container = 0x7F060267; // color:m3_sys_color_dynamic_dark_primary_container
    public static final int m3_sys_color_dynamic_dark_secondary = 0x7F060268; // color:m3_sys_color_dynamic_dark_secondary
    public static final int m3_sys_color_dynamic_dark_secondary_container = 0x7F060269; // color:m3_sys_color_dynamic_dark_secondary_container
    public static final int m3_sys_color_dynamic_dark_surface = 0x7F06026A; // color:m3_sys_color_dynamic_dark_surface
    public static final int m3_sys_color_dynamic_dark_surface_variant = 0x7F06026B; // color:m3_sys_color_dynamic_dark_surface_variant
    public static final int m3_sys_color_dynamic_dark_tertiary = 0x7F06026C; // color:m3_sys_color_dynamic_dark_tertiary
    public static final int m3_sys_color_dynamic_dark_tertiary_container = 0x7F06026D; // color:m3_sys_color_dynamic_dark_tertiary_container
    /**
     * The dynamic_light run, 0x026E to 0x0283, repeats the 22 suffixes of the dynamic_dark run in
     * the same order, so a suffix has the same offset in both. dynamic_dark_primary is 0x0266 and
     * dynamic_light_primary is 0x027C, and each is 14 past the start of its run.
     */
    public static final int m3_sys_color_dynamic_light_background = 0x7F06026E; // color:m3_sys_color_dynamic_light_background
    public static final int m3_sys_color_dynamic_light_inverse_on_surface = 0x7F06026F; // color:m3_sys_color_dynamic_light_inverse_on_surface
    public static final int m3_sys_color_dynamic_light_inverse_primary = 0x7F060270; // color:m3_sys_color_dynamic_light_inverse_primary
    public static final int m3_sys_color_dynamic_light_inverse_surface = 0x7F060271; // color:m3_sys_color_dynamic_light_inverse_surface
    public static final int m3_sys_color_dynamic_light_on_background = 0x7F060272; // color:m3_sys_color_dynamic_light_on_background
    public static final int m3_sys_color_dynamic_light_on_primary = 0x7F060273; // color:m3_sys_color_dynamic_light_on_primary
    public static final int m3_sys_color_dynamic_light_on_primary_container = 0x7F060274; // color:m3_sys_color_dynamic_light_on_primary_container
    public static final int m3_sys_color_dynamic_light_on_secondary = 0x7F060275; // color:m3_sys_color_dynamic_light_on_secondary
    public static final int m3_sys_color_dynamic_light_on_secondary_container = 0x7F060276; // color:m3_sys_color_dynamic_light_on_secondary_container
    public static final int m3_sys_color_dynamic_light_on_surface = 0x7F060277; // color:m3_sys_color_dynamic_light_on_surface
    public static final int m3_sys_color_dynamic_light_on_surface_variant = 0x7F060278; // color:m3_sys_color_dynamic_light_on_surface_variant
    public static final int m3_sys_color_dynamic_light_on_tertiary = 0x7F060279; // color:m3_sys_color_dynamic_light_on_tertiary
    public static final int m3_sys_color_dynamic_light_on_tertiary_container = 0x7F06027A; // color:m3_sys_color_dynamic_light_on_tertiary_container
    public static final int m3_sys_color_dynamic_light_outline = 0x7F06027B; // color:m3_sys_color_dynamic_light_outline
    public static final int m3_sys_color_dynamic_light_primary = 0x7F06027C; // color:m3_sys_color_dynamic_light_primary
    public static final int m3_sys_color_dynamic_light_primary_container = 0x7F06027D; // color:m3_sys_color_dynamic_light_primary_container
    public static final int m3_sys_color_dynamic_light_secondary = 0x7F06027E; // color:m3_sys_color_dynamic_light_secondary
    public static final int m3_sys_color_dynamic_light_secondary_container = 0x7F06027F; // color:m3_sys_color_dynamic_light_secondary_container
    public static final int m3_sys_color_dynamic_light_surface = 0x7F060280; // color:m3_sys_color_dynamic_light_surface
    public static final int m3_sys_color_dynamic_light_surface_variant = 0x7F060281; // color:m3_sys_color_dynamic_light_surface_variant
    public static final int m3_sys_color_dynamic_light_tertiary = 0x7F060282; // color:m3_sys_color_dynamic_light_tertiary
    public static final int m3_sys_color_dynamic_light_tertiary_container = 0x7F060283; // color:m3_sys_color_dynamic_light_tertiary_container
    /**
     * The light set, 0x0284 to 0x029D, mirrors the dark set suffix for suffix.
     * m3_sys_color_dark_primary is 0x0250 and m3_sys_color_light_primary is 0x0296, and each is 18
     * past the first entry of its set.
     */
    public static final int m3_sys_color_light_background = 0x7F060284; // color:m3_sys_color_light_background
    public static final int m3_sys_color_light_error = 0x7F060285; // color:m3_sys_color_light_error
    public static final int m3_sys_color_light_error_container = 0x7F060286; // color:m3_sys_color_light_error_container
    public static final int m3_sys_color_light_inverse_on_surface = 0x7F060287; // color:m3_sys_color_light_inverse_on_surface
    public static final int m3_sys_color_light_inverse_primary = 0x7F060288; // color:m3_sys_color_light_inverse_primary
    public static final int m3_sys_color_light_inverse_surface = 0x7F060289; // color:m3_sys_color_light_inverse_surface
    public static final int m3_sys_color_light_on_background = 0x7F06028A; // color:m3_sys_color_light_on_background
    public static final int m3_sys_color_light_on_error = 0x7F06028B; // color:m3_sys_color_light_on_error
    public static final int m3_sys_color_light_on_error_container = 0x7F06028C; // color:m3_sys_color_light_on_error_container
    public static final int m3_sys_color_light_on_primary = 0x7F06028D; // color:m3_sys_color_light_on_primary
    public static final int m3_sys_color_light_on_primary_container = 0x7F06028E; // color:m3_sys_color_light_on_primary_container
    public static final int m3_sys_color_light_on_secondary = 0x7F06028F; // color:m3_sys_color_light_on_secondary
    public static final int m3_sys_color_light_on_secondary_container = 0x7F060290; // color:m3_sys_color_light_on_secondary_container
    public static final int m3_sys_color_light_on_surface = 0x7F060291; // color:m3_sys_color_light_on_surface
    public static final int m3_sys_color_light_on_surface_variant = 0x7F060292; // color:m3_sys_color_light_on_surface_variant
    public static final int m3_sys_color_light_on_tertiary = 0x7F060293; // color:m3_sys_color_light_on_tertiary
    public static final int m3_sys_color_light_on_tertiary_container = 0x7F060294; // color:m3_sys_color_light_on_tertiary_container
    public static final int m3_sys_color_light_outline = 0x7F060295; // color:m3_sys_color_light_outline
    public static final int m3_sys_color_light_primary = 0x7F060296; // color:m3_sys_color_light_primary
    public static final int m3_sys_color_light_primary_container = 0x7F060297; // color:m3_sys_color_light_primary_container
    public static final int m3_sys_color_light_secondary = 0x7F060298; // color:m3_sys_color_light_secondary
    public static final int m3_sys_color_light_secondary_container = 0x7F060299; // color:m3_sys_color_light_secondary_container
    public static final int m3_sys_color_light_surface = 0x7F06029A; // color:m3_sys_color_light_surface
    public static final int m3_sys_color_light_surface_variant = 0x7F06029B; // color:m3_sys_color_light_surface_variant
    public static final int m3_sys_color_light_tertiary = 0x7F06029C; // color:m3_sys_color_light_tertiary
    public static final int m3_sys_color_light_tertiary_container = 0x7F06029D; // color:m3_sys_color_light_tertiary_container
    /**
     * The tabs, text_button, textfield, timepicker and tonal names fill 0x029E to 0x02B2 and end
     * the m3_ run.
     */
    public static final int m3_tabs_icon_color = 0x7F06029E; // color:m3_tabs_icon_color
    public static final int m3_tabs_ripple_color = 0x7F06029F; // color:m3_tabs_ripple_color
    public static final int m3_text_button_background_color_selector = 0x7F0602A0; // color:m3_text_button_background_color_selector
    public static final int m3_text_button_foreground_color_selector = 0x7F0602A1; // color:m3_text_button_foreground_color_selector
    public static final int m3_text_button_ripple_color_selector = 0x7F0602A2; // color:m3_text_button_ripple_color_selector
    public static final int m3_textfield_filled_background_color = 0x7F0602A3; // color:m3_textfield_filled_background_color
    public static final int m3_textfield_indicator_text_color = 0x7F0602A4; // color:m3_textfield_indicator_text_color
    public static final int m3_textfield_input_text_color = 0x7F0602A5; // color:m3_textfield_input_text_color
    public static final int m3_textfield_label_color = 0x7F0602A6; // color:m3_textfield_label_color
    public static final int m3_textfield_stroke_color = 0x7F0602A7; // color:m3_textfield_stroke_color
    /**
     * The ten timepicker names take 0x02A8 to 0x02B1. Button names come before clock, display and
     * secondary names because b sorts before c, d and s.
     */
    public static final int m3_timepicker_button_background_color = 0x7F0602A8; // color:m3_timepicker_button_background_color
    public static final int m3_timepicker_button_ripple_color = 0x7F0602A9; // color:m3_timepicker_button_ripple_color
    public static final int m3_timepicker_button_text_color = 0x7F0602AA; // color:m3_timepicker_button_text_color
    public static final int m3_timepicker_clock_text_color = 0x7F0602AB; // color:m3_timepicker_clock_text_color
    public static final int m3_timepicker_display_background_color = 0x7F0602AC; // color:m3_timepicker_display_background_color
    public static final int m3_timepicker_display_ripple_color = 0x7F0602AD; // color:m3_timepicker_display_ripple_color
    public static final int m3_timepicker_display_stroke_color = 0x7F0602AE; // color:m3_timepicker_display_stroke_color
    public static final int m3_timepicker_display_text_color = 0x7F0602AF; // color:m3_timepicker_display_text_color
    public static final int m3_timepicker_secondary_text_button_ripple_color = 0x7F0602B0; // color:m3_timepicker_secondary_text_button_ripple_color
    public static final int m3_timepicker_secondary_text_button_text_color = 0x7F0602B1; // color:m3_timepicker_secondary_text_button_text_color
    public static final int m3_tonal_button_ripple_color_selector = 0x7F0602B2; // color:m3_tonal_button_ripple_color_selector
    /**
     * main_activity_image_button_bg, at 0x02B3, sits between the m3_ and material_ names. The 3 in
     * m3 (0x33) sorts below a (0x61), and main sorts before material because i sorts before t.
     */
    public static final int main_activity_image_button_bg = 0x7F0602B3; // color:main_activity_image_button_bg
    /**
     * The material_ names span 0x02B4 to 0x031B (692 to 795), 104 entries. blue_grey, cursor,
     * deep_teal and divider come first, ahead of the 65 material_dynamic_ tones.
     */
    public static final int material_blue_grey_800 = 0x7F0602B4; // color:material_blue_grey_800
    public static final int material_blue_grey_900 = 0x7F0602B5; // color:material_blue_grey_900
    public static final int material_blue_grey_950 = 0x7F0602B6; // color:material_blue_grey_950
    public static final int material_cursor_color = 0x7F0602B7; // color:material_cursor_color
    public static final int material_deep_teal_200 = 0x7F0602B8; // color:material_deep_teal_200
    public static final int material_deep_teal_500 = 0x7F0602B9; // color:material_deep_teal_500
    public static final int material_divider_color = 0x7F0602BA; // color:material_divider_color
    /**
     * The material_dynamic_ palettes take 0x02BB to 0x02FB (699 to 763): five palettes of thirteen
     * tones, in the same 0, 10, 100, 20 text order as the m3 palettes. material_dynamic_neutral0
     * is 0x02BB and material_dynamic_neutral100 is 0x02BD.
     */
    public static final int material_dynamic_neutral0 = 0x7F0602BB; // color:material_dynamic_neutral0
    public static final int material_dynamic_neutral10 = 0x7F0602BC; // color:material_dynamic_neutral10
    public static final int material_dynamic_neutral100 = 0x7F0602BD; // color:material_dynamic_neutral100
    public static final int material_dynamic_neutral20 = 0x7F0602BE; // color:material_dynamic_neutral20
    public static final int material_dynamic_neutral30 = 0x7F0602BF; // color:material_dynamic_neutral30
    public static final int material_dynamic_neutral40 = 0x7F0602C0; // color:material_dynamic_neutral40
    public static final int material_dynamic_neutral50 = 0x7F0602C1; // color:material_dynamic_neutral50
    public static final int material_dynamic_neutral60 = 0x7F0602C2; // color:material_dynamic_neutral60
    public static final int material_dynamic_neutral70 = 0x7F0602C3; // color:material_dynamic_neutral70
    public static final int material_dynamic_neutral80 = 0x7F0602C4; // color:material_dynamic_neutral80
    public static final int material_dynamic_neutral90 = 0x7F0602C5; // color:material_dynamic_neutral90
    public static final int material_dynamic_neutral95 = 0x7F0602C6; // color:material_dynamic_neutral95
    public static final int material_dynamic_neutral99 = 0x7F0602C7; // color:material_dynamic_neutral99
    public static final int material_dynamic_neutral_variant0 = 0x7F0602C8; // color:material_dynamic_neutral_variant0
    public static final int material_dynamic_neutral_variant10 = 0x7F0602C9; // color:material_dynamic_neutral_variant10
    public static final int material_dynamic_neutral_variant100 = 0x7F0602CA; // color:material_dynamic_neutral_variant100
    public static final int material_dynamic_neutral_variant20 = 0x7F0602CB; // color:material_dynamic_neutral_variant20
    public static final int material_dynamic_neutral_variant30 = 0x7F0602CC; // color:material_dynamic_neutral_variant30
    public static final int material_dynamic_neutral_variant40 = 0x7F0602CD; // color:material_dynamic_neutral_variant40
    public static final int material_dynamic_neutral_variant50 = 0x7F0602CE; // color:material_dynamic_neutral_variant50
    public static final int material_dynamic_neutral_variant60 = 0x7F0602CF; // color:material_dynamic_neutral_variant60
    public static final int material_dynamic_neutral_variant70 = 0x7F0602D0; // color:material_dynamic_neutral_variant70
    public static final int material_dynamic_neutral_variant80 = 0x7F0602D1; // color:material_dynamic_neutral_variant80
    public static final int material_dynamic_neutral_variant90 = 0x7F0602D2; // color:material_dynamic_neutral_variant90
    public static final int material_dynamic_neutral_variant95 = 0x7F0602D3; // color:material_dynamic_neutral_variant95
    public static final int material_dynamic_neutral_variant99 = 0x7F0602D4; // color:material_dynamic_neutral_variant99
    public static final int material_dynamic_primary0 = 0x7F0602D5; // color:material_dynamic_primary0
    public static final int material_dynamic_primary10 = 0x7F0602D6; // color:material_dynamic_primary10
    public static final int material_dynamic_primary100 = 0x7F0602D7; // color:material_dynamic_primary100
    public static final int material_dynamic_primary20 = 0x7F0602D8; // color:material_dynamic_primary20
    public static final int material_dynamic_primary30 = 0x7F0602D9; // color:material_dynamic_primary30
    public static final int material_dynamic_primary40 = 0x7F0602DA; // color:material_dynamic_primary40
    public static final int material_dynamic_primary50 = 0x7F0602DB; // color:material_dynamic_primary50
    public static final int material_dynamic_primary60 = 0x7F0602DC; // color:material_dynamic_primary60
    public static final int material_dynamic_primary70 = 0x7F0602DD; // color:material_dynamic_primary70
    public static final int material_dynamic_primary80 = 0x7F0602DE; // color:material_dynamic_primary80
    public static final int material_dynamic_primary90 = 0x7F0602DF; // color:material_dynamic_primary90
    public static final int material_dynamic_primary95 = 0x7F0602E0; // color:material_dynamic_primary95
    public static final int material_dynamic_primary99 = 0x7F0602E1; // color:material_dynamic_primary99
    public static final int material_dynamic_secondary0 = 0x7F0602E2; // color:material_dynamic_secondary0
    public static final int material_dynamic_secondary10 = 0x7F0602E3; // color:material_dynamic_secondary10
    public static final int material_dynamic_secondary100 = 0x7F0602E4; // color:material_dynamic_secondary100
    public static final int material_dynamic_secondary20 = 0x7F0602E5; // color:material_dynamic_secondary20
    public static final int material_dynamic_secondary30 = 0x7F0602E6; // color:material_dynamic_secondary30
    public static final int material_dynamic_secondary40 = 0x7F0602E7; // color:material_dynamic_secondary40
    public static final int material_dynamic_secondary50 = 0x7F0602E8; // color:material_dynamic_secondary50
    public static final int material_dynamic_secondary60 = 0x7F0602E9; // color:material_dynamic_secondary60
    public static final int material_dynamic_secondary70 = 0x7F0602EA; // color:material_dynamic_secondary70
    public static final int material_dynamic_secondary80 = 0x7F0602EB; // color:material_dynamic_secondary80
    public static final int material_dynamic_secondary90 = 0x7F0602EC; // color:material_dynamic_secondary90
    public static final int material_dynamic_secondary95 = 0x7F0602ED; // color:material_dynamic_secondary95
    public static final int material_dynamic_secondary99 = 0x7F0602EE; // color:material_dynamic_secondary99
    public static final int material_dynamic_tertiary0 = 0x7F0602EF; // color:material_dynamic_tertiary0
    public static final int material_dynamic_tertiary10 = 0x7F0602F0; // color:material_dynamic_tertiary10
    public static final int material_dynamic_tertiary100 = 0x7F0602F1; // color:material_dynamic_tertiary100
    public static final int material_dynamic_tertiary20 = 0x7F0602F2; // color:material_dynamic_tertiary20
    public static final int material_dynamic_tertiary30 = 0x7F0602F3; // color:material_dynamic_tertiary30
    public static final int material_dynamic_tertiary40 = 0x7F0602F4; // color:material_dynamic_tertiary40
    public static final int material_dynamic_tertiary50 = 0x7F0602F5; // color:material_dynamic_tertiary50
    public static final int material_dynamic_tertiary60 = 0x7F0602F6; // color:material_dynamic_tertiary60
    public static final int material_dynamic_tertiary70 = 0x7F0602F7; // color:material_dynamic_tertiary70
    public static final int material_dynamic_tertiary80 = 0x7F0602F8; // color:material_dynamic_tertiary80
    public static final int material_dynamic_tertiary90 = 0x7F0602F9; // color:material_dynamic_tertiary90
    public static final int material_dynamic_tertiary95 = 0x7F0602FA; // color:material_dynamic_tertiary95
    public static final int material_dynamic_tertiary99 = 0x7F0602FB; // color:material_dynamic_tertiary99
    /**
     * The material_grey_ numbers sort as text: 100, 300, 50, 600, 800, 850, 900. material_grey_50
     * at 0x02FE therefore falls after material_grey_300 at 0x02FD, so rising entries do not give
     * rising shade numbers.
     */
    public static final int material_grey_100 = 0x7F0602FC; // color:material_grey_100
    public static final int material_grey_300 = 0x7F0602FD; // color:material_grey_300
    public static final int material_grey_50 = 0x7F0602FE; // color:material_grey_50
    public static final int material_grey_600 = 0x7F0602FF; // color:material_grey_600
    public static final int material_grey_800 = 0x7F060300; // color:material_grey_800
    public static final int material_grey_850 = 0x7F060301; // color:material_grey_850
    public static final int material_grey_900 = 0x7F060302; // color:material_grey_900
    /**
     * The four harmonized names take 0x0303 to 0x0306. The on_background, on_primary and
     * on_surface sets each have disabled, emphasis_high_type and emphasis_medium, filling 0x0307
     * to 0x030F, and on_surface_stroke follows at 0x0310.
     */
    public static final int material_harmonized_color_error = 0x7F060303; // color:material_harmonized_color_error
    public static final int material_harmonized_color_error_container = 0x7F060304; // color:material_harmonized_color_error_container
    public static final int material_harmonized_color_on_error = 0x7F060305; // color:material_harmonized_color_on_error
    public static final int material_harmonized_color_on_error_container = 0x7F060306; // color:material_harmonized_color_on_error_container
    public static final int material_on_background_disabled = 0x7F060307; // color:material_on_background_disabled
    public static final int material_on_background_emphasis_high_type = 0x7F060308; // color:material_on_background_emphasis_high_type
    public static final int material_on_background_emphasis_medium = 0x7F060309; // color:material_on_background_emphasis_medium
    public static final int material_on_primary_disabled = 0x7F06030A; // color:material_on_primary_disabled
    public static final int material_on_primary_emphasis_high_type = 0x7F06030B; // color:material_on_primary_emphasis_high_type
    public static final int material_on_primary_emphasis_medium = 0x7F06030C; // color:material_on_primary_emphasis_medium
    public static final int material_on_surface_disabled = 0x7F06030D; // color:material_on_surface_disabled
    public static final int material_on_surface_emphasis_high_type = 0x7F06030E; // color:material_on_surface_emphasis_high_type
    public static final int material_on_surface_emphasis_medium = 0x7F06030F; // color:material_on_surface_emphasis_medium
    public static final int material_on_surface_stroke = 0x7F060310; // color:material_on_surface_stroke
    /**
     * The slider names take 0x0311 to 0x0316 and the timepicker names take 0x0317 to 0x031B, the
     * last of the material_ run.
     */
    public static final int material_slider_active_tick_marks_color = 0x7F060311; // color:material_slider_active_tick_marks_color
    public static final int material_slider_active_track_color = 0x7F060312; // color:material_slider_active_track_color
    public static final int material_slider_halo_color = 0x7F060313; // color:material_slider_halo_color
    public static final int material_slider_inactive_tick_marks_color = 0x7F060314; // color:material_slider_inactive_tick_marks_color
    public static final int material_slider_inactive_track_color = 0x7F060315; // color:material_slider_inactive_track_color
    public static final int material_slider_thumb_color = 0x7F060316; // color:material_slider_thumb_color
    public static final int material_timepicker_button_background = 0x7F060317; // color:material_timepicker_button_background
    public static final int material_timepicker_button_stroke = 0x7F060318; // color:material_timepicker_button_stroke
    public static final int material_timepicker_clock_text_color = 0x7F060319; // color:material_timepicker_clock_text_color
    public static final int material_timepicker_clockface = 0x7F06031A; // color:material_timepicker_clockface
    public static final int material_timepicker_modebutton_tint = 0x7F06031B; // color:material_timepicker_modebutton_tint
    /**
     * The mdtp_ names span 0x031C to 0x0344 (796 to 836), 41 entries. Many come in pairs where the
     * _dark_theme name directly follows the plain one, such as mdtp_date_picker_text_disabled at
     * 0x032C and its _dark_theme form at 0x032D.
     */
    public static final int mdtp_accent_color = 0x7F06031C; // color:mdtp_accent_color
    public static final int mdtp_accent_color_dark = 0x7F06031D; // color:mdtp_accent_color_dark
    public static final int mdtp_accent_color_focused = 0x7F06031E; // color:mdtp_accent_color_focused
    public static final int mdtp_ampm_text_color = 0x7F06031F; // color:mdtp_ampm_text_color
    public static final int mdtp_background_color = 0x7F060320; // color:mdtp_background_color
    public static final int mdtp_button_color = 0x7F060321; // color:mdtp_button_color
    public static final int mdtp_button_selected = 0x7F060322; // color:mdtp_button_selected
    public static final int mdtp_calendar_header = 0x7F060323; // color:mdtp_calendar_header
    public static final int mdtp_calendar_selected_date_text = 0x7F060324; // color:mdtp_calendar_selected_date_text
    public static final int mdtp_circle_background = 0x7F060325; // color:mdtp_circle_background
    public static final int mdtp_circle_background_dark_theme = 0x7F060326; // color:mdtp_circle_background_dark_theme
    public static final int mdtp_circle_color = 0x7F060327; // color:mdtp_circle_color
    public static final int mdtp_dark_gray = 0x7F060328; // color:mdtp_dark_gray
    public static final int mdtp_date_picker_month_day = 0x7F060329; // color:mdtp_date_picker_month_day
    public static final int mdtp_date_picker_month_day_dark_theme = 0x7F06032A; // color:mdtp_date_picker_month_day_dark_theme
    public static final int mdtp_date_picker_selector = 0x7F06032B; // color:mdtp_date_picker_selector
    public static final int mdtp_date_picker_text_disabled = 0x7F06032C; // color:mdtp_date_picker_text_disabled
    public static final int mdtp_date_picker_text_disabled_dark_theme = 0x7F06032D; // color:mdtp_date_picker_text_disabled_dark_theme
    public static final int mdtp_date_picker_text_highlighted = 0x7F06032E; // color:mdtp_date_picker_text_highlighted
    public static final int mdtp_date_picker_text_highlighted_dark_theme = 0x7F06032F; // color:mdtp_date_picker_text_highlighted_dark_theme
    public static final int mdtp_date_picker_text_normal = 0x7F060330; // color:mdtp_date_picker_text_normal
    public static final int mdtp_date_picker_text_normal_dark_theme = 0x7F060331; // color:mdtp_date_picker_text_normal_dark_theme
    public static final int mdtp_date_picker_view_animator = 0x7F060332; // color:mdtp_date_picker_view_animator
    public static final int mdtp_date_picker_view_animator_dark_theme = 0x7F060333; // color:mdtp_date_picker_view_animator_dark_theme
    public static final int mdtp_date_picker_year_selector = 0x7F060334; // color:mdtp_date_picker_year_selector
    /**
     * The seven mdtp_done_ names take 0x0335 to 0x033B. disabled_dark comes first because d sorts
     * before t, and the text_color forms then follow with each bare name ahead of its longer
     * variants.
     */
    public static final int mdtp_done_disabled_dark = 0x7F060335; // color:mdtp_done_disabled_dark
    public static final int mdtp_done_text_color = 0x7F060336; // color:mdtp_done_text_color
    public static final int mdtp_done_text_color_dark = 0x7F060337; // color:mdtp_done_text_color_dark
    public static final int mdtp_done_text_color_dark_disabled = 0x7F060338; // color:mdtp_done_text_color_dark_disabled
    public static final int mdtp_done_text_color_dark_normal = 0x7F060339; // color:mdtp_done_text_color_dark_normal
    public static final int mdtp_done_text_color_disabled = 0x7F06033A; // color:mdtp_done_text_color_disabled
    public static final int mdtp_done_text_color_normal = 0x7F06033B; // color:mdtp_done_text_color_normal
    public static final int mdtp_light_gray = 0x7F06033C; // color:mdtp_light_gray
    public static final int mdtp_line_background = 0x7F06033D; // color:mdtp_line_background
    public static final int mdtp_line_dark = 0x7F06033E; // color:mdtp_line_dark
    public static final int mdtp_neutral_pressed = 0x7F06033F; // color:mdtp_neutral_pressed
    public static final int mdtp_numbers_text_color = 0x7F060340; // color:mdtp_numbers_text_color
    public static final int mdtp_red = 0x7F060341; // color:mdtp_red
    public static final int mdtp_red_focused = 0x7F060342; // color:mdtp_red_focused
    public static final int mdtp_transparent_black = 0x7F060343; // color:mdtp_transparent_black
    public static final int mdtp_white = 0x7F060344; // color:mdtp_white
    /**
     * The menu pair takes 0x0345 and 0x0346. The nine money_ names follow at 0x0347 to 0x034F:
     * five answer layout names, three game status names and one progress name.
     */
    public static final int menu_selected = 0x7F060345; // color:menu_selected
    public static final int menu_unselected = 0x7F060346; // color:menu_unselected
    public static final int money_answer_layout_correct_bg = 0x7F060347; // color:money_answer_layout_correct_bg
    public static final int money_answer_layout_default_bg = 0x7F060348; // color:money_answer_layout_default_bg
    public static final int money_answer_layout_not_selected_bg = 0x7F060349; // color:money_answer_layout_not_selected_bg
    public static final int money_answer_layout_selected_bg = 0x7F06034A; // color:money_answer_layout_selected_bg
    public static final int money_answer_layout_wrong_bg = 0x7F06034B; // color:money_answer_layout_wrong_bg
    public static final int money_game_status_green_bg = 0x7F06034C; // color:money_game_status_green_bg
    public static final int money_game_status_orange_bg = 0x7F06034D; // color:money_game_status_orange_bg
    public static final int money_game_status_red_bg = 0x7F06034E; // color:money_game_status_red_bg
    public static final int money_progress_layout_bg = 0x7F06034F; // color:money_progress_layout_bg
    /**
     * The mtrl_ names span 0x0350 to 0x0382 (848 to 898), 51 entries. mtrl_btn_bg_color_selector
     * is the first and mtrl_textinput_hovered_box_stroke_color is the last.
     */
    public static final int mtrl_btn_bg_color_selector = 0x7F060350; // color:mtrl_btn_bg_color_selector
    public static final int mtrl_btn_ripple_color = 0x7F060351; // color:mtrl_btn_ripple_color
    public static final int mtrl_btn_stroke_color_selector = 0x7F060352; // color:mtrl_btn_stroke_color_selector
    public static final int mtrl_btn_text_btn_bg_color_selector = 0x7F060353; // color:mtrl_btn_text_btn_bg_color_selector
    public static final int mtrl_btn_text_btn_ripple_color = 0x7F060354; // color:mtrl_btn_text_btn_ripple_color
    public static final int mtrl_btn_text_color_disabled = 0x7F060355; // color:mtrl_btn_text_color_disabled
    public static final int mtrl_btn_text_color_selector = 0x7F060356; // color:mtrl_btn_text_color_selector
    public static final int mtrl_btn_transparent_bg_color = 0x7F060357; // color:mtrl_btn_transparent_bg_color
    public static final int mtrl_calendar_item_stroke_color = 0x7F060358; // color:mtrl_calendar_item_stroke_color
    public static final int mtrl_calendar_selected_range = 0x7F060359; // color:mtrl_calendar_selected_range
    public static final int mtrl_card_view_foreground = 0x7F06035A; // color:mtrl_card_view_foreground
    public static final int mtrl_card_view_ripple = 0x7F06035B; // color:mtrl_card_view_ripple
    public static final int mtrl_chip_background_color = 0x7F06035C; // color:mtrl_chip_background_color
    public static final int mtrl_chip_close_icon_tint = 0x7F06035D; // color:mtrl_chip_close_icon_tint
    public static final int mtrl_chip_surface_color = 0x7F06035E; // color:mtrl_chip_surface_color
    public static final int mtrl_chip_text_color = 0x7F06035F; // color:mtrl_chip_text_color
    public static final int mtrl_choice_chip_background_color = 0x7F060360; // color:mtrl_choice_chip_background_color
    public static final int mtrl_choice_chip_ripple_color = 0x7F060361; // color:mtrl_choice_chip_ripple_color
    public static final int mtrl_choice_chip_text_color = 0x7F060362; // color:mtrl_choice_chip_text_color
    public static final int mtrl_error = 0x7F060363; // color:mtrl_error
    public static final int mtrl_fab_bg_color_selector = 0x7F060364; // color:mtrl_fab_bg_color_selector
    public static final int mtrl_fab_icon_text_color_selector = 0x7F060365; // color:mtrl_fab_icon_text_color_selector
    public static final int mtrl_fab_ripple_color = 0x7F060366; // color:mtrl_fab_ripple_color
    public static final int mtrl_filled_background_color = 0x7F060367; // color:mtrl_filled_background_color
    public static final int mtrl_filled_icon_tint = 0x7F060368; // color:mtrl_filled_icon_tint
    public static final int mtrl_filled_stroke_color = 0x7F060369; // color:mtrl_filled_stroke_color
    public static final int mtrl_indicator_text_color = 0x7F06036A; // color:mtrl_indicator_text_color
    /**
     * The seven navigation names take 0x036B to 0x0371. The bar names come before the item names
     * because b sorts before i.
     */
    public static final int mtrl_navigation_bar_colored_item_tint = 0x7F06036B; // color:mtrl_navigation_bar_colored_item_tint
    public static final int mtrl_navigation_bar_colored_ripple_color = 0x7F06036C; // color:mtrl_navigation_bar_colored_ripple_color
    public static final int mtrl_navigation_bar_item_tint = 0x7F06036D; // color:mtrl_navigation_bar_item_tint
    public static final int mtrl_navigation_bar_ripple_color = 0x7F06036E; // color:mtrl_navigation_bar_ripple_color
    public static final int mtrl_navigation_item_background_color = 0x7F06036F; // color:mtrl_navigation_item_background_color
    public static final int mtrl_navigation_item_icon_tint = 0x7F060370; // color:mtrl_navigation_item_icon_tint
    public static final int mtrl_navigation_item_text_color = 0x7F060371; // color:mtrl_navigation_item_text_color
    public static final int mtrl_on_primary_text_btn_text_color_selector = 0x7F060372; // color:mtrl_on_primary_text_btn_text_color_selector
    public static final int mtrl_on_surface_ripple_color = 0x7F060373; // color:mtrl_on_surface_ripple_color
    public static final int mtrl_outlined_icon_tint = 0x7F060374; // color:mtrl_outlined_icon_tint
    public static final int mtrl_outlined_stroke_color = 0x7F060375; // color:mtrl_outlined_stroke_color
    public static final int mtrl_popupmenu_overlay_color = 0x7F060376; // color:mtrl_popupmenu_overlay_color
    public static final int mtrl_scrim_color = 0x7F060377; // color:mtrl_scrim_color
    public static final int mtrl_tabs_colored_ripple_color = 0x7F060378; // color:mtrl_tabs_colored_ripple_color
    public static final int mtrl_tabs_icon_color_selector = 0x7F060379; // color:mtrl_tabs_icon_color_selector
    public static final int mtrl_tabs_icon_color_selector_colored = 0x7F06037A; // color:mtrl_tabs_icon_color_selector_colored
    public static final int mtrl_tabs_legacy_text_color_selector = 0x7F06037B; // color:mtrl_tabs_legacy_text_color_selector
    public static final int mtrl_tabs_ripple_color = 0x7F06037C; // color:mtrl_tabs_ripple_color
    public static final int mtrl_text_btn_text_color_selector = 0x7F06037D; // color:mtrl_text_btn_text_color_selector
    public static final int mtrl_textinput_default_box_stroke_color = 0x7F06037E; // color:mtrl_textinput_default_box_stroke_color
    public static final int mtrl_textinput_disabled_color = 0x7F06037F; // color:mtrl_textinput_disabled_color
    public static final int mtrl_textinput_filled_box_default_background_color = 0x7F060380; // color:mtrl_textinput_filled_box_default_background_color
    public static final int mtrl_textinput_focused_box_stroke_color = 0x7F060381; // color:mtrl_textinput_focused_box_stroke_color
    public static final int mtrl_textinput_hovered_box_stroke_color = 0x7F060382; // color:mtrl_textinput_hovered_box_stroke_color
    /**
     * negative_toast (0x0383) through notification_material_background_media_default_color
     * (0x038A) follow letter order. neon sorts before new because o is below w, and new_design
     * sorts before new_main because d is below m.
     */
    public static final int negative_toast = 0x7F060383; // color:negative_toast
    public static final int neon_red = 0x7F060384; // color:neon_red
    public static final int neon_yellow = 0x7F060385; // color:neon_yellow
    public static final int new_design_dark = 0x7F060386; // color:new_design_dark
    public static final int new_main_activity_avatar_border = 0x7F060387; // color:new_main_activity_avatar_border
    public static final int notification_action_color_filter = 0x7F060388; // color:notification_action_color_filter
    public static final int notification_icon_bg_color = 0x7F060389; // color:notification_icon_bg_color
    public static final int notification_material_background_media_default_color = 0x7F06038A; // color:notification_material_background_media_default_color
    /**
     * orange is 0x038B, followed by four orange_button_ states and four orange_dark_button_
     * states, up to 0x0393. orange_button_ sorts before orange_dark_ because b is below d.
     */
    public static final int orange = 0x7F06038B; // color:orange
    public static final int orange_button_background_disabled = 0x7F06038C; // color:orange_button_background_disabled
    public static final int orange_button_background_highlight = 0x7F06038D; // color:orange_button_background_highlight
    public static final int orange_button_background_normal = 0x7F06038E; // color:orange_button_background_normal
    public static final int orange_button_background_pressed = 0x7F06038F; // color:orange_button_background_pressed
    public static final int orange_dark_button_background_disabled = 0x7F060390; // color:orange_dark_button_background_disabled
    public static final int orange_dark_button_background_highlight = 0x7F060391; // color:orange_dark_button_background_highlight
    public static final int orange_dark_button_background_normal = 0x7F060392; // color:orange_dark_button_background_normal
    public static final int orange_dark_button_background_pressed = 0x7F060393; // color:orange_dark_button_background_pressed
    /**
     * The pay_pal_ names take 0x0394 to 0x0396, and paycell_card_textview_color follows at 0x0397
     * because the underscore (0x5F) sorts below c (0x63). Earlier, O sorted below the underscore,
     * so an underscore can fall on either side of a letter depending on case.
     */
    public static final int pay_pal_balance_activity_account_operation_text = 0x7F060394; // color:pay_pal_balance_activity_account_operation_text
    public static final int pay_pal_balance_activity_account_operation_text_click = 0x7F060395; // color:pay_pal_balance_activity_account_operation_text_click
    public static final int pay_pal_balance_activity_balance_text = 0x7F060396; // color:pay_pal_balance_activity_balance_text
    public static final int paycell_card_textview_color = 0x7F060397; // color:paycell_card_textview_color
    /**
     * pin_normal, pink, pink_red, positive_toast and pressed_bg fill 0x0398 to 0x039C. pink sorts
     * before pink_red because it is a prefix of it.
     */
    public static final int pin_normal = 0x7F060398; // color:pin_normal
    public static final int pink = 0x7F060399; // color:pink
    public static final int pink_red = 0x7F06039A; // color:pink_red
    public static final int positive_toast = 0x7F06039B; // color:positive_toast
    public static final int pressed_bg = 0x7F06039C; // color:pressed_bg
    /**
     * The primary names span 0x039D to 0x03B0 (925 to 944), twenty entries. primary and primary_50
     * lead, followed by the four button states and the dark, light, material and text variants.
     */
    public static final int primary = 0x7F06039D; // color:primary
    public static final int primary_50 = 0x7F06039E; // color:primary_50
    public static final int primary_button_background_disabled = 0x7F06039F; // color:primary_button_background_disabled
    public static final int primary_button_background_highlight = 0x7F0603A0; // color:primary_button_background_highlight
    public static final int primary_button_background_normal = 0x7F0603A1; // color:primary_button_background_normal
    public static final int primary_button_background_pressed = 0x7F0603A2; // color:primary_button_background_pressed
    public static final int primary_dark = 0x7F0603A3; // color:primary_dark
    public static final int primary_dark_material_dark = 0x7F0603A4; // color:primary_dark_material_dark
    public static final int primary_dark_material_light = 0x7F0603A5; // color:primary_dark_material_light
    public static final int primary_dark_text = 0x7F0603A6; // color:primary_dark_text
    public static final int primary_dark_text1 = 0x7F0603A7; // color:primary_dark_text1
    public static final int primary_light = 0x7F0603A8; // color:primary_light
    public static final int primary_light_text = 0x7F0603A9; // color:primary_light_text
    public static final int primary_material_dark = 0x7F0603AA; // color:primary_material_dark
    public static final int primary_material_light = 0x7F0603AB; // color:primary_material_light
    public static final int primary_text_background = 0x7F0603AC; // color:primary_text_background
    public static final int primary_text_default_material_dark = 0x7F0603AD; // color:primary_text_default_material_dark
    public static final int primary_text_default_material_light = 0x7F0603AE; // color:primary_text_default_material_light
    public static final int primary_text_disabled_material_dark = 0x7F0603AF; // color:primary_text_disabled_material_dark
    public static final int primary_text_disabled_material_light = 0x7F0603B0; // color:primary_text_disabled_material_light
    /**
     * progress is at 0x03B1, and the eight question_ names take 0x03B2 to 0x03B9. The bg names
     * come before the text names because b sorts before n and t.
     */
    public static final int progress = 0x7F0603B1; // color:progress
    public static final int question_bg_border = 0x7F0603B2; // color:question_bg_border
    public static final int question_bg_correct = 0x7F0603B3; // color:question_bg_correct
    public static final int question_bg_default = 0x7F0603B4; // color:question_bg_default
    public static final int question_bg_not_selectable = 0x7F0603B5; // color:question_bg_not_selectable
    public static final int question_bg_select = 0x7F0603B6; // color:question_bg_select
    public static final int question_bg_wrong = 0x7F0603B7; // color:question_bg_wrong
    public static final int question_not_selectable_text = 0x7F0603B8; // color:question_not_selectable_text
    public static final int question_text_selected = 0x7F0603B9; // color:question_text_selected
    /**
     * radiobutton_themeable_attribute_color is at 0x03BA, and the six register_activity_ names
     * take 0x03BB to 0x03C0.
     */
    public static final int radiobutton_themeable_attribute_color = 0x7F0603BA; // color:radiobutton_themeable_attribute_color
    public static final int register_activity_error_message = 0x7F0603BB; // color:register_activity_error_message
    public static final int register_activity_flow_top_bar_bg = 0x7F0603BC; // color:register_activity_flow_top_bar_bg
    public static final int register_activity_flow_top_bar_fg = 0x7F0603BD; // color:register_activity_flow_top_bar_fg
    public static final int register_activity_request_progress = 0x7F0603BE; // color:register_activity_request_progress
    public static final int register_activity_sub_title_text = 0x7F0603BF; // color:register_activity_sub_title_text
    public static final int register_activity_username_progress = 0x7F0603C0; // color:register_activity_username_progress
    /**
     * The ripple pair is at 0x03C1 and 0x03C2, and six secondary_ text names take 0x03C3 to
     * 0x03C8.
     */
    public static final int ripple_material_dark = 0x7F0603C1; // color:ripple_material_dark
    public static final int ripple_material_light = 0x7F0603C2; // color:ripple_material_light
    public static final int secondary_dark_text = 0x7F0603C3; // color:secondary_dark_text
    public static final int secondary_light_text = 0x7F0603C4; // color:secondary_light_text
    public static final int secondary_text_default_material_dark = 0x7F0603C5; // color:secondary_text_default_material_dark
    public static final int secondary_text_default_material_light = 0x7F0603C6; // color:secondary_text_default_material_light
    public static final int secondary_text_disabled_material_dark = 0x7F0603C7; // color:secondary_text_disabled_material_dark
    public static final int secondary_text_disabled_material_light = 0x7F0603C8; // color:secondary_text_disabled_material_light
    /**
     * share_view_sub_title is at 0x03C9. The snackbar names take 0x03CA to 0x03DB (970 to 987),
     * eighteen entries: the bare snackbar, then triples of action, bg and text for add_inbox_info,
     * error, info, socket_info and success, with snackbar_button and snackbar_text placed by
     * letter order.
     */
    public static final int share_view_sub_title = 0x7F0603C9; // color:share_view_sub_title
    public static final int snackbar = 0x7F0603CA; // color:snackbar
    public static final int snackbar_add_inbox_info_action = 0x7F0603CB; // color:snackbar_add_inbox_info_action
    public static final int snackbar_add_inbox_info_bg = 0x7F0603CC; // color:snackbar_add_inbox_info_bg
    public static final int snackbar_add_inbox_info_text = 0x7F0603CD; // color:snackbar_add_inbox_info_text
    public static final int snackbar_button = 0x7F0603CE; // color:snackbar_button
    public static final int snackbar_error_action = 0x7F0603CF; // color:snackbar_error_action
    public static final int snackbar_error_bg = 0x7F0603D0; // color:snackbar_error_bg
    public static final int snackbar_error_text = 0x7F0603D1; // color:snackbar_error_text
    public static final int snackbar_info_action = 0x7F0603D2; // color:snackbar_info_action
    public static final int snackbar_info_bg = 0x7F0603D3; // color:snackbar_info_bg
    public static final int snackbar_info_text = 0x7F0603D4; // color:snackbar_info_text
    public static final int snackbar_socket_info_action = 0x7F0603D5; // color:snackbar_socket_info_action
    public static final int snackbar_socket_info_bg = 0x7F0603D6; // color:snackbar_socket_info_bg
    public static final int snackbar_socket_info_text = 0x7F0603D7; // color:snackbar_socket_info_text
    public static final int snackbar_success_action = 0x7F0603D8; // color:snackbar_success_action
    public static final int snackbar_success_bg = 0x7F0603D9; // color:snackbar_success_bg
    public static final int snackbar_success_text = 0x7F0603DA; // color:snackbar_success_text
    public static final int snackbar_text = 0x7F0603DB; // color:snackbar_text
    /**
     * soft_gray (0x03DC) comes before softer_gray (0x03DD) because the underscore sorts below e.
     */
    public static final int soft_gray = 0x7F0603DC; // color:soft_gray
    public static final int softer_gray = 0x7F0603DD; // color:softer_gray
    /**
     * The store_activity_ names span 0x03DE to 0x03F3 (990 to 1011), twenty-two entries, with
     * download_win first and watch_win last in letter order.
     */
    public static final int store_activity_download_win_title = 0x7F0603DE; // color:store_activity_download_win_title
    public static final int store_activity_enter_reference_code_edit_text_stroke = 0x7F0603DF; // color:store_activity_enter_reference_code_edit_text_stroke
    /**
     * The seven hadi_club names inside the store run take 0x03E0 to 0x03E6. The layout names come
     * before the product and take_attention names.
     */
    public static final int store_activity_hadi_club_layout_indicator_selected = 0x7F0603E0; // color:store_activity_hadi_club_layout_indicator_selected
    public static final int store_activity_hadi_club_layout_indicator_unselected = 0x7F0603E1; // color:store_activity_hadi_club_layout_indicator_unselected
    public static final int store_activity_hadi_club_product_layout_best_offer_bg = 0x7F0603E2; // color:store_activity_hadi_club_product_layout_best_offer_bg
    public static final int store_activity_hadi_club_product_layout_month_prize = 0x7F0603E3; // color:store_activity_hadi_club_product_layout_month_prize
    public static final int store_activity_hadi_club_product_layout_prize = 0x7F0603E4; // color:store_activity_hadi_club_product_layout_prize
    public static final int store_activity_hadi_club_product_layout_selected_bg = 0x7F0603E5; // color:store_activity_hadi_club_product_layout_selected_bg
    public static final int store_activity_hadi_club_take_attention_layout_username_text = 0x7F0603E6; // color:store_activity_hadi_club_take_attention_layout_username_text
    public static final int store_activity_hint_and_joker_title = 0x7F0603E7; // color:store_activity_hint_and_joker_title
    public static final int store_activity_invite_win_bg = 0x7F0603E8; // color:store_activity_invite_win_bg
    public static final int store_activity_joker_code_title = 0x7F0603E9; // color:store_activity_joker_code_title
    public static final int store_activity_joker_item_background = 0x7F0603EA; // color:store_activity_joker_item_background
    public static final int store_activity_joker_item_foreground = 0x7F0603EB; // color:store_activity_joker_item_foreground
    public static final int store_activity_joker_title = 0x7F0603EC; // color:store_activity_joker_title
    public static final int store_activity_layout_item_stroke = 0x7F0603ED; // color:store_activity_layout_item_stroke
    public static final int store_activity_send_button_tint = 0x7F0603EE; // color:store_activity_send_button_tint
    public static final int store_activity_spannable_text_fg = 0x7F0603EF; // color:store_activity_spannable_text_fg
    public static final int store_activity_tab_layout_selected = 0x7F0603F0; // color:store_activity_tab_layout_selected
    public static final int store_activity_tab_layout_unselected = 0x7F0603F1; // color:store_activity_tab_layout_unselected
    public static final int store_activity_watch_win_seek_bar_layout_empty = 0x7F0603F2; // color:store_activity_watch_win_seek_bar_layout_empty
    public static final int store_activity_watch_win_seek_bar_layout_fill = 0x7F0603F3; // color:store_activity_watch_win_seek_bar_layout_fill
    /**
     * The streaming names take 0x03F4 to 0x03F7. As with the earlier footer gradient, the stops
     * run end, middle, start by entry.
     */
    public static final int streaming_activity_footer_gradient_end = 0x7F0603F4; // color:streaming_activity_footer_gradient_end
    public static final int streaming_activity_footer_gradient_middle = 0x7F0603F5; // color:streaming_activity_footer_gradient_middle
    public static final int streaming_activity_footer_gradient_start = 0x7F0603F6; // color:streaming_activity_footer_gradient_start
    public static final int streaming_title_bg = 0x7F0603F7; // color:streaming_title_bg
    public static final int suggest_question_edittext_stroke_color = 0x7F0603F8; // color:suggest_question_edittext_stroke_color
    public static final int survey_option_item_layout_radio_button = 0x7F0603F9; // color:survey_option_item_layout_radio_button
    public static final int survey_option_item_layout_selected_answer_text = 0x7F0603FA; // color:survey_option_item_layout_selected_answer_text
    /**
     * The six switch_thumb_ names take 0x03FB to 0x0400. The entry crosses from 0x03FF to 0x0400
     * between switch_thumb_normal_material_dark and switch_thumb_normal_material_light, with the
     * carry staying inside the 16-bit entry.
     */
    public static final int switch_thumb_disabled_material_dark = 0x7F0603FB; // color:switch_thumb_disabled_material_dark
    public static final int switch_thumb_disabled_material_light = 0x7F0603FC; // color:switch_thumb_disabled_material_light
    public static final int switch_thumb_material_dark = 0x7F0603FD; // color:switch_thumb_material_dark
    public static final int switch_thumb_material_light = 0x7F0603FE; // color:switch_thumb_material_light
    public static final int switch_thumb_normal_material_dark = 0x7F0603FF; // color:switch_thumb_normal_material_dark
    public static final int switch_thumb_normal_material_light = 0x7F060400; // color:switch_thumb_normal_material_light
    /**
     * tangerine is at 0x0401, and the four test names take 0x0402 to 0x0405, where test sorts
     * before test_color because it is a prefix of it.
     */
    public static final int tangerine = 0x7F060401; // color:tangerine
    public static final int test = 0x7F060402; // color:test
    public static final int test_color = 0x7F060403; // color:test_color
    public static final int test_mtrl_calendar_day = 0x7F060404; // color:test_mtrl_calendar_day
    public static final int test_mtrl_calendar_day_selected = 0x7F060405; // color:test_mtrl_calendar_day_selected
    /**
     * The three toast names, the two tooltip names, transaction_history_yellow and the three
     * transfer names fill 0x0406 to 0x040E in letter order.
     */
    public static final int toast_error_bg = 0x7F060406; // color:toast_error_bg
    public static final int toast_info_bg = 0x7F060407; // color:toast_info_bg
    public static final int toast_success_bg = 0x7F060408; // color:toast_success_bg
    public static final int tooltip_background_dark = 0x7F060409; // color:tooltip_background_dark
    public static final int tooltip_background_light = 0x7F06040A; // color:tooltip_background_light
    public static final int transaction_history_yellow = 0x7F06040B; // color:transaction_history_yellow
    public static final int transfer_edit_text_bottom_line_default = 0x7F06040C; // color:transfer_edit_text_bottom_line_default
    public static final int transfer_edit_text_bottom_line_focus = 0x7F06040D; // color:transfer_edit_text_bottom_line_focus
    public static final int transfer_edit_text_title = 0x7F06040E; // color:transfer_edit_text_title
    /**
     * transparent is at 0x040F and transparent_black at 0x0410. The transparent_button_ set at
     * 0x0411 to 0x0413 has highlight, normal and pressed but no disabled state.
     */
    public static final int transparent = 0x7F06040F; // color:transparent
    public static final int transparent_black = 0x7F060410; // color:transparent_black
    public static final int transparent_button_background_highlight = 0x7F060411; // color:transparent_button_background_highlight
    public static final int transparent_button_background_normal = 0x7F060412; // color:transparent_button_background_normal
    public static final int transparent_button_background_pressed = 0x7F060413; // color:transparent_button_background_pressed
    /**
     * use_extra_life_background is at 0x0414, username_error_edittext at 0x0415 and warm_grey at
     * 0x0416. use_ sorts before username because the underscore is below r.
     */
    public static final int use_extra_life_background = 0x7F060414; // color:use_extra_life_background
    public static final int username_error_edittext = 0x7F060415; // color:username_error_edittext
    public static final int warm_grey = 0x7F060416; // color:warm_grey
    /**
     * The white names span 0x0417 to 0x042A (1047 to 1066), twenty entries: white, six numbered
     * variants from white_10 to white_80, four button states, white_fill_stroke and eight
     * white_fill_stroke_ button variants.
     */
    public static final int white = 0x7F060417; // color:white
    public static final int white_10 = 0x7F060418; // color:white_10
    public static final int white_20 = 0x7F060419; // color:white_20
    public static final int white_30 = 0x7F06041A; // color:white_30
    public static final int white_40 = 0x7F06041B; // color:white_40
    public static final int white_50 = 0x7F06041C; // color:white_50
    public static final int white_80 = 0x7F06041D; // color:white_80
    public static final int white_button_background_disabled = 0x7F06041E; // color:white_button_background_disabled
    public static final int white_button_background_highlight = 0x7F06041F; // color:white_button_background_highlight
    public static final int white_button_background_normal = 0x7F060420; // color:white_button_background_normal
    public static final int white_button_background_pressed = 0x7F060421; // color:white_button_background_pressed
    public static final int white_fill_stroke = 0x7F060422; // color:white_fill_stroke
    /**
     * The white_fill_stroke_ button variants are uneven. The black set has only highlight
     * (0x0423), the dark_gray set has disabled, normal and pressed (0x0424 to 0x0426), and the
     * gray set has all four states (0x0427 to 0x042A).
     */
    public static final int white_fill_stroke_black_button_background_highlight = 0x7F060423; // color:white_fill_stroke_black_button_background_highlight
    public static final int white_fill_stroke_dark_gray_button_background_disabled = 0x7F060424; // color:white_fill_stroke_dark_gray_button_background_disabled
    public static final int white_fill_stroke_dark_gray_button_background_normal = 0x7F060425; // color:white_fill_stroke_dark_gray_button_background_normal
    public static final int white_fill_stroke_dark_gray_button_background_pressed = 0x7F060426; // color:white_fill_stroke_dark_gray_button_background_pressed
    public static final int white_fill_stroke_gray_button_background_disabled = 0x7F060427; // color:white_fill_stroke_gray_button_background_disabled
    public static final int white_fill_stroke_gray_button_background_highlight = 0x7F060428; // color:white_fill_stroke_gray_button_background_highlight
    public static final int white_fill_stroke_gray_button_background_normal = 0x7F060429; // color:white_fill_stroke_gray_button_background_normal
    public static final int white_fill_stroke_gray_button_background_pressed = 0x7F06042A; // color:white_fill_stroke_gray_button_background_pressed
    /**
     * windowBackground (0x042B) comes before winner_list_item_price_label (0x042C) because d sorts
     * below n.
     */
    public static final int windowBackground = 0x7F06042B; // color:windowBackground
    public static final int winner_list_item_price_label = 0x7F06042C; // color:winner_list_item_price_label
    /**
     * yellow at 0x042D and its four button states run to 0x0431 (1073), the highest entry in the
     * class, so the 1074 IDs use entries 0 through 1073.
     */
    public static final int yellow = 0x7F06042D; // color:yellow
    public static final int yellow_button_background_disabled = 0x7F06042E; // color:yellow_button_background_disabled
    public static final int yellow_button_background_highlight = 0x7F06042F; // color:yellow_button_background_highlight
    public static final int yellow_button_background_normal = 0x7F060430; // color:yellow_button_background_normal
    public static final int yellow_button_background_pressed = 0x7F060431; // color:yellow_button_background_pressed
}
