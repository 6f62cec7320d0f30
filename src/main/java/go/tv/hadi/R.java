package go.tv.hadi;

public final class R {

	public static final class id {

		public static final int ADD = 2131361792;

		public static final int AFRIKAANS = 2131361793;

		public static final int ALT = 2131361794;

		public static final int ARABIC = 2131361795;

		public static final int BENGALI = 2131361796;

		public static final int BOTTOM_END = 2131361797;

		public static final int BOTTOM_START = 2131361798;

		public static final int CENTER = 2131361799;

		public static final int CHINESE_SIMPLIFIED = 2131361800;

		public static final int CHINESE_TRADITIONAL = 2131361801;

		public static final int CLEAR = 2131361802;

		public static final int CTRL = 2131361803;

		public static final int CZECH = 2131361804;

		public static final int ChasingDots = 2131361805;

		public static final int Circle = 2131361806;

		public static final int CropOverlayView = 2131361807;

		public static final int CropProgressBar = 2131361808;

		public static final int CubeGrid = 2131361809;

		public static final int DARKEN = 2131361810;

		public static final int DST = 2131361811;

		public static final int DST_ATOP = 2131361812;

		public static final int DST_IN = 2131361813;

		public static final int DST_OUT = 2131361814;

		public static final int DST_OVER = 2131361815;

		public static final int DUTCH = 2131361816;

		public static final int DoubleBounce = 2131361817;

		public static final int ENGLISH = 2131361818;

		public static final int FARSI = 2131361819;

		public static final int FIXED_LINE = 2131361820;

		public static final int FIXED_LINE_OR_MOBILE = 2131361821;

		public static final int FPValue = 2131361822;

		public static final int FRENCH = 2131361823;

		public static final int FUNCTION = 2131361824;

		public static final int FadingCircle = 2131361825;

		public static final int FoldingCube = 2131361826;

		public static final int GERMAN = 2131361827;

		public static final int GUJARATI = 2131361828;

		public static final int HEBREW = 2131361829;

		public static final int HINDI = 2131361830;

		public static final int INDONESIA = 2131361831;

		public static final int ITALIAN = 2131361832;

		public static final int ImageView_image = 2131361833;

		public static final int JAPANESE = 2131361834;

		public static final int KOREAN = 2131361835;

		public static final int LEFT = 2131361836;

		public static final int LIGHTEN = 2131361837;

		public static final int LOCALE_NETWORK = 2131361838;

		public static final int LOCALE_NETWORK_SIM = 2131361839;

		public static final int LOCALE_ONLY = 2131361840;

		public static final int LOCALE_SIM = 2131361841;

		public static final int LOCALE_SIM_NETWORK = 2131361842;

		public static final int META = 2131361843;

		public static final int MOBILE = 2131361844;

		public static final int MULTIPLY = 2131361845;

		public static final int MultiplePulse = 2131361846;

		public static final int MultiplePulseRing = 2131361847;

		public static final int NETWORK_LOCALE = 2131361848;

		public static final int NETWORK_LOCALE_SIM = 2131361849;

		public static final int NETWORK_ONLY = 2131361850;

		public static final int NETWORK_SIM = 2131361851;

		public static final int NETWORK_SIM_LOCALE = 2131361852;

		public static final int NO_DEBUG = 2131361853;

		public static final int OVERLAY = 2131361854;

		public static final int PAGER = 2131361855;

		public static final int PERSONAL_NUMBER = 2131361856;

		public static final int POLISH = 2131361857;

		public static final int PORTUGUESE = 2131361858;

		public static final int PREMIUM_RATE = 2131361859;

		public static final int PUNJABI = 2131361860;

		public static final int Pulse = 2131361861;

		public static final int PulseRing = 2131361862;

		public static final int PureWeight = 2131361863;

		public static final int RIGHT = 2131361864;

		public static final int RUSSIAN = 2131361865;

		public static final int RotatingCircle = 2131361866;

		public static final int RotatingPlane = 2131361867;

		public static final int SCREEN = 2131361868;

		public static final int SHARED_COST = 2131361869;

		public static final int SHIFT = 2131361870;

		public static final int SHOW_ALL = 2131361871;

		public static final int SHOW_PATH = 2131361872;

		public static final int SHOW_PROGRESS = 2131361873;

		public static final int SIM_LOCALE = 2131361874;

		public static final int SIM_LOCALE_NETWORK = 2131361875;

		public static final int SIM_NETWORK = 2131361876;

		public static final int SIM_NETWORK_LOCALE = 2131361877;

		public static final int SIM_ONLY = 2131361878;

		public static final int SLOVAK = 2131361879;

		public static final int SPANISH = 2131361880;

		public static final int SRC = 2131361881;

		public static final int SRC_ATOP = 2131361882;

		public static final int SRC_IN = 2131361883;

		public static final int SRC_OUT = 2131361884;

		public static final int SRC_OVER = 2131361885;

		public static final int SWEDISH = 2131361886;

		public static final int SYM = 2131361887;

		public static final int TOLL_FREE = 2131361888;

		public static final int TOP_END = 2131361889;

		public static final int TOP_START = 2131361890;

		public static final int TURKISH = 2131361891;

		public static final int ThreeBounce = 2131361892;

		public static final int UAN = 2131361893;

		public static final int UKRAINIAN = 2131361894;

		public static final int UNKNOWN = 2131361895;

		public static final int UZBEK = 2131361896;

		public static final int VOICEMAIL = 2131361897;

		public static final int VOIP = 2131361898;

		public static final int WanderingCubes = 2131361899;

		public static final int Wave = 2131361900;

		public static final int Weight = 2131361901;

		public static final int XOR = 2131361902;

		public static final int aac = 2131361903;

		public static final int aacEld = 2131361904;

		public static final int accelerate = 2131361905;

		public static final int accessibility_action_clickable_span = 2131361906;

		public static final int accessibility_custom_action_0 = 2131361907;

		public static final int accessibility_custom_action_1 = 2131361908;

		public static final int accessibility_custom_action_10 = 2131361909;

		public static final int accessibility_custom_action_11 = 2131361910;

		public static final int accessibility_custom_action_12 = 2131361911;

		public static final int accessibility_custom_action_13 = 2131361912;

		public static final int accessibility_custom_action_14 = 2131361913;

		public static final int accessibility_custom_action_15 = 2131361914;

		public static final int accessibility_custom_action_16 = 2131361915;

		public static final int accessibility_custom_action_17 = 2131361916;

		public static final int accessibility_custom_action_18 = 2131361917;

		public static final int accessibility_custom_action_19 = 2131361918;

		public static final int accessibility_custom_action_2 = 2131361919;

		public static final int accessibility_custom_action_20 = 2131361920;

		public static final int accessibility_custom_action_21 = 2131361921;

		public static final int accessibility_custom_action_22 = 2131361922;

		public static final int accessibility_custom_action_23 = 2131361923;

		public static final int accessibility_custom_action_24 = 2131361924;

		public static final int accessibility_custom_action_25 = 2131361925;

		public static final int accessibility_custom_action_26 = 2131361926;

		public static final int accessibility_custom_action_27 = 2131361927;

		public static final int accessibility_custom_action_28 = 2131361928;

		public static final int accessibility_custom_action_29 = 2131361929;

		public static final int accessibility_custom_action_3 = 2131361930;

		public static final int accessibility_custom_action_30 = 2131361931;

		public static final int accessibility_custom_action_31 = 2131361932;

		public static final int accessibility_custom_action_4 = 2131361933;

		public static final int accessibility_custom_action_5 = 2131361934;

		public static final int accessibility_custom_action_6 = 2131361935;

		public static final int accessibility_custom_action_7 = 2131361936;

		public static final int accessibility_custom_action_8 = 2131361937;

		public static final int accessibility_custom_action_9 = 2131361938;

		public static final int action0 = 2131361939;

		public static final int actionDown = 2131361940;

		public static final int actionDownUp = 2131361941;

		public static final int actionUp = 2131361942;

		public static final int action_bar = 2131361943;

		public static final int action_bar_activity_content = 2131361944;

		public static final int action_bar_container = 2131361945;

		public static final int action_bar_root = 2131361946;

		public static final int action_bar_spinner = 2131361947;

		public static final int action_bar_subtitle = 2131361948;

		public static final int action_bar_title = 2131361949;

		public static final int action_container = 2131361950;

		public static final int action_context_bar = 2131361951;

		public static final int action_divider = 2131361952;

		public static final int action_image = 2131361953;

		public static final int action_menu_divider = 2131361954;

		public static final int action_menu_presenter = 2131361955;

		public static final int action_mode_bar = 2131361956;

		public static final int action_mode_bar_stub = 2131361957;

		public static final int action_mode_close_button = 2131361958;

		public static final int action_text = 2131361959;

		public static final int actions = 2131361960;

		public static final int activity_chooser_view_content = 2131361961;

		public static final int activity_main = 2131361962;

		public static final int ad_app_icon = 2131361963;

		public static final int ad_attribution = 2131361964;

		public static final int ad_back = 2131361965;

		public static final int ad_body = 2131361966;

		public static final int ad_call_to_action = 2131361967;

		public static final int ad_choices = 2131361968;

		public static final int ad_debug = 2131361969;

		public static final int ad_debug_info = 2131361970;

		public static final int ad_headline = 2131361971;

		public static final int ad_image = 2131361972;

		public static final int ad_linearLayout = 2131361973;

		public static final int ad_mopub = 2131361974;

		public static final int ad_privacy_icon = 2131361975;

		public static final int ad_progress = 2131361976;

		public static final int ad_progress_layout = 2131361977;

		public static final int ad_sound = 2131361978;

		public static final int ad_titlebar = 2131361979;

		public static final int adapterVerLayout = 2131361980;

		public static final int adapterVersion = 2131361981;

		public static final int add = 2131361982;

		public static final int adjust_height = 2131361983;

		public static final int adjust_width = 2131361984;

		public static final int adsLoadProgressBar = 2131361985;

		public static final int adspaceId = 2131361986;

		public static final int advID = 2131361987;

		public static final int advIdLayout = 2131361988;

		public static final int adv_id = 2131361989;

		public static final int afterGetZones = 2131361990;

		public static final int alertTitle = 2131361991;

		public static final int aligned = 2131361992;

		public static final int all = 2131361993;

		public static final int allStates = 2131361994;

		public static final int always = 2131361995;

		public static final int amrSdkV = 2131361996;

		public static final int amrVersion = 2131361997;

		public static final int amr_ad_banner = 2131361998;

		public static final int amr_ad_body = 2131361999;

		public static final int amr_ad_close = 2131362000;

		public static final int amr_ad_close_text = 2131362001;

		public static final int amr_ad_extra_layout = 2131362002;

		public static final int amr_ad_headline = 2131362003;

		public static final int amr_ad_skip_text = 2131362004;

