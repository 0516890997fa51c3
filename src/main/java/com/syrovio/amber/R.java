package com.syrovio.amber;

public final class R {
    private R() {}

    public static final class drawable extends com.syrovio.amber.art_amber_app.R.drawable {
        private drawable() {}

        public static int app_block_chain_detail_border = 2131230846;
        public static int app_block_chain_detail_btm_border = 2131230847;
        public static int app_block_chain_detail_btn_bg = 2131230848;
        public static int app_block_chain_detail_center_border = 2131230849;
        public static int app_block_chain_detail_line = 2131230850;
        public static int app_item_fc_detail_btn = 2131230852;
        public static int app_pass_list_mode_selector = 2131230853;
    }

    // The app's code reads these kinds through this R too: they are the linked (merged) resources of the app.
    public static final class string extends com.syrovio.amber.art_amber_app.R.string {
        private string() {}
    }

    public static final class color extends com.syrovio.amber.art_amber_app.R.color {
        private color() {}
    }

    public static final class mipmap extends com.syrovio.amber.art_amber_app.R.mipmap {
        private mipmap() {}
    }

    public static final class id {
        private id() {}

        public static int address_empty_view = 2131361909;
        public static int address_info_layout = 2131361910;
        public static int album_cd_img = 2131361914;
        public static int album_info_bg = 2131361915;
        public static int album_shadow_view = 2131361917;
        public static int alipay_selected_ico = 2131361920;
        public static int alipay_selected_view = 2131361921;
        public static int bg_card_view = 2131361986;
        public static int bg_view = 2131361992;
        public static int btm_arr_view = 2131362012;
        public static int btm_line = 2131362018;
        public static int btm_tips_layout = 2131362024;
        public static int btn_add = 2131362035;
        public static int btn_alipay_pay = 2131362037;
        public static int btn_artist = 2131362041;
        public static int btn_back = 2131362045;
        public static int btn_bg_view = 2131362049;
        public static int btn_block_chain_info = 2131362051;
        public static int btn_cancel = 2131362052;
        public static int btn_change_address = 2131362057;
        public static int btn_change_addresss = 2131362058;
        public static int btn_change_mode = 2131362063;
        public static int btn_close = 2131362072;
        public static int btn_copy = 2131362077;
        public static int btn_copy_hash_code = 2131362078;
        public static int btn_give_away = 2131362107;
        public static int btn_go = 2131362108;
        public static int btn_history = 2131362112;
        public static int btn_jump = 2131362116;
        public static int btn_left_bg = 2131362118;
        public static int btn_manager = 2131362122;
        public static int btn_market = 2131362123;
        public static int btn_menu_margin_view = 2131362129;
        public static int btn_notify = 2131362149;
        public static int btn_pay = 2131362157;
        public static int btn_play = 2131362160;
        public static int btn_publish = 2131362170;
        public static int btn_questions = 2131362171;
        public static int btn_receive_card = 2131362175;
        public static int btn_received = 2131362176;
        public static int btn_right_bg = 2131362185;
        public static int btn_save = 2131362186;
        public static int btn_sell = 2131362194;
        public static int btn_share = 2131362203;
        public static int btn_show_logistics = 2131362205;
        public static int btn_sort = 2131362207;
        public static int btn_un_read_msg = 2131362228;
        public static int btn_wechat_pay = 2131362232;
        public static int card_bg_layout = 2131362250;
        public static int card_view_pager = 2131362272;
        public static int card_view_pager_layout = 2131362273;
        public static int center_card_img = 2131362281;
        public static int chain_support_layout = 2131362288;
        public static int children_list = 2131362316;
        public static int children_list_root = 2131362317;
        public static int constraint_title = 2131362392;
        public static int content_recycler_view = 2131362415;
        public static int display_layout = 2131362501;
        public static int fc_count_layout = 2131362643;
        public static int fc_date_layout = 2131362644;
        public static int fc_flag_view = 2131362645;
        public static int frameContainer = 2131362711;
        public static int frame_container = 2131362712;
        public static int head_content_view = 2131362741;
        public static int ic_address_point = 2131362760;
        public static int ic_none_info_data_arr = 2131362788;
        public static int ic_request_info_data_arr = 2131362792;
        public static int ic_sell_info_data_arr = 2131362794;
        public static int img_bg = 2131362839;
        public static int img_black_circle = 2131362840;
        public static int img_exchange_batch_card = 2131362853;
        public static int input_hint_view = 2131362911;
        public static int input_sell_price_view = 2131362926;
        public static int input_view = 2131362931;
        public static int item_bg_view = 2131362964;
        public static int item_btm_menu_bg = 2131362965;
        public static int item_btn_buy = 2131362966;
        public static int item_btn_compound = 2131362968;
        public static int item_btn_prize = 2131362973;
        public static int item_card_bg = 2131362979;
        public static int item_card_img = 2131362981;
        public static int item_child_node_layout = 2131362987;
        public static int item_circle_bg = 2131362988;
        public static int item_click_layout = 2131362989;
        public static int item_content = 2131362992;
        public static int item_filter_layout = 2131363010;
        public static int item_filter_list = 2131363011;
        public static int item_head_img = 2131363016;
        public static int item_img = 2131363021;
        public static int item_point_view = 2131363068;
        public static int item_root_node_layout = 2131363073;
        public static int item_ssr_text = 2131363080;
        public static int item_sub_card_page_layout = 2131363081;
        public static int item_tv_random_box_sell = 2131363095;
        public static int item_tv_status = 2131363096;
        public static int item_tv_time_label = 2131363097;
        public static int item_tv_user_name = 2131363098;
        public static int item_vertical_btm_line = 2131363104;
        public static int item_vertical_top_line = 2131363105;
        public static int label_tv = 2131363228;
        public static int line_view = 2131363263;
        public static int logistics_label_layout = 2131363292;
        public static int logistics_layout = 2131363293;
        public static int mHomeBtmTabLayoutView = 2131363298;
        public static int m_smart_refresh_layout = 2131363308;
        public static int menu_layout = 2131363356;
        public static int menu_none_layout = 2131363362;
        public static int menu_request_card_layout = 2131363366;
        public static int menu_sale_layout = 2131363367;
        public static int menu_split_line = 2131363369;
        public static int navigation_view = 2131363498;
        public static int order_info_label_layout = 2131363559;
        public static int order_info_layout = 2131363560;
        public static int page_layout = 2131363569;
        public static int pass_card_cover_img = 2131363586;
        public static int pass_hash_code_line = 2131363588;
        public static int pass_name_line = 2131363593;
        public static int pass_no_line = 2131363594;
        public static int pass_owner_line = 2131363595;
        public static int poster_bg_img = 2131363642;
        public static int poster_bg_shadow = 2131363644;
        public static int qr_code_des = 2131363726;
        public static int qr_code_img = 2131363727;
        public static int random_box_sell_layout = 2131363738;
        public static int remind_user_view = 2131363780;
        public static int root_item_bg_view = 2131363822;
        public static int root_item_cd_img = 2131363823;
        public static int rotation_view = 2131363827;
        public static int save_center_card_img = 2131363832;
        public static int save_layout = 2131363833;
        public static int save_poster_bg_img = 2131363836;
        public static int save_poster_bg_shadow = 2131363837;
        public static int save_tv_card_no = 2131363838;
        public static int save_tv_pass_name = 2131363839;
        public static int save_user_head_img = 2131363840;
        public static int save_user_nick_name = 2131363841;
        public static int small_item_pass_card = 2131363911;
        public static int small_tv_pass_name = 2131363912;
        public static int small_tv_pass_owner = 2131363913;
        public static int sub_card_view_pager = 2131363971;
        public static int sub_item_card_img = 2131363973;
        public static int sub_item_card_view = 2131363974;
        public static int sub_item_cover_img = 2131363975;
        public static int sub_item_line = 2131363976;
        public static int tab_chinese = 2131363999;
        public static int tab_community_root_layout = 2131364002;
        public static int tab_english = 2131364003;
        public static int tab_pass_root_layout = 2131364005;
        public static int tab_test = 2131364006;
        public static int title_album_img = 2131364081;
        public static int title_blur_img = 2131364084;
        public static int title_layout = 2131364086;
        public static int title_layout_bg_view = 2131364087;
        public static int tv_address = 2131364146;
        public static int tv_address_detail_content = 2131364147;
        public static int tv_address_label = 2131364148;
        public static int tv_address_phone_number = 2131364149;
        public static int tv_address_user_name = 2131364150;
        public static int tv_album_name = 2131364152;
        public static int tv_artist_name = 2131364164;
        public static int tv_calc_income = 2131364188;
        public static int tv_card_no = 2131364196;
        public static int tv_chain_support = 2131364204;
        public static int tv_chain_support_value = 2131364205;
        public static int tv_company = 2131364218;
        public static int tv_company_label = 2131364219;
        public static int tv_fc_count = 2131364278;
        public static int tv_fc_count_value = 2131364279;
        public static int tv_fc_date = 2131364280;
        public static int tv_fc_date_value = 2131364281;
        public static int tv_fee_description = 2131364282;
        public static int tv_filter_name = 2131364283;
        public static int tv_filter_result_count = 2131364284;
        public static int tv_get_history = 2131364289;
        public static int tv_give_away = 2131364291;
        public static int tv_income_label = 2131364304;
        public static int tv_item_name = 2131364318;
        public static int tv_logistics_label = 2131364340;
        public static int tv_logistics_num = 2131364341;
        public static int tv_logistics_num_label = 2131364342;
        public static int tv_low_price = 2131364347;
        public static int tv_none_info_data = 2131364399;
        public static int tv_order_info_label = 2131364413;
        public static int tv_pass_card_name = 2131364425;
        public static int tv_pass_card_num = 2131364426;
        public static int tv_pass_card_num_label = 2131364427;
        public static int tv_pass_exchange_history_label = 2131364431;
        public static int tv_pass_hash_code = 2131364432;
        public static int tv_pass_hash_code_label = 2131364433;
        public static int tv_pass_name = 2131364437;
        public static int tv_pass_name_label = 2131364438;
        public static int tv_pass_no = 2131364439;
        public static int tv_pass_no_label = 2131364440;
        public static int tv_pass_owner = 2131364444;
        public static int tv_pass_owner_label = 2131364445;
        public static int tv_pass_title = 2131364446;
        public static int tv_pay_money = 2131364451;
        public static int tv_phone = 2131364456;
        public static int tv_phone_label = 2131364457;
        public static int tv_price_label = 2131364461;
        public static int tv_received = 2131364471;
        public static int tv_request_info_data = 2131364480;
        public static int tv_sell = 2131364498;
        public static int tv_sell_info_data = 2131364499;
        public static int tv_sub_card_count = 2131364519;
        public static int tv_sub_item_key = 2131364524;
        public static int tv_sub_item_no = 2131364525;
        public static int tv_time_and_price = 2131364545;
        public static int tv_title = 2131364549;
        public static int tv_un_read_count = 2131364569;
        public static int tv_user_name = 2131364580;
        public static int tv_user_name_label = 2131364581;
        public static int tv_wait_logistics = 2131364585;
        public static int user_head_img = 2131364627;
        public static int user_nick_name = 2131364634;
        public static int wechat_selected_ico = 2131364701;
        public static int wechat_selected_view = 2131364702;
    }

