/*
 * Tests DaysList's three 30-day plans against the Robolectric application's "LooseBellyFat"
 * preferences, the file Screens.spf also opens. One test checks each plan's shape: which days are
 * rest days, that exercise ids stay between 0 and 21, and that total reps rise from beginner
 * through intermediate to advance. The others check that a day's progress is stored under its own
 * plan's key, that a plan's total is the integer mean of its days' progress, and that the create
 * methods reset the stored lists to 30 zeros.
 */
package com.dalnerio.workoutgym.MyClasses;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DaysListTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Mode 0 is MODE_PRIVATE, the same mode Screens.spf uses.
     */
    private final SharedPreferences spf = context.getSharedPreferences("LooseBellyFat", 0);

    @Test
    public void restDaysCarryNoExercisesAndHarderPlansAskForMore() {
        List<ArrayList<Day>> plans = List.of(DaysList.getDaysList_beginner(spf, context),
                DaysList.getDaysList_intermediate(spf, context), DaysList.getDaysList_advance(spf, context));
        int previousWork = 0;
        for (ArrayList<Day> days : plans) {
            assertEquals(30, days.size());
            int work = 0;
            for (Day day : days) {
                // Rest days are ids 3, 7, …, 27, every fourth day; the last two days, 28 and 29,
                // are never rest days.
                boolean rest = day.getdID() % 4 == 3 && day.getdID() < 28;
                assertEquals("day " + day.getdID(), rest, day.getdExerciseIds().isEmpty());
                // Each exercise id is paired with a rep count at the same index.
                assertEquals(day.getdExerciseIds().size(), day.getmExerciseNumber().size());
                for (int i = 0; i < day.getdExerciseIds().size(); i++) {
                    assertTrue(day.getdExerciseIds().get(i) >= 0 && day.getdExerciseIds().get(i) <= 21);
                    work += day.getmExerciseNumber().get(i);
                }
            }
            // The comparison is strict, so each harder plan must ask for more total reps than the
            // one before it.
            assertTrue(work > previousWork);
            previousWork = work;
        }
    }

    @Test
    public void aDaysProgressIsStoredUnderItsOwnPlansKey() {
        Day intermediateDay5 = DaysList.getDaysList_intermediate(spf, context).get(4);
        // Writes 50 for the intermediate day at index 4. Because the beginner and advance days at
        // that index stay at 0, the plans' keys must not overlap.
        intermediateDay5.setdProgress(50, 1);

        assertEquals(50, intermediateDay5.getdProgress());
        assertEquals(50, (int) DaysList.getProgressOfDays_intermediate(spf).get(4));
        assertEquals(0, DaysList.getDaysList_beginner(spf, context).get(4).getdProgress());
        assertEquals(0, DaysList.getDaysList_advance(spf, context).get(4).getdProgress());
    }

    @Test
    public void thePlansTotalIsTheMeanOfItsDaysAndResetZeroesIt() {
        ArrayList<Integer> halfDone = new ArrayList<>(Collections.nCopies(15, 100));
        halfDone.addAll(Collections.nCopies(15, 0));
        halfDone.set(20, 45);
        // Stores the list as ArrayList.toString text: 15 days at 100, index 20 at 45, the rest at
        // 0. That sums to 1545, and 1545 / 30 = 51.5, which the total truncates to 51.
        spf.edit().putString("days_progress_advance", halfDone.toString()).apply();
        // Stores 3 as the exercise number for day index 7 of the advance plan.
        DaysList.setExnumOfDay_advance(7, 3, spf);

        assertEquals(51, DaysList.GetTotalPercentage_advance(spf, context));
        assertEquals(0, DaysList.GetTotalPercentage_beginner(spf, context));
        assertEquals(3, (int) DaysList.getExNumberOfDay_advance(spf).get(7));

        // The create call writes 30 zeros back to storage, so the total and the day 7 exercise
        // number read afterwards are both 0.
        assertEquals(Collections.nCopies(30, 0), DaysList.create_get_days_progress_SPF_advance(spf));
        assertEquals(Collections.nCopies(30, 0), DaysList.create_get_Exnum_advance(spf));
        assertEquals(0, DaysList.GetTotalPercentage_advance(spf, context));
        assertEquals(0, (int) DaysList.getExNumberOfDay_advance(spf).get(7));
    }
}
