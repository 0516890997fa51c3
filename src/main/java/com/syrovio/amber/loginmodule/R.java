package com.syrovio.amber.loginmodule;

public final class R {
  private R() {}

  public static final class id {
    public static int btn_cancel_upgrade=0x7f0a0108;

    public static int btn_change_language=0x7f0a010d;

    public static int btn_chinese_version_bg=0x7f0a0111;

    public static int btn_confirm_upgrade=0x7f0a011c;

    public static int btn_english_version_bg=0x7f0a012c;

    public static int btn_mini_get_email_verify_code=0x7f0a0155;

    public static int btn_mini_get_verify_code=0x7f0a0156;

    public static int btn_mini_login=0x7f0a0157;

    public static int btn_normal_get_verify_code=0x7f0a0160;

    public static int btn_normal_login=0x7f0a0161;

    public static int cancel_btn=0x7f0a01c4;

    public static int cardLayout=0x7f0a01c7;

    public static int choose_language_layout=0x7f0a020e;

    public static int closeBtn=0x7f0a0219;

    public static int contentTv=0x7f0a0269;

    public static int ic_login_input_code=0x7f0a03d5;

    public static int ic_login_input_code_mini=0x7f0a03d6;

    public static int ic_login_input_email_code_mini=0x7f0a03d7;

    public static int ic_login_input_phone=0x7f0a03d8;

    public static int ic_login_input_phone_mini=0x7f0a03d9;

    public static int ic_login_input_phone_mini_email=0x7f0a03da;

    public static int ic_tab_email_login=0x7f0a03ec;

    public static int ic_tab_phone_login=0x7f0a03ed;

    public static int img_shadow_choosed_view=0x7f0a043e;

    public static int img_shadow_view=0x7f0a043f;

    public static int img_title=0x7f0a0446;

    public static int input_mini_input_code_hint=0x7f0a0463;

    public static int input_mini_input_email_code_hint=0x7f0a0464;

    public static int input_mini_input_email_hint=0x7f0a0465;

    public static int input_mini_input_phone_hint=0x7f0a0466;

    public static int input_normal_input_code_hint=0x7f0a0468;

    public static int input_normal_input_phone_hint=0x7f0a0469;

    public static int iv_cover=0x7f0a053c;

    public static int mini_email_input_phone_bg=0x7f0a0645;

    public static int mini_input_code_bg=0x7f0a0646;

    public static int mini_input_email_code_bg=0x7f0a0647;

    public static int mini_input_phone_bg=0x7f0a0648;

    public static int mini_login_layout=0x7f0a0649;

    public static int mini_login_layout_for_email=0x7f0a064a;

    public static int mini_login_layout_for_phone=0x7f0a064b;

    public static int mini_login_title_layout=0x7f0a064c;

    public static int normal_input_code_bg=0x7f0a06b7;

    public static int normal_input_phone_bg=0x7f0a06b8;

    public static int normal_login_layout=0x7f0a06b9;

    public static int progressView=0x7f0a0747;

    public static int protocol_layout_mini=0x7f0a074c;

    public static int protocol_layout_normal=0x7f0a074d;

    public static int sure_btn=0x7f0a0892;

    public static int tab_choose_email_login=0x7f0a08a0;

    public static int tab_choose_phone_login=0x7f0a08a1;

    public static int termsTv=0x7f0a08bb;

    public static int termsTv_mini=0x7f0a08bc;

    public static int titleName=0x7f0a08ee;

    public static int topLine=0x7f0a0901;

    public static int top_img=0x7f0a0904;

    public static int top_title_layout=0x7f0a090d;

    public static int tv_chinese_version_chinese=0x7f0a0971;

    public static int tv_english_version_english=0x7f0a09b2;

    public static int tv_mini_input_phone_area=0x7f0a0a03;

    public static int tv_mini_protocol_read=0x7f0a0a04;

    public static int tv_normal_input_phone_area=0x7f0a0a30;

    public static int tv_normal_protocol_read=0x7f0a0a31;

    public static int tv_tab_email_login=0x7f0a0abb;

    public static int tv_tab_phone_login=0x7f0a0abc;

    public static int tv_title=0x7f0a0ac5;

    public static int tv_title_amber=0x7f0a0ac7;

    public static int tv_title_des=0x7f0a0ac8;

    public static int tv_upgrade_content=0x7f0a0adc;

    public static int tv_version=0x7f0a0ae6;

    public static int tv_version_name=0x7f0a0ae7;

    public static int tv_welcome=0x7f0a0aea;

    public static int tv_welcome_chinese=0x7f0a0aeb;

    public static int tv_welcome_english=0x7f0a0aec;

    public static int upgradeContent=0x7f0a0b0a;

    public static int upgrade_content_layout=0x7f0a0b0b;

    public static int upgrageBtn=0x7f0a0b0c;

    public static int user_permission_clipboard=0x7f0a0b1b;

    public static int user_permission_label=0x7f0a0b1c;

    public static int user_permission_phone=0x7f0a0b1d;

    private id() {}
  }

  public static final class layout {
    public static int app_dialog_permission_mark_layout=0x7f0d0061;

    public static int app_dialog_upgrade_revision_layout=0x7f0d0064;

    public static int login_activity_login_layout=0x7f0d01cd;

    public static int login_activity_splash_layout=0x7f0d01ce;

    public static int login_dialog_upgrade_layout=0x7f0d01cf;

    private layout() {}
  }
}
