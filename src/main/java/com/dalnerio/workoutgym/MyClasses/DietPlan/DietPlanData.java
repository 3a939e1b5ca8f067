/*
 * Builds the 30-day non-veg and veg diet plans from fixed menu tables and keeps a done flag per
 * day. Every meal has three menus, and day d gets menu d % 3 of each meal, so each plan repeats
 * every three days. Both plans share one JSON boolean list under "diet_is_done", so a day marked
 * done shows as done in either plan. getDietPlan reads the flags once, so a plan list built before
 * a setisDone call keeps the old flag.
 */
package com.dalnerio.workoutgym.MyClasses.DietPlan;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * The 30 days of the non-veg and veg diet plans, and one done flag per day, stored as a JSON
 * boolean list in the preferences the callers pass. Day d takes menu d of each meal in turn.
 */
public class DietPlanData {
    /**
     * Number of days in each plan and the length of the default done list.
     */
    private static final int DAYS = 30;

    /**
     * Each row is one menu: the items of that meal for one day.
     */
    private static final String[][] NON_VEG_BREAKFAST = {
            {"2 boiled eggs", "1 slice of whole wheat toast", "1 cup of green tea"},
            {"Egg white omelette with spinach", "1 orange"},
            {"Oatmeal with skimmed milk", "1 boiled egg"}};
    private static final String[][] VEG_BREAKFAST = {
            {"Oatmeal with berries", "1 cup of green tea"},
            {"2 whole wheat toasts with peanut butter", "1 banana"},
            {"Vegetable poha", "1 glass of skimmed milk"}};
    private static final String[][] NON_VEG_SNACKS = {
            {"1 apple", "10 almonds"},
            {"1 boiled egg", "1 cucumber"},
            {"Greek yogurt", "1 cup of green tea"}};
    private static final String[][] VEG_SNACKS = {
            {"1 apple", "10 almonds"},
            {"Roasted chickpeas", "1 cucumber"},
            {"Greek yogurt", "1 cup of green tea"}};
    private static final String[][] NON_VEG_LUNCH = {
            {"Grilled chicken breast", "Brown rice", "Green salad"},
            {"Baked fish", "Steamed vegetables"},
            {"Chicken soup", "1 multigrain roti"}};
    private static final String[][] VEG_LUNCH = {
            {"Dal", "Brown rice", "Green salad"},
            {"Paneer tikka", "Steamed vegetables"},
            {"Vegetable soup", "1 multigrain roti"}};
    private static final String[][] NON_VEG_DINNER = {
            {"Grilled fish", "Sauteed spinach"},
            {"Chicken salad"},
            {"2 egg omelette", "Vegetable soup"}};
    private static final String[][] VEG_DINNER = {
            {"Tofu stir fry", "Sauteed spinach"},
            {"Lentil soup", "Cucumber salad"},
            {"Vegetable khichdi", "1 cup of curd"}};

    public static ArrayList<DietPlanClass> getDietPlanNonVeg(Context context, SharedPreferences spf) {
        return getDietPlan(context, spf, NON_VEG_BREAKFAST, NON_VEG_SNACKS, NON_VEG_LUNCH, NON_VEG_DINNER);
    }

    public static ArrayList<DietPlanClass> getDietPlanVeg(Context context, SharedPreferences spf) {
        return getDietPlan(context, spf, VEG_BREAKFAST, VEG_SNACKS, VEG_LUNCH, VEG_DINNER);
    }

    private static ArrayList<DietPlanClass> getDietPlan(Context context, SharedPreferences spf, String[][] breakfast,
                                                        String[][] snacks, String[][] lunch, String[][] dinner) {
        ArrayList<Boolean> done = getDietisDoneArray(context, spf);
        ArrayList<DietPlanClass> plan = new ArrayList<>();
        for (int d = 0; d < DAYS; d++) {
            // done.get(d) needs at least 30 stored flags. The title is one-based, while the id
            // stays the zero-based index d.
            plan.add(new DietPlanClass(d, "Day " + (d + 1), done.get(d), meal(breakfast, d), meal(snacks, d),
                    meal(lunch, d), meal(dinner, d)));
        }
        return plan;
    }

    private static ArrayList<String> meal(String[][] menus, int day) {
        // Day index 2 takes row 2, and index 3 wraps back to row 0. The items are copied into a
        // new ArrayList, so callers can change it without touching the shared table.
        return new ArrayList<>(Arrays.asList(menus[day % menus.length]));
    }

    /**
     * One flag per day; all false when none are stored.
     */
    public static ArrayList<Boolean> getDietisDoneArray(Context context, SharedPreferences spf) {
        String json = spf.getString("diet_is_done", null);
        if (json == null) {
            // Unlike DaysList.getList, this default is not stored; nothing is written until
            // setisDone runs.
            return new ArrayList<>(Collections.nCopies(DAYS, false));
        }
        Type type = new TypeToken<ArrayList<Boolean>>() {}.getType();
        return new Gson().fromJson(json, type);
    }

    public static void setisDone(Context context, SharedPreferences spf, int pid, Boolean value) {
        ArrayList<Boolean> done = getDietisDoneArray(context, spf);
        // pid is the zero-based day index and must lie inside the list, or set throws before
        // anything is stored.
        done.set(pid, value);
        // The whole list is stored, so the first call also saves the false flags of every other
        // day.
        spf.edit().putString("diet_is_done", new Gson().toJson(done)).apply();
    }
}
