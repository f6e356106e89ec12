/*
 * Draws the letters A to Z and # stacked in equal cells down the view, and turns a touch into the
 * letter of the cell under the finger. The listener is told only when that letter changes, and the
 * optional TextView shows the letter while the finger is down and is hidden on release or cancel.
 * The choose field is shared between touch handling and drawing, which colors the touched letter.
 */
package com.fentefen.mall.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * The A-Z (and #) letter bar beside a sorted list: touching it reports the letter under the finger
 * and shows it in the given TextView while the finger is down.
 */
public class CommonSelectSideBar extends View {

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener listener;
    private TextView textDialog;
    /**
     * Index into LETTERS of the touched letter; -1 when no finger is down.
     */
    private int choose = -1;

    public CommonSelectSideBar(Context context) {
        this(context, null);
    }

    public CommonSelectSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 12 sp turned into pixels with the font scale, so the letters follow the user's text
        // size.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTextView(TextView textDialog) {
        this.textDialog = textDialog;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each letter gets an equal slice of the height: a 540 px bar gives 540 / 27 = 20 px per
        // cell.
        float cell = (float) getHeight() / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#3399ff") : Color.GRAY);
            // Centers the letter horizontally and puts its baseline a third of the text size below
            // the cell's middle, which roughly centers the glyph vertically.
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * i + cell / 2 + paint.getTextSize() / 3, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Maps the finger's y to a cell: y = 100 on a 540 px bar gives 100 / 540 * 27 = 5, the
        // letter F. A y slightly above the top truncates toward zero to 0, and one below the
        // bottom gives 27 or more, which the range check drops.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        // Release or cancel clears the selection and hides the letter display.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            choose = -1;
            if (textDialog != null) {
                textDialog.setVisibility(INVISIBLE);
            }
        } else if (index != choose && index >= 0 && index < LETTERS.length) {
            // Changes only when the finger enters a new cell, so moving within one cell fires no
            // further callback.
            choose = index;
            if (listener != null) {
                listener.onTouchingLetterChanged(LETTERS[index]);
            }
            if (textDialog != null) {
                textDialog.setText(LETTERS[index]);
                textDialog.setVisibility(VISIBLE);
            }
        }
        // Redraws after every event so the highlight follows choose.
        invalidate();
        // Consumes every event, including the down, so the view keeps getting the rest of the
        // gesture.
        return true;
    }
}
