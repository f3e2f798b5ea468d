/*
 * Exercises the drawer menu of DrugSearcherActivity. It covers the settings panel toggle,
 * navigation to each screen, the recommended apps list, the rating dialog's store link, the
 * font-size setting and the information screen. Navigation is checked through destination. Screens
 * opened by intent are checked through the intent Robolectric records, which the test then builds
 * itself. The tap helper clicks by view id, drains queued tasks and reads the activity field,
 * which chooseFontSize replaces after each restart.
 */
package com.weldanor.ciazaPlus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.preference.ListPreference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;

import com.weldanor.ciazaPlus.activities.DrugSearcherActivity;
import com.weldanor.libleksykonseries.activities.WeldanorSettingsActivity;
import com.weldanor.utils.user_interface.SettingsActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

public class MenuTest extends AppTest {
    /**
     * The screen under test; tap reads it, so it must be set first.
     */
    private DrugSearcherActivity activity;

    private void tap(int id) {
        activity.findViewById(id).performClick();
        drainTasks();
    }

    @Test
    public void drawerMenuOpensTheScreensAndTheSettingsPanel() {
        activity = launch();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        TextView version = activity.findViewById(R.id.version_text);
        assertEquals("v 1.1.9", version.getText().toString());

        drawer.openDrawer(GravityCompat.START, false);
        List<Integer> drawerStates = new ArrayList<>();
        // Records the drawer's state changes from here on, to tell which taps start closing it.
        drawer.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerStateChanged(int newState) {
                drawerStates.add(newState);
            }
        });
        tap(R.id.bSettings);
        assertTrue(activity.findViewById(R.id.settings_layout).isShown());
        // The settings button toggles its panel without touching the drawer, so no state change is
        // recorded.
        assertTrue(drawerStates.isEmpty());
        tap(R.id.bSettings);
        assertEquals(View.GONE, activity.findViewById(R.id.settings_layout).getVisibility());

        tap(R.id.search_icd10_menu);
        assertEquals(R.id.icd10SearcherFragment, destination(activity));
        // Choosing a screen starts closing the drawer, which is recorded as one settling state.
        assertEquals(List.of(DrawerLayout.STATE_SETTLING), drawerStates);
        tap(R.id.course_of_pregnancy_menu);
        assertEquals(R.id.courseOfPregnancyFragment, destination(activity));
        tap(R.id.search_drugs_menu);
        assertEquals(R.id.drugSearcherFragment, destination(activity));

        tap(R.id.bOtherApps);
        assertEquals(R.id.recommendedFragment, destination(activity));
        assertEquals(context.getString(R.string.recommendedText), activity.getSupportActionBar().getTitle().toString());
        // The recommended screen's root view is the ListView itself.
        ListView apps = (ListView) activity.getActiveFragment().getView();
        assertTrue(apps.getAdapter().getCount() > 0);

        tap(R.id.bRate);
        AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
        // Confirming the rate dialog opens the store listing through a view intent.
        rate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        drainTasks();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.weldanor.ciazaPlus", store.getDataString());
    }

    /** Font size, the given choice, back; returns the drug search field's text size in pixels. */
    private float chooseFontSize(ActivityController<DrugSearcherActivity> controller, String choice) {
        tap(R.id.bFontSize);
        Intent fontSize = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), fontSize.getComponent().getClassName());
        // The drug search is paused and stopped, as when another screen covers it, so that the
        // settings screen can run in its place.
        controller.pause().stop();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, fontSize).setup().get();
        Fragment preferences = settings.getSupportFragmentManager().getFragments().get(0);
        ListPreference size = ((PreferenceFragmentCompat) preferences).findPreference("FontSize");
        // Setting the value writes the FontSize key to the default preferences, which the
        // restarted drug search then reads.
        size.setValue(choice);
        assertEquals(choice, PreferenceManager.getDefaultSharedPreferences(settings).getString("FontSize", null));
        controller.restart().resume();
        drainTasks();
        // Refreshes the field because tap uses it.
        activity = controller.get();
        return ((TextView) activity.findViewById(R.id.drug75SearchField)).getTextSize();
    }

    @Test
    public void fontSizeAndInfoStartTheirScreens() {
        // A controller is kept here instead of calling launch, so that chooseFontSize can pause
        // and restart this same activity.
        ActivityController<DrugSearcherActivity> controller = Robolectric.buildActivity(DrugSearcherActivity.class).setup();
        activity = controller.get();
        drainTasks();
        float normal = ((TextView) activity.findViewById(R.id.drug75SearchField)).getTextSize();
        // "large" and "small" move the size away from the starting size and "normal" restores it
        // exactly, so the start uses the normal size.
        assertTrue(chooseFontSize(controller, "large") > normal);
        assertTrue(chooseFontSize(controller, "small") < normal);
        assertEquals(normal, chooseFontSize(controller, "normal"), 0);

        tap(R.id.bInfo);
        Intent info = shadowOf(activity).getNextStartedActivity();
        assertEquals(WeldanorSettingsActivity.class.getName(), info.getComponent().getClassName());
        WeldanorSettingsActivity about = Robolectric.buildActivity(WeldanorSettingsActivity.class, info).setup().get();
        // The information screen shows the app name with its version and the database text.
        assertEquals("Ciąża+ v 1.1.9", ((TextView) about.findViewById(com.weldanor.libleksykonseries.R.id.appNameAndVersion)).getText().toString());
        assertEquals("2026-12-01", ((TextView) about.findViewById(com.weldanor.libleksykonseries.R.id.dbText)).getText().toString());
    }
}
