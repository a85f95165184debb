/*
 * Declares an interface whose single method, a, takes an a_2 value and returns nothing.
 */
package com.miui.zeus.mimo.sdk.d;

public interface b_2 {

    void a(a_2 value);
}
