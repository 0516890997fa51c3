/*
 * Declares an empty public class whose unused warnings are suppressed.
 */
package com.syrovio.amber;

@SuppressWarnings("unused")
public class DataBindingTriggerClass {
}
