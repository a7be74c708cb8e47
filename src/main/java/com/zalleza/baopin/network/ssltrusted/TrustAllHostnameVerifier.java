/*
 * Hostname verifier that passes each check to the platform's default HttpsURLConnection verifier,
 * so a host is accepted only when that default accepts it.
 */
package com.zalleza.baopin.network.ssltrusted;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class TrustAllHostnameVerifier implements HostnameVerifier {
    @Override
    public boolean verify(String hostname, SSLSession session) {
        // 使用系统默认的主机名校验
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
