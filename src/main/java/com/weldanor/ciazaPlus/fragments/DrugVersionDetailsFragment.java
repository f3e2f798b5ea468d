/*
 * Shows the details of one drug passed in the arguments under DRUG_VERSION: a package image
 * fetched over HTTPS, the name, labels built from the "+"-separated INN string, one block per dose
 * with a price grid, numbered annotation notes, deduplicated ICD-10 chips and an expandable list
 * of description sections. onCreateView fills the header views, starts the image thread and starts
 * LoadDrugsVersionTask, whose result feeds createDosesAndPricesView and then createIcd10Info. The
 * base fragment's doInBackground and onPostExecute hooks load the description text for the drug's
 * gid, parse it with parseResponse and hand it to DescriptionsAdapter. navController is set in
 * onResume and is later used by ICD-10 chip clicks.
 */
package com.weldanor.ciazaPlus.fragments;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.text.style.MetricAffectingSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.weldanor.ciazaPlus.FavUtils;
import com.weldanor.ciazaPlus.R;
import com.weldanor.ciazaPlus.Util;
import com.weldanor.ciazaPlus.activities.DrugSearcherActivity;
import com.weldanor.ciazaPlus.adapters.GridPriceAdapter;
import com.weldanor.ciazaPlus.databinding.DescriptionContentBinding;
import com.weldanor.ciazaPlus.databinding.DescriptionHeaderBinding;
import com.weldanor.ciazaPlus.databinding.DoseVersionLayoutBinding;
import com.weldanor.ciazaPlus.databinding.DrugVersionDetailsBinding;
import com.weldanor.ciazaPlus.db.Description;
import com.weldanor.ciazaPlus.db.DrugVersionWithCiazaPlus;
import com.weldanor.ciazaPlus.db.ExternalDB;
import com.weldanor.ciazaPlus.db.Icd10Simple;
import com.weldanor.libasynctask.BaseTask;
import com.weldanor.libroundedimageview.RoundedImageView;
import com.weldanor.utils.EditTextUtils;
import com.weldanor.utils.GraphicUtils;
import com.weldanor.utils.SentryUtils;
import com.weldanor.utils.TextUtils;
import com.weldanor.utils.TrackingApplication;
import com.weldanor.utils.Utils;
import com.weldanor.utils.api.JsonUtils;
import com.weldanor.utils.db.UpdateUtils;
import com.weldanor.utils.db.model.Drug;
import com.weldanor.utils.db.model.DrugVersion;
import com.weldanor.utils.db.model.Price;
import com.weldanor.utils.user_interface.NavigateActivity;
import com.weldanor.utils.user_interface.enums.PaymentsLevel;
import com.weldanor.utils.user_interface.fragments.BaseFragment;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DrugVersionDetailsFragment extends BaseFragment {

    /**
     * Argument key under which the Drug is stored as a Serializable. onCreateView,
     * onCreateOptionsMenu and doInBackground read it, and createPackageForOtherFragment only
     * checks that the arguments exist.
     */
    public static String DRUG_VERSION = "DRUG_VERSION";

    private DrugVersionDetailsBinding binding;
    /**
     * Holds the binding of the most recent header that DescriptionsAdapter.getGroupView built, so
     * onPostExecute shows or hides only that one header view.
     */
    private DescriptionHeaderBinding headerBinding;
    private static final String GET_IMAGE_TAG = "GET_IMAGE_TAG";
    /**
     * Written by doInBackground and read by onPostExecute.
     */
    private String name;
    /**
     * Filled by doInBackground. onPostExecute then adds a placeholder when it is empty and passes
     * it to the adapter.
     */
    private List<Description> descriptions = new ArrayList<>();
    /**
     * Created lazily by onCreateView or onPostExecute, whichever runs first. Being a field, it
     * outlives a recreated view.
     */
    private DescriptionsAdapter adapter = null;
    /**
     * Stays null until onResume. The ICD-10 chip click listener navigates through it.
     */
    private NavController navController;

    /**
     * Raises text by adding ascent times ratio to the baseline shift. Paint ascent is negative, so
     * the shift moves the text up: an ascent of -20 px with ratio 0.9 shifts it by -18 px. The
     * shift is applied both when measuring and when drawing, so the line height matches what is
     * drawn.
     */
    private static class SuperscriptSpanAdjuster extends MetricAffectingSpan {
        double ratio;

        public SuperscriptSpanAdjuster(double ratio) {
            this.ratio = ratio;
        }

        @Override
        public void updateDrawState(TextPaint paint) {
            paint.baselineShift += (int) (paint.ascent() * ratio);
        }

        @Override
        public void updateMeasureState(TextPaint paint) {
            paint.baselineShift += (int) (paint.ascent() * ratio);
        }
    }

    /**
     * call() queries ExternalDB for every dose version of the drug's gid. setDataAfterLoading then
     * builds the dose and price blocks first and the ICD-10 chips after them.
     */
    private class LoadDrugsVersionTask extends BaseTask<ArrayList<DrugVersionWithCiazaPlus>> {
        private final Drug drug;

        private LoadDrugsVersionTask(Drug drug) {
            this.drug = drug;
        }

        @Override
        public ArrayList<DrugVersionWithCiazaPlus> call() {
            return ExternalDB.getInstance(getActivity())
                    .findDrugVersionDoses(getActivity(), drug.getGid());
        }

        @Override
        public void setDataAfterLoading(ArrayList<DrugVersionWithCiazaPlus> drugVersions) {
            // Both builders need the activity for inflation, colors and queries, so a null result
            // or a detached fragment skips them entirely.
            if (drugVersions != null && getActivity() != null) {
                createDosesAndPricesView(drugVersions);
                createIcd10Info(drugVersions);
            }
        }
    }

    /**
     * Builds "kind | dose | box" and puts the placeholder "b.d." in place of any blank field.
     * getKind, getDose and getBox must not return null, because trim() is called on each of them.
     */
    private void createBoxDoseAmountView(DrugVersionWithCiazaPlus dv, DoseVersionLayoutBinding ciazaView) {
        String kind = dv.getKind().trim().isEmpty() ? "b.d." : dv.getKind();
        String dose = dv.getDose().trim().isEmpty() ? "b.d." : dv.getDose();
        String box = dv.getBox().trim().isEmpty() ? "b.d." : dv.getBox();
        Spannable boldText = new SpannableString(String.format("%s | %s | %s", kind, dose, box));
        if (getActivity() != null) {
            // indexOf and lastIndexOf find the first and last pipe, and each span covers that one
            // character, so only the two separators get the icd10_bg color.
            boldText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.icd10_bg)), boldText.toString().indexOf("|"), boldText.toString().indexOf("|") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            boldText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.icd10_bg)), boldText.toString().lastIndexOf("|"), boldText.toString().lastIndexOf("|") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        ciazaView.doseText.setText(boldText);
    }

    /**
     * Builds a centered 20sp bold TextView from notPaidDrugPregnancy with 10dp of top padding.
     * Characters 4 to 12 (end exclusive 13) are colored strip_pink, so the string must be at least
     * 13 characters long or setSpan throws.
     */
    private View createIsCiazaView() {
        TextView textView = new TextView(getActivity());
        if (getActivity() != null)
            textView.setTypeface(ResourcesCompat.getFont(getActivity(), R.font.dosis_bold));
        textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.gradient_top));
        String full = getString(R.string.notPaidDrugPregnancy);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f);
        // Both spans from createTextWithoutUpperAnnotation start at the end of the text, so this
        // string carries no raised part.
        SpannableString ss = createTextWithoutUpperAnnotation(full);
        if (getActivity() != null) {
            ss.setSpan(new ForegroundColorSpan(
                            ContextCompat.getColor(getActivity(), R.color.strip_pink)), 4, 13,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(ss);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textView.setPadding(0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getActivity().getResources().getDisplayMetrics()), 0, 0);
        textView.setGravity(Gravity.CENTER);
        textView.setLayoutParams(params);
        return textView;
    }

    /**
     * Builds one annotation block, an ordered map of title to expandable text, for one price and
     * one line of its dName, and then gives the price an annotation number. It returns the next
     * free number, which the caller feeds into the following call.
     */
    private int createOnePriceElement(Price price, String descr, int annotationNumber, LinkedHashMap<Integer, LinkedHashMap<String, String>> map) {
        LinkedHashMap<String, String> blockMap = new LinkedHashMap<>();

        // C_LEVEL prices get only the pregnancy refund note, keyed by the description line.
        if (price.getPriceLabel().equals(PaymentsLevel.C_LEVEL.getName()))
            blockMap.put(descr, getString(R.string.pregnantRefundInfo));
        else {
            if (price.getPriceLabel().equals(PaymentsLevel.S_LEVEL.getName()))
                blockMap.put(descr, getString(R.string.refund75PlusInfo));

            // Only labels outside ExternalDB.FULL_PRICES get a description entry and off-label
            // indications. A line containing indicationsText gets the all-registered-situations
            // text, and any other line gets "", which shows the title with no expander.
            if (!ArrayUtils.contains(ExternalDB.FULL_PRICES, price.getPriceLabel())) {
                if (!ArrayUtils.contains(ExternalDB.FULL_PRICES, price.getPriceLabel())) {
                    if (descr.contains(getString(R.string.indicationsText))) {
                        blockMap.put(descr, getString(R.string.inAllRegisteredSituationsText));
                    } else blockMap.put(descr, "");
                } else if (StringUtils.isNotBlank(price.getdName()))
                    blockMap.put(getString(R.string.inAllRegisteredSituationsTitle), getString(R.string.inAllRegisteredSituationsText));

                if (price.getPriceLabel().equals(PaymentsLevel.C_LEVEL.getName()))
                    blockMap.put(descr, getString(R.string.pregnantRefundInfo));

                // For S_LEVEL this puts refund75PlusInfo back over the value written just above.
                // LinkedHashMap keeps the key at its first insertion position.
                if (price.getPriceLabel().equals(PaymentsLevel.S_LEVEL.getName()))
                    blockMap.put(descr, getString(R.string.refund75PlusInfo));

                // An off-label entry is added only when xDescr is non-empty and is neither the
                // no-indications text nor the no-data text.
                if (StringUtils.isNotEmpty(price.getxDescr())
                        && !price.getxDescr().equals(getString(R.string.noIndications))
                        && !price.getxDescr().equals(getString(R.string.noDataFull))) {
                    blockMap.put(getString(R.string.offLabelIndications), price.getxDescr());
                }
            }
        }

        // Only prices whose label isn't in FULL_PRICES are numbered. A block with the same keys
        // and values as one already stored is not added again: the number isn't consumed and this
        // price gets the stored block's number.
        if (!ArrayUtils.contains(ExternalDB.FULL_PRICES, price.getPriceLabel())) {
            // containsValue compares maps with Map.equals, which checks the entries regardless of
            // their order. For example, price A with block {x: ""} is stored as 1 and the method
            // returns 2; price B with the same block matches, gets 1 and the method still returns
            // 2.
            if (!map.containsValue(blockMap)) {
                map.put(annotationNumber, blockMap);
                price.setAnnotationCounter(annotationNumber);
                annotationNumber++;
            } else {
                // Equal blocks are never stored twice, so at most one entry matches and sets the
                // counter.
                for (Map.Entry<Integer, LinkedHashMap<String, String>> stored : map.entrySet())
                    if (stored.getValue().equals(blockMap)) price.setAnnotationCounter(stored.getKey());
            }
        }
        // The number stays unchanged when the price is in FULL_PRICES or its block was already
        // stored.
        return annotationNumber;
    }

    /**
     * The range from fullText.length() to the end of a SpannableString of that same text is empty,
     * so neither the size span nor the superscript span affects any character.
     */
    private SpannableString createTextWithoutUpperAnnotation(String fullText) {
        SpannableString spannablePriceText = new SpannableString(fullText);
        spannablePriceText.setSpan(new RelativeSizeSpan(0.7f), fullText.length(), spannablePriceText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannablePriceText.setSpan(new SuperscriptSpanAdjuster(0.9), fullText.length(), spannablePriceText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannablePriceText;
    }

    /**
     * For each dose version this inflates a dose layout, numbers the annotations of every price,
     * binds a GridPriceAdapter, adds an optional isCiaza notice and adds a separator line. After
     * that, all collected annotation blocks are listed at the end. annotationNumber runs across
     * every version, so numbers are unique for the whole screen and identical blocks in different
     * doses share one number.
     */
    private void createDosesAndPricesView(ArrayList<DrugVersionWithCiazaPlus> ciazaInfo) {
        int annotationNumber;
        LinkedHashMap<Integer, LinkedHashMap<String, String>> annotationsMap = new LinkedHashMap<>();
        LinearLayout layout = null;
        if (ciazaInfo != null) {
            annotationNumber = 1;
            for (DrugVersionWithCiazaPlus drug : ciazaInfo) {
                DoseVersionLayoutBinding ciazaView = DoseVersionLayoutBinding.inflate(getLayoutInflater());
                createBoxDoseAmountView(drug, ciazaView);

                // Each line of a multi-line dName is numbered on its own. setAnnotationCounter
                // overwrites, so for dName "a\nb" with two new blocks the price ends up holding 2.
                for (Price p : drug.getPrices()) {
                    if (p.getdName() != null) {
                        // Splits on both \n and \r\n line endings.
                        String[] splitByNewline = p.getdName().split("\\r?\\n");
                        for (String descr : splitByNewline)
                            annotationNumber = createOnePriceElement(p, descr, annotationNumber, annotationsMap);
                    } else {
                        annotationNumber = createOnePriceElement(p, "", annotationNumber, annotationsMap);
                    }
                }
                // The adapter is built after the loop, so the prices it receives already carry
                // their annotation counters.
                GridPriceAdapter gpa = new GridPriceAdapter(getActivity(), drug.getPrices());
                ciazaView.pricesLayout.setAdapter(gpa);
                binding.dosesLayout.addView(ciazaView.getRoot());
                if (drug.isCiaza()) {
                    binding.dosesLayout.addView(createIsCiazaView());
                }
                // The separator is full width and 3dp tall, with 10dp top, bottom and right
                // margins and no left margin. It is added only while the fragment is attached.
                LinearLayout.LayoutParams horizontalLine = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                if (getActivity() != null) {
                    horizontalLine.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getActivity().getResources().getDisplayMetrics());
                    View dashedBorder = new View(getActivity());
                    dashedBorder.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.icd10_bg));
                    int lineMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getActivity().getResources().getDisplayMetrics());
                    horizontalLine.setMargins(0, lineMargin, lineMargin, lineMargin);
                    dashedBorder.setLayoutParams(horizontalLine);
                    binding.dosesLayout.addView(dashedBorder);
                }
                // Stays null when ciazaInfo is empty, and no annotation views are added then,
                // though annotationsMap is also empty in that case.
                layout = binding.dosesLayout;
            }

            // LinkedHashMap keeps insertion order and numbers are inserted in increasing order, so
            // the notes appear as 1), 2), 3) and so on.
            for (Map.Entry<Integer, LinkedHashMap<String, String>> entry : annotationsMap.entrySet()) {
                if (entry.getValue() != null) {
                    TextView tvAnnotationNumber = new TextView(getActivity());
                    tvAnnotationNumber.setText(String.format(Utils.PL, "%d) ", entry.getKey()));
                    for (Map.Entry<String, String> annotation : entry.getValue().entrySet()) {
                        // The first key of a block is appended to the "N) " number label. Once
                        // that label is in the layout, each later key gets its own TextView below it.
                        if (tvAnnotationNumber.getParent() == null) {
                            tvAnnotationNumber.setText(String.format("%s%s", tvAnnotationNumber.getText(), annotation.getKey()));
                            if (getActivity() != null)
                                tvAnnotationNumber.setTextColor(ContextCompat.getColor(getActivity(), com.weldanor.utils.R.color.default_text_color));
                            if (layout != null)
                                layout.addView(tvAnnotationNumber);
                            // A non-empty value gets a toggle TextView showing expandDescrText.
                            // The click handler compares its plain text with the rendered prompt:
                            // if they match it shows the value followed by collapseDescr,
                            // otherwise it restores the prompt.
                            if (StringUtils.isNotEmpty(annotation.getValue())) {
                                TextView tvExpandText = new TextView(getActivity());
                                tvExpandText.setText(Html.fromHtml(getText(R.string.expandDescrText).toString()));
                                tvExpandText.setTextColor(ContextCompat.getColor(getActivity(), R.color.icd10_bg));
                                tvExpandText.setOnClickListener(click -> {
                                    // Both sides go through Html.fromHtml(...).toString(), so
                                    // markup is stripped before the comparison.
                                    if (tvExpandText.getText().toString().equals(Html.fromHtml(getText(R.string.expandDescrText).toString()).toString()))
                                        tvExpandText.setText(Html.fromHtml(String.format("%s %s", annotation.getValue(), getText(R.string.collapseDescr))));
                                    else tvExpandText.setText(Html.fromHtml(getText(R.string.expandDescrText).toString()));
                                });
                                if (layout != null)
                                    layout.addView(tvExpandText);
                            }
                        } else {
                            // The view starts with empty text, so the format yields just the key.
                            TextView tvAnnotationValue = new TextView(getActivity());
                            tvAnnotationValue.setText(String.format("%s%s", tvAnnotationValue.getText(), annotation.getKey()));
                            if (getActivity() != null)
                                tvAnnotationValue.setTextColor(ContextCompat.getColor(getActivity(), com.weldanor.utils.R.color.default_text_color));
                            if (layout != null)
                                layout.addView(tvAnnotationValue);
                            if (StringUtils.isNotEmpty(annotation.getValue())) {
                                TextView tvExpandText = new TextView(getActivity());
                                if (getActivity() != null) {
                                    tvExpandText.setText(Html.fromHtml(getText(R.string.expandDescrText).toString()));
                                    tvExpandText.setTextColor(ContextCompat.getColor(getActivity(), R.color.icd10_bg));
                                }
                                tvExpandText.setOnClickListener(click -> {
                                    // Here the value stays plain text, and String.format turns the
                                    // rendered collapseDescr into plain text as well. The
                                    // first-key toggle above instead renders the whole string as
                                    // HTML.
                                    if (tvExpandText.getText().toString().equals(Html.fromHtml(getText(R.string.expandDescrText).toString()).toString()))
                                        tvExpandText.setText(String.format(Utils.PL, "%s %s", annotation.getValue(), Html.fromHtml(getText(R.string.collapseDescr).toString())));
                                    else tvExpandText.setText(Html.fromHtml(getText(R.string.expandDescrText).toString()));
                                });
                                if (layout != null)
                                    layout.addView(tvExpandText);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * For each version this looks up the ICD-10 codes by vid and skips any code already added,
     * using Icd10Simple.equals through List.contains. Each new code becomes a chip reading "descr
     * code" with the code colored. Tapping a chip records a tracking event and navigates to
     * navDrugIcd10SearcherFragment with the code under ICD10_CODE.
     */
    private void createIcd10Info(ArrayList<DrugVersionWithCiazaPlus> drugVersions) {
        List<Icd10Simple> addedIcd10 = new ArrayList<>();
        for (DrugVersion drugVersion : drugVersions) {
            List<Icd10Simple> icd10List = ExternalDB.getInstance(getActivity()).findIcd10sForVid(getActivity(), drugVersion.getVid());

            for (Icd10Simple icd10 : icd10List) {
                if (!addedIcd10.contains(icd10)) {
                    addedIcd10.add(icd10);
                    TextView tvIcd10Descr = new TextView(getActivity());
                    if (getActivity() != null)
                        tvIcd10Descr.setTextColor(ContextCompat.getColor(getActivity(), com.weldanor.utils.R.color.default_text_color));
                    Spannable boldText = new SpannableString(String.format("%s %s", icd10.getDescr(), icd10.getCode()));
                    // The span runs from the last space of the trimmed text to the end. Descr
                    // "Hypertension" with code "I10" gives "Hypertension I10", with the last space
                    // at 12, so characters 12 to 16 (" I10") are colored.
                    boldText.setSpan(
                            new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.icd10_bg)),
                            boldText.toString().trim().lastIndexOf(" "), boldText.toString().length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    tvIcd10Descr.setText(boldText);
                    tvIcd10Descr.setBackgroundResource(R.drawable.icd10_button_background);
                    tvIcd10Descr.setPadding(GraphicUtils.dpToPxInt(20), GraphicUtils.dpToPxInt(10), GraphicUtils.dpToPxInt(20), GraphicUtils.dpToPxInt(10));

                    LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    param.setMargins(GraphicUtils.dpToPxInt(5), GraphicUtils.dpToPxInt(5), GraphicUtils.dpToPxInt(10), GraphicUtils.dpToPxInt(5));
                    tvIcd10Descr.setLayoutParams(param);
                    tvIcd10Descr.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f);
                    // setOnClickListener replaces any earlier listener, so setting it once per
                    // chip still leaves a single toggle. It is set only when at least one code is
                    // added.
                    binding.icd10Title.setOnClickListener(view1 -> {
                        switch (binding.icd10Layout.getVisibility()) {
                            // Collapsed shows the orange arrow, expanded the white one.
                            case View.VISIBLE:
                                binding.icd10Layout.setVisibility(View.GONE);
                                binding.icd10Title.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.strzalka_orange, 0);
                                break;
                            case View.INVISIBLE:
                            case View.GONE:
                                binding.icd10Layout.setVisibility(View.VISIBLE);
                                binding.icd10Title.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.strzalka_white, 0);
                                break;
                        }
                    });

                    // Relies on navController having been set in onResume.
                    tvIcd10Descr.setOnClickListener(icd10Click -> {
                        TrackingApplication.trackerEvent("Klik_Na_Icd10", icd10.getCode());
                        Bundle args = new Bundle();
                        args.putSerializable(DrugSearcherActivity.ICD10_CODE, icd10);
                        navController.navigate(R.id.navDrugIcd10SearcherFragment, args);
                    });

                    binding.icd10Layout.addView(tvIcd10Descr);
                }
            }
        }
    }

    /**
     * Takes the nav controller and shows the navigation as an arrow. The host activity must be a
     * NavigateActivity, or the cast throws.
     */
    @Override
    public void onResume() {
        super.onResume();
        navController = NavHostFragment.findNavController(this);
        NavigateActivity activity = (NavigateActivity) getActivity();
        if (activity != null) {
            activity.showNavigationAsArrow(true);
        }
    }

    /**
     * Hides noDrugButt and shows exactly one heart according to the stored favourite state. Each
     * heart click flips that state and swaps which heart is visible. Returning false leaves the
     * click unconsumed for the normal menu handling.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.action_bar_actions, menu);
        menu.findItem(R.id.noDrugButt).setVisible(false);
        MenuItem heartFull = menu.findItem(R.id.heartFull);
        MenuItem heartEmpty = menu.findItem(R.id.heartEmpty);
        if (getArguments() != null) {
            Drug drug = (Drug) getArguments().getSerializable(DRUG_VERSION);
            if (drug != null) {
                heartFull.setVisible(FavUtils.isFavourite(getActivity(), drug.getGid()));
                heartEmpty.setVisible(!FavUtils.isFavourite(getActivity(), drug.getGid()));

                heartFull.setOnMenuItemClickListener(item -> {
                    FavUtils.setFavourite(getActivity(), drug.getGid(), false);
                    heartFull.setVisible(false);
                    heartEmpty.setVisible(true);
                    return false;
                });

                heartEmpty.setOnMenuItemClickListener(item -> {
                    FavUtils.setFavourite(getActivity(), drug.getGid(), true);
                    heartFull.setVisible(true);
                    heartEmpty.setVisible(false);
                    return false;
                });
            }
        }
    }


    /**
     * Beyond inflating the layout and enabling the options menu, nothing runs unless the arguments
     * hold a Drug. With a Drug, it starts the image download, sets the name and INN labels, starts
     * the dose query, attaches the adapter and shows refund75info only for isCiaza drugs.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DrugVersionDetailsBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        setHasOptionsMenu(true);

        if (getArguments() != null) {
            Drug drug = (Drug) getArguments().getSerializable(DRUG_VERSION);
            if (drug != null) {
                createImage(binding.drug75PlusImage, drug);
                binding.drug75PlusDrugName.setText(drug.getName());
                createInnView(drug);

                new LoadDrugsVersionTask(drug).startAsync();

                if (adapter == null) {
                    adapter = new DescriptionsAdapter(getActivity());
                }

                binding.descriptionList.setAdapter(adapter);
                if (drug.isCiaza()) binding.refund75info.setVisibility(View.VISIBLE);
                else binding.refund75info.setVisibility(View.GONE);
            }
        }
        return view;
    }

    /**
     * Fetches the description text for the drug's gid through Util.getDescrFromInternet and parses
     * it into descriptions. It always returns null and leaves the results in fields for
     * onPostExecute.
     */
    @Override
    protected Object doInBackground() {
        if (getArguments() == null) {
            binding.tvName.setVisibility(View.GONE);
            return null;
        }

        Drug drug = (Drug) getArguments().getSerializable(DRUG_VERSION);
        if (drug == null) return null;

        int gid = drug.getGid();
        name = drug.getName();

        // Clearing first keeps a repeated load from appending to the earlier entries.
        descriptions.clear();
        String loadedDescription = Util.getDescrFromInternet(getActivity(), gid);
        descriptions.addAll(parseResponse(loadedDescription));
        return null;
    }

    /**
     * When there are no descriptions, a single Description with an empty caption and value is
     * added, so the list has one group whose header getGroupView makes invisible. headerBinding is
     * hidden as well.
     */
    @Override
    protected void onPostExecute(Object o) {
        binding.tvName.setText(name);
        binding.tvName.setVisibility(View.GONE);
        if (descriptions == null || descriptions.isEmpty()) {
            if (descriptions == null)
                descriptions = new ArrayList<>();
            descriptions.add(new Description("", "", 0));
            if (headerBinding != null)
                headerBinding.getRoot().setVisibility(View.GONE);
        } else {
            if (headerBinding != null)
                headerBinding.getRoot().setVisibility(View.VISIBLE);
        }

        if (adapter == null) {
            adapter = new DescriptionsAdapter(getActivity());
        }

        adapter.setData(descriptions);
    }

    public Collection<Description> parseResponse(String loadedDescription) {
        // A null or blank input yields an empty set.
        if (StringUtils.isBlank(loadedDescription)) {
            return new HashSet<>(0);
        }
        // Records are separated by "#x#\n", fields within a record by "#"
        String[] records = loadedDescription.split("#x#\n");
        // This is a LinkedHashSet, so records equal by Description.equals collapse into one, and
        // the adapter receives them in record order. The record's 1-based position is passed as
        // i + 1.
        Set<Description> result = new LinkedHashSet<>(records.length);
        for (int i = 0; i < records.length; i++) {
            // Padding with spaces keeps trailing empty fields. String.split drops trailing empty
            // strings, so "a#b##" yields two fields while " a#b## " yields four. Example: the
            // record "a#b#c#Title#Body" becomes fields[3] "Title" and fields[4] "Body " (with the
            // padding space).
            String[] fields = String.format(" %s ", records[i]).split("#");
            // Records with fewer than five fields are skipped, but they still use up an index, so
            // each position stays tied to the record's place in the text.
            if (fields.length >= 5) {
                String title = fields[3];
                result.add(new Description(title, fields[4], i + 1));
                Log.i("NAME", title);
            }
        }
        return result;
    }

    /**
     * Splits the INN on "+" into one blue label per part and skips parts that are blank. Labels
     * keep the untrimmed text, so "a + b" shows "a " and " b". Each label gets 10dp padding, a 5dp
     * left margin and 20sp text.
     */
    private void createInnView(Drug drug) {
        if (drug.getInn() != null) {
            String[] inns = drug.getInn().split("\\+");
            for (String inn : inns) {
                if (StringUtils.isNotEmpty(inn.trim())) {
                    TextView innText = new TextView(getActivity());

                    innText.setText(inn);
                    innText.setBackgroundResource(R.drawable.blue_inn_background);
                    if (getActivity() != null) {
                        innText.setTextColor(ContextCompat.getColor(getActivity(), R.color.default_white));
                        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                10, getActivity().getResources().getDisplayMetrics());
                        innText.setPadding(padding, padding, padding, padding);
                    }
                    LinearLayout.LayoutParams paramText = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    paramText.setMargins((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                    5, getActivity().getResources().getDisplayMetrics()), 0,
                            0, 0);
                    innText.setLayoutParams(paramText);
                    innText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f);
                    binding.innScrollLayout.addView(innText);
                }
            }
        }
    }

    /**
     * Sets the static RoundedImageView.margin, which every instance shares. With no network the
     * image is left as it is. Otherwise a new thread downloads the bitmap and posts it to the UI
     * thread only if the fragment is still attached, and any exception is only printed.
     */
    private void createImage(RoundedImageView packageImage, Drug drug) {
        RoundedImageView.margin = 40;
        if (Utils.isNetworkAvailable(getActivity())) {
            Thread downloadImage = new Thread(() -> {
                try {
                    Bitmap image = createPackageForOtherFragment(getActivity(), drug.getGid());
                    if (image != null)
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(() -> packageImage.setImageBitmap(image));
                        }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            downloadImage.start();
        }
    }

    /**
     * Returns null when there are no arguments, and falls back to the activity when context is
     * null. It sends a GET to the image URL for gid and, on HTTP 200, reads the body into a
     * JSONArray; any other status leaves the array null, so the method returns null. The first
     * element's "src" field is Base64-decoded into a bitmap.
     */
    public Bitmap createPackageForOtherFragment(Context context, int gid) {
        if (getArguments() == null) {
            return null;
        }
        if (context == null)
            context = getActivity();

        String urlStr = UpdateUtils.Application.getImageUrl(context, gid);
        HttpsURLConnection urlConnection = null;
        JSONArray jsonArray = null;

        if (Utils.isNetworkAvailable(context)) {
            // -1 and "" mark that no response was read when a failure is reported before
            // getResponseCode succeeds.
            int statusCode = -1;
            String errorMsg = "";
            try {
                URL sendUrl = new URL(urlStr);
                urlConnection = (HttpsURLConnection) sendUrl.openConnection();

                urlConnection.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
                urlConnection.setRequestProperty("Accept", "application/json");
                urlConnection.setRequestMethod("GET");
                urlConnection.connect();

                StringBuilder result = new StringBuilder();
                statusCode = urlConnection.getResponseCode();
                errorMsg = urlConnection.getResponseMessage();

                if (statusCode == HttpURLConnection.HTTP_OK) {
                    // Read the response body and parse it as a JSON array
                    BufferedReader br = new BufferedReader(new InputStreamReader(urlConnection.getInputStream(), StandardCharsets.UTF_8));

                    String line;
                    while ((line = br.readLine()) != null) {
                        result.append(line);
                        result.append("\n");
                    }
                    br.close();
                    jsonArray = new JSONArray(result.toString());
                }
            } catch (UnknownHostException e) {
                Log.e(GET_IMAGE_TAG, "Unable to resolve host \n", e);
                e.printStackTrace();
                logSentryError(urlStr, errorMsg, statusCode, e);
            } catch (IOException e) {
                Log.e(GET_IMAGE_TAG, "IO exception in doInBackground GetServer \n", e);
                e.printStackTrace();
                logSentryError(urlStr, errorMsg, statusCode, e);
            } catch (JSONException e) {
                Log.e(GET_IMAGE_TAG, "JSON exception in doInBackground GetServer \n", e);
                e.printStackTrace();
                logSentryError(urlStr, errorMsg, statusCode, e);
            } catch (IllegalStateException e) {
                Log.e(GET_IMAGE_TAG, "IllegalStateException \n", e);
                e.printStackTrace();
                logSentryError(urlStr, errorMsg, statusCode, e);
                return null;
            } finally {
                // Runs on every path, including the early return after an IllegalStateException.
                if (urlConnection != null)
                    urlConnection.disconnect();
            }
        }

        // The array is non-null only after a 200 response that parsed fully.
        if (jsonArray != null && jsonArray.length() > 0) {
            JSONObject jsonObject;
            try {
                jsonObject = jsonArray.getJSONObject(0);
                if (jsonObject != null && jsonObject.has("src")) {
                    String pkgString = JsonUtils.getString(getActivity(), urlStr, jsonObject, "src");
                    byte[] decodedBytes = Base64.decode(pkgString, Base64.DEFAULT);
                    if (decodedBytes != null) {
                        // decodeByteArray returns null for data it cannot decode, and the method
                        // then returns null.
                        Bitmap image = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
                        if (image != null)
                            return image;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // Reports the whole array so the failing payload can be inspected.
                createImageDecodingSentryError(jsonArray, e);
            }
        }
        return null;
    }

    /**
     * Shows each Description as a group headed by its caption with exactly one child holding its
     * value. setData copies the collection into the adapter's own list and refreshes the views.
     * The IDs are positions, which hasStableIds declares stable.
     */
    public class DescriptionsAdapter extends BaseExpandableListAdapter {
        private final List<Description> data = new ArrayList<>(0);
        private final Context context;

        public DescriptionsAdapter(Context context) {
            this.context = context;
        }

        public void setData(Collection<Description> newData) {
            data.clear();
            if (newData != null) {
                data.addAll(newData);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getGroupCount() {
            return data.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return 1;
        }

        @Override
        public String getGroup(int groupPosition) {
            return data.get(groupPosition).getCaption();
        }

        @Override
        public String getChild(int groupPosition, int childPosition) {
            return data.get(groupPosition).getValue();
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        /**
         * Ignores convertView and inflates a new header each time, storing it in the fragment's
         * headerBinding, so that field always points at the last header built. An empty caption
         * makes the header INVISIBLE, which keeps its space. Otherwise the arrow is white when
         * expanded and orange when collapsed, as on the ICD-10 title.
         */
        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            LayoutInflater from = LayoutInflater.from(context);
            headerBinding = DescriptionHeaderBinding.inflate(from, parent, false);
            View headerRoot = headerBinding.getRoot();

            headerBinding.tvText.setText(getGroup(groupPosition));

            if (getGroup(groupPosition).isEmpty()) {
                headerRoot.setVisibility(View.INVISIBLE);
            } else {
                if (isExpanded) {
                    headerBinding.tvText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.strzalka_white, 0);
                } else {
                    headerBinding.tvText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.strzalka_orange, 0);
                }
            }
            return headerRoot;
        }

        /**
         * The value is passed through TextUtils.escapeSigns and then set as HTML. The local
         * binding shadows the fragment's binding field.
         */
        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            LayoutInflater from = LayoutInflater.from(context);
            DescriptionContentBinding binding = DescriptionContentBinding.inflate(from, parent, false);
            LinearLayout root = binding.getRoot();
            EditTextUtils.setTextFormHtml(binding.tvText, TextUtils.escapeSigns(getChild(groupPosition, childPosition)));
            return root;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return false;
        }
    }

    /**
     * Attaches the full JSON array text under "object" to the decoding error report.
     */
    private void createImageDecodingSentryError(JSONArray jsonArray, JSONException e) {
        HashMap<String, String> map = new HashMap<>();
        map.put("object", jsonArray.toString());
        SentryUtils.logSentryDefaultError(getActivity(), e, "Błąd obrazka", "Błąd dekodowania obrazka", map);
    }

    /**
     * Adds the URL only when it is non-null, along with the status code and response message,
     * which are -1 and "" if no response was read.
     */
    private void logSentryError(String urlStr, String errorMsg, int statusCode, Exception e) {
        HashMap<String, String> map = new HashMap<>();
        if (urlStr != null)
            map.put("url", urlStr);
        map.put("Kod błędu", String.valueOf(statusCode));
        map.put("Treść błędu", errorMsg);
        SentryUtils.logSentryHttpError(getActivity(), e, "Opakowanie leku", "Błąd pobierania opakowania leku", map);
    }
}
