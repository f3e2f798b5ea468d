/*
 * Binds start_screen_pwz: bind requires imADoctorButton, lekarz, pwzEditText and startTopPanel and
 * throws with the first missing id, but textView is looked up without a check and stored as null
 * when absent. The root is kept as a plain View with no cast. Callers reading textView must handle
 * null, while the other fields are non-null once bind returns.
 */
package com.weldanor.ciazaPlus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldanor.ciazaPlus.R;

public final class StartScreenPwzBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final Button imADoctorButton;

    @NonNull
    public final ImageView lekarz;

    @NonNull
    public final EditText pwzEditText;

    @NonNull
    public final LinearLayout startTopPanel;

    /**
     * Unlike the other fields, this one can be null, since bind stores whatever its lookup
     * returns.
     */
    @Nullable
    public final TextView textView;

    private StartScreenPwzBinding(@NonNull View rootView, @NonNull Button imADoctorButton,
                                  @NonNull ImageView lekarz, @NonNull EditText pwzEditText,
                                  @NonNull LinearLayout startTopPanel, @Nullable TextView textView) {
        this.rootView = rootView;
        this.imADoctorButton = imADoctorButton;
        this.lekarz = lekarz;
        this.pwzEditText = pwzEditText;
        this.startTopPanel = startTopPanel;
        this.textView = textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static StartScreenPwzBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true with a null parent throws at addView, after the layout has already been
     * inflated and before bind runs.
     */
    @NonNull
    public static StartScreenPwzBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.start_screen_pwz, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StartScreenPwzBinding bind(@NonNull View rootView) {
        // Leaving the block early keeps in id the first required view that was not found.
        int id;
        missingId: {
            id = R.id.imADoctorButton;
            Button imADoctorButton = ViewBindings.findChildViewById(rootView, id);
            if (imADoctorButton == null) {
                break missingId;
            }

            id = R.id.lekarz;
            ImageView lekarz = ViewBindings.findChildViewById(rootView, id);
            if (lekarz == null) {
                break missingId;
            }

            id = R.id.pwzEditText;
            EditText pwzEditText = ViewBindings.findChildViewById(rootView, id);
            if (pwzEditText == null) {
                break missingId;
            }

            id = R.id.startTopPanel;
            LinearLayout startTopPanel = ViewBindings.findChildViewById(rootView, id);
            if (startTopPanel == null) {
                break missingId;
            }

            // Optional view: absent in some layout variants.
            TextView textView = ViewBindings.findChildViewById(rootView, R.id.textView);

            // A missing textView never reaches the missingId exit: the constructor runs with null
            // for it, so the layout can lack that id and still bind.
            return new StartScreenPwzBinding(rootView, imADoctorButton, lekarz, pwzEditText,
                    startTopPanel, textView);
        }
        // Only the four required lookups can break out to here; textView's id is never stored in
        // id, so it cannot appear in this message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
