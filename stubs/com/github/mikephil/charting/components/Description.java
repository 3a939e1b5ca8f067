// Plain stand-in for the chart renderer com.github.mikephil.charting, which no registry here
// serves: only what the report screen calls. See README.
package com.github.mikephil.charting.components;

public class Description {
    private String text = "";

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
