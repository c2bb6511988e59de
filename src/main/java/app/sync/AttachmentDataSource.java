/*
 * Streams one MMS attachment as an OkHttp request body. The media type comes from the attachment's
 * stored MIME string. The bytes are read in writeTo from the part's content URI through the
 * ContentResolver of the given SyncReceivedMessagesService. contentLength is not overridden, so
 * the length is reported as unknown.
 */
package app.sync;

import android.net.Uri;

import java.io.InputStream;

import kotlin.io.CloseableKt;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

import org.melverex.smsgateway.data.model.Attachment;
import org.melverex.smsgateway.services.SyncReceivedMessagesService;

public final class AttachmentDataSource extends RequestBody {

   public final Attachment attachment;

   public final SyncReceivedMessagesService service;

   public AttachmentDataSource(Attachment attachment, SyncReceivedMessagesService service) {
      this.attachment = attachment;
      this.service = service;
   }

   @Override
   public final MediaType contentType() {
      // Stays null when the MIME string is missing or malformed, and null is then returned as "no
      // media type".
      MediaType mediaType = null;
      String mime = attachment.getContentType();

      if (mime != null) {
         MediaType parsed;
         try {
            // MediaType.get throws IllegalArgumentException for a malformed string, such as one
            // without a slash; the catch drops it.
            parsed = MediaType.get(mime);

            mediaType = parsed;
         }
         catch (IllegalArgumentException unused) {

         }
      }

      return mediaType;

   }

   @Override
   public final void writeTo(BufferedSink sink) {
      try {
         String partUri = "content://mms/part/" + attachment.getPartId();

         // Each call opens a fresh stream, so writing the body twice reads the part twice.
         InputStream closeable = service.getContentResolver().openInputStream(Uri.parse(partUri));

         // A null stream from openInputStream becomes an IllegalArgumentException that names the
         // URI.
         if (closeable == null) {
            throw new IllegalArgumentException("Cannot open URI: " + partUri);
         }

         try {
            Source source = Okio.source(closeable);
            sink.writeAll(source);
         } catch (Throwable e) {
            // On failure the stream is closed before the error propagates, and closeFinally
            // attaches any close error to e as suppressed.
            try {
               throw e;
            } finally {
               CloseableKt.closeFinally(closeable, e);
            }
         }
         // Reached only on success, so the stream is closed exactly once on each path.
         closeable.close();
      } catch (Throwable thrown) {
         // Any throwable, including checked IOException, passes through unchanged.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast is erased, so the original throwable is thrown unchanged; the RuntimeException
      // return type only lets callers write "throw sneakyThrow(...)".
      throw (T) thrown;
   }

}
