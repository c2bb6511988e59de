/*
 * Stand-in for Secrets and its native library `secrets` (src/main/java's Secrets.java stays out of
 * the build), which is hidden code: it decodes nothing. The licence-server address comes from the
 * system property secrets.licenseServerUrl (tests and the launcher point it at the licence-server
 * stand-in); there is no API key. It lies under secrets/ so that the build can tell it apart.
 */
package org.melverex.smsgateway;

public final class Secrets {
    public Secrets() {}

    public final String getLicenseServerApiKey(String s) {
        return null;
    }

    public final String getLicenseServerUrl(String s) {
        return System.getProperty("secrets.licenseServerUrl");
    }

    public Secrets(int ignored) {}
}
