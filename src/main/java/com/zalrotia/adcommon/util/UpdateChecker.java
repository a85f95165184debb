package com.zalrotia.adcommon.util;

import android.content.Context;

import com.xuexiang.xupdate.b_2;

import java.util.HashMap;
import java.util.Map;

public class UpdateChecker {

    private static final String TAG = UpdateChecker.class.getName();
    private static Map<String, String> cache = new HashMap<>();

    public static void checkUpdate(Context context, boolean check) {

        b_2.a(context)
                // 设置更新地址
                .a("http://rest.apizza.net/mock/YOUR_MOCK_ID/photoproductionVersionUpdate").b();
    }

}
