// Stand-in for the MoPub SDK's SdkInitializationListener: not the real SDK.
package com.mopub.common;

public interface SdkInitializationListener {
    void onInitializationFinished();
}
