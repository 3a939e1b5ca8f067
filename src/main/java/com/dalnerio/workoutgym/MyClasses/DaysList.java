/*
 * Builds the 30 Day objects of the beginner, intermediate and advanced plans from three numbers
 * per plan. It also reads and writes each plan's per-day state in the SharedPreferences the caller
 * passes. Progress and exercise-reached lists are kept as Gson JSON of 30 ints, under one key per
 * plan, and the selected day is a plain int per plan. Reads go through getList, which stores a
 * list of zeros on first use. Each write reads the whole list, changes one entry and stores it
 * back. The create_get methods always overwrite their key with zeros, so calling one resets that
 * plan's list.
 */
package com.dalnerio.workoutgym.MyClasses;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;

/**
 * The days of the three 30-day plans and their stored state. All state lives in the preferences
 * the callers pass, as JSON int lists indexed by day: the day progress under the keys Day reads,
 * and the index of the exercise each day's workout reached. Days 3, 7, 11, 15, 19, 23 and 27 are
 * rest days and carry no exercises.
 */
public class DaysList {
    /**
     * Length of every list created here and the number of Day objects each plan gets.
     */
    private static final int DAYS = 30;

    /**
     * Plan 0 has six exercises per workout day and starts at ten repetitions; the other two plans
     * follow the same pattern with their own counts.
     */
    public static ArrayList<Day> getDaysList_beginner(SharedPreferences spf, Context context) {
        return getDaysList(0, 6, 10, spf, context);
    }

    public static ArrayList<Day> getDaysList_intermediate(SharedPreferences spf, Context context) {
        return getDaysList(1, 8, 15, spf, context);
    }

    public static ArrayList<Day> getDaysList_advance(SharedPreferences spf, Context context) {
        return getDaysList(2, 10, 20, spf, context);
    }

    /**
     * A workout day lists the next `exercises` ids of ExerciseList (0 to 21, in turn through the
     * month), each with `reps` repetitions plus one more for every four days passed.
     */
    private static ArrayList<Day> getDaysList(int planId, int exercises, int reps, SharedPreferences spf, Context context) {
        ArrayList<Day> days = new ArrayList<>();
        for (int d = 0; d < DAYS; d++) {
            ArrayList<Integer> ids = new ArrayList<>();
            ArrayList<Integer> numbers = new ArrayList<>();
            // d % 4 == 3 picks every fourth index; such a day still gets a Day, only with empty id
            // and repetition lists.
            if (d % 4 != 3) {
                for (int i = 0; i < exercises; i++) {
                    // Ids carry on from the previous day and wrap at 22. Beginner index 4 takes
                    // 24..29, which become 2..7. Advanced index 2 takes 20 and 21, then 0..7.
                    ids.add((d * exercises + i) % 22);
                    // Integer division adds one repetition per full block of four days:
                    // intermediate indexes 0..3 give 15, 4..7 give 16, and index 29 gives 22.
                    numbers.add(reps + d / 4);
                }
            }
            // The label is the one-based day number, while the first argument stays the zero-based
            // index.
            days.add(new Day(d, String.valueOf(d + 1), planId, ids, numbers, context, spf));
        }
        return days;
    }

    public static ArrayList<Integer> getProgressOfDays_beginner(SharedPreferences spf) {
        return getList(spf, "days_progress_beginner");
    }

    public static ArrayList<Integer> getProgressOfDays_intermediate(SharedPreferences spf) {
        return getList(spf, "days_progress_intermediate");
    }

    public static ArrayList<Integer> getProgressOfDays_advance(SharedPreferences spf) {
        return getList(spf, "days_progress_advance");
    }

    public static ArrayList<Integer> create_get_days_progress_SPF_beginner(SharedPreferences spf) {
        return createList(spf, "days_progress_beginner");
    }

    public static ArrayList<Integer> create_get_days_progress_SPF_intermediate(SharedPreferences spf) {
        return createList(spf, "days_progress_intermediate");
    }

    public static ArrayList<Integer> create_get_days_progress_SPF_advance(SharedPreferences spf) {
        return createList(spf, "days_progress_advance");
    }

    public static ArrayList<Integer> getExNumberOfDay_beginner(SharedPreferences spf) {
        return getList(spf, "days_exnum_beginner");
    }

    public static ArrayList<Integer> getExNumberOfDay_intermediate(SharedPreferences spf) {
        return getList(spf, "days_exnum_intermediate");
    }

