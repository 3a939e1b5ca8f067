/*
 * Holds one diet plan: an id, a name, a done flag and four meal lists (breakfast, snack, lunch and
 * dinner). The done state is read from the boolean list returned by
 * DietPlanData.getDietisDoneArray, at index pId. It is written through DietPlanData.setisDone,
 * which also refreshes the local field.
 */
package com.dalnerio.workoutgym.MyClasses.DietPlan;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

public class DietPlanClass {
    private int pId;
    private String pName;
    private ArrayList<String> Breakfast;
    private ArrayList<String> Snack;
    private ArrayList<String> Lunch;
    private ArrayList<String> Dinner;
    private Boolean isDone;

    /**
     * The meal lists are stored by reference, so the caller's later edits to them show through
     * here.
     */
    public DietPlanClass(int pId, String pName,Boolean isDone,ArrayList<String> Breakfast,ArrayList<String> Snack,ArrayList<String> Lunch,ArrayList<String> Dinner) {
        this.pId = pId;
        this.pName = pName;
        this.Breakfast=Breakfast;
        this.Snack=Snack;
        this.Lunch=Lunch;
        this.Dinner=Dinner;
        this.isDone=isDone;
    }

    public String getpName() {
        return pName;
    }

    public void setpName(String pName) {
        this.pName = pName;
    }

    /**
     * Ignores the local isDone and select. pId must be a valid index into the stored list, or
     * ArrayList.get throws.
     */
    public Boolean getDone(Context c, SharedPreferences pref,int select) {
        ArrayList<Boolean> arraydata = DietPlanData.getDietisDoneArray(c, pref);
        return arraydata.get(pId);
    }

    /**
     * The store is keyed by the pid argument rather than this object's pId, so callers must pass
     * the matching id.
     */
    public void setDone(Context c, SharedPreferences pref,int pid,int position,Boolean returnvalue) {
        DietPlanData.setisDone(c, pref,pid,returnvalue);
        this.isDone = returnvalue;
    }
    public ArrayList<String> getBreakfast() {
        return Breakfast;
    }

    public void setBreakfast(ArrayList<String> breakfast) {
        Breakfast = breakfast;
    }

    public ArrayList<String> getSnack() {
        return Snack;
    }

    public void setSnack(ArrayList<String> snack) {
        Snack = snack;
    }

    public ArrayList<String> getLunch() {
        return Lunch;
    }

    public void setLunch(ArrayList<String> lunch) {
        Lunch = lunch;
    }

    public ArrayList<String> getDinner() {
        return Dinner;
    }

    public void setDinner(ArrayList<String> dinner) {
        Dinner = dinner;
    }


}
