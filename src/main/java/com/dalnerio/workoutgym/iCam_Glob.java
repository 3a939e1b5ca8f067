/*
 * Holds app-wide static values and small helpers: screen size fields, a shared list of strings, a
 * network check, and int and boolean settings stored in the SharedPreferences file named after the
 * package.
 */
package com.dalnerio.workoutgym;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;

public class iCam_Glob {
    public static int width, height;
    public static String privasy_link = "https://sites.google.com/view/sample-developer/home";
    public static String acc_link = "https://play.google.com/store/apps/developer?id=Sample+Developer";

    public static ArrayList<String> IMAGEALLARY = new ArrayList<>();
    /**
     * True only when an active network exists and reports itself connected. With no active
     * network, getActiveNetworkInfo returns null and the result is false.
     */
    public static Boolean CheckNet(Context mContext) {

        ConnectivityManager conMgr = (ConnectivityManager) mContext.getSystemService

                (Context.CONNECTIVITY_SERVICE);



        NetworkInfo netInfo = conMgr.getActiveNetworkInfo();

        return netInfo != null && netInfo.isConnected();
    }

    /**
     * apply writes to disk in the background, but the in-memory SharedPreferences update at once,
     * so a getPref right after already sees the new value.
     */
    public static void setPref(Context cntx, String key, int value){

        SharedPreferences sharedPref = cntx.getSharedPreferences(cntx.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt(key, value );
        editor.apply();
    }
    public static int getPref(Context cntx, String key){

        SharedPreferences sharedPref = cntx.getSharedPreferences(cntx.getPackageName(), Context.MODE_PRIVATE);
        // An absent key reads as 1, not 0.
        return  sharedPref.getInt(key, 1);

    }


    public static void setBoolPref(Context cntx, String key, boolean value){

        SharedPreferences sharedPref = cntx.getSharedPreferences(cntx.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean(key, value );
        editor.apply();
    }
    public static boolean getBoolPref(Context cntx, String key){

        SharedPreferences sharedPref = cntx.getSharedPreferences(cntx.getPackageName(), Context.MODE_PRIVATE);
        // An absent key reads as false.
        return  sharedPref.getBoolean(key, false);

    }
    /**
     * Static, so the flag is shared by the whole process and starts as true each time the process
     * starts.
     */
    public static boolean dialog = true;

}
