/*
 * Checks the bmi class's unit conversions: centimetres to whole feet and rounded inches, feet and
 * inches back to centimetres with spare inches carried into feet, pounds and kilograms both ways,
 * and BMI rounding to two decimals. Each assertion uses zero tolerance, so the rounded values must
 * match exactly.
 */
package com.dalnerio.workoutgym.MyClasses;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class BmiTest {
    @Test
    public void centimetresSplitIntoWholeFeetAndRoundedInches() {
        bmi height = new bmi();
        height.setCm(180);
        assertEquals(180, height.getCm(), 0);
        // 180 cm is 70.866 inches, which is 5 whole feet with 10.866 inches left, shown as 10.87.
        assertEquals(5, height.getFeet(), 0);
        assertEquals(10.87, height.getInches(), 0);
    }

    @Test
    public void feetThenInchesGiveCentimetresAndCarryWholeFeet() {
        bmi height = new bmi();
        height.setFeet(5);
        height.setInches(10);
        // 70 inches times 2.54 gives 177.8 cm.
        assertEquals(177.8, height.getCm(), 0);
        assertEquals(10, height.getInches(), 0);

        height.setFeet(5);
        height.setInches(14);
        // Calling setFeet(5) again starts over: 5 ft 14 in is 74 inches, or 187.96 cm, and the 14
        // inches carry one foot, leaving 2.
        assertEquals(187.96, height.getCm(), 0);
        assertEquals(6, height.getFeet(), 0);
        assertEquals(2, height.getInches(), 0);
    }

    @Test
    public void kilogramsAndPoundsConvertBothWaysRoundedToTwoDecimals() {
        bmi weight = new bmi();
        weight.setWeight_lb(150);
        // 150 lb is 68.0388 kg, rounded to 68.04.
        assertEquals(68.04, weight.getWeight_kg(), 0);
        weight.setWeight_kg(70.004);
        assertEquals(70, weight.getWeight_kg(), 0);
        // 154.32 lb is the pound figure for exactly 70 kg.
        assertEquals(154.32, weight.getWeight_lb(), 0);
        weight.setBMI(24.6789);
        assertEquals(24.68, weight.getBMI(), 0);
    }
}
