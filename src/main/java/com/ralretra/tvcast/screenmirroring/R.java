package com.ralretra.tvcast.screenmirroring;

public final class R {

    private R() {
    }

    public static final class anim {

        private anim() {
        }

        public static final int anim_button = 2130771980;

        public static final int anim_fade_in = 2130771981;

        public static final int anim_fade_out = 2130771982;

        public static final int anim_in = 2130771983;

        public static final int anim_out = 2130771984;

        public static final int cycle_7 = 2130771997;

        public static final int shake = 2130772010;

        public static final int slide_down = 2130772011;

        public static final int slide_up = 2130772012;
    }

    public static final class color {

        private color() {
        }

        public static final int bg_shadow = 2131099681;

        public static final int black = 2131099682;

        public static final int bottom_navigation_selector = 2131099683;

        public static final int color_selected = 2131099703;

        public static final int main = 2131100086;

        public static final int ripple_color = 2131100267;

        public static final int text_color = 2131100283;

        public static final int text_color_2 = 2131100284;

        public static final int text_color_3 = 2131100285;

        public static final int text_color_tab_df = 2131100286;

        public static final int text_color_title = 2131100287;

        public static final int text_color_un_selected = 2131100288;

        public static final int text_secondary = 2131100289;

        public static final int white = 2131100292;

        public static final int wifi_connected = 2131100293;

        public static final int wifi_disconnected = 2131100294;
    }

    public static final class dimen {

        private dimen() {
        }

        public static final int fab_margin = 2131165367;
    }

    public static final class drawable {

        private drawable() {
        }

        public static final int arrow_circle_right = 2131230848;

        public static final int background_glow_bg = 2131230851;

        public static final int background_glow_selector = 2131230852;

        public static final int banner_home = 2131230853;

        public static final int bg_ads = 2131230854;

        public static final int bg_button_home = 2131230855;

        public static final int bg_button_iap = 2131230856;

        public static final int bg_button_next = 2131230857;

        public static final int bg_button_next_df = 2131230858;

        public static final int bg_button_pro = 2131230859;

        public static final int bg_button_roku_1 = 2131230860;

        public static final int bg_button_time = 2131230861;

        public static final int bg_cast_to_tv = 2131230862;

        public static final int bg_choselanguage = 2131230863;

        public static final int bg_circle = 2131230864;

        public static final int bg_count_down = 2131230865;

        public static final int bg_dpad_selected = 2131230866;

        public static final int bg_flash_sale = 2131230867;

        public static final int bg_iap_sub = 2131230868;

        public static final int bg_image = 2131230869;

        public static final int bg_language_df = 2131230870;

        public static final int bg_limit_offer = 2131230871;

        public static final int bg_native_main = 2131230872;

        public static final int bg_price_1 = 2131230873;

        public static final int bg_sale_1 = 2131230874;

        public static final int bg_sale_2 = 2131230875;

        public static final int bg_sale_3 = 2131230876;

        public static final int bg_screen_mr = 2131230877;

        public static final int bg_splash = 2131230878;

        public static final int bg_switch = 2131230879;

        public static final int bg_switch_2 = 2131230880;

        public static final int bg_tab_selected = 2131230881;

        public static final int bg_touchpad_selected = 2131230882;

        public static final int bg_volume_roku = 2131230883;

        public static final int bg_volume_ss = 2131230884;

        public static final int bg_watch_ads = 2131230885;

        public static final int button_rate = 2131230894;

        public static final int corner_100 = 2131230919;

        public static final int corner_12 = 2131230920;

        public static final int corner_16 = 2131230921;

        public static final int corner_20 = 2131230922;

        public static final int corner_4 = 2131230923;

        public static final int corner_8 = 2131230924;

        public static final int corner_99 = 2131230925;

        public static final int corner_top_12 = 2131230926;

        public static final int ic_0 = 2131231014;

        public static final int ic_1 = 2131231015;

        public static final int ic_2 = 2131231016;

        public static final int ic_3 = 2131231017;

        public static final int ic_4 = 2131231018;

        public static final int ic_5 = 2131231019;

        public static final int ic_6 = 2131231020;

        public static final int ic_7 = 2131231021;

        public static final int ic_8 = 2131231022;

        public static final int ic_9 = 2131231023;

        public static final int ic_arabic = 2131231024;

        public static final int ic_arow_right_mr = 2131231025;

        public static final int ic_arrow_right = 2131231026;

        public static final int ic_audio = 2131231027;

        public static final int ic_audio_item = 2131231028;

        public static final int ic_back = 2131231031;

        public static final int ic_back_lg = 2131231032;

        public static final int ic_back_roku = 2131231033;

        public static final int ic_back_ss = 2131231034;

        public static final int ic_back_toolbar = 2131231035;

        public static final int ic_buzzvideo = 2131231036;

        public static final int ic_cast = 2131231043;

        public static final int ic_cast_off = 2131231044;

        public static final int ic_cast_to_tv = 2131231045;

