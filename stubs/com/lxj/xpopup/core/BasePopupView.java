// Stand-in for XPopup (com.lxj.xpopup), not the real library: a popup is a full-screen view attached over the activity's
// decor view. show() attaches it (first time: inflates getImplLayoutId() into the content container, then onCreate()),
// dismiss() removes it (onDismiss(); onDestroy() too when isDestroyOnDismiss). It is a LifecycleOwner: CREATED after
// onCreate, RESUMED while shown, CREATED when dismissed, DESTROYED on destroy or when the activity is destroyed.
// As the library, a shown popup takes the focus and the back key on its own view (and its EditTexts), so the key reaches
// it before the activity; it dismisses when dismissOnBackPressed allows.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.util.KeyboardUtils;

public abstract class BasePopupView extends FrameLayout implements LifecycleOwner {
    private static final String TAG = "XPopup";
    static final long ANIM_MS = 200;

    public PopupInfo popupInfo;
    /** Holds the inflated implementation layout; sized and placed by the subclass. */
    protected final FrameLayout popupContentView;
    private final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    private View implView;
    private boolean created, showing, destroyed, touchDownOutside;
    private Activity host;
    private OnBackPressedCallback backCallback;
    private ViewTreeObserver.OnGlobalLayoutListener keyboardWatcher;
    private LifecycleEventObserver hostObserver;
    private int keyboardHeight = -1, navInset;
    private Integer savedNavColor;
    private Boolean savedLightNav;
    private Runnable afterDismiss;
    private final OnKeyListener backKey = (v, keyCode, event) -> {
        if (keyCode != KeyEvent.KEYCODE_BACK) return false;
        if (event.getAction() == KeyEvent.ACTION_UP && (popupInfo == null || popupInfo.isDismissOnBackPressed)) dismiss();
        return true;
    };

