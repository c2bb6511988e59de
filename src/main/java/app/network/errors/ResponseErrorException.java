package app.network.errors;

import client.HttpResponseWrapper;

/**
 * Adds nothing of its own; HttpErrorException builds the whole message.
 */
public final class ResponseErrorException extends HttpErrorException {
   public ResponseErrorException(HttpResponseWrapper response) {
      super(response);
   }
}
