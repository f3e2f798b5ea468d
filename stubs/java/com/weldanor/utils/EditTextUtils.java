package com.weldanor.utils;

import android.text.Html;
import android.widget.TextView;

/**
 * Stand-in for the maker's library (com.weldanor.utils): text view helpers.
 */
public class EditTextUtils {
    public static void setTextFormHtml(TextView textView, String html) {
        textView.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
    }
}
