/*
 * Keeps two maps keyed by namespace: factories registered in advance, and the handlers built from
 * them on import. A namespace moves from register to import to invoke. importHandler creates the
 * handler once, initialises it with the shared context and stores it, and invokeMethod routes
 * calls to it by namespace. destroyAll destroys each handler and empties both maps, after which
 * imports and invocations fail.
 */
package com.bilibili.common.webview.js;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import tv.danmaku.android.log.BLog;

public final class JsBridgeManager {

    /* *********************************
     *
     * Member
     *
     ********************************* */
    private final Map<String, JsBridgeHandler> handlers;
    private final Map<String, JsBridgeFactory> factories;
    private final JsBridgeContext context;

    public JsBridgeManager(JsBridgeContext context) {
        this.context = context;
        this.handlers = new ConcurrentHashMap<>();
        this.factories = new ConcurrentHashMap<>();
    }

    /**
     * @return 所有引入注册的方法列表
     */
    List<String> listMethods() {
        List<String> apis = new ArrayList<>();
        for (Map.Entry<String, JsBridgeHandler> e : handlers.entrySet()) {
            String namespace = e.getKey();
            String[] methods = e.getValue().getMethodNames();
            for (String m : methods) {
                apis.add(namespace + "." + m);
            }
        }
        return apis;
    }

    /**
     * 引入js-bridge
     */
    void importHandler(String namespace) {
        JsBridgeFactory factory = factories.get(namespace);
        if (factory != null) {
            if (!handlers.containsKey(namespace)) {
                JsBridgeHandler handler = factory.create();
                if (handler != null) {
                    // init runs before the handler is put in the map, so invokeMethod can never
                    // reach a handler that hasn't been initialised.
                    handler.init(context);
                    handlers.put(namespace, handler);
                } else {
                    //noinspection ConstantConditions
                    BLog.w("JsBridgeInvocation", "Factory create empty js bridge,name: " + namespace);
                }
            } else {
                //noinspection ConstantConditions
                BLog.w("JsBridgeInvocation", "Duplicated register JsBridgeHandler, namespace: " + namespace);
            }
        } else {
            //noinspection ConstantConditions
            BLog.e("JsBridgeInvocation", "Please register first before importing, namespace: " + namespace);
        }
    }

    /**
     * 注册js-bridge工厂
     */
    void registerFactory(String namespace, JsBridgeFactory factory) {
        if (!factories.containsKey(namespace)) {
            factories.put(namespace, factory);
        } else {
            //noinspection ConstantConditions
            BLog.w("JsBridgeInvocation", "Duplicated register JsBridgeHandler, namespace: " + namespace);
        }
    }

    /**
     * 方法调用
     *
     * @param namespace js-bridge命名空间
     * @param method    js-bridge方法
     * @param json      参数
     * @param callback  h5回调id
     * @throws JsBridgeException 方法未找到
     */
    void invokeMethod(String namespace, String method, JSONObject json, String callback) throws JsBridgeException {
        JsBridgeHandler handler = handlers.get(namespace);
        if (handler != null) {
            if (!handler.isDestroyed()) {
                handler.invoke(method, json, callback);
            } else {
                //noinspection ConstantConditions
                BLog.e("JsBridgeInvocation", "handler has is destroyed: " + namespace + "." + method);
            }
        } else {
            //noinspection ConstantConditions
            BLog.e("JsBridgeInvocation", "invalid invoke native method namespace: " + namespace + "." + method);
            throw new JsBridgeException("Method not found.", 500);
        }
    }

    /**
     * 销毁js-bridge实例并清除工厂注册
     * <p>
     * 销毁后，js-bridge无法再进行方法调用
     */
    void destroyAll() {
        for (JsBridgeHandler h : handlers.values()) {
            h.destroy();
        }
        factories.clear();
        handlers.clear();
    }
}
