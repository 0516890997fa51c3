package com.elrevex.offline;

/**
 * This class contains all the generated flag for binding data use in layouts.
 * This is the fixed address of identifying the data used in databinding, only for BR
 *
 * @see DataBinderMapperImpl#convertBrIdToString(int)
 */
public class BR {
  /**
   * Id 0 is the catch-all entry; InnerBrLookup maps it back to "_all".
   */
  public static final int _all = 0;
}
