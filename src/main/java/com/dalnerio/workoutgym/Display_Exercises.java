/*
 * Lists the exercises of one workout day and starts that day's session. onCreate reads the
 * "daynum" and "planid" extras, picks that plan's day list from DaysList, and fills a two-column
 * grid from the day's exercise ids. StartExercise later uses the same planid, daynum and
 * preferences to read how many exercises of the day are already done, then opens either the
 * success screen or the next exercise. A full-screen ad from the com.facebook.ads library is
 * created and loaded in onCreate; after a successful start it is shown only if one is ready, and
 * it is reloaded each time one is dismissed.
 */
package com.dalnerio.workoutgym;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.dalnerio.workoutgym.Adapters.ExercisesRecyclerAdapter;
import com.dalnerio.workoutgym.MyClasses.Day;
import com.dalnerio.workoutgym.MyClasses.DaysList;
import com.dalnerio.workoutgym.MyClasses.Exercise;
import com.dalnerio.workoutgym.MyClasses.ExerciseList;
import com.joshbrian.gymcoach.gym.coach.gymtrainer.workout.fitness.R;

import java.util.ArrayList;

public class Display_Exercises extends AppCompatActivity {
    Context context;
    SharedPreferences spf;
    TextView textStartExercise;
    /**
     * daynum is zero-based and indexes both mDaysArrayList and the per-day exercise counters;
     * planid selects the plan: 2 is advanced, 1 is intermediate, any other value is beginner.
     */
    int daynum, logI = 0, planid;
    public static String TAG = Display_Exercises.class.getSimpleName();
    TextView tvDaynum;
    ArrayList<Day> mDaysArrayList = new ArrayList<>();
    ArrayList<Exercise> mExerciseArrayList = new ArrayList<>();
    ArrayList<Integer> repetition = new ArrayList<>();
    ExercisesRecyclerAdapter exerciseAdapter;
    RecyclerView recyclerView;

    private InterstitialAd interstitialAd;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display__exercises);

        // Must come before loadFBInterstitial, which does nothing while interstitialAd is still
        // null.
        initFBInterstitial( this);
        loadFBInterstitial();


        ImageView back=findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        context = this;
        spf = getSharedPreferences("LooseBellyFat", Context.MODE_PRIVATE);

        // The launching intent must carry extras, because getExtras() returns null when it has
        // none; a missing key falls back to 0, which means day 1 of the beginner plan.
        daynum = getIntent().getExtras().getInt("daynum", 0);
        planid = getIntent().getExtras().getInt("planid", 0);

        Log.e(TAG, "onCreate: " + planid);

        tvDaynum = findViewById(R.id.tv_daynum_displayexercise);

        // Turns the zero-based index into a label, so daynum 0 shows "Day 1".
        tvDaynum.setText("Day "+ (daynum+1));


        // daynum must be a valid index into the chosen plan's day list, otherwise get(daynum)
        // throws.
        if (planid == 2) {
            mDaysArrayList = DaysList.getDaysList_advance(spf,context);
            mExerciseArrayList = new ExerciseList().getExerciseForDays(mDaysArrayList.get(daynum).getdExerciseIds());

        } else if (planid == 1){
            mDaysArrayList = DaysList.getDaysList_intermediate(spf, context);
            mExerciseArrayList = new ExerciseList().getExerciseForDays(mDaysArrayList.get(daynum).getdExerciseIds());

        }else {
            mDaysArrayList = DaysList.getDaysList_beginner(spf,context);
            mExerciseArrayList = new ExerciseList().getExerciseForDays(mDaysArrayList.get(daynum).getdExerciseIds());
        }
        textStartExercise = findViewById(R.id.textStart);
        playAnim(textStartExercise);
        // The adapter gets the plan id and day index in addition to the lists, so rows can work
        // with the same plan and day.
        exerciseAdapter = new ExercisesRecyclerAdapter(mDaysArrayList, mExerciseArrayList, this, context, spf,planid,daynum);
        recyclerView = findViewById(R.id.exercise_recyclerview);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        recyclerView.setAdapter(exerciseAdapter);
    }


    /**
     * The View parameter matches the signature that a layout onClick attribute requires.
     */
    public void StartExercise(View view) {

        // Counter of exercises already finished on this day, read from the stored list of the same
        // plan that onCreate used.
        int EX_Num=0;
        if (planid == 2) {
            EX_Num = DaysList.getExNumberOfDay_advance(spf).get(daynum);
            Log.e(TAG, "StartExercise: "+EX_Num);
        } else if (planid == 1){
            EX_Num = DaysList.getExNumberOfDay_intermediate(spf).get(daynum);
            Log.e(TAG, "StartExercise: "+EX_Num);

        }else {
            EX_Num = DaysList.getExNumberOfDay_beginner(spf).get(daynum);
            Log.e(TAG, "StartExercise: "+EX_Num);

        }

        // All exercises of the day are done: go to the success screen
        if (EX_Num >= mDaysArrayList.get(daynum).getdExerciseIds().size()) {
            Intent ToSuccessScreen = new Intent(context, SuccessActivity.class);
            ToSuccessScreen.putExtra("daynum", daynum);
            ToSuccessScreen.putExtra("planid", planid);
            // setFlags on the next line replaces the whole flag set, so CLEAR_TOP is the only flag
            // the intent carries.
            ToSuccessScreen.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            ToSuccessScreen.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(ToSuccessScreen);
        } else {
            Intent ToExerciseScreen = new Intent(context, ExerciseScreen.class);
            ToExerciseScreen.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            ToExerciseScreen.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            ToExerciseScreen.putExtra("daynum", daynum);
            ToExerciseScreen.putExtra("planid", planid);
            startActivity(ToExerciseScreen);

            // Called after startActivity, so the ad opens over the exercise screen; it is skipped
            // when no ad has loaded yet.
            showFBInterstitial();
        }


    }


    /**
     * Builds the ad with the placement id from the interstitial_fb5 string. The listener only
     * handles dismissal: it loads a new ad so a later start can show one again.
     */
    private void initFBInterstitial(Context context) {
        interstitialAd = new InterstitialAd(this, context.getResources().getString(R.string.interstitial_fb5));
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                loadFBInterstitial();
            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {

            }



            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };
        interstitialAd.setAdListener(interstitialAdListener);

    }

    /**
     * Skips loading when an ad is already loaded, so no loaded ad is thrown away.
     */
    private void loadFBInterstitial() {
        if (interstitialAd != null) {
            //we need to check if the ad is loaded or not
            if (!interstitialAd.isAdLoaded()) {
                // Load an ad
                interstitialAd.loadAd();
            }
        }
    }

    public void showFBInterstitial() {
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
    }




    /**
     * super finishes this screen; MainActivity is then started with CLEAR_TOP, which removes any
     * activities above an existing MainActivity in the task.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent main = new Intent(getApplicationContext(), MainActivity.class);
        main.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(main);
    }

    /**
     * Taking the adapter off recycles the rows, which stops their image timers.
     */
    @Override
    public void onDestroy() {
        recyclerView.setAdapter(null);
        super.onDestroy();
    }

    /**
     * Starts the tap_to_start_zoom animation on the view it is given; onCreate passes the start
     * text.
     */
    public void playAnim(View view) {
        Animation anim = AnimationUtils.loadAnimation(Display_Exercises.this, R.anim.tap_to_start_zoom);
        view.startAnimation(anim);

    }

    public void toTestingScreen(View view) {
    }
}
