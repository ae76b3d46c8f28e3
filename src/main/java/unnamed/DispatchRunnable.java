/*
 * Wraps one deferred action as a Runnable: the type byte chooses a branch in run(), target is the
 * object the branch acts on, and argument is its input. The general constructor takes the type
 * explicitly, while the other two fix it to 19 and 28. run() casts target and argument to the
 * classes that branch expects and calls through, so a mismatched type, target and argument pair
 * fails with ClassCastException only when the runnable executes. Several branches complete a
 * future or task with either a result or the exception thrown while producing it. Type 2 turns a
 * broadcast notification record into an event or an unread-count update for a sink.
 */
package unnamed;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.StrictMode;
import android.util.Log;
import android.util.LongSparseArray;
import android.view.View;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.concurrent.Callable;

import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

public final class DispatchRunnable implements Runnable {
    /**
     * The object the chosen branch acts on, for example a callback, a sink or a future source; its
     * class must match the cast in that branch.
     */
    public final Object target;
    /**
     * Selects the branch in run(): 0 through 28 each have their own case, and any other byte falls
     * through to the default branch.
     */
    public final byte type;
    /**
     * The input handed to the target, for example a Runnable, a record, an exception or a result;
     * the selected branch decides its class.
     */
    public final Object argument;

    /**
     * This always uses type 19, so run() passes the view and rect to FragmentTransitionImpl.getBoundsOnScreen. The FragmentTransitionImpl parameter is
     * not stored.
     */
    public DispatchRunnable(FragmentTransitionImpl utils, View view, Rect rect) {
        this.type = (byte) 19;
        this.target = view;
        this.argument = rect;
    }

    /**
     * Note the parameter order: the first value becomes target, the second becomes argument and
     * the byte becomes type, so new DispatchRunnable(sink, record, (byte) 2) later parses record
     * for sink.
     */
    public DispatchRunnable(Object type, Object argument, byte kind) {
        this.type = kind;
        this.target = type;
        this.argument = argument;
    }

    /**
     * Fixes the type to 28, so run() later passes message to target.handle(String).
     */
    public DispatchRunnable(MessageHandler target, String message, String application, Exception exception) {
        this.type = (byte) 28;
        this.target = target;
        this.argument = message;
    }

