/*
 * Plain data holder for one routine card: an icon int plus four display strings, each with a
 * getter and setter.
 */
package com.dalnerio.workoutgym.MyClasses;

public class RoutineClass {
   private int icon;
   /**
    * The count, time and calorie values are kept as text, so callers must parse them before doing
    * any arithmetic.
    */
   private String Title,numberOfWorkouts,totalTime,caloriesburnout;
   public RoutineClass(int icon,String Title,String numberOfWorkouts,String totalTime,String caloriesburnout)
    {
        this.icon=icon;
        this.Title=Title;
        this.numberOfWorkouts=numberOfWorkouts;
        this.totalTime=totalTime;
        this.caloriesburnout=caloriesburnout;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        // The field is capitalised Title and the parameter is lowercase title, so this line
        // assigns the field without needing this.
        Title = title;
    }

    public String getNumberOfWorkouts() {
        return numberOfWorkouts;
    }

    public void setNumberOfWorkouts(String numberOfWorkouts) {
        this.numberOfWorkouts = numberOfWorkouts;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }

    public String getCaloriesburnout() {
        return caloriesburnout;
    }

    public void setCaloriesburnout(String caloriesburnout) {
        this.caloriesburnout = caloriesburnout;
    }

}
