/*
 * Turns a failed Retrofit response into an unchecked exception whose message is the most useful
 * text available. The constructor reads the error body using the charset from its Content-Type,
 * falling back to UTF-8, and then closes the body. It then tries to parse the text as JSON into
 * ErrorResponse and take its message. Text that is not valid JSON is kept raw, cut to 100
 * characters. When nothing usable comes out, a message of the form "HTTP <code> <reason>" is built
 * from the status code and stored in the message field, which getMessage returns.
 */
package app.network.errors;

import okio.BufferedSource;

import retrofit2.Response;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import kotlin.ExceptionsKt;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okhttp3.internal.Util;

import java.nio.charset.Charset;

import org.melverex.smsgateway.data.response.ErrorResponse;

import kotlin.internal.ProgressionUtilKt;

import com.google.gson.reflect.TypeToken;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

/**
 * Unchecked, so code that throws it need not declare it. All the work happens in the constructor,
 * and once it has run the response's error body has been consumed and closed.
 */
public class HttpErrorException extends RuntimeException {
   /**
    * Set once, at the end of the constructor, and never null or blank, because a null or blank
    * body message is replaced by the status-code fallback.
    */
   public final String message;

   public HttpErrorException(Response<?> response) {
      // Throwable's own detail message stays null; the text callers see comes from the overridden
      // getMessage.
      super((String)null);
      okhttp3.Response rawResponse = response.raw();
      ResponseBody errorBody = response.errorBody();
      String errorMessage = null;
      String bodyText;
      // With no error body, bodyText stays null and the code goes straight to the status-code
      // fallback.
      if (errorBody != null) {
         BufferedSource source = errorBody.source();
         Throwable failure;
         // The labeled block lets the read-failure path skip the normal close below while still
         // leaving failure and bodyText assigned for the check after the block.
         readBody: {
            try {
               MediaType contentType = errorBody.contentType();
               Charset charset;
               if (contentType != null) {
                  // Look up the "charset" parameter among the name/value pairs
                  String[] namesAndValues = {"charset", contentType.parameter("charset")};
                  // The array holds one name/value pair, so with length 2 and step 2 the last pair
                  // index is 0 and the loop runs once. It matches "charset" ignoring case and
                  // takes the parameter value, which is null when the Content-Type has no charset.
                  // For "application/json; charset=ISO-8859-1", charsetName becomes "ISO-8859-1".
                  int last = ProgressionUtilKt.getProgressionLastElement(0, namesAndValues.length - 1, 2);
                  String charsetName;
                  findCharset: {
                     if (last >= 0) {
                        int i = 0;
                        while (true) {
                           if (StringsKt.equals(namesAndValues[i], "charset", true)) {
                              charsetName = namesAndValues[i + 1];
                              break findCharset;
                           }
                           if (i == last) {
                              break;
                           }
                           i += 2;
                        }
                     }
                     charsetName = null;
                  }
                  if (charsetName != null) {
                     // Charset.forName throws IllegalArgumentException subclasses for illegal or
                     // unsupported names. Those are treated like a missing charset, so the body is
                     // decoded as UTF-8 instead of failing.
                     try {
                        charset = Charset.forName(charsetName);
                     } catch (IllegalArgumentException e) {
                        charset = null;
                     }
                  } else {
                     charset = null;
                  }
                  if (charset == null) {
                     charset = Charsets.UTF_8;
                  }
               } else {
                  charset = Charsets.UTF_8;
               }
               // readBomAsCharset consumes a leading byte order mark if there is one and returns
               // the charset it names, so a BOM overrides the Content-Type. Without a BOM the
               // chosen charset is kept, and readString reads the whole remaining body.
               bodyText = source.readString(Util.readBomAsCharset(source, charset));
            } catch (Throwable readError) {
               // Closes the source before a read error propagates, attaching any close error as
               // suppressed so the read error stays the primary one.
               if (source != null) {
                  try {
                     source.close();
                  } catch (Throwable closeError) {
                     ExceptionsKt.addSuppressed(readError, closeError);
                  }
               }
               failure = readError;
               bodyText = null;
               break readBody;
            }
            // After a successful read the source is closed here. If that close throws, the close
            // error is what propagates and the text already read is discarded.
            try {
               source.close();
               failure = null;
            } catch (Throwable closeError) {
               failure = closeError;
            }
         }
         // Any read or close failure leaves the constructor through rethrow, so the caller
         // receives that throwable, IOException included, instead of an HttpErrorException;
         // rethrow itself never returns.
         if (failure != null) {
            throw rethrow(failure);
         }
      } else {
         bodyText = null;
      }

      // A body that is only whitespace is treated like a missing body and goes to the status-code
      // fallback.
      if (bodyText != null && !StringsKt.isBlank(bodyText)) {
         try {
            // On valid JSON the text is replaced by ErrorResponse's message. If that message is
            // null or blank, the status-code fallback below is used.
            bodyText = new Gson().fromJson(bodyText, TypeToken.get(ErrorResponse.class)).getMessage();
         } catch (JsonSyntaxException e) {
            // Non-JSON text, such as an HTML error page, is kept as the message. A 250-character
            // page becomes its first 100 characters plus the 15-character suffix, 115 characters
            // in all.
            if (bodyText.length() > 100) {
               bodyText = bodyText.substring(0, 100).concat("... (truncated)");
            }
         }
         errorMessage = bodyText;
      }

      // Reason phrases come from a fixed table keyed by status code. For example, 404 gives "HTTP
      // 404 Not Found", and a code with no case, such as 499, gives "HTTP 499 Unknown Status
      // Code".
      if (errorMessage == null || StringsKt.isBlank(errorMessage)) {
         int code = rawResponse.code();
         String statusText;
         // Each inner switch is reached only through the previous switch's default. Their case
         // values do not overlap, so the nesting order does not change the result.
         switch (code) {
            case 307:
               statusText = "Temporary Redirect";
               break;
            case 308:
               statusText = "Permanent Redirect";
               break;
            case 426:
               statusText = "Upgrade Required";
               break;
            case 428:
               statusText = "Precondition Required";
               break;
            case 429:
               statusText = "Too Many Requests";
               break;
            case 431:
               statusText = "Request Header Fields Too Large";
               break;
            case 451:
               statusText = "Unavailable For Legal Reasons";
               break;
            case 510:
               statusText = "Not Extended";
               break;
            case 511:
               statusText = "Network Authentication Required";
               break;
            default:
               switch (code) {
                  case 100:
                     statusText = "Continue";
                     break;
                  case 101:
                     statusText = "Switching Protocols";
                     break;
                  case 102:
                     statusText = "Processing";
                     break;
                  default:
                     switch (code) {
                        case 300:
                           statusText = "Multiple Choices";
                           break;
                        case 301:
                           statusText = "Moved Permanently";
                           break;
                        case 302:
                           statusText = "Found";
                           break;
                        case 303:
                           statusText = "See Other";
                           break;
                        case 304:
                           statusText = "Not Modified";
                           break;
                        case 305:
                           statusText = "Use Proxy";
                           break;
                        default:
                           switch (code) {
                              case 400:
                                 statusText = "Bad Request";
                                 break;
                              case 401:
                                 statusText = "Unauthorized";
                                 break;
                              case 402:
                                 statusText = "Payment Required";
                                 break;
                              case 403:
                                 statusText = "Forbidden";
                                 break;
                              case 404:
                                 statusText = "Not Found";
                                 break;
                              case 405:
                                 statusText = "Method Not Allowed";
                                 break;
                              case 406:
                                 statusText = "Not Acceptable";
                                 break;
                              case 407:
                                 statusText = "Proxy Authentication Required";
                                 break;
                              case 408:
                                 statusText = "Request Timeout";
                                 break;
                              case 409:
                                 statusText = "Conflict";
                                 break;
                              case 410:
                                 statusText = "Gone";
                                 break;
                              case 411:
                                 statusText = "Length Required";
                                 break;
                              case 412:
                                 statusText = "Precondition Failed";
                                 break;
                              case 413:
                                 statusText = "Payload Too Large";
                                 break;
                              case 414:
                                 statusText = "URI Too Long";
                                 break;
                              case 415:
                                 statusText = "Unsupported Media Type";
                                 break;
                              case 416:
                                 statusText = "Range Not Satisfiable";
                                 break;
                              case 417:
                                 statusText = "Expectation Failed";
                                 break;
                              case 418:
                                 statusText = "I'm a teapot";
                                 break;
                              default:
                                 switch (code) {
                                    case 421:
                                       statusText = "Misdirected Request";
                                       break;
                                    case 422:
                                       statusText = "Unprocessable Entity";
                                       break;
                                    case 423:
                                       statusText = "Locked";
                                       break;
                                    case 424:
                                       statusText = "Failed Dependency";
                                       break;
                                    default:
                                       switch (code) {
                                          case 500:
                                             statusText = "Internal Server Error";
                                             break;
                                          case 501:
                                             statusText = "Not Implemented";
                                             break;
                                          case 502:
                                             statusText = "Bad Gateway";
                                             break;
                                          case 503:
                                             statusText = "Service Unavailable";
                                             break;
                                          case 504:
                                             statusText = "Gateway Timeout";
                                             break;
                                          case 505:
                                             statusText = "HTTP Version Not Supported";
                                             break;
                                          case 506:
                                             statusText = "Variant Also Negotiates";
                                             break;
                                          case 507:
                                             statusText = "Insufficient Storage";
                                             break;
                                          case 508:
                                             statusText = "Loop Detected";
                                             break;
                                          default:
                                             statusText = "Unknown Status Code";
                                       }
                                 }
                           }
                     }
               }
         }
         errorMessage = "HTTP " + code + " " + statusText;
      }

      this.message = errorMessage;
   }

   /**
    * Final, so subclasses such as ResponseErrorException cannot replace the computed message.
    * Throwable's default getLocalizedMessage and toString also report this value.
    */
   @Override
   public final String getMessage() {
      return this.message;
   }

   // Rethrows a checked throwable without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // At run time the cast to T is erased to Throwable, so it never fails and the original
      // throwable is thrown unchanged. Because T is inferred as RuntimeException at the call site,
      // the constructor needs no throws clause.
      throw (T) thrown;
   }
}
