/*
 * Shows a list of integers as text rows and highlights one index, drawing it on a circle with dark
 * text while the other rows use the box colour with white text. setItem moves the highlight and
 * setArrayList replaces the values, and both trigger a full rebind.
 */
package com.dalnerio.workoutgym.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.joshbrian.gymcoach.gym.coach.gymtrainer.workout.fitness.R;

import java.util.ArrayList;

public class ExerciseScreenRepetitionAdapter extends RecyclerView.Adapter<ExerciseScreenRepetitionAdapter.ExerciseScreenHolder>
{
    /**
     * Index of the highlighted row, starting at the first row. It is not checked against the list
     * size, so a value beyond the end highlights no row.
     */
    int itemselected=0;
    Context context;
    ArrayList<Integer> marraylistchange=new ArrayList<>();
    public ExerciseScreenRepetitionAdapter(ArrayList<Integer> marraylistchange, Context context)
    {
        this.marraylistchange=marraylistchange;
        itemselected=0;
        this.context=context;
    }
    public void setItem(int itemselected)
    {

        this.itemselected=itemselected;
        notifyDataSetChanged();
    }
    public void setArrayList(ArrayList<Integer> marraylistchange)
    {
        this.marraylistchange=new ArrayList<>();
        notifyDataSetChanged();
        this.marraylistchange=marraylistchange;
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public ExerciseScreenHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_exercise_screen,parent,false);
        return new ExerciseScreenHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ExerciseScreenHolder holder, int position)
    {
        // Defaults are reset on every bind because holders are recycled; a holder that was
        // highlighted would otherwise keep the circle after being rebound to another position.
        holder.viewC.setBackgroundResource(R.color.box_color);
        holder.textView.setText(String.valueOf(marraylistchange.get(position)));

        holder.textView.setTextColor(ContextCompat.getColor(context, R.color.myColorWhite));
        // With itemselected set to 2, only the third row gets the circle background and dark text.
        if(position==itemselected)
        {
            //This is selected so set background
            holder.viewC.setBackgroundResource(R.drawable.circle);
            holder.textView.setTextColor(ContextCompat.getColor(context, R.color.appBlack));
        }
    }

    @Override
    public int getItemCount() {
        // Returns zero rows for a null or empty list.
        if(marraylistchange!=null && marraylistchange.size()!=0)
            return marraylistchange.size();
        else
            return 0;
    }

    public class ExerciseScreenHolder extends RecyclerView.ViewHolder
    {
        TextView textView;
        View viewC;
        public ExerciseScreenHolder(@NonNull View itemView)
        {
            super(itemView);
            textView=itemView.findViewById(R.id.textviewrep);
            viewC=itemView.findViewById(R.id.constrainrep);

        }
    }
}
