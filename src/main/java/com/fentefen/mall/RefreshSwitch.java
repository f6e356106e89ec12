package com.fentefen.mall;

/**
 * 负责判断下拉刷新是否可用
 */
public interface RefreshSwitch {
    /**
     * return true, Can Refresh.
     */
    boolean isRefreshEnabled();
}
