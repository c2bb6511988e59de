package app.sync;

import android.net.Uri;

import com.google.android.gms.internal.measurement.g5_2;

import java.io.InputStream;

import org.melverex.smsgateway.data.model.Attachment;
import org.melverex.smsgateway.services.SyncReceivedMessagesService;

/**
 * Streams an MMS attachment as a request body, reading it from the part's content URI only when
 * the body is written.
 */
public final class AttachmentDataSource extends cf.b0_2 {

   public final Attachment attachment;

   public final SyncReceivedMessagesService service;

   public AttachmentDataSource(Attachment attachment, SyncReceivedMessagesService service) {
      this.attachment = attachment;
      this.service = service;
   }

   @Override
   public final cf.s_2 b() {
      // A missing or unparsable content type yields a null media type instead of an error.
      cf.s_2 mediaType = null;
      String mime = attachment.getContentType();

      if (mime != null) {
         cf.s_2 parsed;
         ge.j_2 companion = cf.s_2.e;
         try {
            parsed = g5_2.t(mime);

            mediaType = parsed;
         }
         catch (IllegalArgumentException unused) {

         }
      }

      return mediaType;

   }

   @Override
   public final void d(vf.g_2 sink) {
      try {
         String[] arr = {"content://mms/part/" + attachment.getPartId()};

         InputStream closeable = service.getContentResolver().openInputStream(Uri.parse(arr[0]));

         // openInputStream may return null, so that case fails here instead of with a null
         // dereference later.
         if (closeable == null) {
            throw new IllegalArgumentException("Cannot open URI: " + arr[0]);
         }

         try {
            vf.c_2 source = new vf.c_2(closeable, 1, new vf.w_2());
            sink.o(source);
         } catch (Throwable e) {
            try {
               throw e;
            } finally {
               g8.g_2.h(closeable, e);
            }
         }
         // On the normal path the stream is closed explicitly after the copy.
         closeable.close();
      } catch (Throwable thrown) {
         // Any throwable, including checked IOException, passes through unchanged even though d
         // declares none.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

}
