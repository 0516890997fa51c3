package com.elrevex.chatmodule;

public final class R {
	private R() {
	}

	public static final class attr {
		public static int SpinKitViewStyle = 0x7f040002;
		public static int SpinKit_Color = 0x7f040003;
		public static int SpinKit_Style = 0x7f040004;
		public static int im_btn_img_res = 0x7f0402c2;
		public static int im_civ_border_color = 0x7f0402c3;
		public static int im_civ_border_overlay = 0x7f0402c4;
		public static int im_civ_border_width = 0x7f0402c5;
		public static int im_civ_fill_color = 0x7f0402c6;
		public static int im_rd_scale = 0x7f0402c7;
		public static int im_ripple_img_res = 0x7f0402c8;

		private attr() {
		}
	}

	public static final class drawable {
		public static int bg_ripple_f9f9f9_eeeeee = 0x7f080179;
		public static int chat_bg_face_selector = 0x7f0801a6;
		public static int chat_bg_my_message = 0x7f0801a7;
		public static int chat_bg_other_message = 0x7f0801a8;
		public static int chat_btn_emjoi_img = 0x7f0801ac;
		public static int chat_btn_voice_img = 0x7f0801ad;
		public static int chat_my_audio_playing = 0x7f080228;
		public static int chat_other_audio_playing = 0x7f080229;

		private drawable() {
		}
	}

