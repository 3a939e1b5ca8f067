// Plain stand-in for the chart renderer com.github.mikephil.charting, which no registry here
// serves: only what the report screen calls. See README.
package com.github.mikephil.charting.components;

import java.util.ArrayList;
import java.util.List;

/**
 * The chart draws the custom entries as coloured squares with their labels. Spacing, word wrap and
 * form are not drawn by this stand-in.
 */
public class Legend {
    public enum LegendForm {
        SQUARE
    }

    private boolean enabled = true;
    private float textSize = 12f;
    private int textColor;
    private List<LegendEntry> entries = new ArrayList<>();

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setCustom(List<LegendEntry> entries) {
        this.entries = entries;
    }

    public List<LegendEntry> getEntries() {
        return entries;
    }

    public void setWordWrapEnabled(boolean enabled) {
    }

    public void setXEntrySpace(float space) {
    }

    public void setYEntrySpace(float space) {
    }

    public void setForm(LegendForm form) {
    }

    /** A custom legend (setCustom) takes the place of these. */
    public void setExtra(int[] colors, String[] labels) {
    }
}
