package com.valmelio.logicroutermodule;

/**
 * One result of a logic: code 4 is success, 5 failure, 0 and 6 progress (may come many times
 * before the final 4 or 5).
 */
public class LogicResult {
    private final int code;
    private final Object data;

    public LogicResult(int code, Object data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }

    public boolean isSuccess() {
        return code == 4;
    }

    /** True for a progress result (codes 0 and 6), which comes before the final one. */
    public boolean isUpdate() {
        return code == 0 || code == 6;
    }

    /** True for the codes that end a call (anything but the progress codes 0 and 6). */
    boolean isFinal() {
        return code != 0 && code != 6;
    }
}
