/*
 * Constant ids the data binding library uses to name bindable variables.
 */
package com.peldevik.photoproduction;

/**
 * Binding variable ids, numbered as the bindings and screens use them.
 */
public class BR {
    public static final int _all = 0;
    public static final int viewModel = 1;
}
