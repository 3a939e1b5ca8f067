/*
 * Holds a BMI value, weight in kilograms and pounds, and height as centimetres plus feet and
 * inches, keeping each pair in step through the setters and rounding everything to two decimals.
 * Each weight setter derives the other unit. setFeet overwrites cm from feet alone and setInches
 * adds to cm, so height is entered by calling setFeet before setInches, while setCm derives feet
 * and inches directly. SaveBMI stores an object as Gson JSON under the key "BMI". GET_CREATE_BMI
 * reads it back, and the first time it creates and saves a default object.
 */
package com.dalnerio.workoutgym.MyClasses;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.github.mikephil.charting.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class bmi {

    /**
     * Starts at the charting library's Utils.DOUBLE_EPSILON; the no-argument constructor leaves
     * the other five fields at 0.
     */
    private double BMI=Utils.DOUBLE_EPSILON;
    private double weight_kg, weight_lb, feet,inches,cm;
    public bmi (){
    }
    public bmi (double BMI,double weight_kg,double weight_lb,double feet,double inches,double cm){
        this.BMI=BMI;
        this.weight_kg=weight_kg;
        this.weight_lb=weight_lb;
        this.feet=feet;
        this.inches=inches;
        this.cm=cm;
    }
    public double getBMI() {
        return BMI;
    }

    public void setBMI(double BMI) {
        this.BMI = BMI;
        // Rounds to two decimals: 22.456 becomes 2245.6, rounds to 2246, then divides back to
        // 22.46.
        this.BMI=(double) Math.round(this.BMI * 100)/100;

    }

    public double getWeight_kg() {
        return weight_kg;
    }



    public double getWeight_lb() {
        return weight_lb;
    }
    public void setWeight_lb(double pound) {
        this.weight_lb = pound;
        weight_lb=(double) Math.round(weight_lb * 100)/100;
        // For example, 150 lb gives 150 / 2.20462 = 68.039..., which is stored as 68.04.
        this.weight_kg = weight_lb/2.20462;
        this.weight_kg=(double) Math.round(weight_kg * 100)/100;

    }


    public double getCm() {
        return cm;
    }
    public void setCm(double cm) {
        this.cm = cm;
        this.cm=(double) Math.round(this.cm * 100)/100;
        // Uses the unrounded argument: 180 cm gives 5.905, truncated to 5 feet. The remainder 180
        // % 30.48 = 27.6 cm, divided by 2.54, is 10.866, stored as 10.87 inches.
        this.feet=(int)(cm/30.48);
        this.feet=(double) Math.round(this.feet * 100)/100;
        double in=(cm%30.48)/2.54;
        this.inches=in;
        this.inches=(double) Math.round(this.inches * 100)/100;
    }
    public void setWeight_kg(double kg) {
        this.weight_kg =(double) Math.round(kg * 100)/100;
        // Pounds come from the already rounded kilograms: 70 kg gives 154.3234, stored as 154.32.
        this.weight_lb=weight_kg*2.20462;
        this.weight_lb=(double) Math.round(this.weight_lb * 100)/100;

    }

    public double getFeet() {
        return feet;
    }

    public void setFeet(double feet) {
        this.feet =(double) Math.round(feet * 100)/100;
        // Resets cm from feet alone, so any inches entered earlier are dropped: 5 feet gives 152.4
        // cm.
        this.cm=feet*12*2.54;
        this.cm=(double) Math.round(this.cm * 100)/100;
    }

    public double getInches() {
        return inches;
    }

    /**
     * Adds to the current cm instead of replacing it, so each call accumulates: after setFeet(5),
     * setInches(10) gives 177.8 cm.
     */
    public void setInches(double inches) {
        this.inches = inches;
        // Twelve inches or more carry into feet: 14 adds 35.56 cm and one foot, leaving 2 inches.
        if(this.inches>=12){
            this.cm += this.inches*2.54;
            this.cm=(double) Math.round(this.cm * 100)/100;
            this.feet += (int) (this.inches/12);
            this.feet=(double) Math.round(this.feet * 100)/100;
            this.inches=this.inches%12;
            this.inches=(double) Math.round(this.inches * 100)/100;
        }else {
            this.cm += this.inches*2.54;
            this.cm=(double) Math.round(this.cm * 100)/100;
            this.inches = (double) Math.round(this.inches * 100)/100;
        }
    }

    /**
     * Serializes the argument rather than this instance, with every field included; apply() writes
     * asynchronously.
     */
    public void SaveBMI(bmi BMI, Context context, SharedPreferences spf) {
        SharedPreferences.Editor sharedpdEditor = spf.edit();
        Gson gson = new Gson();
        String json = gson.toJson(BMI);
        sharedpdEditor.putString("BMI",json);
        Log.e("TESTING 22_10_2018",json);
        sharedpdEditor.apply();
    }
    /**
     * Returns the stored object when JSON is found. In the other branch it creates an object with
     * all six fields at DOUBLE_EPSILON and saves it, so later calls take the parsing branch.
     */
    public  bmi GET_CREATE_BMI (SharedPreferences spf) {
        SharedPreferences.Editor spfEditor = spf.edit();
       bmi bmi;
        Gson gson = new Gson();
        String json = spf.getString("BMI","");
        if (json!="") {
            Type type = new TypeToken<bmi>() {}.getType();
            bmi  = gson.fromJson(json, type);

        }
        else {
            bmi = new bmi(Utils.DOUBLE_EPSILON,Utils.DOUBLE_EPSILON,Utils.DOUBLE_EPSILON,Utils.DOUBLE_EPSILON,Utils.DOUBLE_EPSILON,Utils.DOUBLE_EPSILON);
                spfEditor.putString("BMI", gson.toJson(bmi));
                spfEditor.apply();
        }
       return bmi;
    }  }
