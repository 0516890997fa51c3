// Stand-in for AndroidAutoSize (me.jessyan.autosize), not the real library: the mark of a screen that AutoSize leaves at
// the system's density (this stand-in adapts only screens that ask for it through AutoSizeCompat, so the mark is all).
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
