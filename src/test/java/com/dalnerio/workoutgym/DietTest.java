/*
 * Robolectric test of the diet tab: the 30-day grid, the day screen with its non-veg and veg
 * menus, and the done tick that the day screen's OK sets. firstItem and tick read what the app
 * shows. The expected values therefore follow the menu tables in DietPlanData and the two tick
 * images of the grid.
 */
package com.dalnerio.workoutgym;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.joshbrian.gymcoach.gym.coach.gymtrainer.workout.fitness.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DietTest {
    private static String firstItem(Activity day, int list) {
        // Row 0 of a meal list is itself a TextView that holds the first item.
        return ((TextView) Screens.row(day.findViewById(list), 0)).getText().toString();
    }

    private static int tick(RecyclerView grid, int day) {
        // Reads which drawable resource the row's tick image was made from, so done and not done
        // compare as resource ids.
        return shadowOf(((ImageView) Screens.row(grid, day).findViewById(R.id.ivTick)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void aDietDayShowsBothMenusAndDoneTicksItInTheGrid() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.tab(main, R.id.navigation_dietplan);
        RecyclerView grid = main.findViewById(R.id.dietplan_recyclervciew);
        assertEquals(30, grid.getAdapter().getItemCount());
        // Grid position 2 is day index 2, shown as Day 3.
        View day3 = Screens.row(grid, 2);
        assertEquals("Day 3", Screens.text(day3, R.id.daynum_dietplan));
        assertEquals(R.drawable.circle_normal, tick(grid, 2));
        day3.performClick();
        Intent open = Screens.nextStarted();
        assertEquals(ShowDietPlanActivity.class.getName(), open.getComponent().getClassName());

        Activity day = Robolectric.buildActivity(ShowDietPlanActivity.class, open).setup().get();
        assertEquals("Day 3 - Diet Plan", Screens.text(day, R.id.tv_dietplan_daynum));
        // Day index 2 takes menu 2 % 3 = 2 of each non-veg meal, which is the third row of each
        // table.
        assertEquals("Oatmeal with skimmed milk", firstItem(day, R.id.recyclerview_dietplan_breakfast));
        assertEquals("Greek yogurt", firstItem(day, R.id.recyclerview_dietplan_snacks));
        assertEquals("Chicken soup", firstItem(day, R.id.recyclerview_dietplan_lunch));
        assertEquals("2 egg omelette", firstItem(day, R.id.recyclerview_dietplan_dinner));
        day.findViewById(R.id.btn_veg).performClick();
        // The veg button switches the lists to the veg tables for the same day.
        assertEquals("Vegetable poha", firstItem(day, R.id.recyclerview_dietplan_breakfast));
        assertEquals("Vegetable khichdi", firstItem(day, R.id.recyclerview_dietplan_dinner));
        day.findViewById(R.id.btn_nonveg).performClick();
        assertEquals("Chicken soup", firstItem(day, R.id.recyclerview_dietplan_lunch));

        day.findViewById(R.id.btn_veg).performClick();
        // OK marks the day done and opens the main screen.
        day.findViewById(R.id.btn_dietplan_ok).performClick();
        assertEquals(MainActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        Screens.tab(main, R.id.navigation_days);
        // Switching tabs away and back rebuilds the grid, so it shows the stored flag.
        Screens.tab(main, R.id.navigation_dietplan);
        grid = main.findViewById(R.id.dietplan_recyclervciew);
        assertEquals(R.drawable.success, tick(grid, 2));
        // Only day index 2 is ticked; the days on either side stay not done.
        assertEquals(R.drawable.circle_normal, tick(grid, 3));
        assertEquals(R.drawable.circle_normal, tick(grid, 1));
    }
}
