package org.melverex.smsgateway;

/**
 * Wrapper class for the needed permission class of this app
 */
public final class Manifest {

    /**
     * Permission class of this app needed for push notification
     */
    public static final class permission {
        /**
         * The android C2D_MESSAGE
         */
        public static final String C2D_MESSAGE = "org.melverex.smsgateway.permission.C2D_MESSAGE";
    }
}