        public static final int ic_channel = 2131231046;

        public static final int ic_close_2 = 2131231049;

        public static final int ic_close_iap = 2131231050;

        public static final int ic_delete = 2131231051;

        public static final int ic_device_home = 2131231052;

        public static final int ic_device_un_supported = 2131231053;

        public static final int ic_done = 2131231056;

        public static final int ic_english = 2131231057;

        public static final int ic_exit_lg = 2131231058;

        public static final int ic_exit_roku = 2131231059;

        public static final int ic_exit_ss = 2131231060;

        public static final int ic_feedback = 2131231061;

        public static final int ic_german = 2131231062;

        public static final int ic_hindi = 2131231095;

        public static final int ic_home_roku = 2131231096;

        public static final int ic_iap_sub = 2131231097;

        public static final int ic_imdb = 2131231098;

        public static final int ic_info_roku = 2131231099;

        public static final int ic_instagram = 2131231100;

        public static final int ic_keyboard_roku = 2131231102;

        public static final int ic_korean = 2131231103;

        public static final int ic_launcher_background = 2131231104;

        public static final int ic_launcher_foreground = 2131231105;

        public static final int ic_mic_roku = 2131231115;

        public static final int ic_mute_lg = 2131231249;

        public static final int ic_mute_roku = 2131231250;

        public static final int ic_next = 2131231251;

        public static final int ic_next_cast = 2131231252;

        public static final int ic_next_lg = 2131231253;

        public static final int ic_next_roku = 2131231254;

        public static final int ic_no_device = 2131231255;

        public static final int ic_number_ss = 2131231256;

        public static final int ic_numpad_off = 2131231257;

        public static final int ic_one = 2131231258;

        public static final int ic_pause_audio = 2131231259;

        public static final int ic_pause_lg = 2131231260;

        public static final int ic_pause_video = 2131231261;

        public static final int ic_photo = 2131231262;

        public static final int ic_photo_online = 2131231263;

        public static final int ic_play_audio = 2131231264;

        public static final int ic_play_lg = 2131231265;

        public static final int ic_play_pause_roku = 2131231266;

        public static final int ic_play_video = 2131231267;

        public static final int ic_policy = 2131231268;

        public static final int ic_portuguese = 2131231269;

        public static final int ic_power_roku = 2131231270;

        public static final int ic_prev = 2131231271;

        public static final int ic_prev_cast = 2131231272;

        public static final int ic_prev_lg = 2131231273;

        public static final int ic_prev_roku = 2131231274;

        public static final int ic_pro = 2131231275;

        public static final int ic_pumpkin = 2131231276;

        public static final int ic_purchase = 2131231277;

        public static final int ic_rate_us = 2131231278;

        public static final int ic_refesh = 2131231279;

        public static final int ic_remote = 2131231281;

        public static final int ic_remote_df = 2131231282;

        public static final int ic_remote_lg_selected = 2131231283;

        public static final int ic_remote_off = 2131231284;

        public static final int ic_remote_selected = 2131231285;

        public static final int ic_remote_tv = 2131231286;

        public static final int ic_remote_white = 2131231287;

        public static final int ic_remove_history = 2131231288;

        public static final int ic_replay_roku = 2131231289;

        public static final int ic_screen_mr = 2131231290;

        public static final int ic_screen_mr_2 = 2131231291;

        public static final int ic_setting = 2131231292;

        public static final int ic_share_app = 2131231293;

        public static final int ic_spanish = 2131231294;

        public static final int ic_stop = 2131231295;

        public static final int ic_stop_image = 2131231296;

        public static final int ic_stop_lg = 2131231297;

        public static final int ic_tab_selected = 2131231298;

        public static final int ic_three = 2131231299;

        public static final int ic_tick = 2131231300;

        public static final int ic_tiktok = 2131231301;

        public static final int ic_touchpad_df = 2131231302;

        public static final int ic_touchpad_off = 2131231303;

        public static final int ic_touchpad_on = 2131231304;

        public static final int ic_touchpad_selected = 2131231305;

        public static final int ic_touchpad_white = 2131231306;

        public static final int ic_tv = 2131231307;

        public static final int ic_twitch = 2131231308;

        public static final int ic_twitter = 2131231309;

        public static final int ic_two = 2131231310;

        public static final int ic_video = 2131231312;

        public static final int ic_video_list_1 = 2131231313;

        public static final int ic_vietnam = 2131231314;

        public static final int ic_vimeo = 2131231315;

        public static final int ic_volume = 2131231324;

        public static final int ic_volume_down = 2131231325;

        public static final int ic_volume_down_roku = 2131231326;

        public static final int ic_volume_roku = 2131231327;

        public static final int ic_volume_up = 2131231328;

        public static final int ic_volume_up_roku = 2131231329;

        public static final int ic_web_backward = 2131231330;

        public static final int ic_web_browser = 2131231331;

        public static final int ic_web_cast_on = 2131231332;

        public static final int ic_web_forward = 2131231333;

