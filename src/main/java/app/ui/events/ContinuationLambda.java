/*
 * Bundles many small one-argument callbacks into one class: a constructor stores a case selector
 * and two captured objects, and invoke switches on the selector to run the matching case against
 * the call argument. The cases cover touch dispatch, recording inset rulers, registering component
 * callbacks behind a disposer, tearing down text input sessions, removing frame callbacks, focus
 * search, setting composition content, popup positioning, finishing futures, jobs and channels,
 * placement, semantics, clipping a label gap, and accessibility listeners. Most cases return the
 * unit singleton, while a few return disposers, registries or a Boolean. The default case builds a
 * second instance with selector 25 and registers it as its draw step, so those two cases work as a
 * pair. Anything thrown inside a case leaves invoke unchanged through rethrow.
 */
package app.ui.events;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.Choreographer;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;

import animation.AnimatedFloat;

import app.constraints.ActionLambda;
import app.constraints.SwitchAction;

import app.core.UnitValue;

import app.internal.holder.ClientBuilder;
import app.internal.holder.DrawState;

import cache.DrawCacheScope;

import collection.ItemList;
import collection.KeyedMap;

import com.google.android.gms.internal.measurement.b4_2;

import compose.CleanupAction;

import composable.ComposableBlock;

import context.EmptyContext;

import controls.ColorSource;
import controls.DirectionSwitch;
import controls.FieldDefaults;
import controls.ViewObserver;

import coroutines.CompletedFailure;
import coroutines.CoroutineHelpers;
import coroutines.DeferredJob;
import coroutines.JobBase;
import coroutines.PendingState;

import channels.BufferedQueue;
import channels.ChannelProducer;
import channels.ChannelResultBox;
import channels.ClosedResult;

import datastore.UpdateMessage;

import drawing.CanvasScope;
import drawing.DrawTarget;

import failures.NativeRequestFailException;

import foundation.Anchor;
import foundation.AnchorRange;
import foundation.CallbacksDisposer;
import foundation.InsetPadding;

import functions.ContentFunction;
import functions.NoArgFunction;
import functions.OneArgFunction;

import futurebridge.FutureCompleter;
import futurebridge.WrappedFuture;

import futures.PendingFuture;

import geometry.PackedSize;

import graphics.GraphicsLayerNode;
import graphics.LayerModifierNode;
import graphics.ShapeFactory;
import graphics.ShapeOutline;

import input.SessionHandle;
import input.SessionRequest;

import java.io.File;
import java.util.concurrent.CancellationException;

import lang.Checks;
import lang.LambdaBase;

import layout.Coordinates;
import layout.InsetRulers;
import layout.InsetType;
import layout.InsetValues;
import layout.InsetsHost;
import layout.InsetsLayoutNode;
import layout.PlaceScope;
import layout.PlacedItem;
import layout.RectRuler;

import lifecycle.LifecycleEvent;
import lifecycle.LifecycleHandle;
import lifecycle.LifecycleState;

import matrix.Transform;

import messages.EventMessage;

import node.AlignmentRecorder;
import node.DrawNodeScope;
import node.LayoutCoordinator;
import node.TransformTarget;
import node.WeakEntry;

import platform.CompositionWrapper;
import platform.ConfigurationListener;
import platform.ContentSetter;
import platform.FocusIdMatcher;
import platform.FrameCallbackEntry;
import platform.FrameScheduler;
import platform.InputSessionRegistry;
import platform.SemanticsBridge;
import platform.SemanticsEntry;
import platform.TextInputHost;
import platform.TrimMemoryListener;
import platform.ViewSearch;
import platform.ViewTreeOwners;

import popup.NoOpDisposable;
import popup.PopupPositioner;
import popup.PopupWindowView;

import runtime.ChoreographerHolder;
import runtime.CompositionHandle;
import runtime.MutableStateValue;
import runtime.StateValue;

import semantics.LabeledAction;
import semantics.SemanticsActions;
import semantics.SemanticsConfig;
import semantics.SemanticsProps;

import tasks.SendTask;

