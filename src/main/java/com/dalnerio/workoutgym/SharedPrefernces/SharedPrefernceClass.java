/*
 * Saves and loads the chosen default plan id under the key defaultplanid.
 */
package com.dalnerio.workoutgym.SharedPrefernces;

import android.content.SharedPreferences;

public class SharedPrefernceClass {

    public static void save_plan_to_spf(SharedPreferences spf, int position) {
        SharedPreferences.Editor editor = spf.edit();
        editor.putInt("defaultplanid", position);
        editor.apply();
    }

    public static int get_plan_from_spf(SharedPreferences spf) {
        // Yields -1 when no plan was saved.
        return spf.getInt("defaultplanid", -1);
    }
}
