package com.elrevex.player;

import androidx.annotation.IdRes;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static int player_music_btn_play_selector = 2131231773;

    private drawable() {
    }
  }


  public static final class id {
    @IdRes
    public static int album_bg_cover_img = 2131361913;

    @IdRes
    public static int bg_img_cover = 2131361989;

    @IdRes
    public static int btm_menu_layout = 2131362020;

    @IdRes
    public static int btn_back = 2131362045;

    @IdRes
    public static int btn_cancel = 2131362052;

    @IdRes
    public static int btn_lyric = 2131362121;

    @IdRes
    public static int btn_music_info = 2131362138;

    @IdRes
    public static int btn_music_list = 2131362139;

    @IdRes
    public static int btn_next = 2131362142;

    @IdRes
    public static int btn_play = 2131362160;

    @IdRes
    public static int btn_play_all = 2131362161;

    @IdRes
    public static int btn_play_layout = 2131362162;

    @IdRes
    public static int btn_previous = 2131362167;

    @IdRes
    public static int btn_share = 2131362203;

    @IdRes
    public static int common_menu_label_layout = 2131362340;

    @IdRes
    public static int constraint_title = 2131362392;

    @IdRes
    public static int content_recycler_view = 2131362415;

    @IdRes
    public static int copyright_info_layout = 2131362442;

    @IdRes
    public static int copyright_line = 2131362444;

    @IdRes
    public static int dialog_layout = 2131362490;

    @IdRes
    public static int ic_album_img_view = 2131362761;

    @IdRes
    public static int ic_copyright_status = 2131362762;

    @IdRes
    public static int ic_music_des = 2131362781;

    @IdRes
    public static int ic_music_language = 2131362782;

    @IdRes
    public static int ic_music_lyric_author = 2131362783;

    @IdRes
    public static int ic_music_score_author = 2131362784;

    @IdRes
    public static int ic_music_score_make = 2131362785;

    @IdRes
    public static int ic_music_singer = 2131362786;

    @IdRes
    public static int ic_music_style = 2131362787;

    @IdRes
    public static int img_album_cover = 2131362835;

    @IdRes
    public static int img_cd = 2131362845;

    @IdRes
    public static int img_copyright_info = 2131362849;

    @IdRes
    public static int img_music_cover = 2131362864;

    @IdRes
    public static int img_play_all = 2131362870;

    @IdRes
    public static int item_layout = 2131363028;

    @IdRes
    public static int loading_view = 2131363289;

    @IdRes
    public static int lrc_view = 2131363296;

    @IdRes
    public static int music_cover = 2131363475;

    @IdRes
    public static int music_info_layout = 2131363480;

    @IdRes
    public static int music_style_layout = 2131363485;

    @IdRes
    public static int seek_bar = 2131363873;

    @IdRes
    public static int static_lyric_layout = 2131363964;

    @IdRes
    public static int titleBackBtn = 2131364075;

    @IdRes
    public static int tv_album_des = 2131364151;

    @IdRes
    public static int tv_album_name = 2131364152;

    @IdRes
    public static int tv_artist_name = 2131364164;

    @IdRes
    public static int tv_current_time = 2131364236;

    @IdRes
    public static int tv_item_index = 2131364315;

    @IdRes
    public static int tv_item_music_artist = 2131364316;

    @IdRes
    public static int tv_item_music_name = 2131364317;

    @IdRes
    public static int tv_local_play = 2131364339;

    @IdRes
    public static int tv_lyric = 2131364348;

    @IdRes
    public static int tv_music_des = 2131364368;

    @IdRes
    public static int tv_music_language = 2131364371;

    @IdRes
    public static int tv_music_lyric_author = 2131364372;

    @IdRes
    public static int tv_music_name = 2131364375;

    @IdRes
    public static int tv_music_score_author = 2131364379;

    @IdRes
    public static int tv_music_score_make = 2131364380;

    @IdRes
    public static int tv_music_singer = 2131364381;

    @IdRes
    public static int tv_music_style = 2131364382;

    @IdRes
    public static int tv_music_total_count = 2131364384;

    @IdRes
    public static int tv_static_lyric = 2131364510;

    @IdRes
    public static int tv_title = 2131364549;

    @IdRes
    public static int tv_title_album_name = 2131364550;

    @IdRes
    public static int tv_title_from = 2131364553;

    @IdRes
    public static int tv_total_time = 2131364565;

    private id() {
    }
  }


  public static final class layout {
    public static int player_activity_album_music_list = 2131559093;
    public static int player_activity_music_lyric = 2131559094;
    public static int player_activity_music_player_page = 2131559095;
    public static int player_activity_test_music_guide = 2131559096;
    public static int player_dialog_music_info_layout = 2131559097;
    public static int player_head_view_for_album_music_list = 2131559099;
    public static int player_item_view_for_album_music_list = 2131559100;

    private layout() {
    }
  }

}
