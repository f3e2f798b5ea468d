/*
 * Binds start_screen_doctor_patient: inflate produces the tree and bind pulls out the button, the
 * two CheckBoxes, lekarz and the two LinearLayouts by id, throwing with the name of the first id
 * it cannot find. The root stays an uncast View, so its type is not checked. Both checkboxes are
 * exposed as independent fields, and nothing here links their checked states, so any rule between
 * them is left to the caller.
 */
package com.weldanor.ciazaPlus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldanor.ciazaPlus.R;

public final class StartScreenDoctorPatientBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final Button imADoctorButton;

    @NonNull
    public final CheckBox imADoctorCheckbox;

    @NonNull
    public final CheckBox imNotADoctorCheckbox;

    @NonNull
    public final ImageView lekarz;

    @NonNull
    public final LinearLayout middleLayout;

    @NonNull
    public final LinearLayout startTopPanel;

    /**
     * The two CheckBox parameters sit side by side with the same type, so their order in the call
     * from bind decides which field gets which view; swapping them would still compile.
     */
    private StartScreenDoctorPatientBinding(@NonNull View rootView, @NonNull Button imADoctorButton,
                                            @NonNull CheckBox imADoctorCheckbox,
                                            @NonNull CheckBox imNotADoctorCheckbox,
                                            @NonNull ImageView lekarz,
                                            @NonNull LinearLayout middleLayout,
                                            @NonNull LinearLayout startTopPanel) {
        this.rootView = rootView;
        this.imADoctorButton = imADoctorButton;
        this.imADoctorCheckbox = imADoctorCheckbox;
        this.imNotADoctorCheckbox = imNotADoctorCheckbox;
        this.lekarz = lekarz;
        this.middleLayout = middleLayout;
        this.startTopPanel = startTopPanel;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static StartScreenDoctorPatientBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent without attaching lets the root pick up layout params from it; attachToParent
     * true then appends the root to parent, which must be non-null.
     */
    @NonNull
    public static StartScreenDoctorPatientBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        View root = inflater.inflate(R.layout.start_screen_doctor_patient, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StartScreenDoctorPatientBinding bind(@NonNull View rootView) {
        // Leaving the block early keeps in id the first required view that was not found.
        int id;
        missingId: {
            id = R.id.imADoctorButton;
            Button imADoctorButton = ViewBindings.findChildViewById(rootView, id);
            if (imADoctorButton == null) {
                break missingId;
            }

            // Both checkbox lookups must succeed; a layout carrying only one of the two ids fails
            // here or at the next step.
            id = R.id.imADoctorCheckbox;
            CheckBox imADoctorCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (imADoctorCheckbox == null) {
                break missingId;
            }

            id = R.id.imNotADoctorCheckbox;
            CheckBox imNotADoctorCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (imNotADoctorCheckbox == null) {
                break missingId;
            }

            id = R.id.lekarz;
            ImageView lekarz = ViewBindings.findChildViewById(rootView, id);
            if (lekarz == null) {
                break missingId;
            }

            // middleLayout is checked before startTopPanel, so a layout missing both is reported
            // as missing middleLayout.
            id = R.id.middleLayout;
            LinearLayout middleLayout = ViewBindings.findChildViewById(rootView, id);
            if (middleLayout == null) {
                break missingId;
            }

            id = R.id.startTopPanel;
            LinearLayout startTopPanel = ViewBindings.findChildViewById(rootView, id);
            if (startTopPanel == null) {
                break missingId;
            }

            return new StartScreenDoctorPatientBinding(rootView, imADoctorButton, imADoctorCheckbox,
                    imNotADoctorCheckbox, lekarz, middleLayout, startTopPanel);
        }
        // Reached only via a break; getResourceName turns the numeric id into a readable name for
        // the message, and an id that the resources do not know makes it throw its own exception
        // instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
