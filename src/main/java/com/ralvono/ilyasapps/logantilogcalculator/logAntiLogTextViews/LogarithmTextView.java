/*
 * Every setText call rebuilds the text as prefix plus base and shrinks the base into a subscript,
 * so getText returns the joined string, such as "log10".
 */
package com.ralvono.ilyasapps.logantilogcalculator.logAntiLogTextViews;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.SubscriptSpan;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Shows "log" followed by the base set with setText as a subscript, so the text reads "log2".
 */
public class LogarithmTextView extends TextView {

    public LogarithmTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected String prefix() {
        return "log";
    }

    @Override
    public void setText(CharSequence base, BufferType type) {
        // Plain string joining: a null base becomes "lognull".
        SpannableString text = new SpannableString(prefix() + base);
        // For "log" plus "10", start is 3 and both spans cover indexes 3 to 5.
        int start = prefix().length();
        // With EXCLUSIVE_EXCLUSIVE, text inserted at either edge of the base is not pulled into
        // the subscript.
        text.setSpan(new SubscriptSpan(), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new RelativeSizeSpan(0.7f), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The given buffer type is passed on so TextView keeps the requested kind of text.
        super.setText(text, type);
    }
}
