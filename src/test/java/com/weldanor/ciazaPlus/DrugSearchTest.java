/*
 * Tests the drug search screen: the order and marking of matches, the no-match toast, the clear
 * button, the info dialog, the hearts with the favourites list, and the open counts behind the
 * most-searched list and its reset. The helpers look views up in the active fragment's view and
 * drain tasks after typing or clicking, so each assertion sees the list after its background load.
 * openRow opens a row, checks the gid handed to the details and goes back.
 */
package com.weldanor.ciazaPlus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.core.content.ContextCompat;

import com.weldanor.ciazaPlus.activities.DrugSearcherActivity;
import com.weldanor.ciazaPlus.db.InternalDBHelper;
import com.weldanor.ciazaPlus.fragments.DrugSearcherFragment;
import com.weldanor.ciazaPlus.fragments.DrugVersionDetailsFragment;
import com.weldanor.utils.db.model.Drug;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class DrugSearchTest extends AppTest {
    private DrugSearcherActivity activity;

    private View find(int id) {
        // requireView throws IllegalStateException if the active fragment has no view, so a helper
        // used off the search screen fails at once.
        return activity.getActiveFragment().requireView().findViewById(id);
    }

    private void type(String text) {
        ((EditText) find(R.id.drug75SearchField)).setText(text);
        drainTasks();
    }

    private void click(int id) {
        find(id).performClick();
        drainTasks();
    }

    private ListView list() {
        return (ListView) find(R.id.drug75List);
    }

    private View row(int position) {
        return list().getAdapter().getView(position, null, list());
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list().getAdapter().getCount(); i++) {
            names.add(((Drug) list().getAdapter().getItem(i)).getName());
        }
        return names;
    }

    private void openRow(int position, int gid) {
        row(position).performClick();
        drainTasks();
        assertTrue(activity.getActiveFragment() instanceof DrugVersionDetailsFragment);
        // requireArguments throws IllegalStateException if the details fragment got no arguments.
        assertEquals(gid, ((Drug) activity.getActiveFragment().requireArguments()
                .getSerializable(DrugVersionDetailsFragment.DRUG_VERSION)).getGid());
        activity.onBackPressed();
        drainTasks();
        assertTrue(activity.getActiveFragment() instanceof DrugSearcherFragment);
    }

    @Test
    public void typingListsMatchingDrugsPrivilegedAndPregnancyFirst() {
        activity = launch();
        type("paracetamol");
        assertEquals(List.of("Paracetin", "Gorączkol", "Paracetin Plus"), names());
        // The favourites button is hidden while there is search text, and it shows again after
        // clearing.
        assertEquals(View.GONE, find(R.id.favButton).getVisibility());
        int highlight = ContextCompat.getColor(activity, R.color.positioned_drug);
        int pink = ContextCompat.getColor(activity, R.color.privileged_pink);
        boolean[] pregnancy = {true, true, false};
        // Only row 1 is privileged (highlight background and pink name), and rows 0 and 1 carry
        // the pregnancy mark.
        for (int i = 0; i < 3; i++) {
            View row = row(i);
            boolean privileged = i == 1;
            assertEquals(privileged, ((ColorDrawable) row.findViewById(R.id.drugPlusLayout).getBackground()).getColor() == highlight);
            assertEquals(privileged, ((TextView) row.findViewById(R.id.drug75PlusName)).getCurrentTextColor() == pink);
            assertEquals(pregnancy[i], row.findViewById(R.id.drug75Indic).getVisibility() == View.VISIBLE);
        }
        // No toast is shown while matches are found.
        assertNull(ShadowToast.getTextOfLatestToast());

        // privileged Mdłostop (not pregnancy-marked) first, then pregnancy-marked, then the rest; by name within
        type("m");
        assertEquals(List.of("Mdłostop", "D'Vitum", "Metyldop", "Magnezja Forte"), names());

        type("xyz");
        assertEquals(activity.getString(R.string.drugsNotFound), ShadowToast.getTextOfLatestToast());
        // "xyz" matches nothing, so a toast appears and the list is emptied.
        assertEquals(0, list().getCount());

        click(R.id.calc_clear_txt_prise);
        assertEquals("", ((EditText) find(R.id.drug75SearchField)).getText().toString());
        assertEquals(View.VISIBLE, find(R.id.favButton).getVisibility());

        click(R.id.infoRef);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getText(R.string.pregnantRefundInfo).toString(), shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void heartTogglesFavouritesAndTheFavouritesListFollows() {
        activity = launch();
        type("paracetamol");
        // Hearting rows 2 and 1 stores gids 1001 and 1003, as the set below shows.
        row(2).findViewById(R.id.favImage).performClick();
        ImageButton heart = row(1).findViewById(R.id.favImage);
        heart.performClick();
        // getCreatedFromResId tells which drawable the heart now shows.
        assertEquals(R.drawable.serce_pelne, shadowOf(heart.getDrawable()).getCreatedFromResId());
        assertEquals(Set.of(1001, 1003), FavUtils.getFavourites(activity));

        click(R.id.calc_clear_txt_prise);
        click(R.id.favButton);
        assertEquals(List.of("Gorączkol", "Paracetin Plus"), names());

        heart = row(0).findViewById(R.id.favImage);
        // Unhearting in the favourites list flips the icon at once, but the row leaves the list
        // only after drainTasks lets the reload finish.
        heart.performClick();
        assertEquals(R.drawable.serce_puste, shadowOf(heart.getDrawable()).getCreatedFromResId());
        drainTasks();
        assertEquals(List.of("Paracetin Plus"), names());
        assertEquals(Set.of(1001), FavUtils.getFavourites(activity));
    }

    @Test
    public void openingDrugsCountsThemAndTheMenuResetsTheCounterAfterAsking() {
        activity = launch();
        // Nothing counted yet: the empty most-searched list loads and the reset works.
        assertEquals(View.GONE, find(R.id.drugProgressBar).getVisibility());
        activity.findViewById(R.id.bResetMostSearched).performClick();
        // Confirming a reset while nothing is counted must not fail.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        drainTasks();
        type("paracetamol");
        // Opening gid 1003 twice and 1002 once makes the count order 1003 then 1002.
        openRow(1, 1003);
        openRow(1, 1003);
        openRow(0, 1002);

        click(R.id.calc_clear_txt_prise);
        assertTrue(((ToggleButton) find(R.id.mostSearchedButton)).isChecked());
        // After clearing, the most-searched toggle is on and the list follows the counts:
        // Gorączkol (two opens) before Paracetin (one).
        assertEquals(List.of("Gorączkol", "Paracetin"), names());

        activity.findViewById(R.id.bResetMostSearched).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.clearingMostSearched), shadowOf(dialog).getTitle().toString());
        // Cancelling keeps the counts and the list unchanged.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        drainTasks();
        assertEquals(List.of("Gorączkol", "Paracetin"), names());

        activity.findViewById(R.id.bResetMostSearched).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        drainTasks();
        // Confirming empties both the shown list and the stored counts.
        assertEquals(List.of(), names());
        assertTrue(InternalDBHelper.getInstance(activity).getGidInCountOrder().isEmpty());
    }
}