		public static final int amr_container_view = 2131362005;

		public static final int amr_pauseIcon = 2131362006;

		public static final int animateToEnd = 2131362007;

		public static final int animateToStart = 2131362008;

		public static final int animationCheck = 2131362009;

		public static final int animationFlyingStars = 2131362010;

		public static final int animationLeader = 2131362011;

		public static final int animationSingleStar = 2131362012;

		public static final int animationView = 2131362013;

		public static final int answerLayout1 = 2131362014;

		public static final int answerLayout2 = 2131362015;

		public static final int answerLayout3 = 2131362016;

		public static final int antiClockwise = 2131362017;

		public static final int anticipate = 2131362018;

		public static final int apiTabLayout = 2131362019;

		public static final int appID = 2131362020;

		public static final int appIdLayout = 2131362021;

		public static final int appName = 2131362022;

		public static final int appNameLayout = 2131362023;

		public static final int appVer = 2131362024;

		public static final int appVersionLayout = 2131362025;

		public static final int app_icon_openads = 2131362026;

		public static final int app_id = 2131362027;

		public static final int app_open_view = 2131362028;

		public static final int applovinKey = 2131362029;

		public static final int applovinKeyLayout = 2131362030;

		public static final int arc = 2131362031;

		public static final int arrivalTextView = 2131362032;

		public static final int asConfigured = 2131362033;

		public static final int assetBalance = 2131362034;

		public static final int assetEquivalent = 2131362035;

		public static final int assetSymbol = 2131362036;

		public static final int assetUnitPrice = 2131362037;

		public static final int async = 2131362038;

		public static final int auto = 2131362039;

		public static final int autoComplete = 2131362040;

		public static final int autoCompleteToEnd = 2131362041;

		public static final int autoCompleteToStart = 2131362042;

		public static final int autoFocus = 2131362043;

		public static final int automatic = 2131362044;

		public static final int availableAdapterLayout = 2131362045;

		public static final int availableAdapterText = 2131362046;

		public static final int b_back = 2131362047;

		public static final int back = 2131362048;

		public static final int bannerLayout = 2131362049;

		public static final int bannerName = 2131362050;

		public static final int banner_container = 2131362051;

		public static final int barrier = 2131362052;

		public static final int baseline = 2131362053;

		public static final int beginOnFirstDraw = 2131362054;

		public static final int beginning = 2131362055;

		public static final int bestChoice = 2131362056;

		public static final int blocking = 2131362057;

		public static final int bottom = 2131362058;

		public static final int bottomGuideline = 2131362059;

		public static final int bottomNavigationMain = 2131362060;

		public static final int bottomWrapper = 2131362061;

		public static final int bottom_to_top = 2131362062;

		public static final int bounce = 2131362063;

		public static final int bounceBoth = 2131362064;

		public static final int bounceEnd = 2131362065;

		public static final int bounceStart = 2131362066;

		public static final int box_count = 2131362067;

		public static final int browser_actions_header_text = 2131362068;

		public static final int browser_actions_menu_item_icon = 2131362069;

		public static final int browser_actions_menu_item_text = 2131362070;

		public static final int browser_actions_menu_items = 2131362071;

		public static final int browser_actions_menu_view = 2131362072;

		public static final int btnAccountOperations = 2131362073;

		public static final int btnAction = 2131362074;

		public static final int btnAgree = 2131362075;

		public static final int btnApprove = 2131362076;

		public static final int btnBackToHome = 2131362077;

		public static final int btnBankName = 2131362078;

		public static final int btnBuy = 2131362079;

		public static final int btnCancel = 2131362080;

		public static final int btnChooseFromGallery = 2131362081;

		public static final int btnClose = 2131362082;

		public static final int btnContinue = 2131362083;

		public static final int btnDelete = 2131362084;

		public static final int btnDeposit = 2131362085;

		public static final int btnDownloadFastpay = 2131362086;

		public static final int btnEarnLife = 2131362087;

		public static final int btnExamine = 2131362088;

		public static final int btnGoApp = 2131362089;

		public static final int btnInvite = 2131362090;

		public static final int btnJoin = 2131362091;

		public static final int btnLeaderTable = 2131362092;

		public static final int btnMoreInfo = 2131362093;

		public static final int btnNegative = 2131362094;

		public static final int btnNegativeTxt = 2131362095;

		public static final int btnNewMessages = 2131362096;

		public static final int btnNotNow = 2131362097;

		public static final int btnNotify = 2131362098;

		public static final int btnOk = 2131362099;

		public static final int btnOkay = 2131362100;

		public static final int btnOpenTosla = 2131362101;

		public static final int btnOpenUWallet = 2131362102;

		public static final int btnPositive = 2131362103;

		public static final int btnProcess = 2131362104;

		public static final int btnReject = 2131362105;

		public static final int btnRequest = 2131362106;

		public static final int btnSave = 2131362107;

		public static final int btnSell = 2131362108;

		public static final int btnSend = 2131362109;

		public static final int btnShare = 2131362110;

		public static final int btnTranferPaycell = 2131362111;

		public static final int btnTransfer = 2131362112;

		public static final int btnTransferToAccount = 2131362113;

		public static final int btnUpdateInterests = 2131362114;

		public static final int btnUseNow = 2131362115;

		public static final int btnVerify = 2131362116;

		public static final int btnWin = 2131362117;

		public static final int btnWithDraw = 2131362118;

		public static final int btnWithdraw = 2131362119;

		public static final int button = 2131362120;

		public static final int buttonHolderLinearLayout = 2131362121;

		public static final int buttonMaybeLater = 2131362122;

		public static final int buttonPanel = 2131362123;

		public static final int buttonSubmit = 2131362124;

		public static final int button_info = 2131362125;

		public static final int cache_measures = 2131362126;

		public static final int callMeasure = 2131362127;

		public static final int camera1 = 2131362128;

		public static final int camera2 = 2131362129;

		public static final int cameraView = 2131362130;

		public static final int cancel_action = 2131362131;

		public static final int cancel_button = 2131362132;

		public static final int cardViewArrival = 2131362133;

		public static final int cardViewWebView = 2131362134;

		public static final int carouselRecyclerView = 2131362135;

		public static final int carryVelocity = 2131362136;

		public static final int cbAgreementApprove = 2131362137;

		public static final int cbContract = 2131362138;

		public static final int cbFirst = 2131362139;

		public static final int cbSecond = 2131362140;

		public static final int cbThird = 2131362141;

		public static final int ccp = 2131362142;

		public static final int center = 2131362143;

		public static final int centerCrop = 2131362144;

		public static final int centerGuideline = 2131362145;

		public static final int centerInside = 2131362146;

		public static final int center_horizontal = 2131362147;

		public static final int center_vertical = 2131362148;

		public static final int chain = 2131362149;

		public static final int chain2 = 2131362150;

		public static final int chains = 2131362151;

		public static final int checkErrors = 2131362152;

		public static final int checkbox = 2131362153;

		public static final int checkboxTerms = 2131362154;

		public static final int checked = 2131362155;

		public static final int chip = 2131362156;

		public static final int chip1 = 2131362157;

		public static final int chip2 = 2131362158;

		public static final int chip3 = 2131362159;

		public static final int chip_group = 2131362160;

		public static final int chronometer = 2131362161;

		public static final int circleAnswerLayout1 = 2131362162;

		public static final int circleAnswerLayout2 = 2131362163;

		public static final int circleAnswerLayout3 = 2131362164;

		public static final int circle_center = 2131362165;

		public static final int circularProgressBar = 2131362166;

		public static final int clRoot = 2131362167;

		public static final int clear_text = 2131362168;

		public static final int clip_horizontal = 2131362169;

		public static final int clip_vertical = 2131362170;

		public static final int clockwise = 2131362171;

		public static final int closeButton = 2131362172;

		public static final int closePopUpButton = 2131362173;

		public static final int closeTestSuit = 2131362174;

		public static final int closest = 2131362175;

		public static final int cloudy = 2131362176;

		public static final int clubWarningButtonActivate = 2131362177;

		public static final int clubWarningImageViewIcon = 2131362178;

		public static final int clubWarningTextViewMessage = 2131362179;

		public static final int collapseActionView = 2131362180;

		public static final int color = 2131362181;

		public static final int com_accountkit_accountkit_verify_number = 2131362182;

		public static final int com_accountkit_background = 2131362183;

		public static final int com_accountkit_check_email_button = 2131362184;

		public static final int com_accountkit_check_inbox_prompt = 2131362185;

		public static final int com_accountkit_confirmation_code_1 = 2131362186;

		public static final int com_accountkit_confirmation_code_2 = 2131362187;

		public static final int com_accountkit_confirmation_code_3 = 2131362188;

		public static final int com_accountkit_confirmation_code_4 = 2131362189;

		public static final int com_accountkit_confirmation_code_5 = 2131362190;

		public static final int com_accountkit_confirmation_code_6 = 2131362191;

		public static final int com_accountkit_confirmation_code_agreement = 2131362192;

		public static final int com_accountkit_content_bottom_fragment = 2131362193;

		public static final int com_accountkit_content_bottom_keyboard_fragment = 2131362194;

		public static final int com_accountkit_content_bottom_text_fragment = 2131362195;

		public static final int com_accountkit_content_center_fragment = 2131362196;

		public static final int com_accountkit_content_top_fragment = 2131362197;

		public static final int com_accountkit_content_top_text_fragment = 2131362198;

		public static final int com_accountkit_content_view = 2131362199;

		public static final int com_accountkit_country_code = 2131362200;

		public static final int com_accountkit_email = 2131362201;

		public static final int com_accountkit_email_layout = 2131362202;

		public static final int com_accountkit_footer_fragment = 2131362203;

		public static final int com_accountkit_header_fragment = 2131362204;

		public static final int com_accountkit_icon_view = 2131362205;

		public static final int com_accountkit_next_button = 2131362206;

		public static final int com_accountkit_phone_number = 2131362207;

		public static final int com_accountkit_resend_button = 2131362208;

		public static final int com_accountkit_retry_button = 2131362209;

		public static final int com_accountkit_retry_email_button = 2131362210;

		public static final int com_accountkit_scroll_view = 2131362211;

		public static final int com_accountkit_send_in_fb_button = 2131362212;

		public static final int com_accountkit_send_in_phone_call = 2131362213;

		public static final int com_accountkit_space = 2131362214;

		public static final int com_accountkit_start_over_button = 2131362215;

		public static final int com_accountkit_switch_method = 2131362216;

		public static final int com_accountkit_text = 2131362217;

		public static final int com_accountkit_title = 2131362218;

		public static final int com_accountkit_use_whatsapp_button = 2131362219;

		public static final int com_facebook_body_frame = 2131362220;

		public static final int com_facebook_button_xout = 2131362221;

		public static final int com_facebook_device_auth_instructions = 2131362222;

