package com.google.android.gms.ads.formats;

/**
 * Stand-in for Google Mobile Ads' native ad (see com.google.android.gms.ads.MobileAds); no ad is
 * ever loaded here.
 */
public abstract class UnifiedNativeAd {
}
