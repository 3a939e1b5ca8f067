// Plain stand-in for the chart renderer com.github.mikephil.charting, which no registry here
// serves: only what the report screen calls. See README.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

/**
 * Draws the slices clockwise from the rotation angle in the data set's colours, each with its
 * share written on it, a hole with the centre text, and the legend's entries below. A tap on a
 * slice reports that entry, with a Highlight whose x is the entry's index and y its value.
 * Rotating and animation are not done by this stand-in.
 */
public class PieChart extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Legend legend = new Legend();
    private PieData data;
    private OnChartValueSelectedListener listener;
    private CharSequence centerText = "";
    private boolean drawCenterText = true, drawHole = true, usePercentValues;
    private float holeRadius = 50f, rotationAngle = 270f, centerTextSize = 12f;
    private int holeColor = Color.WHITE, centerTextColor = Color.BLACK;

    public PieChart(Context context) {
        super(context);
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public PieData getData() {
        return data;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    public void setCenterText(CharSequence centerText) {
        this.centerText = centerText;
        invalidate();
    }

    public CharSequence getCenterText() {
        return centerText;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    /** In percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setCenterTextColor(int color) {
        centerTextColor = color;
    }

    /** The entries carry no labels here, so there is none to colour. */
    public void setEntryLabelColor(int color) {
    }

    /** In dp. */
    public void setCenterTextSize(float size) {
        centerTextSize = size;
    }

    /**
     * The description is ignored, so none is drawn; the library draws it in the lower right
     * corner.
     */
    public void setDescription(Description description) {
    }

    /**
     * Ignored; the library draws a translucent ring of this radius around the hole.
     */
    public void setTransparentCircleRadius(float percent) {
    }

    public void setRotationEnabled(boolean enabled) {
    }

    /**
     * Ignored; the library narrows the centre text's box to this percent of the hole.
     */
    public void setCenterTextRadiusPercent(float percent) {
    }

    public void animateX(int durationMillis, Easing easing) {
        invalidate();
    }

    /**
     * Only redraws. Slices are not shifted out as the library shows highlighted ones, and a tap
     * does not highlight either.
     */
    public void highlightValues(Highlight[] highlights) {
        invalidate();
    }

    private float total() {
        float total = 0;
        for (PieEntry e : data.getDataSet().getEntries()) {
            total += e.getY();
        }
        return total;
    }

    private float radius() {
        return Math.min(getWidth(), getHeight() * 0.8f) * 0.45f;
    }

    /** The index of the slice under a point, or -1 outside the pie. */
    private int indexAt(float x, float y) {
        float dx = x - getWidth() / 2f, dy = y - getHeight() * 0.4f;
        if (data == null || total() <= 0 || Math.hypot(dx, dy) > radius()) {
            return -1;
        }
        double angle = ((Math.toDegrees(Math.atan2(dy, dx)) - rotationAngle) % 360 + 360) % 360;
        List<PieEntry> entries = data.getDataSet().getEntries();
        float start = 0;
        for (int i = 0; i < entries.size(); i++) {
            start += entries.get(i).getY() / total() * 360f;
            if (angle < start) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Fires on every finger lift, drags included, whereas the library reports only taps.
        if (event.getAction() == MotionEvent.ACTION_UP && listener != null) {
            int index = indexAt(event.getX(), event.getY());
            if (index >= 0) {
                PieEntry entry = data.getDataSet().getEntries().get(index);
                listener.onValueSelected(entry, new Highlight(index, entry.getY(), 0));
            } else {
                listener.onNothingSelected();
            }
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float cx = getWidth() / 2f, cy = getHeight() * 0.4f, r = radius();
        RectF oval = new RectF(cx - r, cy - r, cx + r, cy + r);
        // With null data only the hole, centre text and legend are drawn, whereas the library
        // writes its no-data text instead.
        if (data != null && total() > 0) {
            List<PieEntry> entries = data.getDataSet().getEntries();
            List<Integer> colors = data.getDataSet().getColors();
            float start = rotationAngle, gap = data.getDataSet().getSliceSpace() * density;
            paint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < entries.size(); i++) {
                float sweep = entries.get(i).getY() / total() * 360f;
                paint.setColor(colors.isEmpty() ? Color.GRAY : colors.get(i % colors.size()));
                canvas.drawArc(oval, start, sweep, true, paint);
                start += sweep;
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(gap);
            // The gaps are white lines painted over slice borders, whereas the library leaves real
            // space between slices, through which the background shows.
            paint.setColor(Color.WHITE);
            start = rotationAngle;
            for (int i = 0; i < entries.size() && gap > 0; i++) {
                double a = Math.toRadians(start);
                canvas.drawLine(cx, cy, cx + (float) (r * Math.cos(a)), cy + (float) (r * Math.sin(a)), paint);
                start += entries.get(i).getY() / total() * 360f;
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(data.getValueTextSize() * density);
            paint.setColor(data.getValueTextColor());
            float labelRadius = r * (1 + (drawHole ? holeRadius / 100f : 0)) / 2;
            start = rotationAngle;
            for (PieEntry e : entries) {
                float sweep = e.getY() / total() * 360f;
                if (sweep > 0) {
                    double a = Math.toRadians(start + sweep / 2);
                    float value = usePercentValues ? e.getY() / total() * 100f : e.getY();
                    canvas.drawText(data.getValueFormatter().getFormattedValue(value),
                            cx + (float) (labelRadius * Math.cos(a)), cy + (float) (labelRadius * Math.sin(a)), paint);
                }
                start += sweep;
            }
        }
        float hole = drawHole ? r * holeRadius / 100f : 0;
        if (drawHole) {
            paint.setColor(holeColor);
            canvas.drawCircle(cx, cy, hole, paint);
        }
        if (drawCenterText && hole > 0) {
            textPaint.setColor(centerTextColor);
            textPaint.setTextSize(centerTextSize * density);
            StaticLayout layout = StaticLayout.Builder.obtain(centerText, 0, centerText.length(), textPaint,
                    (int) (hole * 1.4f)).setAlignment(Layout.Alignment.ALIGN_CENTER).build();
            canvas.save();
            canvas.translate(cx - hole * 0.7f, cy - layout.getHeight() / 2f);
            layout.draw(canvas);
            canvas.restore();
        }
        if (legend.isEnabled()) {
            textPaint.setColor(legend.getTextColor());
            textPaint.setTextSize(legend.getTextSize() * density);
            float x = 8 * density, y = getHeight() - legend.getTextSize() * density;
            for (LegendEntry entry : legend.getEntries()) {
                paint.setColor(entry.formColor);
                canvas.drawRect(x, y - textPaint.getTextSize() * 0.8f, x + textPaint.getTextSize() * 0.8f, y, paint);
                x += textPaint.getTextSize();
                canvas.drawText(entry.label, x, y, textPaint);
                x += textPaint.measureText(entry.label) + 8 * density;
            }
        }
    }
}
