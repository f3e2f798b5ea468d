package com.weldanor.utils.user_interface;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.preference.PreferenceManager;

import com.weldanor.utils.GraphicUtils;
import com.weldanor.utils.R;
import com.weldanor.utils.db.model.Banner;
import com.weldanor.utils.user_interface.fragments.BaseFragment;
import com.weldanor.utils.user_interface.interfaces.Navigable;

/**
 * Stand-in for the maker's library (com.weldanor.utils): an activity with a drawer menu. It sets
 * up the app's activity_main_activity layout (the content with its nav host, and the
 * navigation_drawer fragment showing the subclass's menu view) under the window's action bar, and
 * once the subclass has finished onCreate shows its adverts: the small banner under the content,
 * the full-screen one over it until it is closed or tapped. Its texts follow the font size chosen
 * on the settings screen.
 */
public abstract class NavigateActivity extends AppCompatActivity implements Navigable {
    protected NavigationDrawerFragment navigationDrawerFragment;
    protected View menuView;
    private DrawerLayout drawerLayout;
    private View fullScreenAdvert;

    protected abstract BaseFragment getStartFragment();

    public abstract BaseFragment getActiveFragment();

    protected abstract View getMenuView(LayoutInflater inflater, ViewGroup container, boolean attachToRoot);

    protected abstract View getFullScreenAdvert();

    protected abstract View getSmallAdvert();

    /** The font size chosen on the settings screen (preferences.xml) as a font scale. */
    private static float fontScale(Context context) {
        String size = PreferenceManager.getDefaultSharedPreferences(context).getString("FontSize", "normal");
        return "small".equals(size) ? 0.85f : "large".equals(size) ? 1.15f : 1f;
    }

    @Override
    protected void attachBaseContext(Context base) {
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        configuration.fontScale = fontScale(base);
        super.attachBaseContext(base.createConfigurationContext(configuration));
    }

    /** Back from the settings screen with another font size, the activity is shown again in it. */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (fontScale(this) != getResources().getConfiguration().fontScale) {
            recreate();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        drawerLayout = (DrawerLayout) getLayoutInflater().inflate(R.layout.activity_main_activity, null);
        navigationDrawerFragment = (NavigationDrawerFragment) getSupportFragmentManager().findFragmentById(R.id.navigation_drawer);
        menuView = getMenuView(getLayoutInflater(), null, false);
        setContentView(drawerLayout);
        BaseFragment startFragment = getStartFragment();
        if (startFragment != null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, startFragment).commit();
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        View smallAdvert = getSmallAdvert();
        if (smallAdvert != null) {
            ((LinearLayout) findViewById(R.id.mainView)).addView(smallAdvert);
        }
        View bigAdvert = getFullScreenAdvert();
        if (bigAdvert != null) {
            FrameLayout overlay = new FrameLayout(this);
            overlay.setBackgroundColor(ContextCompat.getColor(this, android.R.color.white));
            overlay.addView(bigAdvert, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
            Button close = new Button(this);
            close.setText(R.string.closeAdvert);
            close.setOnClickListener(v -> closeFullScreenAdvert());
            overlay.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            fullScreenAdvert = overlay;
            ((FrameLayout) findViewById(R.id.content)).addView(overlay);
        }
    }

    private void closeFullScreenAdvert() {
        if (fullScreenAdvert != null) {
            ((ViewGroup) fullScreenAdvert.getParent()).removeView(fullScreenAdvert);
            fullScreenAdvert = null;
        }
    }

    protected View advertFromBitmap(Banner banner) {
        return advertFromBitmap(banner, false);
    }

    /**
     * The banner's image, which reports a tap to onAdvertClicked; null without a banner.
     */
    protected View advertFromBitmap(Banner banner, boolean fullScreen) {
        if (banner == null || banner.getBitmap() == null) {
            return null;
        }
        ImageView image = new ImageView(this);
        image.setImageBitmap(banner.getBitmap());
        image.setAdjustViewBounds(true);
        image.setOnClickListener(v -> onAdvertClicked(banner, fullScreen));
        return image;
    }

    /**
     * Closes the full-screen advert it came from, and hands an outside URL of a banner that opens
     * no drug (gid -1) to the system.
     */
    protected void onAdvertClicked(Banner banner, boolean fromFullScreen) {
        if (fromFullScreen) {
            closeFullScreenAdvert();
        }
        if (banner.getGid() == -1 && banner.getOurl() != null) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(banner.getOurl())));
        }
    }

    public void closeMenu() {
        drawerLayout.closeDrawers();
    }

    public void showNavigationDrawer(boolean show) {
        drawerLayout.setDrawerLockMode(show ? DrawerLayout.LOCK_MODE_UNLOCKED : DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    /**
     * Screens under another one show the back arrow and no drawer menu.
     */
    public void showNavigationAsArrow(boolean arrow) {
        showNavigationDrawer(!arrow);
    }

    public void changeLogo(int logo) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setLogo(logo);
            actionBar.setDisplayUseLogoEnabled(true);
        }
    }

    /**
     * The maker's library places the title beside the logo with these margins; this stand-in only
     * keeps the title shown.
     */
    public void changeTextToLogo(int left, int top, int right, int bottom) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(true);
        }
    }

    public void changeTopBarColor(Drawable background, int statusBarColor) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setBackgroundDrawable(background);
        }
        getWindow().setStatusBarColor(ContextCompat.getColor(this, statusBarColor));
    }

    public void showToolbarShadow(boolean show) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setElevation(show ? GraphicUtils.dpToPxInt(4) : 0);
        }
    }
}
