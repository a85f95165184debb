package com.miui.zeus.mimo.sdk.d;

public interface a_2 {

}