	public static final class id {
		public static int ChasingDots = 0x7f0a000b;
		public static int Circle = 0x7f0a000c;
		public static int CubeGrid = 0x7f0a000d;
		public static int DoubleBounce = 0x7f0a000e;
		public static int FadingCircle = 0x7f0a0010;
		public static int FoldingCube = 0x7f0a0013;
		public static int MultiplePulse = 0x7f0a0017;
		public static int MultiplePulseRing = 0x7f0a0018;
		public static int Pulse = 0x7f0a001c;
		public static int PulseRing = 0x7f0a001d;
		public static int RotatingCircle = 0x7f0a001f;
		public static int RotatingPlane = 0x7f0a0020;
		public static int ThreeBounce = 0x7f0a002c;
		public static int WanderingCubes = 0x7f0a002e;
		public static int Wave = 0x7f0a002f;
		public static int auto_reply_layout = 0x7f0a00a1;
		public static int auto_reply_watchdog = 0x7f0a00a2;
		public static int btm_menu_layout = 0x7f0a00e4;
		public static int btm_send_layout = 0x7f0a00e7;
		public static int btn_audio_record = 0x7f0a00fc;
		public static int btn_back = 0x7f0a00fd;
		public static int btn_back_for_group = 0x7f0a00fe;
		public static int btn_cancel = 0x7f0a0104;
		public static int btn_click_back = 0x7f0a0116;
		public static int btn_close = 0x7f0a0118;
		public static int btn_close_comment = 0x7f0a0119;
		public static int btn_common = 0x7f0a011b;
		public static int btn_edit_auto_reply = 0x7f0a0127;
		public static int btn_edit_notification = 0x7f0a012a;
		public static int btn_emoji = 0x7f0a012b;
		public static int btn_filter_dynamic_time = 0x7f0a0130;
		public static int btn_filter_new_msg = 0x7f0a0131;
		public static int btn_filter_pass_count = 0x7f0a0132;
		public static int btn_filter_star = 0x7f0a0133;
		public static int btn_filter_time = 0x7f0a0134;
		public static int btn_filter_visit_count = 0x7f0a0135;
		public static int btn_finish = 0x7f0a0136;
		public static int btn_focus_on_more = 0x7f0a0138;
		public static int btn_history_more = 0x7f0a0141;
		public static int btn_item_chat = 0x7f0a0142;
		public static int btn_love = 0x7f0a0148;
		public static int btn_more = 0x7f0a0158;
		public static int btn_my_more = 0x7f0a015c;
		public static int btn_open_comment = 0x7f0a0167;
		public static int btn_record = 0x7f0a0181;
		public static int btn_restart = 0x7f0a0187;
		public static int btn_save_auto_reply = 0x7f0a018b;
		public static int btn_save_notification = 0x7f0a018c;
		public static int btn_search = 0x7f0a018f;
		public static int btn_send = 0x7f0a0193;
		public static int btn_send_audio = 0x7f0a0195;
		public static int btn_send_face = 0x7f0a0196;
		public static int btn_send_img = 0x7f0a0197;
		public static int btn_send_voice = 0x7f0a0198;
		public static int btn_setting = 0x7f0a019a;
		public static int btn_show_fans = 0x7f0a019c;
		public static int btn_sort = 0x7f0a019f;
		public static int btn_star = 0x7f0a01a0;
		public static int card_head_view = 0x7f0a01cb;
		public static int card_only_img = 0x7f0a01d1;
		public static int chat_first_chat_face_layout = 0x7f0a01f4;
		public static int chat_list_layout = 0x7f0a01f9;
		public static int chat_list_view = 0x7f0a01fa;
		public static int chat_message_input = 0x7f0a01fb;
		public static int chat_recycler_view = 0x7f0a0202;
		public static int chat_second_chat_face_layout = 0x7f0a0203;
		public static int chat_third_chat_face_layout = 0x7f0a0204;
		public static int choose_pass_cover = 0x7f0a020f;
		public static int constraint_title = 0x7f0a0258;
		public static int constraint_title_bg = 0x7f0a0259;
		public static int contact_recycler_view = 0x7f0a0262;
		public static int container_layout = 0x7f0a0264;
		public static int content_line = 0x7f0a026d;
		public static int content_recycler_view = 0x7f0a026f;
		public static int content_root_layout = 0x7f0a0270;
		public static int content_view_pager = 0x7f0a0277;
		public static int conversation_unread = 0x7f0a0284;
		public static int cover_view = 0x7f0a0292;
		public static int empty_pass_layout = 0x7f0a02f5;
		public static int et_group_search = 0x7f0a0308;
		public static int et_search = 0x7f0a030e;
		public static int fans_bg_layout = 0x7f0a0352;
		public static int fc_layout = 0x7f0a0356;
		public static int filter_bg_view = 0x7f0a036a;
		public static int filter_menu = 0x7f0a036b;
		public static int filter_pass_count_layout = 0x7f0a036c;
		public static int first_chat_input_view = 0x7f0a036e;
		public static int focus_on_recycler_view = 0x7f0a037c;
		public static int frameContainer = 0x7f0a0397;
		public static int group_img = 0x7f0a03ab;
		public static int group_list_layout = 0x7f0a03ae;
		public static int group_recycler_view = 0x7f0a03b0;
		public static int hide_content_layout = 0x7f0a03bb;
		public static int hide_group_title_layout = 0x7f0a03bd;
		public static int hide_title_layout = 0x7f0a03c0;
		public static int ic_count_down = 0x7f0a03cb;
		public static int ic_count_up = 0x7f0a03cc;
		public static int ic_notice = 0x7f0a03e5;
		public static int ic_send_error = 0x7f0a03eb;
		public static int ic_type_creator = 0x7f0a03f0;
		public static int ic_type_pass = 0x7f0a03f1;
		public static int ic_type_subscribe = 0x7f0a03f2;
		public static int img_bg = 0x7f0a0417;
		public static int img_card_layout = 0x7f0a041b;
		public static int img_card_view = 0x7f0a041c;
		public static int img_common = 0x7f0a041f;
		public static int img_end = 0x7f0a0424;
		public static int img_five = 0x7f0a0427;
		public static int img_for_coterie = 0x7f0a0428;
		public static int img_four = 0x7f0a0429;
		public static int img_love = 0x7f0a042d;
		public static int img_one = 0x7f0a0431;
		public static int img_pass_count = 0x7f0a0434;
		public static int img_seven = 0x7f0a043d;
		public static int img_six = 0x7f0a0441;
		public static int img_three = 0x7f0a0445;
		public static int img_two = 0x7f0a0448;
		public static int img_video_cover = 0x7f0a0449;
		public static int input_auto_reply = 0x7f0a0453;
		public static int input_group_for_auto_reply = 0x7f0a045d;
		public static int input_group_for_notification = 0x7f0a045e;
		public static int input_layout_view = 0x7f0a0462;
		public static int input_notification = 0x7f0a046a;
		public static int input_search_bg_view = 0x7f0a046d;
		public static int input_view = 0x7f0a0473;
		public static int item_action_img = 0x7f0a0485;
		public static int item_arr_img = 0x7f0a0488;
		public static int item_audio_during = 0x7f0a0489;
		public static int item_audio_img = 0x7f0a048a;
		public static int item_audio_message = 0x7f0a048b;
		public static int item_btn_channel = 0x7f0a0497;
		public static int item_btn_radio = 0x7f0a049e;
		public static int item_buy_card_view = 0x7f0a049f;
		public static int item_cancel_focus_on = 0x7f0a04a2;
		public static int item_check_status = 0x7f0a04aa;
		public static int item_content_layout = 0x7f0a04b3;
		public static int item_content_tab = 0x7f0a04b4;
		public static int item_creator_img = 0x7f0a04b8;
		public static int item_creator_name = 0x7f0a04b9;
		public static int item_creator_root_layout = 0x7f0a04ba;
		public static int item_delete = 0x7f0a04bd;
		public static int item_edit = 0x7f0a04c1;
		public static int item_first_node = 0x7f0a04c4;
		public static int item_group_img_card = 0x7f0a04c6;
		public static int item_head_card = 0x7f0a04c7;
		public static int item_head_img = 0x7f0a04c8;
		public static int item_head_view = 0x7f0a04c9;
		public static int item_image = 0x7f0a04cc;
		public static int item_img_buy_card = 0x7f0a04ce;
		public static int item_label_layout = 0x7f0a04d3;
		public static int item_message = 0x7f0a04de;
		public static int item_msg_text = 0x7f0a04e1;
		public static int item_msg_time = 0x7f0a04e2;
		public static int item_name = 0x7f0a04e3;
		public static int item_node_name = 0x7f0a04e4;
		public static int item_notice_count = 0x7f0a04e5;
		public static int item_notice_point = 0x7f0a04e6;
		public static int item_one_img = 0x7f0a04e7;
		public static int item_pass_tag = 0x7f0a04f1;
		public static int item_pic_recycler_view = 0x7f0a04fb;
		public static int item_root_view = 0x7f0a0502;
		public static int item_time = 0x7f0a050d;
		public static int item_tv_channel = 0x7f0a0512;
		public static int item_tv_name = 0x7f0a0516;
		public static int item_user_img = 0x7f0a051c;
		public static int item_user_img_card = 0x7f0a051d;
		public static int item_user_name = 0x7f0a051e;
		public static int item_view_bg = 0x7f0a0522;
		public static int label_fans_count = 0x7f0a0591;
		public static int label_history_support = 0x7f0a0592;
		public static int label_my_focus_on = 0x7f0a0595;
		public static int label_my_support = 0x7f0a0596;
		public static int last_msg_layout = 0x7f0a05a0;
		public static int line_auto_reply = 0x7f0a05bc;
		public static int line_notification = 0x7f0a05be;
		public static int line_view = 0x7f0a05bf;
		public static int line_view_focus_on = 0x7f0a05c0;
		public static int look_history_recycler_view = 0x7f0a05de;
		public static int mHomeBtmTabLayoutView = 0x7f0a05e2;
		public static int mSmartRefreshLayout = 0x7f0a05e5;
		public static int m_recycler_view = 0x7f0a05eb;
		public static int m_smart_refresh_layout = 0x7f0a05ec;
		public static int m_swipe_menu_layout = 0x7f0a05ed;
		public static int more_img_cover = 0x7f0a065d;
		public static int msg_notification_layout = 0x7f0a0670;
		public static int my_focus_on_recycler_view = 0x7f0a069f;
		public static int my_support_recycler_view = 0x7f0a06a0;
		public static int nest_scroll_view = 0x7f0a06ac;
		public static int notification_watchdog = 0x7f0a06c4;
		public static int pass_cover_card = 0x7f0a0703;
		public static int rc_audio_state_image = 0x7f0a07a0;
		public static int rc_audio_state_text = 0x7f0a07a1;
		public static int rc_audio_timer = 0x7f0a07a2;
		public static int record_finish_layout = 0x7f0a07b5;
		public static int recording_icon = 0x7f0a07b9;
		public static int recording_tips = 0x7f0a07ba;
		public static int refresh_ico = 0x7f0a07c1;
		public static int refresh_layout = 0x7f0a07c2;
		public static int refresh_text = 0x7f0a07c3;
		public static int resale_info_layout = 0x7f0a07d7;
		public static int root_layout = 0x7f0a07f0;
		public static int search_line = 0x7f0a0818;
		public static int second_chat_input_view = 0x7f0a081f;
		public static int second_node = 0x7f0a0820;
		public static int setting_bg_view = 0x7f0a0832;
		public static int share_title = 0x7f0a0839;
		public static int soft_input_padding_view = 0x7f0a084f;
		public static int special_choose_btn = 0x7f0a0858;
		public static int special_choose_pass_layout = 0x7f0a0859;
		public static int special_recycler_view = 0x7f0a085d;
		public static int spin_kit = 0x7f0a085f;
		public static int subscribe_day = 0x7f0a088d;
		public static int tabArt = 0x7f0a0897;
		public static int tabIco = 0x7f0a0898;
		public static int tabLayout = 0x7f0a0899;
		public static int tabMain = 0x7f0a089a;
		public static int tabMine = 0x7f0a089b;
		public static int tabSale = 0x7f0a089d;
		public static int tabText = 0x7f0a089e;
		public static int tag_for_new = 0x7f0a08ac;
		public static int tag_for_order_num = 0x7f0a08ad;
		public static int tag_for_sign = 0x7f0a08ae;
		public static int third_chat_input_view = 0x7f0a08df;
		public static int titleBackBtn = 0x7f0a08eb;
		public static int title_line = 0x7f0a08f8;
		public static int title_view = 0x7f0a08fb;
		public static int top_layout = 0x7f0a0907;
		public static int top_line = 0x7f0a0908;
		public static int top_main_refresh_layout = 0x7f0a0909;
		public static int touch_recycler_view = 0x7f0a0913;
		public static int tv_auto_reply = 0x7f0a0949;
		public static int tv_auto_reply_title = 0x7f0a094a;
		public static int tv_check_failed_content = 0x7f0a0970;
		public static int tv_common_count = 0x7f0a0979;
		public static int tv_empty_content = 0x7f0a09ac;
		public static int tv_empty_pass_title = 0x7f0a09ad;
		public static int tv_fans_count = 0x7f0a09b5;
		public static int tv_group_name = 0x7f0a09c4;
		public static int tv_group_title = 0x7f0a09c5;
		public static int tv_last_msg_content = 0x7f0a09ed;
		public static int tv_last_msg_owner = 0x7f0a09ee;
		public static int tv_love_count = 0x7f0a09fa;
		public static int tv_name_coterie = 0x7f0a0a25;
		public static int tv_notice_name = 0x7f0a0a32;
		public static int tv_notice_status = 0x7f0a0a33;
		public static int tv_notification = 0x7f0a0a34;
		public static int tv_notification_title = 0x7f0a0a35;
		public static int tv_order_price = 0x7f0a0a40;
		public static int tv_pass_count = 0x7f0a0a4c;
		public static int tv_person_count = 0x7f0a0a64;
		public static int tv_record_status = 0x7f0a0a7c;
		public static int tv_recording_duration = 0x7f0a0a7d;
		public static int tv_resale_pass_name = 0x7f0a0a81;
		public static int tv_send = 0x7f0a0a94;
		public static int tv_subscribe_day = 0x7f0a0ab0;
		public static int tv_subscribe_status = 0x7f0a0ab4;
		public static int tv_title = 0x7f0a0ac5;
		public static int tv_total_count = 0x7f0a0ace;
		public static int tv_user_count = 0x7f0a0ae3;
		public static int tv_user_name = 0x7f0a0ae4;
		public static int user_head_img = 0x7f0a0b13;
		public static int user_head_img_card = 0x7f0a0b14;
		public static int user_img_card = 0x7f0a0b16;
		public static int user_tag_layout = 0x7f0a0b21;
		public static int users_img_view = 0x7f0a0b22;
		public static int users_info_layout = 0x7f0a0b23;
		public static int voice_recording_view = 0x7f0a0b56;

