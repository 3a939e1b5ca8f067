/*
 * Lets the user pick one of three workout levels, stores the choice as 0, 1 or 2 through
 * SharedPrefernceClass in the "LooseBellyFat" preferences, and returns to MainActivity. On
 * creation it also shows a banner ad and preloads two interstitial ads from the Facebook ads SDK.
 * Each interstitial reloads itself after it is dismissed. The beginner and advanced choices try to
 * show one of them right after MainActivity is started. The show methods do nothing unless the
 * matching ad has finished loading, so a tap made before loading completes only navigates.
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
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.dalnerio.workoutgym.SharedPrefernces.SharedPrefernceClass;
import com.joshbrian.gymcoach.gym.coach.gymtrainer.workout.fitness.R;

public class SelectPlan extends AppCompatActivity {

    ImageView ivBeginner;
    ImageView ivIntermediate;
    ImageView ivAdvance;

    /**
     * Plan index read from preferences when the screen is created, on the same 0/1/2 scale the
     * three image listeners save (beginner, intermediate, advanced).
     */
    int plan;

    SharedPreferences spf;

    Context context;
    /**
     * First interstitial, built from the interstitial_fb6 string; only the advanced choice tries
     * to show it.
     */
    private InterstitialAd interstitialAd;

    /**
     * Second interstitial, built from the interstitial_fb2 string; only the beginner choice tries
     * to show it, and the intermediate choice shows neither.
     */
    private InterstitialAd interstitialAd1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_plan);

        // Each ad must be created before its load call, because the load methods skip a null ad;
        // doing both here lets the ads load while the user is still choosing.
        initFBInterstitial(this);
        loadFBInterstitial();

        initFBInterstitial1(this);
        loadFBInterstitial1();

        // Banner is built in code and placed into banner_container1; its listener only logs load
        // errors under the "banner" tag and ignores the other events.
        AdView adView = new AdView(this, getString(R.string.fb_banner2), AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container1);

        // Add the ad view to your activity layout
        adContainer.addView(adView);

        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.d("banner", adError.getErrorMessage() + "");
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

        // Request an ad
        adView.loadAd();

        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        context = this;
        // ShowDietPlanActivity opens the same "LooseBellyFat" file, so the plan written here sits
        // alongside its diet state.
        spf = getSharedPreferences("LooseBellyFat", Context.MODE_PRIVATE);

        // Only read into the plan field; every tap below writes its own value whatever was stored
        // before.
        plan = SharedPrefernceClass.get_plan_from_spf(spf);

        ivBeginner = findViewById(R.id.iv_beginner);
        ivIntermediate = findViewById(R.id.iv_intermediate);
        ivAdvance = findViewById(R.id.iv_advance);


        ivBeginner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Beginner saves 0. FLAG_ACTIVITY_CLEAR_TOP clears the activities above an
                // existing MainActivity in the task, this screen included, so back from there does
                // not return here.
                SharedPrefernceClass.save_plan_to_spf(spf, 0);
                Intent mainActivity = new Intent(getApplicationContext(), MainActivity.class);
                mainActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(mainActivity);
                // Called after startActivity, and shows the ad only if it has already loaded;
                // otherwise the tap just navigates.
                showFBInterstitial1();
            }
        });

        ivIntermediate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Intermediate saves 1 and navigates the same way, with no interstitial.
                SharedPrefernceClass.save_plan_to_spf(spf, 1);
                Intent mainActivity = new Intent(getApplicationContext(), MainActivity.class);
                mainActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(mainActivity);

            }
        });

        ivAdvance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Advanced saves 2, navigates, then tries the first interstitial.
                SharedPrefernceClass.save_plan_to_spf(spf, 2);
                Intent mainActivity = new Intent(getApplicationContext(), MainActivity.class);
                mainActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(mainActivity);

                showFBInterstitial();
            }
        });


    }

    /**
     * Back closes the screen without saving, so the stored plan keeps its previous value.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Binds the first interstitial to its placement string and reloads it whenever it is
     * dismissed, so a later advanced tap can show a fresh ad; errors and the other events are
     * ignored.
     */
    private void initFBInterstitial(Context context) {
        interstitialAd = new InterstitialAd(this, context.getResources().getString(R.string.interstitial_fb6));

        interstitialAd.setAdListener(new InterstitialAdListener() {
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
        });
    }

    /**
     * Requests a load only when the ad exists and is not already loaded, so an ad that is waiting
     * to be shown is not requested again.
     */
    private void loadFBInterstitial() {
        if (interstitialAd != null) {
            if (!interstitialAd.isAdLoaded()) {
                interstitialAd.loadAd();
            }
        }
    }

    /**
     * Shows the ad only when it exists and has fully loaded; otherwise it returns without doing
     * anything.
     */
    public void showFBInterstitial() {
        if (interstitialAd != null) {
            if (interstitialAd.isAdLoaded()) {
                interstitialAd.show();
            }
        }
    }


    /**
     * Same setup as initFBInterstitial for the second ad: dismissing it triggers
     * loadFBInterstitial1 so it is ready for the next beginner tap.
     */
    private void initFBInterstitial1(Context context) {
        interstitialAd1 = new InterstitialAd(this, context.getResources().getString(R.string.interstitial_fb2));

        interstitialAd1.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                loadFBInterstitial1();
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
        });
    }

    /**
     * Same guard as loadFBInterstitial, applied to the second ad.
     */
    private void loadFBInterstitial1() {
        if (interstitialAd1 != null) {
            if (!interstitialAd1.isAdLoaded()) {
                interstitialAd1.loadAd();
            }
        }
    }

    /**
     * Shows the second ad only once it has loaded; otherwise it does nothing.
     */
    public void showFBInterstitial1() {
        if (interstitialAd1 != null) {
            if (interstitialAd1.isAdLoaded()) {
                interstitialAd1.show();
            }
        }
    }

}
