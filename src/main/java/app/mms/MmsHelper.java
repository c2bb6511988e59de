package app.mms;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SqliteWrapper;
import android.graphics.Path;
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
/* The types the helpers kept out of the build use (README):
import androidx.datastore.preferences.protobuf.TextLayoutInfo;

import app.channelflow.ChannelFlow;
import app.channels.BufferOverflow;
import app.channels.BufferedChannel;
import app.channels.ChannelDefaults;
import app.channels.ChannelSpec;
import app.channels.Finisher;
import app.collection.ArrayMap;
import app.collection.EmptyLongs;
import app.collection.SlotTable;
import app.components.Component;
import app.components.ComponentBuilder;
import app.components.ComponentFactory;
import app.components.Dependency;
import app.compute.IntComputation;
import app.constraints.PackedSize;
import app.convert.Layout;
import app.convert.PackingUtils;
import app.coroutines.CoroutineContext;
import app.creator.ComponentCreator;
import app.errors.Errors;
import app.factory.ClassFactory;
import app.flow.Flow;
import app.functions.Function2;
import app.geometry.Offset;
import app.holder.Holder;
import app.internal.holder.BundleUtils;
import app.launch.FlowMode;
import app.lazy.Lazy;
import app.lazy.LazyMode;
import app.lazy.ResultKt;
import app.motion.Position;
import app.motion.Tracker;
import app.path.PathSegment;
import app.pixel.PixelMath;
import app.platform.LibraryInfo;
import app.scope.Scope;
import app.selection.Argument;
import app.selection.HandleDirection;
import app.selection.PositionComputation;
import app.selection.SelectionResult;
import app.selection.TextPosition;
import app.shared.DrawableCache;
import app.support.ConditionText;
import app.text.Paragraph;

import com.google.android.gms.internal.measurement.FlowBuilders;
import com.google.android.gms.internal.measurement.KeyCodes;
import com.google.android.gms.internal.measurement.SelectionHandleInfo;
*/

import kotlin.coroutines.Continuation;
import app.defaults.DimensionDefaults;
import androidx.core.widget.EdgeEffectCompat;
import com.google.android.mms.MmsException;
import app.function.Provider;
import androidx.lifecycle.ViewModel;
import com.google.android.mms.pdu_alt.GenericPdu;
import com.google.android.mms.pdu_alt.PduHeaders;
import com.google.android.mms.pdu_alt.PduParser;
import com.google.android.mms.pdu_alt.PduPersister;
import com.google.android.mms.pdu_alt.RetrieveConf;
import kotlin.jvm.internal.Intrinsics;

