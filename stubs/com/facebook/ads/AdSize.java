// Stand-in for the ad service's SDK (com.facebook.ads), which no registry here serves: see README.
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50
}
