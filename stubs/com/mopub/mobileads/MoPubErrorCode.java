// Stand-in for the MoPub SDK's MoPubErrorCode: not the real SDK; the one answer the stand-in gives.
package com.mopub.mobileads;

public enum MoPubErrorCode { NO_FILL }
