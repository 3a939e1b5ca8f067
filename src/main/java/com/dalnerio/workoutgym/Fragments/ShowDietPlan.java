/*
 * Shows one day's diet plan as breakfast, snack, lunch and dinner lists, with buttons to switch
 * between the non-veg and veg menus and to mark the day done. The day comes from the "pos"
 * argument and indexes the list returned by DietPlanData. The screen opens on the non-veg list,
 * which matches dietplan 0. A switch reloads the whole veg or non-veg list, picks the same day
 * again and pushes its four meal lists into the existing adapters.
 */
package com.dalnerio.workoutgym.Fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnerio.workoutgym.Adapters.DietGeneralAdapter;
import com.dalnerio.workoutgym.MyClasses.DietPlan.DietPlanClass;
import com.dalnerio.workoutgym.MyClasses.DietPlan.DietPlanData;
import com.joshbrian.gymcoach.gym.coach.gymtrainer.workout.fitness.R;

import java.util.ArrayList;

public class ShowDietPlan extends Fragment {
    RecyclerView rv_dietPlan_breakfast, rv_dietPlan_snacks, rv_dietPlan_lunch, rv_dietPlan_dinner;
    DietGeneralAdapter breakfastAdapter, snacksAdapter, lunchAdapter, dinnerAdapter;
    Button btnVeg, btnNonVeg, btnDietplanDone;
    DietPlanClass DietPlan;
    Context context;
    SharedPreferences spf;
    TextView tvDaynum;
    private ImageView back;
    /**
     * Zero-based index of the day; it stays 0 when no arguments arrive.
     */
    int daynum = 0;
    /**
     * 0 for non-veg and 1 for veg. It is set by the two menu buttons and passed to setDone.
     */
    int dietplan = 0;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        View rootView = inflater.inflate(R.layout.fragment_show_diet_plan, container, false);
        Bundle bundle = getArguments();

        if (bundle != null) {
            // A Bundle without "pos" also gives day 0.
            daynum = bundle.getInt("pos",0);
        } else {
            dietplan = 0;
        }


        context = getActivity().getApplicationContext();
        spf = context.getSharedPreferences("LooseBellyFat", Context.MODE_PRIVATE);

        btnNonVeg = rootView.findViewById(R.id.btn_nonveg);
        back = rootView.findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back closes the whole host activity rather than popping this fragment.
                getActivity().finish();
            }
        });
        btnVeg = rootView.findViewById(R.id.btn_veg);
        btnDietplanDone = rootView.findViewById(R.id.btn_dietplan_ok);


        mDietPlanArray = DietPlanData.getDietPlanNonVeg(context, spf);
        // daynum must be a valid index into this list, or get throws IndexOutOfBoundsException
        // before any meal list is filled.
        DietPlan = mDietPlanArray.get(daynum);

        tvDaynum = rootView.findViewById(R.id.tv_dietplan_daynum);
        // Shown one-based, so pos 0 displays "Day 1 - Diet Plan".
        tvDaynum.setText("Day " +(daynum+1)+ " - Diet Plan");

        rv_dietPlan_breakfast = rootView.findViewById(R.id.recyclerview_dietplan_breakfast);
        // Each meal gets its own adapter and vertical LinearLayoutManager; the same steps repeat
        // for snacks, lunch and dinner.
        breakfastAdapter = new DietGeneralAdapter(DietPlan.getBreakfast());
        rv_dietPlan_breakfast.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rv_dietPlan_breakfast.setAdapter(breakfastAdapter);


        rv_dietPlan_snacks = rootView.findViewById(R.id.recyclerview_dietplan_snacks);
        snacksAdapter = new DietGeneralAdapter(DietPlan.getSnack());
        rv_dietPlan_snacks.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rv_dietPlan_snacks.setAdapter(snacksAdapter);


        rv_dietPlan_lunch = rootView.findViewById(R.id.recyclerview_dietplan_lunch);
        lunchAdapter = new DietGeneralAdapter(DietPlan.getLunch());
        rv_dietPlan_lunch.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rv_dietPlan_lunch.setAdapter(lunchAdapter);


        rv_dietPlan_dinner = rootView.findViewById(R.id.recyclerview_dietplan_dinner);
        dinnerAdapter = new DietGeneralAdapter(DietPlan.getDinner());
        rv_dietPlan_dinner.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rv_dietPlan_dinner.setAdapter(dinnerAdapter);


        btnNonVeg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnNonVegFunction();
            }
        });
        btnVeg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnVegFunction();
            }
        });
        btnDietplanDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnDietPlanFunction();
            }
        });
        return rootView;
    }

    /**
     * Records the current day as done for the selected menu. For example, day index 2 on the veg
     * menu calls setDone with daynum 2 and dietplan 1.
     */
    public void btnDietPlanFunction(){
        DietPlan.setDone(context, spf, daynum, dietplan, true);
    }

    /**
     * Switches to the veg menu. The veg button gets the appColorOne background with white text,
     * and the non-veg button goes back to a white background with black text. Then day daynum is
     * reloaded from the veg list.
     */
    public void btnVegFunction(){
        dietplan = 1;
        btnNonVeg.setBackgroundColor(ContextCompat.getColor(context, R.color.appWhite));
        btnNonVeg.setTextColor(ContextCompat.getColor(context, R.color.appBlack));
        btnVeg.setBackgroundColor(ContextCompat.getColor(context, R.color.appColorOne));
        btnVeg.setTextColor(ContextCompat.getColor(context, R.color.appWhite));
        mDietPlanArray = DietPlanData.getDietPlanVeg(context, spf);
        DietPlan = mDietPlanArray.get(daynum);
        // Updates the existing adapters instead of creating new ones, so the four RecyclerViews
        // keep their adapters and layout managers while the contents change.
        breakfastAdapter.setmArrayOfPlan(DietPlan.getBreakfast());
        snacksAdapter.setmArrayOfPlan(DietPlan.getSnack());
        lunchAdapter.setmArrayOfPlan(DietPlan.getLunch());
        dinnerAdapter.setmArrayOfPlan(DietPlan.getDinner());
    }

    /**
     * Same steps as btnVegFunction for the non-veg menu, setting dietplan back to 0.
     */
    public void btnNonVegFunction (){
        dietplan = 0;
        btnVeg.setBackgroundColor(ContextCompat.getColor(context, R.color.appWhite));
        btnVeg.setTextColor(ContextCompat.getColor(context, R.color.appBlack));
        btnNonVeg.setBackgroundColor(ContextCompat.getColor(context, R.color.appColorOne));
        btnNonVeg.setTextColor(ContextCompat.getColor(context, R.color.appWhite));
        mDietPlanArray = DietPlanData.getDietPlanNonVeg(context, spf);
        DietPlan = mDietPlanArray.get(daynum);
        breakfastAdapter.setmArrayOfPlan(DietPlan.getBreakfast());
        snacksAdapter.setmArrayOfPlan(DietPlan.getSnack());
        lunchAdapter.setmArrayOfPlan(DietPlan.getLunch());
        dinnerAdapter.setmArrayOfPlan(DietPlan.getDinner());
    }




    /**
     * Holds every day of the selected menu and is replaced whenever the veg or non-veg button is
     * pressed.
     */
    ArrayList<DietPlanClass> mDietPlanArray = new ArrayList<>();
}