		public static final int com_facebook_fragment_container = 2131362223;

		public static final int com_facebook_login_fragment_progress_bar = 2131362224;

		public static final int com_facebook_smart_instructions_0 = 2131362225;

		public static final int com_facebook_smart_instructions_or = 2131362226;

		public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131362227;

		public static final int com_facebook_tooltip_bubble_view_text_body = 2131362228;

		public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131362229;

		public static final int competitionLiveButtonJoin = 2131362230;

		public static final int competitionLivePointView = 2131362231;

		public static final int compress = 2131362232;

		public static final int confirm_button = 2131362233;

		public static final int confirmation_code = 2131362234;

		public static final int consentLayout = 2131362235;

		public static final int consentText = 2131362236;

		public static final int constraint = 2131362237;

		public static final int container = 2131362238;

		public static final int content = 2131362239;

		public static final int contentPanel = 2131362240;

		public static final int contentView = 2131362241;

		public static final int contiguous = 2131362242;

		public static final int continuousVelocity = 2131362243;

		public static final int controller = 2131362244;

		public static final int coordinator = 2131362245;

		public static final int cos = 2131362246;

		public static final int counterclockwise = 2131362247;

		public static final int countryCodeHolder = 2131362248;

		public static final int country_code = 2131362249;

		public static final int country_code_picker_listview = 2131362250;

		public static final int country_code_picker_search = 2131362251;

		public static final int cropImageView = 2131362252;

		public static final int crop_image_menu_crop = 2131362253;

		public static final int crop_image_menu_flip = 2131362254;

		public static final int crop_image_menu_flip_horizontally = 2131362255;

		public static final int crop_image_menu_flip_vertically = 2131362256;

		public static final int crop_image_menu_rotate_left = 2131362257;

		public static final int crop_image_menu_rotate_right = 2131362258;

		public static final int currentState = 2131362259;

		public static final int custom = 2131362260;

		public static final int customPanel = 2131362261;

		public static final int cut = 2131362262;

		public static final int cvAbout = 2131362263;

		public static final int cvBackground = 2131362264;

		public static final int cvCirclePlayerViewContainer = 2131362265;

		public static final int cvInbox = 2131362266;

		public static final int cvInterests = 2131362267;

		public static final int cvLeaderboard = 2131362268;

		public static final int cvRoot = 2131362269;

		public static final int cvShare = 2131362270;

		public static final int cv_image = 2131362271;

		public static final int cv_message = 2131362272;

		public static final int dark = 2131362273;

		public static final int datePickerContainer = 2131362274;

		public static final int date_picker_actions = 2131362275;

		public static final int day = 2131362276;

		public static final int daylight = 2131362277;

		public static final int decelerate = 2131362278;

		public static final int decelerateAndComplete = 2131362279;

		public static final int decor_content_parent = 2131362280;

		public static final int default_activity_button = 2131362281;

		public static final int deltaRelative = 2131362282;

		public static final int dependency_ordering = 2131362283;

		public static final int design_bottom_sheet = 2131362284;

		public static final int design_menu_item_action_area = 2131362285;

		public static final int design_menu_item_action_area_stub = 2131362286;

		public static final int design_menu_item_text = 2131362287;

		public static final int design_navigation_view = 2131362288;

		public static final int details = 2131362289;

		public static final int deviceDefault = 2131362290;

		public static final int dialog_button = 2131362291;

		public static final int dimensions = 2131362292;

		public static final int direct = 2131362293;

		public static final int disableHome = 2131362294;

		public static final int disableIntraAutoTransition = 2131362295;

		public static final int disablePostScroll = 2131362296;

		public static final int disableScroll = 2131362297;

		public static final int discountBackground = 2131362298;

		public static final int disjoint = 2131362299;

		public static final int display_always = 2131362300;

		public static final int dng = 2131362301;

		public static final int dragAnticlockwise = 2131362302;

		public static final int dragClockwise = 2131362303;

		public static final int dragDown = 2131362304;

		public static final int dragEnd = 2131362305;

		public static final int dragLeft = 2131362306;

		public static final int dragRight = 2131362307;

		public static final int dragStart = 2131362308;

		public static final int dragUp = 2131362309;

		public static final int draw3x3 = 2131362310;

		public static final int draw4x4 = 2131362311;

		public static final int drawPhi = 2131362312;

		public static final int drop = 2131362313;

		public static final int dropdown_editable = 2131362314;

		public static final int dropdown_menu = 2131362315;

		public static final int dropdown_noneditable = 2131362316;

		public static final int easeIn = 2131362317;

		public static final int easeInOut = 2131362318;

		public static final int easeOut = 2131362319;

		public static final int east = 2131362320;

		public static final int ecpmLay = 2131362321;

		public static final int editProfileAvatarLayout = 2131362322;

		public static final int editText_search = 2131362323;

		public static final int edit_query = 2131362324;

		public static final int edittext_dropdown_editable = 2131362325;

		public static final int edittext_dropdown_noneditable = 2131362326;

		public static final int ef_imagepicker_fragment_placeholder = 2131362327;

		public static final int ef_item_file_type_indicator = 2131362328;

		public static final int ef_snackbar = 2131362329;

		public static final int ef_snackbar_btn_action = 2131362330;

		public static final int ef_snackbar_txt_bottom_caption = 2131362331;

		public static final int elastic = 2131362332;

		public static final int enable_service_text = 2131362333;

		public static final int end = 2131362334;

		public static final int endToStart = 2131362335;

		public static final int end_padder = 2131362336;

		public static final int enterAlways = 2131362337;

		public static final int enterAlwaysCollapsed = 2131362338;

		public static final int episodeImageViewPause = 2131362339;

		public static final int episodeImageViewPlay = 2131362340;

		public static final int episodeItemButtonLike = 2131362341;

		public static final int episodeItemButtonVote = 2131362342;

		public static final int episodeItemImageViewThumbnail = 2131362343;

		public static final int episodeItemTextViewDuration = 2131362344;

		public static final int episodeItemTextViewName = 2131362345;

		public static final int episodeItemTextViewSummary = 2131362346;

		public static final int episodeListRecyclerView = 2131362347;

		public static final int episodePauseBackground = 2131362348;

		public static final int episodeTextViewHeader = 2131362349;

		public static final int episodeTextViewInfo = 2131362350;

		public static final int episodeTextViewLike = 2131362351;

		public static final int episodeTextViewShare = 2131362352;

		public static final int episodeTextViewSummary = 2131362353;

		public static final int episodeTextViewVote = 2131362354;

		public static final int errorListView = 2131362355;

		public static final int errorMessage = 2131362356;

		public static final int etBillEmail = 2131362357;

		public static final int etBirthDate = 2131362358;

		public static final int etBirthdate = 2131362359;

		public static final int etCode = 2131362360;

		public static final int etComment = 2131362361;

		public static final int etCorrectAnswer = 2131362362;

		public static final int etDiamondCode = 2131362363;

		public static final int etEmail = 2131362364;

		public static final int etFirstFocus = 2131362365;

		public static final int etFullName = 2131362366;

		public static final int etIban = 2131362367;

		public static final int etIdentity = 2131362368;

		public static final int etJokerCode = 2131362369;

		public static final int etMessage = 2131362370;

		public static final int etName = 2131362371;

		public static final int etNameSurname = 2131362372;

		public static final int etNationalId = 2131362373;

		public static final int etOptionB = 2131362374;

		public static final int etOptionC = 2131362375;

		public static final int etPhoneNumber = 2131362376;

		public static final int etPrice = 2131362377;

		public static final int etQuestion = 2131362378;

		public static final int etReferenceCode = 2131362379;

		public static final int etReferralCode = 2131362380;

		public static final int etSearch = 2131362381;

		public static final int etSmsCode = 2131362382;

		public static final int etSurname = 2131362383;

		public static final int etTC = 2131362384;

		public static final int etTc = 2131362385;

		public static final int etUsername = 2131362386;

		public static final int exitUntilCollapsed = 2131362387;

		public static final int exo_artwork = 2131362388;

		public static final int exo_buffering = 2131362389;

		public static final int exo_content_frame = 2131362390;

		public static final int exo_controller = 2131362391;

		public static final int exo_controller_placeholder = 2131362392;

		public static final int exo_duration = 2131362393;

		public static final int exo_error_message = 2131362394;

		public static final int exo_ffwd = 2131362395;

		public static final int exo_next = 2131362396;

		public static final int exo_overlay = 2131362397;

		public static final int exo_pause = 2131362398;

		public static final int exo_play = 2131362399;

		public static final int exo_position = 2131362400;

		public static final int exo_prev = 2131362401;

		public static final int exo_progress = 2131362402;

		public static final int exo_repeat_toggle = 2131362403;

		public static final int exo_rew = 2131362404;

		public static final int exo_shuffle = 2131362405;

		public static final int exo_shutter = 2131362406;

		public static final int exo_subtitles = 2131362407;

		public static final int exo_track_selection_view = 2131362408;

		public static final int expand_activities_button = 2131362409;

		public static final int expanded_menu = 2131362410;

		public static final int experimentCheckBox = 2131362411;

		public static final int experimentHeader = 2131362412;

		public static final int experimentId = 2131362413;

		public static final int experimentLinearLayout = 2131362414;

		public static final int experimentName = 2131362415;

		public static final int exposureCorrection = 2131362416;

		public static final int fade = 2131362417;

		public static final int fastscroll = 2131362418;

		public static final int fill = 2131362419;

		public static final int fill_horizontal = 2131362420;

		public static final int fill_vertical = 2131362421;

		public static final int filled = 2131362422;

		public static final int filterControl1 = 2131362423;

		public static final int filterControl2 = 2131362424;

		public static final int fit = 2131362425;

		public static final int fitCenter = 2131362426;

		public static final int fitEnd = 2131362427;

		public static final int fitStart = 2131362428;

		public static final int fitToContents = 2131362429;

		public static final int fitXY = 2131362430;

		public static final int fixed = 2131362431;

		public static final int fixed_height = 2131362432;

		public static final int fixed_width = 2131362433;

		public static final int flAccountOperations = 2131362434;

		public static final int flAddInbox = 2131362435;

		public static final int flApiStart = 2131362436;

		public static final int flAvatar = 2131362437;

		public static final int flAvatarBackground = 2131362438;

		public static final int flBackground = 2131362439;

		public static final int flBest = 2131362440;

		public static final int flBg = 2131362441;

		public static final int flBuy = 2131362442;

		public static final int flClose = 2131362443;

		public static final int flComment = 2131362444;

		public static final int flCommentDescription = 2131362445;

		public static final int flCompetitorsButton = 2131362446;

		public static final int flComplainComment = 2131362447;

		public static final int flContainer = 2131362448;

		public static final int flContent = 2131362449;

		public static final int flDebugInfo = 2131362450;

		public static final int flDelete = 2131362451;

