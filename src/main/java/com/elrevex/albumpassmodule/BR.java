/*
 * Holds binding id 0, which the module's mapper names "_all".
 */
package com.elrevex.albumpassmodule;

public class BR {
  public static final int _all = 0;
}