		private id() {
		}
	}

	public static final class layout {
		public static int chat_activity_auto_reply_more_setting = 0x7f0d00d0;
		public static int chat_activity_auto_reply_setting = 0x7f0d00d1;
		public static int chat_activity_chat = 0x7f0d00d2;
		public static int chat_activity_community_chat_list = 0x7f0d00d3;
		public static int chat_activity_coterie_circle_page = 0x7f0d00d4;
		public static int chat_activity_coterie_main_page = 0x7f0d00d5;
		public static int chat_activity_coterie_search_chat = 0x7f0d00d6;
		public static int chat_activity_edit_text_auto_reply = 0x7f0d00d7;
		public static int chat_activity_hide_chat_list = 0x7f0d00d8;
		public static int chat_activity_send_more = 0x7f0d00d9;
		public static int chat_auto_msg_empty_layout = 0x7f0d00da;
		public static int chat_bbs_dialog_layout = 0x7f0d00db;
		public static int chat_coterie_sub_img_list_layout = 0x7f0d00dc;
		public static int chat_coterie_type_buy = 0x7f0d00dd;
		public static int chat_coterie_type_check_failed = 0x7f0d00de;
		public static int chat_coterie_type_multi_img = 0x7f0d00df;
		public static int chat_coterie_type_one_img = 0x7f0d00e0;
		public static int chat_coterie_type_one_video = 0x7f0d00e1;
		public static int chat_coterie_type_resale = 0x7f0d00e2;
		public static int chat_coterie_type_welcome = 0x7f0d00e3;
		public static int chat_dialog_fans_setting_layout = 0x7f0d00e4;
		public static int chat_dialog_focus_on_filter = 0x7f0d00e5;
		public static int chat_dialog_sound_recording = 0x7f0d00e6;
		public static int chat_empty_creator_home_page_top = 0x7f0d00e7;
		public static int chat_focus_on_reply_setting = 0x7f0d00e9;
		public static int chat_fragment_auto_reply_setting = 0x7f0d00eb;
		public static int chat_fragment_chat_list = 0x7f0d00ec;
		public static int chat_fragment_contacts = 0x7f0d00ed;
		public static int chat_fragment_conversation_list = 0x7f0d00ee;
		public static int chat_fragment_coterie_chat = 0x7f0d00ef;
		public static int chat_fragment_coterie_circle = 0x7f0d00f0;
		public static int chat_fragment_coterie_group = 0x7f0d00f1;
		public static int chat_fragment_musician_page = 0x7f0d00f2;
		public static int chat_fragment_smart_msg_setting = 0x7f0d00f3;
		public static int chat_fragment_sub_conversation_list = 0x7f0d00f4;
		public static int chat_fragment_sub_focus_on_list = 0x7f0d00f5;
		public static int chat_head_view_coterie_chat = 0x7f0d00f6;
		public static int chat_head_view_search_coterie = 0x7f0d00f7;
		public static int chat_head_view_special_list = 0x7f0d00f8;
		public static int chat_item_audio_message_for_me = 0x7f0d00fe;
		public static int chat_item_audio_message_for_other = 0x7f0d00ff;
		public static int chat_item_contacts_first_node = 0x7f0d0100;
		public static int chat_item_contacts_second_node = 0x7f0d0101;
		public static int chat_item_creator_list = 0x7f0d0102;
		public static int chat_item_img_message_for_other = 0x7f0d0103;
		public static int chat_item_mult_conversation = 0x7f0d0104;
		public static int chat_item_musician_focus_on_layout = 0x7f0d0105;
		public static int chat_item_text_message_for_me = 0x7f0d0106;
		public static int chat_item_text_message_for_other = 0x7f0d0107;
		public static int chat_item_view_chat_list = 0x7f0d0108;
		public static int chat_item_view_conversation = 0x7f0d0109;
		public static int chat_item_view_coterie_group = 0x7f0d010a;
		public static int chat_item_view_search_coterie_chat = 0x7f0d010b;
		public static int chat_pop_audio_record = 0x7f0d0124;
		public static int chat_popupwindow_layout = 0x7f0d0129;
		public static int chat_widget_chat_view = 0x7f0d0134;
		public static int chat_widget_coterie_group_users_img = 0x7f0d0135;
		public static int chat_widget_coterie_tab_layout = 0x7f0d0136;
		public static int chat_widget_itemhometab_layout = 0x7f0d0137;
		public static int chat_widget_refresh_header_layout = 0x7f0d0138;

