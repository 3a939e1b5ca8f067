// Plain stand-in for the chart renderer com.github.mikephil.charting, which no registry here
// serves: only what the report screen calls. See README.
package com.github.mikephil.charting.interfaces.dataprovider;

/** What a fill formatter is told about the chart it fills. */
public interface LineDataProvider {
}