        public static final int ic_web_home = 2131231334;

        public static final int ic_web_refresh = 2131231335;

        public static final int ic_wifi = 2131231336;

        public static final int ic_wifi_disconnect = 2131231337;

        public static final int ic_youtube = 2131231338;

        public static final int ic_youtube_home = 2131231339;

        public static final int im_audio = 2131231340;

        public static final int im_blue = 2131231341;

        public static final int im_claim_now = 2131231342;

        public static final int im_claim_now_3 = 2131231343;

        public static final int im_empty = 2131231344;

        public static final int im_go_premium = 2131231345;

        public static final int im_green = 2131231346;

        public static final int im_iap_1 = 2131231347;

        public static final int im_iap_2 = 2131231348;

        public static final int im_iap_3 = 2131231349;

        public static final int im_intro_1 = 2131231350;

        public static final int im_intro_2 = 2131231351;

        public static final int im_intro_3 = 2131231352;

        public static final int im_limit_time = 2131231353;

        public static final int im_logo_fire_tv = 2131231354;

        public static final int im_logo_lg = 2131231355;

        public static final int im_logo_other = 2131231356;

        public static final int im_logo_panasonic = 2131231357;

        public static final int im_logo_roku = 2131231358;

        public static final int im_logo_ss = 2131231359;

        public static final int im_logo_tcl = 2131231360;

        public static final int im_photo = 2131231362;

        public static final int im_pumpkin = 2131231363;

        public static final int im_red = 2131231364;

        public static final int im_sale = 2131231365;

        public static final int im_sale_1 = 2131231366;

        public static final int im_sale_2 = 2131231367;

        public static final int im_sale_3 = 2131231368;

        public static final int im_touchpad_roku = 2131231369;

        public static final int im_video = 2131231370;

        public static final int im_yellow = 2131231371;

        public static final int img = 2131231372;

        public static final int img_1 = 2131231373;

        public static final int img_2 = 2131231374;

        public static final int iv_numpad_on = 2131231375;

        public static final int lg_dpad_bg = 2131231376;

        public static final int logo_splash = 2131231377;

        public static final int netflix = 2131231435;

        public static final int next_button = 2131231436;

        public static final int rate_1 = 2131231450;

        public static final int rate_2 = 2131231451;

        public static final int ripple_100 = 2131231453;

        public static final int ripple_8 = 2131231454;

        public static final int ripple_button_roku_1 = 2131231455;

        public static final int ripple_cast_to_tv = 2131231456;

        public static final int ripple_control_circle = 2131231457;

        public static final int ripple_screen_mr = 2131231458;

        public static final int roku_dpad_bg = 2131231459;

        public static final int rotate_90 = 2131231460;

        public static final int ss_dpad_bg = 2131231463;

        public static final int stroke_12 = 2131231464;

        public static final int up_to_70__off = 2131231469;

        public static final int youtube = 2131231472;
    }

    public static final class font {

        private font() {
        }

        public static final int inter_bold = 2131296256;

        public static final int inter_medium = 2131296257;

        public static final int inter_regular = 2131296258;

        public static final int inter_semibold = 2131296259;
    }

    public static final class id {

        private id() {
        }

        public static final int adView_container = 2131361863;

        public static final int ad_body = 2131361864;

        public static final int ad_call_to_action = 2131361865;

        public static final int ad_headline = 2131361866;

        public static final int ad_icon = 2131361867;

        public static final int ad_media = 2131361868;

        public static final int ad_view = 2131361869;

        public static final int ani_ob = 2131361879;

        public static final int anim = 2131361880;

        public static final int anim_searching = 2131361881;

        public static final int appCompatTextView = 2131361886;

        public static final int back_arrow = 2131361895;

        public static final int banner_ad = 2131361896;

        public static final int banner_home = 2131361897;

        public static final int bt_continue = 2131361914;

        public static final int bt_later = 2131361915;

        public static final int bt_rate = 2131361916;

        public static final int btnGo = 2131361917;

        public static final int btn_channel_down = 2131361918;

        public static final int btn_channel_up = 2131361919;

        public static final int btn_eight = 2131361920;

        public static final int btn_five = 2131361921;

        public static final int btn_four = 2131361922;

        public static final int btn_nine = 2131361923;

        public static final int btn_one = 2131361924;

        public static final int btn_query = 2131361925;

        public static final int btn_seven = 2131361926;

        public static final int btn_six = 2131361927;

        public static final int btn_three = 2131361928;

        public static final int btn_two = 2131361929;

        public static final int btn_vol_down = 2131361930;

        public static final int btn_vol_up = 2131361931;

        public static final int btn_volume_down = 2131361932;

        public static final int btn_volume_up = 2131361933;

        public static final int btn_zero = 2131361934;

        public static final int cardView = 2131361940;

        public static final int castMenu = 2131361942;

        public static final int cl_controller = 2131361959;

        public static final int cl_device_not_found = 2131361960;

        public static final int cl_history = 2131361961;

