// Stand-in for the Avid viewability library's AvidStateWatcher: not the real library; it only
// keeps the screen state it is told.
package com.integralads.avid.library.mopub;

public class AvidStateWatcher {
    public boolean screenOff;

    public static void setScreenOff(AvidStateWatcher watcher, boolean screenOff) {
        watcher.screenOff = screenOff;
    }
}
