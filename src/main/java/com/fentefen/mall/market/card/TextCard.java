package com.fentefen.mall.market.card;

import java.io.Serializable;

/**
 * Card for cardType "text": a line of text with optional size (sp), colour and alignment.
 */
public class TextCard implements Card, Serializable {
    private String text;
    private String size;
    private String color;
    private String aligment;

    public String getText() {
        return text;
    }

    public String getSize() {
        return size;
    }

    public String getColor() {
        return color;
    }

    public String getAligment() {
        return aligment;
    }
}
