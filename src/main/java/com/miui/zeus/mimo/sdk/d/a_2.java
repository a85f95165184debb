/*
 * Declares an interface with no members; here it serves only as the parameter type of b_2.a.
 */
package com.miui.zeus.mimo.sdk.d;

public interface a_2 {

}
