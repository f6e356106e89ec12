/*
 * Builds a bottom dialog in code: a bar with cancel, title and confirm sits above three
 * side-by-side ListViews that act as picker wheels. Options are given as a flat first level plus
 * nested lists for levels two and three. The selected array holds one index per level. Every tap
 * or setter rewrites it and calls refresh, which rebuilds each column's adapter from the choice
 * above it. Confirm dismisses the dialog and passes the three indexes to the builder's listener;
 * cancel only dismisses.
 */
package com.fentefen.mall;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

/**
 * Options picker: a bottom dialog with one to three linked lists of options; confirm reports the
 * chosen indexes to the builder's listener.
 */
public class OptionsPickerView {
    /** An option that gives its own text; other options show their toString. */
    public interface PickerItem {
        String getPickerViewText();
    }

    /**
     * Number of rows of text that fit in a column; it sets the column height and how far above the
     * chosen row a column scrolls.
     */
    private static final int VISIBLE_ROWS = 5;
    private final OptionsPickerBuilder builder;
    private final Dialog dialog;
    private final ListView[] columns = new ListView[3];
    /**
     * One chosen index per level; refresh resets deeper levels that have no options to 0.
     */
    private final int[] selected = new int[3];
    private List<?> level1;
    private List<? extends List<?>> level2;
    private List<? extends List<? extends List<?>>> level3;

    OptionsPickerView(OptionsPickerBuilder builder) {
        this.builder = builder;
        Context context = builder.context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(builder.titleBgColor);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = barText(context.getString(android.R.string.cancel), builder.cancelColor, 0);
        TextView title = barText(builder.title, builder.textColorCenter, 1);
        title.setGravity(Gravity.CENTER);
        TextView submit = barText(context.getString(android.R.string.ok), builder.submitColor, 0);
        bar.addView(cancel);
        bar.addView(title);
        bar.addView(submit);
        root.addView(bar);
        LinearLayout wheels = new LinearLayout(context);
        // Column height is five rows, so 57px rows give a 285px column.
        int height = rowHeight() * VISIBLE_ROWS;
        for (int i = 0; i < columns.length; i++) {
            // A final copy of i for the click lambda, which records the tapped row as this
            // column's choice.
            final int level = i;
            ListView column = new ListView(context);
            column.setDivider(new ColorDrawable(builder.dividerColor));
            column.setDividerHeight(1);
            column.setOnItemClickListener((parent, view, position, id) -> select(level, position));
            columns[i] = column;
            // Width 0 with weight 1 shares the width equally among visible columns; a GONE column
            // takes no share.
            wheels.addView(column, new LinearLayout.LayoutParams(0, height, 1));
        }
        root.addView(wheels);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(builder.outSideCancelable);
        Window window = dialog.getWindow();
        // Places the dialog at the bottom at full width; the call is guarded in case getWindow
        // returns null.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        cancel.setOnClickListener(v -> dialog.dismiss());
        submit.setOnClickListener(v -> {
            dialog.dismiss();
            // Reports the indexes as they stand at the tap, already clamped to valid rows by the
            // last refresh.
            builder.listener.onOptionsSelect(selected[0], selected[1], selected[2], v);
        });
    }

    public void setPicker(List<?> options1) {
        setPicker(options1, null, null);
    }

    /** Level 2 holds one list per level-1 option, level 3 one list per level-2 option. */
    public void setPicker(List<?> options1, List<? extends List<?>> options2,
                          List<? extends List<? extends List<?>>> options3) {
        // Replaces all levels at once; existing choices carry over, and refresh resets any that
        // fall out of range.
        level1 = options1;
        level2 = options2;
        level3 = options3;
        refresh();
    }

    public void setSelectOptions(int option1) {
        selected[0] = option1;
        refresh();
    }

    public void show() {
        show(false);
    }

