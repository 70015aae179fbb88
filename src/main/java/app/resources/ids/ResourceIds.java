/*
 * Holds one named int per identifier in a single final class, and none of them is changed after
 * class initialization. Most fields get a literal value where they are declared. The rest are
 * blank finals that the static initializer at the end fills in, and this split changes how callers
 * compile against them. Values go up by one from 0x7f080000 in declaration order. Declaration
 * order follows the character codes of the names, so inserting a name moves every later value if
 * that pattern is to hold.
 */
package app.resources.ids;

/**
 * Every member is static, so the class is used without an instance. Fields with a literal
 * initializer are compile-time constants: javac copies their values into each class that reads
 * them, so a change here is not seen by callers until they are recompiled, and these fields can
 * serve as switch case labels. The blank finals are not constant expressions. Callers read them at
 * run time, which first triggers this class's static initializer, and they cannot be used as case
 * labels.
 */
public final class ResourceIds
{

    /**
     * Uppercase names come first because, by character code, 'A' to 'Z' come before 'a' to 'z'.
     * ALT takes the start value 0x7f080000 and SYM, the sixth name, takes 0x7f080005, which leaves
     * 0x7f080006 for the first lowercase name.
     */
    public static final int ALT = 0x7f080000;
    public static final int CTRL = 0x7f080001;
    public static final int FUNCTION = 0x7f080002;
    public static final int META = 0x7f080003;
    public static final int SHIFT = 0x7f080004;
    public static final int SYM = 0x7f080005;
    /**
     * This name comes before accessibility_custom_action_0 because 'a' sorts before 'c' at the
     * first character where the two differ.
     */
    public static final int accessibility_action_clickable_span = 0x7f080006;
    public static final int accessibility_custom_action_0 = 0x7f080007;
    public static final int accessibility_custom_action_1 = 0x7f080008;
    /**
     * Digits sort as text, not as numbers, so _10 follows _1 and comes before _2. That gives _10
     * the value 0x7f080009 and _2, ten entries later, 0x7f080013. Adding a suffix number to the _0
     * value (0x7f080007) is correct only for 0 and 1: 0x7f080007 plus 2 gives 0x7f080009, which is
     * _10.
     */
    public static final int accessibility_custom_action_10 = 0x7f080009;
    public static final int accessibility_custom_action_11 = 0x7f08000a;
    public static final int accessibility_custom_action_12 = 0x7f08000b;
    public static final int accessibility_custom_action_13 = 0x7f08000c;
    public static final int accessibility_custom_action_14 = 0x7f08000d;
    public static final int accessibility_custom_action_15 = 0x7f08000e;
    public static final int accessibility_custom_action_16 = 0x7f08000f;
    public static final int accessibility_custom_action_17 = 0x7f080010;
    public static final int accessibility_custom_action_18 = 0x7f080011;
    public static final int accessibility_custom_action_19 = 0x7f080012;
    public static final int accessibility_custom_action_2 = 0x7f080013;
    public static final int accessibility_custom_action_20 = 0x7f080014;
    public static final int accessibility_custom_action_21 = 0x7f080015;
    public static final int accessibility_custom_action_22 = 0x7f080016;
    public static final int accessibility_custom_action_23 = 0x7f080017;
    public static final int accessibility_custom_action_24 = 0x7f080018;
    public static final int accessibility_custom_action_25 = 0x7f080019;
    public static final int accessibility_custom_action_26 = 0x7f08001a;
    public static final int accessibility_custom_action_27 = 0x7f08001b;
    public static final int accessibility_custom_action_28 = 0x7f08001c;
    public static final int accessibility_custom_action_29 = 0x7f08001d;
    public static final int accessibility_custom_action_3 = 0x7f08001e;
    public static final int accessibility_custom_action_30 = 0x7f08001f;
    public static final int accessibility_custom_action_31 = 0x7f080020;
    public static final int accessibility_custom_action_4 = 0x7f080021;
    public static final int accessibility_custom_action_5 = 0x7f080022;
    public static final int accessibility_custom_action_6 = 0x7f080023;
    public static final int accessibility_custom_action_7 = 0x7f080024;
    public static final int accessibility_custom_action_8 = 0x7f080025;
    public static final int accessibility_custom_action_9 = 0x7f080026;
    public static final int action0 = 0x7f080027;
    public static final int action_bar = 0x7f080028;
    public static final int action_bar_activity_content = 0x7f080029;
    public static final int action_bar_container = 0x7f08002a;
    public static final int action_bar_rate = 0x7f08002b;
    public static final int action_bar_root = 0x7f08002c;
    public static final int action_bar_spinner = 0x7f08002d;
    public static final int action_bar_subtitle = 0x7f08002e;
    public static final int action_bar_title = 0x7f08002f;
    public static final int action_contact = 0x7f080030;
    public static final int action_container = 0x7f080031;
    public static final int action_context_bar = 0x7f080032;
    public static final int action_divider = 0x7f080033;
    public static final int action_favorite = 0x7f080034;
    public static final int action_home = 0x7f080035;
    public static final int action_image = 0x7f080036;
    public static final int action_menu_divider = 0x7f080037;
    public static final int action_menu_presenter = 0x7f080038;
    public static final int action_mode_bar = 0x7f080039;
    public static final int action_mode_bar_stub = 0x7f08003a;
    public static final int action_mode_close_button = 0x7f08003b;
    public static final int action_rate = 0x7f08003c;
    public static final int action_text = 0x7f08003d;
    public static final int actions = 0x7f08003e;
    public static final int activity_chooser_view_content = 0x7f08003f;
    /**
     * adContainer is the first blank final. It has no initializer here and gets 0x7f080040 in the
     * static block, the one value between activity_chooser_view_content (0x7f08003f) and add
     * (0x7f080041), so the step-by-one run has no gap or repeat at this point.
     */
    public static final int adContainer;
    public static final int add = 0x7f080041;
    public static final int adjust_height = 0x7f080042;
    public static final int adjust_width = 0x7f080043;
    public static final int alertTitle = 0x7f080044;
    public static final int all = 0x7f080045;
    public static final int always = 0x7f080046;
    public static final int appBar = 0x7f080047;
    public static final int async = 0x7f080048;
    public static final int auto = 0x7f080049;
    public static final int barrier = 0x7f08004a;
    public static final int beginning = 0x7f08004b;
    public static final int blocking = 0x7f08004c;
    public static final int bottom = 0x7f08004d;
    public static final int browser_actions_header_text = 0x7f08004e;
    public static final int browser_actions_menu_item_icon = 0x7f08004f;
    public static final int browser_actions_menu_item_text = 0x7f080050;
    public static final int browser_actions_menu_items = 0x7f080051;
    public static final int browser_actions_menu_view = 0x7f080052;
    /**
     * btnBackward, btnCheckAnswers, btnForward, btnPlayPause and btnShowAnswers are blank finals
     * mixed in with literal ones. The static block gives them 0x7f080053, 0x7f080055, 0x7f080057,
     * 0x7f080059 and 0x7f08005a, which sit around btnCancel (0x7f080054), btnExit (0x7f080056) and
     * btnInstall (0x7f080058).
     */
    public static final int btnBackward;
    public static final int btnCancel = 0x7f080054;
    public static final int btnCheckAnswers;
    public static final int btnExit = 0x7f080056;
    public static final int btnForward;
    public static final int btnInstall = 0x7f080058;
    public static final int btnPlayPause;
    public static final int btnShowAnswers;
    public static final int buttonPanel = 0x7f08005b;
    public static final int cancel_action = 0x7f08005c;
    /**
     * cbAnswer1 to cbAnswer4 and cbListened take the five consecutive values 0x7f08005d to
     * 0x7f080061 in the static block. That block sets each cbAnswer right after the matching
     * tvAnswer, but the order of assignment has no effect on the values because each field is set
     * only once.
     */
    public static final int cbAnswer1;
    public static final int cbAnswer2;
    public static final int cbAnswer3;
    public static final int cbAnswer4;
    public static final int cbListened;
    public static final int center = 0x7f080062;
    public static final int center_horizontal = 0x7f080063;
    public static final int center_vertical = 0x7f080064;
    public static final int chains = 0x7f080065;
    public static final int checkbox = 0x7f080066;
    public static final int checked = 0x7f080067;
    public static final int chip = 0x7f080068;
    public static final int chip_group = 0x7f080069;
    public static final int chronometer = 0x7f08006a;
    public static final int clip_horizontal = 0x7f08006b;
    public static final int clip_vertical = 0x7f08006c;
    public static final int collapseActionView = 0x7f08006d;
    public static final int container = 0x7f08006e;
    public static final int content = 0x7f08006f;
    public static final int contentPanel = 0x7f080070;
    public static final int coordinator = 0x7f080071;
    public static final int custom = 0x7f080072;
    public static final int customPanel = 0x7f080073;
    public static final int cut = 0x7f080074;
    public static final int dark = 0x7f080075;
    public static final int decor_content_parent = 0x7f080076;
    public static final int default_activity_button = 0x7f080077;
    public static final int design_bottom_sheet = 0x7f080078;
    public static final int design_menu_item_action_area = 0x7f080079;
    public static final int design_menu_item_action_area_stub = 0x7f08007a;
    public static final int design_menu_item_text = 0x7f08007b;
    public static final int design_navigation_view = 0x7f08007c;
    public static final int dialog_button = 0x7f08007d;
    public static final int dimensions = 0x7f08007e;
    public static final int direct = 0x7f08007f;
    public static final int disableHome = 0x7f080080;
    public static final int drawerLayout;
    public static final int edit_query = 0x7f080082;
    public static final int end = 0x7f080083;
    public static final int end_padder = 0x7f080084;
    public static final int enterAlways = 0x7f080085;
    public static final int enterAlwaysCollapsed = 0x7f080086;
    public static final int exitUntilCollapsed = 0x7f080087;
    public static final int exo_ad_overlay = 0x7f080088;
    public static final int exo_artwork = 0x7f080089;
    public static final int exo_buffering = 0x7f08008a;
    public static final int exo_content_frame = 0x7f08008b;
    public static final int exo_controller = 0x7f08008c;
    public static final int exo_controller_placeholder = 0x7f08008d;
    public static final int exo_duration = 0x7f08008e;
    public static final int exo_error_message = 0x7f08008f;
    public static final int exo_ffwd = 0x7f080090;
    public static final int exo_next = 0x7f080091;
    public static final int exo_overlay = 0x7f080092;
    public static final int exo_pause = 0x7f080093;
    public static final int exo_play = 0x7f080094;
    public static final int exo_position = 0x7f080095;
    public static final int exo_prev = 0x7f080096;
    public static final int exo_progress = 0x7f080097;
    public static final int exo_progress_placeholder = 0x7f080098;
    public static final int exo_repeat_toggle = 0x7f080099;
    public static final int exo_rew = 0x7f08009a;
    public static final int exo_shuffle = 0x7f08009b;
    public static final int exo_shutter = 0x7f08009c;
    public static final int exo_subtitles = 0x7f08009d;
    public static final int exo_track_selection_view = 0x7f08009e;
    public static final int exo_vr = 0x7f08009f;
    public static final int expand_activities_button = 0x7f0800a0;
    public static final int expanded_menu = 0x7f0800a1;
    public static final int fade = 0x7f0800a2;
    public static final int fill = 0x7f0800a3;
    public static final int fill_horizontal = 0x7f0800a4;
    public static final int fill_vertical = 0x7f0800a5;
    public static final int filled = 0x7f0800a6;
    public static final int filter_chip = 0x7f0800a7;
    public static final int fit = 0x7f0800a8;
    public static final int fixed = 0x7f0800a9;
    public static final int fixed_height = 0x7f0800aa;
    public static final int fixed_width = 0x7f0800ab;
    public static final int forever = 0x7f0800ac;
    public static final int fragmentContainer = 0x7f0800ad;
    public static final int ghost_view = 0x7f0800ae;
    public static final int glide_custom_view_target_tag = 0x7f0800af;
    public static final int gone = 0x7f0800b0;
    public static final int group_divider = 0x7f0800b1;
    public static final int groups = 0x7f0800b2;
    public static final int height_250 = 0x7f0800b3;
    public static final int height_280 = 0x7f0800b4;
    public static final int height_50 = 0x7f0800b5;
    public static final int height_90 = 0x7f0800b6;
    public static final int home = 0x7f0800b7;
    public static final int homeAsUp = 0x7f0800b8;
    public static final int icon = 0x7f0800b9;
    public static final int icon_group = 0x7f0800ba;
    public static final int icon_only = 0x7f0800bb;
    public static final int ifRoom = 0x7f0800bc;
    public static final int image = 0x7f0800bd;
    public static final int info = 0x7f0800be;
    public static final int invisible = 0x7f0800bf;
    public static final int italic = 0x7f0800c0;
    public static final int item_touch_helper_previous_elevation = 0x7f0800c1;
    /**
     * ivCheck, ivIcon and ivRefresh get 0x7f0800c2, 0x7f0800c3 and 0x7f0800c4, directly after
     * item_touch_helper_previous_elevation at 0x7f0800c1, even though the static block assigns
     * ivIcon before ivCheck.
     */
    public static final int ivCheck;
    public static final int ivIcon;
    public static final int ivRefresh;
    public static final int labeled = 0x7f0800c5;
    public static final int largeLabel = 0x7f0800c6;
    public static final int left = 0x7f0800c7;
    public static final int light = 0x7f0800c8;
    public static final int line1 = 0x7f0800c9;
    public static final int line3 = 0x7f0800ca;
    public static final int listMode = 0x7f0800cb;
    public static final int list_item = 0x7f0800cc;
    public static final int literal = 0x7f0800cd;
    public static final int llBottomView = 0x7f0800ce;
    public static final int masked = 0x7f0800cf;
    public static final int match_view = 0x7f0800d0;
    public static final int materialSeekBar;
    public static final int md_button_layout = 0x7f0800d2;
    public static final int md_button_negative = 0x7f0800d3;
    public static final int md_button_neutral = 0x7f0800d4;
    public static final int md_button_positive = 0x7f0800d5;
    public static final int md_checkbox_prompt = 0x7f0800d6;
    public static final int md_content_layout = 0x7f0800d7;
    public static final int md_control = 0x7f0800d8;
    public static final int md_icon_title = 0x7f0800d9;
    public static final int md_recyclerview_content = 0x7f0800da;
    public static final int md_root = 0x7f0800db;
    public static final int md_scrollview_content = 0x7f0800dc;
    public static final int md_scrollview_frame_content = 0x7f0800dd;
    public static final int md_text_message = 0x7f0800de;
    public static final int md_text_title = 0x7f0800df;
    public static final int md_title = 0x7f0800e0;
    public static final int md_title_layout = 0x7f0800e1;
    public static final int mediaPlayerView;
    public static final int media_actions = 0x7f0800e3;
    public static final int message = 0x7f0800e4;
    public static final int middle = 0x7f0800e5;
    public static final int mini = 0x7f0800e6;
    public static final int mtrl_card_checked_layer_id = 0x7f0800e7;
    public static final int mtrl_child_content_container = 0x7f0800e8;
    public static final int mtrl_internal_children_alpha_tag = 0x7f0800e9;
    public static final int multiply = 0x7f0800ea;
    public static final int nav_controller_view_tag = 0x7f0800eb;
    public static final int navigationView;
    public static final int navigation_header_container = 0x7f0800ed;
    public static final int never = 0x7f0800ee;
    public static final int none = 0x7f0800ef;
    public static final int normal = 0x7f0800f0;
    public static final int notification_background = 0x7f0800f1;
    public static final int notification_main_column = 0x7f0800f2;
    public static final int notification_main_column_container = 0x7f0800f3;
    public static final int off = 0x7f0800f4;
    public static final int on = 0x7f0800f5;
    public static final int one = 0x7f0800f6;
    public static final int outline = 0x7f0800f7;
    public static final int packed = 0x7f0800f8;
    public static final int parallax = 0x7f0800f9;
    public static final int parent = 0x7f0800fa;
    public static final int parentPanel = 0x7f0800fb;
    /**
     * parentView sits between parentPanel (0x7f0800fb) and parent_matrix (0x7f0800fd) and gets
     * 0x7f0800fc from the static initializer. It sorts after parentPanel and before parent_matrix
     * because 'P' (0x50) is below 'V' (0x56), which is below '_' (0x5f).
     */
    public static final int parentView;
    public static final int parent_matrix = 0x7f0800fd;
    public static final int pbDetail;
    public static final int percent = 0x7f0800ff;
    public static final int pin = 0x7f080100;
    public static final int progressBarMedia;
    public static final int progress_circular = 0x7f080102;
    public static final int progress_horizontal = 0x7f080103;
    public static final int radio = 0x7f080104;
    /**
     * recyclerView (0x7f080105, from the static block) comes before recyclerViewAppList
     * (0x7f080106, a literal) because a name that is a prefix of another sorts first. The two
     * differ in how callers get them: one is read at run time and the other is inlined.
     */
    public static final int recyclerView;
    public static final int recyclerViewAppList = 0x7f080106;
    public static final int right = 0x7f080107;
    public static final int right_icon = 0x7f080108;
    public static final int right_side = 0x7f080109;
    public static final int rounded = 0x7f08010a;
    /**
     * The seven rv fields from rvAudioCategory to rvQuiz are blank finals and take the unbroken
     * run 0x7f08010b to 0x7f080111. save_image_matrix resumes the literal values at 0x7f080112.
     */
    public static final int rvAudioCategory;
    public static final int rvAudioList;
    public static final int rvFavoriteAudios;
    public static final int rvFavoriteGrammars;
    public static final int rvGrammars;
    public static final int rvGroups;
    public static final int rvQuiz;
    public static final int save_image_matrix = 0x7f080112;
    public static final int save_non_transition_alpha = 0x7f080113;
    public static final int save_scale_type = 0x7f080114;
    public static final int scale = 0x7f080115;
    public static final int screen = 0x7f080116;
    public static final int scroll = 0x7f080117;
    public static final int scrollIndicatorDown = 0x7f080118;
    public static final int scrollIndicatorUp = 0x7f080119;
    public static final int scrollView = 0x7f08011a;
    public static final int scrollable = 0x7f08011b;
    public static final int search_badge = 0x7f08011c;
    public static final int search_bar = 0x7f08011d;
    public static final int search_button = 0x7f08011e;
    public static final int search_close_btn = 0x7f08011f;
    public static final int search_edit_frame = 0x7f080120;
    public static final int search_go_btn = 0x7f080121;
    public static final int search_mag_icon = 0x7f080122;
    public static final int search_plate = 0x7f080123;
    public static final int search_src_text = 0x7f080124;
    public static final int search_voice_btn = 0x7f080125;
    public static final int select_dialog_listview = 0x7f080126;
    public static final int selected = 0x7f080127;
    public static final int shortcut = 0x7f080128;
    public static final int showCustom = 0x7f080129;
    public static final int showHome = 0x7f08012a;
    public static final int showTitle = 0x7f08012b;
    public static final int slide = 0x7f08012c;
    public static final int smallLabel = 0x7f08012d;
    public static final int snackbar_action = 0x7f08012e;
    public static final int snackbar_text = 0x7f08012f;
    public static final int snap = 0x7f080130;
    public static final int snapMargins = 0x7f080131;
    public static final int spacer = 0x7f080132;
    public static final int spherical_view = 0x7f080133;
    public static final int split_action_bar = 0x7f080134;
    public static final int spread = 0x7f080135;
    public static final int spread_inside = 0x7f080136;
    public static final int src_atop = 0x7f080137;
    public static final int src_in = 0x7f080138;
    public static final int src_over = 0x7f080139;
    public static final int standard = 0x7f08013a;
    public static final int start = 0x7f08013b;
    public static final int status_bar_latest_event_content = 0x7f08013c;
    public static final int stretch = 0x7f08013d;
    public static final int submenuarrow = 0x7f08013e;
    public static final int submit_area = 0x7f08013f;
    public static final int surface_view = 0x7f080140;
    public static final int tabMode = 0x7f080141;
    public static final int tag_accessibility_actions = 0x7f080142;
    public static final int tag_accessibility_clickable_spans = 0x7f080143;
    public static final int tag_accessibility_heading = 0x7f080144;
    public static final int tag_accessibility_pane_title = 0x7f080145;
    public static final int tag_screen_reader_focusable = 0x7f080146;
    public static final int tag_transition_group = 0x7f080147;
    public static final int tag_unhandled_key_event_manager = 0x7f080148;
    public static final int tag_unhandled_key_listeners = 0x7f080149;
    public static final int text = 0x7f08014a;
    public static final int text2 = 0x7f08014b;
    public static final int textSpacerNoButtons = 0x7f08014c;
    public static final int textSpacerNoTitle = 0x7f08014d;
    public static final int textStart = 0x7f08014e;
    public static final int text_input_password_toggle = 0x7f08014f;
    public static final int textinput_counter = 0x7f080150;
    public static final int textinput_error = 0x7f080151;
    public static final int textinput_helper_text = 0x7f080152;
    public static final int texture_view = 0x7f080153;
    public static final int time = 0x7f080154;
    public static final int title = 0x7f080155;
    public static final int titleDividerNoCustom = 0x7f080156;
    public static final int title_template = 0x7f080157;
    public static final int tlAudioDetail = 0x7f080158;
    public static final int tlHome = 0x7f080159;
    /**
     * toolBar is set to 0x7f08015a in the static block, which fills the slot between tlHome
     * (0x7f080159) and top (0x7f08015b). It sorts before top because 'o' comes before 'p' at the
     * third character.
     */
    public static final int toolBar;
    public static final int top = 0x7f08015b;
    public static final int topPanel = 0x7f08015c;
    public static final int touch_outside = 0x7f08015d;
    public static final int transition_current_scene = 0x7f08015e;
    public static final int transition_layout_save = 0x7f08015f;
    public static final int transition_position = 0x7f080160;
    public static final int transition_scene_layoutid_cache = 0x7f080161;
    public static final int transition_transform = 0x7f080162;
    /**
     * tvAnswer1 to tvAnswer4 take 0x7f080163 to 0x7f080166. The run of tv fields continues to
     * tvTotalTime at 0x7f080174, all blank finals except tvElloGrammar.
     */
    public static final int tvAnswer1;
    public static final int tvAnswer2;
    public static final int tvAnswer3;
    public static final int tvAnswer4;
    public static final int tvAudioCategory;
    public static final int tvAudioName;
    public static final int tvAudioProgress;
    public static final int tvCurrentTime;
    /**
     * tvElloGrammar is the only tv field with a literal value, 0x7f08016b. The static block gives
     * tvCurrentTime 0x7f08016a and tvEmptyFavorite 0x7f08016c on either side of it, so a blank
     * final added near here must not reuse that literal if the step-by-one run is to hold.
     */
    public static final int tvElloGrammar = 0x7f08016b;
    public static final int tvEmptyFavorite;
    public static final int tvEmptyFavoriteAudio;
    public static final int tvGrammarName;
    public static final int tvGroupName;
    public static final int tvMessage;
    public static final int tvQuestion;
    public static final int tvSpeed;
    public static final int tvTitle;
    public static final int tvTotalTime;
    public static final int unchecked = 0x7f080175;
    public static final int uniform = 0x7f080176;
    public static final int unlabeled = 0x7f080177;
    public static final int up = 0x7f080178;
    public static final int upper = 0x7f080179;
    public static final int useLogo = 0x7f08017a;
    public static final int viewController = 0x7f08017b;
    public static final int view_offset_helper = 0x7f08017c;
    public static final int visible = 0x7f08017d;
    /**
     * vpAudioDetail, vpFavorite, vpHome and webViewDetail get 0x7f08017e to 0x7f080181, the last
     * gap before when_playing at 0x7f080182.
     */
    public static final int vpAudioDetail;
    public static final int vpFavorite;
    public static final int vpHome;
    public static final int webViewDetail;
    public static final int when_playing = 0x7f080182;
    public static final int wide = 0x7f080183;
    public static final int withText = 0x7f080184;
    public static final int wrap = 0x7f080185;
    public static final int wrap_content = 0x7f080186;
    /**
     * zoom holds the highest value, 0x7f080187. That is 0x187 (391) above the start value and
     * matches its place as the 392nd field, counting ALT as the first.
     */
    public static final int zoom = 0x7f080187;


