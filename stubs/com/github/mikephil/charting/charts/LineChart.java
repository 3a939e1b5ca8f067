// Plain stand-in for the chart renderer com.github.mikephil.charting, which no registry here
// serves: only what the report screen calls. See README.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * Draws each data set as straight segments through its entries, filled down to the fill
 * formatter's position when filling is on, with the description in the lower right corner.
 */
public class LineChart extends View implements LineDataProvider {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final YAxis axisLeft = new YAxis();
    private LineData data;
    /**
     * Starts with empty text, whereas the library's default description reads "Description Label".
     */
    private Description description = new Description();

    public LineChart(Context context) {
        super(context);
    }

    /** Keeps the data; the left axis starts at the lowest value, or at 0 when all are above it. */
    public void setData(LineData data) {
        // Null data throws at getDataSets below, unlike the library, which accepts null and then
        // shows its no-data text.
        this.data = data;
        float min = 0;
        for (ILineDataSet set : data.getDataSets()) {
            for (Entry e : ((LineDataSet) set).getEntries()) {
                min = Math.min(min, e.getY());
            }
        }
        // Fixes the minimum as a caller-set value would; the library instead works one out from
        // the data with a margin below it, and does not hold it at 0.
        axisLeft.setAxisMinimum(min);
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float pad = 16 * density;
        float left = pad, top = pad, right = getWidth() - pad, bottom = getHeight() - pad;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(density);
        paint.setColor(Color.GRAY);
        // Only these two axis lines are drawn. There are no grid lines, axis labels, legend or
        // values, all of which the library draws by default.
        canvas.drawLine(left, bottom, right, bottom, paint);
        canvas.drawLine(left, top, left, bottom, paint);
        if (data != null) {
            float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = axisLeft.getAxisMinimum() + 1;
            for (ILineDataSet set : data.getDataSets()) {
                for (Entry e : ((LineDataSet) set).getEntries()) {
                    minX = Math.min(minX, e.getX());
                    maxX = Math.max(maxX, e.getX());
                    maxY = Math.max(maxY, e.getY());
                }
            }
            float scaleX = (right - left) / Math.max(1, maxX - minX);
            float scaleY = (bottom - top) / (maxY - axisLeft.getAxisMinimum());
            for (ILineDataSet set : data.getDataSets()) {
                LineDataSet lineSet = (LineDataSet) set;
                if (lineSet.getEntries().isEmpty()) {
                    continue;
                }
                Path line = new Path();
                for (Entry e : lineSet.getEntries()) {
                    float x = left + (e.getX() - minX) * scaleX;
                    float y = bottom - (e.getY() - axisLeft.getAxisMinimum()) * scaleY;
                    if (line.isEmpty()) {
                        line.moveTo(x, y);
                    } else {
                        line.lineTo(x, y);
                    }
                }
                if (lineSet.isDrawFilled() && lineSet.getFillFormatter() != null) {
                    float fillY = lineSet.getFillFormatter().getFillLinePosition(set, this);
                    float y = bottom - (fillY - axisLeft.getAxisMinimum()) * scaleY;
                    Path fill = new Path(line);
                    fill.lineTo(left + (lineSet.getEntries().get(lineSet.getEntries().size() - 1).getX() - minX) * scaleX, y);
                    fill.lineTo(left + (lineSet.getEntries().get(0).getX() - minX) * scaleX, y);
                    fill.close();
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(lineSet.getFillColor());
                    paint.setAlpha(lineSet.getFillAlpha());
                    canvas.drawPath(fill, paint);
                }
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(lineSet.getColor());
                paint.setStrokeWidth(lineSet.getLineWidth() * density);
                canvas.drawPath(line, paint);
            }
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(12 * density);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(description.getText(), right, bottom - 4 * density, paint);
    }
}
