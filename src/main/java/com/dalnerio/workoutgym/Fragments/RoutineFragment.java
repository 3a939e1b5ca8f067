/*
 * Lists four fixed routines in a vertical RecyclerView backed by RoutineListAdapter. Each routine
 * has an icon, a title and three lines of description.
 */
package com.dalnerio.workoutgym.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnerio.workoutgym.Adapters.RoutineListAdapter;
import com.dalnerio.workoutgym.MyClasses.RoutineClass;
import com.joshbrian.gymcoach.gym.coach.gymtrainer.workout.fitness.R;

import java.util.ArrayList;

public class RoutineFragment extends Fragment {
    RecyclerView mRecyclerView;
    RoutineListAdapter routineListAdapter;
    ArrayList<RoutineClass> mRoutines = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_routine, container, false);

        // Recreated on each view creation, so rebuilding the view, for example when returning from
        // the back stack, does not append a second set of the four routines to the list kept in
        // this field.
        mRoutines = new ArrayList<>();
        mRoutines.add(new RoutineClass(R.mipmap.dayicon, "Morning Plan", "-5 workouts", "Keeps you in shape and form", "-5:00 minute duration"));
        mRoutines.add(new RoutineClass(R.mipmap.nighticon, "Night Plan", "-5 workouts", "Keeps you in shape and form", "-5:00 minute duration"));
        mRoutines.add(new RoutineClass(R.mipmap.run, "Buttocks Workout", "-5 workouts", "Keeps your butts in best shape", "-5:00 minute duration"));
        mRoutines.add(new RoutineClass(R.mipmap.streth, "Stretching Routine", "-5 workouts", "Keeps you fit and active", "-5:00 minute duration"));




        mRecyclerView = rootView.findViewById(R.id.routine_recyclerView);
        // getActivity() gives the adapter an activity context, whereas the other fragments here
        // pass the application context.
        routineListAdapter = new RoutineListAdapter(getActivity(), mRoutines);

        // The default LinearLayoutManager orientation is vertical, giving one routine per row.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(rootView.getContext()));
        mRecyclerView.setAdapter(routineListAdapter);


        return rootView;
    }
}
