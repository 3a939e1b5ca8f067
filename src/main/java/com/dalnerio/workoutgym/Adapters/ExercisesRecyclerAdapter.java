/*
 * Shows one day's exercises as a list, each row holding the exercise name, its repetition count
 * and an image slideshow driven by a per-row CountDownTimer. A row's position indexes both
 * mExerciseArrayList and the count list of the day at daynum in mDayArrayList, so those two lists
 * must line up. Tapping or long-pressing a row opens an info dialog through
 * ExerciseHolder.showMyDialog and showDialogInfo, tinting the row while the dialog is open. The
 * dialog's start button launches SimpleExerciseActivity with the exercise as JSON plus the day
 * index, reps and row position.
 */
package com.dalnerio.workoutgym.Adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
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

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.dalnerio.workoutgym.MyClasses.Day;
import com.dalnerio.workoutgym.MyClasses.Exercise;
import com.dalnerio.workoutgym.SimpleExerciseActivity;
import com.dalnerio.workoutgym.ViewDialog;
import com.joshbrian.gymcoach.gym.coach.gymtrainer.workout.fitness.R;

import java.util.ArrayList;

public class ExercisesRecyclerAdapter extends RecyclerView.Adapter<ExercisesRecyclerAdapter.ExerciseHolder> {


    /**
     * Only the day at daynum is read; its getmExerciseNumber list gives the count for each row
     * position.
     */
    public ArrayList<Day> mDayArrayList = new ArrayList<>();
    public ArrayList<Exercise> mExerciseArrayList = new ArrayList<>();
    /**
     * Used for colors, the toast and starting SimpleExerciseActivity, while activity is the owner
     * of the info dialog.
     */
    public Context context;
    public Activity activity;
    public int planId, daynum;
    public SharedPreferences spf;
    /**
     * The dialog's widgets are adapter fields, so each showDialogInfo call replaces them and
     * listeners of an earlier dialog read the newest ones.
     */
    private TextView tvDescriptionInfo;
    private Button buttonstartInfo;
    private ImageView ivOneInfo, ivTwoInfo;
    public TextView tvExerciseNameInfo, tvExerciseNumbersInfo;
    public Dialog dialogInfo;
    ViewDialog alert = new ViewDialog();
    /**
     * Holds the tinted container of the row that was last tapped or long-pressed.
     */
    public View mNview;

    /**
     * Keeps the given lists by reference, so changes the caller makes to them show up here.
     */
    public ExercisesRecyclerAdapter(ArrayList<Day> dayArrayList, ArrayList<Exercise> exerciseArrayList,
                                    Activity activity, Context context, SharedPreferences spf, int planId, int day) {
        mExerciseArrayList = exerciseArrayList;
        mDayArrayList = dayArrayList;
        this.context = context;
        this.spf = spf;
        this.planId = planId;
        this.daynum = day;
        this.activity = activity;

    }

