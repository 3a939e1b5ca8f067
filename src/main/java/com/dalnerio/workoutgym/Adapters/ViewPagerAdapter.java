/*
 * Supplies a ViewPager with one InnerPlanFragment per plan, whose only argument is the page
 * position under "plan_id". The constructor builds three PlanClass entries (Beginner,
 * Intermediate, Advance) with ids 0 to 2 from the same SharedPreferences, and the list's size sets
 * the page count. setmPlansList replaces the list and refreshes the pager.
 */
package com.dalnerio.workoutgym.Adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dalnerio.workoutgym.Fragments.InnerPlanFragment;
import com.dalnerio.workoutgym.MyClasses.PlanClass;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdapter extends FragmentStatePagerAdapter {

    private Context context;
    private SharedPreferences spf;
    private List<PlanClass> mPlansList = new ArrayList<>();


    public ViewPagerAdapter(FragmentManager fm, SharedPreferences spf, Context context) {
        super(fm);
        this.context = context;
        this.spf = spf;

        mPlansList.add(new PlanClass(spf,context,0,"Beginner"));
        mPlansList.add(new PlanClass(spf,context,1,"Intermediate"));
        mPlansList.add(new PlanClass(spf,context,2,"Advance"));

    }
    @Override
    public Fragment getItem(int position) {
        InnerPlanFragment tab = new InnerPlanFragment();
        Bundle args = new Bundle();
        // The fragment gets only the index, not the PlanClass, so positions 0 to 2 line up with
        // the ids given in the constructor.
        args.putInt("plan_id", position);
        tab.setArguments(args);
        return tab;
    }

    @Override
    public int getCount() {
        return mPlansList.size();
    }


    public void setmPlansList(List<PlanClass> mPlansList) {
        this.mPlansList = mPlansList;
        notifyDataSetChanged();
    }
}
