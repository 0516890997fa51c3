/*
 * Abstract unit of work; each subclass puts its whole job in execute().
 */
package com.bilibili.app.comm.bh.callback;

public abstract class BaseHandler {
    public abstract void execute();

}
