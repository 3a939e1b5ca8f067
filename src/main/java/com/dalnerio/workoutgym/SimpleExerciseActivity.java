/*
 * Runs one exercise as a timed repetition counter. onCreate turns the "exercise" JSON extra into
 * an Exercise with Gson, fills a horizontal list with the numbers 1 to reps, and starts a
 * CountDownTimer that ticks every 1100 ms. Each tick shows the next image of the exercise, and
 * showing the last image counts one repetition, which is spoken through Speakerbox and marked in
 * the adapter. Pausing cancels the timer while timeremain keeps the milliseconds left, and playing
 * builds a fresh timer from that value. When the timer ends, the screen closes through
 * onBackPressed.
 */
package com.dalnerio.workoutgym;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dalnerio.workoutgym.Adapters.ExerciseScreenRepetitionAdapter;
import com.dalnerio.workoutgym.MyClasses.Exercise;
import com.joshbrian.gymcoach.gym.coach.gymtrainer.workout.fitness.R;
import com.mapzen.speakerbox.Speakerbox;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class SimpleExerciseActivity extends AppCompatActivity {
    CountDownTimer countDownTimerMain;
    private CountDownTimer countDownTimer;
    Speakerbox speakerbox;
    Speakerbox mSpeakerBoxD;
    /**
     * True while the timer is paused. PAUSEFUNCTION checks it so that a second call does not touch
     * the timer it has already set to null.
     */
    Boolean ipause = false;
    /**
     * Repetitions counted so far. It lives on the activity, not on the timer, so a resumed timer
     * continues the count.
     */
    int lapsenow = 0;
    Long timeTotal = 1L;
    Long timeWaiting = 11000L;
    /**
     * Milliseconds left on the running timer, refreshed on each tick and used by PLAYFUNCTION to
     * resume.
     */
    Long timeremain = timeTotal;
    Boolean waitingShown = false;
    Dialog dialogWaiting;
    TextView tvLapses;
    TextView tvExercisename;
    Context context;
    Exercise exercise;
    Type type;
    Gson gson;
    public static final String TAG = "SimpleExerciseActivity";

    ImageView ivExerciseImage;
    ImageButton ibtnPause, ibtnPlay, ibtnBack, ibtnNext, ibtn_info, ibtnBackScreen, ibtnSoundDisable, ibtnSoundEnable;

    RecyclerView recyclerView;
    ExerciseScreenRepetitionAdapter mExerciseAdapter;
    int reps;
    int exnum;
    int daynum, planid;


    /**
     * The extras are read inside one try, so the defaults (20 reps, exnum 1, daynum 2) apply only
     * when a key is absent. Without extras or without a readable exercise the screen closes.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_exercise);
        context = getApplicationContext();
        gson = new Gson();
        Intent intent = getIntent();
        try {
            String exerciseJson = intent.getExtras().getString("exercise");
            type = new TypeToken<Exercise>() {
            }.getType();
            exercise = gson.fromJson(exerciseJson, type);
            reps = intent.getExtras().getInt("reps", 20);
            exnum = intent.getExtras().getInt("exnum", 1);
            daynum = intent.getExtras().getInt("daynum", 2);
        } catch (Exception e) {

        }
        if (exercise == null) {
            finish();
            return;
        }
        speakerbox = new Speakerbox(getApplication());

        tvExercisename = findViewById(R.id.tv_exercise_name);
        tvLapses = findViewById(R.id.tvTotalLapses);

        ibtn_info = findViewById(R.id.ibtn_info);
        ibtn_info.setVisibility(View.INVISIBLE);
        ibtnBack = findViewById(R.id.ibtn_back_exercise);
        ibtnNext = findViewById(R.id.ibtn_next_exercise);
        ibtnBackScreen = findViewById(R.id.ibtn_backscreen);
        ibtnNext.setVisibility(View.INVISIBLE);
        ibtnBack.setVisibility(View.INVISIBLE);
        ibtnPause = findViewById(R.id.ibtn_pause);
        ibtnPlay = findViewById(R.id.ibtn_play);
        ivExerciseImage = findViewById(R.id.iv_exercise_Exercise_activity);
        ibtnSoundEnable = findViewById(R.id.ibtn_sound_enable);
        ibtnSoundDisable = findViewById(R.id.ibtn_sound_disable);
        //Exercise Adapter
        ArrayList<Integer> repetitions = new ArrayList<>();
        // Items run from 1 to reps, one per repetition, so repetition n sits at adapter position n
        // - 1, which is the index setItem receives later.
        for (int i = 1; i <= reps; i++) {
            repetitions.add(i);
        }
        recyclerView = findViewById(R.id.routineexercisescreenrecyclerview2);
        mExerciseAdapter = new ExerciseScreenRepetitionAdapter(repetitions, context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(mExerciseAdapter);

        // Two timer ticks of 1100 ms per repetition, which fits an exercise with two images: 20
        // reps gives 20 * 2 * 1100 = 44000 ms. reps is cast to long first, so the product is
        // computed in long.
        timeTotal = (long) reps * 2 * 1100;


        timeremain = timeTotal;
        tvExercisename.setText(exercise.getmName());
        tvLapses.setText("x" + reps);
        Log.e(TAG, "NAME: " + exercise.getmName());
        Log.e(TAG, "Description" + exercise.getmDescription());
        Log.e(TAG, "reps" + reps);
        Log.e(TAG, "exnum" + exnum);
        Log.e(TAG, "daynum" + daynum);

        // The count starts as soon as the screen is built, without waiting for the user.
        StartExercise(timeTotal);

        ibtnBackScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ibtnPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PAUSEFUNCTION();
            }
        });
        ibtnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PLAYFUNCTION();

            }
        });
        ibtnSoundEnable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The enable button mutes speech and swaps itself for the disable button; the
                // disable button undoes both.
                ibtnSoundEnable.setVisibility(View.INVISIBLE);
                ibtnSoundDisable.setVisibility(View.VISIBLE);
                speakerbox.mute();
            }
        });
        ibtnSoundDisable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ibtnSoundEnable.setVisibility(View.VISIBLE);
                ibtnSoundDisable.setVisibility(View.INVISIBLE);
                speakerbox.unmute();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        // Stopping the timer before super means that leaving the screen freezes the count, and the
        // play button then resumes from timeremain.
        PAUSEFUNCTION();
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // PAUSEFUNCTION sets the timer to null, so after a pause there is nothing to cancel.
        if (countDownTimer != null)
            countDownTimer.cancel();
        super.onBackPressed();
    }

    public void playAnim(ConstraintLayout mCurrentScreen) {
        // Plays the tap_to_start_zoom animation on the given layout.
        mCurrentScreen.startAnimation(AnimationUtils.loadAnimation(this, R.anim.tap_to_start_zoom));
    }

    public void PAUSEFUNCTION() {
        // The first call cancels the timer; any later call while paused skips cancel because the
        // field below is already null.
        if (!ipause) {
            countDownTimer.cancel();
            ipause = true;
        }
        countDownTimer = null;
        ibtnPlay.setVisibility(View.VISIBLE);
        ibtnPause.setVisibility(View.INVISIBLE);
    }

    public void PLAYFUNCTION() {
        // Clears the pause flag before StartExercise so that the next pause can cancel the new
        // timer.
        ipause = false;
        StartExercise(timeremain);
        ibtnPlay.setVisibility(View.INVISIBLE);
        ibtnPause.setVisibility(View.VISIBLE);
    }

    private void StartExercise(long timeremain) {
        // imgnum and size belong to each new timer, so resuming restarts the image cycle at the
        // first image while lapsenow keeps the count. size is read once, when the timer is built.
        countDownTimer = new CountDownTimer(timeremain, 1100) {
            int imgnum = 0;
            int size = exercise.getmResources().size();

            @Override
            public void onTick(long millisUntilFinished) {
                // With no images, imgnum never moves off 0, so the toast repeats on every tick and
                // no repetition is counted.
                if (size == 0 && imgnum == 0) {
                    Toast.makeText(context, "Exercise has no image", Toast.LENGTH_SHORT).show();
                } else {
                    // Showing the last image closes one cycle: with two images, ticks alternate
                    // between image 0 and image 1, and every image-1 tick counts a repetition.
                    if ((imgnum + 1) == size) {
                        ivExerciseImage.setImageResource(exercise.getmResources().get(imgnum));
                        imgnum = 0;
                        lapsenow = lapsenow + 1;
                        tvLapses.setText((lapsenow) + "/" + reps);
                        speakerbox.play("" + lapsenow);
                        // Every eighth repetition the list scrolls ahead. With reps 20: at 8, 12
                        // remain, so it scrolls to position 15; at 16, only 4 remain, so it
                        // scrolls to 16 - 1 + 4 = 19, the last item.
                        if (lapsenow % 8 == 0) {
                            if (reps - lapsenow < 8) {
                                recyclerView.scrollToPosition(lapsenow - 1 + (reps - lapsenow));
                                mExerciseAdapter.notifyDataSetChanged();

                            } else {
                                recyclerView.scrollToPosition(lapsenow - 1 + 8);
                                mExerciseAdapter.notifyDataSetChanged();
                            }
                        }
                        // Marks the repetition just counted, at its zero-based position.
                        mExerciseAdapter.setItem(lapsenow - 1);
                        SimpleExerciseActivity.this.timeremain = millisUntilFinished;
                        if (lapsenow > reps) {
                            this.cancel();
                            onFinish();
                        }
                    } else {
                        ivExerciseImage.setImageResource(exercise.getmResources().get(imgnum));
                        imgnum++;
                        tvLapses.setText((lapsenow) + "/" + reps);
                        SimpleExerciseActivity.this.timeremain = millisUntilFinished;
                        if (lapsenow > reps) {
                            speakerbox.play("" + lapsenow);
                            this.cancel();
                            onFinish();
                        }
                    }

                }

            }

            @Override
            public void onFinish() {
                // Shows the full count, then onBackPressed cancels the timer and closes the
                // screen.
                tvLapses.setText(reps + "/" + reps);
                onBackPressed();
            }
        };
        countDownTimer.start();
    }


}
