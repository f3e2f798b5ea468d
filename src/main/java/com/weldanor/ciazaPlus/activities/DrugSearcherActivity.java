/*
 * Hosts the drug search screens in a navigation host with a drawer. On a fresh start it picks the
 * first screen from the alert type read from the embedded database: a type-specific start screen
 * on first run or when the type has changed, otherwise the drug searcher. The alert type stored in
 * shared preferences and the firstRun flag link onCreate to the advert methods, which hide the
 * full-screen advert and collapse the small one on first run. The OBROT flag written in
 * onSaveInstanceState makes a recreated instance skip that choice. Back, up and menu actions all
 * go through the same NavController.
 */
package com.weldanor.ciazaPlus.activities;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;
import androidx.preference.PreferenceManager;

import com.weldanor.ciazaPlus.MenuView;
import com.weldanor.ciazaPlus.R;
import com.weldanor.ciazaPlus.db.ExternalDB;
import com.weldanor.ciazaPlus.fragments.DrugVersionDetailsFragment;
import com.weldanor.libsendnoitem.NoItemTypes;
import com.weldanor.libsendnoitem.SendNoItemFragment;
import com.weldanor.utils.AlertType;
import com.weldanor.utils.SharedPreferencesUtils;
import com.weldanor.utils.UserType;
import com.weldanor.utils.Utils;
import com.weldanor.utils.db.embeded.DB;
import com.weldanor.utils.db.model.Banner;
import com.weldanor.utils.db.model.Drug;
import com.weldanor.utils.user_interface.AbstractSplashActivity;
import com.weldanor.utils.user_interface.NavigateActivity;
import com.weldanor.utils.user_interface.fragments.BaseFragment;
import com.weldanor.utils.user_interface.fragments.FragmentDialogUtil;

public class DrugSearcherActivity extends NavigateActivity {


    /**
     * Saved-state key whose presence marks a recreated activity, so onCreate keeps the restored
     * navigation instead of choosing a start screen again.
     */
    private static final String OBROT = "obrot";
    public static final String SHOULD_CHECK_IS_DOCTOR = "SHOULD_CHECK_IS_DOCTOR";
    public static final String ALERT_TYPE = "ALERT_TYPE";
    public static String ICD10_CODE = "ICD10_CODE";
    public static final String CIAZA_PLUS = "CIAZA_PLUS";
    private AppBarConfiguration appBarConfiguration;
    private NavController navController;
    /**
     * True when no user type is saved yet, or when the alert type changed since the last launch;
     * it also decides whether the small advert is collapsed.
     */
    private boolean firstRun;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Computed before super.onCreate so that the intent extras below can depend on it.
        firstRun = SharedPreferencesUtils.getUserType(this) == UserType.NO_TYPE;

        AbstractSplashActivity.putDontAskIsADoctorQuestionFlagAndSetUserADoctor(this, getIntent());
        AbstractSplashActivity.putAdvertFlag(getIntent());
        // These extras are put on the intent before super.onCreate, so they are already there
        // during the base setup. ADVERT_ON set to false later makes getFullScreenAdvert return
        // null on a first run.
        if(firstRun) {
            getIntent().putExtra("ADVERT_ON", false);
            getIntent().putExtra("ASK_BEFORE_CLOSE", false);
        }
        else{
            getIntent().putExtra("ASK_BEFORE_CLOSE", true);
        }
        super.onCreate(savedInstanceState);
        NavHostFragment navHostFragment =
                (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        if(navHostFragment!=null)
            navController = navHostFragment.getNavController();

        NavGraph graph = navController.getGraph();

        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        // The three listed destinations are top-level, so the toolbar shows the drawer toggle on
        // them and an up arrow everywhere else.
        appBarConfiguration = new AppBarConfiguration.Builder(
                R.id.drugSearcherFragment, R.id.icd10SearcherFragment,  R.id.courseOfPregnancyFragment)
                .setOpenableLayout(drawerLayout)
                .build();

        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);

