package com.syrovio.amber;

/**
 * A data binding object that exposes the resources used in a data binding expression in a layout.
 */
public class BR {

    /**
     * Id 0 is the only entry; InnerBrLookup maps it back to "_all".
     */
    public static final int _all = 0;
}
