/*
 * Tests the course-of-pregnancy screen opened from the navigation drawer: paging through the
 * seeded weekly stages with a toast at each end, the intro text expanding and collapsing, and the
 * screen after pregnancy_info has been emptied. openCourse launches the activity, opens the
 * drawer, taps the menu entry and checks the fragment. text and tap read and click views of the
 * current activity.
 */
package com.weldanor.ciazaPlus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.weldanor.ciazaPlus.activities.DrugSearcherActivity;
import com.weldanor.ciazaPlus.fragments.CourseOfPregnancyFragment;
import com.weldanor.utils.db.embeded.DB;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class CourseOfPregnancyTest extends AppTest {
    private DrugSearcherActivity activity;

    private void openCourse() {
        activity = launch();
        ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        activity.findViewById(R.id.course_of_pregnancy_menu).performClick();
        drainTasks();
        assertTrue(activity.getActiveFragment() instanceof CourseOfPregnancyFragment);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void tap(int id) {
        activity.findViewById(id).performClick();
    }

    @Test
    public void pagesThroughTheStagesWithToastsAtTheEnds() {
        openCourse();
        assertEquals("Tydzień 1", text(R.id.period));
        assertEquals("Dojrzewa komórka jajowa, która może zostać zapłodniona.", text(R.id.baby_descr));
        assertEquals("Pierwszy dzień ostatniej miesiączki liczy się jako początek ciąży.", text(R.id.mum_descr));

        // Left on the first stage keeps week 1 and only shows a toast.
        tap(R.id.left_button);
        assertEquals(context.getString(R.string.no_previous_stage), ShadowToast.getTextOfLatestToast());
        assertEquals("Tydzień 1", text(R.id.period));
        tap(R.id.right_button);
        assertEquals("Tydzień 2", text(R.id.period));
        assertEquals("Dochodzi do zapłodnienia, powstaje zygota.", text(R.id.baby_descr));
        tap(R.id.left_button);
        assertEquals("Tydzień 1", text(R.id.period));

        // The toast count is taken here so the taps below can be shown to add none.
        int toasts = ShadowToast.shownToastCount();
        // i runs from 1 to 39, so 39 taps move from week 1 to week 40 with no toast on the way.
        for (int i = 1; i < 40; i++) {
            tap(R.id.right_button);
        }
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertEquals("Tydzień 40", text(R.id.period));
        // One tap past week 40 shows the end toast and keeps the period unchanged.
        tap(R.id.right_button);
        assertEquals(context.getString(R.string.no_later_stage), ShadowToast.getTextOfLatestToast());
        assertEquals("Tydzień 40", text(R.id.period));

        TextView intro = activity.findViewById(R.id.pregnancyText);
        // The intro starts collapsed to one line, and more switches it between 50 lines and 1.
        assertEquals(1, intro.getMaxLines());
        tap(R.id.more);
        assertEquals(50, intro.getMaxLines());
        tap(R.id.more);
        assertEquals(1, intro.getMaxLines());
    }

    @Test
    public void withoutStagesOnlyTheWarningShows() {
        // Opening the DB first puts the file in place, and then every stage is deleted before the
        // screen is opened.
        DB.getInstance(context);
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("drugs.sqlite3").getPath(), null,
                SQLiteDatabase.OPEN_READWRITE)) {
            db.execSQL("DELETE FROM pregnancy_info");
        }
        openCourse();
        // The whole fragment must show only the no-data text, so the period, the descriptions and
        // the buttons are all hidden or empty.
        List<String> shown = visibleTexts(activity.getActiveFragment().getView());
        assertEquals(Arrays.asList(context.getString(R.string.no_data)), shown);
    }
}
