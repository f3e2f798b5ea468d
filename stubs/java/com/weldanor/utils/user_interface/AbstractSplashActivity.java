package com.weldanor.utils.user_interface;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.weldanor.utils.SharedPreferencesUtils;
import com.weldanor.utils.UserType;

/**
 * Stand-in for the maker's library (com.weldanor.utils): the launch screen. It shows its content
 * view, starts the intent of a successful start and finishes.
 */
public abstract class AbstractSplashActivity extends AppCompatActivity {
    /**
     * An extra of a launching app that already knows the user is a doctor.
     */
    public static final String IS_DOCTOR = "IS_DOCTOR";
    public static final String ADVERT_ON = "ADVERT_ON";

    protected abstract Integer getContentView();

    protected abstract Intent createOnSuccesIntent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Integer contentView = getContentView();
        if (contentView != null) {
            setContentView(contentView);
        }
        startActivity(createOnSuccesIntent());
        finish();
    }

    /**
     * When the intent says the user is a doctor, the start screen's question is not asked and the
     * user is a doctor.
     */
    public static void putDontAskIsADoctorQuestionFlagAndSetUserADoctor(Context context, Intent intent) {
        if (intent.getBooleanExtra(IS_DOCTOR, false)) {
            SharedPreferencesUtils.setPreferencesBooleanValue(context, "SHOULD_CHECK_IS_DOCTOR", false);
            SharedPreferencesUtils.setUserType(context, UserType.DOCTOR);
        }
    }

    /**
     * Adverts are on unless the intent already says otherwise.
     */
    public static void putAdvertFlag(Intent intent) {
        if (!intent.hasExtra(ADVERT_ON)) {
            intent.putExtra(ADVERT_ON, true);
        }
    }
}
