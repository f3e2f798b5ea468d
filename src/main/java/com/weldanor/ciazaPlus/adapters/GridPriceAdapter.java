/*
 * Expands a list of prices into grid cells, each showing a formatted amount and a refund-level
 * label. The constructor gives every entry an annotation counter. A price whose dName holds
 * several lines becomes one clone per line. getView draws the counter as a small raised number
 * after labels that are not in ExternalDB.FULL_PRICES, and shows other labels plain. Cells are
 * inflated into the shared binding field, and createViewHolder reads that field, so a holder
 * points at whichever cell was inflated last.
 */
package com.weldanor.ciazaPlus.adapters;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.weldanor.ciazaPlus.R;
import com.weldanor.ciazaPlus.databinding.OnePriceBinding;
import com.weldanor.ciazaPlus.db.ExternalDB;
import com.weldanor.utils.Utils;
import com.weldanor.utils.db.model.Price;
import com.weldanor.utils.db.model.Prices;

import java.text.DecimalFormat;

import org.apache.commons.lang3.ArrayUtils;

public class GridPriceAdapter extends BaseAdapter {

    /**
     * getView later removes every occurrence of the R.string.PLN text from whatever formatPrice
     * returns, including from the no-data and no-payment strings.
     */
    private static final DecimalFormat df = new DecimalFormat("0.00 zł");
    private final Prices prices;
    private final Activity activity;

    private OnePriceBinding binding;

    public GridPriceAdapter(Activity activity, Prices prices) {

        this.activity = activity;

        // The adapter fills its own list and only reads the caller's. Entries without dName are
        // added as the same objects, and setAnnotationCounter changes them in the caller's list
        // too.
        this.prices = new Prices();
        // Example: A with a two-line dName, then a FULL_PRICES entry, then B. A's clones get 1 and
        // 2, the full-price entry gets 3 and does not advance the counter, and B gets 3.
        int annCounter = 1;
        for (Price price : prices) {
            if (price.getdName() != null) {
                // Splits on LF or CRLF and makes one clone per resulting line. The loop index is
                // not used, so the clones differ only in their counter.
                String[] names = price.getdName().split("\\r?\\n");
                for (int i = 0; i < names.length; i++) {
                    Price clonePrice = price.clone();
                    clonePrice.setAnnotationCounter(annCounter);
                    // The counter advances after each non-full-price clone, so every line of a
                    // multi-line entry gets its own number.
                    if (!ArrayUtils.contains(ExternalDB.FULL_PRICES, price.getPriceLabel())) {
                        annCounter++;
                    }
                    this.prices.add(clonePrice);
                }
            } else {
                price.setAnnotationCounter(annCounter);
                if (!ArrayUtils.contains(ExternalDB.FULL_PRICES, price.getPriceLabel())) {
                    annCounter++;
                }
                this.prices.add(price);
            }
        }

    }

    public int getCount() {
        return this.prices.size();
    }

    public Object getItem(int i) {
        return prices.get(i);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        // A null convertView means a fresh cell. The holder is stored in the view's tag so that
        // recycled cells skip the binding lookups.
        if (convertView == null) {

            binding = OnePriceBinding.inflate((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
            convertView = binding.getRoot();

            holder = createViewHolder();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            // A recycled view without a tag gets a holder built from the current binding field.
            if (holder == null) {
                holder =createViewHolder();
            }
        }

        Price price = this.prices.get(position);
        String priceStr = formatPrice(price, activity).replaceAll(activity.getString(R.string.PLN),"");
        holder.price.setText(priceStr);

        String refundLevel = price.getPriceLabel();
        // A label in FULL_PRICES is shown as-is. Any other label gets its counter appended as a
        // superscript.
        if (!ArrayUtils.contains(ExternalDB.FULL_PRICES, price.getPriceLabel())) {
            SpannableString refundLevelStr = createTextWithUpperAnnotation(price.getAnnotationCounter(), refundLevel);
            holder.refundLevel.setText(refundLevelStr);
        } else {
            holder.refundLevel.setText(refundLevel);
        }

        return convertView;
    }

    private ViewHolder createViewHolder() {
        ViewHolder viewHolder = new ViewHolder();

        viewHolder.price = binding.price;
        viewHolder.refundLevel = binding.refundLevel;

        return viewHolder;
    }

    private SpannableString createTextWithUpperAnnotation(int annCounter, String refundLevel) {
        // Example: label "R" and counter 12 give "R12". Both spans below cover only the digits,
        // from index 1 to 3.
        SpannableString ss = new SpannableString(String.format(Utils.PL,"%s%d", refundLevel, annCounter));

        // The digits are shrunk to 70% size here, and the next span then lifts them.
        ss.setSpan(new RelativeSizeSpan(0.7f), refundLevel.length(), ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // set size
        ss.setSpan(new GridPriceAdapter.SuperscriptSpanAdjuster(0.9), refundLevel.length(), ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return ss;
    }

    /**
     * The checks run in order. A null, "X", "-" or empty original value gives noDataText.
     * Otherwise a numeric value of 0 gives noPayment, and any other value goes through df. The
     * null test comes first so the equals calls cannot throw.
     */
    private String formatPrice(Price price, Context context) {
        String formatPrice = "";

        if (price.getValueOryginal() == null || price.getValueOryginal().equals("X") || price.getValueOryginal().equals("-") || price.getValueOryginal().isEmpty()) {
            formatPrice = context.getString(R.string.noDataText);
        } else if (price.getValue() == 0) {
            formatPrice = context.getString(R.string.noPayment);
        } else {
            formatPrice = df.format(price.getValue());
        }

        return formatPrice;
    }

    private static class ViewHolder {
        private TextView refundLevel;
        private TextView price;
    }

    /**
     * Raises text by a fraction of the font ascent. TextPaint ascent is negative, so adding ascent
     * times ratio shifts the baseline upward. Example: ascent -20 and ratio 0.9 give a shift of
     * -18. The same shift is applied when measuring and when drawing, so the text is laid out at
     * the height where it is drawn.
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
}
