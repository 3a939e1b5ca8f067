/*
 * Runs one day's workout: it reads the plan id and day number from the launching intent and loads
 * that day's exercises and saved exercise index from SharedPreferences through DaysList. For each
 * exercise an 11-second rest dialog is shown, and its dismissal calls STARTEXERCISE, which sets up
 * the repetition count and list and starts a CountDownTimer through StartExercise. The timer
 * cycles the exercise frames and counts repetitions. When it ends it advances and saves exnum and
 * the day's progress, then opens the next rest dialog or returns to MainActivity. The pause, info,
 * next, back and screen-leaving paths all share the countDownTimer, ipause and
 * mTotalTimeforexercise fields, so the running timer is cancelled and later resumed from the
 * remaining milliseconds.
 */
package com.dalnerio.workoutgym;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.dalnerio.workoutgym.Adapters.ExerciseScreenRepetitionAdapter;
import com.dalnerio.workoutgym.MyClasses.Day;
import com.dalnerio.workoutgym.MyClasses.DaysList;
import com.dalnerio.workoutgym.MyClasses.Exercise;
import com.dalnerio.workoutgym.MyClasses.ExerciseList;
import com.joshbrian.gymcoach.gym.coach.gymtrainer.workout.fitness.R;
import com.mapzen.speakerbox.Speakerbox;

import java.util.ArrayList;

/**
 * The activity keeps all workout state in fields shared by its listeners and timers: exnum selects
 * the current exercise, and countDownTimer is the single exercise timer, set to null whenever it
 * is stopped.
 */
public class ExerciseScreen extends AppCompatActivity {
    Activity activity;
    Application application;
    Context context;
    // the number of the selected day
    int daynum = 0;
    Dialog dialogWaiting;
    Dialog dialogInfo;
    SharedPreferences spf;
    TextView tvDayProgress;
    Day mDay;
    ExerciseList exerciseList = new ExerciseList();
    Exercise mExercise;
    TextView tvExnum;
    /**
     * mTotalTime is the full length of the current exercise, used for the progress bar.
     * mTotalTimeforexercise is overwritten on each rep-frame tick with the milliseconds left, so
     * play and info dismissal can resume from that point.
     */
    long mTimeLeftInMillis, mTotalTime, mTotalTimeforexercise;
    public CountDownTimer countDownTimer;
    /**
     * Index into mExerciseList and into the day's exercise ids. It is loaded from preferences and
     * written back on every next, back and finish.
     */
    int exnum = 0;
    /**
     * Speaks the repetition counts. STARTEXERCISE replaces it for each exercise, and the sound
     * buttons mute or unmute it.
     */
    Speakerbox speakerbox;
    Speakerbox mSpeakerBoxD;
    ImageButton ibtnPlay, ibtnPause, ibtnNext, ibtnBack;
    /**
     * True once the exercise timer has been cancelled. Handlers check it before calling cancel so
     * a timer is not cancelled twice.
     */
    boolean ipause = false;
    ProgressBar progressBar;
    ImageView ivExerciseImage;
    TextView tvExerciseName;
    ImageButton ibtnInfo;
    public volatile boolean isStarted = false;
    ImageButton ibtnBackScreen, ibtnSoundDisable, ibtnSoundEnable;
    TextView tvLapses;
    /**
     * Repetitions completed in the current exercise; STARTEXERCISE resets it to 0 and the exercise
     * timer increments it.
     */
    int lapsenow = 0;
    int totallapses;
    TextView tvtotalLapses;
    CountDownTimer countDownTimerWaiting;
    ExerciseScreenRepetitionAdapter mExerciseAdapter;
    RecyclerView recyclerView;
    /**
     * Holds 1..totallapses for the repetition strip; STARTEXERCISE rebuilds it and hands it to the
     * adapter.
     */
    ArrayList<Integer> mArrayList = new ArrayList<>();
    ArrayList<Day> mDaysList = new ArrayList<>();
    ArrayList<Exercise> mExerciseList = new ArrayList<>();
    int planid = 0;
    /**
     * Guards keep a second info or rest dialog from opening while one is already showing.
     */
    Boolean dialogInfoShown = false;
    Boolean dialogWaitingShown = false;
    boolean isFirst;

