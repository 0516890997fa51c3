/*
 * Empty marker interface: implementing it tags a type and adds no methods.
 */
package com.bilibili.app.comm.bh.callback;

public interface BhMarker{
}