        public static final int cl_home = 2131361962;

        public static final int cl_search = 2131361963;

        public static final int cl_view = 2131361964;

        public static final int cv_icon = 2131361986;

        public static final int cv_main = 2131361987;

        public static final int done = 2131362009;

        public static final int dots_indicator = 2131362011;

        public static final int down_button = 2131362012;

        public static final int dpad = 2131362013;

        public static final int dpad_section = 2131362014;

        public static final int edtSearch = 2131362030;

        public static final int fl_banner = 2131362099;

        public static final int fl_container = 2131362100;

        public static final int fl_dpad_touchpad = 2131362101;

        public static final int fl_native = 2131362102;

        public static final int fl_num_and_trackpad = 2131362103;

        public static final int guideline = 2131362118;

        public static final int guideline2 = 2131362119;

        public static final int guideline3 = 2131362120;

        public static final int home = 2131362125;

        public static final int iap = 2131362129;

        public static final int ib_back = 2131362130;

        public static final int ib_exit = 2131362131;

        public static final int ib_home = 2131362132;

        public static final int ib_info = 2131362133;

        public static final int ib_input = 2131362134;

        public static final int ib_keyboard = 2131362135;

        public static final int ib_mic = 2131362136;

        public static final int ib_mute = 2131362137;

        public static final int ib_next = 2131362138;

        public static final int ib_numpad = 2131362139;

        public static final int ib_pause = 2131362140;

        public static final int ib_play = 2131362141;

        public static final int ib_play_pause = 2131362142;

        public static final int ib_power = 2131362143;

        public static final int ib_prev = 2131362144;

        public static final int ib_remote = 2131362145;

        public static final int ib_replay = 2131362146;

        public static final int ib_stop = 2131362147;

        public static final int ib_touchpad = 2131362148;

        public static final int ib_volume = 2131362149;

        public static final int ib_volume_down = 2131362150;

        public static final int ib_volume_up = 2131362151;

        public static final int input = 2131362162;

        public static final int ivBackward = 2131362167;

        public static final int ivClear = 2131362168;

        public static final int ivDelete = 2131362169;

        public static final int ivForward = 2131362170;

        public static final int ivHolder = 2131362171;

        public static final int ivHome = 2131362172;

        public static final int ivIcon = 2131362173;

        public static final int ivImage = 2131362174;

        public static final int ivRefresh = 2131362175;

        public static final int ivVideoList = 2131362176;

        public static final int ivWebIcon = 2131362177;

        public static final int iv_album = 2131362178;

        public static final int iv_all = 2131362179;

        public static final int iv_arrow_right = 2131362180;

        public static final int iv_audio = 2131362181;

        public static final int iv_back = 2131362182;

        public static final int iv_blue = 2131362183;

        public static final int iv_cast_to_tv = 2131362184;

        public static final int iv_channel = 2131362185;

        public static final int iv_close = 2131362186;

        public static final int iv_delete = 2131362187;

        public static final int iv_device = 2131362188;

        public static final int iv_disconect = 2131362189;

        public static final int iv_dpad = 2131362190;

        public static final int iv_feedback = 2131362191;

        public static final int iv_go_premium = 2131362192;

        public static final int iv_green = 2131362193;

        public static final int iv_iap = 2131362194;

        public static final int iv_image = 2131362195;

        public static final int iv_intro = 2131362196;

        public static final int iv_language = 2131362197;

        public static final int iv_media = 2131362198;

        public static final int iv_netflix = 2131362199;

        public static final int iv_next = 2131362200;

        public static final int iv_next_cast = 2131362201;

        public static final int iv_no_device = 2131362202;

        public static final int iv_one = 2131362203;

        public static final int iv_photo = 2131362204;

        public static final int iv_play = 2131362205;

        public static final int iv_play_pause = 2131362206;

        public static final int iv_policy = 2131362207;

        public static final int iv_prev = 2131362208;

        public static final int iv_prev_cast = 2131362209;

        public static final int iv_rate = 2131362210;

        public static final int iv_red = 2131362211;

        public static final int iv_remote_tv = 2131362212;

        public static final int iv_rotate = 2131362213;

        public static final int iv_sale = 2131362214;

        public static final int iv_screen_mr = 2131362215;

        public static final int iv_setting = 2131362216;

        public static final int iv_share = 2131362217;

        public static final int iv_three = 2131362218;

        public static final int iv_thumbnail = 2131362219;

        public static final int iv_touchpad = 2131362220;

        public static final int iv_tv = 2131362221;

        public static final int iv_two = 2131362222;

        public static final int iv_video = 2131362223;

        public static final int iv_view_all = 2131362224;

        public static final int iv_wifi_status = 2131362225;

        public static final int iv_yellow = 2131362226;

        public static final int iv_youtube = 2131362227;

        public static final int language = 2131362231;

        public static final int language_icon = 2131362232;

        public static final int language_name = 2131362233;

        public static final int left_button = 2131362237;