import textinput.InputConnectionHolder;
import textinput.TextInputState;

import transform.TransformHolder;

import unit.Direction;
import unit.Offsets;

import vectors.RefVector;

import widgets.AccessibilityStateListener;
import widgets.ExposedState;
import widgets.ListenerRegistrar;
import widgets.ServicesStateListener;
import widgets.SizeHolder;
import widgets.TouchExplorationListener;

import work.RequestState;

/**
 * Single-argument callback whose behaviour is chosen by {@link #continuation}.
 */
public final class ContinuationLambda extends LambdaBase implements OneArgFunction {

    /**
     * First captured object; its real type depends on the selector, and each case casts it without
     * checking.
     */
    public final Object arg1;
    public final Object arg2;
    /**
     * Case selector: values 0 to 25 pick a case, and any other value runs the default
     * outline-drawing case.
     */
    public final int continuation;

    /**
     * The caller must pair the selector with captured objects of the types that case casts to, or
     * invoke fails with a ClassCastException.
     */
    public ContinuationLambda(Object obj, int i10, Object argument) {
        super(1);
        this.continuation = i10;
        this.arg1 = obj;
        this.arg2 = argument;
    }

    /**
     * Fixes the selector to 21 and keeps only the bridge and entry, which case 21 uses to build
     * its primary action.
     */
    public ContinuationLambda(boolean flag, String label, String detail, String extra, SemanticsBridge bridge, SemanticsEntry entry) {
        super(1);
        this.continuation = 21;
        this.arg1 = bridge;
        this.arg2 = entry;
    }

