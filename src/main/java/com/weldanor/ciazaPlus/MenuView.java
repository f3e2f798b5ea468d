/*
 * Builds the app's side menu from an inflated layout and sends every button tap through one
 * onClick. A tap navigates the activity's navigation host, starts another activity, shows a
 * dialog, or opens and shuts the settings group. After any tap except the settings toggle, the
 * menu is closed. Depending on the button, the context is cast to Activity, AppCompatActivity,
 * DrugSearcherActivity or NavigateActivity, so the host activity must be each type its buttons
 * need.
 */
package com.weldanor.ciazaPlus;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.weldanor.ciazaPlus.activities.DrugSearcherActivity;
import com.weldanor.ciazaPlus.databinding.MenuLayoutBinding;
import com.weldanor.ciazaPlus.db.InternalDBHelper;
import com.weldanor.ciazaPlus.fragments.DrugSearcherFragment;
import com.weldanor.libleksykonseries.activities.WeldanorSettingsActivity;
import com.weldanor.utils.AppUtils;
import com.weldanor.utils.Utils;
import com.weldanor.utils.rate.RateUtils;
import com.weldanor.utils.user_interface.NavigateActivity;
import com.weldanor.utils.user_interface.SettingsActivity;
import com.weldanor.utils.user_interface.fragments.FragmentDialogUtil;
import com.weldanor.utils.user_interface.interfaces.Navigable;

public class MenuView extends LinearLayout implements View.OnClickListener {
    private Navigable navigateListener = null;
    private MenuLayoutBinding binding;

    public MenuView(Context context) {
        this(context, null);
    }

    public MenuView(Context context, @androidx.annotation.Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MenuView(Context context, @androidx.annotation.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflates with attachToRoot true, so the buttons become children of this LinearLayout.
        // Both constructors reach this call, so listeners are set whichever one inflation uses.
        binding = MenuLayoutBinding.inflate(LayoutInflater.from(context), this, true);

        binding.searchDrugsMenu.setOnClickListener(this);
        binding.searchIcd10Menu.setOnClickListener(this);
        binding.courseOfPregnancyMenu.setOnClickListener(this);
        binding.bSettings.setOnClickListener(this);
        binding.bInfo.setOnClickListener(this);
        binding.bUpdate.setOnClickListener(this);
        binding.bOtherApps.setOnClickListener(this);
        binding.bRate.setOnClickListener(this);
        binding.bResetMostSearched.setOnClickListener(this);
        binding.bFontSize.setOnClickListener(this);
        binding.versionText.setText(String.format("v %s", AppUtils.getAppVersion(context)));
    }

    public void setNavigateListener(Navigable navigateListener) {
        this.navigateListener = navigateListener;
    }

    @Override
    public void onClick(View v) {
        // The controller is looked up before the tapped button is known. Even taps that don't
        // navigate need an Activity context holding nav_host_fragment.
        NavController navController = Navigation.findNavController((Activity) getContext(), R.id.nav_host_fragment);
        // Views are matched by reference against the binding, so only the ten views given this
        // listener lead to a branch.
        if (v == binding.searchDrugsMenu) {
            navController.navigate(R.id.drugSearcherFragment);
        } else if (v == binding.searchIcd10Menu) {
            navController.navigate(R.id.icd10SearcherFragment);
        } else if (v == binding.courseOfPregnancyMenu) {
            navController.navigate(R.id.courseOfPregnancyFragment);
        } else if (v == binding.bSettings) {
            // Settings toggles a sub-panel and keeps the menu open. VISIBLE becomes GONE, and any
            // other state, including INVISIBLE, becomes VISIBLE.
            if (binding.settingsLayout.getVisibility() == View.VISIBLE) {
                binding.settingsLayout.setVisibility(View.GONE);
            } else {
                binding.settingsLayout.setVisibility(View.VISIBLE);
            }
        } else if (v == binding.bInfo) {
            final Intent intent = WeldanorSettingsActivity.getStartIntent(getContext());
            getContext().startActivity(intent);
        } else if (v == binding.bUpdate) {
            Utils.doUpdate(getContext());
        } else if (v == binding.bOtherApps) {
            navController.navigate(R.id.recommendedFragment);
        } else if (v == binding.bRate) {
            RateUtils.showRateDialog((AppCompatActivity) getContext(), getContext().getString(R.string.app_name));
        } else if (v == binding.bResetMostSearched) {
            // Runs only when the user confirms. It clears the stored search counters, then
            // refreshes the drug search fragment if that fragment is active, so the list shown is
            // rebuilt after the clear.
            final DialogInterface.OnClickListener okListener = (dialog, which) -> {
                InternalDBHelper.getInstance(getContext()).clearSearchCounter();
                final DrugSearcherActivity activity = (DrugSearcherActivity) getContext();
                if (activity.getActiveFragment() instanceof DrugSearcherFragment) {
                    ((DrugSearcherFragment) activity.getActiveFragment()).refresh();
                }
            };
            // The cancel listener is null, so cancelling only dismisses the dialog and leaves the
            // counters untouched.
            FragmentDialogUtil.showTwoAnswersDialog(getContext(), getContext().getString(R.string.clearingMostSearched), getContext().getString(R.string.shouldResetMostSearched), getContext().getString(R.string.clear),
                    getContext().getString(R.string.cancel), okListener, null, true);
        } else if (v == binding.bFontSize) {
            final Intent intent = new Intent(getContext(), SettingsActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            getContext().startActivity(intent);
        }
        // Every other branch ends by closing the menu. This includes the reset branch, whose
        // dialog is already showing as the menu closes.
        if (v != binding.bSettings) {
            ((NavigateActivity) getContext()).closeMenu();
        }
    }
}