		public static final int flDiamondFragmentContainer = 2131362452;

		public static final int flExtraLife = 2131362453;

		public static final int flExtraLifeBg = 2131362454;

		public static final int flExtraLifeButton = 2131362455;

		public static final int flFirstProductBtn = 2131362456;

		public static final int flFrQuestion = 2131362457;

		public static final int flFrWinner = 2131362458;

		public static final int flFragmentContainer = 2131362459;

		public static final int flGetWithBalance = 2131362460;

		public static final int flGetWithStore = 2131362461;

		public static final int flHadiClubFragmentContainer = 2131362462;

		public static final int flHead = 2131362463;

		public static final int flHeader = 2131362464;

		public static final int flHeaderBgBlack = 2131362465;

		public static final int flInboxBadge = 2131362466;

		public static final int flInfo = 2131362467;

		public static final int flJokerFragmentContainer = 2131362468;

		public static final int flMainActivityCustomPopupWebViewContainer = 2131362469;

		public static final int flMainFragmentContainer = 2131362470;

		public static final int flMoneyQuestionContainer = 2131362471;

		public static final int flNext = 2131362472;

		public static final int flOpportunities = 2131362473;

		public static final int flPlay = 2131362474;

		public static final int flPlayerView = 2131362475;

		public static final int flReject = 2131362476;

		public static final int flRoot = 2131362477;

		public static final int flSecondProductBtn = 2131362478;

		public static final int flStartButton = 2131362479;

		public static final int flStartButtonGuest = 2131362480;

		public static final int flStoreContainer = 2131362481;

		public static final int flToolbar = 2131362482;

		public static final int flTransferAccount = 2131362483;

		public static final int flUserCountBg = 2131362484;

		public static final int flWebViewContainer = 2131362485;

		public static final int flag = 2131362486;

		public static final int flip = 2131362487;

		public static final int floating = 2131362488;

		public static final int fluorescent = 2131362489;

		public static final int focusMarkerContainer = 2131362490;

		public static final int focusMarkerFill = 2131362491;

		public static final int forever = 2131362492;

		public static final int fp_info_card = 2131362493;

		public static final int fp_info_view = 2131362494;

		public static final int frBuyExtraLife = 2131362495;

		public static final int frChooseAreaOfInterests = 2131362496;

		public static final int frChooseBirthDate = 2131362497;

		public static final int frChooseGender = 2131362498;

		public static final int frCommentDescription = 2131362499;

		public static final int frCustomPopupWevView = 2131362500;

		public static final int frEnterPhoneNumber = 2131362501;

		public static final int frEnterReferralCode = 2131362502;

		public static final int frEnterUsername = 2131362503;

		public static final int frMain = 2131362504;

		public static final int frMainActivityCustomPopupWebView = 2131362505;

		public static final int frMoneyQuestion = 2131362506;

		public static final int frQuestion = 2131362507;

		public static final int frStatelessWebViewContainer = 2131362508;

		public static final int frStore = 2131362509;

		public static final int frWinner = 2131362510;

		public static final int fragment_container_view_tag = 2131362511;

		public static final int fragment_edit_profile_container = 2131362512;

		public static final int fragment_market_container = 2131362513;

		public static final int fragment_navigation = 2131362514;

		public static final int frame = 2131362515;

		public static final int fromBottom = 2131362516;

		public static final int front = 2131362517;

		public static final int frost = 2131362518;

		public static final int fullscreen_header = 2131362519;

		public static final int gameStatusLayout = 2131362520;

		public static final int getZones = 2131362521;

		public static final int ghost_view = 2131362522;

		public static final int ghost_view_holder = 2131362523;

		public static final int glSurface = 2131362524;

		public static final int gl_surface_view = 2131362525;

		public static final int glide_custom_view_target_tag = 2131362526;

		public static final int gone = 2131362527;

		public static final int graph = 2131362528;

		public static final int graph_wrap = 2131362529;

		public static final int groupHeader = 2131362530;

		public static final int groupName = 2131362531;

		public static final int group_divider = 2131362532;

		public static final int grouping = 2131362533;

		public static final int groups = 2131362534;

		public static final int guideline = 2131362535;

		public static final int h263 = 2131362536;

		public static final int h264 = 2131362537;

		public static final int hardware = 2131362538;

		public static final int heAac = 2131362539;

		public static final int header = 2131362540;

		public static final int header_title = 2131362541;

		public static final int heartImageView = 2131362542;

		public static final int hiad_ad_label = 2131362543;

		public static final int hiad_ad_label_wls = 2131362544;

		public static final int hiad_ad_source = 2131362545;

		public static final int hiad_ad_source_wls = 2131362546;

		public static final int hiad_banner_ad = 2131362547;

		public static final int hiad_banner_close_button = 2131362548;

		public static final int hiad_banner_image_1 = 2131362549;

		public static final int hiad_banner_image_2 = 2131362550;

		public static final int hiad_banner_layout_1 = 2131362551;

		public static final int hiad_banner_layout_2 = 2131362552;

		public static final int hiad_btn_non_wifi_play = 2131362553;

		public static final int hiad_btn_play_or_pause = 2131362554;

		public static final int hiad_btn_skip = 2131362555;

		public static final int hiad_cb_sound = 2131362556;

		public static final int hiad_choice_view = 2131362557;

		public static final int hiad_choices_icon = 2131362558;

		public static final int hiad_closed_hint = 2131362559;

		public static final int hiad_feedback_horizional_ll_wrapper = 2131362560;

		public static final int hiad_feedback_horizontal_List = 2131362561;

		public static final int hiad_feedback_rl = 2131362562;

		public static final int hiad_feedback_vertical_feedback_List = 2131362563;

		public static final int hiad_feedback_vertical_ll_wrapper = 2131362564;

		public static final int hiad_feedback_wrapper = 2131362565;

		public static final int hiad_full_logo_region = 2131362566;

		public static final int hiad_full_mode_logo = 2131362567;

		public static final int hiad_id_video_texture_view = 2131362568;

		public static final int hiad_id_video_view = 2131362569;

		public static final int hiad_iv_preview_video = 2131362570;

		public static final int hiad_loading_dialog_content_tv = 2131362571;

		public static final int hiad_logo_stub = 2131362572;

		public static final int hiad_media_name = 2131362573;

		public static final int hiad_mute_icon = 2131362574;

		public static final int hiad_native_video_control_panel = 2131362575;

		public static final int hiad_native_video_ctrl_panel = 2131362576;

		public static final int hiad_non_wifi_alert_msg = 2131362577;

		public static final int hiad_open_app_nomore_remind = 2131362578;

		public static final int hiad_open_app_tips = 2131362579;

		public static final int hiad_pb_buffering = 2131362580;

		public static final int hiad_permissions_dialog_child_tv = 2131362581;

		public static final int hiad_permissions_dialog_content_lv = 2131362582;

		public static final int hiad_permissions_dialog_content_title_tv = 2131362583;

		public static final int hiad_permissions_dialog_parent_tv = 2131362584;

		public static final int hiad_pps_view_store_click_event = 2131362585;

		public static final int hiad_rl_non_wifi_alert = 2131362586;

		public static final int hiad_skip_text = 2131362587;

		public static final int hiad_view_adchoice = 2131362588;

		public static final int hiad_view_adchoice_wrapper = 2131362589;

		public static final int hiad_whythisad_horizional_ll_wrapper = 2131362590;

		public static final int hiad_whythisad_horizontal_List = 2131362591;

		public static final int hiad_whythisad_vertical_feedback_List = 2131362592;

		public static final int hiad_whythisad_vertical_ll_wrapper = 2131362593;

		public static final int hiad_whythisad_wrapper = 2131362594;

		public static final int hideable = 2131362595;

		public static final int home = 2131362596;

		public static final int homeAsUp = 2131362597;

		public static final int honorRequest = 2131362598;

		public static final int horizontal = 2131362599;

		public static final int horizontalMiddleGuideline = 2131362600;

		public static final int horizontal_only = 2131362601;

		public static final int ibAbout = 2131362602;

		public static final int ibBack = 2131362603;

		public static final int ibClose = 2131362604;

		public static final int ibComment = 2131362605;

		public static final int ibExit = 2131362606;

		public static final int ibFacebook = 2131362607;

		public static final int ibInfo = 2131362608;

		public static final int ibInstagram = 2131362609;

		public static final int ibLeaderboard = 2131362610;

		public static final int ibOptions = 2131362611;

		public static final int ibSendComment = 2131362612;

		public static final int ibTwitter = 2131362613;

		public static final int ibYoutube = 2131362614;

		public static final int icon = 2131362615;

		public static final int icon_group = 2131362616;

		public static final int icon_only = 2131362617;

		public static final int ifRoom = 2131362618;

		public static final int ignore = 2131362619;

		public static final int ignoreRequest = 2131362620;

		public static final int imaFragmentContainer = 2131362621;

		public static final int image = 2131362622;

		public static final int imageView = 2131362623;

		public static final int imageView2 = 2131362624;

		public static final int imageView_arrow = 2131362625;

		public static final int image_flag = 2131362626;

		public static final int image_loading_progress = 2131362627;

		public static final int image_view = 2131362628;

		public static final int imgApply = 2131362629;

		public static final int imgCardBg = 2131362630;

		public static final int imgInfo_container = 2131362631;

		public static final int imgRemind = 2131362632;

		public static final int imgShare_container = 2131362633;

		public static final int img_clear_query = 2131362634;

		public static final int img_dismiss = 2131362635;

		public static final int immediateStop = 2131362636;

		public static final int incandescent = 2131362637;

		public static final int included = 2131362638;

		public static final int indicator_unread = 2131362639;

		public static final int info = 2131362640;

		public static final int inline = 2131362641;

		public static final int investSwipeRefreshLayout = 2131362642;

		public static final int invisible = 2131362643;

		public static final int inward = 2131362644;

		public static final int isCached = 2131362645;

		public static final int isChildLayout = 2131362646;

		public static final int isChildText = 2131362647;

		public static final int isFilled = 2131362648;

		public static final int isShown = 2131362649;

		public static final int italic = 2131362650;

		public static final int item1 = 2131362651;

		public static final int item2 = 2131362652;

		public static final int item3 = 2131362653;

		public static final int item4 = 2131362654;

		public static final int item_touch_helper_previous_elevation = 2131362655;

		public static final int ivAbout = 2131362656;

		public static final int ivActive = 2131362657;

		public static final int ivAddAvatar = 2131362658;

		public static final int ivArrival = 2131362659;

		public static final int ivAvatar = 2131362660;

		public static final int ivAvatarBg = 2131362661;

		public static final int ivBackground = 2131362662;

		public static final int ivBanner = 2131362663;

		public static final int ivBg = 2131362664;

		public static final int ivBirthDateCheck = 2131362665;

		public static final int ivBox = 2131362666;

