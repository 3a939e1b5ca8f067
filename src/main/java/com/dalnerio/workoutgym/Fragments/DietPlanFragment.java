/*
 * Shows a five-column grid of diet plan entries and passes taps on them on to another listener.
 * The fragment registers itself as the adapter's MyCallBack, and callbackCall relays each index to
 * the MyCallBackTwo stored by SetCallBack. A host must therefore call SetCallBack before the grid
 * can be tapped.
 */
package com.dalnerio.workoutgym.Fragments;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnerio.workoutgym.Adapters.DietPlanAdapter;
import com.dalnerio.workoutgym.Interface.MyCallBack;
import com.dalnerio.workoutgym.Interface.MyCallBackTwo;
import com.joshbrian.gymcoach.gym.coach.gymtrainer.workout.fitness.R;

public class DietPlanFragment extends Fragment implements MyCallBack {
    DietPlanAdapter dietPlanAdapter;
    RecyclerView recyclerView;
    SharedPreferences spf;
    MyCallBackTwo myCallBackTwo;
    Activity activity;
    Context context;
    /**
     * Never reassigned in this class, so the adapter is always built with plan 0.
     */
    int planid = 0;

    public void SetCallBack (MyCallBackTwo CB) {
        myCallBackTwo = CB;
    }



    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_diet_plan, container, false);

        // The application context is used for both the preferences and the adapter, so neither
        // depends on the activity's own context.
        context = getActivity().getApplicationContext();
        spf = context.getSharedPreferences("LooseBellyFat", Context.MODE_PRIVATE);

        recyclerView = rootView.findViewById(R.id.dietplan_recyclervciew);
        dietPlanAdapter = new DietPlanAdapter(context, spf, planid);
        dietPlanAdapter.setOnClick(this);

        recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
        recyclerView.setAdapter(dietPlanAdapter);




        return rootView;
    }

    @Override
    public void callbackCall(int i) {
        // Relays the tapped index unchanged. myCallBackTwo is set only by SetCallBack, so it is
        // null until that call.
        myCallBackTwo.onCallBack(i);
    }

}
