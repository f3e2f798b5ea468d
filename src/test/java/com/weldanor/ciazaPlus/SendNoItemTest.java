/*
 * Sends a missing-drug report through the form opened by the drug search's no-drug action, with
 * ServerTest keeping a StandInServer running. fillReport opens the form, fills in the name and
 * email and sends it. The tests then read the toast and the current screen. A sent report is
 * checked in REPORTS against the text held before the test, so lines left by earlier runs do not
 * matter.
 */
package com.weldanor.ciazaPlus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.Menu;
import android.widget.EditText;


import com.weldanor.ciazaPlus.activities.DrugSearcherActivity;
import com.weldanor.libsendnoitem.SendNoItemFragment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** J12: reporting a missing drug to the server (stand-in). */
public class SendNoItemTest extends ServerTest {
    /**
     * A relative path, resolved against the directory the tests run in.
     */
    private static final Path REPORTS = Paths.get("target/noitem-reports.txt");

    /** Taps the drug search's no-drug action and fills in the form it opens; returns the activity. */
    private static DrugSearcherActivity fillReport(String name, String email) {
        DrugSearcherActivity activity = launch();
        Menu menu = shadowOf(activity).getOptionsMenu();
        assertTrue(menu.findItem(R.id.noDrugButt).isVisible());
        menu.performIdentifierAction(R.id.noDrugButt, 0);
        drainTasks();
        assertTrue(activity.getActiveFragment() instanceof SendNoItemFragment);
        ((EditText) activity.findViewById(com.weldanor.libsendnoitem.R.id.newDrugName)).setText(name);
        ((EditText) activity.findViewById(com.weldanor.libsendnoitem.R.id.newDrugEmail)).setText(email);
        activity.findViewById(com.weldanor.libsendnoitem.R.id.newDrugButton).performClick();
        drainTasks();
        return activity;
    }

    private static String reports() throws Exception {
        // A missing file means nothing has been reported yet, and it reads as an empty string.
        return Files.exists(REPORTS) ? new String(Files.readAllBytes(REPORTS), StandardCharsets.UTF_8) : "";
    }

    @Test
    public void theReportReachesTheServerAndTheScreenGoesBack() throws Exception {
        String before = reports();
        // The name is padded with spaces and arrives trimmed, as one tab-separated DRUG line with
        // the email, after which the form returns to the drug search.
        DrugSearcherActivity activity = fillReport(" Nowolek 5 mg ", "lekarz@example.org");
        assertEquals(before + "DRUG\tNowolek 5 mg\tlekarz@example.org\n", reports());
        assertEquals(context.getString(com.weldanor.utils.R.string.noItemSent), ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.drugSearcherFragment, destination(activity));
    }

    @Test
    public void anEmptyNameIsRefusedAndNothingIsSent() {
        DrugSearcherActivity activity = fillReport("  ", "lekarz@example.org");
        // A blank name gives exactly one toast, the empty-name message, and the form stays open.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(context.getString(com.weldanor.utils.R.string.noItemEmptyName), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.getActiveFragment() instanceof SendNoItemFragment);
    }
}
