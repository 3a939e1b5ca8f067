/*
 * Shows the routines as cards whose background picture depends on position, and opens
 * RoutineExercises for the tapped routine, passing its position as "post". getItemViewType returns
 * the position itself, so positions 0 and 2 get the ad-style layout, whose cardView gets a
 * picture, and every other position gets the plain layout. An interstitial ad is created and
 * loaded in the constructor, shown after each tap if it has loaded, and loaded again when
 * dismissed. The view fields are shared by all rows and are reassigned on every bind.
 */
package com.dalnerio.workoutgym.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.dalnerio.workoutgym.MyClasses.RoutineClass;
import com.dalnerio.workoutgym.RoutineExercises;
import com.joshbrian.gymcoach.gym.coach.gymtrainer.workout.fitness.R;

import java.util.ArrayList;

public class RoutineListAdapter extends RecyclerView.Adapter {

    Context _context;
    public ImageView ivIcon;
    public TextView tvTitle;

    public TextView tvNumberOfWorkout;
    public TextView tvDuration;
    public TextView tvCalBurns;
    private View view;

    private InterstitialAd interstitialAd;

    private ArrayList<RoutineClass> mRoutineArray = new ArrayList<>();

    /**
     * The ad is initialised before the load request; loadFBInterstitial does nothing while
     * interstitialAd is null.
     */
    public RoutineListAdapter(Context context, ArrayList<RoutineClass> mRoutineArray){
        this._context = context;
        this.mRoutineArray = mRoutineArray;
        initFBInterstitial(_context);
        loadFBInterstitial();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Because view types equal positions, position 2 inflates routine_list_item_withad, while
        // position 4 inflates routine_list_item.
        if(viewType == 0 || viewType == 2) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.routine_list_item_withad, parent, false);
            return new RoutineViewHolderWithAd(view);
        }
        else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.routine_list_item, parent, false);
            return new RoutineViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        RoutineClass mRoutine = mRoutineArray.get(position);
        // The views of the holder being bound; the holders' constructors leave the fields on the
        // last one created.
        view = holder.itemView;
        ivIcon = view.findViewById(R.id.iv_icon_rotine);
        tvTitle = view.findViewById(R.id.tv_title_routine);
        tvNumberOfWorkout = view.findViewById(R.id.tv_number_of_workouts);
        tvDuration = view.findViewById(R.id.tv_workout_time);
        tvCalBurns = view.findViewById(R.id.tv_cal_burns);
        ivIcon.setImageResource(mRoutine.getIcon());
        tvTitle.setText(mRoutine.getTitle());
        tvDuration.setText(mRoutine.getTotalTime());
        tvCalBurns.setText(mRoutine.getCaloriesburnout());
        tvNumberOfWorkout.setText(mRoutine.getNumberOfWorkouts());

        // Rows 1 and 3 get a picture on the whole item view; other plain rows keep their layout's
        // background.
        if(position != 0) {
            if(position == 1) {
                view.setBackgroundResource(R.mipmap.nightpic);
            }
            else if(position == 3) {
                view.setBackgroundResource(R.mipmap.weight_loss_routine);
            }
        }

        if(position == 0 || position == 2) {

            // cardView is looked up only here, for positions 0 and 2, which onCreateViewHolder
            // always gives the ad-style layout.
            ConstraintLayout layout = holder.itemView.findViewById(R.id.cardView);

            if(position == 0) {
                layout.setBackgroundResource(R.mipmap.morningpic);
            }
            if(position == 2) {
                layout.setBackgroundResource(R.mipmap.strtching_routine);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list as well as an empty one.
        return (mRoutineArray != null && mRoutineArray.size() !=0) ? mRoutineArray.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are reused only for the same position and
        // onCreateViewHolder can choose the layout by position.
        return position;
    }

    /**
     * Holder for positions 0 and 2; its click handling is the same as RoutineViewHolder's.
     */
    class RoutineViewHolderWithAd extends RecyclerView.ViewHolder{

        public RoutineViewHolderWithAd(View itemView) {
            super(itemView);

            ivIcon = itemView.findViewById(R.id.iv_icon_rotine);
            tvTitle = itemView.findViewById(R.id.tv_title_routine);
            tvNumberOfWorkout = itemView.findViewById(R.id.tv_number_of_workouts);
            tvDuration = itemView.findViewById(R.id.tv_workout_time);
            tvCalBurns = itemView.findViewById(R.id.tv_cal_burns);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The current adapter position is sent as "post", so RoutineExercises receives
                    // the row's index in mRoutineArray.
                    int position = getAdapterPosition();

                    Intent exercisesIntent = new Intent(v.getContext(), RoutineExercises.class);
                    // NEW_TASK allows starting from whatever context the view holds; CLEAR_TOP
                    // closes the activities above a RoutineExercises already running in the task.
                    exercisesIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    exercisesIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    exercisesIntent.putExtra("post",position);
                    v.getContext().startActivity(exercisesIntent);

                    // The ad shows after the activity is launched, and only if one has finished
                    // loading; otherwise the tap just navigates.
                    showFBInterstitial();
                }
            });

        }
    }

    /**
     * Holder for every position other than 0 and 2.
     */
    class RoutineViewHolder extends RecyclerView.ViewHolder{

        public RoutineViewHolder(View itemView) {
            super(itemView);

            ivIcon = itemView.findViewById(R.id.iv_icon_rotine);
            tvTitle = itemView.findViewById(R.id.tv_title_routine);
            tvNumberOfWorkout = itemView.findViewById(R.id.tv_number_of_workouts);
            tvDuration = itemView.findViewById(R.id.tv_workout_time);
            tvCalBurns = itemView.findViewById(R.id.tv_cal_burns);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();

                    Intent exercisesIntent = new Intent(v.getContext(), RoutineExercises.class);
                    exercisesIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    exercisesIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    exercisesIntent.putExtra("post",position);
                    v.getContext().startActivity(exercisesIntent);

                    showFBInterstitial();
                }
            });

        }
    }

    private void initFBInterstitial(Context _context){
        // The placement ID comes from the interstitial_fb3 string resource.
        interstitialAd = new InterstitialAd(this._context, _context.getResources().getString(R.string.interstitial_fb3));
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Reloading on dismiss readies a new ad for the next tap.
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

            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }
        });
    }

    private void loadFBInterstitial() {
        // Skips the request while an ad is already loaded.
        if (interstitialAd != null && !interstitialAd.isAdLoaded()) {
            interstitialAd.loadAd();
        }
    }

    public void showFBInterstitial(){
        // Does nothing while no ad has loaded.
        if(interstitialAd != null && interstitialAd.isAdLoaded()){
            interstitialAd.show();
        }
    }
}
