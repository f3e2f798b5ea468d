package com.weldanor.libleksykonseries.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.weldanor.libleksykonseries.R;
import com.weldanor.utils.AppUtils;
import com.weldanor.utils.db.embeded.DB;

/**
 * Stand-in for the maker's library (com.weldanor.libleksykonseries): the info screen with the
 * app's name, version and the drug database's date.
 */
public class WeldanorSettingsActivity extends AppCompatActivity {
    public static Intent getStartIntent(Context context) {
        return new Intent(context, WeldanorSettingsActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weldanor_activity_settings);
        ((TextView) findViewById(R.id.appNameAndVersion)).setText(
                getString(R.string.app_name) + " v " + AppUtils.getAppVersion(this));
        ((TextView) findViewById(R.id.dbText)).setText(DB.getInstance(this).getDbDate(this));
    }
}