    public void show(boolean withAnim) {
        Window window = dialog.getWindow();
        if (window != null) {
            // 0 removes the window animation when withAnim is false.
            window.setWindowAnimations(withAnim ? android.R.style.Animation_Dialog : 0);
        }
        // Skips showing when the context is an activity that is finishing; any other context
        // always shows.
        if (!(builder.context instanceof Activity) || !((Activity) builder.context).isFinishing()) {
            dialog.show();
        }
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    private void select(int level, int position) {
        selected[level] = position;
        // With restoreItem, every level below the tapped one goes back to row 0; when the flag is
        // off, the loop condition ends the loop at once. For example, tapping row 3 of level 0
        // with choices {1,2,4} gives {3,0,0} with the flag and {3,2,4} without it. In the second
        // case refresh resets 2 or 4 to 0 if the new lists are shorter.
        for (int l = level + 1; l < selected.length && builder.restoreItem; l++) {
            selected[l] = 0;
        }
        refresh();
    }

    /**
     * Fills each column from the options under the choice above it; a choice out of range falls
     * back to 0. A first-level choice made before any options are set is kept for them.
     */
    private void refresh() {
        List<?> items = level1;
        for (int l = 0; l < columns.length; l++) {
            int size = items == null ? 0 : items.size();
            // With no items, level 0 keeps its choice and lower levels reset; with items, any
            // index outside 0..size-1 resets to 0. For example, 5 options and a choice of 7 give
            // 0.
            if (items == null ? l > 0 : selected[l] >= size || selected[l] < 0) {
                selected[l] = 0;
            }
            // Columns without a list are hidden, so one-level data shows a single full-width
            // column.
            columns[l].setVisibility(items == null ? View.GONE : View.VISIBLE);
            columns[l].setAdapter(new Column(items, selected[l]));
            // Scrolls the choice to about the middle: with 5 rows, choice 6 puts row 4 on top,
            // while choices 0 to 2 leave the list at its top.
            columns[l].setSelection(Math.max(0, selected[l] - VISIBLE_ROWS / 2));
            // An empty or missing level ends the chain, hiding the columns below it. Otherwise the
            // next list is taken from level2 by level 0's choice, or from level3 by level 0's and
            // then level 1's choice. A missing or too-short outer list gives null.
            if (size == 0) {
                items = null;
            } else if (l == 0) {
                items = level2 != null && selected[0] < level2.size() ? level2.get(selected[0]) : null;
            } else if (l == 1) {
                List<? extends List<?>> lists = level3 != null && selected[0] < level3.size() ? level3.get(selected[0]) : null;
                items = lists != null && selected[1] < lists.size() ? lists.get(selected[1]) : null;
            }
        }
    }

    private int rowHeight() {
        // Converts the sp text size to pixels with the display metrics, multiplies by lineSpacing
        // and truncates to int.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, builder.textSizeSp,
                builder.context.getResources().getDisplayMetrics()) * builder.lineSpacing);
    }

    private TextView barText(String text, int color, int weight) {
        TextView view = new TextView(builder.context);
        view.setText(text);
        view.setTextColor(color);
        view.setTypeface(builder.typeface);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.textSizeSp);
        // Padding is a third of a row above and below and two thirds at the sides.
        int padding = rowHeight() / 3;
        view.setPadding(padding * 2, padding, padding * 2, padding);
        // Weight 0 wraps the text; weight 1 with width 0 takes all remaining space, so the title
        // fills the middle between cancel and confirm.
        view.setLayoutParams(new LinearLayout.LayoutParams(weight == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : 0,
                ViewGroup.LayoutParams.WRAP_CONTENT, weight));
        return view;
    }

    static String textOf(Object option) {
        // String.valueOf turns a null option into the text "null" instead of throwing.
        return option instanceof PickerItem ? ((PickerItem) option).getPickerViewText() : String.valueOf(option);
    }

    /**
     * Adapter for one column. Its chosen row is fixed when the adapter is made, so refresh builds
     * a new adapter after every change instead of updating this one.
     */
    private class Column extends BaseAdapter {
        private final List<?> items;
        private final int chosen;

        Column(List<?> items, int chosen) {
            this.items = items;
            this.chosen = chosen;
        }

        @Override
        public int getCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled TextView when the list offers one, and sets every property again
            // because the view may have shown another row.
            TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(builder.context);
            view.setText(textOf(items.get(position)));
            view.setTypeface(builder.typeface);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.textSizeSp);
            // Only the chosen row takes the centre colour; all other rows are grey.
            view.setTextColor(position == chosen ? builder.textColorCenter : Color.GRAY);
            view.setGravity(Gravity.CENTER);
            view.setMinHeight(rowHeight());
            return view;
        }
    }
}
