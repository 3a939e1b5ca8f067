/*
 * Robolectric tests of one workout day opened from the day list, and of running a single exercise
 * from that list. The first test goes from the list to the info dialog and then to
 * SimpleExerciseActivity. It checks the row content and the cycling images, that the dialog passes
 * the day's repetitions to the player, and that the player counts, speaks, pauses, mutes and
 * finishes. The second test checks that the player closes when started without an exercise in its
 * Intent.
 */
package com.dalnerio.workoutgym;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.joshbrian.gymcoach.gym.coach.gymtrainer.workout.fitness.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DayExercisesTest {
    @Test
    public void aDaysExerciseShowsItsInfoAndRunsAlone() {
        // Day index 0 of plan 1, the intermediate plan, whose workout days list eight exercises
        // starting at 15 repetitions.
        Intent day = new Intent().putExtra("daynum", 0).putExtra("planid", 1);
        ActivityController<Display_Exercises> screen = Robolectric.buildActivity(Display_Exercises.class, day).setup();
        Activity list = screen.get();
        assertEquals("Day 1", Screens.text(list, R.id.tv_daynum_displayexercise));
        RecyclerView exercises = list.findViewById(R.id.exercise_recyclerview);
        // Eight rows, because DaysList gives plan 1 eight exercise ids per workout day.
        assertEquals(8, exercises.getAdapter().getItemCount());
        View squats = Screens.row(exercises, 0);
        assertEquals("Squats", Screens.text(squats, R.id.tv_ExerciseName));
        assertEquals("15", Screens.text(squats, R.id.tv_NumberOfTimes));
        // The row's current image frame is read, a second passes, and a different frame must show.
        int firstFrame = Screens.frame(squats);
        Screens.waitSeconds(1);
        assertNotEquals(firstFrame, Screens.frame(squats));

        squats.performClick();
        Dialog info = Screens.dialog();
        assertTrue(Screens.text(info.getWindow().getDecorView(), R.id.textViewDescription).startsWith("To bend your knees"));
        info.findViewById(R.id.btn_start_exercise).performClick();
        Intent one = Screens.nextStarted();
        assertEquals(SimpleExerciseActivity.class.getName(), one.getComponent().getClassName());
        // The repetitions reach the player as the int extra "reps".
        assertEquals(15, one.getIntExtra("reps", 0));

        Activity player = Robolectric.buildActivity(SimpleExerciseActivity.class, one).setup().get();
        TextToSpeech speech = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // Finishes text-to-speech setup by hand so the player is able to speak.
        shadowOf(speech).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("Squats", Screens.text(player, R.id.tv_exercise_name));
        Screens.waitSeconds(4);
        // Four seconds in, the count stands at 2 of 15 and that number has been spoken.
        assertEquals("2/15", Screens.text(player, R.id.tvTotalLapses));
        assertEquals("2", shadowOf(speech).getLastSpokenText());

        assertEquals(View.INVISIBLE, player.findViewById(R.id.ibtn_play).getVisibility());
        player.findViewById(R.id.ibtn_pause).performClick();
        assertEquals(View.VISIBLE, player.findViewById(R.id.ibtn_play).getVisibility());
        Screens.waitSeconds(10);
        // While paused, the count stays at 2 even after ten more seconds.
        assertEquals("2/15", Screens.text(player, R.id.tvTotalLapses));
        player.findViewById(R.id.ibtn_play).performClick();
        // Muting swaps in the disabled sound button; counting goes on, but the last spoken text
        // stays "2".
        player.findViewById(R.id.ibtn_sound_enable).performClick();
        assertEquals(View.VISIBLE, player.findViewById(R.id.ibtn_sound_disable).getVisibility());
        Screens.waitSeconds(3);
        assertEquals("3/15", Screens.text(player, R.id.tvTotalLapses));
        assertEquals("2", shadowOf(speech).getLastSpokenText());

        Screens.waitSeconds(30);
        assertEquals("15/15", Screens.text(player, R.id.tvTotalLapses));
        // Thirty more seconds bring the count to 15 of 15, and the player finishes by itself.
        assertTrue(player.isFinishing());

        // Once the list is closed its rows stop cycling.
        screen.pause().stop().destroy();
        // The row view kept from before is read again after its list activity has been destroyed.
        firstFrame = Screens.frame(squats);
        Screens.waitSeconds(1);
        assertEquals(firstFrame, Screens.frame(squats));
    }

    @Test
    public void anExerciseScreenOpenedWithoutItsExerciseCloses() {
        // create() alone runs onCreate; the empty Intent carries no exercise, so the activity is
        // already finishing.
        assertTrue(Robolectric.buildActivity(SimpleExerciseActivity.class, new Intent()).create().get().isFinishing());
    }
}
