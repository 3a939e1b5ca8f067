/*
 * Builds the report screen: a BMI summary with unit toggles and an edit dialog, a line chart of
 * per-day progress, a pie chart comparing the three plans, and a grid of day ticks. onCreateView
 * does all the setup in one pass. It loads the BMI record and the progress list for the plan
 * chosen in FragmentPlan, then fills the labels, charts and grid. Finally it marks the BMI band.
 * The dialog's Save handler changes the shared bmiData, stores it through bmi.SaveBMI and
 * refreshes the same labels and band markers the view set up.
 */
package com.dalnerio.workoutgym.Fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.dalnerio.workoutgym.Adapters.HistoryRadioAdapter;
import com.dalnerio.workoutgym.Adapters.NewHistoryAdapter;
import com.dalnerio.workoutgym.MyClasses.DaysList;
import com.dalnerio.workoutgym.MyClasses.bmi;
import com.joshbrian.gymcoach.gym.coach.gymtrainer.workout.fitness.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

public class FragmentReport extends Fragment {

    public static final String TAG = "FragmentReport";
    Activity activity;  // where this fragment is attached.
    /**
     * charta is created in onCreateView and placed by ShowDaysLineChart; its fill formatter reads
     * charta's left axis each time it runs.
     */
    LineChart charta, chartc;
    FrameLayout frameLayouta;
    FrameLayout frameLayoutc;
    Button btnEDITBMI;
    RadioGroup rgHeight, rgWeight;
    RadioButton rbHeightCM, rbHeightFeet;

    RadioButton rbWeightKg, rbWeightLb;
    TextView tvWeight, tvHeightCM, tvHeightFeet, tvHeightInches, tvBMI_text;

    Dialog bmiDialog;

    /**
     * Units currently chosen inside the BMI dialog, true meaning centimetres and kilograms. As
     * fields they outlive each dialog, so the next dialog opens on the same units and Save and
     * Calculate read whichever input fields match them.
     */
    boolean DisCm = true, DisKg = true;

    boolean allZero = true;
    bmi bmiData = new bmi();

    SharedPreferences spf;
    Context context;

    /**
     * Height unit chosen on the report screen itself; the dialog uses DisCm instead.
     */
    Boolean isCm = true;

    /**
     * One flag per entry of progressList, true where that day's progress is above zero, in the
     * same order; both lists go to NewHistoryAdapter.
     */
    ArrayList<Boolean> mticks = new ArrayList<>();
    int planId = 0;  // TYPE OF PLAN / WORKOUT

    ArrayList<Integer> progressList = new ArrayList<>();
    /*

        bydefaut planId = 0;
        if 0 ==> Beginner
        if 1 ==> intermediate
        if 2 ==> advance
    */
    private NewHistoryAdapter newHistoryAdapter;
    Boolean isKg;

    RecyclerView rv_historyRadio;

    /**
     * Two marker images per BMI band, bands 0 to 5, paired with the text views tvp0 to tvp5;
     * SetProgress shows the pair and text for one band.
     */
    ImageView ivtv0, ivtv1, ivtv2, ivtv3, ivtv4, ivtv5, ivtv00, ivtv01, ivtv02, ivtv03, ivtv04, ivtv05;
    TextView tvp0, tvp1, tvp2, tvp3, tvp4, tvp5;