        // onSaveInstanceState always writes OBROT as true, so any recreation with saved state,
        // such as a rotation, returns here and skips the update check and the start-screen
        // navigation.
        if (savedInstanceState != null) {
            if (savedInstanceState.getBoolean(OBROT)) return;
        }

        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = sharedPref.edit();
        // Clears the ASK_FOR_UPDATE preference on every fresh start.
        editor.putBoolean("ASK_FOR_UPDATE", false);
        editor.apply();

        AlertType currentAlertType = getAlertType();
        AlertType newAlertType = DB.getInstance(this).getAlertTypeFromDb(this);
        // Example: the stored type is DOCTOR and the database now holds PWZ; the new type is
        // saved, and firstRun forces the PWZ start screen below.
        if(currentAlertType != newAlertType){
            setAlertType(newAlertType);
            firstRun = true;
        }
        Log.d(ALERT_TYPE, currentAlertType.name() +" " + newAlertType.name());
        // With no alert type in the database, the database update runs when a network is
        // available, and the type is then read again so the branch below can use it. Offline, only
        // a dialog is shown and the drug searcher opens.
        if (newAlertType == AlertType.NOT_IN_DB){ //jeśli alert jjest pusty, zrób update bazy
            if (Utils.isNetworkAvailable(this)) {
                Utils.doUpdate(this, DrugSearcherActivity.class);
                firstRun = true;
                newAlertType = DB.getInstance(this).getAlertTypeFromDb(this);
            } else {
                FragmentDialogUtil.showOneAnswerInfoDialogWithTitle(this, getString(com.weldanor.utils.R.string.lookOut),  getString(com.weldanor.utils.R.string.TurnOnInternetToUpdateDb), null, Gravity.CENTER);
            }
        }