		public static final int ivChangeStatus = 2131362667;

		public static final int ivClose = 2131362668;

		public static final int ivCoinIcon = 2131362669;

		public static final int ivCompetition = 2131362670;

		public static final int ivCopyIBAN = 2131362671;

		public static final int ivCopyReceiver = 2131362672;

		public static final int ivCountryFlag = 2131362673;

		public static final int ivCrown = 2131362674;

		public static final int ivCup1 = 2131362675;

		public static final int ivCup2 = 2131362676;

		public static final int ivCup3 = 2131362677;

		public static final int ivCupInfo = 2131362678;

		public static final int ivCurrency = 2131362679;

		public static final int ivDiamonds = 2131362680;

		public static final int ivDiamondsShimmer = 2131362681;

		public static final int ivETrade = 2131362682;

		public static final int ivExtraLifeButton = 2131362683;

		public static final int ivFAQ = 2131362684;

		public static final int ivFacebook = 2131362685;

		public static final int ivFastLoginButton = 2131362686;

		public static final int ivFeedIcon = 2131362687;

		public static final int ivFemaleGender = 2131362688;

		public static final int ivGameLogo = 2131362689;

		public static final int ivIcon = 2131362690;

		public static final int ivInbox = 2131362691;

		public static final int ivInfinityJoker = 2131362692;

		public static final int ivInstagram = 2131362693;

		public static final int ivInterests = 2131362694;

		public static final int ivItem = 2131362695;

		public static final int ivJokers = 2131362696;

		public static final int ivJokersShimmer = 2131362697;

		public static final int ivLeaderAvatar = 2131362698;

		public static final int ivLeaderboard = 2131362699;

		public static final int ivLogo = 2131362700;

		public static final int ivMaleGender = 2131362701;

		public static final int ivMax = 2131362702;

		public static final int ivNext = 2131362703;

		public static final int ivOk = 2131362704;

		public static final int ivOkay = 2131362705;

		public static final int ivPassive = 2131362706;

		public static final int ivPlayBg = 2131362707;

		public static final int ivPlayFg = 2131362708;

		public static final int ivPoints = 2131362709;

		public static final int ivPointsShimmer = 2131362710;

		public static final int ivPreview = 2131362711;

		public static final int ivProduct = 2131362712;

		public static final int ivReferralCheck = 2131362713;

		public static final int ivSelector = 2131362714;

		public static final int ivShare = 2131362715;

		public static final int ivSplash = 2131362716;

		public static final int ivTwitter = 2131362717;

		public static final int ivUserAvatar = 2131362718;

		public static final int ivUserPoints = 2131362719;

		public static final int ivUserUpdateBadge = 2131362720;

		public static final int ivUsernameCheck = 2131362721;

		public static final int ivWelcomePlay = 2131362722;

		public static final int ivWelcomeThumbnail = 2131362723;

		public static final int ivYoutube = 2131362724;

		public static final int iv_ad_content = 2131362725;

		public static final int iv_sponsor = 2131362726;

		public static final int jpeg = 2131362727;

		public static final int jumpToEnd = 2131362728;

		public static final int jumpToStart = 2131362729;

		public static final int key = 2131362730;

		public static final int kvCryptoBalance = 2131362731;

		public static final int kvGameBalance = 2131362732;

		public static final int kvTotalBalance = 2131362733;

		public static final int kvUsableAmount = 2131362734;

		public static final int label = 2131362735;

		public static final int labeled = 2131362736;

		public static final int large = 2131362737;

		public static final int lay_down = 2131362738;

		public static final int layout = 2131362739;

		public static final int left = 2131362740;

		public static final int leftToRight = 2131362741;

		public static final int left_to_right = 2131362742;

		public static final int legacy = 2131362743;

		public static final int light = 2131362744;

		public static final int line1 = 2131362745;

		public static final int line3 = 2131362746;

		public static final int line_referral = 2131362747;

		public static final int line_store = 2131362748;

		public static final int linear = 2131362749;

		public static final int linear_flag_border = 2131362750;

		public static final int linear_flag_holder = 2131362751;

		public static final int listMode = 2131362752;

		public static final int listView = 2131362753;

		public static final int list_item = 2131362754;

		public static final int liveTopBarGemsLayout = 2131362755;

		public static final int llAddInbox = 2131362756;

		public static final int llAdditionalInformation = 2131362757;

		public static final int llAgreement = 2131362758;

		public static final int llAnswerLayout = 2131362759;

		public static final int llApply = 2131362760;

		public static final int llBackground = 2131362761;

		public static final int llBg = 2131362762;

		public static final int llBirthDate = 2131362763;

		public static final int llBuyContent = 2131362764;

		public static final int llComingSoon = 2131362765;

		public static final int llComment = 2131362766;

		public static final int llCompetitionContent = 2131362767;

		public static final int llCompetitionInfo = 2131362768;

		public static final int llContent = 2131362769;

		public static final int llCountryButton = 2131362770;

		public static final int llCryptoAssets = 2131362771;

		public static final int llCurrencyUnitPrice = 2131362772;

		public static final int llDiamonds = 2131362773;

		public static final int llFemale = 2131362774;

		public static final int llFirstContainer = 2131362775;

		public static final int llFollowInstagram = 2131362776;

		public static final int llFollowYoutube = 2131362777;

		public static final int llGender = 2131362778;

		public static final int llHeader = 2131362779;

		public static final int llInAppPurchase = 2131362780;

		public static final int llInvite = 2131362781;

		public static final int llItems = 2131362782;

		public static final int llJoker = 2131362783;

		public static final int llJokerBox = 2131362784;

		public static final int llJokers = 2131362785;

		public static final int llLeaderPoints = 2131362786;

		public static final int llLive = 2131362787;

		public static final int llMain = 2131362788;

		public static final int llMale = 2131362789;

		public static final int llOptions = 2131362790;

		public static final int llPoints = 2131362791;

		public static final int llRemind = 2131362792;

		public static final int llRoot = 2131362793;

		public static final int llSelectCountry = 2131362794;

		public static final int llSelectCountryCode = 2131362795;

		public static final int llSellContent = 2131362796;

		public static final int llStart = 2131362797;

		public static final int llSubProducts = 2131362798;

		public static final int llSurvey = 2131362799;

		public static final int llSurveyCompleted = 2131362800;

		public static final int llTitle = 2131362801;

		public static final int llToslaInfo = 2131362802;

		public static final int llTransferTypes = 2131362803;

		public static final int llUWalletInfo = 2131362804;

		public static final int llUserInfo = 2131362805;

		public static final int llUserPoints = 2131362806;

		public static final int llUsername = 2131362807;

		public static final int llValueChange = 2131362808;

		public static final int lnApply = 2131362809;

		public static final int lnRemind = 2131362810;

		public static final int loadButton = 2131362811;

		public static final int loading_progress = 2131362812;

		public static final int loading_video = 2131362813;

		public static final int lottie_layer_name = 2131362814;

		public static final int main = 2131362815;

		public static final int mainAvatarLayout = 2131362816;

		public static final int marketLayout = 2131362817;

		public static final int masked = 2131362818;

		public static final int match_constraint = 2131362819;

		public static final int match_parent = 2131362820;

		public static final int material_clock_display = 2131362821;

		public static final int material_clock_face = 2131362822;

		public static final int material_clock_hand = 2131362823;

		public static final int material_clock_period_am_button = 2131362824;

		public static final int material_clock_period_pm_button = 2131362825;

		public static final int material_clock_period_toggle = 2131362826;

		public static final int material_hour_text_input = 2131362827;

		public static final int material_hour_tv = 2131362828;

		public static final int material_label = 2131362829;

		public static final int material_minute_text_input = 2131362830;

		public static final int material_minute_tv = 2131362831;

		public static final int material_textinput_timepicker = 2131362832;

		public static final int material_timepicker_cancel_button = 2131362833;

		public static final int material_timepicker_container = 2131362834;

		public static final int material_timepicker_edit_text = 2131362835;

		public static final int material_timepicker_mode_button = 2131362836;

		public static final int material_timepicker_ok_button = 2131362837;

		public static final int material_timepicker_view = 2131362838;

		public static final int material_value_index = 2131362839;

		public static final int matrix = 2131362840;

		public static final int mdtp_am_label = 2131362841;

		public static final int mdtp_ampm_layout = 2131362842;

		public static final int mdtp_animator = 2131362843;

		public static final int mdtp_cancel = 2131362844;

		public static final int mdtp_center_view = 2131362845;

		public static final int mdtp_date_picker_day = 2131362846;

		public static final int mdtp_date_picker_header = 2131362847;

		public static final int mdtp_date_picker_month = 2131362848;

		public static final int mdtp_date_picker_month_and_day = 2131362849;

		public static final int mdtp_date_picker_year = 2131362850;

		public static final int mdtp_day_picker_selected_date_layout = 2131362851;

		public static final int mdtp_done_background = 2131362852;

		public static final int mdtp_hour_space = 2131362853;

		public static final int mdtp_hours = 2131362854;

		public static final int mdtp_minutes = 2131362855;

		public static final int mdtp_minutes_space = 2131362856;

		public static final int mdtp_month_text_view = 2131362857;

		public static final int mdtp_next_month_arrow = 2131362858;

		public static final int mdtp_ok = 2131362859;

		public static final int mdtp_pager = 2131362860;

		public static final int mdtp_pm_label = 2131362861;

		public static final int mdtp_previous_month_arrow = 2131362862;

		public static final int mdtp_seconds = 2131362863;

		public static final int mdtp_seconds_space = 2131362864;

		public static final int mdtp_separator = 2131362865;

		public static final int mdtp_separator_seconds = 2131362866;

		public static final int mdtp_tabs = 2131362867;

		public static final int mdtp_time_display = 2131362868;

		public static final int mdtp_time_display_background = 2131362869;

		public static final int mdtp_time_picker = 2131362870;

		public static final int mdtp_time_picker_dialog = 2131362871;

		public static final int mdtp_time_picker_header = 2131362872;

		public static final int media_actions = 2131362873;

		public static final int media_controller_compat_view_tag = 2131362874;

		public static final int menu_camera = 2131362875;

		public static final int menu_done = 2131362876;

		public static final int menu_game = 2131362877;

		public static final int menu_inbox = 2131362878;

		public static final int menu_invest = 2131362879;

		public static final int menu_profile = 2131362880;

		public static final int menu_vod = 2131362881;

		public static final int message = 2131362882;

		public static final int miAddExtraLife = 2131362883;

		public static final int miAddReferenceUser = 2131362884;

		public static final int miLogout = 2131362885;

		public static final int middle = 2131362886;

		public static final int mini = 2131362887;

		public static final int moneyGameStatusLayout = 2131362888;

		public static final int moneyProgressLayout = 2131362889;

		public static final int mono = 2131362890;

		public static final int month = 2131362891;

