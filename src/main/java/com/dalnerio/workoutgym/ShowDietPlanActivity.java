/*
 * Shows the meals for one day of the diet plan, chosen by the "daynum" extra, in four vertical
 * lists for breakfast, snacks, lunch and dinner. On creation it loads the non-vegetarian plan list
 * from DietPlanData. The veg and non-veg buttons reload the list of that kind, take the same day's
 * DietPlanClass and push each of its meal lists into the matching adapter. The dietplan field
 * records which kind is showing (0 non-veg, 1 veg). The done button passes that value and the day
 * to setDone before opening MainActivity.
 */
package com.dalnerio.workoutgym;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnerio.workoutgym.Adapters.DietGeneralAdapter;
import com.dalnerio.workoutgym.MyClasses.DietPlan.DietPlanClass;
import com.dalnerio.workoutgym.MyClasses.DietPlan.DietPlanData;
import com.joshbrian.gymcoach.gym.coach.gymtrainer.workout.fitness.R;

import java.util.ArrayList;

public class ShowDietPlanActivity extends AppCompatActivity {

    TextView tvDaynum;

    Button btnNonVeg;
    Button btnVeg;
    Button btnDietplanDone;

    RecyclerView rv_dietPlan_breakfast;
    DietGeneralAdapter breakfastAdapter;

    RecyclerView rv_dietPlan_snacks;
    DietGeneralAdapter snacksAdapter;

    RecyclerView rv_dietPlan_lunch;
    DietGeneralAdapter lunchAdapter;

    RecyclerView rv_dietPlan_dinner;
    DietGeneralAdapter dinnerAdapter;

    Context context;

    SharedPreferences spf;

    /**
     * Zero-based day index. It is displayed as daynum+1 and used directly as the index into the
     * plan list, so it must be below that list's size.
     */
    int daynum = 0;
    /**
     * 0 for non-veg, 1 for veg. It starts at 0 to match the non-veg list loaded in onCreate, and
     * is the kind passed to setDone.
     */
    int dietplan = 0;

    /**
     * Plan list of the kind currently shown; each switch replaces the whole list rather than
     * editing it.
     */
    ArrayList<DietPlanClass> mDietPlanArray = new ArrayList<>();
    /**
     * The entry at daynum in mDietPlanArray; its meal lists feed the four adapters, and it records
     * completion.
     */
    DietPlanClass DietPlan;

    LinearLayout adLayoutDiet;

