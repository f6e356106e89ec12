package com.fentefen.mall;

/**
 * Empty implementation, so a listener overrides only the callback it needs. Login and logout
 * both also reach onAccountChanged.
 */
public class AccountListenerAdapter implements AccountListener {
    @Override
    public void onLogin() {
        onAccountChanged();
    }

    @Override
    public void onLogout() {
        onAccountChanged();
    }

    public void onAccountChanged() {
    }


}
