/*
 * Binds the views of the menu_layout resource to typed fields, so callers can reach them without
 * their own lookups. Callers use one of the inflate overloads, which inflate the layout and hand
 * the root to bind, or call bind directly on a view that already holds this layout. bind looks up
 * every child by id in a fixed order and stops at the first one that is absent, throwing with that
 * id's resource name. Only when all lookups succeed does it build the instance, whose final fields
 * then keep the same view references for its whole life.
 */
package com.weldanor.ciazaPlus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldanor.ciazaPlus.R;

public final class MenuLayoutBinding implements ViewBinding {
    /**
     * The root of the bound tree, typed as ScrollView because bind casts the incoming view to it;
     * getRoot hands it back unchanged.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * Every public field below is assigned once by the constructor from bind's lookups and is
     * non-null, because bind throws rather than pass on a missing view.
     */
    @NonNull
    public final View authorsSeparator;

    @NonNull
    public final Button bFontSize;

    @NonNull
    public final Button bInfo;

    @NonNull
    public final Button bOtherApps;

    @NonNull
    public final Button bRate;

    @NonNull
    public final Button bResetMostSearched;

    @NonNull
    public final Button bSettings;

    @NonNull
    public final Button bUpdate;

    @NonNull
    public final Button courseOfPregnancyMenu;

    @NonNull
    public final View courseOfPregnancySeparator;

    @NonNull
    public final View fontSizeSeparator;

    @NonNull
    public final View infosSeparator;

    @NonNull
    public final RelativeLayout mainMenuLayout;

    @NonNull
    public final View rateSeparator;

    @NonNull
    public final View regulationSeparator;

    @NonNull
    public final View resetSeparator;

    @NonNull
    public final Button searchDrugsMenu;

    @NonNull
    public final View searchDrugsSeparator;

    @NonNull
    public final Button searchIcd10Menu;

    @NonNull
    public final View searchIcd10Separator;

    @NonNull
    public final ImageView seniorLogo;

    @NonNull
    public final RelativeLayout settingsLayout;

    @NonNull
    public final View settingsSeparator;

    @NonNull
    public final View startSeparator;

    @NonNull
    public final TextView versionText;

    /**
     * Private, so bind is the only way to build an instance. Many parameters share the type View
     * or Button, so swapping two of them in the call from bind would still compile but would
     * attach the wrong views to the fields.
     */
    private MenuLayoutBinding(@NonNull ScrollView rootView, @NonNull View authorsSeparator,
                              @NonNull Button bFontSize, @NonNull Button bInfo, @NonNull Button bOtherApps,
                              @NonNull Button bRate, @NonNull Button bResetMostSearched,
                              @NonNull Button bSettings, @NonNull Button bUpdate,
                              @NonNull Button courseOfPregnancyMenu,
                              @NonNull View courseOfPregnancySeparator, @NonNull View fontSizeSeparator,
                              @NonNull View infosSeparator, @NonNull RelativeLayout mainMenuLayout,
                              @NonNull View rateSeparator, @NonNull View regulationSeparator,
                              @NonNull View resetSeparator, @NonNull Button searchDrugsMenu,
                              @NonNull View searchDrugsSeparator, @NonNull Button searchIcd10Menu,
                              @NonNull View searchIcd10Separator, @NonNull ImageView seniorLogo,
                              @NonNull RelativeLayout settingsLayout, @NonNull View settingsSeparator,
                              @NonNull View startSeparator, @NonNull TextView versionText) {
        this.rootView = rootView;
        this.authorsSeparator = authorsSeparator;
        this.bFontSize = bFontSize;
        this.bInfo = bInfo;
        this.bOtherApps = bOtherApps;
        this.bRate = bRate;
        this.bResetMostSearched = bResetMostSearched;
        this.bSettings = bSettings;
        this.bUpdate = bUpdate;
        this.courseOfPregnancyMenu = courseOfPregnancyMenu;
        this.courseOfPregnancySeparator = courseOfPregnancySeparator;
        this.fontSizeSeparator = fontSizeSeparator;
        this.infosSeparator = infosSeparator;
        this.mainMenuLayout = mainMenuLayout;
        this.rateSeparator = rateSeparator;
        this.regulationSeparator = regulationSeparator;
        this.resetSeparator = resetSeparator;
        this.searchDrugsMenu = searchDrugsMenu;
        this.searchDrugsSeparator = searchDrugsSeparator;
        this.searchIcd10Menu = searchIcd10Menu;
        this.searchIcd10Separator = searchIcd10Separator;
        this.seniorLogo = seniorLogo;
        this.settingsLayout = settingsLayout;
        this.settingsSeparator = settingsSeparator;
        this.startSeparator = startSeparator;
        this.versionText = versionText;
    }

