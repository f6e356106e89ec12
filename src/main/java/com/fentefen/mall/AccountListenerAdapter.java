package com.fentefen.mall;

/**
 * Empty implementation, so a listener overrides only the callback it needs.
 */
public class AccountListenerAdapter implements AccountListener {
    @Override
    public void onLogin() {

    }

    @Override
    public void onLogout() {

    }


}
