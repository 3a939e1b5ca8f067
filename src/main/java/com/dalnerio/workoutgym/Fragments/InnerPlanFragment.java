/*
 * Renders one plan card, an image plus an overall progress bar, for the plan id passed in its
 * arguments under "plan_id". Ids 1 and 2 pick the intermediate and advanced data. Any other id,
 * including the -1 used when the arguments can't be read, shows the beginner image and progress.
 */
package com.dalnerio.workoutgym.Fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dalnerio.workoutgym.MyClasses.DaysList;
import com.joshbrian.gymcoach.gym.coach.gymtrainer.workout.fitness.R;

import java.util.ArrayList;

public class InnerPlanFragment extends Fragment {
    ProgressBar progressBar;
    ImageView imageViewSlider;
    FrameLayout frameLayout;
    ImageView imageViewIcon;
    SharedPreferences spf;
    Context context;
    /**
     * Replaced on each view creation by the per-day progress of the selected plan.
     */
    ArrayList<Integer> mProgressList = new ArrayList<>();
    int planId;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_inner_plan, container, false);

        frameLayout = rootView.findViewById(R.id.parent);
        imageViewSlider = rootView.findViewById(R.id.imageView);

        try {
            // getArguments() returns null when no Bundle was set, and the resulting exception is
            // caught to fall back to -1. A Bundle without "plan_id" yields 0, the beginner plan.
            planId = getArguments().getInt("plan_id");
        }catch (Exception e){
            planId = -1;
        }

        Context applicationContext = getActivity().getApplicationContext();

        spf = applicationContext.getSharedPreferences("LooseBellyFat", Context.MODE_PRIVATE);
        progressBar = rootView.findViewById(R.id.progress1);

        if (planId == 1){
            imageViewSlider.setImageResource(R.mipmap.two);
            mProgressList = DaysList.getProgressOfDays_intermediate(spf);
            // The bar shows the plan's total percentage, while the per-day values are kept in
            // mProgressList.
            progressBar.setProgress(DaysList.GetTotalPercentage_intermediate(spf, applicationContext));
        } else if (planId == 2){
            imageViewSlider.setImageResource(R.mipmap.three);
            mProgressList = DaysList.getProgressOfDays_advance(spf);
            progressBar.setProgress(DaysList.GetTotalPercentage_advance(spf, applicationContext));
        } else {
            imageViewSlider.setImageResource(R.mipmap.one);
            mProgressList = DaysList.getProgressOfDays_beginner(spf);
            progressBar.setProgress(DaysList.GetTotalPercentage_beginner(spf, applicationContext));
        }




        return  rootView;
    }
}
