/*
 * Holds binding-variable ids; only id 0, named "_all", is defined here.
 */
package com.elrevex.oldprojectmodule;

public class BR {
  public static final int _all = 0;
}
