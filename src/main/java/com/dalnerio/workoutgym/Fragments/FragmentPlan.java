/*
 * Builds the plan screen, with a ViewPager of plan pages above a three-column grid of days that
 * follows the selected page. The starting plan comes from the activity's intent or a stored
 * default. It picks the first day list and becomes the pager's initial page. After that, each page
 * selection loads the day list for plan 0, 1 or 2 into the same DaysRecyclerAdapter. The chosen
 * plan is kept in the static mPlanId.
 */
package com.dalnerio.workoutgym.Fragments;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalnerio.workoutgym.Adapters.DaysRecyclerAdapter;
import com.dalnerio.workoutgym.Adapters.ViewPagerAdapter;
import com.dalnerio.workoutgym.MyClasses.Day;
import com.dalnerio.workoutgym.MyClasses.DaysList;
import com.dalnerio.workoutgym.MyClasses.PlanClass;
import com.joshbrian.gymcoach.gym.coach.gymtrainer.workout.fitness.R;

import java.util.ArrayList;
import java.util.List;

public class FragmentPlan extends Fragment {
    ViewPager mPager;
    LinearLayout adLayoutBanner;
    ViewPagerAdapter mViewPageAdapater;
    RecyclerView recyclerView;
    DaysRecyclerAdapter daysRecyclerAdapter;
    List<PlanClass> mPlans = new ArrayList<>();
    Activity activity;
    SharedPreferences spf;
    ArrayList<Day> mDaysList;
    Context context;
    /**
     * Static, so the plan id is shared by every instance and readable as FragmentPlan.mPlanId from
     * other classes. The values used here are 0 beginner, 1 intermediate and 2 advance.
     */
    public static int mPlanId;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_plan, container, false);
        activity = getActivity();

        mPager = rootView.findViewById(R.id.pager);
        recyclerView = rootView.findViewById(R.id.daysRecyclerView);
        spf = activity.getSharedPreferences("LooseBellyFat", Context.MODE_PRIVATE);
        context = activity.getApplicationContext();

        try {
            // -1 marks a missing "planid" extra. In that case, or if reading the intent throws,
            // the plan falls back to the stored "defaultplanid", which itself defaults to 0.
            mPlanId = getActivity().getIntent().getIntExtra("planid", -1);
            if (mPlanId == -1) {
                mPlanId = spf.getInt("defaultplanid", 0);
            }
        }catch (Exception e) {
            mPlanId = spf.getInt("defaultplanid", 0);
        }

        // Any id other than 1 or 2 gets the beginner days; for example, a stored 5 shows the
        // beginner list.
        if (mPlanId == 1) {
            mDaysList = DaysList.getDaysList_intermediate(spf, context);
        } else if (mPlanId == 2) {
            mDaysList = DaysList.getDaysList_advance(spf, context);
        } else {
            mDaysList = DaysList.getDaysList_beginner(spf, context);
        }

        daysRecyclerAdapter = new DaysRecyclerAdapter(spf, context, mDaysList, mPlanId);



        mPlans.add(new PlanClass(spf, context, 0, "Beginner"));
        mPlans.add(new PlanClass(spf, context, 1, "Intermediate"));
        mPlans.add(new PlanClass(spf, context, 2, "Advance"));

        mViewPageAdapater = new ViewPagerAdapter(getChildFragmentManager(), spf, context);



        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener(){

            @Override
            public void onPageScrolled(final int i, final float v, final int i1) {



            }

            @Override
            public void onPageSelected(final int i) {
                // The page index equals the plan id, so swiping to page 2 loads the advanced days
                // and sets mPlanId to 2.
                if (i == 1) {
                    mDaysList = DaysList.getDaysList_intermediate(spf, context);
                    mPlanId = 1;
                } else if (i == 2){
                    mDaysList = DaysList.getDaysList_advance(spf, context);
                    mPlanId =2;
                } else {
                    mDaysList = DaysList.getDaysList_beginner(spf, context);
                    mPlanId = 0;
                }

                daysRecyclerAdapter.setArraysList(mDaysList, i);
                // Setting the adapter again after its list changes makes the grid rebind to the
                // new days.
                recyclerView.setAdapter(daysRecyclerAdapter);
            }

            @Override
            public void onPageScrollStateChanged(final int i) {
                Log.e("PagerChange Lister3", "i:"+ i);
            }
        });
        // With three plan pages, a limit of 3 keeps every page alive, so swiping does not rebuild
        // them.
        mPager.setOffscreenPageLimit(3);
        mPager.setClipToPadding(false);
        mPager.setPageMargin(15);

        mPager.setAdapter(mViewPageAdapater);

        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerView.setAdapter(daysRecyclerAdapter);

        // This must follow setAdapter, since ViewPager ignores the request while it has no
        // adapter. The listener is added earlier, so moving to page 1 or 2 here also reloads the
        // days and sets mPlanId again.
        mPager.setCurrentItem(mPlanId);

        return rootView;


    }



}
