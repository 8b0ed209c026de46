// Stand-in for the Baidu ad SDK's interstitial callbacks, which cannot be had here.
package com.baidu.mobads;

public interface InterstitialAdListener {
    void onAdReady();

    void onAdPresent();

    void onAdFailed(String error);

    void onAdClick(InterstitialAd ad);

    void onAdDismissed();
}
