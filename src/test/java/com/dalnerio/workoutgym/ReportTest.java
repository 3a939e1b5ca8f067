/*
 * Checks the main screen's report tab. Before each test it stores beginner and intermediate
 * progress and a BMI of 22.86 at 70 kg and 175 cm, then opens the main activity on the report tab.
 * The tests read the weight, height and BMI texts under both unit choices, the line and pie charts
 * placed inside frame containers, and the history radio list. They also cover the edit dialog's
 * calculate and save paths and the band text and marker for each BMI range. Saved values are read
 * back with bmi.GET_CREATE_BMI from the preferences that Screens.spf opens.
 */
package com.dalnerio.workoutgym;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnerio.workoutgym.MyClasses.bmi;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.joshbrian.gymcoach.gym.coach.gymtrainer.workout.fitness.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ReportTest {
    private Activity main;

    /**
     * Builds a 30-day progress string: 15 days at one value followed by 15 at another.
     */
    private static String progress(int first15, int last15) {
        ArrayList<Integer> days = new ArrayList<>(Collections.nCopies(15, first15));
        days.addAll(Collections.nCopies(15, last15));
        return days.toString();
    }

    /**
     * The BMI is set separately from weight and height, so a test can store one that does not
     * match them. theBmiBandsIncludeTheirUpperBound relies on the card showing the stored figure.
     */
    private static void storeBmi(double bmi, double kg, double cm) {
        bmi stored = new bmi();
        stored.setWeight_kg(kg);
        stored.setCm(cm);
        stored.setBMI(bmi);
        stored.SaveBMI(stored, null, Screens.spf());
    }

    private static bmi storedBmi() {
        return new bmi().GET_CREATE_BMI(Screens.spf());
    }

    @Before
    public void openReport() {
        Screens.spf().edit().putInt("defaultplanid", 0)
                .putString("days_progress_beginner", progress(62, 0))
                .putString("days_progress_intermediate", progress(60, 60)).apply();
        storeBmi(22.86, 70, 175);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.tab(main, R.id.navigation_report);
    }

    /**
     * Taps the card's edit button and returns the latest dialog once the looper is idle.
     */
    private Dialog editBmi() {
        main.findViewById(R.id.btnEditBMI).performClick();
        return Screens.dialog();
    }

    private static void type(Dialog dialog, int field, String text) {
        ((TextView) dialog.findViewById(field)).setText(text);
    }

    @Test
    public void theReportShowsTheStoredBmiProgressAndPlans() {
        // 70 kg is 154.32 lb. The BMI line shows 22.86 truncated to 22, followed by its band.
        assertEquals("70.0 kg (154.32 lb)", Screens.text(main, R.id.et_weight));
        assertEquals("22 (Normal and Healthy)", Screens.text(main, R.id.tvBMI_text));
        assertEquals("22.86", Screens.text(main, R.id.tvp2));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ivtvp2).getVisibility());
        ((RadioButton) main.findViewById(R.id.rb_weight_lb)).setChecked(true);
        assertEquals("154.32 lb", Screens.text(main, R.id.et_weight));
        ((RadioButton) main.findViewById(R.id.rb_height_feet)).setChecked(true);
        assertEquals("5.0 ft", Screens.text(main, R.id.et_height_feet));
        // 175 cm is 68.9 inches, shown as 5 ft and 8.9 in.
        assertEquals("8.9 in", Screens.text(main, R.id.et_height_inches));

        LineChart line = (LineChart) ((FrameLayout) main.findViewById(R.id.chart_containera)).getChildAt(0);
        LineDataSet days = (LineDataSet) line.getData().getDataSets().get(0);
        // There is one entry per day: index 14 is the last day at 62 and index 15 the first at 0.
        assertEquals(30, days.getEntries().size());
        assertEquals(62f, days.getEntries().get(14).getY(), 0);
        assertEquals(0f, days.getEntries().get(15).getY(), 0);

        PieChart pie = (PieChart) ((FrameLayout) main.findViewById(R.id.chart_containerc)).getChildAt(0);
        // Each plan counts for a third of the whole. The beginner mean of 31 gives 31 / 3 =
        // 10.333, intermediate's 60 gives 20, and advance gives 0. The fourth slice is what
        // remains of 100, which is 69.667.
        float[] shares = {10.333f, 20, 0, 69.667f};
        for (int i = 0; i < 4; i++) {
            PieEntry slice = pie.getData().getDataSet().getEntries().get(i);
            assertEquals(shares[i], slice.getY(), 0.001);
        }
        // The beginner slice is the first one clockwise from the top.
        double angle = Math.toRadians(-90 + 18);
        // The test takes the pie centre as half the width and 40% of the height, and touches 0.3
        // of the smaller span out from that centre.
        float radius = Math.min(pie.getWidth(), pie.getHeight() * 0.8f) * 0.3f;
        float x = pie.getWidth() / 2f + (float) (radius * Math.cos(angle));
        float y = pie.getHeight() * 0.4f + (float) (radius * Math.sin(angle));
        // A German phone writes 10,33: the centre text still reads the share.
        Locale.setDefault(Locale.GERMANY);
        long now = SystemClock.uptimeMillis();
        pie.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        pie.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        // The text is matched exactly as written, with a dot as the decimal mark.
        assertTrue(pie.getCenterText().toString().contains("beginner level is10.33% of whole progress"));

        RecyclerView history = main.findViewById(R.id.rv_history_radio);
        // Radios are checked for the first 15 days, which have progress, and not from index 15 on.
        assertTrue(((RadioButton) Screens.row(history, 14).findViewById(R.id.rb_history)).isChecked());
        assertFalse(((RadioButton) Screens.row(history, 15).findViewById(R.id.rb_history)).isChecked());
    }

    @Test
    public void editBmiSavesFeetInchesAndPoundsAndRedrawsTheCard() {
        Dialog edit = editBmi();
        ((RadioButton) edit.findViewById(R.id.rb_weight_lb)).setChecked(true);
        ((RadioButton) edit.findViewById(R.id.rb_height_feet)).setChecked(true);
        assertEquals(View.VISIBLE, edit.findViewById(R.id.et_height_feet).getVisibility());
        type(edit, R.id.et_weight, "150");
        type(edit, R.id.et_height_feet, "5");
        type(edit, R.id.et_height_inches, "10");
        // 150 lb is 68.04 kg and 5 ft 10 in is 177.8 cm, so the BMI is 68.04 / 1.778² = 21.52.
        edit.findViewById(R.id.btn_save).performClick();

        bmi saved = storedBmi();
        assertEquals(68.04, saved.getWeight_kg(), 0);
        assertEquals(177.8, saved.getCm(), 0);
        assertEquals(21.52, saved.getBMI(), 0);
        assertEquals("21 (Normal and Healthy)", Screens.text(main, R.id.tvBMI_text));
        // After a save, the weight line shows only the kilogram figure.
        assertEquals("68.04 kg", Screens.text(main, R.id.et_weight));

        // The units chosen last time carry over: 209.44 lb is 95 kg.
        edit = editBmi();
        assertTrue(((RadioButton) edit.findViewById(R.id.rb_weight_lb)).isChecked());
        assertEquals(View.VISIBLE, edit.findViewById(R.id.et_height_feet).getVisibility());
        type(edit, R.id.et_weight, "209.44");
        // 95 kg / 1.778² = 30.05. Calculate shows this in the dialog, while the stored BMI stays
        // 21.52 until save.
        edit.findViewById(R.id.btn_calculate).performClick();
        assertEquals("BMI: 30.05", Screens.text(edit.getWindow().getDecorView(), R.id.tvBMI_text));
        assertEquals(21.52, storedBmi().getBMI(), 0);
        edit.findViewById(R.id.btn_save).performClick();
        // 30.05 falls above the 30 bound, so the card moves to the next band's marker, ivtvp4,
        // hides ivtvp2 and clears tvp2.
        assertEquals("30 (Morderate Obesity)", Screens.text(main, R.id.tvBMI_text));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ivtvp4).getVisibility());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.ivtvp2).getVisibility());
        assertEquals("", Screens.text(main, R.id.tvp2));
    }

    @Test
    public void aFieldLeftEmptyOrNotANumberKeepsTheStoredValue() {
        Dialog edit = editBmi();
        // "." is not a number, so neither calculate nor save closes the dialog or changes the
        // stored BMI.
        type(edit, R.id.et_height_cm, ".");
        edit.findViewById(R.id.btn_calculate).performClick();
        edit.findViewById(R.id.btn_save).performClick();
        assertTrue(edit.isShowing());
        assertEquals(22.86, storedBmi().getBMI(), 0);

        // The weight field is left as it is, so the stored 70 kg is kept; with 180 cm the BMI is
        // 70 / 3.24 = 21.6.
        type(edit, R.id.et_height_cm, "180");
        edit.findViewById(R.id.btn_save).performClick();

        bmi saved = storedBmi();
        assertEquals(70, saved.getWeight_kg(), 0);
        assertEquals(180, saved.getCm(), 0);
        assertEquals(21.6, saved.getBMI(), 0);
    }

    @Test
    public void theBmiBandsIncludeTheirUpperBound() {
        // Each bound belongs to the band below it: 18.5 is still Mild Thinness and 30 is still the
        // band below the one 30.05 reached. 14.9 has no marker to check.
        double[] bmis = {14.9, 15, 16, 18.5, 25, 30, 35, 40};
        String[] bands = {"Severly thin", "Morderate Thinnes", "Morderate Thinnes", "Mild Thinness",
                "Normal and Healthy", "Mild Obeseity", "Morderate Obesity", "Severe Obeseity"};
        int[] markers = {-1, R.id.ivtvp0, R.id.ivtvp0, R.id.ivtvp1, R.id.ivtvp2, R.id.ivtvp3, R.id.ivtvp4, R.id.ivtvp5};
        for (int i = 0; i < bmis.length; i++) {
            storeBmi(bmis[i], 70, 175);
            // Switching to another tab and back rebuilds the report, so it reads the newly stored
            // BMI.
            Screens.tab(main, R.id.navigation_days);
            Screens.tab(main, R.id.navigation_report);
            assertEquals((int) bmis[i] + " (" + bands[i] + ")", Screens.text(main, R.id.tvBMI_text));
            if (markers[i] != -1) {
                assertEquals(View.VISIBLE, main.findViewById(markers[i]).getVisibility());
            }
        }
        // A BMI above the last band, 40.5 here, gives "BMI not set" and leaves the last marker
        // hidden.
        storeBmi(40.5, 70, 175);
        Screens.tab(main, R.id.navigation_days);
        Screens.tab(main, R.id.navigation_report);
        assertEquals("BMI not set", Screens.text(main, R.id.tvBMI_text));
        assertEquals(View.INVISIBLE, main.findViewById(R.id.ivtvp5).getVisibility());
    }
}
