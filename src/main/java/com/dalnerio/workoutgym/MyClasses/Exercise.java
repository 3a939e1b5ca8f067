package com.dalnerio.workoutgym.MyClasses;

import java.util.ArrayList;

/**
 * One exercise of the catalogue in ExerciseList: its name, description and image frames. It is
 * passed between screens as Gson JSON, so every field is plain data.
 */
public class Exercise {
    private int mId;
    private int mImageCount;
    private int mRepetitions;
    private String mName;
    //drawable ids of the frames, shown in turn
    private ArrayList<Integer> mResources = new ArrayList<>();
    private String mDescription;

    public Exercise() {
    }

    public Exercise(int id, int imageCount, int repetitions, String name, ArrayList<Integer> resources, String description) {
        this.mId = id;
        this.mImageCount = imageCount;
        this.mRepetitions = repetitions;
        this.mName = name;
        this.mResources = resources;
        this.mDescription = description;
    }

    public String getmName() {
        return mName;
    }

    public String getmDescription() {
        return mDescription;
    }

    public ArrayList<Integer> getmResources() {
        return mResources;
    }
}