    public static final class layout {
        private layout() {}

        public static int app_activity_block_chain_detail = 2131558487;
        public static int app_activity_card_detail = 2131558488;
        public static int app_activity_change_language = 2131558489;
        public static int app_activity_drag_sort_pass = 2131558490;
        public static int app_activity_home_page_layout = 2131558492;
        public static int app_activity_main = 2131558493;
        public static int app_activity_storing_detail = 2131558494;
        public static int app_dialog_pass_card_logistics_info = 2131558496;
        public static int app_dialog_pick_up_the_card = 2131558498;
        public static int app_dialog_set_price_and_sell_pass = 2131558499;
        public static int app_empty_for_home_tab_pass = 2131558501;
        public static int app_footer_view_for_block_chain_detail = 2131558502;
        public static int app_footer_view_for_pass_list = 2131558503;
        public static int app_fragment_home_tab_community = 2131558504;
        public static int app_fragment_home_tab_pass = 2131558505;
        public static int app_fragment_home_tab_pass_reversion = 2131558506;
        public static int app_fragment_tab_pass_for_mode_card = 2131558507;
        public static int app_fragment_tab_pass_for_mode_list = 2131558508;
        public static int app_head_view_for_block_chain_detail = 2131558510;
        public static int app_item_for_home_tab_pass_sub_card = 2131558511;
        public static int app_item_view_for_block_chain_detail = 2131558512;
        public static int app_item_view_for_card_detail = 2131558513;
        public static int app_item_view_for_drag_sort_pass = 2131558514;
        public static int app_item_view_for_home_tab_pass_expand = 2131558515;
        public static int app_item_view_for_pass_list_filter_menu = 2131558516;
        public static int app_item_view_for_tab_pass_small_sub_list = 2131558517;
        public static int app_item_view_home_tab_community = 2131558519;
        public static int app_item_view_home_tab_pass = 2131558520;
        public static int app_item_view_home_tab_pass_small = 2131558521;
        public static int app_poster_layout_for_card_detail = 2131558523;
    }
}
