package com.melvabex.sdk.thirdbizlib.login;

/** ThirdPartyLoginHelper under the name the account-binding screen uses. */
public class ThirdLoginCallback extends ThirdPartyLoginHelper {
    public void loginWechat() {
        loginWeChat();
    }
}