    @Override
    public final void run() {
        // Both start null and are assigned only when parsing succeeds and the required fields
        // exist; type 2 emits to a sink only if its value is non-null at the end.
        Object object = null;
        NotificationEvent notificationEvent = null;
        switch (this.type) {
            case 0:
                ViewTranslationHelperMethods.doTranslation((AndroidContentCaptureManager) this.target, (LongSparseArray) this.argument);
                return;
            case 1:
                // Type 1 calls release() in a finally block, so the guard is released even when
                // the action throws; the exception still leaves run().
                ResourceGuard resourceGuard = (ResourceGuard) this.target;
                Runnable action = (Runnable) this.argument;
                try {
                    action.run();
                    return;
                } finally {
                    resourceGuard.release();
                }
            case 2:
                NotificationSink notificationSink = (NotificationSink) this.target;
                NotificationRecord notificationRecord = (NotificationRecord) this.argument;
                PayloadDecoder jsonDecoder = notificationSink.decoder;
                // Only two event names are handled; a record with any other name returns without
                // calling either sink.
                String eventName = notificationRecord.getEventName();
                if (Intrinsics.areEqual(eventName, "Illuminate\\Notifications\\Events\\BroadcastNotificationCreated")) {
                    String data = notificationRecord.getData();
                    data.getClass();
                    jsonDecoder.getClass();
                    Object parsed;
                    // Any Throwable from parsing is wrapped in lb3 and then treated as null, so
                    // malformed data drops the event instead of throwing. A root that is not an
                    // JsonObject object reaches a throw, which this catch also turns into lb3.
                    try {
                        JsonElement element = jsonDecoder.parser.parseToJsonElement(data);
                        element.getClass();
                        if (element instanceof JsonObject) {
                            parsed = (JsonObject) element;
                        } else {
                            parsed = null;
                        }
                        if (parsed == null) {
                            JsonFields.fail(element, "JsonObject");
                            throw null;
                        }
                    } catch (Throwable error) {
                        parsed = new Result.Failure(error);
                    }
                    // A parse failure stored as Result.Failure becomes null here, which skips all
                    // field extraction and leaves notificationEvent null.
                    JsonObject jsonObject = (JsonObject) (parsed instanceof Result.Failure ? null : parsed);
                    if (jsonObject != null) {
                        JsonElement rawTitle = (JsonElement) jsonObject.get("title");
                        // A title is required: a missing title, or one JsonFields.text turns into
                        // null, produces no event, while a missing body becomes "".
                        if (rawTitle != null) {
                            String title = JsonFields.text(rawTitle);
                            if (title != null) {
                                JsonElement rawBody = (JsonElement) jsonObject.get("body");
                                String body = rawBody != null ? JsonFields.text(rawBody) : null;
                                if (body == null) {
                                    body = "";
                                }
                                // Type and ticket details are read from "payload" first, then from
                                // "data". Values that are not JsonObject objects count as absent.
                                Object objPayload = jsonObject.get("payload");
                                JsonObject payload;
                                if (objPayload instanceof JsonObject) {
                                    payload = (JsonObject) objPayload;
                                } else {
                                    payload = null;
                                }
                                if (payload == null) {
                                    Object objData = jsonObject.get("data");
                                    if (objData instanceof JsonObject) {
                                        payload = (JsonObject) objData;
                                    } else {
                                        payload = null;
                                    }
                                }
                                // The type name is looked up in order: "type" in the payload
                                // object, then top-level "notification_type", then top-level
                                // "type"; the first non-null value wins.
                                String typeName = payload != null ? JsonFields.getString(payload, "type") : null;
                                if (typeName == null) {
                                    String fallbackType = JsonFields.getString(jsonObject, "notification_type");
                                    if (fallbackType == null) {
                                        fallbackType = JsonFields.getString(jsonObject, "type");
                                    }
                                    typeName = fallbackType;
                                }
                                String mappedType = null;
                                // The checks are case-sensitive substring tests applied in order,
                                // and the first match wins. For example, "MaintenanceReminderDue"
                                // contains "ReminderDue" and maps to "reminder", not
                                // "maintenance_reminder". A name that matches none passes through
                                // unchanged, and a null name stays null.
                                if (typeName != null) {
                                    if (StringsKt.contains(typeName, "TicketReplyReceived", false)) {
                                        mappedType = "ticket_reply";
                                    } else if (StringsKt.contains(typeName, "TicketStatusChanged", false)) {
                                        mappedType = "ticket_status";
                                    } else if (StringsKt.contains(typeName, "AdminBroadcast", false)) {
                                        mappedType = "admin_broadcast";
                                    } else if (StringsKt.contains(typeName, "ReminderDue", false)) {
                                        mappedType = "reminder";
                                    } else if (StringsKt.contains(typeName, "MaintenanceReminder", false)) {
                                        mappedType = "maintenance_reminder";
                                    } else {
                                        mappedType = typeName;
                                    }
                                }
                                // The ticket id is taken from the payload's "ticket_id", then the
                                // top-level "ticket_id", then the "id" inside a payload "ticket"
                                // object; if none is found it stays null.
                                Integer ticketIdentifier = payload != null ? JsonFields.getInteger(payload, "ticket_id") : null;
                                if (ticketIdentifier == null) {
                                    ticketIdentifier = JsonFields.getInteger(jsonObject, "ticket_id");
                                    if (ticketIdentifier == null) {
                                        JsonElement rawTicket;
                                        if (payload != null) {
                                            rawTicket = (JsonElement) payload.get("ticket");
                                        } else {
                                            rawTicket = null;
                                        }
                                        JsonObject objTicket;
                                        if (rawTicket instanceof JsonObject) {
                                            objTicket = (JsonObject) rawTicket;
                                        } else {
                                            objTicket = null;
                                        }
                                        if (objTicket != null) {
                                            ticketIdentifier = JsonFields.getInteger(objTicket, "id");
                                        } else {
                                            ticketIdentifier = null;
                                        }
                                    }
                                }
                                notificationEvent = new NotificationEvent(title, body, mappedType, ticketIdentifier);
                            }
                        }
                    }
                    // eventSink is called only when a title was found; the type and the ticket id
                    // may still be null in the event.
                    if (notificationEvent != null) {
                        notificationSink.eventSink.invoke(notificationEvent);
                    }
                } else if (Intrinsics.areEqual(eventName, "notification.unread-count.updated")) {
                    String data2 = notificationRecord.getData();
                    data2.getClass();
                    jsonDecoder.getClass();
                    Object parsed2;
                    try {
                        JsonElement element2 = jsonDecoder.parser.parseToJsonElement(data2);
                        element2.getClass();
                        if (element2 instanceof JsonObject) {
                            parsed2 = (JsonObject) element2;
                        } else {
                            parsed2 = null;
                        }
                        if (parsed2 == null) {
                            JsonFields.fail(element2, "JsonObject");
                            throw null;
                        }
                    } catch (Throwable error2) {
                        parsed2 = new Result.Failure(error2);
                    }
                    JsonObject jsonObject2 = (JsonObject) (parsed2 instanceof Result.Failure ? null : parsed2);
                    if (jsonObject2 != null) {
                        // "unread_count" is required for an update; "action" and "notification_id"
                        // are optional and may be null in the UnreadCountUpdate.
                        Integer unreadCount = JsonFields.getInteger(jsonObject2, "unread_count");
                        if (unreadCount != null) {
                            int count = unreadCount;
                            object = new UnreadCountUpdate(count, JsonFields.getString(jsonObject2, "action"), JsonFields.getString(jsonObject2, "notification_id"));
                        }
                    }
                    if (object != null) {
                        notificationSink.unreadSink.invoke(object);
                        return;
                    }
                    return;
                }
                return;
            case 3:
                Monitor monitor = (Monitor) this.target;
                NotificationSink notificationSink2 = monitor.sink;
                String message = ((FailureException) this.argument).getMessage();
                notificationSink2.getClass();
                message.getClass();
                return;
            case 4:
                LifecycleOwner lifecycleOwner = (LifecycleOwner) this.target;
                OnBackPressedDispatcher observerArgument = (OnBackPressedDispatcher) this.argument;
                // The adapter is built with kind 0 and holds both the dispatcher and the owner,
                // then registers on the owner's own lifecycle.
                lifecycleOwner.getLifecycle().addObserver(new LifecycleAdapter(observerArgument, lifecycleOwner, (byte) 0));
                return;
            case 5:
                OptionalProvider deferredValue = (OptionalProvider) this.target;
                ValueSupplier provider = (ValueSupplier) this.argument;
                // The provider can be set only while delegate still holds OptionalProvider.EMPTY_PROVIDER. A later call logs a
                // warning and changes nothing.
                if (deferredValue.delegate == OptionalProvider.EMPTY_PROVIDER) {
                    DeferredHandler pending;
                    synchronized (deferredValue) {
                        // The pending value is taken and cleared under the same lock that sets delegate.
                        // Code that synchronizes on deferredValue therefore sees both changes
                        // together.
                        pending = deferredValue.handler;
                        deferredValue.handler = null;
                        deferredValue.delegate = provider;
                    }
                    pending.getClass();
                    return;
                }
                Logger.warn("provide() can be called only once.");
                return;
            case 6:
                LazySet pendingValues = (LazySet) this.target;
                ValueSupplier pendingProvider = (ValueSupplier) this.argument;
                // While actualSet is null, providers are queued in providers. Once actualSet exists, each provider is
                // resolved at once with get() and its value is added.
                synchronized (pendingValues) {
                    if (pendingValues.actualSet == null) {
                        pendingValues.providers.add(pendingProvider);
                    } else {
                        pendingValues.actualSet.add(pendingProvider.get());
                    }
                }
                return;
            // Types 7 through 14 and 27 only forward a result or an error to a credential
            // callback. Types 9 and 12 read Ref.ObjectRef.element when run() executes, so the
            // callback receives whatever the reference holds at that moment.
            case 7:
                ((CredentialController) this.target).getCallback().onError((CredentialRequestException) this.argument);
                return;
            case 8:
                ((CredentialController) this.target).getCallback().onResult((ControllerResponse) this.argument);
                return;
            case 9:
                ((CredentialController) this.target).getCallback().onError(((Ref.ObjectRef) this.argument).element);
                return;
            case 10:
                ((CredentialManagerCallback) this.target).onError(this.argument);
                return;
            case 11:
                ((CredentialFlowController) this.target).getCallback().onError((CredentialRequestException) this.argument);
                return;
            case 12:
                ((CredentialFlowController) this.target).getCallback().onError(((Ref.ObjectRef) this.argument).element);
                return;
            case 13:
                ((CredentialFlowController) this.target).getCallback().onResult((ControllerResponse) this.argument);
                return;
            case 14:
                ((CredentialFlowController) this.target).getCallback().onError((CredentialFlowException) this.argument);
                return;
            case 15:
                // Types 15 and 16 hand the callback, plus the exception or the reference, to
                // static helpers of CredentialProviderPlayServicesImpl.
                CredentialProviderPlayServicesImpl.$r8$lambda$AS0yfz0pVQO1Ewzm5zGeHqWtm6I((CredentialManagerCallback) this.target, (Exception) this.argument);
                return;
            case 16:
                CredentialProviderPlayServicesImpl.$r8$lambda$EfEsA0oxTYc7AqOZZSNy2cLCz_o((CredentialManagerCallback) this.target, (Ref.ObjectRef) this.argument);
                return;
            case 17:
                CustomThreadFactory threadConfig = (CustomThreadFactory) this.target;
                Runnable task = (Runnable) this.argument;
                // The priority, and the policy when it is non-null, are applied to the thread
                // running this task before the task runs, and they are not restored afterwards.
                android.os.Process.setThreadPriority(threadConfig.priority);
                StrictMode.ThreadPolicy threadPolicy = threadConfig.policy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                task.run();
                return;
            case 18:
                Operation fragmentTransition = (Operation) this.target;
                TransitionEffect transitionInfo = (TransitionEffect) this.argument;
                // The verbose log depends on FragmentManager logging level 2, but completeEffect
                // runs in both cases.
                if (FragmentManager.isLoggingEnabled(2)) {
                    Log.v("FragmentManager", "Transition for operation " + fragmentTransition + " has completed");
                }
                fragmentTransition.completeEffect(transitionInfo);
                return;
            case 19:
                FragmentTransitionImpl.getBoundsOnScreen((View) this.target, (Rect) this.argument);
                return;
            case 20:
                Callable callable = (Callable) this.target;
                FutureCompleter completableTask = (FutureCompleter) this.argument;
                try {
                    // Any Exception from call() goes to completableTask.setException instead of
                    // propagating; an Error is not caught.
                    Object result = callable.call();
                    ResolvableFuture futureNode = (ResolvableFuture) completableTask.future;
                    // A null result is replaced by AbstractResolvableFuture.NULL before storing, so null is never stored
                    // directly.
                    if (result == null) {
                        result = AbstractResolvableFuture.NULL;
                    }
                    // AbstractResolvableFuture.complete runs only when AbstractResolvableFuture.ATOMIC_HELPER.casValue accepts the result; otherwise nothing more
                    // happens.
                    if (AbstractResolvableFuture.ATOMIC_HELPER.casValue(futureNode, null, result)) {
                        AbstractResolvableFuture.complete(futureNode);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    completableTask.setException(e);
                    return;
                }
            case 21:
                ((IntentHandler) this.target).handle((Intent) this.argument);
                return;
            case 22:
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
                TaskCompletionSource taskSource = (TaskCompletionSource) this.argument;
                try {
                    // blockingGetToken runs on the calling thread, and its value or exception
                    // completes taskSource.
                    taskSource.setResult(firebaseMessaging.blockingGetToken());
                    return;
                } catch (Exception e2) {
                    taskSource.setException(e2);
                    return;
                }
            case 23:
                ((Tracker) this.target).handle((Event) this.argument);
                return;
            case 24:
                TokenSource tokenSource = (TokenSource) this.target;
                TaskCompletionSource taskSource2 = (TaskCompletionSource) this.argument;
                try {
                    // This mirrors case 22: a failed token fetch is reported through
                    // taskSource2.setException.
                    taskSource2.setResult(tokenSource.fetchToken());
                    return;
                } catch (Exception e3) {
                    taskSource2.setException(e3);
                    return;
                }
            case 25:
                JobService jobService = (JobInfoSchedulerService) this.target;
                JobParameters jobParameters = (JobParameters) this.argument;
                int ignored = JobInfoSchedulerService.g;
                // Passing false to jobFinished tells the JobService framework not to reschedule
                // this job.
                jobService.jobFinished(jobParameters, false);
                return;
            // Type 26 hands the loaded Typeface to the font callback.
            case 26:
                ((FontCallback) this.target).apply((Typeface) this.argument);
                return;
            case 27:
                ControllerResponse value = (ControllerResponse) this.argument;
                CredentialManagerCallback callbacks = (CredentialManagerCallback) this.target;
                callbacks.onResult(value);
                return;
            case 28:
                ((MessageHandler) this.target).handle((String) this.argument);
                return;
            // Any type outside 0 through 28 casts target to MessageHandler and argument to
            // Message, so a wrong type fails here with ClassCastException.
            default:
                ((MessageHandler) this.target).dispatch((Message) this.argument);
                return;
        }
    }
}
