/*
 * Shows the workout days of one plan as a list, with each row holding the day name, a percent
 * label and a progress donut; zero-based positions 3, 7, 11, 15, 19, 23 and 27 are drawn as rest
 * days with a break icon instead. The constructor and setArraysList pick plan-specific data from
 * DaysList through the SharedPreferences: planid 2 means advance, 1 means intermediate, and any
 * other value means beginner. A row click records the chosen day for the plan and starts
 * SuccessActivity or RestActivity for rest days, or Display_Exercises for others, passing "daynum"
 * and "planid" extras. An interstitial ad is created and loaded in the constructor, shown right
 * after Display_Exercises starts, and reloaded once it is dismissed.
 */
package com.dalnerio.workoutgym.Adapters;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.dalnerio.workoutgym.Display_Exercises;
import com.dalnerio.workoutgym.MyClasses.Day;
import com.dalnerio.workoutgym.MyClasses.DaysList;
import com.dalnerio.workoutgym.RestActivity;
import com.dalnerio.workoutgym.SuccessActivity;
import com.joshbrian.gymcoach.gym.coach.gymtrainer.workout.fitness.R;

import java.util.ArrayList;

public class DaysRecyclerAdapter extends RecyclerView.Adapter<DaysRecyclerAdapter.DaysViewHolder> {

    /**
     * Rows in display order; each adapter position indexes this list directly, and setArraysList
     * replaces it.
     */
    public ArrayList<Day> mDaysArrayList = new ArrayList<>();
    private ArrayList<Integer> mDaysExnum = new ArrayList<>();

    TextView textView;

    public SharedPreferences spf;
    public Context context;
    public int planid;
    /**
     * Built once by initFBInterstitial in the constructor; the load and show helpers do nothing
     * while it is null.
     */
    private InterstitialAd interstitialAd;

    public DaysRecyclerAdapter(SharedPreferences spf, Context c, ArrayList<Day> mDaysArrayList, int planid) {
        this.spf = spf;
        context = c;
        // Init must come first, because loadFBInterstitial does nothing until interstitialAd
        // exists.
        initFBInterstitial(context);
        loadFBInterstitial();
        this.mDaysArrayList = mDaysArrayList;
        this.planid = planid;


        // The same three-way planid choice repeats for each DaysList lookup here and in
        // setArraysList, so a new plan id needs a branch in every chain and in the click handler.
        if (this.planid == 2)
            mDayProgressList = DaysList.getProgressOfDays_advance(spf);
        else if (this.planid == 1)
            mDayProgressList = DaysList.getProgressOfDays_intermediate(spf);
        else
            mDayProgressList = DaysList.getProgressOfDays_beginner(spf);


        if (this.planid == 2)
            mDaysExnum = DaysList.getExNumberOfDay_advance(spf);
        else if (this.planid == 1)
            mDaysExnum = DaysList.getExNumberOfDay_intermediate(spf);
        else
            mDaysExnum = DaysList.getExNumberOfDay_beginner(spf);


        if (this.planid == 2)
        {
            this.daynum_red = DaysList.advance_create_get_day_selected(spf);
            Log.e("daynum_red_testing", this.daynum_red + "advance");
        }
        else if (this.planid == 1)
        {
            this.daynum_red = DaysList.intermediate_create_get_day_selected(spf);
            Log.e("daynum_red_testing", this.daynum_red + "intermediate");
        }
        else
        {
            this.daynum_red = DaysList.begginer_create_get_day_selected(spf);
            Log.e("daynum_red_testing", this.daynum_red + "begiiner");
        }
    }

    /**
     * Java runs field initializers before the constructor body, so the value the constructor
     * assigns replaces this 0 even though the declaration appears after it.
     */
    int daynum_red = 0;
    private ArrayList<Integer> mDayProgressList;

