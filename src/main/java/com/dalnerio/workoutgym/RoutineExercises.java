package com.dalnerio.workoutgym;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnerio.workoutgym.Adapters.RoutineExercisesAdapter;
import com.dalnerio.workoutgym.MyClasses.Exercise;
import com.dalnerio.workoutgym.MyClasses.ExerciseList;
import com.google.gson.Gson;
import com.joshbrian.gymcoach.gym.coach.gymtrainer.workout.fitness.R;

import java.util.ArrayList;

/**
 * Lists the five exercises of the routine at position "post" of RoutineFragment, and starts the
 * whole routine in DisplayRoutineExercises. It shares the layout of Display_Exercises.
 */
public class RoutineExercises extends AppCompatActivity {
    // In the order RoutineFragment lists the routines: morning, night, buttocks, stretching.
    static final String[] TITLES = {"Morning Plan", "Night Plan", "Buttocks Workout", "Stretching Routine"};
    static final int[][] EXERCISE_IDS = {{0, 1, 9, 6, 13}, {13, 4, 3, 5, 6}, {4, 11, 7, 8, 2}, {13, 10, 12, 18, 19}};

    ArrayList<Exercise> mExerciseArrayList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display__exercises);

        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        int post = getIntent().getIntExtra("post", 0);
        ArrayList<Integer> ids = new ArrayList<>();
        for (int id : EXERCISE_IDS[post]) {
            ids.add(id);
        }
        mExerciseArrayList = new ExerciseList().getExerciseForDays(ids);

        ((TextView) findViewById(R.id.tv_daynum_displayexercise)).setText(TITLES[post]);
        TextView textStart = findViewById(R.id.textStart);
        textStart.startAnimation(AnimationUtils.loadAnimation(this, R.anim.tap_to_start_zoom));

        RecyclerView recyclerView = findViewById(R.id.exercise_recyclerview);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(new RoutineExercisesAdapter(this, mExerciseArrayList, this));
    }

    /**
     * Taking the adapter off recycles the rows, which stops their image timers.
     */
    @Override
    public void onDestroy() {
        ((RecyclerView) findViewById(R.id.exercise_recyclerview)).setAdapter(null);
        super.onDestroy();
    }

    /**
     * The layout's "tap to start": runs the routine from its first exercise.
     */
    public void StartExercise(View view) {
        Intent intent = new Intent(this, DisplayRoutineExercises.class);
        intent.putExtra("routineExercises", new Gson().toJson(mExerciseArrayList));
        intent.putExtra("routinexnum", 0);
        startActivity(intent);
    }
}
