/*
 * Base class for the app's Robolectric tests. Before each test it finishes leftover background
 * tasks, nulls the static singletons by reflection and reloads the adverts, so each test starts as
 * after a new process. Subclasses use drainTasks to wait for BaseTask work and its UI results,
 * setAlertType to edit the seeded drug database, launch to get a ready activity, and destination
 * and visibleTexts to read the screen.
 */
package com.weldanor.ciazaPlus;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.Navigation;

import com.weldanor.ciazaPlus.activities.DrugSearcherActivity;
import com.weldanor.ciazaPlus.db.ExternalDB;
import com.weldanor.ciazaPlus.db.InternalDBHelper;
import com.weldanor.libasynctask.BaseTask;
import com.weldanor.utils.db.embeded.DB;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs each test on a fresh app: the singletons that the app keeps in static fields start again,
 * as they would in a new process.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Context context;

    @Before
    public void freshProcess() throws Exception {
        // Draining first keeps tasks from the previous test from delivering results after the
        // singletons have been cleared.
        drainTasks();
        // Both DB fields are nulled, so the next DB.getInstance builds a new object rather than
        // reusing one from an earlier test.
        clear(DB.class, "instance");
        clear(DB.class, "database");
        DB.reloadAdverts();
        clear(ExternalDB.class, "instance");
        clear(InternalDBHelper.class, "sInstance");
        // Nulling the fav field means no favourites held in memory by an earlier test remain.
        clear(FavUtils.class, "fav");
        context = RuntimeEnvironment.getApplication();
    }

    /**
     * getDeclaredField only finds fields declared by that exact class. A wrong name throws
     * NoSuchFieldException and fails the setup.
     */
    private static void clear(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    /** Waits until every task started so far has run and handed its result to the UI thread. */
    protected static void drainTasks() {
        // Each round starts an empty probe task and waits until its result is delivered. Three
        // rounds also cover results that themselves start further tasks, up to that depth.
        for (int round = 0; round < 3; round++) {
            AtomicBoolean done = new AtomicBoolean();
            new BaseTask<Object>() {
                @Override
                public Object call() {
                    return null;
                }

                @Override
                public void setDataAfterLoading(Object result) {
                    done.set(true);
                }
            }.startAsync();
            // waitUntil idles the main looper on every check, so a result posted there can run and
            // set the flag.
            waitUntil(done::get);
            // A final idle runs any UI work that the delivered results posted.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    protected static void waitUntil(BooleanSupplier condition) {
        // This gives a ten-second deadline. Each failed check sleeps 10 ms, so there are roughly a
        // thousand checks before the test fails with "timed out".
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The deadline is checked only after the condition fails, so a condition that is
            // already true returns even past the deadline.
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure rather than a silent return.
                throw new AssertionError(e);
            }
        }
    }

    /** Writes the drug database's alert type (the seed says NO_QUESTION). */
    protected void setAlertType(String type) {
        // getInstance runs first so the database file is in place before it is opened with
        // OPEN_READWRITE, a flag that does not create a missing file.
        DB.getInstance(context);
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("drugs.sqlite3").getPath(), null,
                SQLiteDatabase.OPEN_READWRITE)) {
            // There is no WHERE clause, so every row of alert gets the type.
            db.execSQL("UPDATE alert SET type = ?", new Object[]{type});
        }
    }

    protected static DrugSearcherActivity launch() {
        // setup() takes the activity through create, start, resume and visible, and drainTasks
        // then lets the start-up tasks finish.
        DrugSearcherActivity activity = Robolectric.buildActivity(DrugSearcherActivity.class).setup().get();
        drainTasks();
        return activity;
    }

    /** The id of the navigation destination the activity shows. */
    protected static int destination(DrugSearcherActivity activity) {
        return Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId();
    }

    /** The texts of the shown text views (buttons included) under a view, in layout order. */
    protected static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        // A hidden or gone view hides its whole subtree, so the recursion stops here.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        // Empty texts are skipped, so blank labels add no entries.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            // Children are visited in index order, which gives a depth-first,
            // parent-before-children list.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(visibleTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
