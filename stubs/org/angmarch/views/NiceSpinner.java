/*
 * Stand-in for the NiceSpinner library's spinner (the library is not served here): a TextView
 * showing the selected item; a click opens a list of the adapter's items, and picking one selects
 * it and calls the listener.
 */
package org.angmarch.views;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListAdapter;
import android.widget.TextView;

public class NiceSpinner extends TextView {
    private ListAdapter adapter;
    private OnSpinnerItemSelectedListener listener;

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A click opens an AlertDialog list here, unlike the NiceSpinner library, which shows a
        // dropdown popup under the spinner.
        setOnClickListener(view -> new AlertDialog.Builder(getContext())
                .setAdapter(adapter, (dialog, position) -> {
                    setSelectedIndex(position);
                    if (listener != null) {
                        listener.onItemSelected(this, this, position, adapter.getItemId(position));
                    }
                })
                .show());
    }

    public void setAdapter(ListAdapter adapter) {
        this.adapter = adapter;
        setSelectedIndex(0);
    }

    public void setSelectedIndex(int position) {
        setText(String.valueOf(adapter.getItem(position)));
    }

    public void setOnSpinnerItemSelectedListener(OnSpinnerItemSelectedListener listener) {
        this.listener = listener;
    }
}
