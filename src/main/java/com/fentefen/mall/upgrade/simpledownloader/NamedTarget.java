/*
 * Pairs a URL with a label; only the label is exposed, through the Labeled interface.
 */
package com.fentefen.mall.upgrade.simpledownloader;

public class NamedTarget implements Labeled {
    private String url;
    private String label;

    public NamedTarget(String url, String label) {
        this.url = url;
        this.label = label;
    }

    @Override
    public String getLabel() {
        return label;
    }
}