		public static final int month_grid = 2131362892;

		public static final int month_navigation_bar = 2131362893;

		public static final int month_navigation_fragment_toggle = 2131362894;

		public static final int month_navigation_next = 2131362895;

		public static final int month_navigation_previous = 2131362896;

		public static final int month_title = 2131362897;

		public static final int motion_base = 2131362898;

		public static final int mtrl_anchor_parent = 2131362899;

		public static final int mtrl_calendar_day_selector_frame = 2131362900;

		public static final int mtrl_calendar_days_of_week = 2131362901;

		public static final int mtrl_calendar_frame = 2131362902;

		public static final int mtrl_calendar_main_pane = 2131362903;

		public static final int mtrl_calendar_months = 2131362904;

		public static final int mtrl_calendar_selection_frame = 2131362905;

		public static final int mtrl_calendar_text_input_frame = 2131362906;

		public static final int mtrl_calendar_year_selector_frame = 2131362907;

		public static final int mtrl_card_checked_layer_id = 2131362908;

		public static final int mtrl_child_content_container = 2131362909;

		public static final int mtrl_internal_children_alpha_tag = 2131362910;

		public static final int mtrl_motion_snapshot_view = 2131362911;

		public static final int mtrl_picker_fullscreen = 2131362912;

		public static final int mtrl_picker_header = 2131362913;

		public static final int mtrl_picker_header_selection_text = 2131362914;

		public static final int mtrl_picker_header_title_and_selection = 2131362915;

		public static final int mtrl_picker_header_toggle = 2131362916;

		public static final int mtrl_picker_text_input_date = 2131362917;

		public static final int mtrl_picker_text_input_range_end = 2131362918;

		public static final int mtrl_picker_text_input_range_start = 2131362919;

		public static final int mtrl_picker_title_text = 2131362920;

		public static final int mtrl_view_tag_bottom_padding = 2131362921;

		public static final int multiply = 2131362922;

		public static final int myAssets = 2131362923;

		public static final int myPrizesFrameLayoutContainer = 2131362924;

		public static final int myPrizesImageButtonBack = 2131362925;

		public static final int myPrizesLinearLayoutEmptyState = 2131362926;

		public static final int myPrizesRecyclerView = 2131362927;

		public static final int myPrizesSwipeRefreshLayout = 2131362928;

		public static final int navigation_bar_item_active_indicator_view = 2131362929;

		public static final int navigation_bar_item_icon_container = 2131362930;

		public static final int navigation_bar_item_icon_view = 2131362931;

		public static final int navigation_bar_item_labels_group = 2131362932;

		public static final int navigation_bar_item_large_label_view = 2131362933;

		public static final int navigation_bar_item_small_label_view = 2131362934;

		public static final int navigation_header_container = 2131362935;

		public static final int networkErrorInfo = 2131362936;

		public static final int networkErrorsHeader = 2131362937;

		public static final int networkHeader = 2131362938;

		public static final int networkInfoErrors = 2131362939;

		public static final int networkListInfo = 2131362940;

		public static final int networkName = 2131362941;

		public static final int networkNameInfo = 2131362942;

		public static final int network_available = 2131362943;

		public static final int never = 2131362944;

		public static final int neverCompleteToEnd = 2131362945;

		public static final int neverCompleteToStart = 2131362946;

		public static final int never_display = 2131362947;

		public static final int noErrorText = 2131362948;

		public static final int noSDKError = 2131362949;

		public static final int noScroll = 2131362950;

		public static final int noState = 2131362951;

		public static final int none = 2131362952;

		public static final int normal = 2131362953;

		public static final int north = 2131362954;

		public static final int notification_background = 2131362955;

		public static final int notification_main_column = 2131362956;

		public static final int notification_main_column_container = 2131362957;

		public static final int number_picker = 2131362958;

		public static final int off = 2131362959;

		public static final int on = 2131362960;

		public static final int onInterceptTouchReturnSwipe = 2131362961;

		public static final int onTouch = 2131362962;

		public static final int one = 2131362963;

		public static final int open_graph = 2131362964;

		public static final int outline = 2131362965;

		public static final int outward = 2131362966;

		public static final int oval = 2131362967;

		public static final int overshoot = 2131362968;

		public static final int packed = 2131362969;

		public static final int page = 2131362970;

		public static final int pageIndicator = 2131362971;

		public static final int pager = 2131362972;

		public static final int pager_left_arrow = 2131362973;

		public static final int pager_right_arrow = 2131362974;

		public static final int parallax = 2131362975;

		public static final int parent = 2131362976;

		public static final int parentPanel = 2131362977;

		public static final int parentRelative = 2131362978;

		public static final int parent_matrix = 2131362979;

		public static final int password_toggle = 2131362980;

		public static final int path = 2131362981;

		public static final int pathRelative = 2131362982;

		public static final int payment_detail_container = 2131362983;

		public static final int payment_detail_container_with_fastpay = 2131362984;

		public static final int pbAvatar = 2131362985;

		public static final int pbCheckReferralCode = 2131362986;

		public static final int pbCheckUserName = 2131362987;

		public static final int pbNext = 2131362988;

		public static final int peekHeight = 2131362989;

		public static final int percent = 2131362990;

		public static final int picture = 2131362991;

		public static final int pin = 2131362992;

		public static final int placementHeader = 2131362993;

		public static final int placementName = 2131362994;

		public static final int playerView = 2131362995;

		public static final int poCampaignButtonBuy = 2131362996;

		public static final int poCampaignFrameLayoutContainer = 2131362997;

		public static final int poCampaignImageButtonBack = 2131362998;

		public static final int poCampaignResultButtonAction = 2131362999;

		public static final int poCampaignTextViewBalance = 2131363000;

		public static final int poCampaignTextViewPrice = 2131363001;

		public static final int poWidgetButton = 2131363002;

		public static final int poWidgetImageView = 2131363003;

		public static final int poWidgetTextViewDescription = 2131363004;

		public static final int poWidgetTextViewLearnMore = 2131363005;

		public static final int poWidgetTextViewTitle = 2131363006;

		public static final int popIn = 2131363007;

		public static final int position = 2131363008;

		public static final int postLayout = 2131363009;

		public static final int preferenceDivider = 2131363010;

		public static final int priorityLevel = 2131363011;

		public static final int privacyLayout = 2131363012;

		public static final int privacyText = 2131363013;

		public static final int privacy_icon = 2131363014;

		public static final int prizeItemButtonDetail = 2131363015;

		public static final int prizeItemDivider = 2131363016;

		public static final int prizeItemImageViewCopy = 2131363017;

		public static final int prizeItemTextViewCode = 2131363018;

		public static final int prizeItemTextViewCodeTitle = 2131363019;

		public static final int prizeItemTextViewDate = 2131363020;

		public static final int prizeItemTextViewPrize = 2131363021;

		public static final int prizeItemTextViewTitle = 2131363022;

		public static final int progress = 2131363023;

		public static final int progressBar = 2131363024;

		public static final int progress_bar = 2131363025;

		public static final int progress_circular = 2131363026;

		public static final int progress_horizontal = 2131363027;

		public static final int promoteImageViewClose = 2131363028;

		public static final int promoteImageViewPoster = 2131363029;

		public static final int pull_out = 2131363030;

		public static final int radial = 2131363031;

		public static final int radio = 2131363032;

		public static final int ratingBar = 2131363033;

		public static final int ratio = 2131363034;

		public static final int rbAllTimes = 2131363035;

		public static final int rbEliminated = 2131363036;

		public static final int rbPlaying = 2131363037;

		public static final int rbThisWeek = 2131363038;

		public static final int rectangle = 2131363039;

		public static final int rectangles = 2131363040;

		public static final int recyclerView = 2131363041;

		public static final int recyclerView_arrivals = 2131363042;

		public static final int recycler_countryDialog = 2131363043;

		public static final int registerFlowTopBar = 2131363044;

		public static final int restart = 2131363045;

		public static final int reverse = 2131363046;

		public static final int reverseSawtooth = 2131363047;

		public static final int rgCompetitors = 2131363048;

		public static final int rgWeekly = 2131363049;

		public static final int right = 2131363050;

		public static final int rightToLeft = 2131363051;

		public static final int right_icon = 2131363052;

		public static final int right_side = 2131363053;

		public static final int right_to_left = 2131363054;

		public static final int rlCircleAnswerLayout = 2131363055;

		public static final int rlClickConsumer = 2131363056;

		public static final int rlInbox = 2131363057;

		public static final int rlLayout = 2131363058;

		public static final int rlMyAssets = 2131363059;

		public static final int rlRoot = 2131363060;

		public static final int rlUsableAmount = 2131363061;

		public static final int rl_holder = 2131363062;

		public static final int rl_query_holder = 2131363063;

		public static final int rl_splash_container = 2131363064;

		public static final int rl_title = 2131363065;

		public static final int root = 2131363066;

		public static final int rounded = 2131363067;

		public static final int row_icon = 2131363068;

		public static final int row_index_key = 2131363069;

		public static final int row_title = 2131363070;

		public static final int rvAssets = 2131363071;

		public static final int rvInterests = 2131363072;

		public static final int rvMarket = 2131363073;

		public static final int rvTransactionHistory = 2131363074;

		public static final int rwVideos = 2131363075;

		public static final int save_non_transition_alpha = 2131363076;

		public static final int save_overlay_view = 2131363077;

		public static final int sawtooth = 2131363078;

		public static final int scale = 2131363079;

		public static final int scale_down = 2131363080;

		public static final int screen = 2131363081;

		public static final int scroll = 2131363082;

		public static final int scrollIndicatorDown = 2131363083;

		public static final int scrollIndicatorUp = 2131363084;

		public static final int scrollView = 2131363085;

		public static final int scrollViewStore = 2131363086;

		public static final int scrollViewTestSuite = 2131363087;

		public static final int scroll_view_text_view = 2131363088;

		public static final int scrollable = 2131363089;

		public static final int sdkInfoLayout = 2131363090;

		public static final int sdkVerLayout = 2131363091;

		public static final int sdkVersion = 2131363092;

		public static final int sdkVersionLayout = 2131363093;

		public static final int search_badge = 2131363094;

		public static final int search_bar = 2131363095;

		public static final int search_button = 2131363096;

		public static final int search_close_btn = 2131363097;

		public static final int search_edit_frame = 2131363098;

		public static final int search_go_btn = 2131363099;

		public static final int search_mag_icon = 2131363100;

		public static final int search_plate = 2131363101;

		public static final int search_src_text = 2131363102;

		public static final int search_voice_btn = 2131363103;

		public static final int seasonBottomSheetImageViewClose = 2131363104;

		public static final int seasonBottomSheetRecyclerView = 2131363105;

		public static final int seasonSelectionItemTextView = 2131363106;

		public static final int seekBar = 2131363107;

		public static final int select_dialog_listview = 2131363108;

