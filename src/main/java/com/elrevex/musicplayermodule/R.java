package com.elrevex.musicplayermodule;

/** Simple access to the resources of this module. */
public final class R {
  private R() {
  }

  /** Simple access to the layout resources of this module. */
  public static final class layout {
    private layout() {
    }

    public static int music_activity_aric = 2131559033;
    public static int music_activity_info = 2131559034;
    public static int music_activity_offline_album_list = 2131559035;
    public static int music_activity_player = 2131559036;
    public static int music_activity_simple = 2131559037;
    public static int music_activity_special = 2131559038;
    public static int music_dialog_item_view_offline_music = 2131559039;
    public static int music_dialog_music_choose_layout = 2131559040;
    public static int music_dialog_music_info_detail = 2131559041;
    public static int music_dialog_no_buy_pass_tip_layout = 2131559042;
    public static int music_dialog_offline_album_layout = 2131559043;
    public static int music_dialog_special_info_layout = 2131559044;
    public static int music_dialog_special_work_layout = 2131559045;
    public static int music_dialog_try_listen_thirty_tip_layout = 2131559046;
    public static int music_empty_layout_for_offline_album = 2131559047;
    public static int music_footer_aric = 2131559048;
    public static int music_head_view_offline_album = 2131559049;
    public static int music_header_aric = 2131559050;
    public static int music_header_special = 2131559051;
    public static int music_item_aric = 2131559052;
    public static int music_item_float_view = 2131559053;
    public static int music_item_offline_album = 2131559054;
    public static int music_item_special = 2131559055;
    public static int music_item_special_work = 2131559056;
    public static int music_notification_mini_remote_view_layout = 2131559057;
    public static int music_notification_remote_view_layout = 2131559058;
  }

  /** Simple access to the id resources of this module. */
  public static final class id {
    private id() {
    }

    public static int btm_layout = 2131362017;
    public static int btm_play_layout = 2131362022;
    public static int btn_close = 2131362072;
    public static int btn_next = 2131362142;
    public static int btn_pause = 2131362156;
    public static int btn_play = 2131362160;
    public static int btn_play_list = 2131362163;
    public static int btn_previous = 2131362167;
    public static int btn_start = 2131362209;
    public static int btn_write_nfc = 2131362234;
    public static int card_player = 2131362259;
    public static int card_special_img = 2131362262;
    public static int constraint = 2131362346;
    public static int constraint_buy = 2131362352;
    public static int constraint_copyright = 2131362357;
    public static int constraint_isrc = 2131362370;
    public static int constraint_more = 2131362373;
    public static int constraint_project = 2131362383;
    public static int constraint_title = 2131362392;
    public static int content_recycler_view = 2131362415;
    public static int copyright_img_layout = 2131362441;
    public static int current_time = 2131362458;
    public static int flow_layout_tag = 2131362683;
    public static int img_album_dist = 2131362836;
    public static int img_copyright = 2131362848;
    public static int img_music_cover = 2131362864;
    public static int img_view = 2131362890;
    public static int item_album_card = 2131362950;
    public static int item_album_img = 2131362951;
    public static int item_bg = 2131362961;
    public static int item_bg_img = 2131362963;
    public static int item_btn_play = 2131362972;
    public static int item_card_shadow = 2131362984;
    public static int item_head_img = 2131363016;
    public static int item_person_name = 2131363066;
    public static int iv_avatar = 2131363120;
    public static int iv_back = 2131363122;
    public static int iv_close = 2131363130;
    public static int iv_copyright = 2131363131;
    public static int iv_cover = 2131363132;
    public static int iv_cover_bottom = 2131363134;
    public static int iv_img = 2131363144;
    public static int iv_info = 2131363145;
    public static int iv_isrc = 2131363148;
    public static int iv_music_list = 2131363155;
    public static int iv_next = 2131363159;
    public static int iv_play = 2131363162;
    public static int iv_player = 2131363166;
    public static int iv_previous = 2131363167;
    public static int iv_share = 2131363184;
    public static int iv_word = 2131363197;
    public static int label_download_count = 2131363216;
    public static int mRecyclerView = 2131363300;
    public static int mSmartRefreshLayout = 2131363301;
    public static int max_root_layout = 2131363347;
    public static int mini_root_layout = 2131363405;
    public static int music_album_img = 2131363473;
    public static int music_count_label = 2131363474;
    public static int music_info_label_layout = 2131363479;
    public static int music_info_layout = 2131363480;
    public static int music_name = 2131363481;
    public static int music_owner = 2131363482;
    public static int music_title = 2131363486;
    public static int nest_scroll_view = 2131363500;
    public static int nfc_content_input = 2131363505;
    public static int owner_head_img = 2131363567;
    public static int play_status = 2131363621;
    public static int player_bg_img = 2131363624;
    public static int player_menu_bg_layout = 2131363625;
    public static int progress_bar = 2131363656;
    public static int recycler = 2131363772;
    public static int rootView = 2131363820;
    public static int seek_bar = 2131363873;
    public static int titleBackBtn = 2131364075;
    public static int top_title_line = 2131364110;
    public static int total_time = 2131364113;
    public static int tvAlertCancel = 2131364133;
    public static int tv_30_second = 2131364140;
    public static int tv_album_title = 2131364153;
    public static int tv_aric = 2131364163;
    public static int tv_author = 2131364167;
    public static int tv_buy = 2131364183;
    public static int tv_buy_profile = 2131364186;
    public static int tv_buy_title = 2131364187;
    public static int tv_cancel = 2131364193;
    public static int tv_close = 2131364210;
    public static int tv_content = 2131364221;
    public static int tv_copyright = 2131364224;
    public static int tv_copyright_img_label = 2131364226;
    public static int tv_creator = 2131364229;
    public static int tv_current_play_time = 2131364234;
    public static int tv_current_time = 2131364236;
    public static int tv_delete = 2131364244;
    public static int tv_des_txt = 2131364247;
    public static int tv_download_count = 2131364253;
    public static int tv_info = 2131364305;
    public static int tv_isrc = 2131364314;
    public static int tv_item_index = 2131364315;
    public static int tv_lyric = 2131364348;
    public static int tv_music_arranger = 2131364363;
    public static int tv_music_cer_status = 2131364366;
    public static int tv_music_count = 2131364367;
    public static int tv_music_desc = 2131364369;
    public static int tv_music_language = 2131364371;
    public static int tv_music_lyricist = 2131364373;
    public static int tv_music_name = 2131364375;
    public static int tv_music_performer = 2131364377;
    public static int tv_music_style = 2131364382;
    public static int tv_music_tunesmith = 2131364385;
    public static int tv_name = 2131364388;
    public static int tv_num = 2131364406;
    public static int tv_open = 2131364412;
    public static int tv_owner_name = 2131364419;
    public static int tv_pass = 2131364422;
    public static int tv_profile = 2131364463;
    public static int tv_project = 2131364465;
    public static int tv_project_txt = 2131364466;
    public static int tv_share = 2131364502;
    public static int tv_sure = 2131364536;
    public static int tv_time = 2131364544;
    public static int tv_title = 2131364549;
    public static int tv_top_tip = 2131364557;
    public static int tv_total_time = 2131364565;
    public static int tv_try = 2131364568;
    public static int tv_word = 2131364589;
    public static int tv_work = 2131364590;
    public static int view = 2131364665;
    public static int view1 = 2131364666;
    public static int view2 = 2131364667;
    public static int view4 = 2131364668;
    public static int view_1 = 2131364672;
    public static int view_2 = 2131364673;
    public static int view_6 = 2131364676;
  }
}
