/*
 * Main screen with a bottom navigation bar that swaps the plan, routine, diet plan and report
 * fragments into one container. The options menu opens a BMI dialog or a reset confirmation. The
 * BMI dialog's unit choice is kept in the DisCm/DisKg fields and its values in the shared bmiData
 * object, so both carry over from one opening of the dialog to the next. Saving from the dialog
 * stores the BMI through the preferences and switches to a new report fragment. Confirming a reset
 * runs DaysList's progress and exercise-counter methods for all three plans and then reloads the
 * plan fragment. Back opens SelectPlan.
 */
package com.dalnerio.workoutgym;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.dalnerio.workoutgym.Fragments.DietPlanFragment;
import com.dalnerio.workoutgym.Fragments.FragmentPlan;
import com.dalnerio.workoutgym.Fragments.FragmentReport;
import com.dalnerio.workoutgym.Fragments.RoutineFragment;
import com.dalnerio.workoutgym.Interface.MyCallBackTwo;
import com.dalnerio.workoutgym.MyClasses.DaysList;
import com.dalnerio.workoutgym.MyClasses.bmi;
import com.joshbrian.gymcoach.gym.coach.gymtrainer.workout.fitness.R;

public class MainActivity extends AppCompatActivity {

    /**
     * Current plan fragment; onCreate, the days tab and the reset dialog each replace it with a
     * new FragmentPlan.
     */
    public Fragment dayFragment;
    FrameLayout fragmentContainer;
    BottomNavigationView mBottomNav;
    SharedPreferences spf;
    Context context;
    /**
     * Routine is built once in onCreate and reused, while the diet plan and report fragments are
     * rebuilt on every selection.
     */
    public Fragment mFragmentDietPlan, mRoutineFragment, mFragmentReport;

    Dialog bmiDialog;
    Activity activity;
    /**
     * True means centimetres and kilograms. These are fields rather than dialog locals so that the
     * chosen units survive between openings of the BMI dialog.
     */
    boolean DisCm = true, DisKg = true;
    /**
     * Holds the most recently entered height, weight and BMI; a field left empty in the dialog
     * keeps the value stored here earlier.
     */
    bmi bmiData = new bmi();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        context = this;
        spf = getSharedPreferences("LooseBellyFat", Context.MODE_PRIVATE);


        fragmentContainer = findViewById(R.id.fragment_container);


        dayFragment = new FragmentPlan();
        mRoutineFragment = new RoutineFragment();

        // The plan tab is the first content shown, before any navigation item is tapped.
        loadFragment(dayFragment);


