/*
 * Binds the start_screen_doctor layout: the inflate overloads inflate it and hand the root to
 * bind, which requires imADoctorButton, lekarz and startTopPanel among its descendants and throws,
 * naming the first that is missing. The root is kept as a plain View and never cast, so the
 * layout's top element may be of any view type. It still has to be a ViewGroup, or the child
 * lookups find nothing and the first one fails.
 */
package com.weldanor.ciazaPlus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldanor.ciazaPlus.R;

public final class StartScreenDoctorBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final Button imADoctorButton;

    @NonNull
    public final ImageView lekarz;

    @NonNull
    public final LinearLayout startTopPanel;

    private StartScreenDoctorBinding(@NonNull View rootView, @NonNull Button imADoctorButton,
                                     @NonNull ImageView lekarz, @NonNull LinearLayout startTopPanel) {
        this.rootView = rootView;
        this.imADoctorButton = imADoctorButton;
        this.lekarz = lekarz;
        this.startTopPanel = startTopPanel;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static StartScreenDoctorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent supplies layout params for the inflated root; when attachToParent is true, parent
     * must be non-null because addView is called on it.
     */
    @NonNull
    public static StartScreenDoctorBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.start_screen_doctor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StartScreenDoctorBinding bind(@NonNull View rootView) {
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

            id = R.id.startTopPanel;
            LinearLayout startTopPanel = ViewBindings.findChildViewById(rootView, id);
            if (startTopPanel == null) {
                break missingId;
            }

            // The root is passed in uncast, so bind raises no ClassCastException whatever the
            // root's type.
            return new StartScreenDoctorBinding(rootView, imADoctorButton, lekarz, startTopPanel);
        }
        // id still holds the id of the lookup that failed, for example R.id.lekarz when the button
        // was found but the image was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
