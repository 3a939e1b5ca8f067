/*
 * Shows a banner ad and offers a single way back to MainActivity; on that exit it saves the day
 * after the finished one as the selected day of the plan. planid and daynum come from the intent
 * extras and are passed on to MainActivity. The back key takes the same path as the button, so the
 * day is saved on either exit.
 */
package com.dalnerio.workoutgym;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.dalnerio.workoutgym.MyClasses.DaysList;
import com.joshbrian.gymcoach.gym.coach.gymtrainer.workout.fitness.R;

public class SuccessActivity extends AppCompatActivity {
    Button btnGoToMain;
    Context context;
    int planid, daynum;
    LinearLayout adLayoutBanner;

    SharedPreferences spf;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_success);

        // The banner placement id comes from a string resource. The ad loads into
        // banner_container1, and only errors are logged, under the tag "banner".
        AdView adView = new AdView(this, getString(R.string.fb_banner4), AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container1);

        // Add the ad view to your activity layout
        adContainer.addView(adView);

        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.d("banner", "" + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {

                // Ad loaded callback

            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });

        // Request an ad
        adView.loadAd();
        context = getApplicationContext();

        // This file is separate from the package-named file that iCam_Glob uses.
        spf = getSharedPreferences("LooseBellyFat", Context.MODE_PRIVATE);

        // The fallback to "defaultplanid" runs only when the intent has no extras at all, because
        // getExtras then returns null and the call throws. With extras present but no key, the
        // value is 0.
        try {
            planid = getIntent().getExtras().getInt("planid", 0);
        } catch (Exception e) {
            planid = spf.getInt("defaultplanid", 0);
        }
        try {
            daynum = getIntent().getExtras().getInt("daynum", 0);
        } catch (Exception e) {
            daynum = 0;
        }
    }


    public void gotoMain(View view) {

        Intent i = new Intent(getApplicationContext(), MainActivity.class);
        // If MainActivity is already in the task, the activities above it are removed instead of a
        // new copy being stacked on top.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtra("planid", planid);
        i.putExtra("daynum", daynum);
        // planid 2 and planid 1 each pick their own plan, and any other value, including the 0
        // default, falls back to the beginner plan. For example, daynum 3 on plan 1 stores day 4.
        if (planid == 2)
            DaysList.advance_set_day_selected(spf, daynum + 1);
        else if (planid == 1)
            DaysList.intermediate_set_day_selected(spf, daynum + 1);
        else
            DaysList.begginer_set_day_selected(spf, daynum + 1);
        startActivity(i);
        finish();
    }

    @Override
    public void onBackPressed() {
        gotoMain(btnGoToMain);
    }
}
