/*
 * Robolectric tests of the search screen's adverts and of back navigation, built on AppTest's
 * fresh start for each test. confirmStartScreenThenRelaunch writes an alert type into the drug
 * database, answers the start-up question in one activity, destroys it and returns a second
 * launch. The first test compares a doctor, who gets a full-screen overlay and a banner, with a
 * patient, who gets neither. The second checks that back and Up leave the details screen, and that
 * back on the search asks before finishing.
 */
package com.weldanor.ciazaPlus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;


import com.weldanor.ciazaPlus.activities.DrugSearcherActivity;
import com.weldanor.ciazaPlus.fragments.DrugVersionDetailsFragment;
import com.weldanor.utils.db.model.Drug;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class AdvertsAndBackTest extends AppTest {
    /** The first run for this alert type: ticks the given box (if any), confirms and closes the app. */
    private DrugSearcherActivity confirmStartScreenThenRelaunch(String alertType, int box) {
        // The type is written before the first activity is built, so the start screen that
        // activity shows follows it.
        setAlertType(alertType);
        ActivityController<DrugSearcherActivity> first = Robolectric.buildActivity(DrugSearcherActivity.class).setup();
        drainTasks();
        // Zero means there is no box to tick. The doctor run passes 0, while the patient run ticks
        // the not-a-doctor checkbox before confirming.
        if (box != 0) {
            first.get().findViewById(box).performClick();
        }
        first.get().findViewById(R.id.imADoctorButton).performClick();
        drainTasks();
        // The first activity is fully destroyed before launch() builds a new one, so the
        // assertions see only what the second launch builds.
        first.pause().stop().destroy();
        return launch();
    }

    @Test
    public void aDoctorSeesTheAdvertsAndTheBannerOpensItsDrugAPatientNone() {
        DrugSearcherActivity activity = confirmStartScreenThenRelaunch("DOCTOR", 0);
        ViewGroup main = activity.findViewById(R.id.mainView);
        ViewGroup content = activity.findViewById(R.id.content);
        // Each container has two children here: child 1 of the main view is the banner, and child
        // 1 of the content is the full-screen overlay.
        assertEquals(2, main.getChildCount());
        assertEquals(2, content.getChildCount());

        // The full-screen advert hands its outside address to the system and closes.
        ViewGroup overlay = (ViewGroup) content.getChildAt(1);
        ((ImageView) overlay.getChildAt(0)).performClick();
        // Robolectric records the started intent instead of launching anything. After the click
        // only one child is left in the content.
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.org/ciaza-plus", view.getDataString());
        assertEquals(1, content.getChildCount());

        // The small banner under the content opens its drug.
        ((ImageView) main.getChildAt(1)).performClick();
        // drainTasks runs any background work the click started, and the UI updates it posts,
        // before the active fragment is read.
        drainTasks();
        assertTrue(activity.getActiveFragment() instanceof DrugVersionDetailsFragment);
        Drug drug = (Drug) activity.getActiveFragment().getArguments().getSerializable(DrugVersionDetailsFragment.DRUG_VERSION);
        // The banner's drug arrives as a serialized Drug under DRUG_VERSION, and in the seed data
        // it has gid 1005.
        assertEquals(1005, drug.getGid());

        // A second start-up in the same test: with the not-a-doctor box ticked, both containers
        // must keep a single child, so neither the banner nor the overlay is added.
        activity = confirmStartScreenThenRelaunch("DOCTOR_PATIENT", R.id.imNotADoctorCheckbox);
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.mainView)).getChildCount());
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.content)).getChildCount());
    }

    @Test
    public void backOnTheSearchAsksBeforeClosingElsewhereItGoesBack() {
        // The controller is kept so the activity can be recreated later, as on a rotation.
        ActivityController<DrugSearcherActivity> controller = Robolectric.buildActivity(DrugSearcherActivity.class).setup();
        drainTasks();
        DrugSearcherActivity activity = controller.get();
        ((EditText) activity.findViewById(R.id.drug75SearchField)).setText("paracetamol");
        drainTasks();
        ListView list = activity.findViewById(R.id.drug75List);
        // getView builds a fresh row for position 0, and clicking it opens the details of the
        // first match.
        list.getAdapter().getView(0, null, list).performClick();
        drainTasks();
        assertTrue(activity.getActiveFragment() instanceof DrugVersionDetailsFragment);
        activity.onBackPressed();
        drainTasks();
        // Back from the details returns to the search destination, and no dialog appears.
        assertEquals(R.id.drugSearcherFragment, destination(activity));
        assertEquals(null, ShadowDialog.getLatestDialog());

        // After a rotation on the details, the action bar's Up goes back too.
        list.getAdapter().getView(0, null, list).performClick();
        drainTasks();
        // recreate() destroys and rebuilds the activity, so the variable is replaced by the new
        // instance. The old list is not used after this.
        activity = controller.recreate().get();
        drainTasks();
        // android.R.id.home is the action bar's Up item. After it, the title must be the search's
        // title again.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        drainTasks();
        assertEquals(R.id.drugSearcherFragment, destination(activity));
        assertEquals(activity.getString(R.string.searchDrugsText), activity.getSupportActionBar().getTitle());

        activity.onBackPressed();
        drainTasks();
        // On the search destination, back shows a confirmation dialog instead of finishing.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.closeApplication), shadowOf(dialog).getMessage());
        // The negative button closes the dialog and keeps the activity running.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        drainTasks();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        drainTasks();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        drainTasks();
        assertTrue(activity.isFinishing());
    }
}
