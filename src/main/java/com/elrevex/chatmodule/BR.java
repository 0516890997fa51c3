/*
 * Binding-variable id table; its only entry is _all at 0.
 */
package com.elrevex.chatmodule;

public class BR {
    public static final int _all = 0;
}
