package com.weldanor.utils.user_interface.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.weldanor.utils.SharedPreferencesUtils;
import com.weldanor.utils.UserType;

/**
 * Stand-in for the maker's library (com.weldanor.utils): the app's dialogs.
 */
public class FragmentDialogUtil {
    public static void showOneAnswerInfoDialogWithTitle(Context context, String title, CharSequence message,
                                                        DialogInterface.OnClickListener listener, int gravity) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, listener)
                .show();
        TextView messageView = dialog.findViewById(android.R.id.message);
        if (messageView != null) {
            messageView.setGravity(gravity);
        }
    }

    public static void showTwoAnswersDialog(Context context, String title, String message, String positive, String negative,
                                            DialogInterface.OnClickListener positiveListener,
                                            DialogInterface.OnClickListener negativeListener, boolean cancelable) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positive, positiveListener)
                .setNegativeButton(negative, negativeListener)
                .setCancelable(cancelable)
                .show();
    }

    /**
     * Wraps the builder's dialog in a fragment, so that the fragment manager shows and dismisses it.
     */
    public static DialogFragment convertAlertDialog(AlertDialog.Builder builder) {
        AlertDialogFragment fragment = new AlertDialogFragment();
        fragment.builder = builder;
        return fragment;
    }

    public static class AlertDialogFragment extends DialogFragment {
        private AlertDialog.Builder builder;

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            return builder.create();
        }
    }

    public static class UserDialog {
        /**
         * A doctor is a user who said so on the start screen (or was set one by the launching app):
         * type DOCTOR and no question left to ask.
         */
        public static boolean isDoctor(Context context) {
            return SharedPreferencesUtils.getUserType(context) == UserType.DOCTOR
                    && !SharedPreferencesUtils.getPreferencesBooleanValue(context, "SHOULD_CHECK_IS_DOCTOR", true);
        }
    }
}