		private layout() {
		}
	}

	public static final class mipmap {
		public static int chat_audio_animation_list_left_1 = 0x7f10000b;
		public static int chat_audio_animation_list_left_2 = 0x7f10000c;
		public static int chat_audio_animation_list_left_3 = 0x7f10000d;
		public static int chat_audio_animation_list_right_1 = 0x7f10000e;
		public static int chat_audio_animation_list_right_2 = 0x7f10000f;
		public static int chat_audio_animation_list_right_3 = 0x7f100010;
		public static int chat_ic_volume_1 = 0x7f100011;
		public static int chat_ic_volume_2 = 0x7f100012;
		public static int chat_ic_volume_3 = 0x7f100013;
		public static int chat_ic_volume_4 = 0x7f100014;
		public static int chat_ic_volume_5 = 0x7f100015;
		public static int chat_ic_volume_6 = 0x7f100016;
		public static int chat_ic_volume_7 = 0x7f100017;
		public static int chat_ic_volume_8 = 0x7f100018;
		public static int chat_ic_volume_cancel = 0x7f100019;
		public static int chat_ic_volume_wraning = 0x7f10001a;
		public static int chat_indicator_point_nomal = 0x7f10001b;
		public static int chat_indicator_point_select = 0x7f10001c;
		public static int chat_rc_ic_volume_0 = 0x7f10001e;

