/*
 * Starts the rest and success activities directly from intents carrying "daynum" and "planid",
 * without the main screen. Confirming a rest day must set that day to 100 in the given plan only
 * and start the success screen with the same extras. Leaving the success screen, with its button
 * or with Back, must select the following day of that plan.
 */
package com.dalnerio.workoutgym;

import android.app.Activity;
import android.content.Intent;

import com.dalnerio.workoutgym.MyClasses.DaysList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RestAndSuccessTest {
    @Test
    public void confirmingARestDayCompletesItAndOpensTheSuccessScreen() {
        // Plan id 1 is the intermediate plan; daynum 3 is the day at index 3.
        Intent restDay = new Intent().putExtra("daynum", 3).putExtra("planid", 1);
        Activity rest = Robolectric.buildActivity(RestActivity.class, restDay).setup().get();
        // Finds the button by its visible text, not by id.
        Screens.tap(rest, "OK");

        assertEquals(100, (int) DaysList.getProgressOfDays_intermediate(Screens.spf()).get(3));
        assertEquals(0, (int) DaysList.getProgressOfDays_beginner(Screens.spf()).get(3));
        Intent success = Screens.nextStarted();
        assertEquals(SuccessActivity.class.getName(), success.getComponent().getClassName());
        assertEquals(3, success.getIntExtra("daynum", -1));
        assertEquals(1, success.getIntExtra("planid", -1));
    }

    @Test
    public void goToMainAndBackSelectTheNextDayOfThePlan() {
        Intent day4 = new Intent().putExtra("daynum", 3).putExtra("planid", 1);
        Activity success = Robolectric.buildActivity(SuccessActivity.class, day4).setup().get();
        Screens.tap(success, "Go to main");
        // The selected day becomes daynum + 1.
        assertEquals(4, DaysList.intermediate_create_get_day_selected(Screens.spf()));
        assertEquals(MainActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        assertTrue(success.isFinishing());

        Intent day6 = new Intent().putExtra("daynum", 5).putExtra("planid", 2);
        Robolectric.buildActivity(SuccessActivity.class, day6).setup().get().onBackPressed();
        assertEquals(6, DaysList.advance_create_get_day_selected(Screens.spf()));
        // The advance exit leaves the intermediate selection from earlier in this test at 4.
        assertEquals(4, DaysList.intermediate_create_get_day_selected(Screens.spf()));
    }
}
