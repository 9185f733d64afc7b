package com.cytano.kidapps.global.kidsgamecore;

public final class R {
    public static final class anim {
        public static final int slide_out_down = 0x7f040000;
        public static final int slide_up_dialog = 0x7f040001;
    }
    public static final class attr {
        public static final int buttonBarButtonStyle = 0x7f010013;
        public static final int buttonBarStyle = 0x7f010012;
        public static final int confirm_logout = 0x7f01000c;
        public static final int done_button_background = 0x7f010006;
        public static final int done_button_text = 0x7f010004;
        public static final int extra_fields = 0x7f010001;
        public static final int fetch_user_info = 0x7f01000d;
        public static final int is_cropped = 0x7f010011;
        public static final int login_text = 0x7f01000e;
        public static final int logout_text = 0x7f01000f;
        public static final int multi_select = 0x7f010007;
        public static final int preset_size = 0x7f010010;
        public static final int radius_in_meters = 0x7f010008;
        public static final int results_limit = 0x7f010009;
        public static final int search_text = 0x7f01000a;
        public static final int show_pictures = 0x7f010000;
        public static final int show_search_box = 0x7f01000b;
        public static final int show_title_bar = 0x7f010002;
        public static final int title_bar_background = 0x7f010005;
        public static final int title_text = 0x7f010003;
    }
    public static final class color {
        public static final int black = 0x7f070009;
        public static final int black_overlay = 0x7f070007;
        public static final int com_facebook_blue = 0x7f070002;
        public static final int com_facebook_loginview_text_color = 0x7f070006;
        public static final int com_facebook_picker_search_bar_background = 0x7f070000;
        public static final int com_facebook_picker_search_bar_text = 0x7f070001;
        public static final int com_facebook_usersettingsfragment_connected_shadow_color = 0x7f070004;
        public static final int com_facebook_usersettingsfragment_connected_text_color = 0x7f070003;
        public static final int com_facebook_usersettingsfragment_not_connected_text_color = 0x7f070005;
        public static final int gray = 0x7f07000c;
        public static final int light_gray = 0x7f07000b;
        public static final int light_green = 0x7f07000a;
        public static final int white = 0x7f070008;
    }
    public static final class dimen {
        public static final int com_facebook_loginview_compound_drawable_padding = 0x7f060008;
        public static final int com_facebook_loginview_padding_bottom = 0x7f060007;
        public static final int com_facebook_loginview_padding_left = 0x7f060004;
        public static final int com_facebook_loginview_padding_right = 0x7f060005;
        public static final int com_facebook_loginview_padding_top = 0x7f060006;
        public static final int com_facebook_loginview_text_size = 0x7f060009;
        public static final int com_facebook_picker_divider_width = 0x7f060001;
        public static final int com_facebook_picker_place_image_size = 0x7f060000;
        public static final int com_facebook_profilepictureview_preset_size_large = 0x7f06000c;
        public static final int com_facebook_profilepictureview_preset_size_normal = 0x7f06000b;
        public static final int com_facebook_profilepictureview_preset_size_small = 0x7f06000a;
        public static final int com_facebook_tooltip_horizontal_padding = 0x7f06000d;
        public static final int com_facebook_usersettingsfragment_profile_picture_height = 0x7f060003;
        public static final int com_facebook_usersettingsfragment_profile_picture_width = 0x7f060002;
    }
    public static final class drawable {
        public static final int bsm = 0x7f02000a;
        public static final int button_close_purchase = 0x7f02000b;
        public static final int close_btn = 0x7f02000d;
        public static final int com_facebook_button_blue = 0x7f02000e;
        public static final int com_facebook_button_blue_focused = 0x7f02000f;
        public static final int com_facebook_button_blue_normal = 0x7f020010;
        public static final int com_facebook_button_blue_pressed = 0x7f020011;
        public static final int com_facebook_button_check = 0x7f020012;
        public static final int com_facebook_button_check_off = 0x7f020013;
        public static final int com_facebook_button_check_on = 0x7f020014;
        public static final int com_facebook_button_grey_focused = 0x7f020015;
        public static final int com_facebook_button_grey_normal = 0x7f020016;
        public static final int com_facebook_button_grey_pressed = 0x7f020017;
        public static final int com_facebook_close = 0x7f020018;
        public static final int com_facebook_inverse_icon = 0x7f020019;
        public static final int com_facebook_list_divider = 0x7f02001a;
        public static final int com_facebook_list_section_header_background = 0x7f02001b;
        public static final int com_facebook_loginbutton_silver = 0x7f02001c;
        public static final int com_facebook_logo = 0x7f02001d;
        public static final int com_facebook_picker_default_separator_color = 0x7f02023c;
        public static final int com_facebook_picker_item_background = 0x7f02001e;
        public static final int com_facebook_picker_list_focused = 0x7f02001f;
        public static final int com_facebook_picker_list_longpressed = 0x7f020020;
        public static final int com_facebook_picker_list_pressed = 0x7f020021;
        public static final int com_facebook_picker_list_selector = 0x7f020022;
        public static final int com_facebook_picker_list_selector_background_transition = 0x7f020023;
        public static final int com_facebook_picker_list_selector_disabled = 0x7f020024;
        public static final int com_facebook_picker_magnifier = 0x7f020025;
        public static final int com_facebook_picker_top_button = 0x7f020026;
        public static final int com_facebook_place_default_icon = 0x7f020027;
        public static final int com_facebook_profile_default_icon = 0x7f020028;
        public static final int com_facebook_profile_picture_blank_portrait = 0x7f020029;
        public static final int com_facebook_profile_picture_blank_square = 0x7f02002a;
        public static final int com_facebook_tooltip_black_background = 0x7f02002b;
        public static final int com_facebook_tooltip_black_bottomnub = 0x7f02002c;
        public static final int com_facebook_tooltip_black_topnub = 0x7f02002d;
        public static final int com_facebook_tooltip_black_xout = 0x7f02002e;
        public static final int com_facebook_tooltip_blue_background = 0x7f02002f;
        public static final int com_facebook_tooltip_blue_bottomnub = 0x7f020030;
        public static final int com_facebook_tooltip_blue_topnub = 0x7f020031;
        public static final int com_facebook_tooltip_blue_xout = 0x7f020032;
        public static final int com_facebook_top_background = 0x7f020033;
        public static final int com_facebook_top_button = 0x7f020034;
        public static final int com_facebook_usersettingsfragment_background_gradient = 0x7f020035;
        public static final int custom_progress_bar_horizontal = 0x7f020036;
        public static final int dialog_purchase_background = 0x7f020037;
        public static final int dialog_purchase_line_border = 0x7f020038;
        public static final int dialog_purchase_text_background = 0x7f020039;
        public static final int dialog_purchase_text_gray_background = 0x7f02003a;
        public static final int header_fill = 0x7f02003f;
        public static final int loader_pic1 = 0x7f02021c;
        public static final int loader_pic2 = 0x7f02021d;
        public static final int loader_pic3 = 0x7f02021e;
        public static final int loader_pic4 = 0x7f02021f;
        public static final int splashscreen = 0x7f020239;
        public static final int trash = 0x7f02023a;
    }
    public static final class id {
        public static final int RANDOM_PICTURE = 0x7f0a0016;
        public static final int SPLASH_IMAGE = 0x7f0a0015;
        public static final int TAG_RECYCLING = 0x7f0a0013;
        public static final int TAG_RESOURCE_ID = 0x7f0a0014;
        public static final int TAG_RESOURCE_NAME_ID = 0x7f0a0017;
        public static final int ad_mob_view = 0x7f0a0011;
        public static final int alertDialog = 0x7f0a003c;
        public static final int alertText = 0x7f0a003d;
        public static final int arrow = 0x7f0a0004;
        public static final int back_button = 0x7f0a000d;
        public static final int boxes = 0x7f0a0000;
        public static final int close_btn = 0x7f0a000a;
        public static final int close_facebook_dialog_btn = 0x7f0a0041;
        public static final int close_feature_dialog_btn = 0x7f0a0046;
        public static final int close_voice_record_btn = 0x7f0a005e;
        public static final int com_facebook_body_frame = 0x7f0a0034;
        public static final int com_facebook_button_xout = 0x7f0a0036;
        public static final int com_facebook_login_activity_progress_bar = 0x7f0a0024;
        public static final int com_facebook_picker_activity_circle = 0x7f0a0023;
        public static final int com_facebook_picker_checkbox = 0x7f0a0026;
        public static final int com_facebook_picker_checkbox_stub = 0x7f0a002a;
        public static final int com_facebook_picker_divider = 0x7f0a002e;
        public static final int com_facebook_picker_done_button = 0x7f0a002d;
        public static final int com_facebook_picker_image = 0x7f0a0027;
        public static final int com_facebook_picker_list_section_header = 0x7f0a002b;
        public static final int com_facebook_picker_list_view = 0x7f0a0022;
        public static final int com_facebook_picker_profile_pic_stub = 0x7f0a0028;
        public static final int com_facebook_picker_row_activity_circle = 0x7f0a0025;
        public static final int com_facebook_picker_search_text = 0x7f0a0033;
        public static final int com_facebook_picker_title = 0x7f0a0029;
        public static final int com_facebook_picker_title_bar = 0x7f0a0030;
        public static final int com_facebook_picker_title_bar_stub = 0x7f0a002f;
        public static final int com_facebook_picker_top_bar = 0x7f0a002c;
        public static final int com_facebook_search_bar_view = 0x7f0a0032;
        public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 0x7f0a0038;
        public static final int com_facebook_tooltip_bubble_view_text_body = 0x7f0a0037;
        public static final int com_facebook_tooltip_bubble_view_top_pointer = 0x7f0a0035;
        public static final int com_facebook_usersettingsfragment_login_button = 0x7f0a003b;
        public static final int com_facebook_usersettingsfragment_logo_image = 0x7f0a0039;
        public static final int com_facebook_usersettingsfragment_profile_name = 0x7f0a003a;
        public static final int containerButtons = 0x7f0a001b;
        public static final int dialog_purchase_40_boards_action = 0x7f0a0052;
        public static final int dialog_purchase_40_boards_label = 0x7f0a0053;
        public static final int dialog_purchase_40_boards_label_small = 0x7f0a0054;
        public static final int dialog_purchase_40_boards_money = 0x7f0a0055;
        public static final int dialog_purchase_40_boards_plus_action = 0x7f0a0056;
        public static final int dialog_purchase_40_boards_plus_label = 0x7f0a0057;
        public static final int dialog_purchase_40_boards_plus_money = 0x7f0a005a;
        public static final int dialog_purchase_40_boards_plus_second_label = 0x7f0a0058;
        public static final int dialog_purchase_40_boards_plus_second_label_2 = 0x7f0a0059;
        public static final int dialog_purchase_ad_removal_action = 0x7f0a004f;
        public static final int dialog_purchase_ad_removal_label = 0x7f0a0050;
        public static final int dialog_purchase_ad_removal_money = 0x7f0a0051;
        public static final int dialog_purchase_free_action = 0x7f0a004b;
        public static final int dialog_purchase_free_label = 0x7f0a004c;
        public static final int dialog_purchase_free_label_small = 0x7f0a004d;
        public static final int dialog_purchase_free_money = 0x7f0a004e;
        public static final int facebook_dialog = 0x7f0a003e;
        public static final int first_type_game = 0x7f0a000f;
        public static final int hand = 0x7f0a0001;
        public static final int heard = 0x7f0a0005;
        public static final int imageView1 = 0x7f0a0063;
        public static final int large = 0x7f0a0018;
        public static final int listview_background_shape = 0x7f0a0064;
        public static final int mainViewVoiceDialog = 0x7f0a0044;
        public static final int main_view_facebook_dialog = 0x7f0a003f;
        public static final int mic_on = 0x7f0a000b;
        public static final int microphone = 0x7f0a0008;
        public static final int music_on = 0x7f0a0009;
        public static final int normal = 0x7f0a0019;
        public static final int picker_subtitle = 0x7f0a0031;
        public static final int plus = 0x7f0a0006;
        public static final int progressbar = 0x7f0a001f;
        public static final int purchaseView = 0x7f0a005b;
        public static final int purchase_ad_mob_btn_close = 0x7f0a0012;
        public static final int purchase_btn_close = 0x7f0a0010;
        public static final int purchase_waiting_message = 0x7f0a0049;
        public static final int purchesContainerDialog = 0x7f0a004a;
        public static final int purchesDialog = 0x7f0a0048;
        public static final int rating = 0x7f0a0002;
        public static final int scrollVoices = 0x7f0a0060;
        public static final int secondMenuContainer = 0x7f0a001c;
        public static final int second_type_game = 0x7f0a000e;
        public static final int settings = 0x7f0a0007;
        public static final int settingsDialog = 0x7f0a005c;
        public static final int small = 0x7f0a001a;
        public static final int sound_on = 0x7f0a000c;
        public static final int splashScreen = 0x7f0a001d;
        public static final int splashscreen = 0x7f0a0020;
        public static final int surface = 0x7f0a001e;
        public static final int textAdditionalVoiceDialog = 0x7f0a005f;
        public static final int textVoiceDialog = 0x7f0a0045;
        public static final int text_facebook_dialog = 0x7f0a0040;
        public static final int trash_records = 0x7f0a005d;
        public static final int twitter = 0x7f0a0003;
        public static final int voiceDialog = 0x7f0a0043;
        public static final int voiceDialogContainer = 0x7f0a0061;
        public static final int webview = 0x7f0a0047;
        public static final int webview_facebook = 0x7f0a0042;
    }
    public static final class layout {
        public static final int activity_main_menu = 0x7f030000;
        public static final int activity_second_menu = 0x7f030001;
        public static final int activity_splash = 0x7f030002;
        public static final int activity_sub_splash = 0x7f030003;
        public static final int com_facebook_friendpickerfragment = 0x7f030005;
        public static final int com_facebook_login_activity_layout = 0x7f030006;
        public static final int com_facebook_picker_activity_circle_row = 0x7f030007;
        public static final int com_facebook_picker_checkbox = 0x7f030008;
        public static final int com_facebook_picker_image = 0x7f030009;
        public static final int com_facebook_picker_list_row = 0x7f03000a;
        public static final int com_facebook_picker_list_section_header = 0x7f03000b;
        public static final int com_facebook_picker_search_box = 0x7f03000c;
        public static final int com_facebook_picker_title_bar = 0x7f03000d;
        public static final int com_facebook_picker_title_bar_stub = 0x7f03000e;
        public static final int com_facebook_placepickerfragment = 0x7f03000f;
        public static final int com_facebook_placepickerfragment_list_row = 0x7f030010;
        public static final int com_facebook_search_bar_layout = 0x7f030011;
        public static final int com_facebook_tooltip_bubble = 0x7f030012;
        public static final int com_facebook_usersettingsfragment = 0x7f030013;
        public static final int dialog_alert = 0x7f030014;
        public static final int dialog_facebook = 0x7f030015;
        public static final int dialog_features = 0x7f030016;
        public static final int dialog_purchase = 0x7f030017;
        public static final int dialog_purchasev2 = 0x7f030018;
        public static final int dialog_purchasev3 = 0x7f030019;
        public static final int dialog_settings = 0x7f03001a;
        public static final int dialog_voice_recorder = 0x7f03001b;
        public static final int item_menu = 0x7f03001d;
    }
    public static final class string {
        public static final int bubble_text = 0x7f080032;
        public static final int buy_fail = 0x7f08001f;
        public static final int buy_succesful = 0x7f08001e;
        public static final int com_facebook_choose_friends = 0x7f08000f;
        public static final int com_facebook_dialogloginactivity_ok_button = 0x7f080000;
        public static final int com_facebook_internet_permission_error_message = 0x7f080013;
        public static final int com_facebook_internet_permission_error_title = 0x7f080012;
        public static final int com_facebook_loading = 0x7f080011;
        public static final int com_facebook_loginview_cancel_action = 0x7f080006;
        public static final int com_facebook_loginview_log_in_button = 0x7f080002;
        public static final int com_facebook_loginview_log_out_action = 0x7f080005;
        public static final int com_facebook_loginview_log_out_button = 0x7f080001;
        public static final int com_facebook_loginview_logged_in_as = 0x7f080003;
        public static final int com_facebook_loginview_logged_in_using_facebook = 0x7f080004;
        public static final int com_facebook_logo_content_description = 0x7f080007;
        public static final int com_facebook_nearby = 0x7f080010;
        public static final int com_facebook_picker_done_button_text = 0x7f08000e;
        public static final int com_facebook_placepicker_subtitle_catetory_only_format = 0x7f08000c;
        public static final int com_facebook_placepicker_subtitle_format = 0x7f08000b;
        public static final int com_facebook_placepicker_subtitle_were_here_only_format = 0x7f08000d;
        public static final int com_facebook_requesterror_password_changed = 0x7f080016;
        public static final int com_facebook_requesterror_permissions = 0x7f080018;
        public static final int com_facebook_requesterror_reconnect = 0x7f080017;
        public static final int com_facebook_requesterror_relogin = 0x7f080015;
        public static final int com_facebook_requesterror_web_login = 0x7f080014;
        public static final int com_facebook_tooltip_default = 0x7f080019;
        public static final int com_facebook_usersettingsfragment_log_in_button = 0x7f080008;
        public static final int com_facebook_usersettingsfragment_logged_in = 0x7f080009;
        public static final int com_facebook_usersettingsfragment_not_logged_in = 0x7f08000a;
        public static final int email_content = 0x7f08002b;
        public static final int like_us = 0x7f080031;
        public static final int no_app_for_email = 0x7f08002d;
        public static final int no_thanks = 0x7f08001b;
        public static final int purchase_2_board = 0x7f080020;
        public static final int purchase_2_board_label = 0x7f080021;
        public static final int purchase_40_boarders = 0x7f080023;
        public static final int purchase_40_boarders_label_1 = 0x7f080024;
        public static final int purchase_40_boarders_label_2 = 0x7f080025;
        public static final int purchase_40_boarders_label_3 = 0x7f080026;
        public static final int purchase_40_boarders_label_4 = 0x7f080027;
        public static final int purchase_ad_removal = 0x7f080022;
        public static final int rate_app_mess = 0x7f08001a;
        public static final int remove_sound_text = 0x7f080028;
        public static final int select_mail_application_title = 0x7f08002c;
        public static final int share_message = 0x7f08002e;
        public static final int share_send_fail = 0x7f080030;
        public static final int share_send_successful = 0x7f08002f;
        public static final int voice_recorder_title = 0x7f080029;
        public static final int voice_recorder_warning = 0x7f08002a;
        public static final int wait = 0x7f08001d;
        public static final int yes = 0x7f08001c;
    }
    public static final class style {
        public static final int AppBaseTheme = 0x7f090003;
        public static final int AppTheme = 0x7f090004;
        public static final int ButtonBar = 0x7f090006;
        public static final int ButtonBarButton = 0x7f090007;
        public static final int CustomProgressBar = 0x7f09000a;
        public static final int DialogAnimation = 0x7f090008;
        public static final int DialogSlideAnim = 0x7f090009;
        public static final int FullscreenTheme = 0x7f090005;
        public static final int Theme_NoBackground = 0x7f09000b;
        public static final int com_facebook_loginview_default_style = 0x7f090000;
        public static final int com_facebook_loginview_silver_style = 0x7f090001;
        public static final int tooltip_bubble_text = 0x7f090002;
    }
    public static final class styleable {
        public static final int ButtonBarContainerTheme_buttonBarButtonStyle = 1;
        public static final int ButtonBarContainerTheme_buttonBarStyle = 0;
        public static final int com_facebook_friend_picker_fragment_multi_select = 0;
        public static final int com_facebook_login_view_confirm_logout = 0;
        public static final int com_facebook_login_view_fetch_user_info = 1;
        public static final int com_facebook_login_view_login_text = 2;
        public static final int com_facebook_login_view_logout_text = 3;
        public static final int com_facebook_picker_fragment_done_button_background = 6;
        public static final int com_facebook_picker_fragment_done_button_text = 4;
        public static final int com_facebook_picker_fragment_extra_fields = 1;
        public static final int com_facebook_picker_fragment_show_pictures = 0;
        public static final int com_facebook_picker_fragment_show_title_bar = 2;
        public static final int com_facebook_picker_fragment_title_bar_background = 5;
        public static final int com_facebook_picker_fragment_title_text = 3;
        public static final int com_facebook_place_picker_fragment_radius_in_meters = 0;
        public static final int com_facebook_place_picker_fragment_results_limit = 1;
        public static final int com_facebook_place_picker_fragment_search_text = 2;
        public static final int com_facebook_place_picker_fragment_show_search_box = 3;
        public static final int com_facebook_profile_picture_view_is_cropped = 1;
        public static final int com_facebook_profile_picture_view_preset_size = 0;
        public static final int[] ButtonBarContainerTheme = new int[] {
            0x7f010012, 0x7f010013
        };
        public static final int[] com_facebook_friend_picker_fragment = new int[] {
            0x7f010007
        };
        public static final int[] com_facebook_login_view = new int[] {
            0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f
        };
        public static final int[] com_facebook_picker_fragment = new int[] {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004, 0x7f010005, 0x7f010006
        };
        public static final int[] com_facebook_place_picker_fragment = new int[] {
            0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b
        };
        public static final int[] com_facebook_profile_picture_view = new int[] {
            0x7f010010, 0x7f010011
        };
    }
    public static final class xml {
        public static final int app_tracker = 0x7f050000;
        public static final int ecommerce_tracker = 0x7f050001;
        public static final int global_tracker = 0x7f050002;
    }
}
