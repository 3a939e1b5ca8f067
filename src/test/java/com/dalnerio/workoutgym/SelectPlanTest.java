/*
 * Starts SelectPlan as the launcher would and taps the three plan images in turn. Each tap must
 * store that plan's index under "defaultplanid" and start the main screen; the back view then
 * finishes the activity.
 */
package com.dalnerio.workoutgym;

import android.app.Activity;
import android.content.Intent;

import com.joshbrian.gymcoach.gym.coach.gymtrainer.workout.fitness.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SelectPlanTest {
    @Test
    public void choosingAPlanStoresItAndOpensTheMainScreen() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity selectPlan = Robolectric.buildActivity(SelectPlan.class, launcher).setup().get();

        int[] choices = {R.id.iv_beginner, R.id.iv_intermediate, R.id.iv_advance};
        // Every tap goes to this same instance, and the index stored is 0, 1 and 2 for beginner,
        // intermediate and advance, the plan ids the other tests use.
        for (int plan = 0; plan < 3; plan++) {
            selectPlan.findViewById(choices[plan]).performClick();
            assertEquals(plan, Screens.spf().getInt("defaultplanid", -1));
            assertEquals(MainActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        }

        selectPlan.findViewById(R.id.back).performClick();
        assertTrue(selectPlan.isFinishing());
    }
}
