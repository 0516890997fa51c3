/*
 * Holds this module's binding-variable id table, which contains only _all with id 0.
 */
package com.syrovio.amber.loginmodule;

public class BR {
  public static final int _all = 0;
}
