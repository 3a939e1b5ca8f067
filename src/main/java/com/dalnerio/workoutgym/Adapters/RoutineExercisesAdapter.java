/*
 * Lists a routine's exercises as rows that cycle through each exercise's images once per second
 * and open a detail dialog on tap or long press. onBindViewHolder fills a row, replaces its
 * CountDownTimer and wires both clicks. A click highlights the row, stores its highlight view in
 * mNview and calls the holder's showMyDialog, which hands that view and the exercise to
 * showDialogInfo. The dialog shows the description and up to two images and restores the row's
 * colours when it closes. Its start button launches SimpleExerciseActivity with the exercise
 * serialized by Gson. The dialog's views are adapter fields, so each new dialog replaces the
 * previous one's references.
 */
package com.dalnerio.workoutgym.Adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.dalnerio.workoutgym.MyClasses.Exercise;
import com.dalnerio.workoutgym.SimpleExerciseActivity;
import com.dalnerio.workoutgym.ViewDialog;
import com.joshbrian.gymcoach.gym.coach.gymtrainer.workout.fitness.R;

import java.util.ArrayList;

public class RoutineExercisesAdapter extends RecyclerView.Adapter<RoutineExercisesAdapter.RoutineViewHolder> {

    public TextView tvExerciseNumbersInfo,tvExerciseNameInfo;
    public Context context;
    private  TextView tvDescriptionInfo;
    private ImageView ivOneInfo, ivTwoInfo;
    Activity activity;
    public Dialog dialogInfo;
    Button buttonstartInfo;
    /**
     * Highlight view of the row last clicked; showMyDialog passes it to showDialogInfo, so it must
     * be set before that call, as both click listeners do.
     */
    public View mNview;


    ViewDialog alert = new ViewDialog();
    Boolean dialogInfoShown = false;

    /**
     * Overwritten on every bind with that position's exercise; the timer reads its image count
     * from it at creation, while the per-tick image lookups go through
     * mExerciseList.get(position).
     */
    public Exercise mExercise = new Exercise();
    public ArrayList<Exercise> mExerciseList = new ArrayList<>();

    public  RoutineExercisesAdapter(Activity activity,ArrayList<Exercise> mExerciseList, Context context){
        this.mExerciseList = mExerciseList;
        this.context = context;
        this.activity = activity;


    }

