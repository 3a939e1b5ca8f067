/*
 * Shows an exercise's description and its first two images in a title-less dialog while marking
 * the tapped row v. The row turns pink with white text as the dialog opens, and the dismiss
 * listener sets its background back to white. Both methods build the same dialog; showDialogTwo
 * also gives the row's start button a click listener that does nothing. Each call replaces the
 * public dialog field and the row text fields, so they point at the most recent dialog and row.
 */
package com.dalnerio.workoutgym;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalnerio.workoutgym.MyClasses.Exercise;
import com.joshbrian.gymcoach.gym.coach.gymtrainer.workout.fitness.R;

public class ViewDialog {
    private ImageView ivOne, ivTwo;
    public Dialog dialog;
    private TextView tvDescription;
    public TextView tvExerciseName, tvExerciseNumbers;
    Button buttonstart;

    /**
     * v must be the list row view: the name, the count and the start button are looked up in it,
     * while the images and the description come from the dialog's layout.
     */
    public void showDialog(int position, Activity activity, final View v, final Context context, Exercise e) {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        // Both branches give the window a transparent background, so it is transparent on every
        // API level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        } else {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        dialog.setContentView(R.layout.exercise_info_dialog);

        ivOne = dialog.findViewById(R.id.iv_one);
        ivTwo = dialog.findViewById(R.id.iv_two);

        tvDescription = dialog.findViewById(R.id.textViewDescription);
        tvExerciseName = v.findViewById(R.id.tv_ExerciseName);
        tvExerciseNumbers = v.findViewById(R.id.tv_NumberOfTimes);

        // The highlight is applied before show, so the row stays pink for as long as the dialog is
        // open.
        v.setBackgroundColor(ContextCompat.getColor(context, R.color.pink));
        buttonstart = v.findViewById(R.id.btn_start_exercise);
        tvExerciseName.setTextColor(ContextCompat.getColor(context, R.color.appWhite));
        tvExerciseNumbers.setTextColor(ContextCompat.getColor(context, R.color.appWhite));


        tvDescription.setText(e.getmDescription() + " ");

        // Needs at least two image resources; with fewer, the get calls throw before show is
        // reached.
        ivOne.setImageResource(e.getmResources().get(0));
        ivTwo.setImageResource(e.getmResources().get(1));

        ImageButton ibDialog = dialog.findViewById(R.id.ButtonId);
        ibDialog.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Inside this handler, v is the clicked close button, which shadows the row
                // parameter, so this line colors the button. The row's background is reset in the
                // dismiss listener.
                v.setBackgroundColor(ContextCompat.getColor(context, R.color.appWhite));
                tvExerciseName.setTextColor(ContextCompat.getColor(context, R.color.appBlack));
                tvExerciseNumbers.setTextColor(ContextCompat.getColor(context, R.color.appColortwo));
                // dismiss runs the dismiss listener next, which sets both texts to myColorWhite
                // and replaces the colors just set.
                dialog.dismiss();
            }
        });

        // Touching outside also dismisses, and every dismissal path runs the same listener that
        // restores the row.
        dialog.setCanceledOnTouchOutside(true);

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface arg0) {
                v.setBackgroundColor(ContextCompat.getColor(context, R.color.appWhite));
                tvExerciseName.setTextColor(ContextCompat.getColor(context, R.color.myColorWhite));
                tvExerciseNumbers.setTextColor(ContextCompat.getColor(context, R.color.myColorWhite));
                dialog.dismiss();
            }
        });


        dialog.show();

    }

    /**
     * Builds the same dialog as showDialog, with the same need for at least two images and a row
     * view v.
     */
    public void showDialogTwo(int position, Activity activity, final View v, final Context context, Exercise e) {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        } else {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        dialog.setContentView(R.layout.exercise_info_dialog);

        ivOne = dialog.findViewById(R.id.iv_one);
        ivTwo = dialog.findViewById(R.id.iv_two);

        tvDescription = dialog.findViewById(R.id.textViewDescription);
        tvExerciseName = v.findViewById(R.id.tv_ExerciseName);
        tvExerciseNumbers = v.findViewById(R.id.tv_NumberOfTimes);

        v.setBackgroundColor(ContextCompat.getColor(context, R.color.pink));
        buttonstart = v.findViewById(R.id.btn_start_exercise);
        tvExerciseName.setTextColor(ContextCompat.getColor(context, R.color.appWhite));
        tvExerciseNumbers.setTextColor(ContextCompat.getColor(context, R.color.appWhite));


        tvDescription.setText(e.getmDescription() + " ");

        ivOne.setImageResource(e.getmResources().get(0));
        ivTwo.setImageResource(e.getmResources().get(1));

        ImageButton ibDialog = dialog.findViewById(R.id.ButtonId);
        ibDialog.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                v.setBackgroundColor(ContextCompat.getColor(context, R.color.appWhite));
                tvExerciseName.setTextColor(ContextCompat.getColor(context, R.color.appBlack));
                tvExerciseNumbers.setTextColor(ContextCompat.getColor(context, R.color.appColortwo));
                dialog.dismiss();
            }
        });

        dialog.setCanceledOnTouchOutside(true);
        // Replaces any click listener the start button had with one that does nothing.
        buttonstart.setOnClickListener(new View.OnClickListener() {


                                           @Override
                                           public void onClick(View view) {
                                           }
                                       }
        );

        // Same restore as in showDialog: the row background turns white and both texts turn
        // myColorWhite.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface arg0) {
                v.setBackgroundColor(ContextCompat.getColor(context, R.color.appWhite));
                tvExerciseName.setTextColor(ContextCompat.getColor(context, R.color.myColorWhite));
                tvExerciseNumbers.setTextColor(ContextCompat.getColor(context, R.color.myColorWhite));
                dialog.dismiss();
            }
        });


        dialog.show();

    }
}
