/*
 * Contract for any object that can report a text label.
 */
package com.fentefen.mall.upgrade.simpledownloader;

public interface Labeled {
    public String getLabel();
}