    @Override
    public DaysViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.day_list_item3, parent, false);

        return new DaysViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(DaysViewHolder holder, int position) {


        // Holders are recycled, so the normal-day look is restored first; otherwise a holder last
        // bound to a rest day would keep its break icon.
        holder.ivBreak.setVisibility(View.INVISIBLE);
        holder.tvProgress.setVisibility(View.VISIBLE);
        holder.dayDonutProgress.setVisibility(View.VISIBLE);


        // These positions must match the rest-day check in the click listener, or a row drawn as a
        // rest day would open the exercise screen.
        if(position == 3 || position == 7 || position == 11 || position == 15 || position == 19 || position == 23 || position == 27)
        {

            holder.tvProgress.setVisibility(View.INVISIBLE);
            holder.ivBreak.setVisibility(View.VISIBLE);
            holder.dayDonutProgress.setVisibility(View.INVISIBLE);
        }




        if (position == daynum_red)
        {
            Log.e("Some_Tag***", Integer.toString(position));
        }


        holder.tvDayName.setText("Day " + mDaysArrayList.get(position).getdName());
        // The same Day progress feeds the label and the donut, so a value of 40 shows "40%" and
        // sets the bar to 40.
        holder.tvProgress.setText(mDaysArrayList.get(position).getdProgress() + "%");

        Log.e("SHARED PREDFS", ""+ mDaysExnum.toString());

        holder.dayDonutProgress.setProgress(mDaysArrayList.get(position).getdProgress());

    }




    @Override
    public int getItemCount() {



        // An empty list yields 0 rows.
        if (mDaysArrayList.size() != 0 && mDaysArrayList != null)
        {
            return mDaysArrayList.size();
        }
        else
        {
            return 0;
        }

    }

    /**
     * Swaps the rows and plan, reloads the per-plan exercise counts and selected day from
     * DaysList, then rebinds every visible row.
     */
    public void setArraysList(ArrayList<Day> mDaysArrayList, int planid) {
        this.mDaysArrayList = mDaysArrayList;
        this.planid = planid;



        if (this.planid == 2)
            mDaysExnum = DaysList.getExNumberOfDay_advance(spf);
        else if (this.planid == 1)
            mDaysExnum = DaysList.getExNumberOfDay_intermediate(spf);
        else
            mDaysExnum = DaysList.getExNumberOfDay_beginner(spf);


        if (this.planid == 2)
            this.daynum_red = DaysList.advance_create_get_day_selected(spf);
        else if (this.planid == 1)
            this.daynum_red = DaysList.intermediate_create_get_day_selected(spf);
        else
            this.daynum_red = DaysList.begginer_create_get_day_selected(spf);


        notifyDataSetChanged();
    }

    class DaysViewHolder extends RecyclerView.ViewHolder {
        TextView tvDayName, tvProgress, tvRemaining, tvCompleted;

        ProgressBar dayDonutProgress;
        ImageView ivBreak, ivCalander;
        View constraintLayout;

        DaysViewHolder (View view) {
            super(view);

            constraintLayout = view.findViewById(R.id.constraintLayout);
            tvDayName = view.findViewById(R.id.tv_dayname);
            tvProgress = view.findViewById(R.id.tv_progress3);


            ivBreak = view.findViewById(R.id.ivBreak);
            // Hidden until onBindViewHolder decides whether the row is a rest day.
            ivBreak.setVisibility(View.INVISIBLE);
            dayDonutProgress = view.findViewById(R.id.progressBar2);


            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Read at click time rather than at bind time, so the index follows the row's
                    // current place in the list.
                    int daySelected = getAdapterPosition();

                    // Stores the clicked position for the current plan through DaysList before any
                    // activity starts.
                    if (planid == 2)
                        DaysList.advance_set_day_selected(spf, daySelected);
                    else if (planid == 1)
                        DaysList.intermediate_set_day_selected(spf, daySelected);
                    else
                        DaysList.begginer_set_day_selected(spf, daySelected);


                    if(daySelected == 3 || daySelected == 7 || daySelected == 11 || daySelected == 15 || daySelected == 19 || daySelected == 23 || daySelected == 27)
                    {
                        //It's a rest day so we display rest day activity

                        if (mDaysArrayList.get(daySelected).getdProgress() > 0)
                        {
                            //show success activity on the rest day
                            Intent successAct = new Intent(context, SuccessActivity.class);
                            successAct.putExtra("daynum", daySelected);
                            successAct.putExtra("planid", planid);
                            // NEW_TASK lets the start succeed when context is not an Activity.
                            successAct.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(successAct);
                        }
                        else
                        {
                            //signals rest activity
                            Intent restActivity = new Intent(context, RestActivity.class);
                            restActivity.putExtra("daynum", daySelected);
                            restActivity.putExtra("planid", planid);
                            // setFlags replaces all flags, so it has to come before addFlags; in
                            // the other order NEW_TASK would be wiped.
                            restActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            restActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(restActivity);
                        }
                    }
                    else
                    {
                        // It's not a rest day, so we display Display_Exercises and then show the fb interstitial
                        Intent i = new Intent(context, Display_Exercises.class);
                        i.putExtra("daynum", daySelected);
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        i.putExtra("planid", planid);
                        context.startActivity(i);
						
                        // Shows only if an ad has already finished loading; otherwise this click
                        // shows nothing.
                        showFBInterstitial();
                    }

                }
            });
        }
    }

    private void initFBInterstitial(Context context) {

        // The placement id comes from a string resource, and of the listener callbacks only
        // dismissal does any work.
        interstitialAd = new InterstitialAd(context, context.getResources().getString(R.string.interstitial_fb1));
        // Set listeners for the Interstitial Ad
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                loadFBInterstitial();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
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
    }

    private void loadFBInterstitial() {
        // Load a new interstitial
        if (interstitialAd != null && !interstitialAd.isAdLoaded())
            interstitialAd.loadAd();
    }

    public void showFBInterstitial() {
        if (interstitialAd != null && interstitialAd.isAdLoaded())
            interstitialAd.show();
    }
}
