/*
 * Runs one of six suspending actions chosen by kind, each casting target and input to the types it
 * needs. The actions rewrite shared preferences, start a sync, set progress, set a root view,
 * check login, or apply a chat event to a queue. Branches that can suspend return the coroutine
 * marker so the caller resumes them later; every other path returns Unit.
 */
package app.ui.actions;

import android.content.SharedPreferences;
import android.os.Build;
import android.view.View;

import chat.ChatEvent;
import chat.ChatMessageAdded;
import chat.ChatMessageRemoved;
import chat.ChatPresence;
import chat.ChatReadReceipt;
import chat.ChatSyncReset;
import chat.ChatTypingStarted;
import chat.ChatTypingStopped;

import compat.ViewSupport;

import core.Unit;

import coroutines.Continuation;

import flow.SuspendAction;

import intrinsics.CoroutineSingletons;

import progress.ProgressReporter;

import queue.EventQueue;

import sync.SyncManager;
import sync.SyncRequest;
import sync.SyncType;

import app.update.ViewHolder;

import app.sync2.AccountSession;
import app.sync2.LoggedInState;

import java.util.Map;
import java.util.Set;

public final class ActionHandler implements SuspendAction {
   /**
    * Selects the branch in invoke: 0 to 4 pick specific actions, and any other value handles a
    * chat event. The target must have the type that branch casts to, or a ClassCastException is
    * thrown.
    */
   public final int kind;
   public final Object target;

   public ActionHandler(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke(Object input, Continuation continuation) {
      Object suspended;
      switch (this.kind) {
         case 0:
            // Replaces the stored preferences with the given values
            SharedPreferences.Editor editor = ((SharedPreferences)this.target).edit();
            // Clearing first makes the input map the complete new contents, so keys missing from
            // it are removed. Nothing is saved until apply runs below.
            editor.clear();

            for (Map.Entry entry : (Set<Map.Entry>) ((ValueMap)input).map.entrySet()) {
               String key = (String) entry.getKey();
               Object value = entry.getValue();
               if (value instanceof Boolean) {
                  editor.putBoolean(key, (Boolean)value);
               } else if (value instanceof Integer) {
                  editor.putInt(key, ((Number)value).intValue());
               } else if (value instanceof Long) {
                  editor.putLong(key, ((Number)value).longValue());
               } else if (value instanceof Float) {
                  editor.putFloat(key, ((Number)value).floatValue());
               } else if (value instanceof String) {
                  editor.putString(key, (String)value);
               } else {
                  // Any other value type, such as a Double, aborts with IllegalArgumentException
                  // before apply runs, so none of these edits are saved.
                  if (!(value instanceof Set)) {
                     throw new IllegalArgumentException("Unsupported type for value " + value);
                  }

                  editor.putStringSet(key, (Set)value);
               }
            }

            editor.apply();
            break;
         case 1:
            SyncRequest request = (SyncRequest)input;
            SyncManager manager = (SyncManager)this.target;
            // The request is stored on the manager before sync is called. The sync then runs with
            // the request target's id and the GENERAL type.
            manager.request = request;
            suspended = SyncManager.sync(manager, request.target.id, SyncType.GENERAL, continuation);
            // COROUTINE_SUSPENDED means the sync has not finished and is returned as-is for the
            // caller to resume; otherwise the action ends with Unit.
            if (suspended == CoroutineSingletons.COROUTINE_SUSPENDED) {
               return suspended;
            }
            break;
         case 2:
            ((ProgressReporter)this.target).progress.setProgress(((Number)input).floatValue());
            break;
         case 3:
            ViewHolder holder = (ViewHolder)this.target;
            // The root view is set only on API level 34 and above. On older versions this branch
            // does nothing, and input is never read here.
            if (Build.VERSION.SDK_INT >= 34) {
               ViewSupport.setRootView(holder.getRoot(), (View)holder.view);
            }
            break;
         case 4:
            AccountSession session = (AccountSession)this.target;
            // The check runs only when the state is not already LoggedInState, so a logged-in
            // session returns Unit without suspending.
            if (!(session.state.getState() instanceof LoggedInState)) {
               suspended = AccountSession.checkLoggedIn(session, true, continuation);
               if (suspended == CoroutineSingletons.COROUTINE_SUSPENDED) {
                  return suspended;
               }
            }
            break;
         default:
            ChatEvent event = (ChatEvent)input;
            EventQueue events = (EventQueue)this.target;
            // Added messages, typing starts and read receipts are added whole. Message removals,
            // typing stops, presence and sync resets remove an entry by id, and any other event
            // type is ignored.
            if (event instanceof ChatMessageAdded) {
               events.add((ChatMessageAdded)event);
            } else if (event instanceof ChatMessageRemoved) {
               events.remove(((ChatMessageRemoved)event).id);
            } else if (event instanceof ChatTypingStarted) {
               events.add((ChatTypingStarted)event);
            } else if (event instanceof ChatTypingStopped) {
               events.remove(((ChatTypingStopped)event).id);
            } else if (event instanceof ChatReadReceipt) {
               events.add((ChatReadReceipt)event);
            } else if (event instanceof ChatPresence) {
               events.remove(((ChatPresence)event).id);
            } else if (event instanceof ChatSyncReset) {
               events.remove(((ChatSyncReset)event).id);
            }
      }

      return Unit.INSTANCE;
   }
}
