/*
 * Shows a first-run screen asking whether the user is a doctor and stores the answer as the user
 * type in shared preferences. The layout is picked from the alert type read from the embedded
 * database. onCreateView first clears the type and then sets a default for the chosen layout, and
 * the checkbox listeners rewrite it on every change. Until the button is pressed, onPause clears
 * the type and onResume stores the on-screen choice again. The button handler checks an optional
 * PWZ number, writes flags, sends a tracking event and opens the drug search screen, while
 * NO_QUESTION skips the screen entirely.
 */
package com.weldanor.ciazaPlus.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.weldanor.ciazaPlus.R;
import com.weldanor.ciazaPlus.Util;
import com.weldanor.utils.AlertType;
import com.weldanor.utils.SharedPreferencesUtils;
import com.weldanor.utils.TrackingApplication;
import com.weldanor.utils.UserType;
import com.weldanor.utils.Utils;
import com.weldanor.utils.db.embeded.DB;
import com.weldanor.utils.user_interface.NavigateActivity;
import com.weldanor.utils.user_interface.fragments.BaseFragment;

public class StartScreenFragment extends BaseFragment {


    /**
     * The first key is read from the fragment arguments; the second is a key in the "CIAZA_PLUS"
     * preferences.
     */
    public static String FROM_UPDATE = "FROM_UPDATE";
    public static String USER_PWZ = "USER_PWZ";

    private boolean firstRun = true; //dopóki użytkownik nie zatwierdzi wyboru, onPause przywraca typ NO_TYPE

    private NavController navController;

    @Override
    public void onResume() {
        super.onResume();
        // Set here because the button handler uses navController, and onResume always runs before
        // any click can happen.
        navController = NavHostFragment.findNavController(this);
        // onPause dropped the type, so the choice still shown is stored again until it is confirmed.
        if (firstRun && getView() != null) {
            CheckBox imNotADoctorCheckbox = getView().findViewById(R.id.imNotADoctorCheckbox);
            // If the layout has no imNotADoctorCheckbox, findViewById returns null and DOCTOR is
            // stored.
            SharedPreferencesUtils.setUserType(getActivity(), imNotADoctorCheckbox != null && imNotADoctorCheckbox.isChecked() ? UserType.PATIENT : UserType.DOCTOR);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {

        // Every branch starts from a cleared type, so an alert type matched by no case leaves
        // NO_TYPE stored.
        SharedPreferencesUtils.setUserType(getActivity(), UserType.NO_TYPE);

        // The result must not be null, because both the log call and the switch dereference it.
        AlertType type = DB.getInstance(getActivity()).getAlertTypeFromDb(getActivity());

        View view = null;
        Log.d("ALERT_TYPE_IN_DB", type.name());
        // Any value other than these four leaves view null, so nothing is wired and null is
        // returned.
        switch (type) {
            case PWZ:
                view = inflater.inflate(R.layout.start_screen_pwz, container, false);
                SharedPreferencesUtils.setUserType(getActivity(), UserType.DOCTOR);
                break;
            case DOCTOR:
                view = inflater.inflate(R.layout.start_screen_doctor, container, false);
                SharedPreferencesUtils.setUserType(getActivity(), UserType.DOCTOR);
                break;
            case DOCTOR_PATIENT:
                view = inflater.inflate(R.layout.start_screen_doctor_patient, container, false);

                CheckBox imADoctorCheckbox = view.findViewById(R.id.imADoctorCheckbox);
                CheckBox imNotADoctorCheckbox = view.findViewById(R.id.imNotADoctorCheckbox);

                // The doctor box starts checked, so DOCTOR is the default until the user changes
                // it.
                imADoctorCheckbox.setChecked(true);
                SharedPreferencesUtils.setUserType(getActivity(), UserType.DOCTOR);

                imNotADoctorCheckbox.setChecked(false);

                // The two listeners keep exactly one box checked. Checking the patient box sets
                // the doctor box to false, and its listener sets the patient box back to true,
                // which is no change and fires nothing. Both listeners then store PATIENT.
                // Unchecking a box checks the other one in the same way.
                imADoctorCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    imNotADoctorCheckbox.setChecked(!isChecked);
                    SharedPreferencesUtils.setUserType(getActivity(), isChecked ? UserType.DOCTOR : UserType.PATIENT);
                });

                imNotADoctorCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    imADoctorCheckbox.setChecked(!isChecked);
                    SharedPreferencesUtils.setUserType(getActivity(), isChecked ? UserType.PATIENT : UserType.DOCTOR);
                });
                break;
                
