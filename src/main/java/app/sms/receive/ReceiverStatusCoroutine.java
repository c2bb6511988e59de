/*
 * Turns a status broadcast for a sent MMS, a delivered SMS or a sent SMS into a log line and a
 * status update. The kind field picks the branch in both methods: 0 for MMS sent, 1 for SMS
 * delivered, any other value for SMS sent. Calling e creates a fresh instance with the same
 * intent, receiver and context, gives it the PendingResult and runs its w at once, so
 * pendingResult is set before w reads it. Each branch of w checks the intent action, derives a
 * status from the result code, logs through the receiver's logger and reports the outcome through
 * SyncMessagesStatusService.
 */
package app.sms.receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.license.LogBuffer;

import kotlin.Unit;

import org.melverex.smsgateway.R;
import org.melverex.smsgateway.data.model.MessageStatus;
import org.melverex.smsgateway.receivers.MmsSentReceiver;
import org.melverex.smsgateway.receivers.SmsDeliveredReceiver;
import org.melverex.smsgateway.receivers.SmsSentReceiver;
import org.melverex.smsgateway.services.SyncMessagesStatusService;
import kotlin.jvm.internal.Intrinsics;

public final class ReceiverStatusCoroutine extends qd.i_2 implements xd.f_2<Object, Object, Object, Object> {
    /**
     * Null after construction and assigned only by e; w calls getResultCode on it, so running w on
     * an instance that e did not set up throws a NullPointerException.
     */
    public BroadcastReceiver.PendingResult pendingResult;
    /**
     * Chooses the receiver type and branch; e passes 2 for the default branch, but w treats any
     * value other than 0 and 1 the same way.
     */
    public final int kind;
    public final Intent intent;
    public final BroadcastReceiver receiver;
    public final Context context;

    public ReceiverStatusCoroutine(Intent intent, BroadcastReceiver receiver, Context context,
            kotlin.coroutines.Continuation<?> completion, int kind) {
        super(3, completion);
        this.kind = kind;
        this.intent = intent;
        this.receiver = receiver;
        this.context = context;
    }