    public static ArrayList<Integer> getExNumberOfDay_advance(SharedPreferences spf) {
        return getList(spf, "days_exnum_advance");
    }

    public static void setExnumOfDay_beginner(int daynum, int exnum, SharedPreferences spf) {
        setInList(spf, "days_exnum_beginner", daynum, exnum);
    }

    public static void setExnumOfDay_intermediate(int daynum, int exnum, SharedPreferences spf) {
        setInList(spf, "days_exnum_intermediate", daynum, exnum);
    }

    public static void setExnumOfDay_advance(int daynum, int exnum, SharedPreferences spf) {
        setInList(spf, "days_exnum_advance", daynum, exnum);
    }

    public static ArrayList<Integer> create_get_Exnum_beginner(SharedPreferences spf) {
        return createList(spf, "days_exnum_beginner");
    }

    public static ArrayList<Integer> create_get_Exnum_intermediate(SharedPreferences spf) {
        return createList(spf, "days_exnum_intermediate");
    }

    public static ArrayList<Integer> create_get_Exnum_advance(SharedPreferences spf) {
        return createList(spf, "days_exnum_advance");
    }

    public static int begginer_create_get_day_selected(SharedPreferences spf) {
        // Returns 0, the first day, when nothing is stored; this only reads and writes nothing.
        return spf.getInt("day_selected_beginner", 0);
    }

    public static int intermediate_create_get_day_selected(SharedPreferences spf) {
        return spf.getInt("day_selected_intermediate", 0);
    }

    public static int advance_create_get_day_selected(SharedPreferences spf) {
        return spf.getInt("day_selected_advance", 0);
    }

    public static void begginer_set_day_selected(SharedPreferences spf, int day) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a read right after sees the new day.
        spf.edit().putInt("day_selected_beginner", day).apply();
    }

    public static void intermediate_set_day_selected(SharedPreferences spf, int day) {
        spf.edit().putInt("day_selected_intermediate", day).apply();
    }

    public static void advance_set_day_selected(SharedPreferences spf, int day) {
        spf.edit().putInt("day_selected_advance", day).apply();
    }

    public static int GetTotalPercentage_beginner(SharedPreferences spf, Context context) {
        return totalPercentage(getProgressOfDays_beginner(spf));
    }

    public static int GetTotalPercentage_intermediate(SharedPreferences spf, Context context) {
        return totalPercentage(getProgressOfDays_intermediate(spf));
    }

    public static int GetTotalPercentage_advance(SharedPreferences spf, Context context) {
        return totalPercentage(getProgressOfDays_advance(spf));
    }

    /**
     * The stored list under key, or a newly stored list of zeros when there is none.
     */
    private static ArrayList<Integer> getList(SharedPreferences spf, String key) {
        // A missing key comes back as null, which is what triggers creating the list.
        String json = spf.getString(key, null);
        if (json == null) {
            return createList(spf, key);
        }
        Type type = new TypeToken<ArrayList<Integer>>() {}.getType();
        // The stored JSON is parsed as it is, so the list length is whatever was stored and is not
        // checked against DAYS.
        return new Gson().fromJson(json, type);
    }

    private static ArrayList<Integer> createList(SharedPreferences spf, String key) {
        // nCopies gives an immutable list, so it is copied into an ArrayList that set() can
        // change.
        ArrayList<Integer> list = new ArrayList<>(Collections.nCopies(DAYS, 0));
        // Storing the zeros at once means later reads parse this list instead of creating a new
        // one each time.
        spf.edit().putString(key, new Gson().toJson(list)).apply();
        return list;
    }

    private static void setInList(SharedPreferences spf, String key, int index, int value) {
        ArrayList<Integer> list = getList(spf, key);
        // The index must lie inside the stored list (0..29 for lists made here); otherwise set
        // throws IndexOutOfBoundsException and nothing is written.
        list.set(index, value);
        spf.edit().putString(key, new Gson().toJson(list)).apply();
    }

    /**
     * The mean of the day percentages, so a plan is at 100 only when every day is.
     */
    private static int totalPercentage(ArrayList<Integer> progress) {
        int sum = 0;
        for (int p : progress) {
            sum += p;
        }
        // Integer division rounds down: one day at 100, one at 50 and the rest at 0 give 150 / 30
        // = 5.
        return sum / progress.size();
    }
}