		private mipmap() {
		}
	}

	public static final class style {
		public static int SpinKitView = 0x7f1401ee;
		public static int SpinKitView_ChasingDots = 0x7f1401ef;
		public static int SpinKitView_Circle = 0x7f1401f0;
		public static int SpinKitView_CubeGrid = 0x7f1401f1;
		public static int SpinKitView_DoubleBounce = 0x7f1401f2;
		public static int SpinKitView_FadingCircle = 0x7f1401f3;
		public static int SpinKitView_FoldingCube = 0x7f1401f4;
		public static int SpinKitView_Large = 0x7f1401f5;
		public static int SpinKitView_Large_ChasingDots = 0x7f1401f6;
		public static int SpinKitView_Large_Circle = 0x7f1401f7;
		public static int SpinKitView_Large_CubeGrid = 0x7f1401f8;
		public static int SpinKitView_Large_DoubleBounce = 0x7f1401f9;
		public static int SpinKitView_Large_FadingCircle = 0x7f1401fa;
		public static int SpinKitView_Large_FoldingCube = 0x7f1401fb;
		public static int SpinKitView_Large_MultiplePulse = 0x7f1401fc;
		public static int SpinKitView_Large_MultiplePulseRing = 0x7f1401fd;
		public static int SpinKitView_Large_Pulse = 0x7f1401fe;
		public static int SpinKitView_Large_PulseRing = 0x7f1401ff;
		public static int SpinKitView_Large_RotatingCircle = 0x7f140200;
		public static int SpinKitView_Large_RotatingPlane = 0x7f140201;
		public static int SpinKitView_Large_ThreeBounce = 0x7f140202;
		public static int SpinKitView_Large_WanderingCubes = 0x7f140203;
		public static int SpinKitView_Large_Wave = 0x7f140204;
		public static int SpinKitView_MultiplePulse = 0x7f140205;
		public static int SpinKitView_MultiplePulseRing = 0x7f140206;
		public static int SpinKitView_Pulse = 0x7f140207;
		public static int SpinKitView_PulseRing = 0x7f140208;
		public static int SpinKitView_RotatingCircle = 0x7f140209;
		public static int SpinKitView_RotatingPlane = 0x7f14020a;
		public static int SpinKitView_Small = 0x7f14020b;
		public static int SpinKitView_Small_ChasingDots = 0x7f14020c;
		public static int SpinKitView_Small_Circle = 0x7f14020d;
		public static int SpinKitView_Small_CubeGrid = 0x7f14020e;
		public static int SpinKitView_Small_DoubleBounce = 0x7f14020f;
		public static int SpinKitView_Small_FadingCircle = 0x7f140210;
		public static int SpinKitView_Small_FoldingCube = 0x7f140211;
		public static int SpinKitView_Small_MultiplePulse = 0x7f140212;
		public static int SpinKitView_Small_MultiplePulseRing = 0x7f140213;
		public static int SpinKitView_Small_Pulse = 0x7f140214;
		public static int SpinKitView_Small_PulseRing = 0x7f140215;
		public static int SpinKitView_Small_RotatingCircle = 0x7f140216;
		public static int SpinKitView_Small_RotatingPlane = 0x7f140217;
		public static int SpinKitView_Small_ThreeBounce = 0x7f140218;
		public static int SpinKitView_Small_WanderingCubes = 0x7f140219;
		public static int SpinKitView_Small_Wave = 0x7f14021a;
		public static int SpinKitView_ThreeBounce = 0x7f14021b;
		public static int SpinKitView_WanderingCubes = 0x7f14021c;
		public static int SpinKitView_Wave = 0x7f14021d;

		private style() {
		}
	}

	public static final class styleable {
		public static int IM_CircleImageView_im_civ_border_color = 0;
		public static int IM_CircleImageView_im_civ_border_overlay = 1;
		public static int IM_CircleImageView_im_civ_border_width = 2;
		public static int IM_CircleImageView_im_civ_fill_color = 3;
		public static int IM_RippleDiffuse_im_btn_img_res = 0;
		public static int IM_RippleDiffuse_im_rd_scale = 1;
		public static int IM_RippleDiffuse_im_ripple_img_res = 2;
		public static int SpinKitView_SpinKit_Color = 0;
		public static int SpinKitView_SpinKit_Style = 1;
		public static int[] IM_CircleImageView = {
			R.attr.im_civ_border_color, R.attr.im_civ_border_overlay, R.attr.im_civ_border_width, R.attr.im_civ_fill_color
		};
		public static int[] IM_RippleDiffuse = {
			R.attr.im_btn_img_res, R.attr.im_rd_scale, R.attr.im_ripple_img_res
		};
		public static int[] SpinKitView = {
			R.attr.SpinKit_Color, R.attr.SpinKit_Style
		};

		private styleable() {
		}
	}

}
