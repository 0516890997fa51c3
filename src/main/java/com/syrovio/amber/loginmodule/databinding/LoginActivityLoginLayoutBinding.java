/*
 * Binds the login screen's inflated layout to typed references so callers can reach its views
 * without repeated ID lookups. A caller either uses one of the two inflate methods, which both
 * lead into bind, or passes an already inflated root straight to bind. bind looks up 55 child IDs
 * in a fixed sequence under the given root and stops at the first one that is absent. If all are
 * found, it hands them to the private constructor, which stores them in final fields. Once built,
 * a binding never changes which views it points at, so it reflects the view tree that existed when
 * bind ran.
 */
package com.syrovio.amber.loginmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrovio.amber.loginmodule.R;

/**
 * Immutable holder of the root plus 55 public final view fields, one per ID that bind requires.
 * Field names are the resource ID names with underscores dropped and the following letter
 * capitalised, e.g. btn_change_language becomes btnChangeLanguage and tv_title_amber becomes
 * tvTitleAmber.
 */
public final class LoginActivityLoginLayoutBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout. bind casts the passed View to this type, so the
   * layout's top element must be a ConstraintLayout or a subclass of it. Callers reach it through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as TextView although named as a button. The generic lookup in bind assigns whatever
   * view carries this ID, so the layout must declare a TextView or subclass here, or a
   * ClassCastException is raised at that assignment.
   */
  @NonNull
  public final TextView btnChangeLanguage;

  /**
   * Plain View, so the binding requires no particular subclass from the layout element, and
   * callers get only View methods without a cast.
   */
  @NonNull
  public final View btnChineseVersionBg;

  @NonNull
  public final View btnEnglishVersionBg;

  @NonNull
  public final TextView btnMiniGetEmailVerifyCode;

  @NonNull
  public final TextView btnMiniGetVerifyCode;

  /**
   * AppCompatButton rather than a framework Button, so the element at btn_mini_login must be an
   * AppCompatButton or subclass for the lookup's implicit cast to succeed.
   */
  @NonNull
  public final AppCompatButton btnMiniLogin;

  @NonNull
  public final TextView btnNormalGetVerifyCode;

  @NonNull
  public final AppCompatButton btnNormalLogin;

  /**
   * Container typed as ConstraintLayout. bind finds it by searching below the root, so it may sit
   * at any depth, not only as a direct child of the root.
   */
  @NonNull
  public final ConstraintLayout chooseLanguageLayout;

  @NonNull
  public final ImageView icLoginInputCode;

  @NonNull
  public final ImageView icLoginInputCodeMini;

  @NonNull
  public final ImageView icLoginInputEmailCodeMini;

  @NonNull
  public final ImageView icLoginInputPhone;

  @NonNull
  public final ImageView icLoginInputPhoneMini;

  @NonNull
  public final ImageView icLoginInputPhoneMiniEmail;

  @NonNull
  public final ImageView icTabEmailLogin;

  @NonNull
  public final ImageView icTabPhoneLogin;

  @NonNull
  public final ImageView imgShadowChoosedView;

  @NonNull
  public final ImageView imgShadowView;

  /**
   * These EditText fields are the input widgets themselves, read through getText; despite the Hint
   * suffix in their names, they hold views, not hint strings.
   */
  @NonNull
  public final EditText inputMiniInputCodeHint;

  @NonNull
  public final EditText inputMiniInputEmailCodeHint;

  @NonNull
  public final EditText inputMiniInputEmailHint;

  @NonNull
  public final EditText inputMiniInputPhoneHint;

  @NonNull
  public final EditText inputNormalInputCodeHint;

  @NonNull
  public final EditText inputNormalInputPhoneHint;

  @NonNull
  public final View miniEmailInputPhoneBg;

  @NonNull
  public final View miniInputCodeBg;

  @NonNull
  public final View miniInputEmailCodeBg;

  @NonNull
  public final View miniInputPhoneBg;

  @NonNull
  public final ConstraintLayout miniLoginLayout;

  @NonNull
  public final ConstraintLayout miniLoginLayoutForEmail;

  @NonNull
  public final ConstraintLayout miniLoginLayoutForPhone;

  @NonNull
  public final ConstraintLayout miniLoginTitleLayout;

  @NonNull
  public final View normalInputCodeBg;

  @NonNull
  public final View normalInputPhoneBg;

  @NonNull
  public final ConstraintLayout normalLoginLayout;

  /**
   * Like every other field, these containers are required IDs, so removing one from the layout
   * makes bind throw even if no code reads that field.
   */
  @NonNull
  public final LinearLayout protocolLayoutMini;

  @NonNull
  public final LinearLayout protocolLayoutNormal;

  @NonNull
  public final LinearLayout tabChooseEmailLogin;

  @NonNull
  public final LinearLayout tabChoosePhoneLogin;

  @NonNull
  public final TextView termsTv;

  @NonNull
  public final TextView termsTvMini;

  @NonNull
  public final ConstraintLayout topTitleLayout;

  @NonNull
  public final TextView tvChineseVersionChinese;

  @NonNull
  public final TextView tvEnglishVersionEnglish;

  @NonNull
  public final TextView tvMiniInputPhoneArea;

  /**
   * A RadioButton subclass, so isChecked and setChecked are available directly on this field
   * without casting.
   */
  @NonNull
  public final AppCompatRadioButton tvMiniProtocolRead;

  @NonNull
  public final TextView tvNormalInputPhoneArea;

  @NonNull
  public final AppCompatRadioButton tvNormalProtocolRead;

  @NonNull
  public final TextView tvTabEmailLogin;

  @NonNull
  public final TextView tvTabPhoneLogin;

  @NonNull
  public final TextView tvTitleAmber;

  @NonNull
  public final TextView tvTitleDes;

  @NonNull
  public final TextView tvWelcomeChinese;

  @NonNull
  public final TextView tvWelcomeEnglish;

  /**
   * Private so that bind is the sole way to build an instance. It performs no checks of its own
   * and relies on bind having rejected any null lookup before the call. Arguments must arrive in
   * declaration order, because many share a type and a swap between two TextViews or two
   * ImageViews would still compile and silently cross the fields.
   */
  private LoginActivityLoginLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnChangeLanguage, @NonNull View btnChineseVersionBg,
      @NonNull View btnEnglishVersionBg, @NonNull TextView btnMiniGetEmailVerifyCode,
      @NonNull TextView btnMiniGetVerifyCode, @NonNull AppCompatButton btnMiniLogin,
      @NonNull TextView btnNormalGetVerifyCode, @NonNull AppCompatButton btnNormalLogin,
      @NonNull ConstraintLayout chooseLanguageLayout, @NonNull ImageView icLoginInputCode,
      @NonNull ImageView icLoginInputCodeMini, @NonNull ImageView icLoginInputEmailCodeMini,
      @NonNull ImageView icLoginInputPhone, @NonNull ImageView icLoginInputPhoneMini,
      @NonNull ImageView icLoginInputPhoneMiniEmail, @NonNull ImageView icTabEmailLogin,
      @NonNull ImageView icTabPhoneLogin, @NonNull ImageView imgShadowChoosedView,
      @NonNull ImageView imgShadowView, @NonNull EditText inputMiniInputCodeHint,
      @NonNull EditText inputMiniInputEmailCodeHint, @NonNull EditText inputMiniInputEmailHint,
      @NonNull EditText inputMiniInputPhoneHint, @NonNull EditText inputNormalInputCodeHint,
      @NonNull EditText inputNormalInputPhoneHint, @NonNull View miniEmailInputPhoneBg,
      @NonNull View miniInputCodeBg, @NonNull View miniInputEmailCodeBg,
      @NonNull View miniInputPhoneBg, @NonNull ConstraintLayout miniLoginLayout,
      @NonNull ConstraintLayout miniLoginLayoutForEmail,
      @NonNull ConstraintLayout miniLoginLayoutForPhone,
      @NonNull ConstraintLayout miniLoginTitleLayout, @NonNull View normalInputCodeBg,
      @NonNull View normalInputPhoneBg, @NonNull ConstraintLayout normalLoginLayout,
      @NonNull LinearLayout protocolLayoutMini, @NonNull LinearLayout protocolLayoutNormal,
      @NonNull LinearLayout tabChooseEmailLogin, @NonNull LinearLayout tabChoosePhoneLogin,
      @NonNull TextView termsTv, @NonNull TextView termsTvMini,
      @NonNull ConstraintLayout topTitleLayout, @NonNull TextView tvChineseVersionChinese,
      @NonNull TextView tvEnglishVersionEnglish, @NonNull TextView tvMiniInputPhoneArea,
      @NonNull AppCompatRadioButton tvMiniProtocolRead, @NonNull TextView tvNormalInputPhoneArea,
      @NonNull AppCompatRadioButton tvNormalProtocolRead, @NonNull TextView tvTabEmailLogin,
      @NonNull TextView tvTabPhoneLogin, @NonNull TextView tvTitleAmber,
      @NonNull TextView tvTitleDes, @NonNull TextView tvWelcomeChinese,
      @NonNull TextView tvWelcomeEnglish) {
    // rootView is the same object bind received, only narrowed to ConstraintLayout.
    this.rootView = rootView;
    this.btnChangeLanguage = btnChangeLanguage;
    this.btnChineseVersionBg = btnChineseVersionBg;
    this.btnEnglishVersionBg = btnEnglishVersionBg;
    this.btnMiniGetEmailVerifyCode = btnMiniGetEmailVerifyCode;
    this.btnMiniGetVerifyCode = btnMiniGetVerifyCode;
    this.btnMiniLogin = btnMiniLogin;
    this.btnNormalGetVerifyCode = btnNormalGetVerifyCode;
    this.btnNormalLogin = btnNormalLogin;
    this.chooseLanguageLayout = chooseLanguageLayout;
    this.icLoginInputCode = icLoginInputCode;
    this.icLoginInputCodeMini = icLoginInputCodeMini;
    this.icLoginInputEmailCodeMini = icLoginInputEmailCodeMini;
    this.icLoginInputPhone = icLoginInputPhone;
    this.icLoginInputPhoneMini = icLoginInputPhoneMini;
    this.icLoginInputPhoneMiniEmail = icLoginInputPhoneMiniEmail;
    this.icTabEmailLogin = icTabEmailLogin;
    this.icTabPhoneLogin = icTabPhoneLogin;
    this.imgShadowChoosedView = imgShadowChoosedView;
    this.imgShadowView = imgShadowView;
    this.inputMiniInputCodeHint = inputMiniInputCodeHint;
    this.inputMiniInputEmailCodeHint = inputMiniInputEmailCodeHint;
    this.inputMiniInputEmailHint = inputMiniInputEmailHint;
    this.inputMiniInputPhoneHint = inputMiniInputPhoneHint;
    this.inputNormalInputCodeHint = inputNormalInputCodeHint;
    this.inputNormalInputPhoneHint = inputNormalInputPhoneHint;
    this.miniEmailInputPhoneBg = miniEmailInputPhoneBg;
    this.miniInputCodeBg = miniInputCodeBg;
    this.miniInputEmailCodeBg = miniInputEmailCodeBg;
    this.miniInputPhoneBg = miniInputPhoneBg;
    this.miniLoginLayout = miniLoginLayout;
    this.miniLoginLayoutForEmail = miniLoginLayoutForEmail;
    this.miniLoginLayoutForPhone = miniLoginLayoutForPhone;
    this.miniLoginTitleLayout = miniLoginTitleLayout;
    this.normalInputCodeBg = normalInputCodeBg;
    this.normalInputPhoneBg = normalInputPhoneBg;
    this.normalLoginLayout = normalLoginLayout;
    this.protocolLayoutMini = protocolLayoutMini;
    this.protocolLayoutNormal = protocolLayoutNormal;
    this.tabChooseEmailLogin = tabChooseEmailLogin;
    this.tabChoosePhoneLogin = tabChoosePhoneLogin;
    this.termsTv = termsTv;
    this.termsTvMini = termsTvMini;
    this.topTitleLayout = topTitleLayout;
    this.tvChineseVersionChinese = tvChineseVersionChinese;
    this.tvEnglishVersionEnglish = tvEnglishVersionEnglish;
    this.tvMiniInputPhoneArea = tvMiniInputPhoneArea;
    this.tvMiniProtocolRead = tvMiniProtocolRead;
    this.tvNormalInputPhoneArea = tvNormalInputPhoneArea;
    this.tvNormalProtocolRead = tvNormalProtocolRead;
    this.tvTabEmailLogin = tvTabEmailLogin;
    this.tvTabPhoneLogin = tvTabPhoneLogin;
    this.tvTitleAmber = tvTitleAmber;
    this.tvTitleDes = tvTitleDes;
    this.tvWelcomeChinese = tvWelcomeChinese;
    this.tvWelcomeEnglish = tvWelcomeEnglish;
  }

  /**
   * Satisfies ViewBinding with a covariant ConstraintLayout return type, so callers need no cast.
   * It returns the same stored instance on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent. With a null parent the inflater has nothing to resolve the
   * root's layout_ attributes against and does not generate layout params for it. A caller that
   * later adds the root somewhere must therefore supply params itself.
   */
  @NonNull
  public static LoginActivityLoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes attachToParent false, so the null parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one step. When parent is given, it supplies layout params
   * for the root even if attachToParent is false. attachToParent true requires a non-null parent,
   * because the parent is dereferenced to add the root.
   */
  @NonNull
  public static LoginActivityLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false. When LayoutInflater attaches, it returns the parent
    // rather than the new root, and bind needs the new root. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.login_activity_login_layout, parent, false);
    // addView with a single argument appends the root as the parent's last child and keeps the
    // layout params inflate already created from parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if an ID is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Fails fast rather than returning a partial binding: every one of the 55 IDs must resolve below
   * rootView, and rootView itself must be a ConstraintLayout. It works on any root holding these
   * views, including one inflated elsewhere.
   */
  @NonNull
  public static LoginActivityLoginLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported below.
    int id;
    // The labelled block lets any failed lookup jump straight past the constructor call to the
    // error path after the block. The only normal exit is the return at its end, so reaching the
    // code after the block means id holds the ID that was not found.
    missingId: {
      // Here id becomes R.id.btn_change_language, so if this first search fails, the message below
      // names btn_change_language.
      id = R.id.btn_change_language;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when no descendant has the ID. That null is what each check in this sequence tests.
      TextView btnChangeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeLanguage == null) {
        break missingId;
      }

      // Every lookup restarts its search from the root, so one bind call makes 55 separate tree
      // searches, and the cost grows with the size of the tree.
      id = R.id.btn_chinese_version_bg;
      View btnChineseVersionBg = ViewBindings.findChildViewById(rootView, id);
      if (btnChineseVersionBg == null) {
        break missingId;
      }

      id = R.id.btn_english_version_bg;
      View btnEnglishVersionBg = ViewBindings.findChildViewById(rootView, id);
      if (btnEnglishVersionBg == null) {
        break missingId;
      }

      id = R.id.btn_mini_get_email_verify_code;
      TextView btnMiniGetEmailVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (btnMiniGetEmailVerifyCode == null) {
        break missingId;
      }

      id = R.id.btn_mini_get_verify_code;
      TextView btnMiniGetVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (btnMiniGetVerifyCode == null) {
        break missingId;
      }

      id = R.id.btn_mini_login;
      AppCompatButton btnMiniLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnMiniLogin == null) {
        break missingId;
      }

      id = R.id.btn_normal_get_verify_code;
      TextView btnNormalGetVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (btnNormalGetVerifyCode == null) {
        break missingId;
      }

      id = R.id.btn_normal_login;
      AppCompatButton btnNormalLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnNormalLogin == null) {
        break missingId;
      }

      // Nested layouts are looked up like leaf views. Finding a container does not shorten the
      // lookups of views inside it.
      id = R.id.choose_language_layout;
      ConstraintLayout chooseLanguageLayout = ViewBindings.findChildViewById(rootView, id);
      if (chooseLanguageLayout == null) {
        break missingId;
      }

      id = R.id.ic_login_input_code;
      ImageView icLoginInputCode = ViewBindings.findChildViewById(rootView, id);
      if (icLoginInputCode == null) {
        break missingId;
      }

      id = R.id.ic_login_input_code_mini;
      ImageView icLoginInputCodeMini = ViewBindings.findChildViewById(rootView, id);
      if (icLoginInputCodeMini == null) {
        break missingId;
      }

      id = R.id.ic_login_input_email_code_mini;
      ImageView icLoginInputEmailCodeMini = ViewBindings.findChildViewById(rootView, id);
      if (icLoginInputEmailCodeMini == null) {
        break missingId;
      }

      id = R.id.ic_login_input_phone;
      ImageView icLoginInputPhone = ViewBindings.findChildViewById(rootView, id);
      if (icLoginInputPhone == null) {
        break missingId;
      }

      id = R.id.ic_login_input_phone_mini;
      ImageView icLoginInputPhoneMini = ViewBindings.findChildViewById(rootView, id);
      if (icLoginInputPhoneMini == null) {
        break missingId;
      }

      id = R.id.ic_login_input_phone_mini_email;
      ImageView icLoginInputPhoneMiniEmail = ViewBindings.findChildViewById(rootView, id);
      if (icLoginInputPhoneMiniEmail == null) {
        break missingId;
      }

      id = R.id.ic_tab_email_login;
      ImageView icTabEmailLogin = ViewBindings.findChildViewById(rootView, id);
      if (icTabEmailLogin == null) {
        break missingId;
      }

      id = R.id.ic_tab_phone_login;
      ImageView icTabPhoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (icTabPhoneLogin == null) {
        break missingId;
      }

      id = R.id.img_shadow_choosed_view;
      ImageView imgShadowChoosedView = ViewBindings.findChildViewById(rootView, id);
      if (imgShadowChoosedView == null) {
        break missingId;
      }

      id = R.id.img_shadow_view;
      ImageView imgShadowView = ViewBindings.findChildViewById(rootView, id);
      if (imgShadowView == null) {
        break missingId;
      }

      // If the layout reused one ID for two elements, the search would return the first it meets
      // in tree order, and the other element would be unreachable through this binding.
      id = R.id.input_mini_input_code_hint;
      EditText inputMiniInputCodeHint = ViewBindings.findChildViewById(rootView, id);
      if (inputMiniInputCodeHint == null) {
        break missingId;
      }

      id = R.id.input_mini_input_email_code_hint;
      EditText inputMiniInputEmailCodeHint = ViewBindings.findChildViewById(rootView, id);
      if (inputMiniInputEmailCodeHint == null) {
        break missingId;
      }

      id = R.id.input_mini_input_email_hint;
      EditText inputMiniInputEmailHint = ViewBindings.findChildViewById(rootView, id);
      if (inputMiniInputEmailHint == null) {
        break missingId;
      }

      id = R.id.input_mini_input_phone_hint;
      EditText inputMiniInputPhoneHint = ViewBindings.findChildViewById(rootView, id);
      if (inputMiniInputPhoneHint == null) {
        break missingId;
      }

      id = R.id.input_normal_input_code_hint;
      EditText inputNormalInputCodeHint = ViewBindings.findChildViewById(rootView, id);
      if (inputNormalInputCodeHint == null) {
        break missingId;
      }

      id = R.id.input_normal_input_phone_hint;
      EditText inputNormalInputPhoneHint = ViewBindings.findChildViewById(rootView, id);
      if (inputNormalInputPhoneHint == null) {
        break missingId;
      }

      id = R.id.mini_email_input_phone_bg;
      View miniEmailInputPhoneBg = ViewBindings.findChildViewById(rootView, id);
      if (miniEmailInputPhoneBg == null) {
        break missingId;
      }

      id = R.id.mini_input_code_bg;
      View miniInputCodeBg = ViewBindings.findChildViewById(rootView, id);
      if (miniInputCodeBg == null) {
        break missingId;
      }

      id = R.id.mini_input_email_code_bg;
      View miniInputEmailCodeBg = ViewBindings.findChildViewById(rootView, id);
      if (miniInputEmailCodeBg == null) {
        break missingId;
      }

      id = R.id.mini_input_phone_bg;
      View miniInputPhoneBg = ViewBindings.findChildViewById(rootView, id);
      if (miniInputPhoneBg == null) {
        break missingId;
      }

      id = R.id.mini_login_layout;
      ConstraintLayout miniLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (miniLoginLayout == null) {
        break missingId;
      }

      id = R.id.mini_login_layout_for_email;
      ConstraintLayout miniLoginLayoutForEmail = ViewBindings.findChildViewById(rootView, id);
      if (miniLoginLayoutForEmail == null) {
        break missingId;
      }

      id = R.id.mini_login_layout_for_phone;
      ConstraintLayout miniLoginLayoutForPhone = ViewBindings.findChildViewById(rootView, id);
      if (miniLoginLayoutForPhone == null) {
        break missingId;
      }

      id = R.id.mini_login_title_layout;
      ConstraintLayout miniLoginTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (miniLoginTitleLayout == null) {
        break missingId;
      }

      id = R.id.normal_input_code_bg;
      View normalInputCodeBg = ViewBindings.findChildViewById(rootView, id);
      if (normalInputCodeBg == null) {
        break missingId;
      }

      id = R.id.normal_input_phone_bg;
      View normalInputPhoneBg = ViewBindings.findChildViewById(rootView, id);
      if (normalInputPhoneBg == null) {
        break missingId;
      }

      id = R.id.normal_login_layout;
      ConstraintLayout normalLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (normalLoginLayout == null) {
        break missingId;
      }

      id = R.id.protocol_layout_mini;
      LinearLayout protocolLayoutMini = ViewBindings.findChildViewById(rootView, id);
      if (protocolLayoutMini == null) {
        break missingId;
      }

      id = R.id.protocol_layout_normal;
      LinearLayout protocolLayoutNormal = ViewBindings.findChildViewById(rootView, id);
      if (protocolLayoutNormal == null) {
        break missingId;
      }

      id = R.id.tab_choose_email_login;
      LinearLayout tabChooseEmailLogin = ViewBindings.findChildViewById(rootView, id);
      if (tabChooseEmailLogin == null) {
        break missingId;
      }

      id = R.id.tab_choose_phone_login;
      LinearLayout tabChoosePhoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (tabChoosePhoneLogin == null) {
        break missingId;
      }

      // termsTv keeps its camelCase resource name, so the field name matches it exactly. The next
      // ID, termsTv_mini, mixes styles and maps to termsTvMini.
      id = R.id.termsTv;
      TextView termsTv = ViewBindings.findChildViewById(rootView, id);
      if (termsTv == null) {
        break missingId;
      }

      id = R.id.termsTv_mini;
      TextView termsTvMini = ViewBindings.findChildViewById(rootView, id);
      if (termsTvMini == null) {
        break missingId;
      }

      id = R.id.top_title_layout;
      ConstraintLayout topTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (topTitleLayout == null) {
        break missingId;
      }

      id = R.id.tv_chinese_version_chinese;
      TextView tvChineseVersionChinese = ViewBindings.findChildViewById(rootView, id);
      if (tvChineseVersionChinese == null) {
        break missingId;
      }

      id = R.id.tv_english_version_english;
      TextView tvEnglishVersionEnglish = ViewBindings.findChildViewById(rootView, id);
      if (tvEnglishVersionEnglish == null) {
        break missingId;
      }

      id = R.id.tv_mini_input_phone_area;
      TextView tvMiniInputPhoneArea = ViewBindings.findChildViewById(rootView, id);
      if (tvMiniInputPhoneArea == null) {
        break missingId;
      }

      // If the layout puts another view class at this ID, the lookup's implicit cast fails with
      // ClassCastException, not with the NullPointerException thrown for a missing ID.
      id = R.id.tv_mini_protocol_read;
      AppCompatRadioButton tvMiniProtocolRead = ViewBindings.findChildViewById(rootView, id);
      if (tvMiniProtocolRead == null) {
        break missingId;
      }

      id = R.id.tv_normal_input_phone_area;
      TextView tvNormalInputPhoneArea = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalInputPhoneArea == null) {
        break missingId;
      }

      id = R.id.tv_normal_protocol_read;
      AppCompatRadioButton tvNormalProtocolRead = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalProtocolRead == null) {
        break missingId;
      }

      id = R.id.tv_tab_email_login;
      TextView tvTabEmailLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvTabEmailLogin == null) {
        break missingId;
      }

      id = R.id.tv_tab_phone_login;
      TextView tvTabPhoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvTabPhoneLogin == null) {
        break missingId;
      }

      id = R.id.tv_title_amber;
      TextView tvTitleAmber = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAmber == null) {
        break missingId;
      }

      id = R.id.tv_title_des;
      TextView tvTitleDes = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDes == null) {
        break missingId;
      }

      id = R.id.tv_welcome_chinese;
      TextView tvWelcomeChinese = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeChinese == null) {
        break missingId;
      }

      // If the sequence gets past this check, all 55 views exist and each has the class its field
      // declares.
      id = R.id.tv_welcome_english;
      TextView tvWelcomeEnglish = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeEnglish == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all lookups succeed. A root of another
      // class still has every ID checked first, then fails here with ClassCastException rather
      // than with a missing-view message.
      return new LoginActivityLoginLayoutBinding((ConstraintLayout) rootView, btnChangeLanguage,
          btnChineseVersionBg, btnEnglishVersionBg, btnMiniGetEmailVerifyCode,
          btnMiniGetVerifyCode, btnMiniLogin, btnNormalGetVerifyCode, btnNormalLogin,
          chooseLanguageLayout, icLoginInputCode, icLoginInputCodeMini, icLoginInputEmailCodeMini,
          icLoginInputPhone, icLoginInputPhoneMini, icLoginInputPhoneMiniEmail, icTabEmailLogin,
          icTabPhoneLogin, imgShadowChoosedView, imgShadowView, inputMiniInputCodeHint,
          inputMiniInputEmailCodeHint, inputMiniInputEmailHint, inputMiniInputPhoneHint,
          inputNormalInputCodeHint, inputNormalInputPhoneHint, miniEmailInputPhoneBg,
          miniInputCodeBg, miniInputEmailCodeBg, miniInputPhoneBg, miniLoginLayout,
          miniLoginLayoutForEmail, miniLoginLayoutForPhone, miniLoginTitleLayout,
          normalInputCodeBg, normalInputPhoneBg, normalLoginLayout, protocolLayoutMini,
          protocolLayoutNormal, tabChooseEmailLogin, tabChoosePhoneLogin, termsTv, termsTvMini,
          topTitleLayout, tvChineseVersionChinese, tvEnglishVersionEnglish, tvMiniInputPhoneArea,
          tvMiniProtocolRead, tvNormalInputPhoneArea, tvNormalProtocolRead, tvTabEmailLogin,
          tvTabPhoneLogin, tvTitleAmber, tvTitleDes, tvWelcomeChinese, tvWelcomeEnglish);
    }
    // Turns the numeric ID into its resource name in package:type/entry form. For example, a
    // missing tv_title_des yields a name ending in id/tv_title_des. Later lookups such as
    // tv_welcome_chinese are never reached, so only the first absent view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as a NullPointerException with the resource name appended, so the failure names the
    // absent view instead of surfacing later as an access to a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
