// Stand-in for the Douyin open SDK (com.bytedance.sdk.open.aweme, not served here): the authorisation request and its
// answer (type 2), carried in the intent extras between the app and the authorisation screen.
package com.bytedance.sdk.open.aweme.authorize.model;

import android.os.Bundle;

import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;

public class Authorization {
    public static final int TYPE = 2;

    public static class Request extends BaseReq {
        public String scope;
        public String clientKey;
        public String state;

        @Override
        public int getType() {
            return TYPE;
        }

        public void toBundle(Bundle bundle) {
            bundle.putString("_aweme_auth_scope", scope);
            bundle.putString("_aweme_auth_client_key", clientKey);
            bundle.putString("_aweme_auth_state", state);
        }

        public static Request fromBundle(Bundle bundle) {
            Request request = new Request();
            request.scope = bundle.getString("_aweme_auth_scope");
            request.clientKey = bundle.getString("_aweme_auth_client_key");
            request.state = bundle.getString("_aweme_auth_state");
            return request;
        }
    }

    public static class Response extends BaseResp {
        public String authCode;
        public String state;
        public String grantedPermissions;

        @Override
        public int getType() {
            return TYPE;
        }

        public void toBundle(Bundle bundle) {
            bundle.putInt("_aweme_params_type", TYPE);
            bundle.putInt("_aweme_params_error_code", errorCode);
            bundle.putString("_aweme_params_error_msg", errorMsg);
            bundle.putString("_aweme_auth_code", authCode);
            bundle.putString("_aweme_auth_state", state);
            bundle.putString("_aweme_auth_granted_permission", grantedPermissions);
        }

        public static Response fromBundle(Bundle bundle) {
            Response response = new Response();
            response.errorCode = bundle.getInt("_aweme_params_error_code");
            response.errorMsg = bundle.getString("_aweme_params_error_msg");
            response.authCode = bundle.getString("_aweme_auth_code");
            response.state = bundle.getString("_aweme_auth_state");
            response.grantedPermissions = bundle.getString("_aweme_auth_granted_permission");
            return response;
        }
    }
}
