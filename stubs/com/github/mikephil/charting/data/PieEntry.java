// Plain stand-in for the chart renderer com.github.mikephil.charting, which no registry here
// serves: only what the report screen calls. See README.
package com.github.mikephil.charting.data;

/** A slice's value, kept as y. The data the caller attaches is not used by this stand-in. */
public class PieEntry extends Entry {
    public PieEntry(float value, Object data) {
        super(0, value);
    }
}
