/*
 * Binds the one_price layout: inflate builds the view tree and passes its root to bind, which
 * looks up the price and refundLevel text views and throws, naming the first missing id, if either
 * is absent. The root must be a LinearLayout for the final cast to succeed.
 */
package com.weldanor.ciazaPlus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldanor.ciazaPlus.R;

public final class OnePriceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView price;

    @NonNull
    public final TextView refundLevel;

    private OnePriceBinding(@NonNull LinearLayout rootView, @NonNull TextView price,
                            @NonNull TextView refundLevel) {
        this.rootView = rootView;
        this.price = price;
        this.refundLevel = refundLevel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Without a parent, the root's layout attributes from the XML are not applied until the caller
     * places it somewhere.
     */
    @NonNull
    public static OnePriceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OnePriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // Not attaching here keeps root as the inflated layout itself; when attachToParent is true
        // it is added to parent afterwards, and parent then must not be null.
        View root = inflater.inflate(R.layout.one_price, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OnePriceBinding bind(@NonNull View rootView) {
        // Leaving the block early keeps in id the first required view that was not found.
        int id;
        missingId: {
            id = R.id.price;
            TextView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }

            id = R.id.refundLevel;
            TextView refundLevel = ViewBindings.findChildViewById(rootView, id);
            if (refundLevel == null) {
                break missingId;
            }

            // If price is missing, refundLevel is never searched and the message names price; the
            // LinearLayout cast runs only once both views are found.
            return new OnePriceBinding((LinearLayout) rootView, price, refundLevel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