    /**
     * Returns the ScrollView given to bind; after inflate that is the freshly inflated layout
     * root, not any parent it was attached to.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has nothing to resolve the root's layout attributes against, so
     * the root gets no layout params from the XML until the caller places it in a container.
     */
    @NonNull
    public static MenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent lets the inflater build layout params for the root that suit the parent's
     * type, while attachToParent alone decides whether the root is then added. When attachToParent
     * is true, parent must be non-null, since addView is called on it directly.
     */
    @NonNull
    public static MenuLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // The inflater is told not to attach, so it returns the layout's own root rather than
        // parent; bind below needs that root, and a true here would hand it the parent instead.
        View root = inflater.inflate(R.layout.menu_layout, parent, false);
        // Adding after inflation appends root as the last child of parent; bind then searches
        // root, not parent, so attaching does not change what it finds.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view whose descendants carry the menu ids, not only one made by inflate.
     * ViewBindings.findChildViewById searches the root's children and their descendants, not the
     * root itself, so a root that is not a ViewGroup fails on the first lookup; the root must also
     * be a ScrollView for the final cast.
     */
    @NonNull
    public static MenuLayoutBinding bind(@NonNull View rootView) {
        // Leaving the block early keeps in id the first required view that was not found.
        int id;
        missingId: {
            // Lookups run in the order written here, so the exception names the earliest missing
            // view: with both bFontSize and version_text absent, the block is left with id set to
            // R.id.bFontSize and version_text is never searched.
            id = R.id.authors_separator;
            View authorsSeparator = ViewBindings.findChildViewById(rootView, id);
            if (authorsSeparator == null) {
                break missingId;
            }

            id = R.id.bFontSize;
            Button bFontSize = ViewBindings.findChildViewById(rootView, id);
            if (bFontSize == null) {
                break missingId;
            }

            id = R.id.bInfo;
            Button bInfo = ViewBindings.findChildViewById(rootView, id);
            if (bInfo == null) {
                break missingId;
            }

            id = R.id.bOtherApps;
            Button bOtherApps = ViewBindings.findChildViewById(rootView, id);
            if (bOtherApps == null) {
                break missingId;
            }

            id = R.id.bRate;
            Button bRate = ViewBindings.findChildViewById(rootView, id);
            if (bRate == null) {
                break missingId;
            }

            id = R.id.bResetMostSearched;
            Button bResetMostSearched = ViewBindings.findChildViewById(rootView, id);
            if (bResetMostSearched == null) {
                break missingId;
            }

            id = R.id.bSettings;
            Button bSettings = ViewBindings.findChildViewById(rootView, id);
            if (bSettings == null) {
                break missingId;
            }

            id = R.id.bUpdate;
            Button bUpdate = ViewBindings.findChildViewById(rootView, id);
            if (bUpdate == null) {
                break missingId;
            }

            id = R.id.course_of_pregnancy_menu;
            Button courseOfPregnancyMenu = ViewBindings.findChildViewById(rootView, id);
            if (courseOfPregnancyMenu == null) {
                break missingId;
            }

            id = R.id.course_of_pregnancy_separator;
            View courseOfPregnancySeparator = ViewBindings.findChildViewById(rootView, id);
            if (courseOfPregnancySeparator == null) {
                break missingId;
            }

            id = R.id.font_size_separator;
            View fontSizeSeparator = ViewBindings.findChildViewById(rootView, id);
            if (fontSizeSeparator == null) {
                break missingId;
            }

            id = R.id.infos_separator;
            View infosSeparator = ViewBindings.findChildViewById(rootView, id);
            if (infosSeparator == null) {
                break missingId;
            }

            // The container views mainMenuLayout and settingsLayout are required like any other;
            // each of the views placed in them is still checked by its own id.
            id = R.id.main_menu_layout;
            RelativeLayout mainMenuLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainMenuLayout == null) {
                break missingId;
            }

            id = R.id.rate_separator;
            View rateSeparator = ViewBindings.findChildViewById(rootView, id);
            if (rateSeparator == null) {
                break missingId;
            }

            id = R.id.regulation_separator;
            View regulationSeparator = ViewBindings.findChildViewById(rootView, id);
            if (regulationSeparator == null) {
                break missingId;
            }

            id = R.id.reset_separator;
            View resetSeparator = ViewBindings.findChildViewById(rootView, id);
            if (resetSeparator == null) {
                break missingId;
            }

            id = R.id.search_drugs_menu;
            Button searchDrugsMenu = ViewBindings.findChildViewById(rootView, id);
            if (searchDrugsMenu == null) {
                break missingId;
            }

            id = R.id.search_drugs_separator;
            View searchDrugsSeparator = ViewBindings.findChildViewById(rootView, id);
            if (searchDrugsSeparator == null) {
                break missingId;
            }

            id = R.id.search_icd10_menu;
            Button searchIcd10Menu = ViewBindings.findChildViewById(rootView, id);
            if (searchIcd10Menu == null) {
                break missingId;
            }

            id = R.id.search_icd10_separator;
            View searchIcd10Separator = ViewBindings.findChildViewById(rootView, id);
            if (searchIcd10Separator == null) {
                break missingId;
            }

            id = R.id.senior_logo;
            ImageView seniorLogo = ViewBindings.findChildViewById(rootView, id);
            if (seniorLogo == null) {
                break missingId;
            }

            id = R.id.settings_layout;
            RelativeLayout settingsLayout = ViewBindings.findChildViewById(rootView, id);
            if (settingsLayout == null) {
                break missingId;
            }

            id = R.id.settings_separator;
            View settingsSeparator = ViewBindings.findChildViewById(rootView, id);
            if (settingsSeparator == null) {
                break missingId;
            }

            id = R.id.start_separator;
            View startSeparator = ViewBindings.findChildViewById(rootView, id);
            if (startSeparator == null) {
                break missingId;
            }

            // version_text is the last check; passing it means every required view was found and
            // the constructor can run.
            id = R.id.version_text;
            TextView versionText = ViewBindings.findChildViewById(rootView, id);
            if (versionText == null) {
                break missingId;
            }

            // The cast to ScrollView runs only after all lookups succeed, so a missing child is
            // reported before a wrong root type would be; a root of another type throws
            // ClassCastException here.
            return new MenuLayoutBinding((ScrollView) rootView, authorsSeparator, bFontSize, bInfo,
                    bOtherApps, bRate, bResetMostSearched, bSettings, bUpdate, courseOfPregnancyMenu,
                    courseOfPregnancySeparator, fontSizeSeparator, infosSeparator, mainMenuLayout,
                    rateSeparator, regulationSeparator, resetSeparator, searchDrugsMenu,
                    searchDrugsSeparator, searchIcd10Menu, searchIcd10Separator, seniorLogo,
                    settingsLayout, settingsSeparator, startSeparator, versionText);
        }
        // Reached only through a break, with id still holding the failing view's id;
        // getResourceName turns that number into its full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null is what lets callers use the fields without null
        // checks.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
