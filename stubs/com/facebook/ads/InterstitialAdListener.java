// Stand-in for the ad service's SDK (com.facebook.ads), which no registry here serves: see README.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