    /**
     * The second argument must be the broadcast's PendingResult and the third the continuation;
     * the first is not read. The value w returns is dropped, and e returns Unit after w finishes.
     */
    @Override
    public final Object e(Object scope, Object result,
            Object completion) {
        BroadcastReceiver.PendingResult pendingResult = (BroadcastReceiver.PendingResult) result;
        kotlin.coroutines.Continuation<?> continuation = (kotlin.coroutines.Continuation<?>) completion;
        // Each branch casts the receiver to the type its kind expects, so a receiver of the wrong
        // class fails here with a ClassCastException before any work is done.
        switch (this.kind) {
            case 0: {
                ReceiverStatusCoroutine coroutine = new ReceiverStatusCoroutine(intent,
                        (MmsSentReceiver) this.receiver, this.context, continuation, 0);
                coroutine.pendingResult = pendingResult;
                coroutine.w(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 1: {
                ReceiverStatusCoroutine coroutine = new ReceiverStatusCoroutine(intent,
                        (SmsDeliveredReceiver) this.receiver, this.context, continuation, 1);
                coroutine.pendingResult = pendingResult;
                coroutine.w(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            default: {
                ReceiverStatusCoroutine coroutine = new ReceiverStatusCoroutine(intent,
                        (SmsSentReceiver) this.receiver, this.context, continuation, 2);
                coroutine.pendingResult = pendingResult;
                coroutine.w(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }

    @Override
    public final Object w(Object result) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                MmsSentReceiver mmsSentReceiver = (MmsSentReceiver) this.receiver;
                BroadcastReceiver.PendingResult pendingResult = this.pendingResult;
                // Rethrows if result is a failed Kotlin Result, so nothing is logged or reported
                // in that case.
                kotlin.ResultKt.throwOnFailure(result);
                // Broadcasts with any other action are ignored, and the method returns Unit
                // without logging or reporting.
                if (Intrinsics.areEqual(intent.getAction(), "org.melverex.smsgateway.services.action.ACTION_MMS_SENT")) {
                    // A missing message id extra reads as 0, and that 0 is still logged and
                    // reported.
                    long messageId = intent.getLongExtra("org.melverex.smsgateway.services.extras.EXTRA_MESSAGE_ID",
                            0L);
                    // A result code of -1 means the platform reported success.
                    MessageStatus status =
                            pendingResult.getResultCode() == -1 ? MessageStatus.Sent : MessageStatus.Failed;
                    if (status == MessageStatus.Sent) {
                        LogBuffer logger = mmsSentReceiver.logger;
                        // An unset logger makes the call throw
                        // UninitializedPropertyAccessException naming logger, so the throw null
                        // after it is not reached.
                        if (logger == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("logger");
                            throw null;
                        }

                        // The message id fills the formatting argument of the string resource.
                        String message = this.context.getString(R.string.log_mms_sent, messageId);
                        Intrinsics.checkNotNullExpressionValue(message,
                                "getString(...)");
                        logger.appendLog(message);
                    } else {
                        LogBuffer logger = mmsSentReceiver.logger;
                        if (logger == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("logger");
                            throw null;
                        }

                        String message = this.context.getString(R.string.log_mms_failed_to_send, messageId);
                        Intrinsics.checkNotNullExpressionValue(message,
                                "getString(...)");
                        logger.appendLog(message);
                    }

                    // The status goes as its enum name, such as Sent or Failed, with the raw
                    // result code, -1 in the error-code slot, the current time in milliseconds and
                    // false as the last flag.
                    SyncMessagesStatusService.updateMessageStatus(this.context, messageId, status.name(),
                            pendingResult.getResultCode(), -1, System.currentTimeMillis(),
                            false);
                }

                return unit;
            }
            case 1: {
                SmsDeliveredReceiver smsDeliveredReceiver = (SmsDeliveredReceiver) this.receiver;
                BroadcastReceiver.PendingResult pendingResult = this.pendingResult;
                kotlin.ResultKt.throwOnFailure(result);
                if (Intrinsics.areEqual(intent.getAction(), "org.melverex.smsgateway.services.action.ACTION_SMS_DELIVERED")) {
                    long messageId = intent.getLongExtra("org.melverex.smsgateway.services.extras.EXTRA_MESSAGE_ID",
                            0L);
                    // A delivery report with result code -1 becomes Delivered; any other code,
                    // such as 0, becomes Failed.
                    MessageStatus status =
                            pendingResult.getResultCode() == -1 ? MessageStatus.Delivered : MessageStatus.Failed;
                    if (status == MessageStatus.Delivered) {
                        LogBuffer logger = smsDeliveredReceiver.logger;
                        if (logger == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("logger");
                            throw null;
                        }

                        String message = this.context.getString(R.string.log_sms_delivered, messageId);
                        Intrinsics.checkNotNullExpressionValue(message,
                                "getString(...)");
                        logger.appendLog(message);
                    } else {
                        LogBuffer logger = smsDeliveredReceiver.logger;
                        if (logger == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("logger");
                            throw null;
                        }

                        String message = this.context.getString(R.string.log_sms_failed_to_deliver, messageId);
                        Intrinsics.checkNotNullExpressionValue(message,
                                "getString(...)");
                        logger.appendLog(message);
                    }

                    // Only this branch passes true as the last flag; the error-code slot is again
                    // -1.
                    SyncMessagesStatusService.updateMessageStatus(this.context, messageId, status.name(),
                            pendingResult.getResultCode(), -1, System.currentTimeMillis(),
                            true);
                }

                return unit;
            }
            default: {
                SmsSentReceiver smsSentReceiver = (SmsSentReceiver) this.receiver;
                BroadcastReceiver.PendingResult pendingResult = this.pendingResult;
                kotlin.ResultKt.throwOnFailure(result);
                if (Intrinsics.areEqual(intent.getAction(), "org.melverex.smsgateway.services.action.ACTION_SMS_SENT")) {
                    long messageId = intent.getLongExtra("org.melverex.smsgateway.services.extras.EXTRA_MESSAGE_ID",
                            0L);
                    // Only the sent-SMS branch reads an error code from the intent; a missing
                    // extra gives -1, the same value the other branches pass.
                    int errorCode = intent.getIntExtra("errorCode", -1);
                    // For a broadcast with result code 1 and errorCode 5, status is Failed, the
                    // failed-to-send line is logged, and updateMessageStatus gets Failed, 1, 5,
                    // the current time and false.
                    MessageStatus status =
                            pendingResult.getResultCode() == -1 ? MessageStatus.Sent : MessageStatus.Failed;
                    if (status == MessageStatus.Sent) {
                        LogBuffer logger = smsSentReceiver.logger;
                        if (logger == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("logger");
                            throw null;
                        }

                        String message = this.context.getString(R.string.log_sms_sent, messageId);
                        Intrinsics.checkNotNullExpressionValue(message,
                                "getString(...)");
                        logger.appendLog(message);
                    } else {
                        LogBuffer logger = smsSentReceiver.logger;
                        if (logger == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("logger");
                            throw null;
                        }

                        String message = this.context.getString(R.string.log_sms_failed_to_send, messageId);
                        Intrinsics.checkNotNullExpressionValue(message,
                                "getString(...)");
                        logger.appendLog(message);
                    }

                    SyncMessagesStatusService.updateMessageStatus(this.context, messageId, status.name(),
                            pendingResult.getResultCode(), errorCode, System.currentTimeMillis(),
                            false);
                }

                return unit;
            }
        }
    }
}
