package com.weldanor.utils.rate;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import com.weldanor.utils.R;

/**
 * Stand-in for the maker's library (com.weldanor.utils): asks the user to rate the app; the rate
 * answer hands the app's store page to the system (no store is reached from here).
 */
public class RateUtils {
    public static void showRateDialog(AppCompatActivity activity, String appName) {
        new AlertDialog.Builder(activity)
                .setTitle(appName)
                .setMessage(activity.getString(R.string.rateQuestion, appName))
                .setPositiveButton(R.string.rateYes, (dialog, which) -> activity.startActivity(
                        new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()))))
                .setNegativeButton(R.string.later, null)
                .show();
    }
}