    public BasePopupView(@NonNull Context context) {
        super(context);
        popupContentView = new FrameLayout(context) {
            @Override
            protected void onMeasure(int widthSpec, int heightSpec) {
                int max = BasePopupView.this.getMaxWidth();
                if (max > 0 && MeasureSpec.getSize(widthSpec) > max) {
                    int mode = MeasureSpec.getMode(widthSpec);
                    widthSpec = MeasureSpec.makeMeasureSpec(max, mode == MeasureSpec.UNSPECIFIED ? MeasureSpec.AT_MOST : mode);
                }
                int maxH = BasePopupView.this.getMaxHeight();
                if (maxH > 0 && MeasureSpec.getSize(heightSpec) > maxH) {
                    int mode = MeasureSpec.getMode(heightSpec);
                    heightSpec = MeasureSpec.makeMeasureSpec(maxH, mode == MeasureSpec.UNSPECIFIED ? MeasureSpec.AT_MOST : mode);
                }
                int full = getChildCount() == 1 && getChildAt(0).getLayoutParams().width == LayoutParams.MATCH_PARENT
                        && getLayoutParams().width == LayoutParams.WRAP_CONTENT ? BasePopupView.this.getFullWidth(MeasureSpec.getSize(widthSpec)) : 0;
                if (full > 0) widthSpec = MeasureSpec.makeMeasureSpec(full, MeasureSpec.EXACTLY);
                super.onMeasure(widthSpec, heightSpec);
            }
        };
        addView(popupContentView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    // ----- members subclasses override -----

    /** Layout inflated into the popup on first show; 0 = the subclass builds its views in onCreate(). */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Runs once, on the first show, after the layout is inflated. */
    protected void onCreate() {
    }

    /** Runs each time the popup has been attached and shown. */
    protected void onShow() {
    }

    /** Runs each time the popup has been removed. */
    protected void onDismiss() {
    }

    /** Runs once, when the popup is destroyed (after dismiss with isDestroyOnDismiss, or with its activity). */
    protected void onDestroy() {
    }

    /** Fixed width of the content in px; 0 = from the layout. */
    protected int getPopupWidth() {
        return popupInfo != null ? popupInfo.popupWidth : 0;
    }

    protected int getMaxWidth() {
        return popupInfo != null ? popupInfo.maxWidth : 0;
    }

    /** The window of the activity the popup shows over. */
    public Window getHostWindow() {
        Activity activity = findActivity(getContext());
        return activity != null ? activity.getWindow() : null;
    }

    /** Width that a match_parent content takes when the popup's width is not fixed, at most [available]; 0 = its own. */
    protected int getFullWidth(int available) {
        return 0;
    }

    protected int getMaxHeight() {
        return popupInfo != null ? popupInfo.maxHeight : 0;
    }

    protected int getShadowBgColor() {
        return popupInfo != null && popupInfo.shadowBgColor != 0 ? popupInfo.shadowBgColor : 0x7F000000;
    }

    /** Called after show for the first EditText of the popup: focuses it and opens the keyboard. */
    protected void showSoftInput(View focusView) {
        KeyboardUtils.showSoftInput(focusView);
    }

    /** Keyboard height in px (0 = hidden); by default the popup is lifted above the keyboard. */
    protected void onKeyboardHeightChange(int height) {
        if (popupInfo == null || popupInfo.isMoveUpToKeyboard) {
            setPadding(0, 0, 0, Math.max(navInset, height));
        }
    }

    /** Gravity and size of the content container inside the full-screen popup. */
    protected void placeContent(LayoutParams lp) {
        lp.gravity = android.view.Gravity.CENTER;
    }

    /** Entry animation of the content. */
    protected void animateIn() {
        if (popupInfo.popupAnimation == PopupAnimation.TranslateFromTop) {
            popupContentView.setTranslationY(-getResources().getDisplayMetrics().heightPixels / 4f);
            popupContentView.animate().translationY(0).setDuration(ANIM_MS).start();
        } else {
            popupContentView.setScaleX(0.9f);
            popupContentView.setScaleY(0.9f);
            popupContentView.animate().scaleX(1f).scaleY(1f).setDuration(ANIM_MS).start();
        }
    }

    // ----- public API -----

    public View getPopupImplView() {
        return implView;
    }

    public FrameLayout getPopupContentView() {
        return popupContentView;
    }

    public boolean isShow() {
        return showing;
    }

    public boolean isDismiss() {
        return !showing;
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    public BasePopupView show() {
        if (showing) return this;
        if (popupInfo == null) popupInfo = new PopupInfo();
        Activity activity = findActivity(getContext());
        if (activity == null) activity = findActivity(popupInfo.context);
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            Log.w(TAG, "no live activity to show " + getClass().getName() + " on");
            return this;
        }
        host = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);

        LayoutParams lp = (LayoutParams) popupContentView.getLayoutParams();
        lp.width = getPopupWidth() > 0 ? getPopupWidth() : LayoutParams.WRAP_CONTENT;
        if (popupInfo.popupHeight > 0) lp.height = popupInfo.popupHeight;
        placeContent(lp);
        popupContentView.setLayoutParams(lp);
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(decor);
        navInset = popupInfo.hasNavigationBar && insets != null
                ? insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom : 0;
        setPadding(0, 0, 0, navInset);
        setBackgroundColor(popupInfo.hasShadowBg ? getShadowBgColor() : 0);
        decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        if (!created) {
            created = true;
            if (getImplLayoutId() != 0) {
                implView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), popupContentView, false);
                popupContentView.addView(implView);
            }
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
            onCreate();
        }
        showing = true;
        listenBack(this);
        setFocusableInTouchMode(true);
        requestFocus();
        applyNavigationBar(activity.getWindow(), decor);
        watchHost(activity);
        watchKeyboard(decor);
        if (!destroyed) lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);

        setAlpha(0f);
        animate().alpha(1f).setDuration(ANIM_MS).start();
        animateIn();
        onShow();
        final EditText editText = findEditText(popupContentView);
        if (editText != null) post(() -> {
            if (showing) showSoftInput(editText);
        });
        return this;
    }

    public void dismiss() {
        if (!showing) return;
        showing = false;
        KeyboardUtils.hideSoftInput(this);
        if (backCallback != null) backCallback.remove();
        backCallback = null;
        if (keyboardWatcher != null) getViewTreeObserver().removeOnGlobalLayoutListener(keyboardWatcher);
        keyboardWatcher = null;
        keyboardHeight = -1;
        restoreNavigationBar();
        if (!destroyed) lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        animate().cancel();
        popupContentView.animate().cancel();
        if (getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) getParent();
            parent.removeView(this);
            // the popup under it, if any, takes the back key again
            for (int i = parent.getChildCount() - 1; i >= 0; i--) {
                if (parent.getChildAt(i) instanceof BasePopupView) {
                    parent.getChildAt(i).requestFocus();
                    break;
                }
            }
        }
        onDismiss();
        if (popupInfo != null && popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onDismiss(this);
        Runnable after = afterDismiss;
        afterDismiss = null;
        if (after != null) after.run();
        if (popupInfo != null && popupInfo.isDestroyOnDismiss) destroy();
    }

    /** Dismisses, then runs {@code after}; a popup not shown (yet) keeps it for when it is dismissed. */
    public void dismissWith(Runnable after) {
        afterDismiss = after;
        dismiss();
    }

    /** Dismisses (if shown) and destroys the popup: lifecycle ON_DESTROY, then onDestroy(). */
    public void destroy() {
        if (destroyed) return;
        if (showing) dismiss();
        if (destroyed) return;
        destroyed = true;
        if (hostObserver != null && host instanceof LifecycleOwner) {
            ((LifecycleOwner) host).getLifecycle().removeObserver(hostObserver);
        }
        hostObserver = null;
        if (created) lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        onDestroy();
    }

    // ----- touch: outside the content dismisses (if allowed); touch-through popups let it reach the views below -----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Rect content = new Rect();
        popupContentView.getHitRect(content);
        boolean outside = !content.contains((int) event.getX(), (int) event.getY());
        boolean through = popupInfo != null && (popupInfo.isTouchThrough || popupInfo.isClickThrough);
        boolean dismissOutside = popupInfo == null || popupInfo.isDismissOnTouchOutside;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchDownOutside = outside;
                if (outside && through) {
                    if (dismissOutside) dismiss();
                    return false;
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (outside && touchDownOutside && dismissOutside) dismiss();
                return true;
            default:
                return true;
        }
    }

    // ----- helpers -----

    private void watchHost(Activity activity) {
        if (activity instanceof ComponentActivity) {
            backCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    if (popupInfo == null || popupInfo.isDismissOnBackPressed) dismiss();
                }
            };
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(backCallback);
        }
        if (hostObserver == null && activity instanceof LifecycleOwner) {
            hostObserver = (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) destroy();
            };
            ((LifecycleOwner) activity).getLifecycle().addObserver(hostObserver);
        }
    }

    private void watchKeyboard(final View decor) {
        keyboardWatcher = () -> {
            WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(decor);
            int height = 0;
            if (insets != null && insets.isVisible(WindowInsetsCompat.Type.ime())) {
                Insets ime = insets.getInsets(WindowInsetsCompat.Type.ime());
                height = ime.bottom;
            }
            if (height != keyboardHeight) {
                keyboardHeight = height;
                onKeyboardHeightChange(height);
            }
        };
        getViewTreeObserver().addOnGlobalLayoutListener(keyboardWatcher);
    }

    private void applyNavigationBar(Window window, View decor) {
        if (popupInfo.navigationBarColor != 0) {
            savedNavColor = window.getNavigationBarColor();
            window.setNavigationBarColor(popupInfo.navigationBarColor);
        }
        if (popupInfo.isLightNavigationBar != null) {
            WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, decor);
            savedLightNav = controller.isAppearanceLightNavigationBars();
            controller.setAppearanceLightNavigationBars(popupInfo.isLightNavigationBar);
        }
    }

    private void restoreNavigationBar() {
        if (host == null) return;
        Window window = host.getWindow();
        if (savedNavColor != null) window.setNavigationBarColor(savedNavColor);
        if (savedLightNav != null) {
            new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightNavigationBars(savedLightNav);
        }
        savedNavColor = null;
        savedLightNav = null;
    }

    private void listenBack(View view) {
        if (view == this || view instanceof EditText) view.setOnKeyListener(backKey);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) listenBack(((ViewGroup) view).getChildAt(i));
        }
    }

    private static EditText findEditText(View view) {
        if (view instanceof EditText && view.getVisibility() == VISIBLE) return (EditText) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
