/*
 * Builds, once per process, the TLS socket factory used for ad log uploads. Its trust managers
 * come from the platform's default algorithm and default trust store, and the factory is then
 * reused for every later call.
 */
package com.melvabex.tracker.ext.ad;

import android.content.Context;

import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

/** The TLS socket factory of ad log uploads, trusting the system's certificate authorities. */
public class CAKeyStoreSingleton {
    private static CAKeyStoreSingleton instance;
    private final SSLSocketFactory socketFactory;

    private CAKeyStoreSingleton() throws GeneralSecurityException {
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null KeyStore makes the factory load the platform's default certificate authorities.
        tmf.init((KeyStore) null);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(null, tmf.getTrustManagers(), null);
        socketFactory = ssl.getSocketFactory();
    }

    /**
     * The instance is built lazily under the class lock. If construction throws, instance stays
     * null and the next call tries again.
     */
    public static synchronized CAKeyStoreSingleton getInstance(Context context) throws GeneralSecurityException {
        if (instance == null) {
            instance = new CAKeyStoreSingleton();
        }
        return instance;
    }

    public SSLSocketFactory getSSLSocketFactory() {
        return socketFactory;
    }
}
