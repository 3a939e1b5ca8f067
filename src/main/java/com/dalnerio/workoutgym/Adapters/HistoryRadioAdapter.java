/*
 * Shows a numbered list with a radio button per entry, checked when that entry's progress value is
 * above zero. Both the holder constructor and onBindViewHolder store the row's views in adapter
 * fields, so those fields always point at the last row touched.
 */
package com.dalnerio.workoutgym.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.joshbrian.gymcoach.gym.coach.gymtrainer.workout.fitness.R;

import java.util.ArrayList;

public class HistoryRadioAdapter extends RecyclerView.Adapter<HistoryRadioAdapter.HistoryViewHolder> {

    /**
     * One entry per row; its size is the item count and it is kept by reference.
     */
    private ArrayList<Integer> progressList;
    private Context context;
    public TextView tv_history;
    private TextView tv_history2;
    public RadioButton rb_history;
    private RadioButton rb_history2;


    public HistoryRadioAdapter(ArrayList<Integer> progressList, Context context) {
        this.progressList = progressList;
        this.context = context;
    }

    @NonNull
    @Override
    public HistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {


        return new HistoryRadioAdapter.HistoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.history_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryViewHolder holder, final int position) {

        // Bind to the views of the holder being bound, not the last one created
        rb_history = holder.itemView.findViewById(R.id.rb_history);
        tv_history = holder.itemView.findViewById(R.id.tv_history);

        // Labels start at 1, and concatenation avoids setText(int) reading the number as a
        // resource id.
        tv_history.setText("" + (position + 1));
            // A value of zero or less leaves the button unchecked, which also clears a check left
            // by a recycled row.
            if (progressList.get(position) > 0) {
                rb_history.setChecked(true);

            } else {
                rb_history.setChecked(false);
            }
        }



    @Override
    public int getItemCount() {
        return progressList.size();
    }


    class HistoryViewHolder extends RecyclerView.ViewHolder {

        HistoryViewHolder(View itemView) {
            super(itemView);
            rb_history = itemView.findViewById(R.id.rb_history);
            tv_history = itemView.findViewById(R.id.tv_history);


        }
    }
}
