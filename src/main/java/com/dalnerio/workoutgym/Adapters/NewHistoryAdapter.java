/*
 * Shows a numbered list with a radio button per entry, taking the row count from the progress list
 * and each check state from a separate Boolean list. mticks must have at least as many entries as
 * mProgressList, or binding a later row will fail.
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

public class NewHistoryAdapter extends RecyclerView.Adapter<NewHistoryAdapter.HistortViewHolder> {
    private ArrayList<Integer> mProgressList;
    private Context context;
    public TextView tvHistory;
    RadioButton rbHistory;
    int pos;
    /**
     * The caller's list replaces this empty one in the constructor, so it is read by reference.
     */
    ArrayList<Boolean> mticks = new ArrayList<>();

    public NewHistoryAdapter(Context context, ArrayList<Boolean> ticks, ArrayList<Integer> progress) {
        this.context = context;
        this.mProgressList = progress;
        mticks=ticks;

    }

    @NonNull
    @Override
    public HistortViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NewHistoryAdapter.HistortViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.history_list_item, parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull HistortViewHolder holder, final int position) {


        // Bind to the views of the holder being bound, not the last one created
        tvHistory = holder.itemView.findViewById(R.id.tv_history);
        rbHistory = holder.itemView.findViewById(R.id.rb_history);

        tvHistory.setText("" + (position + 1));
        // Setting the state on every bind clears or restores the check a recycled row carried
        // over.
        rbHistory.setChecked(mticks.get(position));

    }

    @Override
    public int getItemCount() {
        // Only the size of mProgressList is used; its values are never read here.
        return mProgressList.size();
    }

    class HistortViewHolder extends RecyclerView.ViewHolder {


        HistortViewHolder(View itemView) {
            super(itemView);

            tvHistory = itemView.findViewById(R.id.tv_history);
            rbHistory = itemView.findViewById(R.id.rb_history);
        }
    }
}