    @Override
    public Object invoke(Object obj) {
        // The whole switch sits inside the try, so any failure in any case leaves through rethrow.
        try {
            switch (this.continuation) {
                case 0: {
                    MotionEvent motionEvent = (MotionEvent) obj;
                    InteropFilter filter = (InteropFilter) this.arg2;
                    // Masked action 0 is ACTION_DOWN, so only the first event of a gesture sets
                    // the dispatch state from the handler's Boolean result; later events still
                    // reach the handler, but their result is ignored.
                    if (motionEvent.getActionMasked() == 0) {
                        ((ClientBuilder) this.arg1).first = ((Boolean) ((TouchHandler) filter.touchHandler()).invoke(motionEvent)).booleanValue()
                                ? DispatchState.Dispatching
                                : DispatchState.NotDispatching;
                    } else {
                        ((TouchHandler) filter.touchHandler()).invoke(motionEvent);
                    }
                    return UnitValue.INSTANCE;
                }
                case 1: {
                    AlignmentRecorder recorder = (AlignmentRecorder) obj;
                    InsetsHost host = (InsetsHost) this.arg1;
                    // Nothing is recorded unless the insets have at least one observer.
                    if (host.insets.observers.count() > 0) {
                        recorder.dirty = true;
                        LayoutCoordinator coordinator = recorder.coordinator;
                        Coordinates coordinates = coordinator.coordinates();
                        // The offset still holds the "unset" marker: take it from the coordinates.
                        if (Offsets.equalsPacked(recorder.offset, 9223372034707292159L)) {
                            recorder.offset = b4_2.G(coordinates.positionOf(0L));
                            recorder.size = coordinates.sizeValue();
                        }
                        // The alignment lines are invalidated after the offset check and before
                        // any new ruler values are recorded.
                        coordinator.layoutNode().alignmentLines.invalidate();
                        long size = coordinates.sizeValue();
                        KeyedMap valuesByType = ((InsetsLayoutNode) this.arg2).valuesByType;
                        // The size packs width in the upper 32 bits and height in the lower 32
                        // bits; for example 0x0000010000000080 gives width 256 and height 128.
                        int width = (int) (size >> 32);
                        int height = (int) (size & 0xffffffffL);
                        InsetType[] types = androidx.compose.ui.layout.b.b;
                        // The for-each loop below leaves index untouched, so the rect loop still
                        // starts from 0.
                        int index = 0;
                        for (InsetType type : types) {
                            Object entry = valuesByType.get(type);
                            // Every inset type must have an entry in the map, or this check fails.
                            Checks.checkNotNull(entry);
                            InsetValues values = (InsetValues) entry;
                            InsetRulers rulers = (InsetRulers) type;
                            androidx.compose.ui.layout.b.a(recorder, rulers.current, values.currentValue, width, height);
                            // Source and target rulers are recorded only while the visible state
                            // is true; current and maximum rulers are recorded for every type.
                            if ((Boolean) values.visible.getValue()) {
                                androidx.compose.ui.layout.b.a(recorder, values.sourceRulers, values.sourceValue, width, height);
                                androidx.compose.ui.layout.b.a(recorder, values.targetRulers, values.targetValue, width, height);
                            }
                            androidx.compose.ui.layout.b.a(recorder, rulers.maximum, values.maximumValue, width, height);
                        }
                        if (host.insets.rectStates.isNotEmpty()) {
                            ItemList rectStates = host.insets.rectStates;
                            Object[] items = rectStates.content;
                            int count = rectStates.size;
                            // rectStates and rulerList are read in step by index, so rulerList
                            // needs at least as many entries as rectStates.
                            for (; index < count; index++) {
                                StateValue state = (MutableStateValue) items[index];
                                RectRuler ruler = (RectRuler) host.insets.rulerList.get(index);
                                Rect rect = (Rect) state.getValue();
                                // Each edge of the current rect is recorded against the matching
                                // edge of its ruler.
                                recorder.record(ruler.left(), rect.left);
                                recorder.record(ruler.top(), rect.top);
                                recorder.record(ruler.right(), rect.right);
                                recorder.record(ruler.bottom(), rect.bottom);
                            }
                        }
                    }
                    return UnitValue.INSTANCE;
                }
                case 2: {
                    Context context = (Context) this.arg1;
                    Context applicationContext = context.getApplicationContext();
                    ConfigurationListener listener = (ConfigurationListener) this.arg2;
                    // The listener is registered on the application context, and the returned
                    // disposer receives the same context and listener, with selector 4 here and 5
                    // in case 3.
                    applicationContext.registerComponentCallbacks(listener);
                    return new CallbacksDisposer(context, 4, listener);
                }
                case 3: {
                    Context context2 = (Context) this.arg1;
                    Context applicationContext = context2.getApplicationContext();
                    TrimMemoryListener listener = (TrimMemoryListener) this.arg2;
                    applicationContext.registerComponentCallbacks(listener);
                    return new CallbacksDisposer(context2, 5, listener);
                }
                case 4: {
                    // Case 4 creates a registry for the request, with a SwitchAction (selector 11)
                    // over the text input host as its action.
                    return new InputSessionRegistry((SessionRequest) this.arg1, new SwitchAction(11, (TextInputHost) this.arg2));
                }
                case 5: {
                    InputSessionRegistry registry = (InputSessionRegistry) this.arg1;
                    // Disposal happens under the registry lock, and the disposed flag is set
                    // before any session is closed.
                    synchronized (registry.lock) {
                        registry.disposed = true;
                        RefVector sessions = registry.sessions;
                        Object[] items = sessions.items;
                        int count = sessions.count;
                        for (int i = 0; i < count; i++) {
                            // Sessions are held through weak entries; a cleared entry yields null
                            // and is skipped.
                            InputConnectionHolder holder = (InputConnectionHolder) ((WeakEntry) items[i]).get();
                            if (holder != null) {
                                SessionHandle handle = holder.handle;
                                if (handle != null) {
                                    // The handle is nulled after closing, so a later pass sees no
                                    // handle and does not close it again.
                                    holder.close(handle);
                                    holder.handle = null;
                                }
                            }
                        }
                        registry.sessions.clear();
                    }
                    // After the lock is released, the host's current session is cleared and input
                    // is stopped on its service.
                    TextInputState inputState = ((TextInputHost) this.arg2).inputState;
                    inputState.currentSession.set(null);
                    inputState.service.stopInput();
                    return UnitValue.INSTANCE;
                }
                case 6: {
                    // Frame-callback removal runs in removeTask so that it holds the scheduler
                    // lock.
                    return removeTask(obj);
                }
                case 7: {
                    ((Choreographer) ((ChoreographerHolder) this.arg1).choreographer).removeFrameCallback((FrameCallbackEntry) this.arg2);
                    return UnitValue.INSTANCE;
                }
                case 8: {
                    View view = (View) obj;
                    View root = (View) this.arg1;
                    // Case 8 answers whether arg2 is the view reached by searching for this view's
                    // next-focus-forward id, widening the search upward one parent at a time.
                    int nextFocusForwardId = view.getNextFocusForwardId();
                    FocusIdMatcher matcher = new FocusIdMatcher(nextFocusForwardId, 1);
                    View found = null;
                    View skipped = null;
                    // Search upwards through the parents until a match is found or the root is reached.
                    while (true) {
                        // skipped holds the child the search just climbed out of, and it is passed
                        // to each new search.
                        View candidate = ViewSearch.findNext(view, matcher, skipped);
                        // The search climbs only while nothing is found and the root has not been
                        // reached; if the parent is not a View, the loop ends with found still
                        // null.
                        if (candidate == null && view != root) {
                            ViewParent parent = view.getParent();
                            if (parent != null && parent instanceof View) {
                                View parentView = (View) parent;
                                skipped = view;
                                view = parentView;
                                continue;
                            }
                        } else {
                            found = candidate;
                        }
                        // The comparison is by identity, so only the exact captured view counts as
                        // a match.
                        return found == (View) this.arg2;
                    }
                }
                case 9: {
                    ViewTreeOwners owners = (ViewTreeOwners) obj;
                    ContentFunction content = (ContentFunction) this.arg2;
                    CompositionWrapper wrapper = (CompositionWrapper) this.arg1;
                    // A disposed wrapper ignores new content.
                    if (!wrapper.disposed) {
                        LifecycleHandle lifecycle = owners.lifecycleOwner.lifecycle();
                        // The content is stored on every call, even when it is not applied right
                        // away.
                        wrapper.content = content;
                        // On the first call the wrapper only records the lifecycle and observes
                        // it; on later calls content is set immediately, but only when the
                        // lifecycle is at least CREATED.
                        if (wrapper.lifecycle == null) {
                            wrapper.lifecycle = lifecycle;
                            lifecycle.addObserver(wrapper);
                        } else if (lifecycle.currentState.compareTo(LifecycleState.CREATED) >= 0) {
                            CompositionHandle original = wrapper.original;
                            ContentSetter setter = new ContentSetter(wrapper, content, 1);
                            original.setContent(new ComposableBlock(1330788943, setter, true));
                        }
                    }
                    return UnitValue.INSTANCE;
                }
                case 10: {
                    ((TransformTarget) this.arg1).apply(((Transform) obj).combine((Transform) this.arg2));
                    return UnitValue.INSTANCE;
                }
                case 11: {
                    PopupWindowView popupView = (PopupWindowView) this.arg1;
                    PopupPositioner positioner = (PopupPositioner) this.arg2;
                    // The position provider is set before updatePosition, so the new position
                    // comes from the new positioner.
                    popupView.setPositionProvider(positioner);
                    popupView.updatePosition();
                    return new NoOpDisposable();
                }
                case 12: {
                    Throwable th3 = (Throwable) obj;
                    if (th3 instanceof NativeRequestFailException) {
                        ((RequestState) this.arg1).status.compareAndSet(-256, ((NativeRequestFailException) th3).code);
                    }
                    ((PendingFuture) this.arg2).cancel(false);
                    return UnitValue.INSTANCE;
                }
                case 13: {
                    EventMessage message = (EventMessage) obj;
                    // Fails fast when the message, passed under the parameter name "it", is null.
                    Checks.checkNotNullParameter(message, "it");
                    ((DeferredJob) this.arg1).complete(null);
                    ((ChannelProducer) this.arg2).trySend(message);
                    return UnitValue.INSTANCE;
                }
                case 14: {
                    PlaceScope scope = (PlaceScope) obj;
                    PlacedItem item = (PlacedItem) this.arg1;
                    // The z index is read from the animation's current value when placement runs.
                    float zIndex = ((AnimatedFloat) this.arg2).animatable.current();
                    long position = 0;
                    PlaceScope.prepare(scope, item);
                    // With position 0 the packed offset is 0 | 0 << 32 = 0, so the item lands
                    // exactly at its own positionOffset.
                    item.placeAt(Offsets.plus(position & 0xffffffffL | position << 32, item.positionOffset), zIndex, null);
                    return UnitValue.INSTANCE;
                }
                case 15: {
                    // Places the item at offset 0, 0 with the layer block held by the modifier
                    // node.
                    PlaceScope.placeWithLayer((PlaceScope) obj, (PlacedItem) this.arg1, 0, 0, ((LayerModifierNode) this.arg2).layerBlock, 4);
                    return UnitValue.INSTANCE;
                }
                case 16: {
                    // Same placement as case 15, but the layer block comes from a graphics layer
                    // node.
                    PlaceScope.placeWithLayer((PlaceScope) obj, (PlacedItem) this.arg1, 0, 0, ((GraphicsLayerNode) this.arg2).layerBlock, 4);
                    return UnitValue.INSTANCE;
                }
                case 17: {
                    UnitValue uB = UnitValue.INSTANCE;
                    String str = (String) obj;
                    // Only a string equal to the captured file's name triggers a send; any other
                    // name returns unit with no effect.
                    if (Checks.areEqual(str, ((File) this.arg1).getName())) {
                        ChannelProducer producer = (ChannelProducer) this.arg2;
                        Object objQ = producer.channel.trySend(uB);
                        // The non-blocking send failed: fall back to a blocking send.
                        if (objQ instanceof ClosedResult) {
                            SendTask task = new SendTask(producer, null, 11);
                            // runBlocking blocks the calling thread until the send task finishes.
                            Object value = ((ChannelResultBox) CoroutineHelpers.runBlocking(EmptyContext.INSTANCE, task)).value;
                        }
                    }
                    return uB;
                }
                case 18: {
                    UnitValue uB2 = UnitValue.INSTANCE;
                    Throwable th4 = (Throwable) obj;
                    ((ActionLambda) this.arg1).invoke(th4);
                    BufferedQueue queue = (BufferedQueue) ((ClientBuilder) this.arg2).second;
                    queue.close(th4, false);
                    UnitValue handled;
                    // Fail every update that is still waiting in the queue.
                    do {
                        // valueOrNull yields null once the queue is empty, which sets handled to
                        // null and ends the loop.
                        Object objP = ChannelResultBox.valueOrNull(queue.poll());
                        if (objP != null) {
                            JobBase ack = ((UpdateMessage) objP).ack;
                            // A null throwable still fails waiters, through a
                            // CancellationException with a fixed message.
                            Throwable failure = th4 == null
                                    ? new CancellationException("DataStore scope was cancelled before updateData could complete")
                                    : th4;
                            // Each pending update's ack is completed with the failure, so its
                            // waiter resumes with an error instead of hanging.
                            ack.makeCompleting(new CompletedFailure(failure, false));
                            handled = uB2;
                        } else {
                            handled = null;
                        }
                    } while (handled != null);
                    return uB2;
                }
                case 19: {
                    Throwable th5 = (Throwable) obj;
                    FutureCompleter completer = (FutureCompleter) this.arg1;
                    // A null throwable means the job finished normally, so its result is copied
                    // into the completer.
                    if (th5 == null) {
                        DeferredJob job = (DeferredJob) this.arg2;
                        // The state is read straight from the job; if it is still pending, this
                        // callback ran too early, and that is treated as an error.
                        Object state = JobBase.STATE.get(job);
                        if (state instanceof PendingState) {
                            throw new IllegalStateException("This job has not completed yet");
                        }
                        if (state instanceof CompletedFailure) {
                            // The job's failure cause is thrown, and it reaches the caller
                            // unchanged through rethrow.
                            throw ((CompletedFailure) state).cause;
                        }
                        completer.set(CoroutineHelpers.unboxState(state));
                    } else if (th5 instanceof CancellationException) {
                        // Cancellation marks the completer as attempted and cancels the delegate
                        // with interruption; only if that succeeds are the tag and both future
                        // references cleared.
                        completer.attemptedSetting = true;
                        WrappedFuture future = completer.future;
                        if (future != null && future.delegate.cancel(true)) {
                            completer.tag = null;
                            completer.future = null;
                            completer.cancellationFuture = null;
                        }
                    } else {
                        // Any other throwable becomes the completer's exceptional result.
                        completer.setException(th5);
                    }
                    return UnitValue.INSTANCE;
                }
                case 20: {
                    // Case 20 returns a CleanupAction (selector 9) that holds a new observer for
                    // the view and function.
                    ViewObserver observer = new ViewObserver((View) this.arg1, (NoArgFunction) this.arg2);
                    return new CleanupAction(9, observer);
                }
                case 21: {
                    SemanticsConfig config = (SemanticsConfig) obj;
                    SemanticsProps.configure(config, 6);
                    SwitchAction switchAction = new SwitchAction((SemanticsBridge) this.arg1, (SemanticsEntry) this.arg2);
                    // The primary action has a null label, and activating it runs a SwitchAction
                    // over the captured bridge and entry.
                    config.set(SemanticsActions.primaryAction, new LabeledAction(null, switchAction));
                    return UnitValue.INSTANCE;
                }
                case 22: {
                    DrawNodeScope drawScope = (DrawNodeScope) obj;
                    // The label's size is packed; a width of 0 or less skips clipping entirely,
                    // and the content is drawn as is.
                    long packedSize = ((PackedSize) ((SizeHolder) this.arg1).get()).packed;
                    float width = PackedSize.width(packedSize);
                    float zero = 0.0f;
                    if (width > 0.0f) {
                        float padding = drawScope.toPx(FieldDefaults.labelPadding);
                        CanvasScope canvasScope = drawScope.canvasScope;
                        // The gap starts at the start padding minus the label padding and is the
                        // label width plus one label padding on each side; with start padding 16,
                        // padding 4 and width 50, start is 12 and end is 12 + 50 + 8 = 70.
                        float start = drawScope.toPx(((InsetPadding) this.arg2).startPadding(drawScope.getLayoutDirection())) - padding;
                        float f = 2;
                        float end = padding * f + (width + start);
                        Direction layoutDirection = drawScope.getLayoutDirection();
                        int[] directionIndex = DirectionSwitch.DIRECTION_INDEX;
                        float left;
                        // In the default branch left is start clamped at 0, which gives 12 for the
                        // example; in branch 1 the gap is mirrored from the canvas width, so a
                        // 200-wide canvas gives left 130.
                        switch (directionIndex[layoutDirection.ordinal()]) {
                            case 1:
                                left = PackedSize.width(canvasScope.drawContext.size()) - end;
                                break;
                            default:
                                left = start < 0.0f ? 0.0f : start;
                                break;
                        }
                        switch (directionIndex[drawScope.getLayoutDirection().ordinal()]) {
                            case 1:
                                // In branch 1 end is mirrored as well, as canvas width minus start
                                // clamped at 0, giving 200 - 12 = 188 for the example.
                                end = PackedSize.width(canvasScope.drawContext.size()) - (!(start < 0.0f) ? start : zero);
                                break;
                            default:
                                break;
                        }
                        float height = PackedSize.height(packedSize);
                        // The gap is centred on y = 0 and spans half the label height above and
                        // below that line.
                        float top = -height / f;
                        float bottom = height / f;
                        DrawState drawState = canvasScope.drawContext;
                        long previousSize = drawState.size();
                        // The canvas state is saved before clipping, and the finally block
                        // restores it and the size even if drawing content throws.
                        drawState.canvas().save();
                        try {
                            // Cut the label gap out of the outline before drawing the content.
                            ((DrawState) ((TransformHolder) drawState.owner).drawState).canvas().clipRect(left, top, end, bottom, 0);
                            drawScope.drawContent();
                        } finally {
                            drawState.canvas().restore();
                            drawState.setSize(previousSize);
                        }
                    } else {
                        drawScope.drawContent();
                    }
                    return UnitValue.INSTANCE;
                }
                case 23: {
                    Anchor anchor = (Anchor) obj;
                    ExposedState holder = (ExposedState) this.arg1;
                    Anchor previous = (Anchor) this.arg2;
                    AnchorRange range = new AnchorRange(previous, anchor);
                    // The holder's state receives a range from the captured previous anchor to the
                    // new one.
                    holder.state.setValue(range);
                    return UnitValue.INSTANCE;
                }
                case 24: {
                    // Listeners are registered only on ON_RESUME; any other event does nothing.
                    if (((LifecycleEvent) obj) == LifecycleEvent.ON_RESUME) {
                        AccessibilityStateListener stateListener = (AccessibilityStateListener) this.arg1;
                        AccessibilityManager accessibilityManager = (AccessibilityManager) this.arg2;
                        boolean zIsEnabled = accessibilityManager.isEnabled();
                        // Each state is seeded with the manager's current value before its
                        // listener is added, so it is correct before the first change arrives.
                        stateListener.enabledState.setValue(zIsEnabled);
                        accessibilityManager.addAccessibilityStateChangeListener(stateListener);
                        TouchExplorationListener touchListener = stateListener.touchListener;
                        // The touch-exploration and services listeners are optional; a null one is
                        // skipped.
                        if (touchListener != null) {
                            boolean zIsTouchExplorationEnabled = accessibilityManager.isTouchExplorationEnabled();
                            touchListener.state.setValue(zIsTouchExplorationEnabled);
                            accessibilityManager.addTouchExplorationStateChangeListener(touchListener);
                        }
                        // The services state is read and its listener registered only on API level
                        // 33 or higher.
                        if (Build.VERSION.SDK_INT >= 33) {
                            ServicesStateListener servicesListener = stateListener.servicesListener;
                            if (servicesListener != null) {
                                boolean zB = AccessibilityStateListener.readServicesState(accessibilityManager);
                                servicesListener.state.setValue(zB);
                                ListenerRegistrar.register(accessibilityManager, servicesListener);
                            }
                        }
                    }
                    return UnitValue.INSTANCE;
                }
                case 25: {
                    // The color is read from the source each time this draw step runs.
                    ShapeOutline.draw((DrawTarget) obj, (ShapeOutline) this.arg1, ((ColorSource) this.arg2).color());
                    return UnitValue.INSTANCE;
                }
                default: {
                    DrawCacheScope drawGeneric = (DrawCacheScope) obj;
                    // The outline is built from the owner's size and layout direction, once per
                    // pass of the draw cache.
                    ShapeOutline outline = ((ShapeFactory) this.arg1).create(drawGeneric.owner.size(), drawGeneric.owner.getLayoutDirection(), drawGeneric);
                    ContinuationLambda drawLambda = new ContinuationLambda(outline, 25, (ColorSource) this.arg2);
                    // The outline and color source go into a case 25 instance, which is wrapped as
                    // the draw step and registered with onDraw.
                    return drawGeneric.onDraw(new ActionLambda(14, drawLambda));
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Runs under the scheduler's lock, so removal cannot overlap other code that holds the same
     * lock while using the pending callbacks.
     */
    private final Object removeTask(Object obj) {
        FrameScheduler scheduler = (FrameScheduler) this.arg1;
        FrameCallbackEntry entry = (FrameCallbackEntry) this.arg2;
        synchronized (scheduler.lock) {
            scheduler.pendingCallbacks.remove(entry);
        }
        return UnitValue.INSTANCE;
    }

    // Rethrows any throwable without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so a checked exception passes out of invoke
        // without being declared; the RuntimeException return type only lets callers write throw
        // rethrow(...), since this method never returns.
        throw (T) thrown;
    }
}
