package com.elrevex.offline;

/**
 * Automatic generated file. DO NOT MODIFY
 */
public final class R {
  private R() {}

  public static final class id {
    private id() {}

    public static int btm_padding_layout = 0x7f0a00e5;

    public static int btn_back = 0x7f0a00fd;

    public static int btn_download = 0x7f0a0125;

    public static int btn_go = 0x7f0a013c;

    public static int btn_pause = 0x7f0a016c;

    public static int constraint_title = 0x7f0a0258;

    public static int content_recycler_view = 0x7f0a026f;

    public static int item_bg_view = 0x7f0a0494;

    public static int item_circle_bg = 0x7f0a04ac;

    public static int item_ssr_text = 0x7f0a0508;

    public static int item_sub_card_page_layout = 0x7f0a0509;

    public static int mSmartRefreshLayout = 0x7f0a05e5;

    public static int root_layout = 0x7f0a07f0;

    public static int sub_card_view_pager = 0x7f0a0883;

    public static int sub_item_card_img = 0x7f0a0885;

    public static int sub_item_card_view = 0x7f0a0886;

    public static int tv_pass_name = 0x7f0a0a55;

    public static int tv_pass_owner = 0x7f0a0a5c;

    public static int tv_progress = 0x7f0a0a70;

    public static int tv_status = 0x7f0a0a9f;

    public static int tv_sub_card_count = 0x7f0a0aa7;
  }

  public static final class layout {
    private layout() {}

    public static int offline_activity_home_page = 0x7f0d02a3;

    public static int offline_activity_test_download = 0x7f0d02a4;

    public static int offline_item_view_for_home_page = 0x7f0d02a5;

    public static int offline_item_view_for_sub_home_page = 0x7f0d02a6;
  }
}