        public static final int line = 2131362240;

        public static final int lnBottom = 2131362246;

        public static final int ln_LgTV = 2131362247;

        public static final int ln_SSTV = 2131362248;

        public static final int ln_album = 2131362249;

        public static final int ln_all = 2131362250;

        public static final int ln_appleTV = 2131362251;

        public static final int ln_audio = 2131362252;

        public static final int ln_button = 2131362253;

        public static final int ln_channel = 2131362254;

        public static final int ln_channel_lg_fake = 2131362255;

        public static final int ln_chromecast = 2131362256;

        public static final int ln_fireTV = 2131362257;

        public static final int ln_function = 2131362258;

        public static final int ln_media = 2131362259;

        public static final int ln_numpad = 2131362260;

        public static final int ln_photo = 2131362261;

        public static final int ln_rate = 2131362262;

        public static final int ln_remove_ads = 2131362263;

        public static final int ln_rokuTV = 2131362264;

        public static final int ln_screen_mr = 2131362265;

        public static final int ln_sonyTV = 2131362266;

        public static final int ln_switch = 2131362267;

        public static final int ln_time = 2131362268;

        public static final int ln_unlimited_cast_local = 2131362269;

        public static final int ln_unlimited_cast_web = 2131362270;

        public static final int ln_unlimited_screen_mr = 2131362271;

        public static final int ln_update_pro = 2131362272;

        public static final int ln_video = 2131362273;

        public static final int ln_volume = 2131362274;

        public static final int ln_watch_ads = 2131362275;

        public static final int ln_web_browser = 2131362276;

        public static final int ln_youtube = 2131362277;

        public static final int loader = 2131362278;

        public static final int loading = 2131362279;

        public static final int myimage = 2131362394;

        public static final int native_ads = 2131362395;

        public static final int ok_button = 2131362417;

        public static final int pager = 2131362425;

        public static final int pbLoading = 2131362434;

        public static final int player_view = 2131362438;

        public static final int progress_circular = 2131362441;

        public static final int purchase = 2131362443;

        public static final int rate1 = 2131362445;

        public static final int rate2 = 2131362446;

        public static final int rate3 = 2131362447;

        public static final int rate4 = 2131362448;

        public static final int rate5 = 2131362449;

        public static final int rcv_language = 2131362451;

        public static final int relativeLayout = 2131362453;

        public static final int right_button = 2131362460;

        public static final int rl_cast_to_tv = 2131362463;

        public static final int rl_connect = 2131362464;

        public static final int rl_content = 2131362465;

        public static final int rl_feedback = 2131362466;

        public static final int rl_language = 2131362467;

        public static final int rl_policy = 2131362468;

        public static final int rl_price = 2131362469;

        public static final int rl_rate = 2131362470;

        public static final int rl_remote_tv = 2131362471;

        public static final int rl_sale = 2131362472;

        public static final int rl_screen_mr = 2131362473;

        public static final int rl_share = 2131362474;

        public static final int rl_toolbar = 2131362475;

        public static final int rvHistory = 2131362479;

        public static final int rvPages = 2131362480;

        public static final int rv_albums = 2131362481;

        public static final int rv_audios = 2131362482;

        public static final int rv_channel = 2131362483;

        public static final int rv_device = 2131362484;

        public static final int rv_history = 2131362485;

        public static final int rv_images = 2131362486;

        public static final int rv_images_online = 2131362487;

        public static final int rv_queue = 2131362488;

        public static final int rv_tv = 2131362489;

        public static final int rv_videos = 2131362490;

        public static final int rv_videos_online = 2131362491;

        public static final int sb_rate = 2131362495;

        public static final int seekbar = 2131362513;

        public static final int tabLayout = 2131362562;

        public static final int text_box = 2131362588;

        public static final int toolbar = 2131362604;

        public static final int tvInfo = 2131362616;

        public static final int tvNoRes = 2131362617;

        public static final int tvOk = 2131362618;

        public static final int tvTitle = 2131362619;

        public static final int tvUrl = 2131362620;

        public static final int tvWebpage = 2131362621;

        public static final int tv_album = 2131362622;

        public static final int tv_all = 2131362623;

        public static final int tv_cancel = 2131362624;

        public static final int tv_cast = 2131362625;

        public static final int tv_claim_now = 2131362626;

        public static final int tv_connect_status = 2131362627;

        public static final int tv_connect_wifi = 2131362628;

        public static final int tv_content = 2131362629;

        public static final int tv_count = 2131362630;

        public static final int tv_count_down = 2131362631;

        public static final int tv_description = 2131362632;

        public static final int tv_device_media = 2131362633;

        public static final int tv_disconnect = 2131362634;

        public static final int tv_dot = 2131362635;

        public static final int tv_duration = 2131362636;

        public static final int tv_empty = 2131362637;

        public static final int tv_error = 2131362638;

        public static final int tv_exit = 2131362639;

        public static final int tv_free = 2131362640;

        public static final int tv_friendly_name = 2131362641;

