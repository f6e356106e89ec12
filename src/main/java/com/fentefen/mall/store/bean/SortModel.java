package com.fentefen.mall.store.bean;

import java.io.Serializable;

/**
 * A bank in the bank picker: its name, icon and the letter it is sorted under.
 */
public class SortModel implements Serializable {

    private String name;
    private String icon;
    private String sortLetters;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
