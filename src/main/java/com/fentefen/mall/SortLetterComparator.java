/*
 * Orders SortModel items by their sort letters: equal letters tie, "@" sorts first and "#" last,
 * and all other letters compare as plain strings.
 */
package com.fentefen.mall;

import com.fentefen.mall.store.bean.SortModel;

import java.util.Comparator;

public class SortLetterComparator implements Comparator<SortModel> {

    @Override
    public int compare(SortModel model, SortModel t1) {
        return compareSortLetters(model, t1);
    }

    public int compareSortLetters(SortModel t0, SortModel t1) {

        if (t0.getSortLetters().equals(t1.getSortLetters())) {
            return 0;
        } else if (t0.getSortLetters().equals("@")
                || t1.getSortLetters().equals("#")) {
            return -1;
        } else if (t0.getSortLetters().equals("#")
                || t1.getSortLetters().equals("@")) {
            return 1;
        } else {
            return t0.getSortLetters().compareTo(
                    t1.getSortLetters());
        }
    }
}
