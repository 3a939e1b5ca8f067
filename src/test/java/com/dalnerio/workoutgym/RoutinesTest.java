/*
 * Follows the routine tab. Tapping the second routine card, "Night Plan", starts RoutineExercises,
 * and its start button starts DisplayRoutineExercises; each activity is built by Robolectric from
 * the intent the one before it started. The tests check the exercise list and the single-exercise
 * dialog, and the player's timed flow as the main looper's clock is advanced: a waiting dialog
 * before each exercise, the lap counter, pause, info, next and back. They also check a full run
 * through the five exercises, and that the player closes to the main screen when its list is
 * missing or used up.
 */
package com.dalnerio.workoutgym;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.dalnerio.workoutgym.MyClasses.Exercise;
import com.joshbrian.gymcoach.gym.coach.gymtrainer.workout.fitness.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RoutinesTest {
    /**
     * The order in which both the list and the player must show the exercises.
     */
    private static final String[] NIGHT_PLAN = {"Farward fold", "Butt bridge", "Flutter", "Swimmer", "Plank"};

    private static Intent openNightPlan() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.tab(main, R.id.navigation_routine);
        RecyclerView routines = main.findViewById(R.id.routine_recyclerView);
        // The routine tab must hold exactly four cards; index 1 is the Night Plan.
        assertEquals(4, routines.getAdapter().getItemCount());
        View night = Screens.row(routines, 1);
        assertEquals("Night Plan", Screens.text(night, R.id.tv_title_routine));
        night.performClick();
        Intent routine = Screens.nextStarted();
        assertEquals(RoutineExercises.class.getName(), routine.getComponent().getClassName());
        return routine;
    }

    /**
     * Returns the controller, so callers can drive the player's lifecycle. After setup the player
     * first shows a waiting dialog.
     */
    private static ActivityController<DisplayRoutineExercises> startNightPlan() {
        Activity routine = Robolectric.buildActivity(RoutineExercises.class, openNightPlan()).setup().get();
        routine.findViewById(R.id.textStart).performClick();
        Intent player = Screens.nextStarted();
        assertEquals(DisplayRoutineExercises.class.getName(), player.getComponent().getClassName());
        return Robolectric.buildActivity(DisplayRoutineExercises.class, player).setup();
    }

    @Test
    public void aRoutineCardListsItsExercisesAndOneRunsAlone() {
        ActivityController<RoutineExercises> screen = Robolectric.buildActivity(RoutineExercises.class, openNightPlan()).setup();
        Activity routine = screen.get();
        assertEquals("Night Plan", Screens.text(routine, R.id.tv_daynum_displayexercise));
        RecyclerView exercises = routine.findViewById(R.id.exercise_recyclerview);
        assertEquals(5, exercises.getAdapter().getItemCount());
        for (int i = 0; i < 5; i++) {
            assertEquals(NIGHT_PLAN[i], Screens.text(Screens.row(exercises, i), R.id.tv_ExerciseName));
        }

        Screens.row(exercises, 2).performClick();
        Dialog info = Screens.dialog();
        info.findViewById(R.id.btn_start_exercise).performClick();
        Intent one = Screens.nextStarted();
        assertEquals(SimpleExerciseActivity.class.getName(), one.getComponent().getClassName());
        // The single exercise gets 25 reps and the Exercise object as Gson JSON.
        assertEquals(25, one.getIntExtra("reps", 0));
        assertEquals("Flutter", new Gson().fromJson(one.getStringExtra("exercise"), Exercise.class).getmName());

        // Once the list is closed its rows stop cycling.
        View row = Screens.row(exercises, 0);
        screen.pause().stop().destroy();
        int frame = Screens.frame(row);
        Screens.waitSeconds(1);
        // After destroy, a second of looper time must leave the row's picture unchanged.
        assertEquals(frame, Screens.frame(row));
    }

    @Test
    public void theRoutinePlayerSkipsPausesAndGoesBack() {
        Activity player = startNightPlan().get();
        // Skipping the first waiting dialog starts "Farward fold"; three seconds later the counter
        // reads 1/25.
        Screens.dialog().findViewById(R.id.btn_skip_waiting_dialog).performClick();
        Screens.waitSeconds(3);
        assertEquals("Farward fold", Screens.text(player, R.id.tv_exercise_name));
        assertEquals("1/25", Screens.text(player, R.id.tv_Lapses));

        player.findViewById(R.id.ibtn_pause).performClick();
        // While paused, ten seconds pass without the counter moving.
        Screens.waitSeconds(10);
        assertEquals("1/25", Screens.text(player, R.id.tv_Lapses));
        player.findViewById(R.id.ibtn_play).performClick();
        player.findViewById(R.id.ibtn_info).performClick();
        Dialog info = Screens.dialog();
        assertTrue(Screens.text(info.getWindow().getDecorView(), R.id.textViewDescription).startsWith("Exhale."));
        info.findViewById(R.id.ButtonId).performClick();
        Screens.waitSeconds(3);
        // After the info dialog is closed, three more seconds take the counter to 2/25.
        assertEquals("2/25", Screens.text(player, R.id.tv_Lapses));
        player.findViewById(R.id.ibtn_info).performClick();
        assertTrue(Screens.dialog().isShowing());
        Screens.dialog().findViewById(R.id.ButtonId).performClick();

        player.findViewById(R.id.ibtn_next_exercise).performClick();
        // Next opens a waiting dialog whose text describes the coming exercise. Skipping it and
        // idling with zero seconds shows that exercise.
        assertTrue(Screens.text(Screens.dialog().getWindow().getDecorView(), R.id.textView2).startsWith("Lie flat on the floor"));
        Screens.dialog().findViewById(R.id.btn_skip_waiting_dialog).performClick();
        Screens.waitSeconds(0);
        assertEquals("Butt bridge", Screens.text(player, R.id.tv_exercise_name));
        // Back goes through the same waiting dialog to the previous exercise.
        player.findViewById(R.id.ibtn_back_exercise).performClick();
        Screens.dialog().findViewById(R.id.btn_skip_waiting_dialog).performClick();
        Screens.waitSeconds(0);
        assertEquals("Farward fold", Screens.text(player, R.id.tv_exercise_name));
        player.findViewById(R.id.ibtn_next_exercise).performClick();
        // The waiting dialog's back-screen button leaves the player for the main screen.
        Screens.dialog().findViewById(R.id.ibtn_backscreen_waiting_dialog).performClick();
        Screens.assertOpensMain();
    }

    @Test
    public void theWholeRoutineRunsThroughItsFiveExercisesToTheMainScreen() {
        ActivityController<DisplayRoutineExercises> screen = startNightPlan();
        Activity player = screen.get();
        for (String name : NIGHT_PLAN) {
            // Each name is checked after 12 seconds and then given 59 more. After the fifth, the
            // player must have started the main screen and be finishing.
            Screens.waitSeconds(12);
            assertEquals(name, Screens.text(player, R.id.tv_exercise_name));
            Screens.waitSeconds(59);
        }
        Screens.assertOpensMain();
        assertTrue(player.isFinishing());
        screen.pause();
        // After pause, the latest dialog is no longer showing.
        assertFalse(Screens.dialog().isShowing());
    }

    @Test
    public void aPlayerOpenedWithoutExercisesOrPastTheLastOneClosesToTheMainScreen() {
        // An empty string instead of a JSON list makes the player finish during create.
        Intent noList = new Intent().putExtra("routineExercises", "");
        assertTrue(Robolectric.buildActivity(DisplayRoutineExercises.class, noList).create().get().isFinishing());
        Screens.assertOpensMain();
        // An empty list with index 0 is already past the end, so the player finishes too.
        Intent pastTheEnd = new Intent().putExtra("routineExercises", "[]").putExtra("routinexnum", 0);
        assertTrue(Robolectric.buildActivity(DisplayRoutineExercises.class, pastTheEnd).create().get().isFinishing());
        Screens.assertOpensMain();
    }
}
