/*
 * Drives the main screen's plan tab under Robolectric. Before each test it stores progress for the
 * beginner and advance plans and builds the main activity. The tests then read the days grid, the
 * plan cards held as the tab's child fragments, and the pager. They cover the shown percentages
 * and bars, which rows show the rest icon, and which screen a tapped day opens, with the plan id
 * following the pager page.
 */
package com.dalnerio.workoutgym;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalnerio.workoutgym.Fragments.InnerPlanFragment;
import com.joshbrian.gymcoach.gym.coach.gymtrainer.workout.fitness.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PlanTabTest {
    /**
     * Added after a four-value prefix, this makes a 30-entry list string.
     */
    private static final String ZEROS_AFTER_4 = ",0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0]";

    private FragmentActivity main;
    private RecyclerView grid;

    @Before
    public void openPlanTab() {
        // Plan id 0 makes the beginner grid show first. Beginner day 1 is at 40 and day 4 at 100;
        // advance day 1 is at 70.
        Screens.spf().edit().putInt("defaultplanid", 0)
                .putString("days_progress_beginner", "[40,0,0,100" + ZEROS_AFTER_4)
                .putString("days_progress_advance", "[70,0,0,0" + ZEROS_AFTER_4).apply();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        grid = main.findViewById(R.id.daysRecyclerView);
    }

    /**
     * Finds the card whose "plan_id" argument matches and reads its progress1 bar. It fails the
     * test if no card has that id.
     */
    private int planCardProgress(int planId) {
        Fragment planTab = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        for (Fragment f : planTab.getChildFragmentManager().getFragments()) {
            if (f instanceof InnerPlanFragment && f.getArguments().getInt("plan_id") == planId) {
                return ((ProgressBar) f.getView().findViewById(R.id.progress1)).getProgress();
            }
        }
        throw new AssertionError("no card for plan " + planId);
    }

    @Test
    public void gridAndCardsShowTheStoredProgressOfTheSwipedPlan() {
        View day1 = Screens.row(grid, 0);
        assertEquals("Day 1", Screens.text(day1, R.id.tv_dayname));
        assertEquals("40%", Screens.text(day1, R.id.tv_progress3));
        assertEquals(40, ((ProgressBar) day1.findViewById(R.id.progressBar2)).getProgress());
        // Cards show the integer mean of the days: beginner (40 + 100) / 30 = 4.67, shown as 4;
        // advance 70 / 30 = 2.33, shown as 2.
        assertEquals(4, planCardProgress(0));
        assertEquals(2, planCardProgress(2));

        ((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(2);
        // Pager page 2 switches the grid to the advance plan's stored progress.
        assertEquals("70%", Screens.text(Screens.row(grid, 0), R.id.tv_progress3));

        // The cards go with the tab: away and back, only the new tab's three are held.
        Screens.tab(main, R.id.navigation_routine);
        Screens.tab(main, R.id.navigation_days);
        // After the round trip the activity's own manager holds just the plan tab fragment.
        assertEquals(1, main.getSupportFragmentManager().getFragments().size());
        assertEquals(4, planCardProgress(0));
    }

    @Test
    public void onlyTheRestDayPositionsShowTheBreakIcon() {
        for (int position = 0; position < 30; position++) {
            // The same rest-day rule as DaysListTest, applied to grid positions.
            boolean rest = position % 4 == 3 && position < 28;
            View day = Screens.row(grid, position);
            // Rest rows swap the percentage for the break icon. Hidden views are INVISIBLE, not
            // GONE.
            assertEquals("day " + position, rest ? View.VISIBLE : View.INVISIBLE, day.findViewById(R.id.ivBreak).getVisibility());
            assertEquals(rest ? View.INVISIBLE : View.VISIBLE, day.findViewById(R.id.tv_progress3).getVisibility());
        }
    }

    @Test
    public void aTapOpensTheDayItsRestScreenOrItsSuccessAndSelectsIt() {
        // Row 1 is neither a rest day nor complete, so it opens the workout with daynum equal to
        // the position and the current plan id.
        Screens.row(grid, 1).performClick();
        Intent workout = Screens.nextStarted();
        assertEquals(Display_Exercises.class.getName(), workout.getComponent().getClassName());
        assertEquals(1, workout.getIntExtra("daynum", -1));
        assertEquals(0, workout.getIntExtra("planid", -1));

        // Row 3 is a rest day, but beginner day 4 is already at 100, so it opens SuccessActivity
        // and stores 3 as the beginner's selected day.
        Screens.row(grid, 3).performClick();
        assertEquals(SuccessActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        assertEquals(3, Screens.spf().getInt("day_selected_beginner", -1));

        ((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(2);
        // Advance day 4 has no progress, so the rest screen opens instead, carrying plan id 2.
        Screens.row(grid, 3).performClick();
        Intent rest = Screens.nextStarted();
        assertEquals(RestActivity.class.getName(), rest.getComponent().getClassName());
        assertEquals(2, rest.getIntExtra("planid", -1));
    }
}
