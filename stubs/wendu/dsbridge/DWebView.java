// Stand-in for DSBridge (wendu.dsbridge), not the real library: the app uses DWebView only as a WebView (loadUrl,
// evaluateJavascript, addJavascriptInterface ...), so it is a plain android.webkit.WebView.
package wendu.dsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class DWebView extends WebView {
    public DWebView(Context context) {
        super(context);
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
