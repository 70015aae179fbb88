// Stand-in for Google Mobile Ads' MobileAds: not the real SDK; records initialisation and holds
// the test switch noFill that makes every AdMob load answer "no fill".
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    static final int ERROR_CODE_NO_FILL = 3;
    public static boolean noFill;
    public static String initializedAppId;

    public static void initialize(Context context, String appId) {
        initializedAppId = appId;
    }
}
