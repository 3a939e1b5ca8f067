/*
 * Holds a plan's id and name together with the day list that DaysList builds for that plan.
 */
package com.dalnerio.workoutgym.MyClasses;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

public class PlanClass {
    private Context context;
    private int mId;
    private String mName;
    private ArrayList<Day> mDaysList = new ArrayList<>();
    private SharedPreferences spf;
    public PlanClass(SharedPreferences sharedpd, Context context,int id,String name){
        this.mId = id;
        this.mName = name;
        this.spf = sharedpd;
        this.context = context;
        // Uses the same mapping as Day: 1 is intermediate, 2 is advance, any other id is beginner.
        // The two classes must change together.
        if (mId==1)
            mDaysList = DaysList.getDaysList_intermediate(spf,context);
        else  if (mId==2)
            mDaysList = DaysList.getDaysList_advance(spf,context);
        else
            mDaysList = DaysList.getDaysList_beginner(spf,context);

    }

}
