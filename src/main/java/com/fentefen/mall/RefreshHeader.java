/*
 * Declares the callbacks a refresh header implements: state changes from normal to finish, drag
 * progress, last refresh time, visibility and height.
 */
package com.fentefen.mall;

/**
 * 刷新Header接口
 */

public interface RefreshHeader {

    void onStateNormal();

    void onStateReady();

    void onStateRefreshing();

    void onStateFinish(boolean success);

    void onHeaderMove(double headerMovePercent, int offsetY, int deltaY);

    void setRefreshTime(long lastRefreshTime);

    void show();

    void hide();

    int getHeaderHeight();

}