    @Override
    public RoutineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       return  new RoutineViewHolder(LayoutInflater.from(parent.getContext())
               .inflate(R.layout.exercise_list_item_2,parent,false));
    }

    @Override
    public void onBindViewHolder(final RoutineViewHolder holder, final int position) {
        // A holder with no adapter position (-1) is left unbound.
        if (holder.getAdapterPosition() >= 0 && position >= 0){

            // A recycled holder still carries the previous row's timer; without cancelling it, two
            // timers would write images of different exercises into the same ImageView.
            if (holder.countDownTimer != null){
                holder.countDownTimer.cancel();
            }


            mExercise = mExerciseList.get(position);
            holder.tvExerciseName.setText(mExercise.getmName());
            // The count shown is fixed at 25, the same value showMyDialog passes as reps.
            holder.tvExerciseNumbers.setText("25");

            // Ticks every second for an hour and restarts itself in onFinish, so the images cycle
            // until the timer is cancelled on rebind or recycle.
            holder.countDownTimer = new CountDownTimer(3600000,1000){
                int imgnum = 0;
                // Captured once when the timer is built, so it reflects the exercise bound at this
                // moment.
                int size = mExercise.getmResources().size();
                @Override
                public void onTick(long l) {

                    {
                        // With no images there is nothing to cycle: the toast shows once and the
                        // timer stops.
                        if(size == 0 && imgnum == 0){
                            Toast.makeText(
                                    context,
                                    "Exercise has no image",
                                    Toast.LENGTH_SHORT
                            ).show();
                            cancel();
                        }
                        else if(imgnum+1 == size){
                            holder.ivResource.setImageResource(mExerciseList.get(position).getmResources().get(imgnum));
                            imgnum = 0;
                        }
                        else {
                            holder.ivResource.setImageResource(mExerciseList.get(position).getmResources().get(imgnum));
                            imgnum++;
                        }
                    }
                }

                @Override
                public void onFinish() {
                    // completed so start it again
                    this.start();

                }
            }.start();

            holder.myItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The row turns appColorOne with white text; showDialogInfo then paints the
                    // same view pink, and the dialog's close paths set it back to white.
                    holder.mido.setBackgroundColor(ContextCompat.getColor(context, R.color.appColorOne));
                    holder.tvExerciseName.setTextColor(ContextCompat.getColor(context, R.color.appWhite));
                    holder.tvExerciseNumbers.setTextColor(ContextCompat.getColor(context, R.color.appWhite));

                    mNview = holder.mido;

                    // The current adapter position is used rather than the bound one, so the
                    // dialog matches the row even after items shift.
                    holder.showMyDialog(holder.getAdapterPosition());
                }
            });
            // A long press acts like a click and returns true so the event is consumed.
            holder.myItemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    holder.mido.setBackgroundColor(ContextCompat.getColor(context, R.color.appColorOne));
                    holder.tvExerciseName.setTextColor(ContextCompat.getColor(context, R.color.appWhite));
                    holder.tvExerciseNumbers.setTextColor(ContextCompat.getColor(context, R.color.appWhite));

                    mNview = holder.mido;

                    holder.showMyDialog(holder.getAdapterPosition());
                    return true;
                }
            });
        }
    }

    /**
     * A row leaving the list stops cycling its images; binding it again starts a new timer.
     */
    @Override
    public void onViewRecycled(RoutineViewHolder holder) {
        if (holder.countDownTimer != null){
            holder.countDownTimer.cancel();
        }
    }

    @Override
    public int getItemCount() {
        return mExerciseList.size();
    }

    /**
     * Caches the row's views and owns the row's CountDownTimer, so the adapter can cancel it on
     * rebind and on recycle.
     */
    class RoutineViewHolder extends RecyclerView.ViewHolder {

        TextView tvExerciseName,tvExerciseNumbers;
        ImageView ivResource;
        View mido;
        View myItemView;
        CountDownTimer countDownTimer;
        RoutineViewHolder(View itemView) {
            super(itemView);
            myItemView = itemView;

            tvExerciseName = itemView.findViewById(R.id.tv_ExerciseName);
            tvExerciseNumbers = itemView.findViewById(R.id.tv_NumberOfTimes);
            ivResource = itemView.findViewById(R.id.iv_Exercise_info);
            mido = itemView.findViewById(R.id.mido);

        }


        /**
         * Shows the dialog for the exercise at this position with a fixed 25 reps; the position
         * also serves as the exercise number sent to the next activity.
         */
        public void showMyDialog(int position) {

            Exercise mExercise = mExerciseList.get(position);
            showDialogInfo(R.layout.exercise_info_dialog, activity,
                    mNview, context, mExercise, position, 25);

        }

    }

    /**
     * Builds a new Dialog on each call and points the adapter's dialog fields at it. view is the
     * clicked row's highlight area, and its tv_ExerciseName and tv_NumberOfTimes children are
     * recoloured while the dialog is open. reps and exerciseNumber go unchanged into the launch
     * intent.
     */
    public void showDialogInfo(int cusDialog, Activity activity,
                               View view, Context context, Exercise exercise, int exerciseNumber,
                               int reps) {

        dialogInfo = new Dialog(activity);
        dialogInfo.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogInfo.setCancelable(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            dialogInfo.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        } else {
            dialogInfo.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        dialogInfo.setContentView(R.layout.exercise_info_dialog_withbutton);
        ivOneInfo = dialogInfo.findViewById(R.id.iv_one);
        ivTwoInfo = dialogInfo.findViewById(R.id.iv_two);
        tvDescriptionInfo = dialogInfo.findViewById(R.id.textViewDescription);
        tvExerciseNameInfo = view.findViewById(R.id.tv_ExerciseName);
        tvExerciseNumbersInfo = view.findViewById(R.id.tv_NumberOfTimes);
        view.setBackgroundColor(ContextCompat.getColor(context, R.color.pink));
        buttonstartInfo = dialogInfo.findViewById(R.id.btn_start_exercise);
        tvExerciseNameInfo.setTextColor(ContextCompat.getColor(context, R.color.appWhite));
        tvExerciseNumbersInfo.setTextColor(ContextCompat.getColor(context, R.color.appWhite));
        tvDescriptionInfo.setText(
                exercise.getmDescription() + " ");
        // Shows the first two images, those that the exercise has.
        if (exercise.getmResources().size() > 0){
            ivOneInfo.setImageResource(exercise.getmResources().get(0));
        }
        if (exercise.getmResources().size() > 1){
            ivTwoInfo.setImageResource(exercise.getmResources().get(1));
        }

        ImageButton button = dialogInfo.findViewById(R.id.ButtonId);
        // The close button sets the row colours and then dismisses; the dismiss listener runs
        // afterwards and sets the text colours again, so its colours are the ones that remain.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.setBackgroundColor(ContextCompat.getColor(context, R.color.appWhite));
                tvExerciseNameInfo.setTextColor(ContextCompat.getColor(context, R.color.appBlack));
                tvExerciseNumbersInfo.setTextColor(ContextCompat.getColor(context, R.color.appColortwo));
                dialogInfo.dismiss();
            }
        });
        // Outside taps also close the dialog, which then runs the dismiss listener below.
        dialogInfo.setCanceledOnTouchOutside(true);

        buttonstartInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The exercise travels as Gson JSON under "exercise", with daynum fixed at 0;
                // FLAG_ACTIVITY_NEW_TASK lets the start run from a context that is not an
                // activity.
                Intent intent = new Intent(context, SimpleExerciseActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                String exerciseToString = new Gson().toJson(exercise);
                intent.putExtra("exercise", exerciseToString);
                intent.putExtra("daynum", 0);
                intent.putExtra("reps", reps);
                intent.putExtra("exnum", exerciseNumber);
                // The dialog is dismissed, firing the dismiss listener, before the new activity
                // starts.
                dialogInfo.dismiss();
                context.startActivity(intent);
            }
        });

        // Runs on every way the dialog closes, whether by the close button, the start button or an
        // outside tap, and sets the row's background back to white.
        dialogInfo.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

                view.setBackgroundColor(ContextCompat.getColor(context, R.color.appWhite));
                tvExerciseNameInfo.setTextColor(ContextCompat.getColor(context, R.color.myColorWhite));
                tvExerciseNumbersInfo.setTextColor(ContextCompat.getColor(context, R.color.myColorWhite));
                dialogInfo.dismiss();
            }
        });

        dialogInfo.show();
    }
}
