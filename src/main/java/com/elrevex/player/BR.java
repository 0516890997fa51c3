/*
 * Holds the binding-resource id table; its one id, _all, is 0.
 */
package com.elrevex.player;

public class BR {
  public static final int _all = 0;
}
