// Plain stand-in for the chart renderer com.github.mikephil.charting, which no registry here
// serves: only what the report screen calls. See README.
package com.github.mikephil.charting.components;

public class YAxis {
    private float axisMinimum;

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public void setAxisMinimum(float axisMinimum) {
        this.axisMinimum = axisMinimum;
    }
}
