/*
 * Offers a static init hook that receives the host Application.
 */
package com.zalrotia.adcommon;

import android.app.Application;

public class AdCommonInit {
    public static void init(Application application){
    }
}
