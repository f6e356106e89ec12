/*
 * Renders a text card by first restoring the text view's layout defaults and then applying the
 * card's text, size, color and alignment when each is set. The defaults are captured from the view
 * on the first bind, so a reused row never keeps a previous card's overrides.
 */
package com.fentefen.mall;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;

import com.fentefen.mall.market.card.TextCard;
import com.fentefen.mall.widget.onerecycler.RecyclerHolder;

/**
 * 文本卡片
 */
public class TextCardView extends RecyclerHolder<TextCard,MarketTextItemBinding> {
    /**
     * Set on the first bind, after which the default fields hold the layout's values.
     */
    private boolean defaultsCaptured;
    private CharSequence defaultText;
    private float defaultTextSize;
    private ColorStateList defaultTextColors;
    private int defaultGravity;

    public TextCardView(ViewGroup root) {
        super(root, R.layout.market_text_item);
    }

    @Override
    public void bind(int currentPosition, TextCard data) {
        if (!defaultsCaptured) {
            defaultsCaptured = true;
            defaultText = binding.textView.getText();
            defaultTextSize = binding.textView.getTextSize();
            defaultTextColors = binding.textView.getTextColors();
            defaultGravity = binding.textView.getGravity();
        }
        binding.textView.setText(defaultText);
        // getTextSize returns pixels, so the default is restored in pixel units.
        binding.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTextSize);
        binding.textView.setTextColor(defaultTextColors);
        binding.textView.setGravity(defaultGravity);
        if (!TextUtils.isEmpty(data.getText())){
            binding.textView.setText(data.getText());
        }
        if (!TextUtils.isEmpty(data.getSize())){
            // The one-argument setTextSize reads the value as scaled pixels, so "14" gives 14sp; a
            // non-numeric size throws NumberFormatException.
            binding.textView.setTextSize(Float.parseFloat(data.getSize()));
        }

        if (!TextUtils.isEmpty(data.getColor())){
            // Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException
            // for unknown colors.
            binding.textView.setTextColor(Color.parseColor(data.getColor()));
        }

        if (!TextUtils.isEmpty(data.getAligment())){
            // Any other value keeps the layout's default gravity.
            switch (data.getAligment()){
                case "left":
                    binding.textView.setGravity(Gravity.LEFT);
                    break;
                case "center":
                    binding.textView.setGravity(Gravity.CENTER);
                    break;
                case "right":
                    binding.textView.setGravity(Gravity.RIGHT);
                    break;
            }
        }

    }
}
