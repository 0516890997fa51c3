package com.elrevex.albumpassmodule;

public final class R {
  private R() {}

  public static final class id {
    public static int btn_back = 2131362045;

    public static int btn_banner_left_operate = 2131362047;

    public static int btn_banner_right_operate = 2131362048;

    public static int btn_scan = 2131362190;

    public static int constraint_title = 2131362392;

    public static int content_recycler_view = 2131362415;

    public static int ic_menu_preview_sale_page = 2131362779;

    public static int ic_msg_manager = 2131362780;

    public static int ic_update_dynamic = 2131362803;

    public static int ic_update_music = 2131362804;

    public static int item_content_bg = 2131362993;

    public static int item_pass_img = 2131363054;

    public static int item_sku_img = 2131363077;

    public static int item_type_title = 2131363099;

    public static int iv_close = 2131363130;

    public static int iv_scan = 2131363178;

    public static int m_smart_refresh_layout = 2131363308;

    public static int menu_msg_manager = 2131363359;

    public static int menu_preview_sale_page = 2131363364;

    public static int menu_sku_img_banner = 2131363368;

    public static int menu_update_dynamic = 2131363371;

    public static int menu_update_music = 2131363372;

    public static int root_layout = 2131363824;

    public static int sell_count_bg = 2131363884;

    public static int total_count_bg = 2131364112;

    public static int tv_album_total_income = 2131364154;

    public static int tv_album_total_income_label = 2131364155;

    public static int tv_album_total_sale_count = 2131364156;

    public static int tv_album_total_sale_count_label = 2131364157;

    public static int tv_can_sell_count = 2131364192;

    public static int tv_item_pass_des = 2131364320;

    public static int tv_item_pass_name = 2131364321;

    public static int tv_item_sku_name = 2131364322;

    public static int tv_item_type_title_line = 2131364326;

    public static int tv_pass_manager_scan_msg = 2131364436;

    public static int tv_scan_login_url = 2131364489;

    public static int tv_special_name = 2131364508;

    public static int tv_stock_count = 2131364513;

    public static int tv_sub_tip = 2131364526;

    public static int tv_sub_title = 2131364527;

    public static int tv_title = 2131364549;

    public static int tv_total_count = 2131364558;

    public static int tv_total_user_count = 2131364566;

    public static int tv_total_user_count_label = 2131364567;

    public static int tv_url = 2131364575;

    private id() {}
  }

  public static final class layout {
    public static int pass_activity_all_pass_list = 2131559081;

    public static int pass_activity_pass_manager = 2131559083;

    public static int pass_dialog_for_update_music = 2131559084;

    public static int pass_item_view_for_all_pass = 2131559087;

    public static int pass_item_view_for_pass_manager_banner = 2131559089;

    private layout() {}
  }
}
