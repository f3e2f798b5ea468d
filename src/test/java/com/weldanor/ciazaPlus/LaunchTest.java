/*
 * Checks the start-up handover. Splash starts DrugSearcherActivity and finishes itself. That
 * activity, built from the intent Splash started, then shows the drug search fragment with its
 * action bar, drawer menu and list.
 */
package com.weldanor.ciazaPlus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.weldanor.ciazaPlus.activities.DrugSearcherActivity;
import com.weldanor.ciazaPlus.fragments.DrugSearcherFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LaunchTest extends AppTest {
    @Test
    public void splashHandsOverToTheDrugSearchWithMenuAndActionBar() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // Robolectric records a started activity instead of running it, so the next screen is
        // built by hand from this intent.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(DrugSearcherActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        DrugSearcherActivity activity = Robolectric.buildActivity(DrugSearcherActivity.class, next).setup().get();
        // drainTasks lets the fragment shown after setup become active before it is checked.
        drainTasks();
        assertTrue(activity.getActiveFragment() instanceof DrugSearcherFragment);
        assertTrue(activity.getSupportActionBar().isShowing());
        assertNotNull(activity.findViewById(R.id.search_drugs_menu));
        ListView list = activity.findViewById(R.id.drug75List);
        assertTrue(list.isShown());
    }
}
