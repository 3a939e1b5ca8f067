/*
 * Builds a fixed catalogue of 22 exercises and resolves a day's exercise ids to Exercise objects.
 * getExerciseForDays looks up each id through getExerciseObj, which rebuilds the whole catalogue
 * with getAllExercises and indexes it by position. Lookup therefore relies on each exercise's
 * first constructor argument matching its position in the list, 0 through 21. Because the
 * catalogue is rebuilt on every lookup, the returned objects are new instances and are never
 * shared between calls.
 */
package com.dalnerio.workoutgym.MyClasses;

import com.joshbrian.gymcoach.gym.coach.gymtrainer.workout.fitness.R;

import java.util.ArrayList;

public class ExerciseList {
    /**
     * Static, but reassigned on every getAllExercises call, so it holds only the latest build;
     * being private, only this class reads it.
     */
    private static ArrayList<Exercise> mExerciseList  = new ArrayList<>();
    private ArrayList<Exercise> getAllExercises () {
        // Starts a fresh list each time, so repeated calls don't append duplicate entries.
        mExerciseList  = new ArrayList<>();

        // Each entry pairs two R.drawable image values with a name and instruction text; the first
        // constructor argument is the id and must equal the entry's position.
        ArrayList<Integer> img0 = new ArrayList<>();
        img0.add(R.drawable.jumsquats1);
        img0.add(R.drawable.jumpsquats2);
        mExerciseList.add(new Exercise(0,2,20,"Squats",img0,"To bend your knees and lower your body.• so that you are close to your heels or sitting on your heels."));

        ArrayList<Integer> img1 = new ArrayList<>();
        img1.add(R.drawable.pushups1);
        img1.add(R.drawable.pushups2);
        // Id 1, the only entry whose third argument is 24; id 17 reuses its image pair.
        mExerciseList.add(new Exercise(1,2,24,"Push Ups",img1,"Get into a plank position with your arms straight and hands a bit wider than shoulder-width. Lower your torso until your elbows form a 90 degree angle and push back up.Keep your neck neutral."));

        ArrayList<Integer> img2 = new ArrayList<>();
        img2.add(R.drawable.onesidehip1);
        img2.add(R.drawable.onesidehip2);
        // Id 2; the name string begins with a space, which stays part of the stored name.
        mExerciseList.add(new Exercise(2,2,20," Right Side lift",img2,"Lie on your right side and prop your head up with your left arm. Stack your straight legs on top of each other.Lift open your left leg and draw large forward circles with it.Keep your glutes contracted!"));

        ArrayList<Integer> img3 = new ArrayList<>();
        img3.add(R.drawable.flutter1);
        img3.add(R.drawable.flutter2);
        // Id 3; id 16 reuses this flutter image pair with longer instructions.
        mExerciseList.add(new Exercise(3,2,20,"Flutter",img3,"Lie on your back with one leg extended. Move your legs up and down in a fast swimming motion,alternating legs."));

        ArrayList<Integer> img4 = new ArrayList<>();
        img4.add(R.drawable.buttbridge1);
        img4.add(R.drawable.buttbridge2);
        // Id 4; id 21 repeats this entry with the same name, images and text.
        mExerciseList.add(new Exercise(4,2,20,"Butt bridge",img4,"Lie flat on the floor on your back with the hands by your side and your knees bent.Your feet should be placed around shoulder width Pushing mainly with your heels, lift your hips off the floor while keeping your back straight.Breathe out as you perform this part of the motion and hold at the top for a second. Slowly go back to the starting position as you breathe in."));

        ArrayList<Integer> img5 = new ArrayList<>();
        img5.add(R.drawable.swimmer1);
        img5.add(R.drawable.swimmer2);
        // Id 5; id 19 reuses this swimmer image pair.
        mExerciseList.add(new Exercise(5,2,20,"Swimmer",img5,"Lie facedown on a mat with your legs slightly apart and your hands over your head.Pull your belly button towards your spine as if there is a thumb tack under your belly and you are trying not to touch it.Exhale and lift your left arm and right leg slightly.Avoid letting your low back arch. Keep your head very close to the mat. Inhale and lower your arm and leg.Exhale and lift your right arm and left leg. Lower to the start position. Repeat 10 times on each side, rest,then repeat the exercise if desired."));

        ArrayList<Integer> img6 = new ArrayList<>();
        // Two adds sit on one line, but the two-image pattern is the same as in the other entries.
        img6.add(R.drawable.plank1); img6.add(R.drawable.plank2);
        mExerciseList.add(new Exercise(6,2,20,"Plank",img6,"Think you are tough?This is a straightforward fitness test,simply hold an elbow plank for two minutes!. Can you hold it?"));

        ArrayList<Integer> img7 = new ArrayList<>();
        img7.add(R.drawable.highkicks1);
        img7.add(R.drawable.highkicks2);
        // Id 7; id 20 copies this entry's name, images and text exactly.
        mExerciseList.add(new Exercise(7,2,20, "High kicks Left",img7, "Get on all fours on mat (hands under shoulders, knees under hips). Keeping right knee bent 90 degrees, flex right foot and lift knee to hip level. Lower knee without touching floor; lift again."));

        ArrayList<Integer> img8 = new ArrayList<>();
        img8.add(R.drawable.highkicksright1);
        img8.add(R.drawable.highkicksright2);
        // The description is joined from three literals at compile time, and the runs of spaces
        // inside them stay in the text.
        mExerciseList.add(new Exercise(8,2,20, "High kicks right", img8, "Get on all fours so that your hands are shoulder width apart and your knees are straight below your hips.    "
                + "Bracing your abdominals and keeping your knee bent lift one leg up behind you until it is in line with your body and your"
                + " foot is parallel to the ceiling.    Lower back down to the starting position and repeat with the other leg. "));

        ArrayList<Integer> img9 = new ArrayList<>();
        img9.add(R.drawable.touchground1);
        img9.add(R.drawable.touchground2);
        // Id 9, with its own image pair that no other entry shares.
        mExerciseList.add(new Exercise(9,2,20, "Touch Ground",img9, "Begin in a relaxed stance with your feet shoulder width apart and hold your arms close to the body. To initiate the move, squat down halfway and explode back up as high as possible. Fully extend your entire body, spreading your legs and arms away from the body. As you land, bring your limbs back in and absorb your impact through the legs."));

        ArrayList<Integer> img10 = new ArrayList<>();
        img10.add(R.drawable.legextension1);
        img10.add(R.drawable.legextension2);
        // Id 10; the two literals are joined with no space, so the text reads "body.Push".
        mExerciseList.add(new Exercise(10,2,20, "Leg Extension",img10, "Sit with bent knees and place hands on the floor next to your hips. Lift your hips up and extend a leg out. Bend your elbows and lower the body."+
                "Push back up and repeat, alternating legs."));


        ArrayList<Integer> img11 = new ArrayList<>();
        img11.add(R.drawable.jumsquats1);
        img11.add(R.drawable.jumpsquats2);
        // Id 11 shares the images and instruction text of id 0 under a different name.
        mExerciseList.add(new Exercise(11,2,20,"Jump Squats",img11,"To bend your knees and lower your body.• so that you are close to your heels or sitting on your heels."));

        ArrayList<Integer> img12 = new ArrayList<>();
        img12.add(R.drawable.onesidehip1);
        img12.add(R.drawable.onesidehip2);
        // Id 12 reuses the side-hip images of id 2, and id 18 repeats this same instruction text.
        mExerciseList.add(new Exercise(12,2,20,"Left side hip",img12,"Start in push-up position with shins on top of ball. Lift left leg (as shown), hold for 1 count, then return to plank. Repeat on opposite side for 1 rep. "));

        ArrayList<Integer> img13 = new ArrayList<>();
        img13.add(R.drawable.farwardfold1);
        img13.add(R.drawable.farwardfold2);
        // Id 13, the only entry using this image pair.
        mExerciseList.add(new Exercise(13,2,20,"Farward fold",img13,"Exhale. With your feet together, bend at the waist with your knees straight. Try to bring your palms or finger tips to the floor."));

        ArrayList<Integer> img14 = new ArrayList<>();
        img14.add(R.drawable.highkicksright1);
        img14.add(R.drawable.highkicksright2);
        // Id 14 reuses the image pair of id 8 under a name that says left.
        mExerciseList.add(new Exercise(14,2,20, "High kicks left",img14, "Start in a downward facing dog.Inhale and lift your right leg up and back.Exhale and step forward ,Reach your left arm forward.Place your right hand on your back, Twist and bring" +
                " left elbow over your right knee. Bring your palms together at the chest.Step back to a downward facing dog and repeat on the other side."));

        ArrayList<Integer> img15 = new ArrayList<>();
        img15.add(R.drawable.jackknives1);
        img15.add(R.drawable.jackknives2);
        // Id 15, the only entry using the jack-knife images.
        mExerciseList.add(new Exercise(15,2,20, "Jack Knives",img15, "Lie flat on the floor (or exercise mat) on your back with your arms extended straight back behind your head and your legs extended also.This will be your starting position.As you exhale, bend at the waist while simultaneously raising your legs and arms to meet in a jackknife position.Tip: The legs should be extended and lifted at approximately a 35-45 degree angle from the floor and the arms should be extended and parallel to your legs.The upper torso should be off the floor.While inhaling, lower your arms and legs back to the starting position."));

        ArrayList<Integer> img16 = new ArrayList<>();
        img16.add(R.drawable.flutter1);
        img16.add(R.drawable.flutter2);
        // Id 16 shows id 3's flutter images with different, longer instructions.
        mExerciseList.add(new Exercise(16,2,20,"Flutter kicks",img16,"Lay down on your back. Put your hands down by your side. You’re going to make sure that your back is flat against the floor. Keep your legs straight, lift both legs up so they are almost pointing straight up toward the ceiling.Holding the band securely, scissor your legs up and down one at a time, starting with the left leg. Move slowly and point your toes. Each time your right foot lowers down counts as one set.To make this move more difficult, lower your legs so they are about six to 10 inches above the floor. Make sure to keep your abs scooped when you work with your legs close to the ground"));

        ArrayList<Integer> img17 = new ArrayList<>();
        img17.add(R.drawable.pushups1);
        img17.add(R.drawable.pushups2);
        // Id 17 passes 10 as its third argument, where most entries pass 20.
        mExerciseList.add(new Exercise(17,2,10,"Push ups",img17,"Get into a plank position with your arms straight and hands a bit wider than shoulder-width.Lower your torso until your elbows form a 90 degree angle and push back up.Keep your neck neutral."));

        ArrayList<Integer> img18 = new ArrayList<>();
        img18.add(R.drawable.onesidehip1);
        img18.add(R.drawable.onesidehip2);
        mExerciseList.add(new Exercise(18,2,20,"Right side hip",img18,"Start in push-up position with shins on top of ball. Lift left leg (as shown), hold for 1 count, then return to plank. Repeat on opposite side for 1 rep. "));

        ArrayList<Integer> img19 = new ArrayList<>();
        img19.add(R.drawable.swimmer1);
        img19.add(R.drawable.swimmer2);
        // Id 19 also passes 10 as its third argument and reuses id 5's images.
        mExerciseList.add(new Exercise(19,2,10,"Swimming",img19,"This move has a tiny range of motion, yet huge benefits for your back and glutes. Lie on your stomach, arms extended in front of you. Using your back muscles, lift all four limbs off the ground, then begin flutter-kicking both arms and legs up and down"));
        //repeat
        ArrayList<Integer> img20 = new ArrayList<>();
        img20.add(R.drawable.highkicks1);
        img20.add(R.drawable.highkicks2);
        // Id 20 matches id 7 in every argument except the id, so two list slots hold the same
        // exercise content.
        mExerciseList.add(new Exercise(20,2,20, "High kicks Left",img20, "Get on all fours on mat (hands under shoulders, knees under hips). Keeping right knee bent 90 degrees, flex right foot and lift knee to hip level. Lower knee without touching floor; lift again."));
        //repeat
        ArrayList<Integer> img21 = new ArrayList<>();
        img21.add(R.drawable.buttbridge1);
        img21.add(R.drawable.buttbridge2);
        // Last entry, id 21. A new exercise must be appended as id 22 so that ids keep matching
        // positions.
        mExerciseList.add(new Exercise(21,2,20,"Butt bridge",img21,"Lie flat on the floor on your back with the hands by your side and your knees bent.Your feet should be placed around shoulder width Pushing mainly with your heels, lift your hips off the floor while keeping your back straight.Breathe out as you perform this part of the motion and hold at the top for a second. Slowly go back to the starting position as you breathe in."));


        // Returns the static list itself, not a copy.
        return mExerciseList;
    }

    /**
     * Rebuilds all 22 entries on every call; an id below 0 or above 21 throws
     * IndexOutOfBoundsException.
     */
    private Exercise getExerciseObj(int id) {
        return getAllExercises().get(id);
    }
    /**
     * Keeps the order and any duplicates of the ids: [3,3,5] gives two separate Flutter objects,
     * then Swimmer. An empty list gives an empty result, and a null element fails when unboxed.
     * Each id costs one full catalogue rebuild, so n ids build the catalogue n times.
     */
    public ArrayList<Exercise> getExerciseForDays(ArrayList<Integer>ids) {
        ArrayList<Exercise>DayExercises = new ArrayList<>();
        for (int i = 0; i < ids.size(); i++) {
            Exercise exerciseObj = getExerciseObj(ids.get(i));
            DayExercises.add(exerciseObj);
        }
        return DayExercises;
    }
}
