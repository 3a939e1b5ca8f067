/*
 * Robolectric tests of the main screen's toolbar dialogs and bottom navigation, each run on a
 * fresh MainActivity. The BMI test checks that bad input is rejected and that calculate only shows
 * the value, while save also stores it and switches to the report tab. It also checks that saving
 * without calculate still recomputes from the prefilled weight, and that the unit choice is kept.
 * The reset test checks both buttons against stored plan state. The navigation test checks each
 * tab's fragment and what back opens.
 */
package com.dalnerio.workoutgym;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.dalnerio.workoutgym.Fragments.DietPlanFragment;
import com.dalnerio.workoutgym.Fragments.FragmentPlan;
import com.dalnerio.workoutgym.Fragments.FragmentReport;
import com.dalnerio.workoutgym.Fragments.RoutineFragment;
import com.dalnerio.workoutgym.MyClasses.DaysList;
import com.dalnerio.workoutgym.MyClasses.bmi;
import com.joshbrian.gymcoach.gym.coach.gymtrainer.workout.fitness.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private AppCompatActivity main;

    @Before
    public void openMain() {
        // setup() takes the activity through to the resumed state before each test.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private Dialog menu(int item, String title) {
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        // The item's title is checked before the item is triggered, so the test fails if the id
        // now names a different item.
        assertEquals(title, toolbar.getMenu().findItem(item).getTitle().toString());
        toolbar.getMenu().performIdentifierAction(item, 0);
        return Screens.dialog();
    }

    private Fragment shown() {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static void type(Dialog dialog, int field, String text) {
        ((TextView) dialog.findViewById(field)).setText(text);
    }

    @Test
    public void theToolbarBmiDialogCalculatesSavesAndShowsTheReport() {
        Dialog bmiDialog = menu(R.id.action_settings, "BMI");
        // A lone dot is not a number, so save leaves the dialog open.
        type(bmiDialog, R.id.et_weight, ".");
        bmiDialog.findViewById(R.id.btn_save).performClick();
        assertTrue(bmiDialog.isShowing());
        type(bmiDialog, R.id.et_weight, "70");
        type(bmiDialog, R.id.et_height_cm, "175");
        bmiDialog.findViewById(R.id.btn_calculate).performClick();
        // 70 / 1.75² = 22.857, shown to two decimals.
        assertEquals("BMI :22.86", Screens.text(bmiDialog.getWindow().getDecorView(), R.id.tvBMI_text));
        // Calculate alone stores nothing.
        assertNull(Screens.spf().getString("BMI", null));

        bmiDialog.findViewById(R.id.btn_save).performClick();
        Screens.waitSeconds(0);
        assertFalse(bmiDialog.isShowing());
        // Save stores the BMI with the same two decimals.
        assertEquals(22.86, new bmi().GET_CREATE_BMI(Screens.spf()).getBMI(), 0);
        assertEquals(FragmentReport.class, shown().getClass());
        assertEquals(R.id.navigation_report, ((BottomNavigationView) main.findViewById(R.id.bottomNavigationView3)).getSelectedItemId());
        // The report shows the integer part, 22, together with its category.
        assertEquals("22 (Normal and Healthy)", Screens.text(main, R.id.tvBMI_text));

        bmiDialog = menu(R.id.action_settings, "BMI");
        type(bmiDialog, R.id.et_height_cm, "180");
        // Saving without calculate: the weight field still holds 70 from the last save, and 70 /
        // 1.8² = 21.60 is stored.
        bmiDialog.findViewById(R.id.btn_save).performClick();
        bmi saved = new bmi().GET_CREATE_BMI(Screens.spf());
        assertEquals(70, saved.getWeight_kg(), 0);
        assertEquals(21.6, saved.getBMI(), 0);

        // The units chosen last time show again.
        bmiDialog = menu(R.id.action_settings, "BMI");
        ((RadioButton) bmiDialog.findViewById(R.id.rb_height_feet)).setChecked(true);
        // The feet unit stays chosen even though this dialog is cancelled.
        bmiDialog.findViewById(R.id.btn_cancel).performClick();
        bmiDialog = menu(R.id.action_settings, "BMI");
        assertTrue(((RadioButton) bmiDialog.findViewById(R.id.rb_height_feet)).isChecked());
        assertEquals(View.VISIBLE, bmiDialog.findViewById(R.id.et_height_feet).getVisibility());
    }

    @Test
    public void resetZeroesEveryPlanOnOkAndNothingOnCancel() {
        // List.toString gives "[100, 100, ...]", which Gson reads as a JSON int list, so every
        // plan starts at 100 percent.
        String done = Collections.nCopies(30, 100).toString();
        Screens.spf().edit().putString("days_progress_beginner", done).putString("days_progress_intermediate", done)
                .putString("days_progress_advance", done).apply();
        for (int day = 0; day < 30; day++) {
            // Ten exercises reached on every advanced day, which is the advanced plan's count per
            // workout day.
            DaysList.setExnumOfDay_advance(day, 10, Screens.spf());
        }

        Dialog reset = menu(R.id.action_reset, "Reset progress");
        assertEquals("Are you sure you want to Reset this app?", Screens.text(reset.getWindow().getDecorView(), R.id.textViewText));
        reset.findViewById(R.id.btn_cancel).performClick();
        // Cancel leaves the stored progress untouched.
        assertEquals(100, DaysList.GetTotalPercentage_beginner(Screens.spf(), main));

        menu(R.id.action_reset, "Reset progress").findViewById(R.id.btnOk).performClick();
        Screens.waitSeconds(0);
        assertEquals(0, DaysList.GetTotalPercentage_beginner(Screens.spf(), main));
        assertEquals(0, DaysList.GetTotalPercentage_intermediate(Screens.spf(), main));
        assertEquals(0, DaysList.GetTotalPercentage_advance(Screens.spf(), main));
        // The exercise-reached lists are zeroed too, down to the last day.
        assertEquals(0, (int) DaysList.getExNumberOfDay_advance(Screens.spf()).get(29));
        assertEquals(FragmentPlan.class, shown().getClass());
        // The plan tab is shown again, and its first day row reads 0%.
        assertEquals("0%", Screens.text(Screens.row(main.findViewById(R.id.daysRecyclerView), 0), R.id.tv_progress3));
    }

    @Test
    public void theBottomNavigationSwitchesTabsAndBackOpensThePlanChooser() {
        assertEquals(FragmentPlan.class, shown().getClass());
        Screens.tab(main, R.id.navigation_routine);
        assertEquals(RoutineFragment.class, shown().getClass());
        Screens.tab(main, R.id.navigation_dietplan);
        assertEquals(DietPlanFragment.class, shown().getClass());
        Screens.tab(main, R.id.navigation_report);
        assertEquals(FragmentReport.class, shown().getClass());
        Screens.tab(main, R.id.navigation_days);
        assertEquals(FragmentPlan.class, shown().getClass());

        // Back from the main screen starts SelectPlan with CLEAR_TOP set; masking the flags
        // isolates that one bit.
        main.onBackPressed();
        Intent back = Screens.nextStarted();
        assertEquals(SelectPlan.class.getName(), back.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }
}
