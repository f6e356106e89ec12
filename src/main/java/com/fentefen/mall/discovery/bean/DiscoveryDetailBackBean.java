package com.fentefen.mall.discovery.bean;

import java.io.Serializable;

/**
 * What the detail page hands back to the list: the post id and whether it was deleted or liked.
 */
public class DiscoveryDetailBackBean implements Serializable {

    private int id;
    private boolean delete;
    private boolean like;

    public DiscoveryDetailBackBean(int id, boolean delete, boolean like) {
        this.id = id;
        this.delete = delete;
        this.like = like;
    }

    public int getId() {
        return id;
    }

    public boolean isDelete() {
        return delete;
    }

    public boolean isLike() {
        return like;
    }
}
