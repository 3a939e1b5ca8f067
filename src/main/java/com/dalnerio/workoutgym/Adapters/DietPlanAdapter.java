/*
 * Lists diet plan days and marks each one as done or not. The constructor loads the non-veg plan
 * when dietPlan is 0 and the veg plan for any other value. Each row shows the plan name and a tick
 * image chosen by getDone, which is called with the same context, preferences and dietPlan. Row
 * clicks are not handled here but forwarded to the callback set through setOnClick, with the row
 * position.
 */
package com.dalnerio.workoutgym.Adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnerio.workoutgym.Interface.MyCallBack;
import com.dalnerio.workoutgym.MyClasses.DietPlan.DietPlanClass;
import com.dalnerio.workoutgym.MyClasses.DietPlan.DietPlanData;
import com.joshbrian.gymcoach.gym.coach.gymtrainer.workout.fitness.R;

import java.util.ArrayList;

public class DietPlanAdapter extends RecyclerView.Adapter<DietPlanAdapter.DietHolder> {

    public MyCallBack callback;
    private ArrayList<DietPlanClass> mDietPlanList = new ArrayList<>();
    private Context context;
    private SharedPreferences spf;
    private int dietPlan = 0;

    public DietPlanAdapter(Context context, SharedPreferences spf, int dietPlan) {
        this.context = context;
        this.spf = spf;
        this.dietPlan = dietPlan;
        // The list is loaded once here; the adapter has no setter, so a different plan needs a new
        // adapter.
        if(dietPlan==0)
        mDietPlanList = DietPlanData.getDietPlanNonVeg(context, spf);
        else
            mDietPlanList = DietPlanData.getDietPlanVeg(context, spf);
    }

    /**
     * Must be called before the user can click a row, since the click listener calls callback
     * directly.
     */
    public void setOnClick(MyCallBack callback) {
        this.callback = callback;
    }

    @NonNull
    @Override
    public DietHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.dietplan_list_item, parent, false);

        return new DietHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull DietHolder holder, int position) {

        holder.tvDayName.setText(mDietPlanList.get(position).getpName());

        // Both branches set visibility and image because holders are recycled; a row once marked
        // done would otherwise keep the success image.
        if (mDietPlanList.get(position).getDone(context, spf, dietPlan))
        {
            holder.ivTick.setVisibility(View.VISIBLE);
            holder.ivTick.setImageResource(R.drawable.success);
        } else {
            holder.ivTick.setVisibility(View.VISIBLE);
            holder.ivTick.setImageResource(R.drawable.circle_normal);
        }
    }

    @Override
    public int getItemCount() {
        if (mDietPlanList != null && mDietPlanList.size() != 0)
            return mDietPlanList.size();

        return 0;
    }


    class DietHolder extends RecyclerView.ViewHolder {
        TextView tvDayName;
        ImageView ivTick;

        DietHolder(View itemView) {
            super(itemView);

            tvDayName = itemView.findViewById(R.id.daynum_dietplan);
            ivTick = itemView.findViewById(R.id.ivTick);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the holder's current adapter position, which the receiver uses to
                    // tell which plan day was tapped.
                    callback.callbackCall(getAdapterPosition());
                }
            });
        }
    }
}