        // Manage Navigation Items
        mBottomNav = findViewById(R.id.bottomNavigationView3);
        // Returning true tells the bar to mark the tapped item as selected, including ids not
        // handled by the switch.
        mBottomNav.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {

                switch (item.getItemId()) {
                    case R.id.navigation_days:
                        dayFragment = new FragmentPlan();
                        loadFragment(dayFragment);

                        break;
                    case R.id.navigation_routine:
                        loadFragment(mRoutineFragment);

                        break;
                    case R.id.navigation_dietplan:

                        // The callback is attached before the fragment is loaded, so a day chosen
                        // in the diet plan list opens ShowDietPlanActivity through
                        // showDietPlanDay.
                        mFragmentDietPlan = new DietPlanFragment();
                        ((DietPlanFragment) mFragmentDietPlan).SetCallBack(new MyCallBackTwo() {
                            @Override
                            public void onCallBack(int dday) {
                                showDietPlanDay(dday);
                            }
                        });
                        loadFragment(mFragmentDietPlan);


                        break;

                    case R.id.navigation_report:

                        mFragmentReport = new FragmentReport();
                        loadFragment(mFragmentReport);
                        break;

                }
                return true;

            }
        });


    }

    /**
     * super is not called, so back does not finish this activity; instead it starts SelectPlan
     * with CLEAR_TOP.
     */
    @Override
    public void onBackPressed() {

        Intent startMain = new Intent(getApplicationContext(), SelectPlan.class);
        startMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(startMain);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }






    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        // Settings opens the BMI dialog and reset opens the confirmation; any other item goes to
        // the default handling.
        switch (id){
            case R.id.action_settings:

                CalculateBMI();

                return true;
            case R.id.action_reset:
                resetProgress();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Builds a new dialog on every call and wires its buttons, unit radio groups and fields to the
     * shared bmiData and the DisCm/DisKg flags.
     */
    private void CalculateBMI() {


        activity = this;
        bmiDialog = new Dialog(activity);
        // Window features have to be requested before setContentView, which comes later in this
        // method.
        bmiDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog is neither cancelable nor closed by an outside touch, so only Cancel and a
        // successful Save close it.
        bmiDialog.setCancelable(false);



        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            bmiDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        } else {
            bmiDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        }

        bmiDialog.setContentView(R.layout.dialog_bmi_layout);
        bmiDialog.setCanceledOnTouchOutside(false);
        RadioGroup rgHeight = bmiDialog.findViewById(R.id.rg_height);
        RadioGroup rgWeight = bmiDialog.findViewById(R.id.rg_weight);

        RadioButton rbHeightCm = bmiDialog.findViewById(R.id.rb_height_cm);
        RadioButton rbHeightFeet = bmiDialog.findViewById(R.id.rb_height_feet);

        RadioButton rbWeightKg = bmiDialog.findViewById(R.id.rb_weight_kg);
        RadioButton rbWeightLb = bmiDialog.findViewById(R.id.rb_weight_lb);

        TextView etWeight = bmiDialog.findViewById(R.id.et_weight);
        TextView etHeightCm = bmiDialog.findViewById(R.id.et_height_cm);
        TextView etHeightFeet = bmiDialog.findViewById(R.id.et_height_feet);
        TextView etHeightInch = bmiDialog.findViewById(R.id.et_height_inches);
        TextView BMIText = bmiDialog.findViewById(R.id.tvBMI_text);
        Button btnCancel = bmiDialog.findViewById(R.id.btn_cancel);
        Button btnSave = bmiDialog.findViewById(R.id.btn_save);
        Button btnCalculate = bmiDialog.findViewById(R.id.btn_calculate);

        etWeight.setHint("weight");
        etHeightCm.setHint("height");
        // Hints the last BMI held in bmiData, turned into text by string concatenation.
        BMIText.setHint(bmiData.getBMI() + "");

        etWeight.requestFocus();

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                bmiDialog.dismiss();

            }
        });


        btnSave.setOnClickListener(new View.OnClickListener() {
            boolean heightok = false, weightok;

            @Override
            public void onClick(View view) {
                // Text that is not a number is refused: nothing is saved and the dialog stays open.
                try {
                    // Height
                    if (DisCm) {
                        // This text is not trimmed, so whitespace alone passes the empty check and
                        // then makes Double.valueOf throw, which shows the toast.
                        String sHeight = etHeightCm.getText().toString();

                        // An empty field leaves the previous value in bmiData.
                        if (!sHeight.equals("") && !sHeight.isEmpty()) {
                            bmiData.setCm(Double.valueOf(sHeight));
                            heightok = true;
                        }
                    } else {
                        String sFeet = etHeightFeet.getText().toString().trim();
                        String sInches = etHeightInch.getText().toString().trim();
                        // Feet and inches are both required: if only one is filled in, neither is
                        // stored.
                        if (!sFeet.equals("") && !sInches.equals("")) {
                            bmiData.setFeet(Double.valueOf(sFeet));
                            bmiData.setInches(Double.valueOf(sInches));
                            heightok = true;
                        }
                    }

                    String sweight = etWeight.getText().toString().trim();
                    Log.e("MYTAGG", "" + sweight);
                    if (!sweight.equals("")) {

                        // The unit follows the weight radio group; kilograms go to setWeight_kg
                        // and pounds go to setWeight_lb.
                        if (DisKg) {
                            bmiData.setWeight_kg(Double.valueOf(sweight));
                            weightok = true;
                        } else {
                            bmiData.setWeight_lb(Double.valueOf(sweight));
                            weightok = true;
                        }


                    }
                } catch (NumberFormatException e) {
                    Toast.makeText(context, "Please enter a number", Toast.LENGTH_SHORT).show();
                    return;
                }

                // BMI rounded to two decimals
                double bmi = (Math.round((bmiData.getWeight_kg() / (bmiData.getCm() / 100) / (bmiData.getCm() / 100.0)) * 100) / 100.0);

                // Shows the value computed from bmiData's kg weight and cm height. For example, 70
                // kg at 175 cm gives 70 / 1.75 / 1.75 = 22.857..., shown as 22.86.
                BMIText.setText("BMi : " + bmi);
                // The BMI is stored in bmiData before SaveBMI writes bmiData to the preferences,
                // so the saved data includes it.
                bmiData.setBMI(bmi);
                bmiData.SaveBMI(bmiData, context, spf);

                // After saving, a fresh report fragment is shown, and the report item is checked
                // so the bar matches the content.
                mFragmentReport = new FragmentReport();
                loadFragment(mFragmentReport);
                mBottomNav.getMenu().findItem(R.id.navigation_report).setChecked(true);

                // Dismissal is reached only after parsing has succeeded; a parse error returns
                // early and leaves the dialog open.
                bmiDialog.dismiss();


            }
        });
        // Parses the fields the same way as Save, but only shows the result and keeps it in
        // bmiData, without saving or closing. For example, 80 kg at 180 cm gives 80 / 1.8 / 1.8 =
        // 24.691..., shown as 24.69.
        btnCalculate.setOnClickListener(new View.OnClickListener() {
            boolean heightok = false, weightok;

            @Override
            public void onClick(View view) {
                try {
                    // Height
                    if (DisCm) {
                        String sHeight = etHeightCm.getText().toString();

                        if (!sHeight.equals("") && !sHeight.isEmpty()) {
                            bmiData.setCm(Double.valueOf(sHeight));
                            heightok = true;
                        }
                    } else {
                        String sFeet = etHeightFeet.getText().toString().trim();
                        String sInches = etHeightInch.getText().toString().trim();
                        if (!sFeet.equals("") && !sInches.equals("")) {
                            bmiData.setFeet(Double.valueOf(sFeet));
                            bmiData.setInches(Double.valueOf(sInches));
                            heightok = true;
                        }
                    }

                    String sweight = etWeight.getText().toString().trim();
                    Log.e("MYTAGG", "" + sweight);
                    if (!sweight.equals("")) {

                        if (DisKg) {
                            bmiData.setWeight_kg(Double.valueOf(sweight));
                            weightok = true;
                        } else {
                            bmiData.setWeight_lb(Double.valueOf(sweight));
                            weightok = true;
                        }


                    }
                } catch (NumberFormatException e) {
                    Toast.makeText(context, "Please enter a number", Toast.LENGTH_SHORT).show();
                    return;
                }

                // BMI rounded to two decimals
                double bmi = (Math.round((bmiData.getWeight_kg() / (bmiData.getCm() / 100) / (bmiData.getCm() / 100.0)) * 100) / 100.0);

                BMIText.setText("BMI :" + bmi);
                bmiData.setBMI(bmi);


            }
        });


        // Records the weight unit that the next Save or Calculate uses and shows it in the hint.
        rgWeight.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                // find which radio button is selected
                if (i == rbWeightKg.getId()) {
                    DisKg = true;
                    etWeight.setHint("Weigh(Kg)");
                } else if (i == rbWeightLb.getId()) {
                    DisKg = false;
                    etWeight.setHint("Weight(Lb)");
                }

            }

        });
        // Shows either the single centimetre field or the feet and inch pair. INVISIBLE hides the
        // other fields but keeps their layout space.
        rgHeight.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                // find which radio button is selected
                if (i == rbHeightCm.getId()) {
                    DisCm = true;
                    etHeightCm.setVisibility(View.VISIBLE);
                    etHeightCm.setHint("height(cm)");

                    etHeightFeet.setVisibility(View.INVISIBLE);
                    etHeightInch.setVisibility(View.INVISIBLE);

                } else if (i == rbHeightFeet.getId()) {
                    DisCm = false;

                    etHeightCm.setVisibility(View.INVISIBLE);

                    etHeightFeet.setVisibility(View.VISIBLE);
                    etHeightFeet.setHint("feet");

                    etHeightInch.setVisibility(View.VISIBLE);
                    etHeightInch.setHint("inches");
                }

            }

        });
        // The dialog opens on the units chosen last time.
        rbHeightFeet.setChecked(!DisCm);
        // Both listeners are attached above, so checking a button here runs them and sets the
        // matching hints and field visibility.
        rbWeightLb.setChecked(!DisKg);

        // Tapping a field clears its hint; the four listeners below all do the same for their own
        // field.
        etWeight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etWeight.setHint("");
            }
        });
        etHeightCm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etHeightCm.setHint("");
            }
        });
        etHeightFeet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etHeightFeet.setHint("");
            }
        });
        etHeightInch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etHeightInch.setHint("");
            }
        });



        bmiDialog.show();


    }

    /**
     * Nothing is reset here; the work happens only when OK is pressed in the dialog opened by
     * ShowResetDialog.
     */
    private void resetProgress() {
        String msg = "Are you sure you want to Reset this app?";
        ShowResetDialog(this, msg);
    }


    /**
     * A null fragment returns false and changes nothing. Otherwise replace removes whatever
     * fragment is in the container before adding the new one, and the commit runs asynchronously.
     */
    public boolean loadFragment(Fragment fragment) {
        if (fragment == null)

            return false;

        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commit();
        return true;
    }


    /**
     * The chosen diet day travels under the "daynum" extra key.
     */
    public void showDietPlanDay(int dday) {
        Intent i = new Intent(context, ShowDietPlanActivity.class);
        i.putExtra("daynum", dday);
        startActivity(i);
    }




    /**
     * Builds a confirmation dialog that shows bodyText; it can only be closed by its OK or Cancel
     * button.
     */
    private void ShowResetDialog(Activity activity, String bodyText) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_LEFT_ICON);
        dialog.setCancelable(false);
        dialog.setTitle("MyTitle");


        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        } else {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        }

        // Both window feature requests above come before setContentView, which they require.
        dialog.setContentView(R.layout.my_custom_reset_dialog);
        dialog.setCanceledOnTouchOutside(false);
        Button okBtn = dialog.findViewById(R.id.btnOk);
        Button cancelBtn = dialog.findViewById(R.id.btn_cancel);


        TextView textView = dialog.findViewById(R.id.textViewText);
        textView.setText(bodyText);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Runs DaysList's progress and exercise-counter methods on the preferences for the
                // beginner, intermediate and advanced plans in turn.
                DaysList.create_get_days_progress_SPF_beginner(spf);
                DaysList.create_get_days_progress_SPF_intermediate(spf);
                DaysList.create_get_days_progress_SPF_advance(spf);
                DaysList.create_get_Exnum_beginner(spf);
                DaysList.create_get_Exnum_intermediate(spf);
                DaysList.create_get_Exnum_advance(spf);

                // The new FragmentPlan is built after those calls, so it is created once they have
                // run.
                dayFragment = new FragmentPlan();
                loadFragment(dayFragment);

                dialog.dismiss();

            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
            }
        });


        dialog.show();
    }

}