		public static final int selected = 2131363109;

		public static final int selection_type = 2131363110;

		public static final int seriesButtonPlay = 2131363111;

		public static final int seriesFrameLayoutContainer = 2131363112;

		public static final int seriesImageViewBackground = 2131363113;

		public static final int seriesImageViewThumbnail = 2131363114;

		public static final int seriesSeasonsButton = 2131363115;

		public static final int seriesTabLayout = 2131363116;

		public static final int seriesTextViewDescription = 2131363117;

		public static final int seriesTextViewInfo = 2131363118;

		public static final int seriesTextViewName = 2131363119;

		public static final int seriesTextViewShare = 2131363120;

		public static final int seriesToolbar = 2131363121;

		public static final int seriesViewPager = 2131363122;

		public static final int seriesViewTransparent = 2131363123;

		public static final int shadow = 2131363124;

		public static final int sharedValueSet = 2131363125;

		public static final int sharedValueUnset = 2131363126;

		public static final int shortcut = 2131363127;

		public static final int showButton = 2131363128;

		public static final int showCustom = 2131363129;

		public static final int showHome = 2131363130;

		public static final int showTitle = 2131363131;

		public static final int simpleVideoView = 2131363132;

		public static final int sin = 2131363133;

		public static final int skipCollapsed = 2131363134;

		public static final int skipped = 2131363135;

		public static final int slide = 2131363136;

		public static final int small = 2131363137;

		public static final int snackbar_action = 2131363138;

		public static final int snackbar_text = 2131363139;

		public static final int snap = 2131363140;

		public static final int snapMargins = 2131363141;

		public static final int software = 2131363142;

		public static final int sortTypeSwitch = 2131363143;

		public static final int south = 2131363144;

		public static final int spacer = 2131363145;

		public static final int special_effects_controller_view_tag = 2131363146;

		public static final int spherical_view = 2131363147;

		public static final int spinner = 2131363148;

		public static final int spinnerCity = 2131363149;

		public static final int spinnerCounty = 2131363150;

		public static final int spinnerExperiment = 2131363151;

		public static final int spinnerGroup = 2131363152;

		public static final int spinnerNetwork = 2131363153;

		public static final int spinnerPlacement = 2131363154;

		public static final int spinnerZone = 2131363155;

		public static final int splash_why_this_ad = 2131363156;

		public static final int splash_wls_view = 2131363157;

		public static final int spline = 2131363158;

		public static final int split_action_bar = 2131363159;

		public static final int spread = 2131363160;

		public static final int spread_inside = 2131363161;

		public static final int spring = 2131363162;

		public static final int square = 2131363163;

		public static final int src_atop = 2131363164;

		public static final int src_in = 2131363165;

		public static final int src_over = 2131363166;

		public static final int srlInboxList = 2131363167;

		public static final int standard = 2131363168;

		public static final int start = 2131363169;

		public static final int startHorizontal = 2131363170;

		public static final int startToEnd = 2131363171;

		public static final int startVertical = 2131363172;

		public static final int staticLayout = 2131363173;

		public static final int staticPostLayout = 2131363174;

		public static final int statusIcons = 2131363175;

		public static final int status_bar_latest_event_content = 2131363176;

		public static final int stereo = 2131363177;

		public static final int stop = 2131363178;

		public static final int storeActivityHadiClubLayout = 2131363179;

		public static final int storeSwipeRefreshLayout = 2131363180;

		public static final int storeTopBarGemsLayout = 2131363181;

		public static final int stretch = 2131363182;

		public static final int submenuarrow = 2131363183;

		public static final int submit_area = 2131363184;

		public static final int supAdLayout = 2131363185;

		public static final int supAdTypes = 2131363186;

		public static final int supportScrollUp = 2131363187;

		public static final int surface = 2131363188;

		public static final int surface_view = 2131363189;

		public static final int surface_view_root = 2131363190;

		public static final int surveyLayout = 2131363191;

		public static final int svProfileMenu = 2131363192;

		public static final int swap = 2131363193;

		public static final int swipeLayout = 2131363194;

		public static final int tabLayout = 2131363195;

		public static final int tabMode = 2131363196;

		public static final int tabtitle = 2131363197;

		public static final int tag_accessibility_actions = 2131363198;

		public static final int tag_accessibility_clickable_spans = 2131363199;

		public static final int tag_accessibility_heading = 2131363200;

		public static final int tag_accessibility_pane_title = 2131363201;

		public static final int tag_on_apply_window_listener = 2131363202;

		public static final int tag_on_receive_content_listener = 2131363203;

		public static final int tag_on_receive_content_mime_types = 2131363204;

		public static final int tag_screen_reader_focusable = 2131363205;

		public static final int tag_state_description = 2131363206;

		public static final int tag_transition_group = 2131363207;

		public static final int tag_unhandled_key_event_manager = 2131363208;

		public static final int tag_unhandled_key_listeners = 2131363209;

		public static final int tag_window_insets_animation_callback = 2131363210;

		public static final int takePicture = 2131363211;

		public static final int takePictureSnapshot = 2131363212;

		public static final int test_checkbox_android_button_tint = 2131363213;

		public static final int test_checkbox_app_button_tint = 2131363214;

		public static final int test_radiobutton_android_button_tint = 2131363215;

		public static final int test_radiobutton_app_button_tint = 2131363216;

		public static final int text = 2131363217;

		public static final int text2 = 2131363218;

		public static final int textEnd = 2131363219;

		public static final int textSpacerNoButtons = 2131363220;

		public static final int textSpacerNoTitle = 2131363221;

		public static final int textStart = 2131363222;

		public static final int textTop = 2131363223;

		public static final int textView = 2131363224;

		public static final int textViewButtonBuy = 2131363225;

		public static final int textViewError = 2131363226;

		public static final int textViewFreeTrial = 2131363227;

		public static final int textViewFreeTrialDescription = 2131363228;

		public static final int textView_code = 2131363229;

		public static final int textView_countryName = 2131363230;

		public static final int textView_noresult = 2131363231;

		public static final int textView_selectedCountry = 2131363232;

		public static final int textView_title = 2131363233;

		public static final int text_input_end_icon = 2131363234;

		public static final int text_input_error_icon = 2131363235;

		public static final int text_input_start_icon = 2131363236;

		public static final int textinput_counter = 2131363237;

		public static final int textinput_error = 2131363238;

		public static final int textinput_helper_text = 2131363239;

		public static final int textinput_placeholder = 2131363240;

		public static final int textinput_prefix_text = 2131363241;

		public static final int textinput_suffix_text = 2131363242;

		public static final int texture = 2131363243;

		public static final int texture_view = 2131363244;

		public static final int thinWorm = 2131363245;

		public static final int tilBirthDate = 2131363246;

		public static final int tilEmail = 2131363247;

		public static final int tilFullNam = 2131363248;

		public static final int tilFullName = 2131363249;

		public static final int tilIban = 2131363250;

		public static final int tilIdentity = 2131363251;

		public static final int tilName = 2131363252;

		public static final int tilNameSurname = 2131363253;

		public static final int tilNationalId = 2131363254;

		public static final int tilPrice = 2131363255;

		public static final int tilReferralCode = 2131363256;

		public static final int tilSearch = 2131363257;

		public static final int tilSurname = 2131363258;

		public static final int tilTc = 2131363259;

		public static final int tilUsername = 2131363260;

		public static final int time = 2131363261;

		public static final int title = 2131363262;

		public static final int titlePrinerel = 2131363263;

		public static final int titleDividerNoCustom = 2131363264;

		public static final int title_template = 2131363265;

		public static final int toast_icon = 2131363266;

		public static final int toast_root = 2131363267;

		public static final int toast_text = 2131363268;

		public static final int toggle = 2131363269;

		public static final int toolbar = 2131363270;

		public static final int top = 2131363271;

		public static final int topPanel = 2131363272;

		public static final int topPart = 2131363273;

		public static final int top_to_bottom = 2131363274;

		public static final int torch = 2131363275;

		public static final int touch_outside = 2131363276;

		public static final int transitionToEnd = 2131363277;

		public static final int transitionToStart = 2131363278;

		public static final int transition_current_scene = 2131363279;

		public static final int transition_layout_save = 2131363280;

		public static final int transition_position = 2131363281;

		public static final int transition_scene_layoutid_cache = 2131363282;

		public static final int transition_transform = 2131363283;

		public static final int triangle = 2131363284;

		public static final int tvAddInbox = 2131363285;

		public static final int tvAgreement = 2131363286;

		public static final int tvAgreementText = 2131363287;

		public static final int tvAnimationInfo = 2131363288;

		public static final int tvAnswerCount = 2131363289;

		public static final int tvAnswerText = 2131363290;

		public static final int tvAppVersion = 2131363291;

		public static final int tvAssetQuantity = 2131363292;

		public static final int tvAssetSymbolUnitPrice = 2131363293;

		public static final int tvBack = 2131363294;

		public static final int tvBalance = 2131363295;

		public static final int tvBalanceIn = 2131363296;

		public static final int tvBalanceInf = 2131363297;

		public static final int tvBalanceInfo = 2131363298;

		public static final int tvBalanceToBeExpired = 2131363299;

		public static final int tvBaseAmount = 2131363300;

		public static final int tvBaseCurrencyBalance = 2131363301;

		public static final int tvBest = 2131363302;

		public static final int tvBestOffer = 2131363303;

		public static final int tvBirthDate = 2131363304;

		public static final int tvBirthDateOfUser = 2131363305;

		public static final int tvBody = 2131363306;

		public static final int tvCardNumber = 2131363307;

		public static final int tvChange = 2131363308;

		public static final int tvChangeInTotalBalance = 2131363309;

		public static final int tvChooseGender = 2131363310;

		public static final int tvCoinChange = 2131363311;

		public static final int tvCoinDesc = 2131363312;

		public static final int tvCoinName = 2131363313;

		public static final int tvCoinPrice = 2131363314;

		public static final int tvCoinSymbol = 2131363315;

		public static final int tvCoinTitle = 2131363316;

		public static final int tvColendiMessage = 2131363317;

		public static final int tvComment = 2131363318;

		public static final int tvCompetitionDate = 2131363319;

		public static final int tvCompetitionPrize = 2131363320;

		public static final int tvCompetitionStatus = 2131363321;

		public static final int tvCompetitionTitle = 2131363322;

		public static final int tvContact = 2131363323;

		public static final int tvContinueWatching = 2131363324;

		public static final int tvContract = 2131363325;

		public static final int tvContractInfo = 2131363326;

		public static final int tvCountry = 2131363327;

		public static final int tvCountryCode = 2131363328;

		public static final int tvCountryName = 2131363329;

		public static final int tvCountrySubTitle = 2131363330;

		public static final int tvCountryTitle = 2131363331;

		public static final int tvCurrencyCode = 2131363332;

