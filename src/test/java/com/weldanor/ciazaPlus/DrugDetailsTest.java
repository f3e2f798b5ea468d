/*
 * Tests the drug details screen on seeded drugs: the name and INN chips, the version blocks with
 * price cells and notes, the ICD-10 codes that toggle and lead to a code search, the favourite
 * heart in the options menu, and the footnote numbering. openDrug launches a new activity, types a
 * query that must match exactly one drug and opens it. childTexts picks the TextViews placed
 * directly in a layout, where notes and footnotes sit, and shownHearts lists the visible heart
 * items.
 */
package com.weldanor.ciazaPlus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.weldanor.ciazaPlus.activities.DrugSearcherActivity;
import com.weldanor.ciazaPlus.fragments.DrugICD10SearcherFragment;
import com.weldanor.ciazaPlus.fragments.DrugVersionDetailsFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class DrugDetailsTest extends AppTest {
    private DrugSearcherActivity activity;

    private View openDrug(String typed) {
        activity = launch();
        ((EditText) activity.findViewById(R.id.drug75SearchField)).setText(typed);
        drainTasks();
        ListView list = activity.findViewById(R.id.drug75List);
        // Exactly one match is required, so row 0 is the wanted drug.
        assertEquals(1, list.getAdapter().getCount());
        list.getAdapter().getView(0, null, list).performClick();
        drainTasks();
        assertTrue(activity.getActiveFragment() instanceof DrugVersionDetailsFragment);
        return activity.getActiveFragment().getView();
    }

    /** The TextViews directly under a layout (notes and footnotes, not the version blocks). */
    private static List<TextView> childTexts(ViewGroup layout) {
        List<TextView> texts = new ArrayList<>();
        for (int i = 0; i < layout.getChildCount(); i++) {
            // Version blocks are not TextViews themselves, so their nested texts are left out.
            if (layout.getChildAt(i) instanceof TextView) {
                texts.add((TextView) layout.getChildAt(i));
            }
        }
        return texts;
    }

    private static List<Integer> shownHearts(Menu menu) {
        List<Integer> hearts = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            // Both heart items are in the menu, and only their visibility tells which one is
            // shown. A correct menu yields exactly one id.
            if (item.isVisible() && (item.getItemId() == R.id.heartFull || item.getItemId() == R.id.heartEmpty)) {
                hearts.add(item.getItemId());
            }
        }
        return hearts;
    }

    @Test
    public void openingADrugShowsItsVersionsPricesNotesCodesAndHeart() {
        View details = openDrug("Gluk");
        assertEquals("Glukonor", ((TextView) details.findViewById(R.id.drug75PlusDrugName)).getText().toString());
        assertEquals(Arrays.asList("insulinum humanum"), visibleTexts(details.findViewById(R.id.innScrollLayout)));
        assertTrue(details.findViewById(R.id.refund75info).isShown());

        ViewGroup doses = details.findViewById(R.id.dosesLayout);
        List<String> versions = new ArrayList<>();
        List<Integer> priceCells = new ArrayList<>();
        // A child with a doseText is a version block, while note TextViews have none and are
        // skipped here.
        for (int i = 0; i < doses.getChildCount(); i++) {
            TextView dose = doses.getChildAt(i).findViewById(R.id.doseText);
            if (dose != null) {
                versions.add(dose.getText().toString());
                priceCells.add(((GridView) doses.getChildAt(i).findViewById(R.id.pricesLayout)).getAdapter().getCount());
            }
        }
        assertEquals(Arrays.asList("roztwór do wstrzykiwań | 100 j.m./ml | 5 wkł. 3 ml",
                "roztwór do wstrzykiwań | 100 j.m./ml | b.d.",
                "zawiesina do wstrzykiwań | 100 j.m./ml | 10 wkł. 3 ml"), versions);
        // one cell per dName line; the version without prices shows one 100% cell
        assertEquals(Arrays.asList(5, 5, 1), priceCells);
        String notPaid = context.getString(R.string.notPaidDrugPregnancy);
        // Two of the notes placed directly in the doses layout must be the not-paid-in-pregnancy
        // text.
        assertEquals(2, childTexts(doses).stream().filter(t -> t.getText().toString().equals(notPaid)).count());

        // ICD-10 codes of all versions, each once, shown and hidden by the title
        ViewGroup codes = details.findViewById(R.id.icd10Layout);
        // The codes start hidden, and each tap on the title flips their visibility.
        assertFalse(codes.isShown());
        details.findViewById(R.id.icd10Title).performClick();
        assertTrue(codes.isShown());
        // Each code row shows its description followed by the code.
        assertEquals(Arrays.asList("Cukrzyca powstająca w czasie ciąży O24.4", "Cukrzyca insulinozależna E10"), visibleTexts(codes));
        details.findViewById(R.id.icd10Title).performClick();
        assertFalse(codes.isShown());

        // exactly one heart, following the favourite; a tap toggles it
        activity.invalidateOptionsMenu();
        shadowOf(Looper.getMainLooper()).idle();
        Menu menu = shadowOf(activity).getOptionsMenu();
        assertEquals(Arrays.asList(R.id.heartEmpty), shownHearts(menu));
        // The handler stores the favourite and swaps the visible heart in the same menu object.
        menu.performIdentifierAction(R.id.heartEmpty, 0);
        assertTrue(FavUtils.isFavourite(context, 1007));
        assertEquals(Arrays.asList(R.id.heartFull), shownHearts(menu));
        // After a rebuild the full heart must still show, so the choice of heart follows the
        // stored favourite and not only the last toggle.
        activity.invalidateOptionsMenu();
        shadowOf(Looper.getMainLooper()).idle();
        menu = shadowOf(activity).getOptionsMenu();
        assertEquals(Arrays.asList(R.id.heartFull), shownHearts(menu));
        menu.performIdentifierAction(R.id.heartFull, 0);
        assertFalse(FavUtils.isFavourite(context, 1007));
        assertEquals(Arrays.asList(R.id.heartEmpty), shownHearts(menu));

        // a code opens the drugs for it
        codes.getChildAt(1).performClick();
        drainTasks();
        assertTrue(activity.getActiveFragment() instanceof DrugICD10SearcherFragment);
        assertEquals("Cukrzyca insulinozależna - E10",
                ((TextView) activity.findViewById(R.id.icd10NameFound)).getText().toString());

        // another drug: one chip per part of its INN, no pregnancy notes
        activity.onBackPressed();
        activity.onBackPressed();
        drainTasks();
        ((EditText) activity.findViewById(R.id.drug75SearchField)).setText("Paracetin Plus");
        drainTasks();
        ListView list = activity.findViewById(R.id.drug75List);
        list.getAdapter().getView(0, null, list).performClick();
        drainTasks();
        details = activity.getActiveFragment().getView();
        assertEquals(Arrays.asList("paracetamolum", "coffeinum"), visibleTexts(details.findViewById(R.id.innScrollLayout)));
        // For this drug the refund info is hidden and no note TextViews sit in the doses layout.
        assertFalse(details.findViewById(R.id.refund75info).isShown());
        assertTrue(childTexts(details.findViewById(R.id.dosesLayout)).isEmpty());
    }

    @Test
    public void footnotesAreNumberedOnceForEachDistinctBlockAndExpand() {
        View details = openDrug("Gluk");
        List<TextView> notes = childTexts(details.findViewById(R.id.dosesLayout));
        String notPaid = context.getString(R.string.notPaidDrugPregnancy);
        // The not-paid notes are removed, leaving only numbered footnotes, the off-label label and
        // the expanders.
        notes.removeIf(t -> t.getText().toString().equals(notPaid));
        List<String> texts = new ArrayList<>();
        for (TextView note : notes) {
            texts.add(note.getText().toString());
        }
        // the second version's C block repeats footnote 4 and takes no number; the B block's
        // "Brak wskazań" placeholder adds no off-label note
        assertEquals(Arrays.asList("1) Cukrzyca", "2) Cukrzyca ciążowa",
                "3) We wszystkich zarejestrowanych wskazaniach", "rozwiń",
                "4) Cukrzyca w ciąży", "rozwiń",
                "5) Cukrzyca typu 1", "Wskazania pozarejestracyjne", "rozwiń",
                "6) Cukrzyca typu 1",
                "7) Cukrzyca typu 1", "rozwiń"), texts);

        // Indexes into the list above: 5 is the expander after footnote 4, 8 the one after the
        // off-label label, and 11 the one after footnote 7.
        TextView pregnancy = notes.get(5);
        pregnancy.performClick();
        // Expanding shows the full text with a space and "zwiń" appended, and a second tap brings
        // back "rozwiń".
        assertEquals(context.getString(R.string.pregnantRefundInfo) + " zwiń", pregnancy.getText().toString());
        pregnancy.performClick();
        assertEquals("rozwiń", pregnancy.getText().toString());
        TextView offLabel = notes.get(8);
        offLabel.performClick();
        assertEquals("Hiperglikemia w przebiegu leczenia glikokortykosteroidami zwiń", offLabel.getText().toString());
        offLabel.performClick();
        assertEquals("rozwiń", offLabel.getText().toString());
        TextView seventyFive = notes.get(11);
        seventyFive.performClick();
        assertEquals(context.getString(R.string.refund75PlusInfo) + " zwiń", seventyFive.getText().toString());

        // a refunded price with no indication name but off-label text
        texts = visibleTexts(openDrug("Magnez").findViewById(R.id.dosesLayout));
        // openDrug launches a new activity here. Only the last three texts are checked: a footnote
        // number with an empty name, then the off-label label and its expander.
        assertEquals(Arrays.asList("1) ", "Wskazania pozarejestracyjne", "rozwiń"), texts.subList(texts.size() - 3, texts.size()));
    }
}
