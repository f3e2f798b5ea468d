/*
 * Checks what the drug search does when its database has no alert type, with each test starting
 * from an empty drugs.sqlite3 file. With a StandInServer running, the database is downloaded and a
 * toast reports the update. The activity then finishes and starts itself again, and the new
 * database answers a search. Offline, a dialog asks for the internet, no activity starts and the
 * database still reports NOT_IN_DB.
 */
package com.weldanor.ciazaPlus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.widget.EditText;
import android.widget.ListView;

import com.weldanor.ciazaPlus.activities.DrugSearcherActivity;
import com.weldanor.utils.AlertType;
import com.weldanor.utils.db.embeded.DB;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** J14: the drug database comes from the server (stand-in) when it has no alert type. */
public class UpdateTest extends ServerTest {
    /** A drug database without tables, so without an alert type. */
    @Before
    public void emptyDatabase() {
        // The databases directory may not exist yet in a fresh test context, so it is created
        // before the file is opened.
        context.getDatabasePath("drugs.sqlite3").getParentFile().mkdirs();
        // Opening and closing at once leaves a valid database file with no tables.
        SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("drugs.sqlite3"), null).close();
    }

    @Test
    public void aDatabaseWithoutAlertTypeIsDownloadedAndTheSearchStartsAgainOnIt() {
        DrugSearcherActivity first = launch();
        assertEquals(context.getString(com.weldanor.utils.R.string.updateDone), ShadowToast.getTextOfLatestToast());
        assertTrue(first.isFinishing());
        Intent next = shadowOf(first).getNextStartedActivity();
        assertEquals(DrugSearcherActivity.class.getName(), next.getComponent().getClassName());
        // After the download the database reports NO_QUESTION.
        assertEquals(AlertType.NO_QUESTION, DB.getInstance(context).getAlertTypeFromDb(context));

        DrugSearcherActivity activity = Robolectric.buildActivity(DrugSearcherActivity.class, next).setup().get();
        drainTasks();
        ((EditText) activity.findViewById(R.id.drug75SearchField)).setText("paracetamol");
        drainTasks();
        assertEquals(3, ((ListView) activity.findViewById(R.id.drug75List)).getAdapter().getCount());
    }

    @Test
    public void offlineADialogAsksToTurnOnTheInternet() {
        // Setting the active network to null makes the device appear offline to the app.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        DrugSearcherActivity activity = launch();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(context.getString(com.weldanor.utils.R.string.TurnOnInternetToUpdateDb), shadowOf(dialog).getMessage().toString());
        // Nothing is started while the dialog waits for an answer.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(AlertType.NOT_IN_DB, DB.getInstance(context).getAlertTypeFromDb(context));
    }
}
