/*
 * Stores the result, state, API handle, user, DAO, message iterator and current message used
 * between calls of reportMessageStatuses, and calls it again from w.
 */
package app.sync;

import java.util.Iterator;

import org.melverex.smsgateway.data.model.LoggedInUser;
import org.melverex.smsgateway.data.model.Message;
import org.melverex.smsgateway.services.SyncMessagesStatusService;

import app.di.ApiService;

public final class SyncMessagesStatusContinuation extends qd.c_2 {
  public final SyncMessagesStatusService service;
  public Object result;
  public int state;
  public ApiService outbox;
  public LoggedInUser campaign;
  public dd.a_2 messageDao;
  /**
   * Iterator position is kept here, so a later call continues with the messages not yet visited.
   */
  public Iterator messages;
  public Message message;

  public SyncMessagesStatusContinuation(SyncMessagesStatusService service, qd.c_2 continuation) {
    super(continuation);

    this.service=service;
  }

  @Override
  public final Object w(Object obj) {
    SyncMessagesStatusContinuation continuation;

    continuation=this;
    continuation.result = obj;
    // Sets the sign bit of state without touching its lower 31 bits.
    continuation.state |= Integer.MIN_VALUE;
    int i = SyncMessagesStatusService.DEFAULT_RESULT;

    // Only this object is passed, so every value the call needs must already be stored in its
    // fields.
    return continuation.service.reportMessageStatuses(continuation);
  }
}
