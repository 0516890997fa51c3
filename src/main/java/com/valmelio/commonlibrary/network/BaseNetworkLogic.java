package com.valmelio.commonlibrary.network;

import com.valmelio.anynetworkmodule.AnyNetworkManager;
import com.valmelio.businessmudule.utils.Constants;
import com.valmelio.logicroutermodule.BaseAsynLogic;
import com.valmelio.logicroutermodule.LogicResult;
import com.valmelio.logicroutermodule.LogicRouter;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Base of the HTTP logics. A subclass names host(), path() and requestType() and gives either
 * networkParams() (a map) or networkBodyParams() (body text + extra headers, as kotlin.Pair or
 * android.util.Pair). run() (on the async logic's background thread) takes the common params,
 * checks and refreshes the token, sends the request and hands the reply, normalised by the
 * response logic, to onSuccess(); a transport error ends the call with code 5.
 *
 * <p>requestType: 0 GET with query params; 1 POST form params (a JSON body when
 * networkBodyParams() gives one); 4 POST JSON body; 6 PUT JSON body; 7 DELETE with query params;
 * 8 DELETE with JSON body.
 *
 * <p>Parameter types are Java {@code Map<Object, Object>} and the return types raw/Object so that
 * the Kotlin subclasses' Map/MutableMap/Pair shapes are all valid overrides.
 */
public abstract class BaseNetworkLogic extends BaseAsynLogic {

    private static final String CAN_RUN = "commonLibrary-网络请求-判断当前网络请求logic是否可以被执行";
    private static final String TOKEN_WHITE_LIST = "commonLibrary-网络请求-token校验接口白名单---同步";
    private static final String TOKEN_UNUSABLE = "commonLibrary-网络请求-判断当前请求的token是否不可用";
    private static final String REFRESH_TOKEN = "commonLibrary-网络请求-获取新的网络请求token";
    private static final String COMMON_PARAMS = "commonLibrary-网络请求配置-获取网络请求的公共参数";
    private static final String PROCESS_RESPONSE = "commonLibrary-网络请求配置-全局处理网络请求返回数据";
    private static final String PROCESS_ERROR = "commonLibrary-网络请求-处理请求报错内容---同步";
    private static final MediaType JSON = MediaType.get("application/json;charset=UTF-8");

    public abstract String host();

    public abstract String path();

    public int requestType() {
        return 0;
    }

    public Map networkParams() {
        return null;
    }

    public Object networkBodyParams() {
        return null;
    }

    /** Gets the common params (token, user id) merged with the caller's path params before path(). */
    public void setPathParams(Map<Object, Object> params) {
    }

    public void onSuccess(String obj) {
        markResult(4, obj);
    }

    @Override
    protected boolean shouldRun() {
        LogicResult result = LogicRouter.execute(CAN_RUN, Collections.singletonMap("logic", logicLabel()));
        return result == null || !Boolean.FALSE.equals(result.getData());
    }

    @Override
    public void run() {
        String host = host();
        Map<Object, Object> common = commonParams();
        String path = pathWith(common);
        if (isTrue(LogicRouter.execute(TOKEN_UNUSABLE, null))
                && !isTrue(LogicRouter.execute(TOKEN_WHITE_LIST, Collections.singletonMap("path", path)))) {
            LogicRouter.execute(REFRESH_TOKEN, null);
            common = commonParams();
            path = pathWith(common);
        }
        String url = backendUrl(host, path);
        String content;
        try {
            content = AnyNetworkManager.getInstance().service().call(buildRequest(url, common));
        } catch (IOException | IllegalArgumentException e) {
            LogicResult error = LogicRouter.execute(PROCESS_ERROR, Collections.singletonMap("errInfo", e));
            markResult(5, error != null && error.getData() != null ? error.getData() : String.valueOf(e.getMessage()));
            return;
        }
        Map<String, Object> reply = new HashMap<>();
        reply.put("content", content);
        reply.put("host", host);
        reply.put("url", url);
        LogicResult processed = LogicRouter.execute(PROCESS_RESPONSE, reply);
        onSuccess(processed != null && processed.getData() != null ? String.valueOf(processed.getData()) : content);
    }

    /** Joins host and path; any address outside the backend setting's base is routed to it. */
    static String backendUrl(String host, String path) {
        String h = host == null ? "" : host;
        String p = path == null ? "" : path;
        String url;
        if (p.startsWith("http://") || p.startsWith("https://") || h.isEmpty()) {
            url = p;
        } else if (h.endsWith("/") && p.startsWith("/")) {
            url = h + p.substring(1);
        } else if (h.endsWith("/") || p.startsWith("/") || p.isEmpty()) {
            url = h + p;
        } else {
            url = h + "/" + p;
        }
        return url.startsWith(Constants.backendBaseUrl()) ? url : Constants.toBackendUrl(url);
    }

    private Request buildRequest(String url, Map<Object, Object> common) {
        int type = requestType();
        Request.Builder builder = new Request.Builder();
        String[] body = null;
        if (type == 1 || type == 4 || type == 6 || type == 8) {
            body = bodyAndHeaders(builder);
        }
        if (body != null) {
            RequestBody json = RequestBody.create(body[0] == null ? "" : body[0], JSON);
            if (type == 6) {
                builder.put(json);
            } else if (type == 8) {
                builder.delete(json);
            } else {
                builder.post(json);
            }
            return builder.url(url).build();
        }
        Map<Object, Object> params = new LinkedHashMap<>();
        Map<?, ?> own = networkParams();
        if (own != null) {
            params.putAll(own);
        }
        params.putAll(common);
        if (type == 1) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<Object, Object> e : params.entrySet()) {
                if (e.getKey() != null && e.getValue() != null) {
                    form.add(e.getKey().toString(), e.getValue().toString());
                }
            }
            return builder.url(url).post(form.build()).build();
        }
        HttpUrl.Builder query = HttpUrl.get(url).newBuilder();
        for (Map.Entry<Object, Object> e : params.entrySet()) {
            if (e.getKey() != null && e.getValue() != null) {
                query.addQueryParameter(e.getKey().toString(), e.getValue().toString());
            }
        }
        builder.url(query.build());
        return type == 7 ? builder.delete().build() : builder.get().build();
    }

    /** Reads networkBodyParams(): adds its headers to the builder and returns {body}, or null. */
    private String[] bodyAndHeaders(Request.Builder builder) {
        Object pair = networkBodyParams();
        Object first;
        Object second;
        if (pair instanceof kotlin.Pair) {
            first = ((kotlin.Pair<?, ?>) pair).getFirst();
            second = ((kotlin.Pair<?, ?>) pair).getSecond();
        } else if (pair instanceof android.util.Pair) {
            first = ((android.util.Pair<?, ?>) pair).first;
            second = ((android.util.Pair<?, ?>) pair).second;
        } else {
            return requestType() == 1 ? null : new String[] {null};
        }
        if (second instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) second).entrySet()) {
                if (e.getKey() != null && e.getValue() != null) {
                    builder.header(e.getKey().toString(), e.getValue().toString());
                }
            }
        }
        return new String[] {first == null ? null : first.toString()};
    }

    private String pathWith(Map<Object, Object> common) {
        Map<Object, Object> pathParams = new LinkedHashMap<>();
        if (callerPathParams() != null) {
            pathParams.putAll(callerPathParams());
        }
        pathParams.putAll(common);
        setPathParams(pathParams);
        return path();
    }

    /** The common params with a value (none when logged out). */
    private static Map<Object, Object> commonParams() {
        Map<Object, Object> common = new LinkedHashMap<>();
        LogicResult result = LogicRouter.execute(COMMON_PARAMS, null);
        if (result != null && result.getData() instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) result.getData()).entrySet()) {
                if (e.getValue() != null && !e.getValue().toString().isEmpty()) {
                    common.put(e.getKey(), e.getValue());
                }
            }
        }
        return common;
    }

    private static boolean isTrue(LogicResult result) {
        return result != null && Boolean.TRUE.equals(result.getData());
    }
}
