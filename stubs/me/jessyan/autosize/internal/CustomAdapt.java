// Stand-in for AndroidAutoSize (me.jessyan.autosize), not the real library: a screen that names its own design size.
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    /** true: adapt to the screen width; false: to the height. */
    boolean isBaseOnWidth();

    /** Design size (dp) of the side named by isBaseOnWidth. */
    float getSizeInDp();
}
