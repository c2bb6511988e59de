package app.network.errors;

import com.google.android.gms.common.api.Status;

/**
 * Checked exception built from a Status, so callers must catch or declare it.
 */
public class ServiceStatusException extends Exception {
  public ServiceStatusException(Status status) {
    super(describe(status));
  }

  /**
   * This form leaves the message null.
   */
  public ServiceStatusException() {}

  // Formats the status as "<code>: <message>", using an empty message when none is set
  private static String describe(Status status) {
    StringBuilder builder = new StringBuilder();
    builder.append(status.getStatusCode());
    builder.append(": ");
    String statusMessage = status.getStatusMessage();
    if(statusMessage == null) {
       statusMessage = "";
    }

    builder.append(statusMessage);
    String text = builder.toString();
    return text;
  }
}
