/*
 * Drives the ICD-10 search screen of DrugSearcherActivity through Robolectric. It opens the screen
 * from the drawer, searches by code and by description, and handles blank or unmatched queries. It
 * then goes from a code to its drug list and from there to a drug's details. The helpers share the
 * activity field, which openIcd10Search must set before search, rows or tapRow run. Each action is
 * followed by drainTasks so that queued work finishes before lists are read.
 */
package com.weldanor.ciazaPlus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.Menu;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.weldanor.ciazaPlus.activities.DrugSearcherActivity;
import com.weldanor.ciazaPlus.fragments.DrugICD10SearcherFragment;
import com.weldanor.ciazaPlus.fragments.DrugVersionDetailsFragment;
import com.weldanor.ciazaPlus.fragments.Icd10SearcherFragment;
import com.weldanor.libsendnoitem.SendNoItemFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class Icd10Test extends AppTest {
    /**
     * Set by openIcd10Search; every other helper reads it.
     */
    private DrugSearcherActivity activity;

    private void openIcd10Search() {
        activity = launch();
        ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        activity.findViewById(R.id.search_icd10_menu).performClick();
        drainTasks();
        assertTrue(activity.getActiveFragment() instanceof Icd10SearcherFragment);
        Menu menu = shadowOf(activity).getOptionsMenu();
        // On the ICD-10 search the no-drug action is hidden while the information action is shown.
        assertFalse(menu.findItem(R.id.noDrugButt).isVisible());
        assertTrue(menu.findItem(R.id.infoRef).isVisible());
        menu.performIdentifierAction(R.id.infoRef, 0);
        assertEquals(context.getString(R.string.informationTitle), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        // The information dialog is dismissed so that it does not stay over the screen for the
        // searches that follow.
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
    }

    private void search(String text) {
        ((EditText) activity.findViewById(R.id.icd10SearchField)).setText(text);
        activity.findViewById(R.id.searchIcd10Button).performClick();
        drainTasks();
    }

    /** Each row's shown texts, joined by " / ". */
    private List<String> rows(int listId) {
        ListView list = activity.findViewById(listId);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row view is built fresh with no recycled view, so the texts reflect what the
            // adapter currently holds.
            rows.add(String.join(" / ", visibleTexts(list.getAdapter().getView(i, null, list))));
        }
        return rows;
    }

    private void tapRow(int listId, int position) {
        ListView list = activity.findViewById(listId);
        // Calling performClick on a row view built by the adapter reaches only a listener set on
        // that view, not an item click listener on the ListView.
        list.getAdapter().getView(position, null, list).performClick();
        drainTasks();
    }

    @Test
    public void icd10SearchListsMatchingCodesAndRepeatsOnReturn() {
        openIcd10Search();
        // "O2" matches by code and gives O24.4 and O21 in the adapter's order, which is not sorted
        // by code.
        search("O2");
        List<String> byCode = Arrays.asList("O24.4 / Cukrzyca powstająca w czasie ciąży", "O21 / Nadmierne wymioty ciężarnych");
        assertEquals(byCode, rows(R.id.icd10List));

        int toasts = ShadowToast.shownToastCount();
        // A blank query shows exactly one toast and leaves the previous results in place.
        search("   ");
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals(context.getString(R.string.minOneLetter), ShadowToast.getTextOfLatestToast());
        assertEquals(byCode, rows(R.id.icd10List));

        EditText field = activity.findViewById(R.id.icd10SearchField);
        field.setText("xyz");
        // Pressing Done on the keyboard runs the same search as the button.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        drainTasks();
        // When nothing matches, a separate toast appears and the earlier list is kept again.
        assertEquals(context.getString(R.string.icd10sNotFound), ShadowToast.getTextOfLatestToast());
        assertEquals(byCode, rows(R.id.icd10List));

        // Text that is not a code matches descriptions instead.
        search("ciąż");
        List<String> byDescr = Arrays.asList("O24.4 / Cukrzyca powstająca w czasie ciąży",
                "O13 / Nadciśnienie tętnicze wywołane ciążą", "Z34 / Nadzór nad przebiegiem prawidłowej ciąży",
                "O99.0 / Niedokrwistość powikłająca ciążę, poród i połóg");
        assertEquals(byDescr, rows(R.id.icd10List));

        // Row 1 is O13; after its drug list and back, the description results must still be shown
        // rather than an empty list.
        tapRow(R.id.icd10List, 1);
        assertTrue(activity.getActiveFragment() instanceof DrugICD10SearcherFragment);
        activity.onBackPressed();
        drainTasks();
        assertTrue(activity.getActiveFragment() instanceof Icd10SearcherFragment);
        assertEquals(byDescr, rows(R.id.icd10List));
    }

    @Test
    public void aCodeListsItsDrugsOrSaysThereAreNone() {
        openIcd10Search();
        search("R50");
        tapRow(R.id.icd10List, 0);
        assertTrue(activity.getActiveFragment() instanceof DrugICD10SearcherFragment);
        // The drug list's heading is the description, a dash, then the code.
        assertEquals("Gorączka o nieznanym pochodzeniu - R50", ((TextView) activity.findViewById(R.id.icd10NameFound)).getText().toString());
        // The not-found text is GONE while drugs are listed.
        assertEquals(View.GONE, activity.findViewById(R.id.drugNotFound).getVisibility());
        String pregnant = context.getString(R.string.pregnantWomen);
        // privileged gid first, then the pregnancy-marked drugs
        assertEquals(Arrays.asList("Paracetin / Lekopol Wrocław / " + pregnant,
                "Gorączkol / Zdrowita Pharma Sp. z o.o. / " + pregnant,
                "Paracetin Plus / Lekopol Wrocław"), rows(R.id.drug75List));

        // Row 1 is checked on its own view: it has the privileged colour and an empty heart before
        // the tap.
        ListView list = activity.findViewById(R.id.drug75List);
        View gorączkol = list.getAdapter().getView(1, null, list);
        assertEquals(ContextCompat.getColor(context, R.color.privileged_pink),
                ((TextView) gorączkol.findViewById(R.id.drug75PlusName)).getCurrentTextColor());
        ImageButton heart = gorączkol.findViewById(R.id.favImage);
        assertEquals(R.drawable.serce_puste, shadowOf(heart.getDrawable()).getCreatedFromResId());
        // Tapping the heart stores the row's drug id, 1003, as a favourite and swaps in the full
        // heart.
        heart.performClick();
        assertTrue(FavUtils.isFavourite(context, 1003));
        assertEquals(R.drawable.serce_pelne, shadowOf(heart.getDrawable()).getCreatedFromResId());

        tapRow(R.id.drug75List, 2);
        assertTrue(activity.getActiveFragment() instanceof DrugVersionDetailsFragment);
        assertEquals("Paracetin Plus", ((TextView) activity.findViewById(R.id.drug75PlusDrugName)).getText().toString());

        // Two backs lead from the details to the drug list and from the drug list to the ICD-10
        // search.
        activity.onBackPressed();
        activity.onBackPressed();
        drainTasks();
        search("Z34");
        tapRow(R.id.icd10List, 0);
        assertEquals("Nadzór nad przebiegiem prawidłowej ciąży - Z34", ((TextView) activity.findViewById(R.id.icd10NameFound)).getText().toString());
        // Z34 has no drugs, so the adapter is empty and the not-found text is shown.
        assertEquals(0, ((ListView) activity.findViewById(R.id.drug75List)).getAdapter().getCount());
        assertEquals(context.getString(R.string.drug_not_found), ((TextView) activity.findViewById(R.id.drugNotFound)).getText().toString());
        assertTrue(activity.findViewById(R.id.drugNotFound).isShown());

        Menu menu = shadowOf(activity).getOptionsMenu();
        assertTrue(menu.findItem(R.id.infoRef).isVisible());
        // With nothing found, the no-drug action is also visible, and it opens the report form.
        assertTrue(menu.findItem(R.id.noDrugButt).isVisible());
        menu.performIdentifierAction(R.id.noDrugButt, 0);
        drainTasks();
        assertTrue(activity.getActiveFragment() instanceof SendNoItemFragment);
    }
}
