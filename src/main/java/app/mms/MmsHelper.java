package app.mms;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.provider.Telephony;
import android.util.Log;
import android.util.TypedValue;
import android.view.InputEvent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EdgeEffect;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import kotlin.coroutines.Continuation;
import util.CollectionUtils;
import app.defaults.DimensionDefaults;
import androidx.core.widget.EdgeEffectCompat;
import com.google.android.mms.MmsException;
import app.function.Provider;
import androidx.lifecycle.ViewModel;
import com.google.android.mms.pdu_alt.GenericPdu;
import com.google.android.mms.pdu_alt.PduParser;
import com.google.android.mms.pdu_alt.PduPersister;
import com.google.android.mms.pdu_alt.RetrieveConf;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;

import java.time.Instant;
import java.util.Objects;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class MmsHelper {
   /**
    * ACTION_DOWN maps to 2 and ACTION_UP maps to 1. Every other action maps to 0.
    */
   public static final int getKeyActionType(KeyEvent event) {
      byte actionType;
      switch (event.getAction()) {
         case 0:
            actionType = 2;
            break;
         case 1:
            actionType = 1;
            break;
         default:
            actionType = 0;
      }

      return actionType;
   }

   /**
    * Only "%s" counts as a placeholder. Extra arguments go in brackets at the end, and extra
    * placeholders stay literal, so ("a %s b", 1, 2) gives "a 1 b [2]". The args array is
    * overwritten with the converted strings.
    */
   public static String formatMessage(String template, Object... args) {
      int index;
      for(index = 0; index < args.length; ++index) {
         Object arg = args[index];
         Object text;
         if (arg == null) {
            text = "null";
         } else {
            // A failing toString does not abort formatting. The argument becomes "<Class@hash
            // threw ExceptionClass>" and the exception is logged at WARNING.
            try {
               text = arg.toString();
            } catch (Exception e) {
               String className = arg.getClass().getName();
               String hash = Integer.toHexString(System.identityHashCode(arg));
               StringBuilder builder = new StringBuilder(className.length() + 1 + String.valueOf(hash).length());
               builder.append(className);
               builder.append('@');
               builder.append(hash);
               String objectName = builder.toString();
               Logger logger = Logger.getLogger("com.google.common.base.Strings");
               Level level = Level.WARNING;
               hash = String.valueOf(objectName);
               String message;
               if (hash.length() != 0) {
                  message = "Exception during lenientFormat for ".concat(hash);
               } else {
                  message = new String("Exception during lenientFormat for ");
               }

               logger.log(level, message, e);
               String exceptionName = e.getClass().getName();
               // The 9 extra characters are "<", " threw " and ">", which is 1 + 7 + 1.
               builder = new StringBuilder(9 + String.valueOf(objectName).length() + exceptionName.length());
               builder.append("<");
               builder.append(objectName);
               builder.append(" threw ");
               builder.append(exceptionName);
               builder.append(">");
               text = builder.toString();
            }
         }

         args[index] = text;
      }

      int length = template.length();
      // This reserves 16 characters per argument so that typical short values fit without the
      // builder growing.
      int extra = 16 * args.length;
      StringBuilder result = new StringBuilder(length + extra);
      index = 0;
      int found;
      int start;

      // The search resumes 2 characters past each match, which skips the "%s" just replaced.
      for(start = 0; index < args.length; start = found + 2) {
         found = template.indexOf("%s", start);
         if (found == -1) {
            break;
         }

         result.append(template, start, found);
         result.append(args[index]);
         ++index;
      }

      result.append(template, start, template.length());
      if (index < args.length) {
         result.append(" [");
         result.append(args[index]);

         for(int next = index + 1; next < args.length; ++next) {
            result.append(", ");
            result.append(args[next]);
         }

         result.append(']');
      }

      return result.toString();
   }

   public static float onPullDistance(EdgeEffect effect, float deltaDistance, float displacement) {
      if (Build.VERSION.SDK_INT >= 31) {
         return EdgeEffectCompat.onPullDistance(effect, deltaDistance, displacement);
      }

      // Below API 31 the full delta is reported as consumed. Only API 31 and above can report a
      // partial pull.
      EdgeEffectCompat.onPullDistance(effect, deltaDistance, displacement);
      return deltaDistance;
   }

   public static Uri persistDownloadResponse(Context context, byte[] response, String contentLocation, int subId) {
      Integer zero = 0;
      // An empty response marks the matching notification rows with retr_st 255 and stores
      // nothing. Parse failure instead marks the pending-message entry.
      if (response.length < 1) {
         Log.e("DownloadRequest", "persist: empty response");
         ContentValues values = new ContentValues();
         values.put("retr_st", 255);
         CollectionUtils.update(context, context.getContentResolver(), Telephony.Mms.CONTENT_URI, values, "m_type=? AND ct_l =?", new String[]{Integer.toString(131), contentLocation});
         return null;
      }

      // Provider calls below run under this process's identity, not the caller's. The finally
      // block restores the caller's identity on every return and exception path.
      long identity = Binder.clearCallingIdentity();
      try {
         GenericPdu pdu = new PduParser(response).parse();
         if (!(pdu instanceof RetrieveConf)) {
            Log.e("DownloadRequest", "persist: can't parse input data");
            markPendingMessageFailed(context, contentLocation);
            return null;
         }

         RetrieveConf message = (RetrieveConf) pdu;
         PduPersister persister = PduPersister.getPduPersister(context);
         Uri inboxUri = Telephony.Mms.Inbox.CONTENT_URI;
         Uri uri = persister.persist(message, inboxUri, true, true, null, subId);
         // A null uri returns null without marking the pending entry failed, unlike the parse
         // failure above.
         if (uri == null) {
            Log.e("DownloadRequest", "persist: can't persist message");
            return null;
         }

         ContentValues values = new ContentValues();
         values.put("date", Instant.now().getEpochSecond());
         values.put("read", zero);
         values.put("seen", zero);
         values.put("sub_id", subId);

         try {
            // date_sent is optional. If header 133 is missing or unreadable, the message is stored
            // without it.
            values.put("date_sent", message.getDate());
         } catch (Exception ignored) {
         }

         // Exactly one row must be updated. Zero or several rows count as failure and the stored
         // uri is not returned.
         if (CollectionUtils.update(context, context.getContentResolver(), uri, values, null, null) != 1) {
            Log.e("DownloadRequest", "persist: can't update message");
            return null;
         }

         // The notification rows for this content location are removed only after the message is
         // stored and updated. A delete failure is logged, and the uri is still returned.
         try {
            context.getContentResolver().delete(Telephony.Mms.CONTENT_URI, "m_type=? AND ct_l =?", new String[]{Integer.toString(131), contentLocation});
         } catch (SQLiteException e) {
            Log.e("SqliteWrapper", "Catch a SQLiteException when delete: ", e);
            CollectionUtils.handleSqlException(context, e);
         }

         return uri;
      } catch (MmsException e) {
         Log.e("DownloadRequest", "persist: can't persist message", e);
         return null;
      } catch (SQLiteException e) {
         Log.e("DownloadRequest", "persist: can't update message", e);
         return null;
      } catch (RuntimeException e) {
         Log.e("DownloadRequest", "persist: unexpected RuntimeException", e);
         return null;
      } finally {
         Binder.restoreCallingIdentity(identity);
      }
   }

   public static final byte[] readAllBytes(FileInputStream input) throws IOException {
      // The buffer starts at available() or 8192 bytes, whichever is larger, to limit regrowth.
      ByteArrayOutputStream output = new ByteArrayOutputStream(Math.max(8192, input.available()));
      copyStream(input, output);
      byte[] bytes = output.toByteArray();
      Intrinsics.checkNotNullExpressionValue(bytes, "toByteArray(...)");
      return bytes;
   }

   public static TypedValue resolveThemeAttribute(Context context, int attribute) {
      TypedValue value = new TypedValue();
      return context.getTheme().resolveAttribute(attribute, value, true) ? value : null;
   }

   public static boolean resolveThemeBoolean(Context context, int attribute, boolean defaultValue) {
      TypedValue value = resolveThemeAttribute(context, attribute);
      boolean result;
      // Only a boolean-typed attribute (type 18) is read. Any other type, or an unresolved
      // attribute, yields the default.
      if (value != null && value.type == 18) {
         if (value.data != 0) {
            result = true;
         } else {
            result = false;
         }
      } else {
         result = defaultValue;
      }

      return result;
   }

   /**
    * Throws with the component and attribute names when the theme does not resolve the attribute.
    */
   public static TypedValue requireThemeAttribute(int attribute, Context context, String componentName) {
      TypedValue value = resolveThemeAttribute(context, attribute);
      if (value != null) {
         return value;
      } else {
         String resourceName = context.getResources().getResourceName(attribute);
         String message = String.format("%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).", componentName, resourceName);
         throw new IllegalArgumentException(message);
      }
   }

   /**
    * Only the first message row with this content location is used. If none is found or the query
    * fails, the method returns without changes.
    */
   public static void markPendingMessageFailed(Context context, String contentLocation) {
      String[] projection = new String[]{"_id"};
      String[] selectionArgs = new String[]{contentLocation};
      Cursor cursor = CollectionUtils.query(context, context.getContentResolver(), Telephony.Mms.CONTENT_URI, projection, "ct_l = ?", selectionArgs);
      long messageId = -1L;
      if (cursor != null) {
         try {
            try {
               if (cursor.moveToFirst()) {
                  messageId = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
               }
            } catch (Throwable e) {
               try {
                  cursor.close();
               } catch (Throwable suppressed) {
                  e.addSuppressed(suppressed);
               }

               throw e;
            }

            cursor.close();
         } catch (SQLiteException e) {
            Log.e("DownloadRequest", "getMessageId: query failed", e);
            messageId = -1L;
         }
      }

      if (messageId == -1L) {
         return;
      }

      Uri pendingUri = Telephony.MmsSms.PendingMessages.CONTENT_URI;
      Uri.Builder builder = pendingUri.buildUpon();
      builder.appendQueryParameter("protocol", "mms");
      builder.appendQueryParameter("message", String.valueOf(messageId));
      Cursor pendingCursor = CollectionUtils.query(context, context.getContentResolver(), builder.build(), null, null, null);
      if (pendingCursor != null) {
         try {
            // The pending entry is updated only when the lookup returns exactly one row. Zero or
            // several matches leave everything unchanged.
            if (pendingCursor.getCount() == 1 && pendingCursor.moveToFirst()) {
               ContentValues values = new ContentValues();
               values.put("err_type", 12);
               long pendingId = pendingCursor.getLong(pendingCursor.getColumnIndexOrThrow("_id"));
               StringBuilder selection = new StringBuilder();
               selection.append("_id=");
               selection.append(pendingId);
               CollectionUtils.update(context, context.getContentResolver(), pendingUri, values, selection.toString(), null);
            }
         } catch (Throwable e) {
            try {
               pendingCursor.close();
            } catch (Throwable suppressed) {
               e.addSuppressed(suppressed);
            }

            throw e;
         }

         pendingCursor.close();
      }
   }

   public static void setDrawableTint(Drawable drawable, int tint) {
      drawable.setTint(tint);
   }

   // Converts both packed int halves to floats and packs their raw bits.
   public static final long toRawFloatBits(long packed) {
      long high = Float.floatToRawIntBits((int)(packed >> 32));
      // The low half is masked so that its sign bits cannot overwrite the high half. Packed ints 1
      // and 2 give 0x3F800000_40000000, the bits of 1.0f and 2.0f.
      return Float.floatToRawIntBits((int)(packed & 0xffffffffL)) & 0xffffffffL | high << 32;
   }

   /**
    * Only newline, carriage return and '"' are percent-escaped, so a"b becomes "a%22b". Other
    * characters, including '%', pass through unchanged.
    */
   public static void appendQuotedKey(String key, StringBuilder builder) {
      Intrinsics.checkNotNullParameter(key, "key");
      builder.append('"');
      int length = key.length();

      for(int index = 0; index < length; ++index) {
         char ch = key.charAt(index);
         if (ch != '\n') {
            if (ch != '\r') {
               if (ch != '"') {
                  builder.append(ch);
               } else {
                  builder.append("%22");
               }
            } else {
               builder.append("%0D");
            }
         } else {
            builder.append("%0A");
         }
      }

      builder.append('"');
   }

   /**
    * Ordinals 0 to 5 map to 1 to 6, and any other ordinal yields 1.
    */
   public static int findMatchingValue(int ordinal) {
      int[] values = new int[]{1, 2, 3, 4, 5, 6};
      for(int index = 0; index < 6; ++index) {
         int value = values[index];
         if (value == 0) {
            throw null;
         }

         if (ordinal == value - 1) {
            return value;
         }
      }

      return 1;
   }

   /**
    * Returns 0 when allowed and -1 when the permission is denied. Returns -2 when the permission
    * is granted but its app op is not allowed. A permission with no app op counts as allowed.
    */
   public static int checkAppOpPermission(Context context, String permission) {
      int pid = android.os.Process.myPid();
      int uid = android.os.Process.myUid();
      String packageName = context.getPackageName();
      if (context.checkPermission(permission, pid, uid) == -1) {
         return -1;
      } else {
         String op = AppOpsManager.permissionToOp(permission);
         if (op == null) {
            return 0;
         } else {
            String targetPackage = packageName;
            // With no package name, the first package of this uid is used. A uid with no packages
            // is denied.
            if (packageName == null) {
               String[] packages = context.getPackageManager().getPackagesForUid(uid);
               if (packages != null && packages.length > 0) {
                  targetPackage = packages[0];
               } else {
                  return -1;
               }
            }

            int mode;
            if (android.os.Process.myUid() == uid && Objects.equals(context.getPackageName(), targetPackage)) {
               if (Build.VERSION.SDK_INT >= 29) {
                  AppOpsManager appOps = context.getSystemService(AppOpsManager.class);
                  int callingUid = Binder.getCallingUid();
                  if (appOps == null) {
                     mode = 1;
                  } else {
                     mode = appOps.checkOpNoThrow(op, callingUid, targetPackage);
                  }

                  if (mode == 0) {
                     String attributionTag = ContextCompat.getAttributionTag(context);
                     if (appOps != null) {
                        mode = appOps.checkOpNoThrow(op, uid, attributionTag);
                     } else {
                        mode = 1;
                     }
                  }
               } else {
                  // On API levels below 29 the op is noted as a proxy operation, which records it,
                  // rather than only checked.
                  mode = context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(op, targetPackage);
               }
            } else {
               mode = context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(op, targetPackage);
            }

            // Every mode other than 0, including 1 when no AppOpsManager was available, is
            // reported as -2.
            if (mode != 0) {
               return -2;
            }

            return 0;
         }
      }
   }

   /**
    * Shorter lengths truncate and longer ones pad with zeros, so [1, 2, 3] resized to 5 gives [1,
    * 2, 3, 0, 0]. A negative length throws.
    */
   public static float[] resizeFloatArray(float[] source, int newLength) {
      if (newLength < 0) {
         throw new IllegalArgumentException();
      } else {
         int length = source.length;
         if (length >= 0) {
            float[] result = new float[newLength];
            newLength = Math.min(newLength, length);
            System.arraycopy(source, 0, result, 0, newLength);
            return result;
         } else {
            throw new ArrayIndexOutOfBoundsException();
         }
      }
   }

   /**
    * Copies until read returns -1. Neither stream is closed here.
    */
   public static void copyStream(InputStream input, OutputStream output) throws IOException {
      Intrinsics.checkNotNullParameter(input, "<this>");
      byte[] buffer = new byte[8192];

      for(int read = input.read(buffer); read >= 0; read = input.read(buffer)) {
         output.write(buffer, 0, read);
      }

   }

   /**
    * The type needs a public no-argument constructor. Exceptions thrown by the constructor itself
    * reach the outer catch and are rethrown unchanged, not wrapped.
    */
   public static ViewModel createInstance(Class type) {
      try {
         Constructor constructor;
         try {
            constructor = type.getDeclaredConstructor();
         } catch (NoSuchMethodException e) {
            throw new RuntimeException("Cannot create an instance of " + type, e);
         }

         if (Modifier.isPublic(constructor.getModifiers())) {
            Object instance;
            try {
               instance = constructor.newInstance();
            } catch (InstantiationException e) {
               throw new RuntimeException("Cannot create an instance of " + type, e);
            } catch (IllegalAccessException e) {
               throw new RuntimeException("Cannot create an instance of " + type, e);
            }

            Intrinsics.checkNotNull(instance);
            return (ViewModel)instance;
         } else {
            throw new RuntimeException("Cannot create an instance of " + type);
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * The application context must implement Provider, otherwise this throws with the actual class
    * named.
    */
   public static Object getComponentFromApp(Context context) {
      Application application = DimensionDefaults.asApplication(context.getApplicationContext());
      boolean isProvider = application instanceof Provider;
      Class applicationClass = application.getClass();
      if (isProvider) {
         return ((Provider)application).provide();
      } else {
         StringBuilder message = new StringBuilder();
         message.append("Hilt BroadcastReceiver must be attached to an @HiltAndroidApp Application. Found: ");
         message.append(applicationClass);
         throw new IllegalArgumentException(message.toString());
      }
   }

   public static float getEdgeDistance(EdgeEffect effect) {
      float distance;
      if (Build.VERSION.SDK_INT >= 31) {
         distance = EdgeEffectCompat.getDistance(effect);
      } else {
         // Below API 31 the edge distance is always 0.
         distance = 0.0F;
      }

      return distance;
   }

   public abstract int getTouchSlop();

   public abstract int getCollapsedSize();

   public abstract int getExpandedSize();

   public abstract Object awaitState(Continuation continuation);

   public abstract int getCurrentState();

   public abstract int getViewOffset(View view);

   public abstract int getParentOffset(CoordinatorLayout parent);

   public abstract int getSize();

   public abstract boolean canSwipe(float velocity);

   public abstract boolean isViewDismissable(View view);

   /**
    * x and y are both plain float coordinates.
    */
   public abstract boolean isTouchInside(float x, float y);

   public abstract Object handleInputEvent(Uri uri, InputEvent event, Continuation continuation);

   public abstract Object queryUri(Uri uri, Continuation continuation);

   public abstract boolean shouldDismiss(View view, float velocity);

   public abstract void setMargins(ViewGroup.MarginLayoutParams params, int start, int end);

   public abstract int getMarginStart(ViewGroup.MarginLayoutParams params);

   public abstract float toFloatDimension(int value);

   // Throws any throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
