// Stand-in for the Weibo SDK (com.sina.weibo.sdk; the served AAR loads a native library that cannot load on the JVM,
// and a sign-in service is not rebuilt): the Weibo screen. For an authorisation it names the scope; "同意授权" answers RESULT_OK with a new uid, access
// token and expiry (in ms), "取消" answers RESULT_CANCELED. For a share it shows the text with "发送" and "取消".
package com.sina.weibo.sdk.openapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.UUID;

public class WeiboAuthActivity extends Activity {
    static final String EXTRA_SCOPE = "weibo_scope";
    static final String EXTRA_SHARE_TEXT = "weibo_share_text";
    static final String EXTRA_UID = "uid";
    static final String EXTRA_TOKEN = "access_token";
    static final String EXTRA_EXPIRES = "expires_time";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String share = getIntent().getStringExtra(EXTRA_SHARE_TEXT);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        Button ok = new Button(this);
        Button cancel = new Button(this);
        cancel.setText("取消");
        if (share != null) {
            title.setText("分享到微博：" + share);
            ok.setText("发送");
            ok.setOnClickListener(v -> {
                setResult(RESULT_OK);
                finish();
            });
        } else {
            String scope = getIntent().getStringExtra(EXTRA_SCOPE);
            title.setText("微博授权：" + (scope == null ? "" : scope));
            ok.setText("同意授权");
            ok.setOnClickListener(v -> {
                Intent data = new Intent();
                data.putExtra(EXTRA_UID, String.valueOf(Math.abs(UUID.randomUUID().getMostSignificantBits() % 10000000000L)));
                data.putExtra(EXTRA_TOKEN, UUID.randomUUID().toString().replace("-", ""));
                data.putExtra(EXTRA_EXPIRES, System.currentTimeMillis() + 30L * 24 * 3600 * 1000);
                setResult(RESULT_OK, data);
                finish();
            });
        }
        cancel.setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
        layout.addView(title);
        layout.addView(ok);
        layout.addView(cancel);
        setContentView(layout);
    }
}
