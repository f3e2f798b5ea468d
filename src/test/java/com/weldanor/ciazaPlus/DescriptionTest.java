/*
 * Tests of a drug's description sections and package image on the details screen, built on
 * ServerTest. open types a name, clicks each search row with the given gid and returns the details
 * fragment. captions reads the group titles of the expandable list, and descriptionOf reads the
 * expected text from the stub files. The tests cover the sections in the server's order with the
 * image, parseResponse's record rules, and the single blank group shown without a description or
 * without a network.
 */
package com.weldanor.ciazaPlus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.weldanor.ciazaPlus.activities.DrugSearcherActivity;
import com.weldanor.ciazaPlus.adapters.DrugSearcherAdapter;
import com.weldanor.ciazaPlus.db.Description;
import com.weldanor.ciazaPlus.fragments.DrugVersionDetailsFragment;
import com.weldanor.libroundedimageview.RoundedImageView;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;

/** J7: a drug's description sections and package image from the server (stand-in). */
public class DescriptionTest extends ServerTest {
    /** Types the name on the drug search and taps the row of the drug; returns its details screen. */
    private static DrugVersionDetailsFragment open(DrugSearcherActivity activity, String name, int gid) {
        ((EditText) activity.findViewById(R.id.drug75SearchField)).setText(name);
        drainTasks();
        ListView list = activity.findViewById(R.id.drug75List);
        DrugSearcherAdapter rows = (DrugSearcherAdapter) list.getAdapter();
        // The loop doesn't stop at a match, so every row with the gid is clicked. If no row
        // matches, the cast of the active fragment below fails with ClassCastException.
        for (int i = 0; i < rows.getCount(); i++) {
            if (rows.getItem(i).getGid() == gid) {
                rows.getView(i, null, list).performClick();
            }
        }
        drainTasks();
        return (DrugVersionDetailsFragment) activity.getActiveFragment();
    }

    private static List<String> captions(DrugSearcherActivity activity) {
        // Groups are read from the adapter rather than from views, so every caption is returned
        // even if its row isn't laid out.
        ExpandableListAdapter adapter = ((ExpandableListView) activity.findViewById(R.id.descriptionList)).getExpandableListAdapter();
        List<String> captions = new ArrayList<>();
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            captions.add((String) adapter.getGroup(i));
        }
        return captions;
    }

    private static String descriptionOf(int gid) throws Exception {
        // The path is relative to the working directory of the test run.
        return new String(Files.readAllBytes(Paths.get("stubs/server-data/descr/" + gid + ".txt")), StandardCharsets.UTF_8);
    }

    @Test
    public void drugDetailsShowTheServersDescriptionSectionsAndPackageImage() throws Exception {
        DrugSearcherActivity activity = launch();
        open(activity, "Glukonor", 1007);
        // in the server's order
        assertEquals(Arrays.asList("Wskazania", "Dawkowanie", "Przeciwwskazania", "Ciąża i karmienie piersią"), captions(activity));
        // a tapped section opens its text
        ExpandableListView sections = activity.findViewById(R.id.descriptionList);
        // populateItems makes the list create its item views. It is needed before getChildAt(0),
        // and again after the click so the opened section's text view exists.
        shadowOf(sections).populateItems();
        sections.performItemClick(sections.getChildAt(0), 0, 0);
        shadowOf(sections).populateItems();
        List<String> shown = visibleTexts(sections);
        assertEquals(sections.getExpandableListAdapter().getGroup(0), shown.get(0));
        // Only the first 20 characters of the shown body must appear in the stub file. A shown
        // body shorter than that throws StringIndexOutOfBoundsException.
        assertTrue(descriptionOf(1007).contains(shown.get(1).substring(0, 20)));
        RoundedImageView image = activity.findViewById(R.id.drug75PlusImage);
        // The image arrives later than the sections, so the test polls for up to ten seconds until
        // a bitmap is set.
        waitUntil(() -> image.getDrawable() instanceof BitmapDrawable);
        assertTrue(((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() > 0);
    }

    @Test
    public void parseResponseKeepsRecordsOfFiveFieldsOrMoreWithTrailingEmptyOnes() {
        DrugVersionDetailsFragment details = new DrugVersionDetailsFragment();
        // Null input and whitespace-only input both give an empty result.
        assertTrue(details.parseResponse(null).isEmpty());
        assertTrue(details.parseResponse(" \n ").isEmpty());
        // Expected: the second record is dropped, the third's empty body becomes a single space,
        // and the first body gains a trailing space. The last line repeats the first record, and
        // comparing as sets removes it. Description equality ignores position, so the 1, 3 and 4
        // given here are not checked.
        assertEquals(new HashSet<>(Arrays.asList(new Description("A", "Body one ", 1), new Description("B", " ", 3),
                        new Description("C", "Body three", 4))),
                new HashSet<>(details.parseResponse("1#7#1#A#Body one#x#\n2#7#2#Short#x#\n"
                        + "3#7#3#B##x#\n4#7#4#C#Body three#extra#x#\n1#7#1#A#Body one")));
    }

    @Test
    public void withoutADescriptionOrOfflineTheListHasOnlyTheBlankPlaceholderGroup() {
        DrugSearcherActivity activity = launch();
        // 1002: the server has neither a description nor an image
        DrugVersionDetailsFragment details = open(activity, "Paracetin", 1002);
        // With no description the list still holds one group with an empty caption, and that group
        // shows no visible text.
        assertEquals(Arrays.asList(""), captions(activity));
        assertTrue(visibleTexts(activity.findViewById(R.id.descriptionList)).isEmpty());
        // 1003: a description but no image
        assertNull(details.createPackageForOtherFragment(activity, 1003));

        // Back to the search first, because open types into the search field.
        activity.onBackPressed();
        drainTasks();
        // With no active network the app is offline, so the drug that showed four sections now
        // gets only the blank group and no image.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        open(activity, "Glukonor", 1007);
        assertEquals(Arrays.asList(""), captions(activity));
        assertNull(((RoundedImageView) activity.findViewById(R.id.drug75PlusImage)).getDrawable());
    }
}