    /**
     * Runs once, when the class is first initialized, before any code can read a blank final
     * through it. Java requires each blank final above to be assigned exactly once here, so
     * removing a line or adding a second assignment is a compile error. The lines follow neither
     * name nor value order, and that order has no effect because no line reads another field.
     */
    static 
    {
        // Each literal here fills a gap in the declared run. For example, parentView gets
        // 0x7f0800fc, the value its place between 0x7f0800fb and 0x7f0800fd calls for. A value
        // here that repeated one of the literals above would still compile, because Java does not
        // compare them.
        parentView = 0x7f0800fc;
        tvAudioName = 0x7f080168;
        tvAudioCategory = 0x7f080167;
        tvAudioProgress = 0x7f080169;
        rvAudioList = 0x7f08010c;
        btnPlayPause = 0x7f080059;
        recyclerView = 0x7f080105;
        vpHome = 0x7f080180;
        toolBar = 0x7f08015a;
        navigationView = 0x7f0800ec;
        drawerLayout = 0x7f080081;
        ivIcon = 0x7f0800c3;
        vpAudioDetail = 0x7f08017e;
        ivCheck = 0x7f0800c2;
        rvAudioCategory = 0x7f08010b;
        mediaPlayerView = 0x7f0800e2;
        tvCurrentTime = 0x7f08016a;
        tvSpeed = 0x7f080172;
        tvTotalTime = 0x7f080174;
        progressBarMedia = 0x7f080101;
        ivRefresh = 0x7f0800c4;
        // adContainer receives 0x7f080040, the lowest value assigned in this block, even though it
        // is set near the middle.
        adContainer = 0x7f080040;
        tvTitle = 0x7f080173;
        tvMessage = 0x7f080170;
        materialSeekBar = 0x7f0800d1;
        webViewDetail = 0x7f080181;
        pbDetail = 0x7f0800fe;
        tvGroupName = 0x7f08016f;
        rvGroups = 0x7f080110;
        vpFavorite = 0x7f08017f;
        rvFavoriteGrammars = 0x7f08010e;
        tvGrammarName = 0x7f08016e;
        tvEmptyFavorite = 0x7f08016c;
        rvFavoriteAudios = 0x7f08010d;
        tvEmptyFavoriteAudio = 0x7f08016d;
        rvGrammars = 0x7f08010f;
        tvQuestion = 0x7f080171;
        // Each tvAnswer is set just before its cbAnswer, pairing 0x7f080163 with 0x7f08005d up to
        // 0x7f080166 with 0x7f080060. For each n from 1 to 4, the two values of answer n differ by
        // 0x106 (262).
        tvAnswer1 = 0x7f080163;
        cbAnswer1 = 0x7f08005d;
        tvAnswer2 = 0x7f080164;
        cbAnswer2 = 0x7f08005e;
        tvAnswer3 = 0x7f080165;
        cbAnswer3 = 0x7f08005f;
        tvAnswer4 = 0x7f080166;
        cbAnswer4 = 0x7f080060;
        rvQuiz = 0x7f080111;
        btnForward = 0x7f080057;
        btnShowAnswers = 0x7f08005a;
        btnCheckAnswers = 0x7f080055;
        btnBackward = 0x7f080053;
        // cbListened, assigned last, takes 0x7f080061, right after cbAnswer4 at 0x7f080060. Being
        // last in this block says nothing about its place in the value run.
        cbListened = 0x7f080061;
    }
}