        public static final int tv_get_now = 2131362642;

        public static final int tv_image_sample = 2131362643;

        public static final int tv_ip = 2131362644;

        public static final int tv_language = 2131362645;

        public static final int tv_life_time = 2131362646;

        public static final int tv_limit_time = 2131362647;

        public static final int tv_loading = 2131362648;

        public static final int tv_mini_second = 2131362649;

        public static final int tv_minute = 2131362650;

        public static final int tv_month = 2131362651;

        public static final int tv_name = 2131362652;

        public static final int tv_next = 2131362653;

        public static final int tv_not_found = 2131362654;

        public static final int tv_one = 2131362655;

        public static final int tv_policy = 2131362656;

        public static final int tv_popuplar = 2131362657;

        public static final int tv_position = 2131362658;

        public static final int tv_price = 2131362659;

        public static final int tv_price_1 = 2131362660;

        public static final int tv_price_month = 2131362661;

        public static final int tv_price_year = 2131362662;

        public static final int tv_restore = 2131362663;

        public static final int tv_sale = 2131362664;

        public static final int tv_second = 2131362665;

        public static final int tv_size = 2131362666;

        public static final int tv_space = 2131362667;

        public static final int tv_start_mirror = 2131362668;

        public static final int tv_sub_terms = 2131362669;

        public static final int tv_term = 2131362670;

        public static final int tv_three = 2131362671;

        public static final int tv_time = 2131362672;

        public static final int tv_title = 2131362673;

        public static final int tv_title_2 = 2131362674;

        public static final int tv_title_history = 2131362675;

        public static final int tv_two = 2131362676;

        public static final int tv_type = 2131362677;

        public static final int tv_un_supported = 2131362678;

        public static final int tv_video_sample = 2131362679;

        public static final int tv_web_content = 2131362680;

        public static final int tv_wifi_status = 2131362681;

        public static final int tv_yearly = 2131362682;

        public static final int txtname = 2131362683;

        public static final int up_button = 2131362688;

        public static final int video_iap = 2131362692;

        public static final int view_body = 2131362693;

        public static final int view_d = 2131362694;

        public static final int vpImage = 2131362704;

        public static final int vp_intro = 2131362705;

        public static final int webView = 2131362706;
    }

    public static final class layout {

        private layout() {
        }

        public static final int activity_audio_picker = 2131558428;

        public static final int activity_browser = 2131558429;

        public static final int activity_cast_control_audio = 2131558430;

        public static final int activity_cast_control_image_online = 2131558431;

        public static final int activity_cast_control_video = 2131558432;

        public static final int activity_cast_control_video_online = 2131558433;

        public static final int activity_cast_controls_image = 2131558434;

        public static final int activity_cast_to_tv = 2131558435;

        public static final int activity_device_picker = 2131558436;

        public static final int activity_fix_open_ads = 2131558437;

        public static final int activity_flash_sale1 = 2131558438;

        public static final int activity_flash_sale2 = 2131558439;

        public static final int activity_flash_sale3 = 2131558440;

        public static final int activity_google_drive = 2131558441;

        public static final int activity_history = 2131558442;

        public static final int activity_iap = 2131558443;

        public static final int activity_iap_free_trial = 2131558444;

        public static final int activity_image_picker = 2131558445;

        public static final int activity_intro = 2131558446;

        public static final int activity_language = 2131558447;

        public static final int activity_list_image_by_album = 2131558448;

        public static final int activity_list_video_online = 2131558449;

        public static final int activity_main = 2131558450;

        public static final int activity_remote_tv = 2131558451;

        public static final int activity_screen_mirror = 2131558452;

        public static final int activity_select_type = 2131558453;

        public static final int activity_settings = 2131558454;

        public static final int activity_splash = 2131558455;

        public static final int activity_video_picker = 2131558456;

        public static final int activity_view_audio = 2131558457;

        public static final int activity_view_image = 2131558458;

        public static final int activity_view_video = 2131558459;

        public static final int activity_wifi = 2131558460;

        public static final int banner_big = 2131558462;

        public static final int banner_smart = 2131558463;

        public static final int custom_notification = 2131558467;

        public static final int dialog_exit_app = 2131558483;

        public static final int dialog_exit_browser = 2131558484;

        public static final int dialog_flash_sale = 2131558485;

        public static final int dialog_fragment_test_input = 2131558486;

        public static final int dialog_full_screen = 2131558487;

        public static final int dialog_loading_ads = 2131558488;

        public static final int dialog_no_resource_found = 2131558489;

        public static final int dialog_permission = 2131558490;

        public static final int dialog_premium = 2131558491;

        public static final int dialog_rate = 2131558492;

        public static final int disconnect_dialog = 2131558493;

        public static final int dpad_roku = 2131558495;

        public static final int fragment_channel = 2131558507;

        public static final int fragment_intro = 2131558508;

        public static final int fragment_remote_l_g = 2131558509;

        public static final int fragment_remote_roku = 2131558510;

