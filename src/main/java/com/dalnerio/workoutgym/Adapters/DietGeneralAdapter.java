/*
 * Shows a list of strings, one TextView row per entry. The list given to the constructor can later
 * be swapped through setmArrayOfPlan, which rebinds every row.
 */
package com.dalnerio.workoutgym.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.joshbrian.gymcoach.gym.coach.gymtrainer.workout.fitness.R;

import java.util.ArrayList;

public class DietGeneralAdapter extends RecyclerView.Adapter<DietGeneralAdapter.ArrayHolder> {

    ArrayList<String> mArrayOfPlan = new ArrayList<>();

    public DietGeneralAdapter(ArrayList<String> mArrayOfPlan) {
        this.mArrayOfPlan = mArrayOfPlan;
    }

    @NonNull
    @Override
    public ArrayHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemview = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.diet_string_list_item, parent, false);

        return new ArrayHolder(itemview);
    }

    @Override
    public void onBindViewHolder(@NonNull ArrayHolder holder, int position) {

        // Positions map one-to-one onto list indexes, so entry 0 fills the first row.
        holder.tvItem.setText(mArrayOfPlan.get(position));
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows.
        if (mArrayOfPlan != null && mArrayOfPlan.size() != 0)
            return mArrayOfPlan.size();

        return 0;
    }

    public void setmArrayOfPlan(ArrayList<String> mArrayOfPlan) {
        this.mArrayOfPlan = mArrayOfPlan;
        // A full rebind is needed because the new list may differ in both length and content.
        notifyDataSetChanged();
    }

    class ArrayHolder extends RecyclerView.ViewHolder {

        TextView tvItem;

        ArrayHolder(View itemview) {
            super(itemview);

            tvItem = itemview.findViewById(R.id.tv_dietplan_one_item);
        }
    }
}
