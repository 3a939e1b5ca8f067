/*
 * Runs a guided workout: a JSON list of exercises arrives in the launching intent, Gson turns it
 * into Exercise objects, and the screen steps through them from the index passed as routinexnum.
 * Exercises are preceded by a full-screen 10-second countdown dialog, and closing it calls
 * STARTEXERCISE, which resets the lapse counter, fills the horizontal lapse list and starts a
 * CountDownTimer through StartExercise. While the exercise has images, each tick shows the next
 * one, and finishing a pass through them counts a lapse, which is spoken and marked in the list.
 * When the timer ends or all lapses are done, onFinish moves routinexnum on and reopens the
 * countdown dialog, or returns to MainActivity after the last exercise. Each tick saves the
 * remaining milliseconds in mTotalTimeforexercise, so pausing, the info dialog and leaving the
 * screen can cancel the timer and a new one can later resume from that value.
 */
package com.dalnerio.workoutgym;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dalnerio.workoutgym.Adapters.ExerciseScreenRepetitionAdapter;
import com.dalnerio.workoutgym.MyClasses.Exercise;
import com.joshbrian.gymcoach.gym.coach.gymtrainer.workout.fitness.R;
import com.mapzen.speakerbox.Speakerbox;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class DisplayRoutineExercises extends AppCompatActivity {

    TextView tvDayProgress, tvExnum,tvtotalLapses, tvExerciseName2, tvExerciseName, tvLapses, tvExerciseNumbers2;
    ProgressBar progressBar;
    ImageButton ibtnPlay, ibtnPause, ibtnBack, ibtnNext, ibtnInfo, ibtnBackScreen, ibtnSoundEnable, ibtnSoundDisable;
    ImageView ivExerciseImage;
    RecyclerView recyclerView;
    Context context;
    View mView;
    Dialog dialogInfo, dialogWaiting;
    Activity activity;

    /**
     * Index into mExercises of the current exercise. It is static, so all instances of this screen
     * share it; onCreate overwrites it from the intent extra, and Next, Back and the timer's
     * onFinish move it.
     */
    public static int routinexnum = 0;
    /**
     * True once the exercise timer has been stopped by a pause, the info dialog or a navigation
     * step; the pause paths test it so cancel is called only on a running timer, and Play and
     * STARTEXERCISE set it back to false.
     */
    boolean ipause = false;
    int lapsenow = 0;
    /**
     * Track whether the countdown or the info dialog is open, so onPause does not put another info
     * dialog over one already showing.
     */
    Boolean dialogWaitingShown = false;
    Boolean dialogInfoShown = false;

    String exercisesJson;
    /**
     * Lapse numbers 1 to totallapses shown by the horizontal list; STARTEXERCISE replaces it for
     * each exercise.
     */
    ArrayList<Integer> mArrayList = new ArrayList<>();
    ExerciseScreenRepetitionAdapter mExerciseAdapter;

    CountDownTimer countDownTimer;
    /**
     * mTotalTime is the full duration of the current exercise and serves as the denominator of the
     * progress bar, so it is not reduced on pause.
     */
    long mTimeLeftInMillis = 0, mTotalTime = 0;
    /**
     * Milliseconds left at the last tick; Play and the info dialog's dismissal pass it to
     * StartExercise so a resumed exercise continues where it stopped rather than from the full
     * minute.
     */
    long mTotalTimeforexercise;
    int totallapses = 0;
    ArrayList<Exercise> mExercises;
    Exercise mExercise;
    Speakerbox speakerbox, nameSpeakerbox;

    boolean isadded = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_routine_exercises);
        Intent intent = getIntent();

        activity = DisplayRoutineExercises.this;
        tvDayProgress = findViewById(R.id.day_progress);
        tvExnum = findViewById(R.id.tv_exercise);
        ibtnPlay = findViewById(R.id.ibtn_play);
        ibtnPause = findViewById(R.id.ibtn_pause);
        progressBar = findViewById(R.id.progressBar);
        ivExerciseImage = findViewById(R.id.iv_exercise_Exercise_activity);

        tvExerciseName = findViewById(R.id.tv_exercise_name);
        ibtnInfo = findViewById(R.id.ibtn_info);
        ibtnBackScreen = findViewById(R.id.ibtn_backscreen);
        ibtnSoundDisable = findViewById(R.id.ibtn_sound_disable);
        ibtnSoundEnable = findViewById(R.id.ibtn_sound_enable);
        tvLapses = findViewById(R.id.tv_Lapses);
        isadded = false;
        ipause = false;
        progressBar.setProgress(0);
        speakerbox = new Speakerbox(getApplication());
        nameSpeakerbox = new Speakerbox(getApplication());

        //Get the routine List using a String
        exercisesJson = intent.getExtras().getString("routineExercises");


        ibtnBack = findViewById(R.id.ibtn_back_exercise);
        ibtnNext = findViewById(R.id.ibtn_next_exercise);

        // Defaults to 0, the first exercise, when the extra is absent.
        routinexnum = intent.getExtras().getInt("routinexnum", 0);
        context = getApplicationContext();
        tvtotalLapses = findViewById(R.id.tvTotalLapses);


        recyclerView = findViewById(R.id.routineexercisescreenrecyclerview);
        // The adapter starts with an empty list; STARTEXERCISE hands it the lapse numbers once an
        // exercise begins.
        mExerciseAdapter = new ExerciseScreenRepetitionAdapter(mArrayList, context);

        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(mExerciseAdapter);


        //Hide the back button on the first exercise
        if (routinexnum == 0) {
            ibtnBack.setVisibility(View.INVISIBLE);
        }

        //If the List does not receive an intent restart to main
        if (exercisesJson == null || exercisesJson.isEmpty()) {
            Intent homeIntent = new Intent(getApplicationContext(), MainActivity.class);
            homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(homeIntent);
            finish();
            return;
        }

        // getExercises finishes the activity when routinexnum is past the end of the list; the
        // isFinishing check stops onCreate before mExercises.get would throw
        // IndexOutOfBoundsException.
        getExercises(exercisesJson);
        if (isFinishing()) {
            return;
        }

        // Set here so the info dialog has an exercise to describe even before the first timer
        // starts.
        mExercise = mExercises.get(routinexnum);

        context = getApplicationContext();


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

        ibtnInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dialogInfoShown is cleared when the dialog closes, so a tap opens it only while
                // it is not already shown.
                if (!dialogInfoShown) {
                    InfoClick();
                    dialogInfoShown = true;
                }
            }
        });

        ibtnBackScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Stops the exercise before opening MainActivity; this screen is not finished
                // here.
                if (!ipause)
                    countDownTimer.cancel();
                ipause = true;

                if (countDownTimer != null) {
                    countDownTimer = null;
                }
                startActivity(new Intent(context,MainActivity.class));

            }
        });


        // Play starts hidden because the exercise either begins at once or begins when the
        // countdown dialog closes, and both paths show Pause.
        ibtnPlay.setVisibility(View.INVISIBLE);

        ibtnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resumes from the milliseconds saved by the last tick; because StartExercise
                // builds a new timer, the image cycle restarts at the first image.
                ipause = false;
                StartExercise(mTotalTimeforexercise);
                ibtnPlay.setVisibility(View.INVISIBLE);
                ibtnPause.setVisibility(View.VISIBLE);

            }
        });


        ibtnPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ipause guards the cancel so an already stopped timer is not cancelled again; the
                // timer is then dropped, and Play creates a new one from mTotalTimeforexercise.
                if (!ipause)
                    countDownTimer.cancel();
                ipause = true;

                if (countDownTimer != null) {
                    countDownTimer = null;
                }
                ibtnPlay.setVisibility(View.VISIBLE);
                ibtnPause.setVisibility(View.INVISIBLE);
            }

        });

        ibtnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Moves to the next exercise first; the try swallows the NullPointerException
                // thrown when a pause has already dropped the timer.
                routinexnum++;
                try {
                    countDownTimer.cancel();
                    ipause = true;
                } catch (Exception e) {

                }
                if (countDownTimer != null) {
                    countDownTimer = null;
                }

                // Example: with 4 exercises, Next on index 3 makes routinexnum 4, equal to the
                // size, so the routine ends and MainActivity comes up instead of a countdown.
                if (routinexnum == mExercises.size()) {
                    Intent intent = new Intent(context, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                } else {
                    // Otherwise the countdown dialog for the new index opens, and its dismissal
                    // starts that exercise through STARTEXERCISE.
                    showMyDialog(ibtnNext, ibtnBack);

                }
            }
        });

        ibtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The index never goes below 0, so Back on the first exercise restarts it after
                // the countdown.
                if (routinexnum > 0) {
                    routinexnum--;
                }
                try {
                    countDownTimer.cancel();
                    ipause = true;
                } catch (Exception e) {

                }
                if (countDownTimer != null) {
                    countDownTimer = null;
                }
                if (routinexnum == mExercises.size()) {
                    Intent intent = new Intent(context, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else {
                    // Back, like Next, goes through the countdown dialog before the exercise
                    // restarts.
                    showMyDialog(ibtnNext, ibtnBack);
                }
            }
        });

        // Ask if the first exercise needs to shows the dialog, any another exercise shows the dialog on finish.
        if (routinexnum == 0) {
            showMyDialog(ibtnNext, ibtnBack);
        } else {
            STARTEXERCISE();
        }

    }

    /**
     * Starts the exercise at routinexnum from its beginning: stops any old timer, announces and
     * shows the name, sets a fixed 25 lapses in 60000 ms, rebuilds the lapse list and starts the
     * timer with the full time. onCreate calls it for an index other than 0, and the countdown
     * dialog's dismissal calls it otherwise.
     */
    public void STARTEXERCISE(){

        // Dropping a leftover timer first keeps two timers from ticking into the same fields.
        if(countDownTimer!=null) {
            countDownTimer.cancel();
            ipause=true;
            countDownTimer=null;
        }
        ibtnPlay.setVisibility(View.INVISIBLE);
        ibtnPause.setVisibility(View.VISIBLE);

        ipause = false;
        // speakerbox speaks lapse counts and nameSpeakerbox speaks exercise names. The sound toggle
        // mutes only speakerbox, so names are still announced.
        speakerbox.stop();
        nameSpeakerbox.stop();
        mExercise = mExercises.get(routinexnum);

        nameSpeakerbox.play(mExercise.getmName());


        tvExerciseName.setText(mExercise.getmName());




        // Lapse count and duration are the same for every exercise; this label matches totallapses
        // below.
        tvtotalLapses.setText("x25");

        mTotalTime = 60000;
        totallapses = 25;



        lapsenow = 0;

        // A fresh list 1..25 for totallapses 25 is given to the adapter, and the layout manager
        // and adapter are set again for it.
        mArrayList = new ArrayList<>();

        for (int i = 1; i <= totallapses; i++) {
            mArrayList.add(i);
        }
        Log.e("Sometext", "" + mArrayList.toString());
        mExerciseAdapter.setArrayList(mArrayList);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(mExerciseAdapter);


        tvLapses.setText(lapsenow + "/" + totallapses);

        // Both the remaining time and the resume time start at the full minute.
        mTimeLeftInMillis = mTotalTime;
        mTotalTimeforexercise = mTimeLeftInMillis;
        StartExercise(mTotalTimeforexercise);
    }

    // Get the Exercises List using a String
    private void getExercises(String exercisesJson) {
        // The TypeToken carries the generic element type that erasure removes, so Gson builds
        // Exercise objects rather than generic maps.
        Gson gson = new Gson();
        Type type = new TypeToken<ArrayList<Exercise>>() {
        }.getType();
        mExercises = gson.fromJson(exercisesJson, type);
        // An index at or past the end, such as 3 for a list of 3, sends the user home with
        // CLEAR_TOP and finishes; onCreate checks isFinishing right after this call.
        if (routinexnum >= mExercises.size()) {
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Shows the description and the first two images, those that mExercise has.
     */
    public void InfoClick() {

        // The dialog is built on the activity rather than the application context, since a dialog
        // window needs an activity.
        dialogInfo = new Dialog(activity);

        dialogInfo.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialogInfo.setCancelable(false);
        dialogInfo.setTitle("MyTitle");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            dialogInfo.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        } else {
            //for older api versions.
            dialogInfo.getWindow().setBackgroundDrawableResource(R.drawable.rectangle2);
        }
        dialogInfo.setCanceledOnTouchOutside(false);
        dialogInfo.setContentView(R.layout.exercise_info_dialog);


        ImageView iv_one = dialogInfo.findViewById(R.id.iv_one);
        ImageView iv_two = dialogInfo.findViewById(R.id.iv_two);
        TextView textViewDescription = dialogInfo.findViewById(R.id.textViewDescription);

        textViewDescription.setText(mExercise.getmDescription());


        // Each image is set only when its index exists, so an exercise with zero or one resource
        // leaves the other views as the layout defines them.
        if (mExercise.getmResources().size() > 0) {
            iv_one.setImageResource(mExercise.getmResources().get(0));
        }
        if (mExercise.getmResources().size() > 1) {
            iv_two.setImageResource(mExercise.getmResources().get(1));
        }


        ImageButton ibtnEnter = dialogInfo.findViewById(R.id.ButtonId);

        ibtnEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogInfo.dismiss();
            }
        });


        // This later call overrides the false set above, so a tap outside also closes the dialog.
        dialogInfo.setCanceledOnTouchOutside(true);
        // Every way of closing the dialog resumes the exercise from mTotalTimeforexercise and
        // clears dialogInfoShown, so the info button can open it again.
        dialogInfo.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                ipause = false;
                dialogInfoShown = false;

                StartExercise(mTotalTimeforexercise);
                ibtnPlay.setVisibility(View.INVISIBLE);
                ibtnPause.setVisibility(View.VISIBLE);
                dialogInfo.dismiss();
            }
        });

        dialogInfo.show();

        // Pause the running exercise while the info dialog is shown
        if (!ipause)
                    countDownTimer.cancel();
                ipause = true;


        // The stopped timer is dropped; the dismiss listener above creates a new one.
        if (countDownTimer != null) {
            countDownTimer = null;
        }
        ibtnPlay.setVisibility(View.VISIBLE);
        ibtnPause.setVisibility(View.INVISIBLE);
    }

    /**
     * Creates and starts the exercise timer for timeLeft ms with a tick every 1100 ms and keeps it
     * in countDownTimer. This method does not stop an earlier timer, so callers must have
     * cancelled or dropped it first, or both would tick.
     */
    public void StartExercise(long timeLeft) {

        countDownTimer = new CountDownTimer(timeLeft, 1100) {

            // Per-timer state: imgnum is the image to show next, and size is read once from the
            // exercise current when the timer is built.
            int imgnum = 0;

            int size = mExercise.getmResources().size();

            @Override
            public void onTick(long millisUntilFinished) {


                // Progress is the share of the full mTotalTime's seconds that has passed, so it
                // stays continuous across pause and resume: 30000 ms left of 60000 gives
                // (60 - 30) / 60 = 0.5, i.e. 50%.
                double percentage = ((mTotalTime / 1000) - (millisUntilFinished / 1000)) / (double) (mTotalTime / 1000);

                progressBar.setProgress((int) (percentage * 100));

                // With no images the toast shows on every tick and no lapse is ever counted, so
                // the exercise runs until the timer ends.
                if (size == 0 && imgnum == 0) {
                    Toast.makeText(context, "Exercise has no image", Toast.LENGTH_SHORT).show();
                } else if (imgnum + 1 == size) {

                    // The last image of a cycle completes one lapse. Example with 3 images: ticks
                    // show images 0, 1 and 2, and the third tick counts a lapse, so a lapse takes
                    // 3300 ms; with one image every tick is a lapse.
                    ivExerciseImage.setImageResource(mExercise.getmResources().get(imgnum));

                    imgnum = 0;
                    lapsenow++;
                    tvLapses.setText(lapsenow + "/" + totallapses);


                    //Speak at the end of the lapse cycle
                    speakerbox.play("" + lapsenow);

                    //Scroll the lapses list every 8 laps
                    if (lapsenow % 8 == 0) {
                        // With totallapses 25, lapse 8 scrolls to position 15 and lapse 16 to 23,
                        // eight items past the lapse just done; at lapse 24 only 1 remains, so it
                        // scrolls to 24 - 1 + 1 = 24, the last item.
                        if (totallapses - lapsenow < 8) {

                            recyclerView.scrollToPosition(lapsenow - 1 + (totallapses - lapsenow));
                            mExerciseAdapter.notifyDataSetChanged();

                            } else {
                                recyclerView.scrollToPosition(lapsenow - 1 + 8);
                                mExerciseAdapter.notifyDataSetChanged();
                            }
                        }

                        // Passes the adapter the zero-based index of the lapse just completed, for
                        // example 0 after the first lapse.
                        mExerciseAdapter.setItem(lapsenow - 1);

                    // Saved on every tick so a pause can resume from here.
                    mTotalTimeforexercise = millisUntilFinished;

                    // The last lapse ends the exercise.
                    if (lapsenow >= totallapses) {
                        // Cancelling before calling onFinish by hand stops further ticks and keeps
                        // the timer from calling onFinish a second time.
                        this.cancel();
                        this.onFinish();
                    }
                } else {

                    // A mid-cycle tick shows the current image and moves imgnum on, wrapping with
                    // the modulo.
                    ivExerciseImage.setImageResource(mExercise.getmResources().get(imgnum));
                    imgnum = (imgnum + 1) % size;
                    tvLapses.setText(lapsenow + "/" + totallapses);

                    mTotalTimeforexercise = millisUntilFinished;
                    if (lapsenow > totallapses) {
                        this.cancel();
                        progressBar.setProgress(100);
                        this.onFinish();
                    }
                }


            }

            // Runs when the timer runs out and when the last lapse ends it early from onTick. With
            // 2 images, 25 lapses need 50 ticks, about 55000 ms, inside the minute; with 3 images
            // they would need about 82500 ms, so the timer ends first and the label still reads
            // 25/25.
            @Override
            public void onFinish() {
                progressBar.setProgress(100);
                tvLapses.setText(totallapses + "/" + totallapses);
                // Example: finishing index 2 of 3 makes routinexnum 3, equal to the size, so the
                // routine closes to MainActivity; otherwise the next exercise's countdown opens.
                routinexnum++;
                if (routinexnum == mExercises.size()) {
                    Intent intent = new Intent(context, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                } else {
                    if (countDownTimer != null) {
                        countDownTimer = null;
                    }
                    showMyDialog(ibtnNext, ibtnBack);

                }
            }
        };
        countDownTimer.start();
    }

    /**
     * Does not call super.onBackPressed: it stops the timer, absorbing any exception from the
     * cancel, then brings MainActivity forward with CLEAR_TOP and finishes this screen.
     */
    @Override
    public void onBackPressed() {
        try {
            if (countDownTimer != null) {
                if (!ipause)
                    countDownTimer.cancel();
                ipause = true;


                countDownTimer = null;
            }
        } catch (Exception e) {

        }

        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    // Countdown dialog shown before each exercise
    public void showMyDialog(ImageButton btnNext, ImageButton btnBack) {
        // The exercise about to start, whose description the dialog shows.
        mExercise = mExercises.get(routinexnum);
        // The fullscreen theme makes the countdown cover the exercise screen, and with
        // setCancelable(false) the back key does not close it.
        dialogWaiting = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialogWaiting.setCancelable(false);
        dialogWaiting.setTitle("MyTitle");
        dialogWaiting.setContentView(R.layout.exercise_waiting_screen);

        DonutProgress donutProgress = dialogWaiting.findViewById(R.id.donut_progressbar_waiting);
        donutProgress.setDonut_progress("0");

        // A local Speakerbox that hides the field of the same name, so the dialog's sound buttons
        // mute only the countdown voice and not the exercise's lapse counts.
        Speakerbox speakerbox = new Speakerbox(getApplication());
        TextView tvTimerCountDown = dialogWaiting.findViewById(R.id.tv_counter);
        final ImageButton ibtnEnableSound = dialogWaiting.findViewById(R.id.ibtn_enable_sound_waiting_dialog);
        final ImageButton ibtnDisableSound = dialogWaiting.findViewById(R.id.ibtn_disable_sound_waiting_dialog);
        TextView tvExerciseDescription = dialogWaiting.findViewById(R.id.textView2);

        // Sets the exercise description to the waiting dialog
        tvExerciseDescription.setText(mExercise.getmDescription());

        // The dialog starts with sound on, so only the button that mutes it is visible.
        ibtnDisableSound.setVisibility(View.INVISIBLE);


        // 11000 ms with 1000 ms ticks: the first tick comes at once with just under 11000 ms left,
        // giving secondsLeft 10 and a donut of (10 - 10) / 10 * 100 = 0%; at 4 seconds left it
        // reads 60%. If a tick arrives with under 1000 ms left, secondsLeft is 0 and that tick
        // ends the countdown itself; otherwise the timer calls onFinish.
        CountDownTimer mCountDown = new CountDownTimer(10000 + 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                int secondsLeft = (int) (millisUntilFinished / 1000);
                tvTimerCountDown.setText("" + (secondsLeft) + "\"");
                donutProgress.setProgress((10 - secondsLeft) / 10f * 100f);
                //Speak the seconds left
                speakerbox.play("" + secondsLeft);

                if (secondsLeft == 0) {
                    tvTimerCountDown.setText("0");
                    donutProgress.setProgress(100);
                    this.onFinish();
                }

            }


            @Override
            public void onFinish() {
                donutProgress.setProgress(100);
                tvTimerCountDown.setText("0");
                speakerbox.play("START");
                // cancel() stops further ticks and a second onFinish when onFinish was called by
                // hand from a tick or from Skip.
                cancel();

                // Dismissing fires the dismiss listener below, which starts the exercise.
                dialogWaiting.dismiss();


            }
        };

        mCountDown.start();


        //Enables sound for the waiting dialog
        ibtnDisableSound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                speakerbox.unmute();
                ibtnEnableSound.setVisibility(View.VISIBLE);
                ibtnDisableSound.setVisibility(View.INVISIBLE);
            }
        });

        //Disables sound for the waiting dialog
        ibtnEnableSound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                speakerbox.mute();
                ibtnDisableSound.setVisibility(View.VISIBLE);
                ibtnEnableSound.setVisibility(View.INVISIBLE);
            }
        });

        // Skip button dialog
        Button btnDialogSkip = dialogWaiting.findViewById(R.id.btn_skip_waiting_dialog);
        // Skip ends the countdown at once through onFinish, which dismisses the dialog and so
        // starts the exercise.
        btnDialogSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                speakerbox.play("Start");
                if (mCountDown != null) {
                    mCountDown.cancel();
                    mCountDown.onFinish();
                }

                dialogWaiting.dismiss();
                dialogWaitingShown = false;
            }

        });

        ImageButton ibtnDialogExitCoach = dialogWaiting.findViewById(R.id.ibtn_backscreen_waiting_dialog);
        // Cancels the countdown and opens MainActivity; because context is the application
        // context, FLAG_ACTIVITY_NEW_TASK is needed to start an activity from it.
        ibtnDialogExitCoach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCountDown.cancel();
                Intent intent = new Intent(context, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });


        dialogWaiting.setCanceledOnTouchOutside(false);
        dialogWaiting.show();

        dialogWaitingShown = true;


        // Set after show(), but the dialog is only dismissed later by the countdown's end or Skip,
        // so the listener is in place for every close.
        dialogWaiting.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (countDownTimer != null) {
                    countDownTimer = null;
                }
                dialogWaiting.dismiss();
                dialogWaitingShown = false;

                // Back is hidden on the first exercise and Next whenever routinexnum equals the
                // list size.
                if (routinexnum == 0) {
                    btnBack.setVisibility(View.INVISIBLE);
                } else {
                    btnBack.setVisibility(View.VISIBLE);
                }

                if (routinexnum == mExercises.size()) {
                    btnNext.setVisibility(View.INVISIBLE);
                } else {
                    btnNext.setVisibility(View.VISIBLE);
                }

                STARTEXERCISE();

            }
        });



    }


    /**
     * Leaving the screen opens the info dialog, which also pauses the running timer, unless a
     * dialog is already open or the screen is closing.
     */
    @Override
    public void onPause() {
        // dialogInfoShown is set before InfoClick so a later tap of the info button cannot open a
        // second dialog over this one.
        if (!dialogWaitingShown && !dialogInfoShown && !isFinishing()) {
            dialogInfoShown = true;
            InfoClick();
        }
        super.onPause();
    }

}
