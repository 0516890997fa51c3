/*
 * Holds binding variable ids, and the only one declared is _all, with value 0.
 */
package com.elrevex.musicplayermodule;

/**
 * <p>描述：自动生成的BR</p>
 */
public class BR {
    public static final int _all = 0;
}
