// Plain stand-in for the chart renderer com.github.mikephil.charting, which no registry here
// serves: only what the report screen calls. See README.
package com.github.mikephil.charting.utils;

public class Utils {
    /** The smallest positive double. */
    public static final double DOUBLE_EPSILON = Double.MIN_VALUE;
}
