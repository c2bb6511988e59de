/*
 * Loads the native library "secrets" when the class initialises and exposes two native lookups,
 * each mapping a string argument to a string.
 */
package org.melverex.smsgateway;

public final class Secrets {
    static {
        System.loadLibrary("secrets");
    }

    public Secrets() {}

    public final native String getLicenseServerApiKey(String s);
    public final native String getLicenseServerUrl(String s);

    public Secrets(int ignored) {}
}
