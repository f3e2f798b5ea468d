/*
 * Starts the app as the launcher does, with a StandInServer running. It prints the first screen's
 * class, its action bar title and its visible texts. The launcher activity is looked up through
 * the package manager rather than named, and the screen it opens is built from the intent it
 * records.
 */
package com.weldanor.ciazaPlus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import androidx.appcompat.app.AppCompatActivity;

import com.weldanor.standin.StandInServer;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Starts the app as Android's launcher would, with the server stand-in running, and prints what
 * its screen then shows. Run by the README's start command; not part of the test suite.
 */
public class Launcher extends AppTest {
    @Test
    public void startTheApp() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
            // Takes the first activity that answers MAIN with the LAUNCHER category; if the list
            // is empty, get(0) throws.
            ResolveInfo launcher = context.getPackageManager().queryIntentActivities(main, 0).get(0);
            main.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
            Activity splash = Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), main).setup().get();
            Intent next = shadowOf(splash).getNextStartedActivity();
            // Only the started intent is recorded, so the next activity is built from its
            // component's class name.
            Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            drainTasks();
            // The cast requires the started screen to be an AppCompatActivity that has a support
            // action bar.
            System.out.println("Screen: " + screen.getClass().getSimpleName() + " \"" + ((AppCompatActivity) screen).getSupportActionBar().getTitle() + "\"");
            for (String text : visibleTexts(screen.findViewById(R.id.nav_host_fragment))) {
                System.out.println("  " + text);
            }
        } finally {
            // Stopped in finally so the server does not keep running when a step throws.
            server.stop();
        }
    }
}
