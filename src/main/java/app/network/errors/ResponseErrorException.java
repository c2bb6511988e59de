/*
 * Final subtype that adds nothing; its message is built by HttpErrorException's parsing.
 */
package app.network.errors;

import retrofit2.Response;

public final class ResponseErrorException extends HttpErrorException {
   public ResponseErrorException(Response<?> response) {
      super(response);
   }
}
