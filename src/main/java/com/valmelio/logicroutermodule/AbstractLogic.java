package com.valmelio.logicroutermodule;

import java.util.Map;

/**
 * Base of every logic. LogicRouter makes an instance from the class registered under a label,
 * hands it the caller's params and runs it.
 *
 * <p>The parameter is declared {@code Map<Object, Object>} in Java so that Kotlin subclasses may
 * override it as Map or MutableMap with nullable or non-null keys and values.
 */
public abstract class AbstractLogic {
    String logicLabel = "";
    Map<Object, Object> callerPathParams;

    /** Params given as a map (a copy of the caller's map; empty when the caller gave none). */
    public void setParams(Map<Object, Object> params) {
    }

    /** Params given as a text, e.g. a JSON request body. */
    public void setParams(String params) {
    }

    /** The label this instance was run under. */
    public final String logicLabel() {
        return logicLabel;
    }

    /** The third LogicRouter.asynExecute argument (path/query params such as the token), or null. */
    public final Map<Object, Object> callerPathParams() {
        return callerPathParams;
    }
}