    /**
     * Validates the intent extras, binds the views, loads the day, and opens the first rest
     * dialog. That dialog's dismissal starts the first exercise, so no timer runs until then.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise_screen);
        context = getApplicationContext();
        // The same preferences object is passed to every DaysList read and write, so the saved
        // exercise index and progress live in this one file.
        spf = this.getSharedPreferences("LooseBellyFat", MODE_PRIVATE);
        activity = this;
        speakerbox = new Speakerbox(this.getApplication());
        mSpeakerBoxD = new Speakerbox(this.getApplication());
        isStarted = true;
        isFirst = true;
        //We set default planid value to 0 , 0 means Beginner plan
        //1 is intermediate
        //2 is advance
        planid = getIntent().getExtras().getInt("planid", 0);
        // Plan ids 0 to 2 are handled; anything higher sends the user back to MainActivity.
        if (planid >= 3) {
            Toast.makeText(context, "Something is not right!!!", Toast.LENGTH_SHORT).show();
            Intent i = new Intent(getApplicationContext(), MainActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            finish();
        }
        daynum = getIntent().getExtras().getInt("daynum", 0);
        // Only days 0 to 29 are accepted, since daynum later indexes the day list and the saved
        // index list.
        if (daynum >= 30 || daynum < 0) {
            Toast.makeText(context, "Something is not right please select again", Toast.LENGTH_SHORT).show();
            Intent i = new Intent(getApplicationContext(), MainActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            finish();
        }
        tvDayProgress = findViewById(R.id.day_progress);
        tvExnum = findViewById(R.id.tv_exercise);
        ibtnPlay = findViewById(R.id.ibtn_play);
        ibtnPause = findViewById(R.id.ibtn_pause);
        ibtnNext = findViewById(R.id.ibtn_next_exercise);
        ibtnBack = findViewById(R.id.ibtn_back_exercise);
        progressBar = findViewById(R.id.progressBar);
        ivExerciseImage = findViewById(R.id.iv_exercise_Exercise_activity);
        tvExerciseName = findViewById(R.id.tv_exercise_name);
        ibtnInfo=findViewById(R.id.ibtn_info);
        ibtnBackScreen = findViewById(R.id.ibtn_backscreen);
        ibtnSoundDisable=findViewById(R.id.ibtn_sound_disable);
        ibtnSoundEnable=findViewById(R.id.ibtn_sound_enable);
        tvLapses=findViewById(R.id.tv_Lapses);
        tvtotalLapses=findViewById(R.id.tvTotalLapses);
        ivExerciseImage=findViewById(R.id.iv_exercise_Exercise_activity);
        recyclerView=findViewById(R.id.exercisescreenrecyclerview);
        // The adapter starts with an empty list; STARTEXERCISE fills it once the exercise's
        // repetition count is known.
        mExerciseAdapter=new ExerciseScreenRepetitionAdapter(mArrayList,context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(mExerciseAdapter);
        // LoadData must run before showMyDialog, which reads the exercise at exnum.
        LoadData();
        // finish() does not stop onCreate from running. This check ends setup when a validation
        // above or LoadData has already redirected, so showMyDialog never reads an exercise that
        // was not loaded.
        if (isFinishing()) {
            return;
        }
        showMyDialog(ibtnNext,ibtnBack);
        // Initializing Progress bar image color
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
            Drawable drawable = progressBar.getIndeterminateDrawable();
            drawable = DrawableCompat.wrap(drawable);
            DrawableCompat.setTint(drawable, ContextCompat.getColor(context,R.color.appColorOne));
            progressBar.setIndeterminateDrawable(DrawableCompat.unwrap(drawable));
        }
        else {
            progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(context,R.color.appColorOne), PorterDuff.Mode.SRC_IN);
        }
        // The visible sound button records the sound state. STARTEXERCISE reads it to mute the new
        // speakers it creates.
        ibtnSoundEnable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        // Stops the exercise timer and opens MainActivity with the day number. This activity is
        // not finished here.
        ibtnBackScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ipause) {
                    countDownTimer.cancel();
                    ipause = true;
                }
                if (countDownTimer != null) {
                    countDownTimer = null;
                }
                Intent i = new Intent(context, MainActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.putExtra("daynum", daynum);
                startActivity(i);
            }
        });
        ibtnInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!dialogInfoShown) {
                    dialogInfoShown=true;
                    InfoClick();
                }
            }
        });
        // Play starts hidden because the exercise timer is started from the rest dialog, not by
        // the user.
        ibtnPlay.setVisibility(View.INVISIBLE);
        ibtnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ipause = false;
                // Resumes from the milliseconds left when the timer was stopped, not from the full
                // exercise length.
                StartExercise(mTotalTimeforexercise);
                ibtnPlay.setVisibility(View.INVISIBLE);
                ibtnPause.setVisibility(View.VISIBLE);
            }
        });
        ibtnPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ipause) {
                    countDownTimer.cancel();
                    ipause = true;
                }
                countDownTimer = null;
                ibtnPlay.setVisibility(View.VISIBLE);
                ibtnPause.setVisibility(View.INVISIBLE);
            }
        });
        ibtnBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Steps back one exercise, stops the timer, and saves the new index for the
                // selected plan before reopening the rest dialog.
                exnum = exnum - 1;
                if (!ipause) {
                    countDownTimer.cancel();
                    ipause = true;
                }
                if (countDownTimer != null) {
                    countDownTimer = null;
                }
                // Progress is the share of the day's exercises before exnum, as a whole percent.
                // With exnum 2 of 8 exercises, 2 / 8 * 100 gives 25.
                double exnumdbl = exnum;
                double mDayexnumberdbl = mDay.getdExerciseIds().size();
                exnumdbl = exnumdbl / mDayexnumberdbl;
                exnumdbl = exnumdbl * 100;
                int progr = (int) exnumdbl;
                // When exnum equals the exercise count, the index and progress are saved and
                // Display_Exercises opens for this day and plan. Otherwise only the index is saved
                // and the rest dialog reopens.
                if (exnum == mDay.getdExerciseIds().size()) {
                    if (planid == 2) {
                        DaysList.setExnumOfDay_advance(daynum, exnum, spf);
                        Log.e("TESTING FORR advance", "onClick: " + exnum);
                    } else if (planid == 1) {
                        DaysList.setExnumOfDay_intermediate(daynum, exnum, spf);
                        Log.e("TESTING FORR advance", "onClick: " + exnum);
                    } else {
                        DaysList.setExnumOfDay_beginner(daynum, exnum, spf);
                        Log.e("TESTING FORR advance", "onClick: " + exnum);
                    }
                    mDay.setdProgress(progr, planid);
                    Intent i = new Intent(context, Display_Exercises.class);
                    i.putExtra("daynum", daynum);
                    i.putExtra("planid", planid);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                    return;
                } else {
                    if (planid == 2) {
                        DaysList.setExnumOfDay_advance(daynum, exnum, spf);
                        Log.e("TESTING FORR advance", "onClick: " + exnum);
                    } else if (planid == 1) {
                        DaysList.setExnumOfDay_intermediate(daynum, exnum, spf);
                        Log.e("TESTING FORR advance", "onClick: " + exnum);
                    } else {
                        DaysList.setExnumOfDay_beginner(daynum, exnum, spf);
                        Log.e("TESTING FORR advance", "onClick: " + exnum);
                    }
                }
             // Progress is stored on the Day for the current plan before the rest dialog opens for
             // the new exnum.
             mDay.setdProgress(progr,planid);
                if (countDownTimer != null) {
                    countDownTimer = null;
                }
                showMyDialog(ibtnNext,ibtnBack);
            }
        });
        ibtnNext.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Advances one exercise. The rest dialog for the new exercise starts it when
                // dismissed.
                exnum = exnum + 1;
                if (!ipause) {
                    countDownTimer.cancel();
                    ipause = true;
                }
                if (countDownTimer != null) {
                    countDownTimer = null;
                }

                double exnumdbl = exnum;
                double mDayexnumberdbl = mDay.getdExerciseIds().size();
                exnumdbl = exnumdbl / mDayexnumberdbl;
                exnumdbl = exnumdbl * 100;
                int progr = (int) exnumdbl;

                // Past the last exercise the day is complete. With 8 of 8 exercises the saved
                // index is 8 and progress is 100, then Display_Exercises opens.
                if (exnum >= mDay.getdExerciseIds().size()) {
                    if (planid == 2) {
                        DaysList.setExnumOfDay_advance(daynum, exnum, spf);
                        Log.e("TESTING FORR advance", "onClick: " + exnum);
                    } else if (planid == 1) {
                        DaysList.setExnumOfDay_intermediate(daynum, exnum, spf);
                        Log.e("TESTING FORR intermedi", "onClick: " + exnum);
                    } else {
                        DaysList.setExnumOfDay_beginner(daynum, exnum, spf);
                        Log.e("TESTING FORR beginner", "onClick: " + exnum);
                    }
                    mDay.setdProgress(progr, planid);
                    Intent i = new Intent(context, Display_Exercises.class);
                    i.putExtra("daynum", daynum);
                    i.putExtra("planid", planid);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                    return;
                } else {
                    if (planid == 2) {
                        DaysList.setExnumOfDay_advance(daynum, exnum, spf);
                    } else if (planid == 1) {
                        DaysList.setExnumOfDay_intermediate(daynum, exnum, spf);
                    } else {
                        DaysList.setExnumOfDay_beginner(daynum, exnum, spf);
                    }
                }
                mDay.setdProgress(progr, planid);
                if (countDownTimer != null) {
                    countDownTimer = null;
                }
                // Reopens the rest dialog for the exercise now at exnum; its dismissal calls
                // STARTEXERCISE.
                showMyDialog(ibtnNext,ibtnBack);
            }
        });
    }

    /**
     * Prepares the exercise at exnum and starts its timer from the full length; in this code only
     * the rest dialog's dismissal calls it.
     */
    public void STARTEXERCISE(){
        mExercise = mExerciseList.get(exnum);
        // Cancels any timer still running so two exercise timers never tick at once.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            ipause = true;
            countDownTimer = null;
        }
        ibtnPlay.setVisibility(View.INVISIBLE);
        ibtnPause.setVisibility(View.VISIBLE);
        ipause = false;
        // A fresh speaker replaces the previous one. The name is spoken by a separate speaker so
        // the rep counts and the name don't share one instance.
        speakerbox = new Speakerbox(this.getApplication());
        speakerbox.stop();
        Speakerbox nameSpeakerbox = new Speakerbox(this.getApplication());
        // The new speakers keep the sound off when the user turned it off.
        if (ibtnSoundDisable.getVisibility() == View.VISIBLE) {
            speakerbox.mute();
            nameSpeakerbox.mute();
        }
        nameSpeakerbox.play(mExercise.getmName());
        tvExerciseName.setText(mExercise.getmName());
        // Each repetition gets two 1100 ms ticks. For 12 repetitions, 12 * 2 * 1100 = 26400 ms,
        // which is 24 ticks.
        mTotalTime = (mDay.getmExerciseNumber().get(exnum)) * 2 * 1100;
        totallapses = mDay.getmExerciseNumber().get(exnum);
        tvtotalLapses.setText("x" + totallapses);
        lapsenow = 0;
        // A new list is built for each exercise, so the strip shows exactly 1..totallapses; for 12
        // repetitions that is 1 to 12.
        mArrayList=new ArrayList<>();
        for (int i=1;i<=totallapses;i++){
            mArrayList.add(i);
        }
        Log.e("Sometext", ""+mArrayList.toString());
        mExerciseAdapter.setArrayList(mArrayList);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(mExerciseAdapter);
        tvLapses.setText(String.format("%s/%s", String.valueOf(lapsenow), String.valueOf(totallapses)));
        // The exercise starts from its full length; later resumes use the remaining time stored by
        // the timer.
        mTimeLeftInMillis = mTotalTime;
        mTotalTimeforexercise = mTimeLeftInMillis;
        StartExercise(mTotalTimeforexercise);

    }

    /**
     * Chooses the plan's day list and saved exercise index, checks the index, and builds the
     * exercise list for the day. Any failure redirects to MainActivity with finish(), which
     * onCreate detects through isFinishing().
     */
    private void LoadData() {
        if (planid == 2) {
            mDaysList = DaysList.getDaysList_advance(spf, context);
            exnum = DaysList.getExNumberOfDay_advance(spf).get(daynum);
        } else if (planid == 1) {
            mDaysList = DaysList.getDaysList_intermediate(spf, context);
            exnum = DaysList.getExNumberOfDay_intermediate(spf).get(daynum);
        } else {
            mDaysList = DaysList.getDaysList_beginner(spf, context);
            exnum = DaysList.getExNumberOfDay_beginner(spf).get(daynum);

        }
        mDay = mDaysList.get(daynum);
        // The saved index must point at an exercise of the day, from 0 to size - 1. A completed
        // day saved as size lands here too.
        if (exnum >= mDay.getdExerciseIds().size() || exnum < 0) {
            Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT).show();
            Intent i = new Intent(getApplicationContext(), MainActivity.class);
            i.putExtra("planid", planid);
            i.putExtra("daynum", daynum);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            finish();
            return;
        }
        // Turns the day's exercise ids into Exercise objects in the same order, so exnum indexes
        // both lists alike.
        mExerciseList = exerciseList.getExerciseForDays(mDaysList.get(daynum).getdExerciseIds());
        mExercise = mExerciseList.get(exnum);
        // An exercise without a name or description cannot fill the rest dialog or the title, so
        // the user is sent back.
        if (mExercise.getmName() == null || mExercise.getmDescription() == null) {
            Intent i = new Intent(getApplicationContext(), MainActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.putExtra("planid", planid);
            i.putExtra("daynum", daynum);
            startActivity(i);
            finish();
        }
    }


    /**
     * Starts a new exercise timer for the given milliseconds with 1100 ms ticks. imgnum is per
     * timer, so a resumed exercise restarts its frame cycle at the first frame, and the frame
     * count is read once when the timer is built.
     */
    public void StartExercise(long timeExercise) {
        countDownTimer = new CountDownTimer(timeExercise, 1100) {
            int imgnum = 0;
            int size = mExercise.getmResources().size();

            public void onTick(long millisUntilFinished) {
                // Both divisions are long integer divisions before widening. For 26400 ms total
                // and 13200 ms left this gives 26 and 13, so progress is (26 - 13) / 26 * 100 =
                // 50.
                double mTotalTimeseconds = mTotalTime / 1000;
                double mmillisuntilfinished = millisUntilFinished / 1000;
                double mSecondsbeen = mTotalTimeseconds - mmillisuntilfinished;
                double progresstop = mSecondsbeen / mTotalTimeseconds;
                progresstop = progresstop * 100;

                if (millisUntilFinished <= 1000) {
                    progressBar.setProgress(100);
                }
                progressBar.setProgress((int) progresstop);
                // With no frames only the toast is shown; no repetitions are counted and no image
                // changes.
                if (size == 0 && imgnum == 0) {
                    Toast.makeText(context, "Exercise has no image", Toast.LENGTH_SHORT).show();
                } else if (imgnum + 1 == size) {
                    ivExerciseImage.setImageResource(mExercise.getmResources().get(imgnum));
                    imgnum = 0;
                    lapsenow++;
                    tvLapses.setText(lapsenow + "/" + totallapses);
                    speakerbox.play("" + lapsenow);
                    // Every 8 reps the strip scrolls ahead. With 20 reps, rep 8 leaves 12 to go,
                    // so it scrolls to position 15. Rep 16 leaves 4, so it scrolls to 16 - 1 + 4 =
                    // 19, the last position.
                    if (lapsenow % 8 == 0) {
                        if ((totallapses - lapsenow) < 8 )// if  remainder minus lapses that have done in this exercise are lower than 8
                        {
                            recyclerView.scrollToPosition(lapsenow-1+(totallapses-lapsenow));
                            mExerciseAdapter.notifyDataSetChanged();
                        }
                        else {
                            recyclerView.scrollToPosition(lapsenow - 1 + 8 );
                            mExerciseAdapter.notifyDataSetChanged();
                        }
                    }
                    // Marks the item of the rep just finished; positions are zero-based, so rep 1
                    // is item 0.
                    mExerciseAdapter.setItem(lapsenow - 1);
                    mTotalTimeforexercise = millisUntilFinished;
                    // Stops the timer when the count passes the total before the timer ends, and
                    // runs the same finishing steps.
                    if (lapsenow>totallapses){
                        cancel();
                        onFinish();
                    }
                } else {
                    ivExerciseImage.setImageResource(mExercise.getmResources().get(imgnum));
                    imgnum++;
                    tvLapses.setText(lapsenow + "/" + totallapses);
                    mTotalTimeforexercise = millisUntilFinished;
                    if (lapsenow > totallapses) {
                        cancel();
                        progressBar.setProgress(100);
                        onFinish();
                    }
                }

            }

            // Moves to the next exercise and stores it with the day's progress, as Next does. Past
            // the last one the workout ends on the main screen. Otherwise the rest dialog opens,
            // and its dismissal starts the next exercise.
            public void onFinish() {
                progressBar.setProgress(100);
                tvLapses.setText(totallapses+"/"+totallapses);
                // The next exercise index is saved under the current plan, so reopening the day
                // resumes there.
                exnum = exnum + 1;
                if (planid == 2) {
                    DaysList.setExnumOfDay_advance(daynum, exnum, spf);
                } else if (planid == 1) {
                    DaysList.setExnumOfDay_intermediate(daynum, exnum, spf);
                } else {
                    DaysList.setExnumOfDay_beginner(daynum, exnum, spf);
                }
                // Integer percent of exercises done. With 3 of 8 done, 3 * 100 / 8 = 37.
                mDay.setdProgress(exnum * 100 / mDay.getdExerciseIds().size(), planid);
                // After the last exercise the workout leaves to MainActivity instead of opening
                // another rest dialog.
                if (exnum >= mExerciseList.size()) {
                    Intent i = new Intent(context, MainActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                    finish();
                    return;
                }
                if (countDownTimer != null) {
                    countDownTimer = null;
                }
                showMyDialog(ibtnNext,ibtnBack);
            }
        };
        countDownTimer.start();
    }

    /**
     * Builds the full-screen rest dialog for the exercise at exnum with its description and an 11
     * second countdown. Dismissing it in any way starts that exercise through the dismiss
     * listener.
     */
    public void showMyDialog(final ImageButton ibtnNext, final ImageButton ibtnBack) {
        mExercise = mExerciseList.get(exnum);
        dialogWaiting = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialogWaiting.setCancelable(false);
        dialogWaiting.setTitle("MyTitle");
        dialogWaiting.setContentView(R.layout.exercise_waiting_screen);
        dialogWaiting.setCanceledOnTouchOutside(false);
        final DonutProgress donutProgress = dialogWaiting.findViewById(R.id.donut_progressbar_waiting);
        donutProgress.setDonut_progress("0");
        final Speakerbox waitingSpeakerbox = new Speakerbox(getApplication());
        final TextView textView = dialogWaiting.findViewById(R.id.tv_counter);
        final ImageButton enableSoundWaiting = dialogWaiting.findViewById(R.id.ibtn_enable_sound_waiting_dialog);
        final ImageButton disableSoundWaiting = dialogWaiting.findViewById(R.id.ibtn_disable_sound_waiting_dialog);
        ConstraintLayout constraintLayout=dialogWaiting.findViewById(R.id.constraintLayout6);
        TextView exdescription = dialogWaiting.findViewById(R.id.textView2);
        exdescription.setText(mExercise.getmDescription());
        playAnim(constraintLayout);
        disableSoundWaiting.setVisibility(View.INVISIBLE);
        // Counts 11000 ms in 1000 ms ticks. Each tick shows and speaks the whole seconds left,
        // truncated from the milliseconds.
        countDownTimerWaiting = new CountDownTimer(11 * 1000, 1 * 1000) {
            public void onTick(long millisUntilFinished) {
                int seconds = (int) (millisUntilFinished / 1000);
                textView.setText((seconds + "\""));
                // The ring fills as seconds fall. At 10 seconds it is -(10 - 10) / 10 * 100 = 0,
                // at 5 it is 50, and at 0 it is 100.
                donutProgress.setProgress(-1 * (seconds - 10) / 10f * 100);
                waitingSpeakerbox.play("" + (seconds));
                // When the truncated seconds reach 0, the finishing steps run at once instead of
                // waiting for the timer's own finish.
                if (seconds == 0){
                    textView.setText("0");
                    donutProgress.setProgress(100);
                    onFinish();
                }

            }

            public void onFinish() {
                donutProgress.setProgress(100);
                textView.setText("0");
                waitingSpeakerbox.play("START");
                this.cancel();
                // Dismissing here fires the dismiss listener, which starts the exercise.
                dialogWaiting.dismiss();
                dialogWaitingShown = false;

            }

        }.start();

        // The disable button is visible while the countdown speaker is muted; clicking it unmutes
        // and swaps the buttons back.
        disableSoundWaiting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                waitingSpeakerbox.unmute();
                enableSoundWaiting.setVisibility(View.VISIBLE);
                disableSoundWaiting.setVisibility(View.INVISIBLE);
            }
        });
        enableSoundWaiting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                waitingSpeakerbox.mute();
                disableSoundWaiting.setVisibility(View.VISIBLE);
                enableSoundWaiting.setVisibility(View.INVISIBLE);
            }
        });
        Button skipWaiting = dialogWaiting.findViewById(R.id.btn_skip_waiting_dialog);
        // Skip speaks the exercise name, ends the countdown through onFinish, and dismisses, which
        // starts the exercise at once.
        skipWaiting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                waitingSpeakerbox.play("Start");
                waitingSpeakerbox.play(mExercise.getmName());
                if (countDownTimerWaiting != null) {
                    countDownTimerWaiting.cancel();
                    countDownTimerWaiting.onFinish();
                }
                dialogWaitingShown=false;
                dialogWaiting.dismiss();
            }
        });
        ImageButton ibtnBackScreenDialog=dialogWaiting.findViewById(R.id.ibtn_backscreen_waiting_dialog);
        // The intent starts from the application context, which needs FLAG_ACTIVITY_NEW_TASK to
        // launch an activity.
        ibtnBackScreenDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (countDownTimerWaiting!=null){
                    countDownTimerWaiting.cancel();
                }
                Intent i=new Intent(context,MainActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) ;
                context.startActivity(i);
            }
        });
        dialogWaiting.setCanceledOnTouchOutside(false);

        // The dialog is shown only when no rest dialog is flagged as showing.
        if (!dialogWaitingShown) {
            try {
                dialogWaiting.dismiss();
            } catch (Exception e) {
            }
            dialogWaitingShown = true;
            dialogWaiting.show();
        }
        // This sizes the activity's own window, not the dialog's.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Runs on every dismissal: it clears the info flag and sets Back and Next visibility for
        // the new exnum. Then it starts the exercise.
        dialogWaiting.setOnDismissListener(new Dialog.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dialogInfoShown=false;
                if (countDownTimerWaiting != null) {
                    countDownTimerWaiting = null;
                }
                // Back is hidden on the first exercise, since there is none before it.
                if(exnum==0){
                    ibtnBack.setVisibility(View.INVISIBLE);
                }
                else
                    ibtnBack.setVisibility(View.VISIBLE);
                if (exnum == mExerciseList.size()) {
                    ibtnNext.setVisibility(View.INVISIBLE);
                }
                else
                    ibtnNext.setVisibility(View.VISIBLE);
                dialogWaiting.dismiss();
                STARTEXERCISE();
            }
        });
    }

    /**
     * Pauses the exercise and shows its description with the first two frames, those that it
     * has. Closing the dialog resumes from mTotalTimeforexercise.
     */
    public void InfoClick() {
        // A separate speaker for this dialog; it is muted and stopped when the dialog closes.
        final Speakerbox infoSpeakerbox = new Speakerbox(this.getApplication());
        dialogInfo = new Dialog(this);
        dialogInfo.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Above API 19 the dialog background is transparent; older versions use the app colour.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            Window window = dialogInfo.getWindow();
            window.setBackgroundDrawableResource(android.R.color.transparent);
        } else {
            dialogInfo.getWindow().setBackgroundDrawableResource(R.color.appColorOne);
        }
        dialogInfo.setCanceledOnTouchOutside(true);
        // Not cancelable, so the Back key does not close it; only the dialog's button does.
        dialogInfo.setCancelable(false);
        dialogInfo.setTitle("MyTitle");
        dialogInfo.setContentView(R.layout.exercise_info_dialog);
        final ImageView one = dialogInfo.findViewById(R.id.iv_one);
        final ImageView two = dialogInfo.findViewById(R.id.iv_two);
        TextView description = dialogInfo.findViewById(R.id.textViewDescription);
        description.setText(mExercise.getmDescription());
        // Frames are set only when they exist, so an exercise with fewer than two frames leaves
        // the missing view unchanged.
        if (mExercise.getmResources().size() > 0) {
            one.setImageResource(mExercise.getmResources().get(0));
        }
        if (mExercise.getmResources().size() > 1) {
            two.setImageResource(mExercise.getmResources().get(1));
        }
        ImageButton b = dialogInfo.findViewById(R.id.ButtonId);
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogInfo.dismiss();
            }
        });
        dialogInfo.setCanceledOnTouchOutside(false);
        dialogInfo.setOnDismissListener(new Dialog.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                ipause=false;
                infoSpeakerbox.mute();
                infoSpeakerbox.stop();
                StartExercise(mTotalTimeforexercise);
                ibtnPlay.setVisibility(View.INVISIBLE);
                ibtnPause.setVisibility(View.VISIBLE);
                dialogInfoShown=false;
                dialogInfo.dismiss();
            }
        });
        // The timer is stopped after the dialog is shown, and Play is shown while the dialog stays
        // open.
        dialogInfo.show();
        dialogInfoShown=true;
        if (!ipause) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            ipause = true;
        }
        countDownTimer = null;
        ibtnPlay.setVisibility(View.VISIBLE);
        ibtnPause.setVisibility(View.INVISIBLE);

    }

    /**
     * Stops the exercise timer and returns to MainActivity with the plan id, finishing this
     * activity.
     */
    @Override
    public void onBackPressed() {
        try {
            if (countDownTimer != null) {
                if (!ipause) {
                    countDownTimer.cancel();
                    ipause = true;
                }
                countDownTimer = null;
            }
        } catch (Exception e) {

        }
        Intent i = new Intent(context, MainActivity.class);
        i.putExtra("planid", planid);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finish();
    }

    /**
     * Starts the zoom animation on the rest dialog's layout each time the dialog is built.
     */
    public void playAnim(ConstraintLayout constraintLayout){
        Animation anim= AnimationUtils.loadAnimation(this, R.anim.tap_to_start_zoom);
        constraintLayout.startAnimation(anim);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Stops the exercise timer when the activity leaves the foreground and shows Play. onResume
     * does not restart it, so the user must press Play.
     */
    @Override
    public void onPause() {
        if (!ipause) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            ipause = true;
        }
        countDownTimer = null;
        ibtnPlay.setVisibility(View.VISIBLE);
        ibtnPause.setVisibility(View.INVISIBLE);
        super.onPause();
    }
}