        // Start screens show without an action bar or home button. Both branches pop the layout's
        // start destination before navigating, so back does not return to it.
        if (firstRun && newAlertType != AlertType.NOT_IN_DB) {
            if (getSupportActionBar() != null) {
                getSupportActionBar().hide();
                getSupportActionBar().setHomeButtonEnabled(false);
            }
            navController.popBackStack();
            switch (newAlertType) {
                case DOCTOR:
                    navController.navigate(R.id.startScreenFragmentDoctor);
                    break;
                case PWZ:
                    navController.navigate(R.id.startScreenFragmentPwz);
                    break;
                case DOCTOR_PATIENT:
                    navController.navigate(R.id.startScreenFragmentDoctorPatient);
                    break;
            }
        } else {
            navController.popBackStack(); //usuwamy stertScreenFragment
            navController.navigate(R.id.drugSearcherFragment);
        }
        graph.setStartDestination(R.id.emptyStartFragment);
        navController.setGraph(graph);
        // The layout's start screen cannot be popped; it is replaced now, before it inflates and
        // presets the user type.
        navHostFragment.getChildFragmentManager().executePendingTransactions();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        if(navigationDrawerFragment!=null){

            navigationDrawerFragment.setMenuView(menuView, R.drawable.menu_bg_gradient);
        }
    }

    @Override
    protected BaseFragment getStartFragment() {
        return null;
    }

    @Override
    public void showNavigationDrawer(boolean show) {
        if(navigationDrawerFragment!=null) {
            if (show)
                navigationDrawerFragment.setMenuView(menuView, R.drawable.menu_bg_gradient);
            else
                navigationDrawerFragment.setMenuView(null, 0);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        if(navController!=null) {
            return NavigationUI.navigateUp(navController, appBarConfiguration)
                    || super.onSupportNavigateUp();
        }
        else
            return super.onSupportNavigateUp();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(OBROT, true);
        super.onSaveInstanceState(outState);
    }

    @Override
    public BaseFragment getActiveFragment() {
        // na podstawie nawigacji zwracamy aktualny fragment
        NavHostFragment navHostFragment =
                (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        if (navHostFragment != null && !navHostFragment.getChildFragmentManager().getFragments().isEmpty())
            return (BaseFragment) navHostFragment.getChildFragmentManager().getFragments().get(0);
        return null;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.action_bar_actions, menu);
        MenuItem infoItem = menu.findItem(R.id.infoRef);
        infoItem.setVisible(false);
        infoItem.setOnMenuItemClickListener((menuItem)->{
            FragmentDialogUtil.showOneAnswerInfoDialogWithTitle(this, getString(R.string.informationTitle), getText(R.string.pregnantRefundInfo), null, Gravity.CENTER);
            return false;
        });

        // Opens the send-missing-item screen with the item type set to DRUG.
        menu.findItem(R.id.noDrugButt).setOnMenuItemClickListener((menuItem)->{
            Bundle bundle = new Bundle();
            bundle.putSerializable(SendNoItemFragment.ITEM_TYPE, NoItemTypes.DRUG);
            navController.navigate(R.id.navSendNoItem, bundle);
            return false;
        });


        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected View getMenuView(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        MenuView menuView = new MenuView(this);
        menuView.setNavigateListener(this);
        return menuView;
    }

    @Override
    protected View getFullScreenAdvert() {
        AlertType alertType = DB.getInstance(this).getAlertTypeFromDb(this);

        if(alertType == AlertType.NOT_IN_DB)
            return null;
        Bundle bundle = getIntent().getExtras();
        if(bundle==null || !bundle.getBoolean("ADVERT_ON", true))
            return null;

        if(!FragmentDialogUtil.UserDialog.isDoctor(this)){
            return null;
        }

        return advertFromBitmap(DB.getInstance(this).getBigAdvert(this), true);
    }


    @Override
    protected View getSmallAdvert() {
        AlertType alertType = DB.getInstance(this).getAlertTypeFromDb(this);

        View view = advertFromBitmap(FragmentDialogUtil.UserDialog.isDoctor(this)&& alertType != AlertType.NOT_IN_DB ? DB.getInstance(this).getSmallAdvert(this) : null);
        if(view==null)
            return null;
        if(view instanceof ImageView){
            ImageView imageView = (ImageView) view;
            if(firstRun) {
                imageView.setMaxHeight(0);
            }else
                imageView.setMaxHeight(200);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

        }


        return view;
    }

    @Override
    protected void onAdvertClicked(Banner banner, boolean fromFullScrean) {
        super.onAdvertClicked(banner, fromFullScrean);
        if(banner.getGid()==-1&&banner.getOurl()!=null)
            return;

        Drug drug = ExternalDB.getInstance(this).findDrugforGid(this, banner.getGid());
        Bundle bundle = new Bundle();
        bundle.putSerializable(DrugVersionDetailsFragment.DRUG_VERSION, drug);
        navController.navigate(R.id.navDrugVersionDetails, bundle);
    }



    /**
     * Reads the last stored alert type. With nothing stored, the default NOT_IN_DB makes the first
     * comparison in onCreate differ whenever the database holds a type.
     */
    private AlertType getAlertType(){
        return AlertType.getAlertTypeFromString(SharedPreferencesUtils.getPreferencesStringValue(this, ALERT_TYPE, AlertType.NOT_IN_DB.name()));
    }

    private void setAlertType(AlertType alertType){
        SharedPreferencesUtils.setPreferencesStringValue(this, ALERT_TYPE, alertType.name());
    }

    @Override
    public void onBackPressed() {
        if (navController.getCurrentDestination() != null) {
            if (navController.getCurrentDestination().getId() == R.id.drugSearcherFragment) {

                AlertDialog.Builder alert = new AlertDialog.Builder(this);

                alert.setPositiveButton(R.string.close,
                        (dialog, which) -> {
                            setResult(RESULT_CANCELED);
                            finishAffinity();
                        });

                alert.setNegativeButton(R.string.no,
                        (dialog, which) -> dialog.dismiss());

                alert.setMessage(getString(R.string.closeApplication))
                        .setTitle(getString(R.string.app_name))
                        .setIcon(R.drawable.ic_launcher);
                FragmentDialogUtil.convertAlertDialog(alert).
                        show(getSupportFragmentManager(), FragmentDialogUtil.class.getName());

            } else {
                navController.popBackStack();
            }
        }else
            super.onBackPressed();

    }


}
