package com.fentefen.mall;

/**
 * 负责判断加载更多是否可用
 */
public interface LoadMoreSwitch {
    /**
     * return true, LoadMore Can Use.
     */
    boolean isLoadMoreEnabled();
}
