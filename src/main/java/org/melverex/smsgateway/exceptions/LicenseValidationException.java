/*
 * Unchecked exception that carries only a text message and no cause.
 */
package org.melverex.smsgateway.exceptions;

public class LicenseValidationException extends RuntimeException {
    public LicenseValidationException(String message) {
        super(message);
    }
}
