// Plain stand-in for the chart renderer com.github.mikephil.charting, which no registry here
// serves: only what the report screen calls. See README.
package com.github.mikephil.charting.data;

/** A slice's value, kept as y; data is what the caller attaches to it. */
public class PieEntry extends Entry {
    private final Object data;

    public PieEntry(float value, Object data) {
        super(0, value);
        this.data = data;
    }

    public Object getData() {
        return data;
    }
}
