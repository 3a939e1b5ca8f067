/*
 * Rest screen shown between exercises, with a banner ad at the top. onCreate reads the plan and
 * day from the intent and loads that plan's day list. The OK button passes progress 100 for that
 * day to setdProgress and opens the success screen with the same plan and day.
 */
package com.dalnerio.workoutgym;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.dalnerio.workoutgym.MyClasses.Day;
import com.dalnerio.workoutgym.MyClasses.DaysList;
import com.joshbrian.gymcoach.gym.coach.gymtrainer.workout.fitness.R;

import java.util.ArrayList;

public class RestActivity extends AppCompatActivity {
    LinearLayout adLayoutBanner1;
    int daynum=0;
    int planid=0;
    ArrayList<Day> mDayArrayList = new ArrayList<>();
    SharedPreferences spf;
    Context context;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rest);

        ImageView back=findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The banner is created in code with the fb_banner1 placement id and a 50 dp height; load
        // errors are only logged.
        AdView adView1 = new AdView(this, getString(R.string.fb_banner1), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer1 = findViewById(R.id.banner_container1);
        adContainer1.addView(adView1);
        adView1.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.d("banner", ""+adError.getErrorMessage());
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
        });

        adView1.loadAd();


        context=this;
        spf = getSharedPreferences("LooseBellyFat", Context.MODE_PRIVATE);
        // When the intent has no extras, getExtras() returns null and the exception is swallowed,
        // so planid and daynum keep their defaults of 0 (beginner, day 1).
        try {
            planid=getIntent().getExtras().getInt("planid",0);
            daynum=getIntent().getExtras().getInt("daynum",0);
        }catch (Exception e){

        }

        // Uses the same mapping as the exercise list: 2 is advanced, 1 is intermediate, anything
        // else is beginner.
        if (planid==2) {
            mDayArrayList = DaysList.getDaysList_advance(spf,context);
        }
        else if (planid==1){
            mDayArrayList = DaysList.getDaysList_intermediate(spf,context);
        }
        else {
            mDayArrayList = DaysList.getDaysList_beginner(spf,context);
        }

    }

    public void btnOKResting(View view) {

        // Before this line, daynum has to index an existing day of the loaded list.
        mDayArrayList.get(daynum).setdProgress(100,planid);
        Intent success=new Intent(context,SuccessActivity.class);
        success.putExtra("planid",planid);
        success.putExtra("daynum",daynum);
        // Only CLEAR_TOP is set, so an existing SuccessActivity in the task has the activities
        // above it cleared.
        success.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(success);

    }
}