        public static final int fragment_remote_sam_sung = 2131558511;

        public static final int input_code_dialog = 2131558514;

        public static final int item_cast_image = 2131558515;

        public static final int item_channel = 2131558516;

        public static final int item_viewpager2 = 2131558517;

        public static final int item_web_history = 2131558518;

        public static final int item_web_video = 2131558519;

        public static final int item_webpage = 2131558520;

        public static final int layout_web_home = 2131558521;

        public static final int native_full_screen = 2131558583;

        public static final int native_home = 2131558584;

        public static final int native_intro = 2131558585;

        public static final int native_main = 2131558586;

        public static final int rcv_language = 2131558602;

        public static final int rv_device_item = 2131558603;

        public static final int rv_item_album = 2131558604;

        public static final int rv_item_audio = 2131558605;

        public static final int rv_item_channel = 2131558606;

        public static final int rv_item_image = 2131558607;

        public static final int rv_item_media_sample = 2131558608;

        public static final int rv_item_tv_type = 2131558609;

        public static final int rv_item_video = 2131558610;

        public static final int slider_item = 2131558614;
    }

    public static final class menu {

        private menu() {
        }

        public static final int cast_browser_menu = 2131623936;

        public static final int cast_control = 2131623937;
    }

    public static final class mipmap {

        private mipmap() {
        }

        public static final int ic_launcher = 2131689472;
    }

    public static final class raw {

        private raw() {
        }

        public static final int ani_ob = 2131820544;

        public static final int anim_iap = 2131820545;

        public static final int connect_wifi = 2131820546;

        public static final int loading_splash = 2131820549;

        public static final int searching = 2131820550;

        public static final int video_iap = 2131820551;
    }

    public static final class string {

        private string() {
        }

        public static final int access_history = 2131886107;

        public static final int admob_id = 2131886108;

        public static final int after_free_7_day_trial = 2131886109;

        public static final int album = 2131886110;

        public static final int all = 2131886111;

        public static final int app_name = 2131886113;

        public static final int apple_tv = 2131886115;

        public static final int arabic = 2131886116;

        public static final int are_you_sure_to_exit_browser = 2131886117;

        public static final int are_you_sure_you_want_to_exit = 2131886118;

        public static final int audio = 2131886119;

        public static final int audios = 2131886120;

        public static final int by_continuing_you_agree_to_our_terms_and_privacy_policies_subscription_will_auto_renew_cancel_anytime = 2131886123;

        public static final int cancel = 2131886131;

        public static final int cast_audio = 2131886132;

        public static final int cast_image_videos = 2131886134;

        public static final int cast_image_videos_from_your_phone_to_your_tv = 2131886135;

        public static final int cast_photo = 2131886140;

        public static final int cast_to_tv = 2131886141;

        public static final int casts_are_over = 2131886142;

        public static final int chromecast = 2131886147;

        public static final int click_the_start_mirroring_button_enable_the_wireless_display_function_on_your_phone_and_wait_for_the_device_searching = 2131886149;

        public static final int close = 2131886150;

        public static final int com_google_firebase_crashlytics_mapping_file_id = 2131886151;

        public static final int connect_device_later = 2131886170;

        public static final int connect_wifi = 2131886176;

        public static final int currently_we_only_support_remote_with_tvs_like_lg_samsung_roku = 2131886178;

        public static final int device_media = 2131886179;

        public static final int device_not_found = 2131886180;

        public static final int device_not_support = 2131886181;

        public static final int disconnect = 2131886182;

        public static final int disonect_with_smart_tv = 2131886183;

        public static final int enable_the_miracast_display_function_on_your_tv_you_need_to_enable_it_manually_on_some_devices_go_to_system_settings_to_check = 2131886184;

        public static final int english = 2131886185;

        public static final int error_try_again = 2131886187;

        public static final int exit = 2131886188;

        public static final int feedback = 2131886247;

        public static final int fire_tv = 2131886248;

        public static final int gcm_defaultSenderId = 2131886249;

        public static final int german = 2131886250;

        public static final int get_3_days_free_trial = 2131886251;

        public static final int go_to_setting = 2131886252;

        public static final int google_api_key = 2131886253;

        public static final int google_app_id = 2131886254;

        public static final int google_crash_reporting_api_key = 2131886255;

        public static final int google_storage_bucket = 2131886256;

        public static final int hindi = 2131886258;

        public static final int iap_policy = 2131886259;

        public static final int korean = 2131886262;

        public static final int language = 2131886263;

        public static final int lg_tv_series = 2131886264;

        public static final int limited_time_only = 2131886265;

        public static final int loading_ad = 2131886266;

        public static final int make_sure_your_phone_and_tv_are_connected_to_the_same_wi_fi_network = 2131886292;

        public static final int next = 2131886380;

        public static final int no_castable_media_found = 2131886381;

        public static final int no_device_connection = 2131886382;

        public static final int no_resources_found = 2131886384;

        public static final int photo = 2131886400;

