/*
 * Holds a single integer constant, _all, fixed at zero, and nothing else.
 */
package com.valmelio.resourcelib;

public class BR {
  public static final int _all = 0;
}
