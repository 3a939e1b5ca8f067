/*
 * Helpers shared by the screen tests, built on Robolectric shadows. Most of them idle the main
 * looper before they act or read, so work posted by clicks, lifecycle calls and fragment changes
 * has already run. Started intents and dialogs come from the shadows' records, not from the screen
 * itself.
 */
package com.dalnerio.workoutgym;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.joshbrian.gymcoach.gym.coach.gymtrainer.workout.fitness.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests do as a user would: wait, look at the latest dialog and the next started screen.
 */
final class Screens {
    private Screens() {
    }

    static SharedPreferences spf() {
        // The same file name and mode that DaysListTest uses.
        return RuntimeEnvironment.getApplication().getSharedPreferences("LooseBellyFat", Context.MODE_PRIVATE);
    }

    static void waitSeconds(long seconds) {
        // Moves the looper clock forward and runs the tasks that fall due in that span; zero
        // seconds runs only those already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    static Intent nextStarted() {
        shadowOf(Looper.getMainLooper()).idle();
        // Takes the oldest start not yet taken, so each expected start is read exactly once.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * The next started screen is the main one, over which the rest is cleared.
     */
    static void assertOpensMain() {
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The mask checks the clear-top bit and ignores any other flags.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    static Dialog dialog() {
        shadowOf(Looper.getMainLooper()).idle();
        // This is the latest dialog created, which may already be dismissed; tests check isShowing
        // where that matters.
        return ShadowDialog.getLatestDialog();
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        // Reading from the decor view reaches any view in the activity's window.
        return text(activity.getWindow().getDecorView(), id);
    }

    /**
     * Selects an item of the main screen's bottom navigation.
     */
    static void tab(Activity main, int item) {
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigationView3)).setSelectedItemId(item);
        // Idling lets the fragment change for the new tab run before the caller reads views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps the button of an activity that shows this text.
     */
    static void tap(Activity activity, String label) {
        for (View v : activity.getWindow().getDecorView().getTouchables()) {
            // Only touchable TextViews are tried, and contentEquals matches styled text as well as
            // plain strings.
            if (v instanceof TextView && label.contentEquals(((TextView) v).getText())) {
                v.performClick();
                return;
            }
        }
        throw new AssertionError("no button " + label);
    }

    /**
     * The picture an exercise row shows now.
     */
    static int frame(View row) {
        // The resource id the current drawable was loaded from, so two reads can be compared.
        return shadowOf(((ImageView) row.findViewById(R.id.iv_Exercise_info)).getDrawable()).getCreatedFromResId();
    }

    static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        // Scrolling makes the row's holder get bound. The idles before and after let layout
        // finish, so the holder for that position can be found.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
