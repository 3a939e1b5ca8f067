/*
 * Robolectric tests of the full day workout in ExerciseScreen for beginner day 1, checking what it
 * stores at each step. Each test reaches the screen through the list's tap to start, and a waiting
 * dialog comes before each exercise. Each test reads back the stored exercise index and progress
 * of day index 0 through DaysList. Stored state set beforehand chooses where the workout resumes:
 * 6 means done, 5 the last exercise and 4 the fifth.
 */
package com.dalnerio.workoutgym;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.speech.tts.TextToSpeech;

import com.dalnerio.workoutgym.MyClasses.DaysList;
import com.joshbrian.gymcoach.gym.coach.gymtrainer.workout.fitness.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Day 1 of the beginner plan: six exercises, ten repetitions each.
 */
@RunWith(RobolectricTestRunner.class)
public class DayWorkoutTest {
    /**
     * Extras read by both the list and the workout screen: day index 0 of plan 0.
     */
    private static final Intent DAY_1 = new Intent().putExtra("daynum", 0).putExtra("planid", 0);

    private static Activity tapToStart() {
        Activity list = Robolectric.buildActivity(Display_Exercises.class, DAY_1).setup().get();
        // Taps the list's start text; callers then check which activity that started.
        list.findViewById(R.id.textStart).performClick();
        return list;
    }

    private static Activity startWorkout() {
        tapToStart();
        Intent workout = Screens.nextStarted();
        // With the day not done, tapping start leads to ExerciseScreen.
        assertEquals(ExerciseScreen.class.getName(), workout.getComponent().getClassName());
        return Robolectric.buildActivity(ExerciseScreen.class, workout).setup().get();
    }

    private static void skipWaiting() {
        Dialog waiting = Screens.dialog();
        // Ends the countdown before the exercise at once.
        waiting.findViewById(R.id.btn_skip_waiting_dialog).performClick();
        Screens.waitSeconds(0);
    }

    private static int storedExercise() {
        // Entry 0 is day 1, holding the index of the exercise reached.
        return DaysList.getExNumberOfDay_beginner(Screens.spf()).get(0);
    }

    private static int storedProgress() {
        return DaysList.getProgressOfDays_beginner(Screens.spf()).get(0);
    }

    @Test
    public void nextAndBackStoreTheExerciseReachedAndTheDaysProgress() {
        Activity workout = startWorkout();
        Dialog waiting = Screens.dialog();
        Screens.waitSeconds(3);
        // Three seconds into the countdown the counter reads 7".
        assertEquals("7\"", Screens.text(waiting.getWindow().getDecorView(), R.id.tv_counter));
        skipWaiting();
        assertEquals("Squats", Screens.text(workout, R.id.tv_exercise_name));
        assertEquals("x10", Screens.text(workout, R.id.tvTotalLapses));
        Screens.waitSeconds(5);
        assertEquals("2/10", Screens.text(workout, R.id.tv_Lapses));
        workout.findViewById(R.id.ibtn_sound_enable).performClick();

        workout.findViewById(R.id.ibtn_next_exercise).performClick();
        assertEquals(1, storedExercise());
        // 16 here and 83 later are one and five of six exercises as truncated percentages: 100 / 6
        // = 16 and 500 / 6 = 83.
        assertEquals(16, storedProgress());
        // The next waiting dialog shows the description of the coming exercise.
        assertTrue(Screens.text(Screens.dialog().getWindow().getDecorView(), R.id.textView2).startsWith("Get into a plank"));
        skipWaiting();
        assertEquals("Push Ups", Screens.text(workout, R.id.tv_exercise_name));
        // Sound stays off for the next exercise: its name is not spoken.
        TextToSpeech speech = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(speech).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertTrue(shadowOf(speech).getSpokenTextList().isEmpty());

        workout.findViewById(R.id.ibtn_back_exercise).performClick();
        // Back undoes one step, so both the index and the progress return to 0.
        assertEquals(0, storedExercise());
        assertEquals(0, storedProgress());
        Screens.dialog().findViewById(R.id.ibtn_backscreen_waiting_dialog).performClick();
        // Leaving from the waiting dialog goes to the main screen.
        Screens.assertOpensMain();
    }

    @Test
    public void aDayAlreadyDoneClosesTheWorkoutScreen() {
        // Six of six exercises reached marks the whole day done before the screen opens.
        DaysList.setExnumOfDay_beginner(0, 6, Screens.spf());
        // Built straight from the day Intent without the list; create() alone is enough for it to
        // finish.
        Activity workout = Robolectric.buildActivity(ExerciseScreen.class, DAY_1).create().get();
        assertTrue(workout.isFinishing());
        assertEquals(MainActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
    }

    @Test
    public void nextPastTheLastExerciseReturnsToTheDayDone() {
        // Index 5 resumes the workout at the sixth and last exercise.
        DaysList.setExnumOfDay_beginner(0, 5, Screens.spf());
        Activity workout = startWorkout();
        skipWaiting();
        assertEquals("Swimmer", Screens.text(workout, R.id.tv_exercise_name));

        workout.findViewById(R.id.ibtn_next_exercise).performClick();
        Intent list = Screens.nextStarted();
        assertEquals(Display_Exercises.class.getName(), list.getComponent().getClassName());
        // The day list reopens for the same plan, and the day is stored as fully done.
        assertEquals(0, list.getIntExtra("planid", -1));
        assertEquals(100, storedProgress());
    }

    @Test
    public void aWorkoutLeftToRunResumesAndEndsDoneWithTheSuccessScreenNext() {
        // Index 4 resumes at the fifth exercise; this time the countdown is not skipped.
        DaysList.setExnumOfDay_beginner(0, 4, Screens.spf());
        Activity workout = startWorkout();
        // Twelve seconds let the countdown end on its own.
        Screens.waitSeconds(12);
        assertEquals("Butt bridge", Screens.text(workout, R.id.tv_exercise_name));
        Screens.waitSeconds(22);
        assertEquals(5, storedExercise());
        // Finishing the fifth exercise stores index 5, and 5 of 6 stored as 83.
        assertEquals(83, storedProgress());

        Screens.waitSeconds(40);
        // After the last exercise the main screen opens and the day's progress is 100.
        assertEquals(MainActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        assertEquals(100, storedProgress());
        // Starting the finished day again from its list opens SuccessActivity instead of the
        // workout.
        tapToStart();
        assertEquals(SuccessActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
    }
}