		public static final int tvData = 2131363333;

		public static final int tvDate = 2131363334;

		public static final int tvDayOfMonth = 2131363335;

		public static final int tvDayOfWeek = 2131363336;

		public static final int tvDesc = 2131363337;

		public static final int tvDescription = 2131363338;

		public static final int tvDiamondCount = 2131363339;

		public static final int tvDiamondSmsDesc = 2131363340;

		public static final int tvDiamonds = 2131363341;

		public static final int tvDiscount = 2131363342;

		public static final int tvDiscountRatio = 2131363343;

		public static final int tvEmptyState = 2131363344;

		public static final int tvErrorMessage = 2131363345;

		public static final int tvExtraLifeCount = 2131363346;

		public static final int tvExtraLives = 2131363347;

		public static final int tvFaq = 2131363348;

		public static final int tvFirst = 2131363349;

		public static final int tvFirstProductAmount = 2131363350;

		public static final int tvFirstProductExtraLifeCount = 2131363351;

		public static final int tvFirstQuarter = 2131363352;

		public static final int tvFourthQuarter = 2131363353;

		public static final int tvFreeLabel = 2131363354;

		public static final int tvGainedPoint = 2131363355;

		public static final int tvGender = 2131363356;

		public static final int tvGenderOfUser = 2131363357;

		public static final int tvHelp = 2131363358;

		public static final int tvHighSocre = 2131363359;

		public static final int tvHowToPlay = 2131363360;

		public static final int tvIBAN = 2131363361;

		public static final int tvIban = 2131363362;

		public static final int tvInboxBadgeCount = 2131363363;

		public static final int tvIndex = 2131363364;

		public static final int tvInfo = 2131363365;

		public static final int tvInformation = 2131363366;

		public static final int tvInstagramTitle = 2131363367;

		public static final int tvJoinPrivateCompetition = 2131363368;

		public static final int tvJokerCount = 2131363369;

		public static final int tvJokers = 2131363370;

		public static final int tvKey = 2131363371;

		public static final int tvLeaderName = 2131363372;

		public static final int tvLeaderPoints = 2131363373;

		public static final int tvLeaderPrize = 2131363374;

		public static final int tvLive = 2131363375;

		public static final int tvLiveNow = 2131363376;

		public static final int tvLogout = 2131363377;

		public static final int tvMessage = 2131363378;

		public static final int tvMonthPrize = 2131363379;

		public static final int tvMonthlyPrice = 2131363380;

		public static final int tvMyBalanceTitle = 2131363381;

		public static final int tvMyPrizes = 2131363382;

		public static final int tvName = 2131363383;

		public static final int tvNoRefCode = 2131363384;

		public static final int tvOldPrice = 2131363385;

		public static final int tvOption = 2131363386;

		public static final int tvPeriodMonth = 2131363387;

		public static final int tvPersonalInfo = 2131363388;

		public static final int tvPhoneNumber = 2131363389;

		public static final int tvPhoneTime = 2131363390;

		public static final int tvPoints = 2131363391;

		public static final int tvPrice = 2131363392;

		public static final int tvPriceDesc = 2131363393;

		public static final int tvPrize = 2131363394;

		public static final int tvProfit = 2131363395;

		public static final int tvPrograms = 2131363396;

		public static final int tvPropertiesType = 2131363397;

		public static final int tvPurchaseTitle = 2131363398;

		public static final int tvQuestion = 2131363399;

		public static final int tvQuoteAmount = 2131363400;

		public static final int tvRank = 2131363401;

		public static final int tvRate = 2131363402;

		public static final int tvReceiver = 2131363403;

		public static final int tvReferralCode = 2131363404;

		public static final int tvRestore = 2131363405;

		public static final int tvScore = 2131363406;

		public static final int tvSecond = 2131363407;

		public static final int tvSecondProductAmount = 2131363408;

		public static final int tvSecondProductExtraLifeCount = 2131363409;

		public static final int tvSecondQuarter = 2131363410;

		public static final int tvSecretOfHadi = 2131363411;

		public static final int tvShare = 2131363412;

		public static final int tvShareOrContinueWatching = 2131363413;

		public static final int tvSkip = 2131363414;

		public static final int tvSpinner = 2131363415;

		public static final int tvStartButton = 2131363416;

		public static final int tvStartButtonGuest = 2131363417;

		public static final int tvState = 2131363418;

		public static final int tvStatus = 2131363419;

		public static final int tvStore = 2131363420;

		public static final int tvSubTime = 2131363421;

		public static final int tvSuggestions = 2131363422;

		public static final int tvSummary = 2131363423;

		public static final int tvSummaryDesc = 2131363424;

		public static final int tvTerms = 2131363425;

		public static final int tvText = 2131363426;

		public static final int tvThird = 2131363427;

		public static final int tvThirdQuarter = 2131363428;

		public static final int tvTime = 2131363429;

		public static final int tvTimer = 2131363430;

		public static final int tvTimerValue = 2131363431;

		public static final int tvTitle = 2131363432;

		public static final int tvTlSign = 2131363433;

		public static final int tvTotalBalance = 2131363434;

		public static final int tvTransactionEmpty = 2131363435;

		public static final int tvTransactionHistory = 2131363436;

		public static final int tvTransactionStatus = 2131363437;

		public static final int tvTransactionType = 2131363438;

		public static final int tvUpdateHobbies = 2131363439;

		public static final int tvUrl = 2131363440;

		public static final int tvUsableAmount = 2131363441;

		public static final int tvUserCount = 2131363442;

		public static final int tvUserIndex = 2131363443;

		public static final int tvUserName = 2131363444;

		public static final int tvUserPoints = 2131363445;

		public static final int tvUserPrize = 2131363446;

		public static final int tvUsername = 2131363447;

		public static final int tvValue = 2131363448;

		public static final int tvWatchCount = 2131363449;

		public static final int tvWelcomeTitle = 2131363450;

		public static final int tvWinnerCount = 2131363451;

		public static final int tvYoutubeTitle = 2131363452;

		public static final int tv_empty_images = 2131363453;

		public static final int tv_name = 2131363454;

		public static final int tv_number = 2131363455;

		public static final int tv_select_country_description = 2131363456;

		public static final int tv_select_your_country = 2131363457;

		public static final int txtApply = 2131363458;

		public static final int txtCardTitle = 2131363459;

		public static final int txtDesc = 2131363460;

		public static final int txtDialogDesc = 2131363461;

		public static final int txtDialogTitle = 2131363462;

		public static final int txtRemind = 2131363463;

		public static final int txtSubtitle = 2131363464;

		public static final int txtTitle = 2131363465;

		public static final int type = 2131363466;

		public static final int unchecked = 2131363467;

		public static final int uniform = 2131363468;

		public static final int unknown = 2131363469;

		public static final int unlabeled = 2131363470;

		public static final int up = 2131363471;

		public static final int usableAmountLayout = 2131363472;

		public static final int useLogo = 2131363473;

		public static final int vAvatarBorder = 2131363474;

		public static final int vAvatarProgressDim = 2131363475;

		public static final int vDummy = 2131363476;

		public static final int vQuestionBackground = 2131363477;

		public static final int vUnderLine = 2131363478;

		public static final int vUserAvatarBorder = 2131363479;

		public static final int vWelcomeBg = 2131363480;

		public static final int value = 2131363481;

		public static final int versionHolder = 2131363482;

		public static final int vertical = 2131363483;

		public static final int verticalMiddleGuideline = 2131363484;

		public static final int vertical_only = 2131363485;

		public static final int video = 2131363486;

		public static final int videoPlayerWithAdPlayback = 2131363487;

		public static final int videoView = 2131363488;

		public static final int viewBackground = 2131363489;

		public static final int viewCollection = 2131363490;

		public static final int viewDivider = 2131363491;

		public static final int viewDividerTosla = 2131363492;

		public static final int viewPager = 2131363493;

		public static final int viewSeperator = 2131363494;

		public static final int view_alpha = 2131363495;

		public static final int view_offset_helper = 2131363496;

		public static final int view_transition = 2131363497;

		public static final int view_tree_lifecycle_owner = 2131363498;

		public static final int view_tree_saved_state_registry_owner = 2131363499;

		public static final int view_tree_view_model_store_owner = 2131363500;

		public static final int visible = 2131363501;

		public static final int visible_removing_fragment_view_tag = 2131363502;

		public static final int vodCompetitionLiveView = 2131363503;

		public static final int vodHadiClubWarningView = 2131363504;

		public static final int vodTopBarGemsLayout = 2131363505;

		public static final int voteBottomSheetImageViewClose = 2131363506;

		public static final int voteBottomSheetImageViewPlusOne = 2131363507;

		public static final int voteBottomSheetLinearLayoutContainer = 2131363508;

		public static final int voteBottomSheetTextViewDescription = 2131363509;

		public static final int voteBottomSheetTextViewHeader = 2131363510;

		public static final int voteBottomSheetViewSeparator = 2131363511;

		public static final int vvWelcomeVideo = 2131363512;

		public static final int vwFirstQuarter = 2131363513;

		public static final int vwFourthQuarter = 2131363514;

		public static final int vwSecondQuarter = 2131363515;

		public static final int vwThirdQuarter = 2131363516;

		public static final int waitText = 2131363517;

		public static final int warningText = 2131363518;

		public static final int webView = 2131363519;

		public static final int webView1 = 2131363520;

		public static final int webview = 2131363521;

		public static final int west = 2131363522;

		public static final int what_is_fast_pay = 2131363523;

		public static final int wheel_date_picker_day = 2131363524;

		public static final int wheel_date_picker_day_tv = 2131363525;

		public static final int wheel_date_picker_month = 2131363526;

		public static final int wheel_date_picker_month_tv = 2131363527;

		public static final int wheel_date_picker_year = 2131363528;

		public static final int wheel_date_picker_year_tv = 2131363529;

		public static final int when_playing = 2131363530;

		public static final int wide = 2131363531;

		public static final int window_image_content = 2131363532;

		public static final int window_image_progress = 2131363533;

		public static final int winnerAvatarLayout = 2131363534;

		public static final int withText = 2131363535;

		public static final int withinBounds = 2131363536;

		public static final int worm = 2131363537;

		public static final int wpDay = 2131363538;

		public static final int wpMonth = 2131363539;

		public static final int wpYear = 2131363540;

		public static final int wrap = 2131363541;

		public static final int wrap_content = 2131363542;

		public static final int wrap_content_constrained = 2131363543;

		public static final int x_left = 2131363544;

		public static final int x_right = 2131363545;

		public static final int year = 2131363546;

		public static final int zero_corner_chip = 2131363547;

		public static final int zoneHeader = 2131363548;

		public static final int zoneId = 2131363549;

		public static final int zoneName = 2131363550;

		public static final int zoneType = 2131363551;

		public static final int zoom = 2131363552;
	}
}