    HistoryRadioAdapter historyRadioAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report, container, false);
        // The application context serves the preferences and the charts; the dialog below takes
        // the activity instead, because a Dialog needs an activity window.
        context = getActivity().getApplicationContext();
        spf = context.getSharedPreferences("LooseBellyFat", Context.MODE_PRIVATE);
        // Read again on every view creation, so the report follows the plan last chosen in
        // FragmentPlan.
        planId = FragmentPlan.mPlanId;

        rv_historyRadio = view.findViewById(R.id.rv_history_radio);

        // GETTING THE BMI DATA ...
        bmiData = bmiData.GET_CREATE_BMI(spf);

        // 2 and 1 pick their own lists; any other value, including an unexpected one, falls back
        // to the beginner list.
        if (planId == 2) {
            progressList = DaysList.getProgressOfDays_advance(spf);
        } else if (planId == 1) {
            progressList = DaysList.getProgressOfDays_intermediate(spf);
        } else {
            progressList = DaysList.getProgressOfDays_beginner(spf);
        }
        mticks.clear();
        // For example, a progress list of 3, 0, 5 gives ticks true, false, true.
        for (int i = 0; i < progressList.size(); i++) {
            if (progressList.get(i) > 0)
                mticks.add(true);
            else
                mticks.add(false);
        }


        // CREATNT NEW CHART;
        charta = new LineChart(context);
        frameLayouta = view.findViewById(R.id.chart_containera);
        btnEDITBMI = view.findViewById(R.id.btnEditBMI);
        rgHeight = view.findViewById(R.id.rg_height);
        rgWeight = view.findViewById(R.id.rg_weight);
        rbHeightCM = view.findViewById(R.id.rb_height_cm);
        rbHeightFeet = view.findViewById(R.id.rb_height_feet);
        rbWeightKg = view.findViewById(R.id.rb_weight_kg);
        rbWeightLb = view.findViewById(R.id.rb_weight_lb);
        tvWeight = view.findViewById(R.id.et_weight);
        tvHeightCM = view.findViewById(R.id.et_height_cm);
        tvHeightFeet = view.findViewById(R.id.et_height_feet);
        tvHeightInches = view.findViewById(R.id.et_height_inches);
        tvBMI_text = view.findViewById(R.id.tvBMI_text);
        // Both units are shown at first; the toggles below replace this text with one unit.
        tvWeight.setText(bmiData.getWeight_kg() + " kg" + " (" + bmiData.getWeight_lb() + " lb" + ")");
        tvHeightCM.setText(bmiData.getFeet() + " ft " + bmiData.getInches() + "in" + "(" + bmiData.getCm() + "cm" + ")");

        // The integer cast truncates, so 22.86 shows as "22 (Normal and Healthy)". A BMI of 0, a
        // negative one or one above 40 matches no branch, and the text stays as the layout set it.
        if (bmiData.getBMI() < 15 && bmiData.getBMI() > 0) {
            tvBMI_text.setText((int) bmiData.getBMI() + " " + "(Severly thin)");
        } else if (bmiData.getBMI() >= 15.0 && bmiData.getBMI() <= 16) {
            tvBMI_text.setText((int) bmiData.getBMI() + " " + "(Morderate Thinnes)");
        } else if (bmiData.getBMI() > 16 && bmiData.getBMI() <= 18.5) {
            tvBMI_text.setText((int) bmiData.getBMI() + " " + "(Mild Thinness)");
        } else if (bmiData.getBMI() > 18.5 && bmiData.getBMI() <= 25) {
            tvBMI_text.setText((int) bmiData.getBMI() + " " + "(Normal and Healthy)");
        } else if (bmiData.getBMI() > 25 && bmiData.getBMI() <= 30) {
            tvBMI_text.setText((int) bmiData.getBMI() + " " + "(Mild Obeseity)");
        } else if (bmiData.getBMI() > 30 && bmiData.getBMI() <= 35) {
            tvBMI_text.setText((int) bmiData.getBMI() + " " + "(Morderate Obesity)");
        } else if (bmiData.getBMI() > 35 && bmiData.getBMI() <= 40) {
            tvBMI_text.setText((int) bmiData.getBMI() + " " + "(Severe Obeseity)");
        }

        // Report-side weight toggle; it only changes the displayed text and isKg, never the stored
        // values.
        rgWeight.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                if (i == rbWeightKg.getId()) {
                    isKg = true;
                    tvWeight.setText(FragmentReport.this.bmiData.getWeight_kg() + " " + "kg");
                } else if (i == rbWeightLb.getId()) {
                    isKg = false;
                    tvWeight.setText(FragmentReport.this.bmiData.getWeight_lb() + " " + "lb");
                }
            }
        });
        // Report-side height toggle: centimetres use one text view, feet and inches use two, and
        // the hidden ones are made invisible rather than gone, so the layout keeps its space.
        rgHeight.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == rbHeightCM.getId()) {

                    isCm = true;
                    tvHeightCM.setVisibility(View.VISIBLE);
                    tvHeightCM.setText(FragmentReport.this.bmiData.getCm() + " " + "cm");

                    tvHeightFeet.setVisibility(View.INVISIBLE);
                    tvHeightInches.setVisibility(View.INVISIBLE);

                } else if (i == rbHeightFeet.getId()) {

                    isCm = false;
                    tvHeightCM.setVisibility(View.INVISIBLE);

                    tvHeightFeet.setVisibility(View.VISIBLE);
                    tvHeightFeet.setText(FragmentReport.this.bmiData.getFeet() + " " + "ft");
                    tvHeightInches.setVisibility(View.VISIBLE);
                    tvHeightInches.setText(FragmentReport.this.bmiData.getInches() + " " + "in");

                }
            }
        });


        // INITIALIZING HISTORY ADAPTER
        newHistoryAdapter = new NewHistoryAdapter(context, mticks, progressList);
        // CREATEING LINE CHART OF DAILY PROGRESS //


        ShowDaysLineChart();

        //CREATEING PIE CHART

        ShowPlansPieChart(view);

        // SETTING THE HISTORY RADIO BUTTONS
        rv_historyRadio.setLayoutManager(new GridLayoutManager(context, 10));
        // With ten columns the day ticks wrap every ten items, so the eleventh day starts a second
        // row.
        rv_historyRadio.setAdapter(newHistoryAdapter);
        // DIALOG CREATED
        btnEDITBMI.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on every tap, so its listeners always close over the
                // bmiData of this fragment.
                activity = getActivity();

                bmiDialog = new Dialog(activity);
                bmiDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // With both cancel flags off, only the Cancel and Save buttons close the dialog.
                bmiDialog.setCancelable(false);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    Window window = bmiDialog.getWindow();
                    assert window != null;
                    window.setBackgroundDrawableResource(android.R.color.transparent);
                } else {
                    bmiDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                }
                // The content view must be set before the findViewById calls below, which search
                // only the dialog's own views.
                bmiDialog.setContentView(R.layout.dialog_bmi_layout);
                bmiDialog.setCanceledOnTouchOutside(false);
                // The dialog layout reuses the report's ids, so these locals are looked up in the
                // dialog and shadow the fields of the same name within this listener.
                RadioGroup rg_h = bmiDialog.findViewById(R.id.rg_height);
                RadioGroup rg_w = bmiDialog.findViewById(R.id.rg_weight);

                RadioButton rbHeightCM = bmiDialog.findViewById(R.id.rb_height_cm);
                RadioButton rbHeightFeet = bmiDialog.findViewById(R.id.rb_height_feet);

                RadioButton rbWeightKg = bmiDialog.findViewById(R.id.rb_weight_kg);
                RadioButton rbWeightLb = bmiDialog.findViewById(R.id.rb_weight_lb);


                TextView et_weight = bmiDialog.findViewById(R.id.et_weight);
                TextView et_height = bmiDialog.findViewById(R.id.et_height_cm);
                TextView et_h_feet = bmiDialog.findViewById(R.id.et_height_feet);
                TextView et_h_inch = bmiDialog.findViewById(R.id.et_height_inches);
                TextView tvbmi = bmiDialog.findViewById(R.id.tvBMI_text);

                Button btn_c = bmiDialog.findViewById(R.id.btn_cancel);
                Button btn_sv = bmiDialog.findViewById(R.id.btn_save);
                Button btn_cr = bmiDialog.findViewById(R.id.btn_calculate);
                // Hints show the current values; a field left empty keeps that value, because the
                // handlers below skip empty text.
                et_weight.setHint("" + bmiData.getWeight_kg());
                et_height.setHint("" + bmiData.getCm());
                et_weight.requestFocus();
                tvbmi.setText("BMI: " + bmiData.getBMI());


                btn_c.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        bmiDialog.dismiss();
                    }
                });
                // Save parses the fields for the current units, recomputes BMI, stores the record,
                // refreshes the report labels and band markers, then closes the dialog.
                btn_sv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        boolean heightok = false;
                        boolean weightok;
                        // Text that is not a number is refused: nothing is saved and the dialog
                        // stays open.
                        try {
                            // Only the fields for the chosen height unit are read; the others are
                            // ignored even if filled.
                            if (DisCm) {
                                String heightdata = et_height.getText().toString();
                                // An empty height leaves the previous value in bmiData, so BMI is
                                // then recomputed from the old height.
                                if (!heightdata.equals("") && !heightdata.isEmpty()) {
                                    bmiData.setCm(Double.valueOf(heightdata));
                                    heightok = true;
                                }
                            } else {
                                String feet = et_h_feet.getText().toString().trim();
                                String inches = et_h_inch.getText().toString().trim();
                                if (!feet.equals("") && !inches.equals("")) {
                                    bmiData.setFeet(Double.valueOf(feet));
                                    bmiData.setInches(Double.valueOf(inches));
                                    heightok = true;
                                }
                            }
                            // Trimmed before the check, so a field of spaces counts as empty and
                            // keeps the old weight.
                            String w = et_weight.getText().toString().trim();
                            Log.e("MYTAGG", w);
                            if (!w.equals("")) {
                                if (DisKg) {
                                    bmiData.setWeight_kg(Double.valueOf(w));
                                    weightok = true;
                                } else {
                                    bmiData.setWeight_lb(Double.valueOf(w));
                                    weightok = true;
                                }
                            }
                        } catch (NumberFormatException e) {
                            Toast.makeText(context, "Please enter a number", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // BMI is kg divided by height in metres squared, both read from bmiData:
                        // 70 kg and 175 cm give 70 / (1.75 * 1.75) = 22.857.
                        double BMIvalue = bmiData.getWeight_kg() / ((bmiData.getCm() / 100.0) * (bmiData.getCm() / 100.0));
                        // Rounds to two decimals: 22.857 * 100 = 2285.7, rounded to 2286, then
                        // divided by 100 gives 22.86.
                        double bmi = (Math.round(BMIvalue * 100) / 100.0);

                        tvbmi.setText("BMI: " + bmi);
                        bmiData.setBMI(bmi);
                        // The record goes to the preferences before the labels change, so the
                        // report and storage hold the same values afterwards.
                        bmiData.SaveBMI(bmiData, context, spf);
                        // After a save the report labels always show kg and cm, whatever its own
                        // toggles were last set to.
                        tvWeight.setText(FragmentReport.this.bmiData.getWeight_kg() + " " + "kg");
                        tvHeightCM.setText(FragmentReport.this.bmiData.getCm() + " " + "cm");
                        // Same bands as in onCreateView, except that a BMI of exactly 0 here shows
                        // as severely thin.
                        if (bmiData.getBMI() < 15 && bmiData.getBMI() >= 0) {
                            tvBMI_text.setText((int) bmiData.getBMI() + " " + "(Severly thin)");
                        } else if (bmiData.getBMI() >= 15 && bmiData.getBMI() <= 16) {
                            tvBMI_text.setText((int) bmiData.getBMI() + " " + "(Morderate Thinnes)");
                        } else if (bmiData.getBMI() > 16 && bmiData.getBMI() <= 18.5) {
                            tvBMI_text.setText((int) bmiData.getBMI() + " " + "(Mild Thinness)");
                        } else if (bmiData.getBMI() > 18.5 && bmiData.getBMI() <= 25) {
                            tvBMI_text.setText((int) bmiData.getBMI() + " " + "(Normal and Healthy)");
                        } else if (bmiData.getBMI() > 25 && bmiData.getBMI() <= 30) {
                            tvBMI_text.setText((int) bmiData.getBMI() + " " + "(Mild Obeseity)");
                        } else if (bmiData.getBMI() > 30 && bmiData.getBMI() <= 35) {
                            tvBMI_text.setText((int) bmiData.getBMI() + " " + "(Morderate Obesity)");
                        } else if (bmiData.getBMI() > 35 && bmiData.getBMI() <= 40) {
                            tvBMI_text.setText((int) bmiData.getBMI() + " " + "(Severe Obeseity)");
                        }

                        // RESETTING THE MARKERS BEFORE SHOWING THE NEW BMI
                        ivtv0.setVisibility(View.INVISIBLE);
                        ivtv1.setVisibility(View.INVISIBLE);
                        ivtv2.setVisibility(View.INVISIBLE);
                        ivtv3.setVisibility(View.INVISIBLE);
                        ivtv4.setVisibility(View.INVISIBLE);
                        ivtv5.setVisibility(View.INVISIBLE);
                        ivtv00.setVisibility(View.INVISIBLE);
                        ivtv01.setVisibility(View.INVISIBLE);
                        ivtv02.setVisibility(View.INVISIBLE);
                        ivtv03.setVisibility(View.INVISIBLE);
                        ivtv04.setVisibility(View.INVISIBLE);
                        ivtv05.setVisibility(View.INVISIBLE);
                        tvp0.setText("");
                        tvp1.setText("");
                        tvp2.setText("");
                        tvp3.setText("");
                        tvp4.setText("");
                        tvp5.setText("");


                        // SetProgress only turns one band on and never hides the others, which is
                        // why every marker and text was cleared just above.
                        SetProgress();
                        bmiDialog.dismiss();

                    }
                });
                // Calculate runs the same parsing and formula as Save but only updates the
                // dialog's BMI text and bmiData in memory; nothing is stored and the report is
                // unchanged. Values set here stay in bmiData even if the dialog is then cancelled.
                btn_cr.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        //create and calculate BMI
                        boolean heightok = false;
                        boolean weightok;
                        try {
                            if (DisCm) {
                                String heightdata = et_height.getText().toString();
                                if (!heightdata.equals("") && !heightdata.isEmpty()) {
                                    bmiData.setCm(Double.valueOf(heightdata));
                                    heightok = true;
                                }
                            } else {
                                String feet = et_h_feet.getText().toString().trim();
                                String inches = et_h_inch.getText().toString().trim();
                                if (!feet.equals("") && !inches.equals("")) {
                                    bmiData.setFeet(Double.valueOf(feet));
                                    bmiData.setInches(Double.valueOf(inches));
                                    heightok = true;
                                }
                            }
                            String w = et_weight.getText().toString().trim();
                            Log.e("MYTAGG", w);
                            if (!w.equals("")) {
                                if (DisKg) {
                                    bmiData.setWeight_kg(Double.valueOf(w));
                                    weightok = true;
                                } else {
                                    bmiData.setWeight_lb(Double.valueOf(w));
                                    weightok = true;
                                }
                            }
                        } catch (NumberFormatException e) {
                            Toast.makeText(context, "Please enter a number", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        double BMIvalue = bmiData.getWeight_kg() / ((bmiData.getCm() / 100.0) * (bmiData.getCm() / 100.0));
                        double bmi = (Math.round(BMIvalue * 100) / 100.0);
                        tvbmi.setText("BMI: " + bmi);
                        bmiData.setBMI(bmi);
                    }
                });

                // Switching the dialog's weight unit changes which setter Save and Calculate use
                // and shows the matching current value as the hint.
                rg_w.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup radioGroup, int i) {

                        if (i == rbWeightKg.getId()) {

                            DisKg = true;
                            double kg = bmiData.getWeight_kg();
                            et_weight.setHint(kg + "");

                        } else if (i == rbWeightLb.getId()) {

                            DisKg = false;
                            double w = bmiData.getWeight_lb();
                            et_weight.setHint(w + "");

                        }
                    }
                });

                // Switching the dialog's height unit swaps the centimetre field for the feet and
                // inch fields and sets each hint from bmiData.
                rg_h.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup radioGroup, int i) {

                        if (i == rbHeightCM.getId()) {

                            DisCm = true;
                            et_height.setVisibility(View.VISIBLE);
                            et_height.setHint(bmiData.getCm() + "");
                            et_h_feet.setVisibility(View.INVISIBLE);
                            et_h_inch.setVisibility(View.INVISIBLE);

                        } else if (i == rbHeightFeet.getId()) {
                            DisCm = false;
                            et_height.setVisibility(View.INVISIBLE);
                            et_h_feet.setVisibility(View.VISIBLE);
                            et_h_feet.setHint(bmiData.getFeet() + "");
                            et_h_inch.setVisibility(View.VISIBLE);
                            et_h_inch.setHint(bmiData.getInches() + "");

                        }
                    }
                });
                // The dialog opens on the units chosen last time.
                rbHeightFeet.setChecked(!DisCm);
                // These calls come after both listeners are attached, so when the stored unit is
                // feet or pounds, checking that button fires its listener and the matching fields
                // and hints appear.
                rbWeightLb.setChecked(!DisKg);
                // Tapping a field clears any text in it, leaving its hint visible.
                et_weight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        et_weight.setText("");
                    }
                });
                et_height.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        et_height.setText("");
                    }
                });
                et_h_feet.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        et_h_feet.setText("");
                    }
                });
                et_h_inch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        et_h_inch.setText("");
                    }
                });

                bmiDialog.show();
            }
        });

        // These lookups run after the click listener is set, which is fine because Save only uses
        // the markers once the user taps it later.
        ivtv0 = view.findViewById(R.id.ivtvp0);
        ivtv1 = view.findViewById(R.id.ivtvp1);
        ivtv2 = view.findViewById(R.id.ivtvp2);
        ivtv3 = view.findViewById(R.id.ivtvp3);
        ivtv4 = view.findViewById(R.id.ivtvp4);
        ivtv5 = view.findViewById(R.id.ivtvp5);
        ivtv00 = view.findViewById(R.id.ivtvp00);
        ivtv01 = view.findViewById(R.id.ivtvp01);
        ivtv02 = view.findViewById(R.id.ivtvp02);
        ivtv03 = view.findViewById(R.id.ivtvp03);
        ivtv04 = view.findViewById(R.id.ivtvp04);
        ivtv05 = view.findViewById(R.id.ivtvp05);


        // All markers start hidden; SetProgress below shows the pair for the current BMI.
        ivtv0.setVisibility(View.INVISIBLE);
        ivtv1.setVisibility(View.INVISIBLE);
        ivtv2.setVisibility(View.INVISIBLE);
        ivtv3.setVisibility(View.INVISIBLE);
        ivtv4.setVisibility(View.INVISIBLE);
        ivtv5.setVisibility(View.INVISIBLE);

        ivtv00.setVisibility(View.INVISIBLE);
        ivtv01.setVisibility(View.INVISIBLE);
        ivtv02.setVisibility(View.INVISIBLE);
        ivtv03.setVisibility(View.INVISIBLE);
        ivtv04.setVisibility(View.INVISIBLE);
        ivtv05.setVisibility(View.INVISIBLE);

        tvp0 = view.findViewById(R.id.tvp0);
        tvp1 = view.findViewById(R.id.tvp1);
        tvp2 = view.findViewById(R.id.tvp2);
        tvp3 = view.findViewById(R.id.tvp3);
        tvp4 = view.findViewById(R.id.tvp4);
        tvp5 = view.findViewById(R.id.tvp5);

        // Must run after the marker and tvp lookups above, since it writes to those fields.
        SetProgress();
        return view;
    }

    /**
     * Picks one BMI band from bmiData and shows its value text and both marker images; values
     * below 15 or above 40 show nothing.
     */
    public void SetProgress() {

        double Bmi = bmiData.getBMI();
        // For example, a BMI of 22.86 falls in the third band, so tvp2 shows "22.86" and ivtv2 and
        // ivtv02 appear.
        if (Bmi >= 15.0 && Bmi <= 16) {
            tvp0.setText("" + Bmi);
            ivtv0.setVisibility(View.VISIBLE);
            ivtv00.setVisibility(View.VISIBLE);

        } else if (Bmi > 16 && Bmi <= 18.5) {
            tvp1.setText("" + Bmi);
            ivtv1.setVisibility(View.VISIBLE);
            ivtv01.setVisibility(View.VISIBLE);
        } else if (Bmi > 18.5 && Bmi <= 25) {
            tvp2.setText("" + Bmi);
            ivtv2.setVisibility(View.VISIBLE);
            ivtv02.setVisibility(View.VISIBLE);
        } else if (Bmi > 25 && Bmi <= 30) {
            tvp3.setText("" + Bmi);
            ivtv3.setVisibility(View.VISIBLE);
            ivtv03.setVisibility(View.VISIBLE);

        } else if (Bmi > 30 && Bmi <= 35) {
            tvp4.setText("" + Bmi);
            ivtv4.setVisibility(View.VISIBLE);
            ivtv04.setVisibility(View.VISIBLE);
        } else if (Bmi > 35 && Bmi <= 40) {
            tvp5.setText("" + Bmi);
            ivtv5.setVisibility(View.VISIBLE);
            ivtv05.setVisibility(View.VISIBLE);
        }
    }


    private void ShowDaysLineChart() {
        // The chart is added to its container before it gets data; invalidate at the end draws it.
        frameLayouta.addView(charta);

        ArrayList<Entry> entries = new ArrayList<>();
        // Day numbers start at 1 on the x axis: progress 3, 0, 5 gives points (1, 3), (2, 0) and
        // (3, 5).
        for (int i = 0; i < progressList.size(); i++)
            entries.add(new Entry(i + 1, progressList.get(i)));


        LineDataSet dataSet = new LineDataSet(entries, "Progress of Days");
        // Smoothed curve with no point circles; the circle radius and colour set below do not show
        // while circles are off.
        dataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        dataSet.setCubicIntensity(0.2f);
        dataSet.setDrawFilled(true);
        dataSet.setDrawCircles(false);
        dataSet.setLineWidth(1.8f);
        dataSet.setCircleRadius(0f);
        dataSet.setCircleColor(ContextCompat.getColor(context, R.color.sixtwo));
        dataSet.setHighLightColor(ContextCompat.getColor(context, R.color.sixtwo));
        dataSet.setColor(ContextCompat.getColor(context, R.color.sixtwo));
        dataSet.setFillColor(ContextCompat.getColor(context, R.color.sixtwo));
        dataSet.setFillAlpha(100);
        dataSet.setDrawHorizontalHighlightIndicator(false);
        // FILL DOWN TO THE LEFT AXIS MINIMUM
        dataSet.setFillFormatter(new IFillFormatter() {
            @Override
            public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                return charta.getAxisLeft().getAxisMinimum();
            }
        });

        LineData lineData = new LineData(dataSet);
        // Point values are switched off, so only the line and its fill are drawn.
        lineData.setValueTextSize(1f);
        lineData.setDrawValues(false);
        charta.setData(lineData);
        Description description = new Description();
        description.setText("Progress w.r.t Days");

        charta.setDescription(description);
        charta.invalidate();

    }

    /**
     * Each plan's total percentage is divided by three so that the three plans together take up at
     * most 100, and the rest becomes the remaining slice.
     */
    private void ShowPlansPieChart(View view) {


        //ENTRIES IN PIE CHART

        float Advance = DaysList.GetTotalPercentage_advance(spf, context) / 3.0f;
        float Intermediate = DaysList.GetTotalPercentage_intermediate(spf, context) / 3.0f;
        float Beginner = DaysList.GetTotalPercentage_beginner(spf, context) / 3.0f;

        // For example, totals of 60, 30 and 0 give slices of 20, 10 and 0, and Total = 100 - 20 -
        // 10 - 0 = 70.
        float Total = 100.0f - Advance - Intermediate - Beginner;

        // A remainder of exactly 1 is shown as 0.
        if (Total == 1)
            Total = 0;

        // This order fixes each slice's index: the selection listener, the colour list and the
        // legend labels all rely on 0 beginner, 1 intermediate, 2 advance, 3 remainder.
        float[] values = {Beginner, Intermediate, Advance, Total};
        String[] labels = {"Beginner", "Intermediate", "Advance", "Total"};

        // A new pie chart is created and added each time the view is created.
        PieChart pieChart = new PieChart(context);


        FrameLayout frameLayoutc = view.findViewById(R.id.chart_containerc);
        frameLayoutc.addView(pieChart);
        frameLayoutc.setBackgroundColor(Color.parseColor("#ffffff"));
        pieChart.setDrawCenterText(true);
        // Slice labels show each slice's share of the sum of the four values; since Total fills
        // the sum up to 100, the shares match the raw values, as 20, 10, 0 and 70 give 20%, 10%,
        // 0% and 70%.
        pieChart.setUsePercentValues(true);
        Description description = new Description();
        description.setText("");
        pieChart.setDescription(description);
        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleRadius(60f);
        pieChart.setTransparentCircleRadius(60f);
        pieChart.setRotationAngle(-90f);
        pieChart.setRotationEnabled(true);
        // The entry animation lasts 5500 milliseconds.
        pieChart.animateX(5500, Easing.EaseInOutBounce);

        //POINTERS AND COLORING
        pieChart.setHoleColor(ContextCompat.getColor(context, R.color.pink));
        pieChart.setEntryLabelColor(ContextCompat.getColor(context, R.color.myColorWhite));
        pieChart.setCenterTextColor(ContextCompat.getColor(context, R.color.myColorWhite));
        pieChart.setCenterText(" Your progress of plans w.r.t each other ");
        pieChart.setCenterTextSize(11);
        pieChart.setCenterTextRadiusPercent(90);


        // Tapping a slice replaces the centre text with that slice's value.
        pieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                Log.e(TAG, "onValueSelected: " + e.toString() + "___" + h.toString());
                Log.e(TAG, "onValueSelected: " + h.getX());

                // For a pie chart, the highlight's x is the index of the entry in values, so 0 is
                // beginner, 1 is intermediate, 2 is advance, and anything else is the remainder.
                // The text is formatted with a point in every locale, as Float.valueOf reads it.
                if (h.getX() == 0) {
                    // "#.##" keeps up to two decimals and drops trailing zeros, so 20.456 becomes
                    // "20.46", 20.5 stays "20.5" and 20.0 becomes "20".
                    DecimalFormat decimalFormat = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ROOT));
                    float Beginner = Float.valueOf(decimalFormat.format(h.getY()));
                    pieChart.setCenterText("  Progress in beginner level is" + Beginner + "% of whole progress ");
                } else if (h.getX() == 1) {
                    DecimalFormat decimalFormat = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ROOT));
                    float Intermediate = Float.valueOf(decimalFormat.format(h.getY()));
                    pieChart.setCenterText(" Progress in intermediate level is " + Intermediate + "% of whole progress ");
                } else if (h.getX() == 2) {
                    DecimalFormat decimalFormat = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ROOT));
                    float Advance = Float.valueOf(decimalFormat.format((h.getY() * 100) / 100));
                    pieChart.setCenterText(" Progress in advance level is " + Advance + "% of whole progress ");
                } else {

                    DecimalFormat decimalFormat = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ROOT));
                    float total = Float.valueOf(decimalFormat.format(h.getY()));
                    pieChart.setCenterText(" Remaing percentage to complete " + total + "% ");

                }

            }

            @Override
            public void onNothingSelected() {

            }
        });

        // Each entry keeps its index as its data object; the value comes from values in the same
        // order.
        ArrayList<PieEntry> entries = new ArrayList<>();
        for (int i = 0; i < values.length; i++) {
            entries.add(new PieEntry(values[i], i));
        }

        ArrayList<String> labels_legends = new ArrayList<>();
        for (String label : labels) {
            labels_legends.add(label);

        }

        PieDataSet dataSet = new PieDataSet(entries, "Overall Progress out of 100");
        dataSet.setSliceSpace(2);
        dataSet.setSelectionShift(4);
        dataSet.setColor(ContextCompat.getColor(context, R.color.one));

        // Four colours, applied to the slices in order, so slice 0 takes the first colour; the
        // custom legend below reads the same list.
        final ArrayList<Integer> colors = new ArrayList<Integer>();
        colors.add(ContextCompat.getColor(context, R.color.two));
        colors.add(ContextCompat.getColor(context, R.color.ten));
        colors.add(ContextCompat.getColor(context, R.color.color1));
        colors.add(ContextCompat.getColor(context, R.color.six));

        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11);
        data.setValueTextColor(ContextCompat.getColor(context, R.color.myColorWhite));
        pieChart.setData(data);
        // Clears any selected slice, so the centre text starts as the default set above.
        pieChart.highlightValues(null
        );
        pieChart.invalidate();


        pieChart.getLegend().setWordWrapEnabled(true);
        Legend l = pieChart.getLegend();
        l.setEnabled(true);
        l.setXEntrySpace(2f);
        l.setYEntrySpace(2f);


        //CUSTOM LEGENDS HERE

        final int[] MY_COLORS = {};
        // Labels pair with colors by index; four labels and four colours keep colors.get(i) in
        // range, so adding a label needs another colour.
        final String[] LEGENDS = {"Begginer ", "Intermediate ", "Advance ", " Remaining progress"};
        l.setForm(Legend.LegendForm.SQUARE);

        l.setTextSize(12f);
        l.setTextColor(Color.BLACK);

        l.setExtra(MY_COLORS, LEGENDS);

        final ArrayList<LegendEntry> LegendEntries = new ArrayList<>();

        for (int i = 0; i < LEGENDS.length; i++) {
            LegendEntry entry = new LegendEntry();
            entry.formColor = colors.get(i);
            entry.label = LEGENDS[i];
            LegendEntries.add(entry);
        }

        // The custom entries replace the legend the chart would build from the data set, so the
        // legend shows these labels and colours.
        l.setCustom(LegendEntries);


        pieChart.invalidate();

    }
}