    private ImageView back;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_diet_plan);

        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Reads the zero-based day from the launching intent, defaulting to 0 if the key is
        // missing. getExtras() returns null when the intent has no extras, so callers must attach
        // an extras bundle.
        daynum = getIntent().getExtras().getInt("daynum", 0);

        context = getApplicationContext();
        // Same preferences file that SelectPlan writes the workout plan to; it is handed to
        // DietPlanData and to setDone.
        spf = context.getSharedPreferences("LooseBellyFat", Context.MODE_PRIVATE);

        adLayoutDiet = findViewById(R.id.simplebanner_facebook_diet);
        btnNonVeg = findViewById(R.id.btn_nonveg);
        btnVeg = findViewById(R.id.btn_veg);
        btnDietplanDone = findViewById(R.id.btn_dietplan_ok);

        // Non-veg is loaded first, matching the initial dietplan value of 0.
        mDietPlanArray = DietPlanData.getDietPlanNonVeg(context, spf);
        DietPlan = mDietPlanArray.get(daynum);

        tvDaynum = findViewById(R.id.tv_dietplan_daynum);
        // Example: daynum 0 shows "Day 1 - Diet Plan", and daynum 6 shows "Day 7 - Diet Plan".
        tvDaynum.setText("Day " + (daynum+1) + " - Diet Plan");

        //Breakfast Recyclerview Logic
        rv_dietPlan_breakfast = findViewById(R.id.recyclerview_dietplan_breakfast);
        // Each adapter receives its meal list in the constructor and again through
        // setmArrayOfPlan, the setter the switch methods use later.
        breakfastAdapter = new DietGeneralAdapter(DietPlan.getBreakfast());
        // Logs the breakfast list at error level under the DIETPLAN tag.
        Log.e("DIETPLAN", DietPlan.getBreakfast().toString());
        LinearLayoutManager breakfastLinearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        breakfastAdapter.setmArrayOfPlan(DietPlan.getBreakfast());
        rv_dietPlan_breakfast.setLayoutManager(breakfastLinearLayoutManager);
        rv_dietPlan_breakfast.setAdapter(breakfastAdapter);

        //Snacks Recyclerview Logic
        rv_dietPlan_snacks = findViewById(R.id.recyclerview_dietplan_snacks);
        snacksAdapter = new DietGeneralAdapter(DietPlan.getSnack());
        LinearLayoutManager snacksLinearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        snacksAdapter.setmArrayOfPlan(DietPlan.getSnack());
        rv_dietPlan_snacks.setLayoutManager(snacksLinearLayoutManager);
        // At this point the snacks, lunch and dinner views are bound to breakfastAdapter; the
        // block below rebinds each view to its own adapter before onCreate returns, so only that
        // later binding is drawn.
        rv_dietPlan_snacks.setAdapter(breakfastAdapter);

        //Lunch Recyclerview Logic
        rv_dietPlan_lunch = findViewById(R.id.recyclerview_dietplan_lunch);
        lunchAdapter = new DietGeneralAdapter(DietPlan.getLunch());
        LinearLayoutManager lunchLinearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        lunchAdapter.setmArrayOfPlan(DietPlan.getLunch());
        rv_dietPlan_lunch.setLayoutManager(lunchLinearLayoutManager);
        rv_dietPlan_lunch.setAdapter(breakfastAdapter);

        //Dinner Recyclerview Logic
        rv_dietPlan_dinner = findViewById(R.id.recyclerview_dietplan_dinner);
        dinnerAdapter = new DietGeneralAdapter(DietPlan.getDinner());
        LinearLayoutManager dinnerLinearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        dinnerAdapter.setmArrayOfPlan(DietPlan.getDinner());
        rv_dietPlan_dinner.setLayoutManager(dinnerLinearLayoutManager);
        rv_dietPlan_dinner.setAdapter(breakfastAdapter);

        // Gives every list its own adapter with its own meal list; these are the bindings the user
        // actually sees.
        breakfastAdapter.setmArrayOfPlan(DietPlan.getBreakfast());
        rv_dietPlan_breakfast.setAdapter(breakfastAdapter);
        snacksAdapter.setmArrayOfPlan(DietPlan.getSnack());
        rv_dietPlan_snacks.setAdapter(snacksAdapter);
        lunchAdapter.setmArrayOfPlan(DietPlan.getLunch());
        rv_dietPlan_lunch.setAdapter(lunchAdapter);
        dinnerAdapter.setmArrayOfPlan(DietPlan.getDinner());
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
    }

    /**
     * Marks this day done for the kind currently selected, then opens MainActivity without
     * finishing this screen, so back returns here.
     */
    public void btnDietPlanFunction() {
        DietPlan.setDone(context, spf, daynum, dietplan, true);
        startActivity(new Intent(context, MainActivity.class));
    }

    /**
     * Switches to the veg plan: sets dietplan to 1, highlights the veg button in colorPrimary with
     * white text, and resets the non-veg button to white with black text.
     */
    public void btnVegFunction() {
        dietplan = 1;
        btnNonVeg.setBackgroundColor(ContextCompat.getColor(context, R.color.appWhite));
        btnNonVeg.setTextColor(ContextCompat.getColor(context, R.color.appBlack));
        btnVeg.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
        btnVeg.setTextColor(ContextCompat.getColor(context, R.color.appWhite));

        // Reloads the full veg list and takes the same day, so the day stays fixed while the meals
        // change.
        mDietPlanArray = DietPlanData.getDietPlanVeg(context, spf);
        DietPlan = mDietPlanArray.get(daynum);

        // Reattaching each adapter after its list is replaced makes the RecyclerView lay out and
        // bind the new items.
        breakfastAdapter.setmArrayOfPlan(DietPlan.getBreakfast());
        rv_dietPlan_breakfast.setAdapter(breakfastAdapter);

        snacksAdapter.setmArrayOfPlan(DietPlan.getSnack());
        rv_dietPlan_snacks.setAdapter(snacksAdapter);

        lunchAdapter.setmArrayOfPlan(DietPlan.getLunch());
        rv_dietPlan_lunch.setAdapter(lunchAdapter);

        dinnerAdapter.setmArrayOfPlan(DietPlan.getDinner());
        rv_dietPlan_dinner.setAdapter(dinnerAdapter);
    }

    /**
     * Mirror of btnVegFunction for non-veg: sets dietplan to 0, highlights the non-veg button, and
     * reloads the non-veg list for the same day.
     */
    public void btnNonVegFunction() {
        dietplan = 0;
        btnVeg.setBackgroundColor(ContextCompat.getColor(context, R.color.appWhite));
        btnVeg.setTextColor(ContextCompat.getColor(context, R.color.appBlack));
        btnNonVeg.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
        btnNonVeg.setTextColor(ContextCompat.getColor(context, R.color.appWhite));

        mDietPlanArray = DietPlanData.getDietPlanNonVeg(context, spf);
        DietPlan = mDietPlanArray.get(daynum);

        breakfastAdapter.setmArrayOfPlan(DietPlan.getBreakfast());
        rv_dietPlan_breakfast.setAdapter(breakfastAdapter);

        snacksAdapter.setmArrayOfPlan(DietPlan.getSnack());
        rv_dietPlan_snacks.setAdapter(snacksAdapter);

        lunchAdapter.setmArrayOfPlan(DietPlan.getLunch());
        rv_dietPlan_lunch.setAdapter(lunchAdapter);

        dinnerAdapter.setmArrayOfPlan(DietPlan.getDinner());
        rv_dietPlan_dinner.setAdapter(dinnerAdapter);
    }
}