    @NonNull
    @Override
    public ExerciseHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {

        return new ExerciseHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.exercise_list_item_2, parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull final ExerciseHolder holder, final int position) {
        if (holder.getAdapterPosition()<0||position<0)
            return;

        holder.tvExerciseName.setText(mExerciseArrayList.get(position).getmName());
        // Concatenating with "" turns the Integer into text; TextView.setText(int) would treat the
        // number as a string resource id.
        holder.tvExerciseNumbers.setText(""+mDayArrayList.get(daynum).getmExerciseNumber().get(position));

        // A recycled holder may still run the timer from its previous row, which would keep
        // writing that row's images into this ImageView.
        if (holder.countDownTimer != null)
            holder.countDownTimer.cancel();


        // Cycles through the exercise images once per second and restarts itself after an hour
        holder.countDownTimer = new CountDownTimer(60 * 60 * 1000, 1000) {

            // The image count is read once when the timer is built, and i is the index of the next
            // image to show.
            int size = mExerciseArrayList.get(position).getmResources().size();
            int i = 0;


            @Override
            public void onTick(long l) {


                // With no images the first tick shows the toast and cancels, so the row keeps
                // whatever image its layout has.
                if (size == 0 && i == 0) {
                    Toast.makeText(context, "Exercise has no image", Toast.LENGTH_SHORT).show();
                    cancel();
                } else if (i + 1 == size) {
                    holder.ivResource.setImageResource(mExerciseArrayList.get(position).getmResources().get(i));

                    i = 0;
                } else {
                    holder.ivResource.setImageResource(mExerciseArrayList.get(position).getmResources().get(i));
                    i++;
                }
            }

            @Override
            public void onFinish() {

                // start() reuses this same timer object, so i and size carry over into the next
                // hour.
                start();
            }


        }.start();

        // This replaces the click listener set in the holder constructor, because a View keeps
        // only one click listener.
        holder.myItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.mido.setBackgroundColor(ContextCompat.getColor(context , R.color.appColortwo));
                holder.tvExerciseName.setTextColor(ContextCompat.getColor(context , R.color.appWhite));
                holder.tvExerciseNumbers.setTextColor(ContextCompat.getColor(context , R.color.appWhite));
                // showDialogInfo then repaints this background pink, so this tint is covered as
                // soon as the dialog opens.
                mNview=holder.mido;

                // getAdapterPosition is used instead of the bound position because the row may
                // have moved since it was bound.
                holder.showMyDialog(holder.getAdapterPosition(),mNview);

            }
        });

        holder.myItemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {

                holder.mido.setBackgroundColor(ContextCompat.getColor(context , R.color.appColorOne));
                holder.tvExerciseName.setTextColor(ContextCompat.getColor(context , R.color.appWhite));
                holder.tvExerciseNumbers.setTextColor(ContextCompat.getColor(context , R.color.appWhite));
                mNview=holder.mido;

                holder.showMyDialog(holder.getAdapterPosition(),mNview);

                // Returning true consumes the long press so the click listener does not fire as
                // well.
                return true;
            }
        });

    }

    /**
     * A row leaving the list stops cycling its images; binding it again starts a new timer.
     */
    @Override
    public void onViewRecycled(@NonNull ExerciseHolder holder) {
        if (holder.countDownTimer != null)
            holder.countDownTimer.cancel();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than throwing.
        if (mExerciseArrayList == null || mExerciseArrayList.size() == 0) {
            return 0;
        }
        return mExerciseArrayList.size();
    }

    class ExerciseHolder extends RecyclerView.ViewHolder {
        TextView tvExerciseNumbers, tvExerciseName;
        ImageView ivResource;
        View myItemView, mido;
        CountDownTimer countDownTimer;
        int i = 0;


        /**
         * Looks up the row's views once; mido is the container whose background shows the
         * selection.
         */
        ExerciseHolder(final View itemView) {
            super(itemView);
            myItemView = itemView;
            tvExerciseName = itemView.findViewById(R.id.tv_ExerciseName);
            tvExerciseNumbers = itemView.findViewById(R.id.tv_NumberOfTimes);
            ivResource = itemView.findViewById(R.id.iv_Exercise_info);
            mido = itemView.findViewById(R.id.mido);



            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showMyDialog(getAdapterPosition(), mido);
                }

            });

        }

        /**
         * Reads the exercise and its rep count at the given position and hands them to
         * showDialogInfo. The position must be valid for both lists.
         */
        public void showMyDialog(int position, View view) {

            Exercise exercise = mExerciseArrayList.get(position);
            final int reps = mDayArrayList.get(daynum).getmExerciseNumber().get(position);
            showDialogInfo(R.layout.exercise_info_dialog, activity, view,
                    context, exercise, planId, spf, position, reps);
        }
    }

    /**
     * Builds a new dialog on every call. The view is the row container to tint, exnum is the row
     * position and reps is that row's count.
     */
    public void showDialogInfo(int layout, Activity activity, final View view,
                               final Context context, final Exercise exercise
            , int planId, SharedPreferences spf, final int exnum, final int reps) {
        dialogInfo = new Dialog(activity);
        dialogInfo.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogInfo.setCancelable(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // A transparent window background lets the dialog layout's own shape show instead of
            // the default frame.
            dialogInfo.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        } else {
            dialogInfo.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        dialogInfo.setContentView(R.layout.exercise_info_dialog_withbutton);
        ivOneInfo = dialogInfo.findViewById(R.id.iv_one);
        ivTwoInfo = dialogInfo.findViewById(R.id.iv_two);
        tvDescriptionInfo = dialogInfo.findViewById(R.id.textViewDescription);
        // These two views come from the row passed in, not from the dialog, so the dialog can
        // recolor the row's text.
        tvExerciseNameInfo = view.findViewById(R.id.tv_ExerciseName);
        tvExerciseNumbersInfo = view.findViewById(R.id.tv_NumberOfTimes);

        view.setBackgroundColor(ContextCompat.getColor(context , R.color.pink));

        buttonstartInfo = dialogInfo.findViewById(R.id.btn_start_exercise);
        tvExerciseNameInfo.setTextColor(ContextCompat.getColor(context, R.color.appWhite));
        tvExerciseNumbersInfo.setTextColor(ContextCompat.getColor(context, R.color.appWhite));
        tvDescriptionInfo.setText(exercise.getmDescription()+" ");
        // Shows the first two images, those that the exercise has.
        if (exercise.getmResources().size() > 0)
            ivOneInfo.setImageResource(exercise.getmResources().get(0));
        // Each image is set only if the exercise has it, so exercises with zero or one image do
        // not index past the list.
        if (exercise.getmResources().size() > 1)
            ivTwoInfo.setImageResource(exercise.getmResources().get(1));

        ImageButton imageButton = dialogInfo.findViewById(R.id.ButtonId);

        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing also runs the dismiss listener, which then sets the row's colors once
                // more.
                view.setBackgroundColor(ContextCompat.getColor(context , R.color.appWhite));
               tvExerciseNameInfo.setTextColor(ContextCompat.getColor(context, R.color.appBlack));
                tvExerciseNumbersInfo.setTextColor(ContextCompat.getColor(context, R.color.appColortwo));
                dialogInfo.dismiss();

            }
        });
        dialogInfo.setCanceledOnTouchOutside(true);
        buttonstartInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, SimpleExerciseActivity.class);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The exercise travels as a Gson JSON string, so the receiving activity must parse
                // it back into Exercise.
                intent.putExtra("exercise", new Gson().toJson(exercise));
                intent.putExtra("daynum", daynum);
                intent.putExtra("reps", reps);
                intent.putExtra("exnum", exnum);
                // Dismissing first lets the dismiss listener restore the row's colors before the
                // new screen opens.
                dialogInfo.dismiss();
                context.startActivity(intent);
            }
        });
        // Runs on every way the dialog closes, including the close button, the start button and a
        // touch outside it.
        dialogInfo.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {

                view.setBackgroundColor(ContextCompat.getColor(context , R.color.appWhite));
                tvExerciseNameInfo.setTextColor(ContextCompat.getColor(context, R.color.myColorWhite));
                tvExerciseNumbersInfo.setTextColor(ContextCompat.getColor(context, R.color.myColorWhite));
                dialogInfo.dismiss();

            }
        });
        dialogInfo.show();


    }

}
