/*
 * Process-wide holder of the signed-in account. init builds the single instance from the account
 * LocalCache stored, or from a new UserAccountBean(3) when none loads. Setters change the
 * in-memory account and then save it to the file. Listeners are held weakly and hear of login or
 * logout only when notifyLogin or notifyLogout is called.
 */
package com.fentefen.mall;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.fentefen.mall.account.bean.UserAccountBean;
import com.fentefen.mall.me.login.LoginActivity;
import com.fentefen.mall.network.bean.ResponseLoginBean;
import com.fentefen.mall.network.bean.ResponseUserProfileBean;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class UserManager
{
    private static UserManager instance;
    private UserAccountBean account;
    /**
     * Weak references let listeners be collected without unregistering; cleared entries are pruned
     * during notification.
     */
    private final List<WeakReference<AccountListener>> listeners = new ArrayList<>();
    private Application application;

    private UserManager(Application application)
    {
        try
        {
            this.application = application;
            account = LocalCache.loadAccount();
        }
        catch (Exception e)
        {
            ExceptionLogger.log(e);
        }

        // Covers both a missing file, where loadAccount returns null, and an exception, so account
        // is never null after construction.
        if(account == null)
        {
            account = new UserAccountBean(3);
        }
    }

    public static void init(Application application)
    {
        synchronized (UserManager.class)
        {
            // Later calls are ignored, so the first Application passed is kept.
            if (instance == null)
            {
                Log.e("<init>", "init account manager");
                instance = new UserManager(application);
            }
        }
    }

    /**
     * Returns null until init has run.
     */
    public static UserManager getInstance()
    {
        return instance;
    }


    public String getToken()
    {
        return account.getToken();
    }

    public void setToken(String token)
    {
        account.setToken(token);
        LocalCache.saveAccount(account);
    }

    public void setUserProfile(ResponseUserProfileBean responseUserProfileBean)
    {
        account.setResponseUserProfileBean(responseUserProfileBean);
        LocalCache.saveAccount(account);
    }

    public void setLoginInfo(ResponseLoginBean responseLoginBean)
    {
        account.setResponseUserProfileBean(responseLoginBean);
        LocalCache.saveAccount(account);
    }

    /**
     * Reads the file again instead of returning the in-memory account, so it returns null when
     * nothing is saved.
     */
    public UserAccountBean readAccount()
    {
        return LocalCache.loadAccount();
    }

    public ResponseUserProfileBean.DataBean.AddressBean getAddress()
    {
        return account.getAddressBean();
    }

    public boolean isAgent()
    {
        return account.isAgent();
    }

    public void setAgentId(int agentId)
    {
        account.setAgentid(agentId);
        LocalCache.saveAccount(account);
    }

    public int getAgentId()
    {
        return account.getAgentid();
    }

    public boolean isLoggedIn()
    {
        // A null or empty token counts as logged out.
        return !TextUtils.isEmpty(account.getToken());
    }

    public boolean requireLogin()
    {
        if (!isLoggedIn())
        {
            // Opens the login screen from the Application context and returns false so the caller
            // stops.
            LoginActivity.start2(application, "");
            return false;
        }
        return true;
    }


    /**
     * 主动退出登录, 并通知监听者
     */
    public void logout()
    {
        // Replaced before listeners run, so onLogout handlers already see the logged-out account;
        // the file is deleted afterwards.
        account = new UserAccountBean(3);
        notifyLogout();
        LocalCache.deleteAccount();
    }

    public void clearAccount()
    {
        // Same reset as logout, but listeners are not notified.
        account = new UserAccountBean(3);
        LocalCache.deleteAccount();
    }

    public void addListener(AccountListener listener)
    {
        if (listener != null)
        {
            listeners.add(new WeakReference<>(listener));
        }
    }

    public void notifyLogin() {
        // Walks from the end so removing a dead entry does not shift the indexes still to visit.
        for (int i = listeners.size() - 1; i >= 0; i--) {
            WeakReference<AccountListener> ref = listeners.get(i);
            if (ref != null && ref.get() != null) {
                ref.get().onLogin();
            } else {
                listeners.remove(i);
            }
        }
    }

    public void notifyLogout() {
        for (int i = listeners.size() - 1; i >= 0; i--) {
            WeakReference<AccountListener> ref = listeners.get(i);
            if (ref != null && ref.get() != null) {
                ref.get().onLogout();
            } else {
                listeners.remove(i);
            }
        }
    }

}
