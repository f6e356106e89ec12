package com.fentefen.mall.market.card;

import java.io.Serializable;

/**
 * Card for cardType "title": a section title.
 */
public class TitleCard implements Card, Serializable {
    private String title;

    public String getTitle() {
        return title;
    }
}
