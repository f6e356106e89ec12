/*
 * Callbacks a listener receives when the user logs in or out.
 */
package com.fentefen.mall;

public interface AccountListener {
    void onLogin();

    void onLogout();

}
