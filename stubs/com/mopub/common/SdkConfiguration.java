// Stand-in for the MoPub SDK's SdkConfiguration: not the real SDK; holds the ad unit id.
package com.mopub.common;

public final class SdkConfiguration {
    public final String adUnitId;

    private SdkConfiguration(String adUnitId) { this.adUnitId = adUnitId; }

    public static final class Builder {
        private final String adUnitId;

        public Builder(String adUnitId) { this.adUnitId = adUnitId; }

        public SdkConfiguration build() { return new SdkConfiguration(adUnitId); }
    }
}
