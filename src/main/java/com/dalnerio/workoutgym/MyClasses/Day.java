/*
 * Models one workout day of a plan and keeps its progress value in SharedPreferences. Progress for
 * all days of a plan is stored as one Gson-encoded integer list under a plan-specific key, indexed
 * by day id. getdProgress reads one entry of that list and setdProgress rewrites the whole list.
 * When a key has never been written, both methods fall back to the default lists from DaysList for
 * the same plan. The constructor reads the current progress straight away, so the preferences
 * object, day id and plan id must be valid at construction.
 */
package com.dalnerio.workoutgym.MyClasses;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class Day {
    public static String TAG = "DayClass";
    //day id
    private int mID;
    //day name
    private String mName;
    //arraylist of ids of exercise
    private ArrayList<Integer>mExerciseIds = new ArrayList<>();
    //number of exercises in day
    private ArrayList<Integer>mExerciseNumber = new ArrayList<>();
    //context
    private Context mContext;
    //spf
    private SharedPreferences spf;
    /**
     * Created once in the constructor and reused by every setdProgress call.
     */
    private SharedPreferences.Editor spfEditor;
    /**
     * Cached progress, loaded in the constructor and updated by setdProgress; getdProgress ignores
     * this field and rereads storage each time.
     */
    private int   mProgress;
    /**
     * Plan id 1 selects intermediate, 2 selects advance, and any other value selects beginner.
     */
    private int mPlanId;

    public Day(int ID , String dayName,int planId , ArrayList<Integer>ids, ArrayList<Integer>numberOfExercise, Context context,SharedPreferences sharedpd){
        this.mID = ID;
        this.mName =dayName;
        this.mExerciseIds = ids;
        this.mContext = context;
        this.spf = sharedpd;
        spfEditor =spf.edit();
        this.mPlanId = planId;
        // Needs spf, mID and mPlanId to be assigned above, because the lookup uses all three.
        mProgress = getdProgress();
        this.mExerciseNumber = numberOfExercise;
    }

    public ArrayList<Integer> getmExerciseNumber() {
        return mExerciseNumber;
    }

    public void setmExerciseNumber(ArrayList<Integer> mExerciseNumber) {
        this.mExerciseNumber = mExerciseNumber;
    }

    public int getdID() {
        return mID;
    }

    public void setdID(int mID) {
        this.mID = mID;
    }

    /**
     * Day id is a list index: plan 2 with stored "[0,40,100]" and day id 1 returns 40, while an id
     * past the end throws IndexOutOfBoundsException.
     */
    public int getdProgress() {
        int mProgress = 0;
        ArrayList<Integer> list = new ArrayList<>();
        String planName = null;
        String progress = null;
        if (mPlanId == 1) {
            planName = "days_progress_intermediate";
        } else if (mPlanId == 2) {
            planName = "days_progress_advance";
        } else {
            planName = "days_progress_beginner";
        }
        // A null result marks a key that has never been saved, which sends the lookup to the
        // DaysList defaults.
        progress = spf.getString(planName, null);
        if (progress != null) {
            Gson gson = new Gson();
            Type type = new TypeToken<ArrayList<Integer>>() {}.getType();
            list = gson.fromJson(progress , type);
            mProgress = list.get(mID);
        } else {
            if (mPlanId == 1) {
                mProgress = DaysList.getProgressOfDays_intermediate(spf).get(mID);
            } else if (mPlanId == 2) {
                mProgress = DaysList.getProgressOfDays_advance(spf).get(mID);
            } else { mProgress = DaysList.getProgressOfDays_beginner(spf).get(mID); }
        }
        return mProgress;


    }

    /**
     * The plan id argument shadows the field. It chooses the key only when that key already has
     * stored data; the fallback branch takes both the key and the defaults from the field's plan
     * id.
     */
    public void setdProgress(int mProgress, int mPlanId) {
        ArrayList<Integer> list = new ArrayList<>();
        String planName = null;
        String progress = null;
        if (mPlanId == 1) {
            planName = "days_progress_intermediate";
        } else if (mPlanId == 2) {
            planName = "days_progress_advance";
        } else {
            planName = "days_progress_beginner";
        }
        progress = spf.getString(planName, null);
        Gson gson = new Gson();
        if (progress != null) {
            Type type = new TypeToken<ArrayList<Integer>>() {}.getType();
            list = gson.fromJson(progress, type);
            // Replaces only this day's slot, then writes the full list back; apply() updates the
            // in-memory preferences at once and writes to disk asynchronously.
            list.set(mID, mProgress);

            spfEditor.putString(planName, gson.toJson(list));
            spfEditor.apply();
        } else {
            if (this.mPlanId == 1) {
               list = DaysList.getProgressOfDays_intermediate(spf);
                planName = "days_progress_intermediate";
            }
            else if (this.mPlanId == 2) {
                list = DaysList.getProgressOfDays_advance(spf);
                planName = "days_progress_advance";
            }
            else {
                list = DaysList.getProgressOfDays_beginner(spf);
                planName = "days_progress_beginner";
            }
            // On the first save for a plan, the default list is written with this day's value, so
            // later reads take the stored branch.
            list.set(mID, mProgress);
            spfEditor.putString(planName, gson.toJson(list));
            spfEditor.apply();
        }
        this.mProgress = mProgress;
    }

    public String getdName() {
        return mName;
    }

    public void setdName(String mName) {
        this.mName = mName;
    }

    public ArrayList<Integer> getdExerciseIds() {
        return mExerciseIds;
    }

    public void setdExerciseIds(ArrayList<Integer> mExerciseIds) {
        this.mExerciseIds = mExerciseIds;
    }

    public Context getContext() {
        return mContext;
    }

    public void setContext(Context mContext) {
        this.mContext = mContext;
    }
}