import java.time.Instant;
import java.util.Objects;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class MmsHelper {
   /* Kept out of the build (README): needs Compose's key-event helper
   public static final long getKeyEventId(KeyEvent event) {
      return KeyCodes.toKeyId(event.getKeyCode());
   }
   */

   /**
    * ACTION_DOWN maps to 2 and ACTION_UP maps to 1. Every other action maps to 0.
    */
   public static final int getKeyActionType(KeyEvent event) {
      byte actionType;
      switch (event.getAction()) {
         case KeyEvent.ACTION_DOWN:
            actionType = 2;
            break;
         case KeyEvent.ACTION_UP:
            actionType = 1;
            break;
         default:
            actionType = 0;
      }

      return actionType;
   }

   /* Kept out of the build (README): needs kotlinx.coroutines' channel-flow internals
   public static Flow createContextFlow(CoroutineContext context, Function2 block) {
      Intrinsics.checkParameter(context, "context");
      return FlowBuilders.toFlow(new ChannelFlow(context, FlowMode.DEFAULT, block));
   }
   */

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
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
         return EdgeEffectCompat.onPullDistance(effect, deltaDistance, displacement);
      }

      // Below API 31 the full delta is reported as consumed. Only API 31 and above can report a
      // partial pull.
      EdgeEffectCompat.onPullDistance(effect, deltaDistance, displacement);
      return deltaDistance;
   }

   public static Uri persistDownloadResponse(Context context, byte[] response, String contentLocation, int subId) {
      // An empty response marks the matching notification rows with retr_st 255 and stores
      // nothing. Parse failure instead marks the pending-message entry.
      if (response.length < 1) {
         Log.e("DownloadRequest", "persist: empty response");
         ContentValues values = new ContentValues();
         values.put("retr_st", PduHeaders.RETRIEVE_STATUS_ERROR_END);
         SqliteWrapper.update(context, context.getContentResolver(), Telephony.Mms.CONTENT_URI, values, "m_type=? AND ct_l =?", new String[]{Integer.toString(PduHeaders.MESSAGE_TYPE_NOTIFICATION_IND), contentLocation});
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
         values.put("read", 0);
         values.put("seen", 0);
         values.put("sub_id", subId);

         try {
            // date_sent is optional. If header 133 is missing or unreadable, the message is stored
            // without it.
            values.put("date_sent", message.getDate());
         } catch (Exception ignored) {
         }

         // Exactly one row must be updated. Zero or several rows count as failure and the stored
         // uri is not returned.
         if (SqliteWrapper.update(context, context.getContentResolver(), uri, values, null, null) != 1) {
            Log.e("DownloadRequest", "persist: can't update message");
            return null;
         }

         // The notification rows for this content location are removed only after the message is
         // stored and updated. A delete failure is logged, and the uri is still returned.
         try {
            context.getContentResolver().delete(Telephony.Mms.CONTENT_URI, "m_type=? AND ct_l =?", new String[]{Integer.toString(PduHeaders.MESSAGE_TYPE_NOTIFICATION_IND), contentLocation});
         } catch (SQLiteException e) {
            Log.e("SqliteWrapper", "Catch a SQLiteException when delete: ", e);
            SqliteWrapper.checkSQLiteException(context, e);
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

   /**
    * A set that becomes empty takes its key with it, so no empty sets remain. A single stored
    * value is compared with equals.
    */
   /* Kept out of the build (README): needs Compose runtime's scope-map (ScatterMap) internals
   public static final boolean removeIfMatches(ArrayMap map, Object key, Object value) {
      Object current = map.get(key);
      if (current == null) {
         return false;
      } else if (current instanceof SlotTable) {
         SlotTable set = (SlotTable)current;
         boolean removed = set.remove(value);
         if (removed && set.isEmpty()) {
            map.remove(key);
         }

         return removed;
      } else if (current.equals(value)) {
         map.remove(key);
         return true;
      } else {
         return false;
      }
   }

   public static final void removeValuesEqualTo(ArrayMap map, Object value) {
      long[] hashes = map.hashes;
      // The last group index is two words from the end. With fewer than two hash words nothing is
      // scanned and the map is left unchanged.
      int lastGroup = hashes.length - 2;
      if (lastGroup >= 0) {
         int group = 0;

         while(true) {
            long word = hashes[group];
            int slotCount = 8;
            // Skip groups where every slot is empty or deleted.
            if ((word & ~(word << 7) & -9187201950435737472L) != -9187201950435737472L) {
               // Every group but the last scans all 8 slots; the last scans 7. With lastGroup 3,
               // group 0 gives ~(-3) = 2, 2 >>> 31 = 0, so 8 slots; group 3 gives ~0 = -1, -1 >>>
               // 31 = 1, so 7 slots, and the loop then stops at line 351.
               slotCount = 8 - (~(group - lastGroup) >>> 31);

               for(int slot = 0; slot < slotCount; ++slot) {
                  // A metadata byte below 128 marks a full slot. Only full slots have a key and
                  // value to check.
                  if ((255L & word) < 128L) {
                     boolean same = true;
                     int index = (group << 3) + slot;
                     Object key = map.keys[index];
                     Object current = map.values[index];
                     boolean shouldRemove;
                     if (current instanceof SlotTable) {
                        SlotTable set = (SlotTable)current;
                        set.remove(value);
                        shouldRemove = set.isEmpty();
                     } else {
                        // Here a single stored value is matched by reference, not by equals. A set
                        // value is cleared of the value, and its key is dropped only once the set
                        // is empty.
                        if (current != value) {
                           same = false;
                        }

                        shouldRemove = same;
                     }

                     if (shouldRemove) {
                        map.removeAt(index);
                     }
                  }

                  // This moves the next slot's metadata byte into the low 8 bits. The word is a
                  // copy taken before any removeAt, so slots removed in this pass do not change
                  // which later slots are checked.
                  word >>= 8;
               }

               if (slotCount != 8) {
                  break;
               }
            }

            if (group == lastGroup) {
               break;
            }

            ++group;
         }
      }

   }
   */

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
    * Flag bit 1 forces capacity 0 and flag bit 2 forces SUSPEND. Both are applied before the
    * capacity is interpreted.
    */
   /* Kept out of the build (README): needs kotlinx.coroutines' channel internals
   public static Finisher createChannel(int capacity, int flags, BufferOverflow onBufferOverflow) {
      int resolvedCapacity = capacity;
      if ((flags & 1) != 0) {
         resolvedCapacity = 0;
      }

      if ((flags & 2) != 0) {
         onBufferOverflow = BufferOverflow.SUSPEND;
      }

      // -2 selects the default capacity and -1 is CONFLATED. 0 is rendezvous, and
      // Integer.MAX_VALUE is unbounded and ignores the overflow policy.
      if (resolvedCapacity != -2) {
         if (resolvedCapacity != -1) {
            if (resolvedCapacity != 0) {
               if (resolvedCapacity != Integer.MAX_VALUE) {
                  return (Finisher)(onBufferOverflow == BufferOverflow.SUSPEND ? new Finisher(resolvedCapacity) : new BufferedChannel(resolvedCapacity, onBufferOverflow));
               } else {
                  return new Finisher(Integer.MAX_VALUE);
               }
            } else {
               // A zero capacity with a non-suspending policy becomes a one-element buffer, so
               // that the drop policy has something to drop.
               return (Finisher)(onBufferOverflow == BufferOverflow.SUSPEND ? new Finisher(0) : new BufferedChannel(1, onBufferOverflow));
            }
         } else if (onBufferOverflow != BufferOverflow.SUSPEND) {
            // CONFLATED is defined as a one-element DROP_OLDEST buffer, so any other explicit
            // policy is rejected.
            throw new IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow");
         } else {
            onBufferOverflow = BufferOverflow.DROP_OLDEST;
            return new BufferedChannel(1, onBufferOverflow);
         }
      } else if (onBufferOverflow == BufferOverflow.SUSPEND) {
         Object empty = Finisher.EMPTY;
         ChannelSpec.Companion.getClass();
         int defaultCapacity = ChannelDefaults.defaultCapacity;
         return new Finisher(defaultCapacity);
      } else {
         return new BufferedChannel(1, onBufferOverflow);
      }
   }
   */

   /**
    * Only the first message row with this content location is used. If none is found or the query
    * fails, the method returns without changes.
    */
   public static void markPendingMessageFailed(Context context, String contentLocation) {
      String[] projection = new String[]{"_id"};
      String[] selectionArgs = new String[]{contentLocation};
      Cursor cursor = SqliteWrapper.query(context, context.getContentResolver(), Telephony.Mms.CONTENT_URI, projection, "ct_l = ?", selectionArgs, null);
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
      Cursor pendingCursor = SqliteWrapper.query(context, context.getContentResolver(), builder.build(), null, null, null, null);
      if (pendingCursor != null) {
         try {
            // The pending entry is updated only when the lookup returns exactly one row. Zero or
            // several matches leave everything unchanged.
            if (pendingCursor.getCount() == 1 && pendingCursor.moveToFirst()) {
               ContentValues values = new ContentValues();
               values.put("err_type", Telephony.MmsSms.ERR_TYPE_MMS_PROTO_PERMANENT);
               long pendingId = pendingCursor.getLong(pendingCursor.getColumnIndexOrThrow("_id"));
               StringBuilder selection = new StringBuilder();
               selection.append("_id=");
               selection.append(pendingId);
               SqliteWrapper.update(context, context.getContentResolver(), pendingUri, values, selection.toString(), null);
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

   /* Kept out of the build (README): needs Compose's text-selection internals
   public static final SelectionResult createBidiRange(SelectionHandleInfo handleInfo, Argument argument) {
      HandleDirection direction = handleInfo.getDirection();
      TextLayoutInfo layoutInfo = (TextLayoutInfo)handleInfo.layoutInfo;
      boolean crossed;
      // Only CROSSED counts as crossed. COLLAPSED is handled like NOT_CROSSED.
      if (direction == HandleDirection.CROSSED) {
         crossed = true;
      } else {
         crossed = false;
      }

      return new SelectionResult(
         computeBoundaryOffset(layoutInfo, crossed, true, argument), computeBoundaryOffset(layoutInfo, crossed, false, argument), crossed
      );
   }
   */

   public static void setDrawableTint(Drawable drawable, int tint) {
      drawable.setTint(tint);
   }

   /* Kept out of the build (README): needs Compose's text-selection internals
   public static final TextPosition adjustSelectionOffset(SelectionHandleInfo handleInfo, TextLayoutInfo layoutInfo, TextPosition previous) {
      int endOffset = layoutInfo.endOffset;
      int beginOffset = layoutInfo.beginOffset;
      boolean isStartHandle = handleInfo.isStartHandle;
      int offset;
      int otherOffset;
      if (isStartHandle) {
         offset = beginOffset;
      } else {
         offset = endOffset;
      }

      Layout layout = (Layout)layoutInfo.layout;
      int previousOffset = layoutInfo.previousOffset;
      IntComputation lineComputation = new IntComputation(offset, layoutInfo);
      LazyMode mode = LazyMode.NONE;
      // Both lazies are evaluated only on the branches that read them, so the line index and the
      // fallback are computed at most once and only if needed.
      Lazy currentLine = ResultKt.lazy(mode, lineComputation);
      if (isStartHandle) {
         otherOffset = endOffset;
      } else {
         otherOffset = beginOffset;
      }

      Lazy fallback = ResultKt.lazy(mode, new PositionComputation(layoutInfo, offset, otherOffset, handleInfo, currentLine));
      // Any previous range other than 1 goes straight to the fallback position. The line lookups
      // below are then never done.
      if (1L != previous.range) {
         return (TextPosition)fallback.getValue();
      } else if (offset == previousOffset) {
         return previous;
      } else {
         int previousLine = layout.lineIndex.lineOf(previousOffset);
         // Once the handle moves to another line than the previous offset's, the fallback position
         // is used instead of a relative adjustment.
         if (((Number)currentLine.getValue()).intValue() != previousLine) {
            return (TextPosition)fallback.getValue();
         } else {
            int previousPosition = previous.offset;
            long range = layout.getRange(previousPosition);
            if (previousOffset != -1) {
               if (offset == previousOffset) {
                  return layoutInfo.createRange(offset);
               }

               HandleDirection crossed = HandleDirection.CROSSED;
               HandleDirection direction;
               if (beginOffset < endOffset) {
                  direction = HandleDirection.NOT_CROSSED;
               } else if (beginOffset > endOffset) {
                  direction = crossed;
               } else {
                  direction = HandleDirection.COLLAPSED;
               }

               // The XOR picks which direction of movement snaps to the exact offset. For an
               // uncrossed start handle it is offset >= previousOffset. For an uncrossed end
               // handle it is offset <= previousOffset. Crossing swaps the two.
               if (((direction == crossed) ^ isStartHandle) ? offset >= previousOffset : offset <= previousOffset) {
                  return layoutInfo.createRange(offset);
               }
            }

            int marker = PackingUtils.marker;
            // The range is packed as start in the high and end in the low 32 bits.
            if (previousPosition != (int)(range >> 32) && previousPosition != (int)(range & 0xffffffffL)) {
               return layoutInfo.createRange(offset);
            } else {
               return (TextPosition)fallback.getValue();
            }
         }
      }
   }
   */

   /**
    * A first value is stored as is. A second distinct value turns the entry into a set holding
    * both, and re-adding the same reference leaves a single value unchanged.
    */
   /* Kept out of the build (README): needs Compose runtime's scope-map (ScatterMap) internals
   public static final void putMultiValue(ArrayMap map, Object key, Object value) {
      int index = map.indexOf(key);
      boolean absent;
      if (index < 0) {
         absent = true;
      } else {
         absent = false;
      }

      Object current;
      if (absent) {
         current = null;
      } else {
         current = map.values[index];
      }

      if (current != null) {
         if (current instanceof SlotTable) {
            ((SlotTable)current).add(value);
            value = current;
         } else if (current != value) {
            SlotTable set = new SlotTable();
            set.add(current);
            set.add(value);
            value = set;
         }
      }

      if (absent) {
         // A negative index is the bitwise complement of the slot to fill.
         index = ~index;
         map.keys[index] = key;
         map.values[index] = value;
      } else {
         map.values[index] = value;
      }
   }

   public static final TextPosition computeBoundaryOffset(TextLayoutInfo layoutInfo, boolean crossed, boolean isStart, Argument argument) {
      int offset;
      if (isStart) {
         offset = layoutInfo.beginOffset;
      } else {
         offset = layoutInfo.endOffset;
      }

      long packed = argument.resolve(offset, layoutInfo);
      long resolved;
      // The high half is taken for an uncrossed start or a crossed end, and the low half
      // otherwise. With packed = (3L << 32) | 7, an uncrossed start gets 3 and an uncrossed end
      // gets 7.
      if (crossed ^ isStart) {
         int marker = PackingUtils.marker;
         resolved = packed >> 32;
      } else {
         int marker = PackingUtils.marker;
         resolved = packed & 0xffffffffL;
      }

      return layoutInfo.createRange((int)resolved);
   }
   */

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
    * Paths can be interpolated only if both are non-null and have the same segment count. Each
    * pair of segments must also share a type and a parameter count.
    */
   /* Kept out of the build (README): needs androidx.core's path-parser types
   public static boolean canInterpolatePaths(PathSegment[] from, PathSegment[] to) {
      if (from != null && to != null) {
         if (from.length != to.length) {
            return false;
         } else {
            for(int index = 0; index < from.length; ++index) {
               PathSegment first = from[index];
               char type = first.type;
               PathSegment second = to[index];
               if (type != second.type || first.params.length != second.params.length) {
                  return false;
               }
            }

            return true;
         }
      } else {
         return false;
      }
   }
   */

   /**
    * The range is kept and only the paragraph and offset change.
    */
   /* Kept out of the build (README): needs Compose's text-selection internals
   public static final TextPosition withIndex(TextPosition position, TextLayoutInfo layoutInfo, int offset) {
      Paragraph paragraph = ((Layout)layoutInfo.layout).getParagraph(offset);
      long range = position.range;
      return new TextPosition(paragraph, offset, range);
   }
   */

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
               if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                  AppOpsManager appOps = context.getSystemService(AppOpsManager.class);
                  int callingUid = Binder.getCallingUid();
                  if (appOps == null) {
                     mode = 1;
                  } else {
                     mode = appOps.checkOpNoThrow(op, callingUid, targetPackage);
                  }

                  if (mode == 0) {
                     String opPackageName = context.getOpPackageName();
                     if (appOps != null) {
                        mode = appOps.checkOpNoThrow(op, uid, opPackageName);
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

   /* Kept out of the build (README): needs Compose's geometry and scope-map internals
   public static ArrayMap createEmptyMap() {
      long[] emptyHashes = EmptyLongs.ARRAY;
      return new ArrayMap();
   }

   public static final boolean containsPoint(Offset bounds, float x, float y) {
      float left = bounds.left;
      boolean inside = true;
      // All four edges count as inside.
      if (x > bounds.right || left > x || y > bounds.bottom || bounds.top > y) {
         inside = false;
      }

      return inside;
   }
   */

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

   /* Kept out of the build (README): needs Firebase's component builder, androidx.core's path-parser types
   public static Component buildHashComponent(String name, String version) {
      LibraryInfo info = new LibraryInfo(name, version);
      ComponentBuilder builder = Component.builder(LibraryInfo.class);
      builder.kind = 1;
      builder.factory = new ClassFactory(1, info);
      return builder.build();
   }

   public static PathSegment[] parsePathData(String pathData) {
      ArrayList segments = new ArrayList();
      int start = 0;

      int end;
      for(end = 1; end < pathData.length(); ++end) {
         while(end < pathData.length()) {
            char ch = pathData.charAt(end);
            // Any letter except the exponent marker starts the next command.
            if (((ch - 90) * (ch - 65) <= 0 || (ch - 122) * (ch - 97) <= 0) && ch != 'e' && ch != 'E') {
               break;
            }

            ++end;
         }

         String segment = pathData.substring(start, end).trim();
         // Segments that are empty after trimming are dropped.
         if (!segment.isEmpty()) {
            float[] values;
            if (segment.charAt(0) != 'z' && segment.charAt(0) != 'Z') {
               try {
                  // The segment length is an upper bound on the number count. The array is trimmed
                  // to count at line 910.
                  values = new float[segment.length()];
                  int position = 1;
                  int length = segment.length();
                  int count = 0;

                  // Spaces and commas end a number. A '-' that is not at the number's start and
                  // not after an exponent starts the next number, and so does a second '.'. So
                  // "M1-2.5.5" gives 1, -2.5 and .5.
                  while(position < length) {
                     boolean afterExponent = false;
                     boolean seenDot = false;
                     boolean endOfNumber = false;
                     boolean nextStartsHere = false;

                     int index;
                     for(index = position; index < segment.length(); ++index) {
                        char ch = segment.charAt(index);
                        if (ch != ' ') {
                           if (ch != 'E' && ch != 'e') {
                              switch(ch) {
                              case ',':
                                 afterExponent = false;
                                 endOfNumber = true;
                                 break;
                              case '-':
                                 if (index != position && !afterExponent) {
                                    afterExponent = false;
                                    endOfNumber = true;
                                    nextStartsHere = true;
                                    break;
                                 }

                                 afterExponent = false;
                                 break;
                              case '.':
                                 if (!seenDot) {
                                    afterExponent = false;
                                    seenDot = true;
                                    break;
                                 }

                                 afterExponent = false;
                                 endOfNumber = true;
                                 nextStartsHere = true;
                                 break;
                              default:
                                 afterExponent = false;
                              }
                           } else {
                              afterExponent = true;
                           }
                        } else {
                           afterExponent = false;
                           endOfNumber = true;
                        }

                        if (endOfNumber) {
                           break;
                        }
                     }

                     if (position < index) {
                        values[count] = Float.parseFloat(segment.substring(position, index));
                        ++count;
                     }

                     if (nextStartsHere) {
                        position = index;
                     } else {
                        position = index + 1;
                     }
                  }

                  values = resizeFloatArray(values, count);
               } catch (NumberFormatException e) {
                  throw new RuntimeException(ConditionText.format("error in parsing \"", segment, "\""), e);
               }
            } else {
               values = new float[0];
            }

            segments.add(new PathSegment(segment.charAt(0), values));
         }

         start = end;
      }

      // A command letter in the last position, such as the z in "M0,0z", is not reached by the
      // loop body and is added here with no values. An empty string adds nothing.
      if (end - start == 1 && start < pathData.length()) {
         segments.add(new PathSegment(pathData.charAt(start), new float[0]));
      }

      return (PathSegment[])segments.toArray(new PathSegment[0]);
   }

   public static Path parsePath(String pathData) {
      Path path = new Path();
      PathSegment[] segments = parsePathData(pathData);

      try {
         PathSegment.addToPath(segments, path);
         return path;
      } catch (RuntimeException e) {
         throw new RuntimeException("Error in parsing ".concat(pathData), e);
      }
   }
   */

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

   /* Kept out of the build (README): needs androidx.core's path-parser types, Compose's layout internals
   public static PathSegment[] copyPathData(PathSegment[] source) {
      PathSegment[] copy = new PathSegment[source.length];

      for(int index = 0; index < source.length; ++index) {
         copy[index] = new PathSegment(source[index]);
      }

      return copy;
   }

   public static final long measureSize(long constraints, boolean wrap, int overflow, float width) {
      int maxSize;
      // The constraint's value is used as the maximum only when it is specified and either wrap is
      // set or overflow is 2, 4 or 5. Otherwise the maximum is unbounded.
      if (!wrap && overflow != 2 && overflow != 4 && overflow != 5 || !PackedSize.isSpecified(constraints)) {
         maxSize = Integer.MAX_VALUE;
      } else {
         maxSize = PackedSize.getSpecified(constraints);
      }

      int size = PackedSize.getSize(constraints);
      // A size already equal to the maximum is kept. Otherwise the pixel width is clamped between
      // the constraint size and the maximum.
      if (size != maxSize) {
         size = DimensionDefaults.clamp(PixelMath.getPx(width), PackedSize.getSize(constraints), maxSize);
      }

      return BundleUtils.packInts(0, size, 0, PackedSize.getFlags(constraints));
   }
   */

   /**
    * Never returns normally. The getClass calls throw on a null scope or tracker, and throw null
    * covers a return from Errors.fail.
    */
   /* Kept out of the build (README): needs Compose's layout internals
   public static final void failUnresolved(Scope scope, Holder holder, String message) {
      Intrinsics.checkParameter(scope, "<this>");
      Tracker tracker = holder.getTracker();
      scope.getClass();
      tracker.getClass();
      Errors.fail(message, null);
      throw null;
   }
   */

   /* Kept out of the build (README): needs Firebase's component builder
   public static Component buildMessageComponent(String name, ComponentCreator creator) {
      ComponentBuilder builder = Component.builder(LibraryInfo.class);
      builder.kind = 1;
      // Building this component requires a Context.
      builder.add(Dependency.required(Context.class));
      builder.factory = new ComponentFactory(name, 1, creator);
      return builder.build();
   }
   */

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
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
         distance = EdgeEffectCompat.getDistance(effect);
      } else {
         // Below API 31 the edge distance is always 0.
         distance = 0.0F;
      }

      return distance;
   }

   /* Kept out of the build (README): needs appcompat's drawable cache
   public static Drawable getResourceDrawable(Context context, int resId) {
      DrawableCache cache = DrawableCache.get();
      return cache.getDrawable(context, resId);
   }
   */

   public abstract int getTouchSlop();

   public abstract int getCollapsedSize();

   public abstract int getExpandedSize();

   public abstract Object awaitState(Continuation continuation);

   public abstract int getCurrentState();

   public abstract int getViewOffset(View view);

   public abstract int getParentOffset(CoordinatorLayout parent);

   public abstract int getSize();

   /* Kept out of the build (README): needs a motion Position type
   public abstract float getPosition(Position position);
   */

   public abstract boolean canSwipe(float velocity);

   public abstract boolean isViewDismissable(View view);

   /**
    * x and y are both plain float coordinates.
    */
   public abstract boolean isTouchInside(float x, float y);

   public abstract Object handleInputEvent(Uri uri, InputEvent event, Continuation continuation);

   public abstract Object queryUri(Uri uri, Continuation continuation);

   /* Kept out of the build (README): needs a motion Position type
   public abstract void setPosition(Position position, float value);
   */

   public abstract boolean shouldDismiss(View view, float velocity);

   public abstract void setMargins(ViewGroup.MarginLayoutParams params, int start, int end);

   public abstract int getMarginStart(ViewGroup.MarginLayoutParams params);

   public abstract float toFloatDimension(int value);

   // Throws any throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