        public static final int photo_demo = 2131886401;

        public static final int photo_online = 2131886402;

        public static final int photos = 2131886403;

        public static final int please_play_video = 2131886404;

        public static final int please_select_1_language = 2131886405;

        public static final int popular = 2131886406;

        public static final int portuguese = 2131886407;

        public static final int previous = 2131886408;

        public static final int privacy_policy = 2131886409;

        public static final int project_id = 2131886410;

        public static final int quickly_cast_videos_photos_and_web_browser = 2131886411;

        public static final int rate_us = 2131886412;

        public static final int remote_for_lg_tv = 2131886413;

        public static final int remote_for_roku = 2131886414;

        public static final int remote_for_samsung = 2131886415;

        public static final int remote_tv = 2131886416;

        public static final int remotes_are_over = 2131886417;

        public static final int remove_ads = 2131886418;

        public static final int roku_tv = 2131886419;

        public static final int samsung_tv_series = 2131886427;

        public static final int screen_mirroring = 2131886428;

        public static final int screen_mirroring_on_multiple_devices = 2131886429;

        public static final int searching_for_device = 2131886431;

        public static final int select = 2131886432;

        public static final int select_devices = 2131886433;

        public static final int select_tv_type = 2131886434;

        public static final int setting = 2131886435;

        public static final int share = 2131886436;

        public static final int show_your_photos_and_videos_on_smart_tv = 2131886437;

        public static final int skip = 2131886438;

        public static final int smart_mirror = 2131886439;

        public static final int sony_tv_series = 2131886440;

        public static final int spanish = 2131886441;

        public static final int speak_to_text = 2131886442;

        public static final int start_free_trial = 2131886443;

        public static final int start_like_a_pro = 2131886444;

        public static final int start_mirroring = 2131886445;

        public static final int subscription_terms = 2131886447;

        public static final int tap_to_connect = 2131886448;

        public static final int term_conditions = 2131886449;

        public static final int this_device_is_not_supported = 2131886450;

        public static final int this_transaction_can_only_be_used_on_the_android_system_payment_is_charged_via_google_play_at_confirmation_of_purchase_subscription_automatically_renews_before_the_end_of_the_trial_period_unless_canceled_before_24_hours_cancellation_will_take_effect_after_the_end_of_the_trial_period_you_can_manage_your_subscription_and_turn_off_auto_renew_from_your_google_play_settings_subscriptions_canceled_during_the_trial_period_will_not_be_charged = 2131886451;

        public static final int tv_cast_screen_mirroring = 2131886452;

        public static final int unlimited_cast = 2131886454;

        public static final int unlimited_cast_your_media_file = 2131886455;

        public static final int unlimited_cast_your_web_browser = 2131886456;

        public static final int unlimited_cast_your_web_browser_2 = 2131886457;

        public static final int unlimited_media = 2131886458;

        public static final int unlimited_remote_all_tv = 2131886459;

        public static final int unlimited_remote_tv = 2131886460;

        public static final int unlimited_screen_mirroring = 2131886461;

        public static final int unlimited_screen_mirroring_2 = 2131886462;

        public static final int unlock_all_features = 2131886463;

        public static final int update_pro = 2131886464;

        public static final int video = 2131886465;

        public static final int video_demo = 2131886466;

        public static final int video_list = 2131886467;

        public static final int videos = 2131886468;

        public static final int vietnamese = 2131886469;

        public static final int view_all = 2131886470;

        public static final int watch_ads = 2131886471;

        public static final int web_browser = 2131886473;

        public static final int web_content = 2131886474;

        public static final int which_of_the_following_is_your_tv = 2131886475;

        public static final int wifi_is_connected = 2131886476;

        public static final int wifi_is_disconnected = 2131886477;

        public static final int wifi_not_connected = 2131886478;

        public static final int you_have_purchased = 2131886479;

        public static final int you_have_used_up_all_your_casts_to_continue_using_you_can_watch_ads_or_buy_our_pro_version = 2131886480;

        public static final int you_have_used_up_all_your_remotes_to_continue_using_you_can_watch_ads_or_buy_our_pro_version = 2131886481;

        public static final int you_need_grant_permission = 2131886482;

        public static final int your_album_is_empty = 2131886483;

        public static final int youtube = 2131886484;
    }

    public static final class xml {

        private xml() {
        }

        public static final int backup_rules = 2132082688;

        public static final int data_extraction_rules = 2132082689;

        public static final int network_security_config = 2132082692;

        public static final int remote_config_defaults = 2132082693;
    }

    public static final class style {

        private style() {
        }

        public static final int AppTheme_FullScreenDialog = 2131951624;

        public static final int Base_Theme_TvCast = 2131951732;

        public static final int Base_Theme_TvCast_Slide = 2131951733;

        public static final int Progress = 2131951962;

        public static final int Theme_TvCast = 2131952245;

        public static final int TitleAppearance = 2131952346;

        public static final int Translucent100 = 2131952347;
    }
}
