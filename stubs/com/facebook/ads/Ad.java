// Stand-in for the ad service's SDK (com.facebook.ads), which no registry here serves: see README.
package com.facebook.ads;

/**
 * An ad placement: a banner or an interstitial.
 */
public interface Ad {
}
