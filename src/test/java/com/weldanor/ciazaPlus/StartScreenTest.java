/*
 * Checks which first-run screen DrugSearcherActivity shows for each alert type given to
 * setAlertType. It also checks that the user's answer is saved, so a later start goes straight to
 * the drug search. start destroys the activity left from the previous start and builds a new one,
 * so each step sees a fresh launch over the same preferences. The steps run in one test in a fixed
 * order, because each builds on the user type saved before it.
 */
package com.weldanor.ciazaPlus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.EditText;


import com.weldanor.ciazaPlus.activities.DrugSearcherActivity;
import com.weldanor.ciazaPlus.fragments.DrugSearcherFragment;
import com.weldanor.ciazaPlus.fragments.StartScreenFragment;
import com.weldanor.utils.SharedPreferencesUtils;
import com.weldanor.utils.UserType;
import com.weldanor.utils.user_interface.fragments.FragmentDialogUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class StartScreenTest extends AppTest {
    /**
     * The controller of the last start, kept so the next start can destroy it and so the test can
     * send the activity to the background.
     */
    private ActivityController<DrugSearcherActivity> running;

    /** Closes the app's screen left open by the last start, then starts it again. */
    private DrugSearcherActivity start() {
        if (running != null) {
            // The previous screen goes through pause, stop and destroy first, so two instances
            // never run at once.
            running.pause().stop().destroy();
        }
        running = Robolectric.buildActivity(DrugSearcherActivity.class).setup();
        drainTasks();
        return running.get();
    }

    private static void assertOnDrugSearch(DrugSearcherActivity activity) {
        assertTrue(activity.getActiveFragment() instanceof DrugSearcherFragment);
        assertTrue(activity.getSupportActionBar().isShowing());
    }

    @Test
    public void theAlertTypeChoosesTheFirstRunScreenAndTheChoiceIsKept() {
        // NO_QUESTION (the seed): straight to the drug search.
        assertOnDrugSearch(start());
        // With no question asked, no user type is saved.
        assertEquals(UserType.NO_TYPE, SharedPreferencesUtils.getUserType(context));

        // DOCTOR: confirm; a second launch skips the screen.
        setAlertType("DOCTOR");
        DrugSearcherActivity activity = start();
        assertEquals(R.id.startScreenFragmentDoctor, destination(activity));
        // The start screen hides the action bar.
        assertFalse(activity.getSupportActionBar().isShowing());
        activity.findViewById(R.id.imADoctorButton).performClick();
        drainTasks();
        assertOnDrugSearch(activity);
        assertTrue(FragmentDialogUtil.UserDialog.isDoctor(context));
        // The second start goes straight to the drug search because the doctor choice is stored.
        assertOnDrugSearch(start());
        assertEquals(UserType.DOCTOR, SharedPreferencesUtils.getUserType(context));

        // PWZ (a changed alert type asks again): the button waits for 7 digits; an invalid number stays.
        setAlertType("PWZ");
        activity = start();
        assertEquals(R.id.startScreenFragmentPwz, destination(activity));
        EditText pwz = activity.findViewById(R.id.pwzEditText);
        // Six digits keep the button disabled and seven enable it, but 4123456 is refused with a
        // toast and nothing is saved under USER_PWZ.
        pwz.setText("312345");
        assertFalse(activity.findViewById(R.id.imADoctorButton).isEnabled());
        pwz.setText("4123456");
        activity.findViewById(R.id.imADoctorButton).performClick();
        drainTasks();
        assertEquals(context.getString(com.weldanor.utils.R.string.notValidPwz), ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.startScreenFragmentPwz, destination(activity));
        assertNull(context.getSharedPreferences("CIAZA_PLUS", 0).getString(StartScreenFragment.USER_PWZ, null));
        // 3123456 is accepted and stored exactly as typed.
        pwz.setText("3123456");
        activity.findViewById(R.id.imADoctorButton).performClick();
        drainTasks();
        assertOnDrugSearch(activity);
        assertEquals("3123456", context.getSharedPreferences("CIAZA_PLUS", 0).getString(StartScreenFragment.USER_PWZ, null));

        // DOCTOR_PATIENT: the boxes exclude each other; unticking "doctor" means patient, which a second launch keeps.
        setAlertType("DOCTOR_PATIENT");
        activity = start();
        CheckBox doctor = activity.findViewById(R.id.imADoctorCheckbox);
        CheckBox patient = activity.findViewById(R.id.imNotADoctorCheckbox);
        // Doctor starts ticked; each box click unticks the other box and saves the matching user
        // type at once, before anything is confirmed.
        assertTrue(doctor.isChecked());
        patient.performClick();
        assertFalse(doctor.isChecked());
        assertEquals(UserType.PATIENT, SharedPreferencesUtils.getUserType(context));
        doctor.performClick();
        assertFalse(patient.isChecked());
        assertEquals(UserType.DOCTOR, SharedPreferencesUtils.getUserType(context));
        // Unticking doctor ticks patient.
        doctor.performClick();
        assertTrue(patient.isChecked());
        // The app goes to the background and comes back before the choice is confirmed.
        running.pause().stop().restart().start().resume();
        activity.findViewById(R.id.imADoctorButton).performClick();
        drainTasks();
        assertOnDrugSearch(activity);
        // A new start keeps PATIENT and does not ask again.
        assertOnDrugSearch(start());
        assertEquals(UserType.PATIENT, SharedPreferencesUtils.getUserType(context));
        assertFalse(FragmentDialogUtil.UserDialog.isDoctor(context));
    }
}