            case NO_QUESTION:
                // The question is skipped: the flag is cleared, this screen is popped off the back
                // stack, and returning null means no view is shown.
                SharedPreferencesUtils.setPreferencesBooleanValue(getActivity(), "SHOULD_CHECK_IS_DOCTOR", false);
                SharedPreferencesUtils.setUserType(getActivity(), UserType.NO_TYPE);
                // On the first creation onResume has not run yet, so the controller is still null
                // here.
                if (navController == null) {
                    navController = NavHostFragment.findNavController(this);
                }
                navController.popBackStack();
                navController.navigate(R.id.drugSearcherFragment);
                if (getActivity() != null && ((NavigateActivity) getActivity()).getSupportActionBar() != null) {
                    ((NavigateActivity) getActivity()).getSupportActionBar().show();
                }
                return null;

        }

        if (view != null) {
            Button button = view.findViewById(R.id.imADoctorButton);
            EditText pwz = view.findViewById(R.id.pwzEditText);


            if (pwz != null) {
                pwz.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // The button is enabled once the field holds at least 7 characters. The
                        // full check is done by Util.isPwz on click.
                        button.setEnabled(pwz.getText().length() >= 7);
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
            }

            button.setOnClickListener(v -> {
                // This is cleared before the PWZ check, so after any click, even a rejected one,
                // onPause and onResume stop touching the type.
                firstRun = false;
                Log.d("NEW_USER_TYPE", SharedPreferencesUtils.getUserType(getActivity()).name());
                DB.reloadAdverts();
                // Edits are applied only after validation, so a rejected PWZ returns without
                // writing anything.
                SharedPreferences p = getActivity().getSharedPreferences("CIAZA_PLUS", Context.MODE_PRIVATE);
                SharedPreferences.Editor e = p.edit();

                if (pwz != null) {
                    if (Util.isPwz(pwz.getText())) {
                        e.putString(USER_PWZ, pwz.getText().toString());
                    } else {
                        Toast.makeText(getActivity(), getString(com.weldanor.utils.R.string.notValidPwz), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                e.putBoolean("SHOULD_CHECK_IS_DOCTOR", false);
                e.apply();

                // NO_TYPE sends no tracking event.
                if (SharedPreferencesUtils.getUserType(getActivity()) == UserType.DOCTOR) {
                    TrackingApplication.trackerEvent("Alert", "UserType_Question", "USER_TYPE_0");
                } else if (SharedPreferencesUtils.getUserType(getActivity()) == UserType.PATIENT) {
                    TrackingApplication.trackerEvent("Alert", "UserType_Question", "USER_TYPE_1");
                }

                if (getArguments() != null) { //Arguments mogą być nullem
                    boolean from_update = getArguments().getBoolean(FROM_UPDATE, false);
                    if (from_update) {
                        // The update runs before navigating away when the screen was opened with
                        // FROM_UPDATE set to true.
                        Utils.doUpdate(getActivity());
                    }
                }


                navController.navigate(R.id.drugSearcherFragment);
                if(((NavigateActivity) getActivity()).getSupportActionBar() != null) {
                    ((NavigateActivity) getActivity()).getSupportActionBar().show();
                }

            });
        }


        return view;
    }

    @Override
    public void onPause() {
        // An unconfirmed choice is not kept while the screen is hidden; onResume restores it from
        // the checkbox.
        if (firstRun) {
            SharedPreferencesUtils.setUserType(getActivity(), UserType.NO_TYPE);
        }

        super.onPause();
    }
}
