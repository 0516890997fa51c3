// Stand-in for the Douyin app's authorisation screen (the Douyin open SDK is not served here, and a sign-in service is
// not rebuilt): it names the scope asked for; "同意授权" answers with a new authorisation code, "取消" with
// errorCode -2, each sent to the asking app's <package>.douyinapi.DouYinEntryActivity.
package com.bytedance.sdk.open.douyin;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;

import java.util.UUID;

public class DouYinAuthActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        Authorization.Request request = Authorization.Request.fromBundle(extras == null ? new Bundle() : extras);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText("抖音授权：" + (request.scope == null ? "" : request.scope));
        Button agree = new Button(this);
        agree.setText("同意授权");
        Button cancel = new Button(this);
        cancel.setText("取消");
        layout.addView(title);
        layout.addView(agree);
        layout.addView(cancel);
        setContentView(layout);
        agree.setOnClickListener(v -> answer(request, 0, UUID.randomUUID().toString().replace("-", "")));
        cancel.setOnClickListener(v -> answer(request, -2, null));
    }

    private void answer(Authorization.Request request, int errorCode, String code) {
        Authorization.Response response = new Authorization.Response();
        response.errorCode = errorCode;
        response.authCode = code;
        response.state = request.state;
        response.grantedPermissions = errorCode == 0 ? request.scope : "";
        Bundle bundle = new Bundle();
        response.toBundle(bundle);
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(getPackageName(), getPackageName() + ".douyinapi.DouYinEntryActivity"));
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }
}
