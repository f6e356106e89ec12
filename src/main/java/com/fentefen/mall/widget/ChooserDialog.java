/*
 * Shows a list of strings in a dialog pinned to the bottom, full width and as tall as its rows.
 * Tapping a row closes the dialog and then passes the row's adapter callback on to the listener
 * given at construction. Tapping outside cancels without calling the listener.
 */
package com.fentefen.mall.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.List;

/**
 * A list of choices at the bottom of the screen; tapping one closes the dialog and reports it.
 */
public class ChooserDialog extends Dialog {

    public interface ItemClickListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }

    /**
     * Called for each row tap; it must not be null, since it is called without a check.
     */
    private final ItemClickListener listener;
    /**
     * Shown in the given order; the position passed to the listener is the index into this list.
     */
    private final List<String> items;

    public ChooserDialog(Context context, int theme, ItemClickListener listener, List<String> items) {
        super(context, theme);
        this.listener = listener;
        this.items = items;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(getContext());
        // Opaque white, so the rows do not show the dialog theme's background.
        list.setBackgroundColor(0xFFFFFFFF);
        // The light theme wrapper gives the stock row layout dark text, which stays readable on
        // the white background.
        list.setAdapter(new ArrayAdapter<>(new ContextThemeWrapper(getContext(), android.R.style.Theme_Light), android.R.layout.simple_list_item_1, items));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog is closed before the listener runs, so the listener can open another
                // dialog or screen.
                dismiss();
                listener.onItemClick(parent, view, position, id);
            }
        });
        setContentView(list);
        // An outside tap closes the dialog with no listener call.
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Set after setContentView so the window is full width and wraps the list height.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
