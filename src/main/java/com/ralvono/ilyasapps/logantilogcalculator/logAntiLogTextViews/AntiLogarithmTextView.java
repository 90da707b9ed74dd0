/*
 * Only the prefix changes: the inherited setText starts the subscript after the seven letters of
 * "antilog", so base "e" reads "antiloge".
 */
package com.ralvono.ilyasapps.logantilogcalculator.logAntiLogTextViews;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Shows "antilog" followed by the base as a subscript, so the text reads "antilog2".
 */
public class AntiLogarithmTextView extends LogarithmTextView {

    public AntiLogarithmTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected String prefix() {
        return "antilog";
    }
}
