/*
 * Runs one of many unrelated units of work on whatever thread or executor it is posted to, chosen
 * by the integer kind given at construction. The target and argument fields hold the two objects
 * that unit needs. The constructors only store the three values, and run switches on kind and
 * casts target and argument to the types that branch expects, so a wrong pairing of kind and
 * objects fails with ClassCastException when run, not when built. Branches cover client connection
 * and sign-in results, app set ID lookup, task continuations and listener delivery, analytics and
 * upload startup, consent and trigger bookkeeping, measurement service calls and list-screen
 * interstitial handling.
 */
package app.dispatch;

import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.webkit.WebView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.internal.ads.kl1;
import com.google.android.gms.internal.ads.wj0;
import com.google.android.gms.internal.measurement.b5_2;
import com.google.android.gms.internal.measurement.ba_2;
import com.google.android.gms.internal.measurement.k7_2;
import com.google.android.gms.internal.measurement.m9_2;
import com.google.android.gms.internal.measurement.r4_2;
import com.google.android.gms.internal.measurement.y9_2;
import com.google.android.gms.internal.measurement.zzdl;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzac;
import com.google.android.gms.measurement.internal.zzmu;
import com.google.android.gms.measurement.internal.zzn;
import com.google.android.gms.signin.internal.zak;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import account.AccountAccessor;
import account.AccountAccessorProxy;
import account.AccountAccessorStub;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import common.AppConstants;
import adsupport.AdTracker;
import apiclient.ApiClient;
import appset.AppSetIdClient;
import appset.AppSetIdException;
import appsetinfo.AppSetIdResult;
import callbacks.ReferenceCallback;
import checks.Checks;
import compat.Api26Impl;
import compat.Api33Impl;
import concurrency.ImmediateExecutor;
import content.ContextHelper;
import futurecallbacks.TriggerUriCallback;
import futurecallbacks.ValueHolder;
import futures.FutureUtils;
import handlers.ResponseHandler;
import model.CompanyItem;
import model.Job;
import measurement.AnalyticsRuntime;
import measurement.AppMetadata;
import measurement.ConfigSource;
import measurement.ConsentChangeTask;
import measurement.ConsentDispatcher;
import measurement.ConsentManager;
import measurement.ConsentSettings;
import measurement.ConsentStatus;
import measurement.ConsentType;
import measurement.DelayedTask;
import measurement.DmaConsentSettings;
import measurement.EnvironmentInfo;
import measurement.EventComponent;
import measurement.EventStore;
import measurement.Flag;
import measurement.Flags;
import measurement.ImplHolder;
import measurement.InitParams;
import measurement.LocalDataStore;
import measurement.LocalDatabase;
import measurement.LogChannel;
import measurement.Logger;
import measurement.MeasurementComponent;
import measurement.MeasurementConfig;
import app.support.MeasurementImpl;
import measurement.MeasurementPreferences;
import measurement.MeasurementServiceApi;
import measurement.MeasurementUtils;
import measurement.Scheduler;
import measurement.ScreenInfo;
import measurement.ServiceConnection;
import measurement.ServiceDispatcher;
import measurement.ServiceEvents;
import measurement.ServiceRegistry;
import measurement.ServiceTask;
import measurement.StringPreference;
import measurement.TaskHolder;
import measurement.TriggerTask;
import measurement.UploadComponent;
import measurement.UploadHelper;
import measurement.UploadQueue;
import platform.AdWebView;
import platform.PlatformUtils;
import platform.RemoteCallback;
import platform.ResultHolder;
import receivers.TriggerReceiver;
import responses.ResponseData;
import app.fragments.CompanyListFragment;
import app.fragments.JobListFragment;
import servicecalls.ServiceCall;
import session.SessionHelper;
import tasks.CanceledListener;
import tasks.CompleteListener;
import tasks.ContinuationListener;
import tasks.FailureListener;
import tasks.SuccessContinuation;
import tasks.SuccessListener;
import tasks.Task;
import tasks.TaskCallback;
import tasks.TaskCompletion;
import tasks.TaskExecutionException;
import tasks.TaskExecutors;
import tasks.TaskImpl;
import text.ToStringBuilder;
import time.DefaultClock;
import v4.ClientBuilder;
import wrappers.PackageWrappers;
import app.listing.ListInterstitialCallback;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch of run. Values 0 to 28 each have an explicit case, and every other value,
     * including negatives, falls to the default case and runs cancelDialogAction.
     */
    public final int kind;
    /**
     * Primary object of the work, whose type depends on kind: for example a ClientConnection for
     * kind 0, a ContinuationListener for kinds 19 and 20, or a TaskCallback for kinds 21 to 24.
     */
    public final Object target;
    /**
     * Secondary object, often the value being delivered: a ConnectionResult for kind 0, the
     * finished Task for kinds 19 to 24, or the TaskImpl to settle for kind 25.
     */
    public final Object argument;

    /**
     * Stores the three values as given with no checks, so a null is only noticed when run casts or
     * dereferences it.
     */
    public DispatchRunnable(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Fixes kind at 17. The runnable becomes target and impl becomes argument, which is the order
     * case 17 reads them in.
     */
    public DispatchRunnable(MeasurementImpl impl, Runnable runnable) {
        this.kind = 17;
        this.argument = impl;
        this.target = runnable;
    }

    /**
     * Same as the first constructor but with argument before target, so callers must match the
     * parameter order to the casts that run performs for the chosen kind.
     */
    public DispatchRunnable(Object argument, Object target, int kind) {
        this.kind = kind;
        this.argument = argument;
        this.target = target;
    }

    /**
     * Builds the upload side of the MeasurementImpl held in target in a fixed order: the upload
     * helper, database, registry, event store, event component, upload component and queue. Each
     * component is stored on impl right after its initialize call. impl is then marked
     * initialized, the database is prepared, the first run time is recorded if unset, and
     * afterInitialization runs last.
     */
    private final void initializeUploader() {
        MeasurementImpl impl = (MeasurementImpl) this.target;
        // The worker-thread check runs first, before any component is created or stored on impl.
        impl.scheduler().checkOnWorkerThread();
        impl.uploadHelper = new UploadHelper(impl);
        LocalDatabase database = new LocalDatabase(impl);
        database.initialize();
        impl.database = database;
        MeasurementConfig config = impl.config();
        ConfigSource configSource = impl.configSource;
        // A null configSource makes Checks.notNull throw here, before the config is pointed at it
        // and before the registry and later components exist.
        Checks.notNull(configSource);
        config.configSource = configSource;
        ServiceRegistry registry = new ServiceRegistry(impl);
        registry.initialize();
        impl.registry = registry;
        EventStore eventStore = new EventStore(impl);
        eventStore.initialize();
        impl.eventStore = eventStore;
        EventComponent eventComponent = new EventComponent(impl);
        eventComponent.initialize();
        impl.eventComponent = eventComponent;
        UploadComponent uploadComponent = new UploadComponent(impl);
        uploadComponent.initialize();
        impl.uploadComponent = uploadComponent;
        impl.uploadQueue = new UploadQueue(impl);
        // A mismatch between expected and initialized component counts is only logged as an error
        // with both numbers. initialized is still set to true below.
        if (impl.expectedComponents != impl.initializedComponents) {
            Logger logger = impl.logger();
            Integer expected = impl.expectedComponents;
            Integer initialized = impl.initializedComponents;
            logger.error.logWithArgs(expected, initialized, "Not all upload components initialized");
        }
        // Set before prepareDatabase and afterInitialization, so both run with impl already marked
        // initialized.
        impl.initialized = true;
        impl.scheduler().checkOnWorkerThread();
        LocalDatabase readyDatabase = impl.database;
        // checkInitialized is applied to the stored database before prepareDatabase is called on
        // it.
        MeasurementImpl.checkInitialized(readyDatabase);
        readyDatabase.prepareDatabase();
        // A stored value of 0 is treated as unset, so the current wall-clock time is written once.
        // Any later run reads a nonzero value and leaves it alone.
        if (impl.registry.firstRunTime.a() == 0L) {
            kl1 firstRunTime = impl.registry.firstRunTime;
            ((DefaultClock) impl.clock()).getClass();
            firstRunTime.c(System.currentTimeMillis());
        }
        // Runs after every component above is stored on impl and the first run time is set.
        impl.afterInitialization();
    }

    /**
     * Runs the listener's continuation on the finished source task and settles resultTask from it.
     * A canceled source cancels resultTask without calling the continuation. A
     * TaskExecutionException is unwrapped to its Exception cause when it has one, any other
     * Exception is stored as is, and a normal return becomes the result even when it is null.
     */
    private final void completeTask() {
        // The source task is cast to TaskImpl so its canceled field can be read directly. Any
        // other Task implementation fails the cast here.
        if (((TaskImpl) (Task) this.argument).canceled) {
            ((ContinuationListener) this.target).resultTask.setCanceled();
            return;
        }
        Object result;
        try {
            result = ((ContinuationListener) this.target).continuation.then((Task) this.argument);
        } catch (TaskExecutionException ex) {
            // A cause that is an Error, or no cause at all, is not an Exception, so the wrapper
            // itself is stored instead.
            if (ex.getCause() instanceof Exception) {
                ((ContinuationListener) this.target).resultTask.setException((Exception) ex.getCause());
                return;
            }
            ((ContinuationListener) this.target).resultTask.setException(ex);
            return;
        } catch (Exception ex) {
            ((ContinuationListener) this.target).resultTask.setException(ex);
            return;
        }
        ((ContinuationListener) this.target).resultTask.setResult(result);
    }

    /**
     * Like completeTask, but the continuation returns another Task, which is not waited on here.
     * Exceptions from the continuation fail resultTask directly. A returned task gets the same
     * ContinuationListener attached for success, failure and cancellation, so the listener hears
     * about that inner task when it settles.
     */
    private final void continueWith() {
        Object listener = this.target;
        Task task;
        try {
            task = (Task) ((ContinuationListener) listener).continuation.then((Task) this.argument);
        } catch (TaskExecutionException ex) {
            if (ex.getCause() instanceof Exception) {
                ((ContinuationListener) listener).resultTask.setException((Exception) ex.getCause());
                return;
            }
            ((ContinuationListener) listener).resultTask.setException(ex);
            return;
        } catch (Exception ex) {
            ((ContinuationListener) listener).resultTask.setException(ex);
            return;
        }
        // A null Task from the continuation is reported through the listener's onFailure as a
        // NullPointerException instead of being thrown out of run.
        if (task == null) {
            ((ContinuationListener) listener).onFailure(new NullPointerException("Continuation returned null"));
            return;
        }
        ContinuationListener continuationListener = (ContinuationListener) listener;
        // TaskExecutors.IMMEDIATE is used for all three registrations on the inner task.
        ImmediateExecutor executor = TaskExecutors.IMMEDIATE;
        task.addSuccessListener(executor, continuationListener);
        task.addFailureListener(executor, continuationListener);
        // The returned task is cast to TaskImpl because the cancel listener is queued directly on
        // its listenerQueue, and flushListeners is then called so the queued callback is
        // processed.
        TaskImpl taskImpl = (TaskImpl) task;
        TaskCallback canceledCallback = new TaskCallback(executor, (CanceledListener) continuationListener);
        taskImpl.listenerQueue.enqueue(canceledCallback);
        taskImpl.flushListeners();
    }

    /**
     * Hands the finished task to the complete listener while holding the callback's source lock. A
     * null listener is skipped.
     */
    private final void notifyCompletion() {
        synchronized (((TaskCallback) this.target).source) {
            Object listener = ((TaskCallback) this.target).listener;
            if ((CompleteListener) listener != null) {
                ((CompleteListener) listener).onComplete((Task) this.argument);
            }
        }
    }

    /**
     * Under the same lock, passes the task's exception to the failure listener. Checks.notNull
     * throws when the task has no exception, so this kind expects a task that failed.
     */
    private final void notifyFailure() {
        synchronized (((TaskCallback) this.target).source) {
            Object listener = ((TaskCallback) this.target).listener;
            if ((FailureListener) listener != null) {
                FailureListener failureListener = (FailureListener) listener;
                Exception exception = ((Task) this.argument).getException();
                Checks.notNull(exception);
                failureListener.onFailure(exception);
            }
            return;
        }
    }

    /**
     * Passes the task's result, which may be null, to the success listener under the source lock.
     * getResult is only called when a listener is present.
     */
    private final void notifySuccess() {
        synchronized (((TaskCallback) this.target).source) {
            Object listener = ((TaskCallback) this.target).listener;
            if ((SuccessListener) listener != null) {
                ((SuccessListener) listener).onSuccess(((Task) this.argument).getResult());
            }
        }
    }

    /**
     * The callback's source field holds a SuccessContinuation, which is applied to the finished
     * task's result. Outcomes route back to the callback: an Exception cause of a
     * TaskExecutionException, or the exception itself, goes to onFailure, a CancellationException
     * to onCanceled, and a null task to onFailure as a NullPointerException. A returned TaskImpl
     * gets the callback attached for all three outcomes.
     */
    private final void continueWithTask() {
        Object callback = this.target;
        TaskImpl task;
        try {
            task = ((SuccessContinuation) ((TaskCallback) callback).source).then(((Task) this.argument).getResult());
        } catch (TaskExecutionException ex) {
            if (ex.getCause() instanceof Exception) {
                ((TaskCallback) callback).onFailure((Exception) ex.getCause());
                return;
            }
            ((TaskCallback) callback).onFailure(ex);
            return;
        } catch (CancellationException ex) {
            ((TaskCallback) callback).onCanceled();
            return;
        } catch (Exception ex) {
            ((TaskCallback) callback).onFailure(ex);
            return;
        }
        if (task == null) {
            ((TaskCallback) callback).onFailure(new NullPointerException("Continuation returned null"));
            return;
        }
        TaskCallback taskCallback = (TaskCallback) callback;
        ImmediateExecutor executor = TaskExecutors.IMMEDIATE;
        task.addSuccessListener(executor, taskCallback);
        task.addFailureListener(executor, taskCallback);
        // The cancel listener is queued on the returned task directly and flushed, the same way
        // continueWith does it.
        TaskCallback canceledCallback = new TaskCallback(executor, (CanceledListener) taskCallback);
        task.listenerQueue.enqueue(canceledCallback);
        task.flushListeners();
    }

    /**
     * Calls the Callable on the current thread and settles the TaskImpl held in argument. A
     * returned value becomes the result, an Exception becomes the exception, and any other
     * Throwable, such as an Error, is wrapped in a RuntimeException so the task still completes
     * instead of the throwable escaping run.
     */
    private final void runCallable() {
        Object ref = this.argument;
        try {
            ((TaskImpl) ref).setResult(((Callable) this.target).call());
            return;
        } catch (Exception ex) {
            ((TaskImpl) ref).setException(ex);
            return;
        } catch (Throwable th) {
            ((TaskImpl) ref).setException(new RuntimeException(th));
            return;
        }
    }

    /**
     * Reacts to a finished trigger registration future. getDone is used only for its failures. An
     * ExecutionException sends its cause, and a RuntimeException or Error sends itself, to the
     * callback's onFailure, and nothing else runs. After success, registeringTrigger is cleared
     * and processTriggerQueue runs again on both paths.
     */
    private void completeTriggerRegistration() {
        Object callback = this.target;
        Object future = this.argument;
        try {
            FutureUtils.getDone((Future) future);
        } catch (ExecutionException ex) {
            ((TriggerUriCallback) callback).onFailure(ex.getCause());
            return;
        } catch (RuntimeException | Error ex) {
            ((TriggerUriCallback) callback).onFailure(ex);
            return;
        }
        TriggerUriCallback triggerCallback = (TriggerUriCallback) callback;
        ((ServiceEvents) triggerCallback.events).checkOnWorkerThread();
        // With TRIGGER_TIMESTAMPS on, the trigger's u value is stored under its v key in the
        // preferences map and saved, and triggerAttempts is reset to 1. Kind 9 later skips any
        // trigger whose stored value under the same key is at least its u.
        if (((ServiceEvents) triggerCallback.events).config().isEnabled(null, Flags.TRIGGER_TIMESTAMPS)) {
            SparseArray timestamps = ((ServiceEvents) triggerCallback.events).preferences().getTriggerTimestamps();
            zzmu trigger = (zzmu) triggerCallback.trigger;
            timestamps.put(trigger.v, trigger.u);
            ((ServiceEvents) triggerCallback.events).preferences().saveTriggerTimestamps(timestamps);
            ServiceEvents events = (ServiceEvents) triggerCallback.events;
            events.registeringTrigger = false;
            events.triggerAttempts = 1;
            Logger logger = events.logger();
            String uri = ((zzmu) triggerCallback.trigger).t;
            logger.debug.logWithArg(uri, "Successfully registered trigger URI");
            ((ServiceEvents) triggerCallback.events).processTriggerQueue();
        } else {
            // With the flag off nothing is stored, so kind 9 has no stored value to skip this
            // trigger by later. Here the flag is cleared and the queue processed before the log
            // line, the reverse of the order above.
            ServiceEvents events = (ServiceEvents) triggerCallback.events;
            events.registeringTrigger = false;
            events.processTriggerQueue();
            Logger logger = ((ServiceEvents) triggerCallback.events).logger();
            String uri = ((zzmu) triggerCallback.trigger).t;
            logger.debug.logWithArg(uri, "registerTriggerAsync ran. uri");
        }
    }

    /**
     * Runs AdTracker.onAdAction first. When the company list fragment holds an interstitialAd, it
     * dismisses the progress dialog, shows the ad over the fragment's activity and sets a
     * ListInterstitialCallback built with 1 and the company. Otherwise it opens the company detail
     * directly and the click counter is not touched.
     */
    private void confirmDialogAction() {
        AdTracker.onAdAction();
        Object fragment = this.target;
        InterstitialAd interstitialAd = ((CompanyListFragment) fragment).interstitialAd;
        Object item = this.argument;
        if (interstitialAd != null) {
            ((CompanyListFragment) fragment).progressDialog.dismiss();
            ((CompanyListFragment) fragment).interstitialAd.show(((CompanyListFragment) fragment).getActivity());
            CompanyListFragment companyFragment = (CompanyListFragment) fragment;
            CompanyItem company = (CompanyItem) item;
            // The full-screen callback is set after show is called. It is built with the value 1
            // here and 2 in cancelDialogAction, which with the item type is the only difference
            // between the two list screens.
            companyFragment.interstitialAd.setFullScreenContentCallback(new ListInterstitialCallback(companyFragment, 1, company));
            // Leaves adClickCount unchanged unless it equals interstitialResetCount, in which case it becomes 1.
            // For example, with an interval of 3, a counter of 3 becomes 1 and a counter of 2
            // stays 2. interstitialResetCount must parse as an integer, or NumberFormatException is thrown.
            AppConstants.adClickCount = AppConstants.adClickCount != Integer.parseInt(AppConstants.interstitialResetCount) ? AppConstants.adClickCount : 1;
        } else {
            ((CompanyListFragment) fragment).openCompanyDetail((CompanyItem) item);
        }
    }

    /**
     * Same flow as confirmDialogAction for the job list. With an interstitialAd present it
     * dismisses the progress dialog, shows the ad and sets a ListInterstitialCallback built with 2
     * and the job. Otherwise it opens the job detail. It runs for kind 29 and for every other kind
     * that has no case of its own.
     */
    private void cancelDialogAction() {
        AdTracker.onAdAction();
        Object fragment = this.target;
        InterstitialAd interstitialAd = ((JobListFragment) fragment).interstitialAd;
        Object item = this.argument;
        if (interstitialAd != null) {
            ((JobListFragment) fragment).progressDialog.dismiss();
            ((JobListFragment) fragment).interstitialAd.show(((JobListFragment) fragment).getActivity());
            JobListFragment jobFragment = (JobListFragment) fragment;
            Job job = (Job) item;
            jobFragment.interstitialAd.setFullScreenContentCallback(new ListInterstitialCallback(jobFragment, 2, job));
            // Runs after the ad is shown, so a non-numeric interstitialResetCount throws
            // NumberFormatException only after show. For example, with a reset count of 5, a count
            // of 5 becomes 1 and a count of 4 stays 4.
            AppConstants.adClickCount = AppConstants.adClickCount == Integer.parseInt(AppConstants.interstitialResetCount) ? 1 : AppConstants.adClickCount;
        } else {
            ((JobListFragment) fragment).openJobDetail((Job) item);
        }
    }

    /**
     * Each case casts target and argument to its own pair of types and ends in return, so no case
     * falls through into the next.
     */
    @Override
    public final void run() {
        switch (this.kind) {
            // Acts only while the manager's connections map still has a callback for this
            // connection's apiKey. A missing entry means the result is ignored.
            case 0: {
                ClientConnection connection = (ClientConnection) this.target;
                ConnectionCallback callback = (ConnectionCallback) connection.manager.connections.get(connection.apiKey);
                if (callback != null) {
                    ConnectionResult result = (ConnectionResult) this.argument;
                    // On success the connection is marked ready and the remote service is
                    // requested. Clients that require sign-in use the account accessor stored by
                    // case 1, and others ask at once with their own scopes.
                    if (result.isSuccess()) {
                        connection.ready = true;
                        if (connection.client.requiresSignIn()) {
                            // ready was just set, so this test always passes. Case 1 also requests
                            // only when ready is true, so whichever of case 0 and case 1 runs
                            // second with both pieces in place makes the request.
                            if (connection.ready) {
                                AccountAccessor accessor = connection.accountAccessor;
                                if (accessor != null) {
                                    connection.client.getRemoteService(accessor, connection.scopes);
                                }
                            }
                        } else {
                            try {
                                ApiClient client = connection.client;
                                client.getRemoteService(null, client.getScopes());
                            } catch (SecurityException ex) {
                                Log.e("GoogleApiManager", "Failed to get service from broker. ", ex);
                                connection.client.disconnect("Failed to get service from broker.");
                                callback.onConnectionFailed(new ConnectionResult(10), null);
                            }
                        }
                    } else {
                        // A failed result goes to the callback unchanged, and ready keeps its
                        // previous value.
                        callback.onConnectionFailed(result, null);
                    }
                }
                return;
            }
            // Handles a sign-in response. A failed outer result, or a failed account result inside
            // it, reports sign-in failure. Otherwise an account accessor is built from the
            // returned binder and stored with the coordinator's scopes on the connection. The
            // sign-in client is disconnected on every path, including the early return.
            case 1: {
                SignInCoordinator coordinator = (SignInCoordinator) this.target;
                zak response = (zak) this.argument;
                ClientBuilder builder = SignInCoordinator.DEFAULT_BUILDER;
                ConnectionResult result = response.u;
                if (result.isSuccess()) {
                    zav accountResponse = response.v;
                    Checks.notNull(accountResponse);
                    ConnectionResult accountResult = accountResponse.v;
                    // Outer success with inner failure is logged at wtf level with a fresh
                    // Exception for its stack trace, and only the inner result is reported.
                    if (!accountResult.isSuccess()) {
                        String text = String.valueOf(accountResult);
                        Exception exception = new Exception();
                        Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(text),
                                exception);
                        coordinator.callback.onSignInFailed(accountResult);
                        coordinator.signInClient.disconnect();
                        return;
                    }
                    ClientConnection connection = coordinator.callback;
                    IBinder binder = accountResponse.u;
                    AccountAccessor accessor;
                    // A null binder gives a null accessor, which leads to the failure report with
                    // code 4 below.
                    if (binder == null) {
                        accessor = null;
                    } else {
                        int typeCode = AccountAccessorStub.typeCode;
                        // queryLocalInterface returns the local AccountAccessor when the binder
                        // lives in this process. Otherwise calls go through an
                        // AccountAccessorProxy wrapping the binder.
                        IInterface local = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                        accessor = local instanceof AccountAccessor ? (AccountAccessor) local : new AccountAccessorProxy(binder);
                    }
                    connection.getClass();
                    Set scopes;
                    // Both a non-null accessor and non-null scopes are needed. They are stored
                    // before the ready test, so case 0 can use them if the connection becomes
                    // ready later.
                    if (accessor != null && (scopes = coordinator.scopes) != null) {
                        connection.accountAccessor = accessor;
                        connection.scopes = scopes;
                        if (connection.ready) {
                            connection.client.getRemoteService(accessor, scopes);
                        }
                    } else {
                        // A missing accessor or missing scopes is reported through
                        // connection.onSignInFailed with code 4.
                        Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                        connection.onSignInFailed(new ConnectionResult(4));
                    }
                } else {
                    coordinator.callback.onSignInFailed(result);
                }
                coordinator.signInClient.disconnect();
                return;
            }
            case 2: {
                ((ServiceCheck) this.target).getClass();
                return;
            }
            // Produces the app set ID through the TaskCompletion. A stored ID still within its
            // expiry window is reused and its last-used time refreshed. Otherwise a new random
            // UUID is stored together with fresh last-used and creation times. Any
            // AppSetIdException becomes the completion's exception instead of a result.
            case 3: {
                AppSetIdClient client = (AppSetIdClient) this.argument;
                TaskCompletion completion = (TaskCompletion) this.target;
                Context context = client.context;
                // Mode 0 is Context.MODE_PRIVATE. A missing ID reads as null, and a missing
                // last-used time reads as -1.
                String appSetId = context.getSharedPreferences("app_set_id_storage", 0).getString("app_set_id", null);
                long lastUsedTime = client.context.getSharedPreferences("app_set_id_storage", 0)
                        .getLong("app_set_id_last_used_time", -1L);
                // an app set id expires 390 days after its last use
                long expiryTime = lastUsedTime != -1L ? 33696000000L + lastUsedTime : -1L;
                // The comparison is inclusive, so a call exactly at expiryTime still reuses the
                // stored ID.
                if (appSetId != null && System.currentTimeMillis() <= expiryTime) {
                    try {
                        AppSetIdClient.updateLastUsedTime(context);
                    } catch (AppSetIdException ex) {
                        completion.setException(ex);
                        return;
                    }
                } else {
                    appSetId = UUID.randomUUID().toString();
                    try {
                        // commit writes synchronously and returns false on failure. That failure
                        // is logged and turned into an AppSetIdException, which the catch below
                        // hands to the completion.
                        if (!AppSetIdClient.getPreferences(context).edit().putString("app_set_id", appSetId).commit()) {
                            String packageName = String.valueOf(context.getPackageName());
                            Log.e("AppSet",
                                    packageName.length() != 0 ? "Failed to store app set ID generated for App ".concat(packageName)
                                    : new String("Failed to store app set ID generated for App "));
                            throw new AppSetIdException("Failed to store the app set ID.");
                        }
                        // The last-used time is written after the ID. If it is missing when the
                        // next call reads it, the expiry is -1 and that call generates another ID.
                        AppSetIdClient.updateLastUsedTime(context);
                        SharedPreferences preferences = AppSetIdClient.getPreferences(context);
                        long currentTimeMillis = System.currentTimeMillis();
                        if (!preferences.edit().putLong("app_set_id_creation_time", currentTimeMillis).commit()) {
                            String packageName = String.valueOf(context.getPackageName());
                            Log.e("AppSet",
                                    packageName.length() != 0 ? "Failed to store app set ID creation time for App ".concat(packageName)
                                    : new String("Failed to store app set ID creation time for App "));
                            throw new AppSetIdException("Failed to store the app set ID creation time.");
                        }
                    } catch (AppSetIdException ex) {
                        completion.setException(ex);
                        return;
                    }
                }
                // The same result shape, with 1 as the second argument, is returned for both
                // reused and new IDs.
                completion.setResult(new AppSetIdResult(appSetId, 1));
                return;
            }
            // Registers a ReferenceCallback built with 22 and the holder's AtomicReference on the
            // RemoteCallback, run on the q0_2.x executor. requireNonNull throws before anything is
            // registered if the holder has no reference.
            case 4: {
                ResultHolder holder = (ResultHolder) this.argument;
                RemoteCallback callback = (RemoteCallback) this.target;
                AtomicReference result = holder.result;
                Objects.requireNonNull(result);
                callback.addListener(new ReferenceCallback(22, result), com.google.android.gms.internal.measurement.q0_2.x);
                return;
            }
            // Runs a script in the web view. Under the PlatformUtils class lock, the first caller
            // tests evaluateJavascript with an empty function and caches the answer in a static
            // field, so concurrent callers probe only once. An IllegalStateException from the
            // probe marks it unsupported, and scripts are then loaded as javascript: URLs instead.
            case 5: {
                WebView webView = (AdWebView) this.argument;
                String script = (String) this.target;
                boolean supported;
                synchronized (PlatformUtils.class) {
                    if (PlatformUtils.evaluateJavascriptSupported == null) {
                        try {
                            webView.evaluateJavascript("(function(){})()", null);
                            PlatformUtils.evaluateJavascriptSupported = Boolean.TRUE;
                        } catch (IllegalStateException ex) {
                            PlatformUtils.evaluateJavascriptSupported = Boolean.FALSE;
                        }
                    }
                    // The field is non-null at this point, because the block above sets it
                    // whenever it is null.
                    supported = PlatformUtils.evaluateJavascriptSupported;
                }
                // Both paths pass no result callback, so the script's return value is not reported
                // either way.
                if (supported) {
                    webView.evaluateJavascript(script, null);
                } else {
                    webView.loadUrl("javascript:".concat(script));
                }
                return;
            }
            // Runs a delayed task if it is still pending. When wj0.e() is true, this same runnable
            // is reposted to the holder's scheduler and nothing else happens on this pass.
            // Otherwise a nonzero scheduledAt marks the task pending, and it is reset to 0 before
            // runTask, so a second delivery finds nothing to run.
            case 6: {
                ((TaskHolder) this.argument).verifyState();
                if (wj0.e()) {
                    ((TaskHolder) this.argument).scheduler().post(this);
                } else {
                    int pending = ((DelayedTask) this.target).scheduledAt != 0L ? 1 : 0;
                    ((DelayedTask) this.target).scheduledAt = 0L;
                    if (pending != 0) {
                        ((DelayedTask) this.target).runTask();
                    }
                }
                return;
            }
            // Starts the analytics runtime on its worker thread. It builds and initializes
            // environment info, app metadata, the local data store and the service dispatcher,
            // then initializes utils, preferences and app metadata once each and logs startup. In
            // order, it then registers the trigger receiver, applies default storage and DMA
            // consent, wires TCF, records first open, sets up app IDs and uploading, starts the
            // trigger task and finally marks startup complete.
            case 7: {
                AnalyticsRuntime runtime = (AnalyticsRuntime) this.target;
                InitParams params = (InitParams) this.argument;
                Scheduler scheduler = runtime.scheduler;
                AnalyticsRuntime.requireComponent(scheduler);
                scheduler.checkOnWorkerThread();
                EnvironmentInfo environmentInfo = new EnvironmentInfo(runtime);
                environmentInfo.prepare();
                runtime.environmentInfo = environmentInfo;
                long initTime = params.initTime;
                AppMetadata appMetadata = new AppMetadata(runtime, initTime);
                appMetadata.initializeComponent();
                runtime.appMetadata = appMetadata;
                LocalDataStore localDataStore = new LocalDataStore(runtime);
                localDataStore.initializeComponent();
                runtime.localDataStore = localDataStore;
                ServiceDispatcher serviceDispatcher = new ServiceDispatcher(runtime);
                serviceDispatcher.initializeComponent();
                runtime.serviceDispatcher = serviceDispatcher;
                MeasurementUtils utils = runtime.utils;
                // Each of these three components throws IllegalStateException if it was already
                // initialized. On success each adds one to initializedComponentCount, which is
                // compared with expectedComponentCount below.
                if (utils.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                utils.initializeUtils();
                ((AnalyticsRuntime) utils.runtime).initializedComponentCount.incrementAndGet();
                utils.initialized = true;
                MeasurementPreferences preferences = runtime.preferences;
                if (preferences.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                preferences.initializeComponent();
                ((AnalyticsRuntime) preferences.runtime).initializedComponentCount.incrementAndGet();
                preferences.initialized = true;
                // This is the AppMetadata stored a few lines above, so it has gone through both
                // initializeComponent and initializeMetadata by this point.
                AppMetadata metadataToInit = runtime.appMetadata;
                if (metadataToInit.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                metadataToInit.initializeMetadata();
                ((AnalyticsRuntime) metadataToInit.runtime).initializedComponentCount.incrementAndGet();
                metadataToInit.initialized = true;
                Logger logger = runtime.logger;
                AnalyticsRuntime.requireComponent(logger);
                Long version = 95001L;
                LogChannel info = logger.info;
                info.logWithArg(version, "App measurement initialized, version");
                AnalyticsRuntime.requireComponent(logger);
                info.log("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
                String packageName = appMetadata.getPackageName();
                // The debug-mode hints are logged only when no origin override is set. isDebugApp
                // checks the package against the configured debug app to choose which hint to
                // show.
                if (TextUtils.isEmpty(runtime.originOverride)) {
                    if (utils.isDebugApp(packageName, runtime.config.debugApp)) {
                        AnalyticsRuntime.requireComponent(logger);
                        info.log("Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.");
                    } else {
                        AnalyticsRuntime.requireComponent(logger);
                        info.log("To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app "
                                + packageName);
                    }
                }
                AnalyticsRuntime.requireComponent(logger);
                logger.debug.log("Debug-level message logging enabled");
                int expectedCount = runtime.expectedComponentCount;
                AtomicInteger initializedCount = runtime.initializedComponentCount;
                // A count mismatch is only logged as an error. started is set to true either way.
                if (expectedCount != initializedCount.get()) {
                    AnalyticsRuntime.requireComponent(logger);
                    Integer expected = runtime.expectedComponentCount;
                    Integer initialized = initializedCount.get();
                    logger.error.logWithArgs(expected, initialized, "Not all components initialized");
                }
                runtime.started = true;
                zzdl initData = params.initData;
                Scheduler workerScheduler = runtime.scheduler;
                AnalyticsRuntime.requireComponent(workerScheduler);
                workerScheduler.checkOnWorkerThread();
                m9_2.a();
                Flag triggerFlag = Flags.TRIGGER_RECEIVER;
                MeasurementConfig config = runtime.config;
                // The receiver is registered only when the TRIGGER_RECEIVER flag is on and
                // supportsTriggers returns true.
                boolean triggersEnabled = config.isEnabled(null, triggerFlag);
                MeasurementUtils measurementUtils = runtime.utils;
                if (triggersEnabled) {
                    AnalyticsRuntime.requireInitialized(measurementUtils);
                    if (measurementUtils.supportsTriggers()) {
                        measurementUtils.checkOnWorkerThread();
                        IntentFilter filter = new IntentFilter();
                        filter.addAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE");
                        AnalyticsRuntime utilsRuntime = (AnalyticsRuntime) measurementUtils.runtime;
                        TriggerReceiver receiver = new TriggerReceiver(utilsRuntime, 11, 0);
                        Context context = measurementUtils.context();
                        Object lock = ContextHelper.LOCK;
                        // API 33 and above and API 26 and above each go through their own helper
                        // with the last argument 2. Older versions use the four-argument
                        // registerReceiver with no flags.
                        if (PlatformUtils.isAtLeastT()) {
                            Api33Impl.registerReceiver(context, receiver, filter, null, null, 2);
                        } else if (Build.VERSION.SDK_INT >= 26) {
                            Api26Impl.registerReceiver(context, receiver, filter, null, null, 2);
                        } else {
                            context.registerReceiver(receiver, filter, null, null);
                        }
                        measurementUtils.logger().debug.log("Registered app receiver");
                    }
                }
                MeasurementPreferences runtimePreferences = runtime.preferences;
                AnalyticsRuntime.requireInitialized(runtimePreferences);
                // Stored consent is read first. A default chosen below replaces it only when that
                // default is non-null.
                ConsentSettings storedConsent = runtimePreferences.getConsentSettings();
                k7_2.a();
                Flag consentStatusFlag = Flags.CONSENT_STATUS_DEFAULTS;
                boolean useConsentStatus = config.isEnabled(null, consentStatusFlag);
                ConsentType analyticsStorage = ConsentType.ANALYTICS_STORAGE;
                ConsentStatus uninitialized = ConsentStatus.UNINITIALIZED;
                long startTime = runtime.startTime;
                ServiceEvents events = runtime.events;
                int storedSource = storedConsent.source;
                ConsentSettings defaultConsent;
                // With CONSENT_STATUS_DEFAULTS on, manifest defaults are read as ConsentStatus
                // values, and otherwise as nullable Booleans. Both branches use the same
                // three-step choice.
                if (useConsentStatus) {
                    ConsentStatus adStorageStatus = config.getConsentStatus("google_analytics_default_allow_ad_storage");
                    ConsentStatus analyticsStatus = config.getConsentStatus("google_analytics_default_allow_analytics_storage");
                    // Step one: if either default differs from UNINITIALIZED and source -10 may
                    // apply, new settings with source -10 are built. For example, ad storage set
                    // with analytics storage UNINITIALIZED still qualifies.
                    if ((adStorageStatus != uninitialized || analyticsStatus != uninitialized) && runtimePreferences.canApplySource(-10)) {
                        EnumMap map = new EnumMap<>(ConsentType.class);
                        map.put(ConsentType.AD_STORAGE, adStorageStatus);
                        map.put(analyticsStorage, analyticsStatus);
                        defaultConsent = new ConsentSettings(map, -10);
                    } else if (!TextUtils.isEmpty(runtime.getAppMetadata().getGmpAppId())
                            && (storedSource == 0 || storedSource == 30 || storedSource == 10 || storedSource == 30
                                    || storedSource == 30 || storedSource == 40)) {
                        // Step two: with a non-empty GMP app ID and a stored source of 0, 10, 30
                        // or 40, empty settings with source -10 are applied at once, and nothing
                        // is left to apply below.
                        AnalyticsRuntime.requireStarted(events);
                        events.applyConsent(new ConsentSettings(null, null, -10), startTime, false);
                        defaultConsent = null;
                    } else {
                        Bundle consentBundle;
                        // Step three, only without a GMP app ID: settings parsed from the init
                        // data's z bundle with source 30. They are kept only if canApplySource(30)
                        // allows it and the parsed settings are set, and any failed test leaves
                        // defaultConsent null.
                        if (!TextUtils.isEmpty(runtime.getAppMetadata().getGmpAppId()) || initData == null
                                || (consentBundle = initData.z) == null || !runtimePreferences.canApplySource(30)
                                || !(defaultConsent = ConsentSettings.fromBundle(30, consentBundle)).isSet()) {
                            defaultConsent = null;
                        }
                    }
                } else {
                    Boolean adStorageAllowed = config.getBoolean("google_analytics_default_allow_ad_storage");
                    Boolean analyticsAllowed = config.getBoolean("google_analytics_default_allow_analytics_storage");
                    // The same first step with Booleans, where either value being non-null counts
                    // as set.
                    if ((adStorageAllowed != null || analyticsAllowed != null) && runtimePreferences.canApplySource(-10)) {
                        defaultConsent = new ConsentSettings(adStorageAllowed, analyticsAllowed, -10);
                    } else if (!TextUtils.isEmpty(runtime.getAppMetadata().getGmpAppId())
                            && (storedSource == 0 || storedSource == 30 || storedSource == 10 || storedSource == 30
                                    || storedSource == 30 || storedSource == 40)) {
                        AnalyticsRuntime.requireStarted(events);
                        events.applyConsent(new ConsentSettings(null, null, -10), startTime, false);
                        defaultConsent = null;
                    } else {
                        Bundle consentBundle;
                        if (!TextUtils.isEmpty(runtime.getAppMetadata().getGmpAppId()) || initData == null
                                || (consentBundle = initData.z) == null || !runtimePreferences.canApplySource(30)
                                || !(defaultConsent = ConsentSettings.fromBundle(30, consentBundle)).isSet()) {
                            defaultConsent = null;
                        }
                    }
                }
                // A chosen default is applied with the CONSENT_SOURCE_OVERRIDE flag. When none was
                // chosen, the stored settings are used unchanged.
                if (defaultConsent != null) {
                    AnalyticsRuntime.requireStarted(events);
                    events.applyConsent(defaultConsent, startTime, config.isEnabled(null, Flags.CONSENT_SOURCE_OVERRIDE));
                } else {
                    defaultConsent = storedConsent;
                }
                AnalyticsRuntime.requireStarted(events);
                // Receives the applied default, or the stored settings when no default was chosen.
                events.setConsentSettings(defaultConsent);
                // DMA consent follows the same precedence against its own stored source. First
                // comes the manifest ad_user_data default at source -10, then empty -10 settings
                // when a GMP app ID exists and the source is 0 or 30, then values from the init
                // bundle at source 30.
                int dmaSource = runtimePreferences.getDmaConsentSettings().source;
                k7_2.a();
                consentDefaults: {
                    if (config.isEnabled(null, consentStatusFlag)) {
                        ConsentStatus adUserDataStatus = config.getConsentStatus("google_analytics_default_allow_ad_user_data");
                        if (adUserDataStatus != uninitialized && ConsentSettings.canOverride(-10, dmaSource)) {
                            AnalyticsRuntime.requireStarted(events);
                            EnumMap map = new EnumMap<>(ConsentType.class);
                            map.put(ConsentType.AD_USER_DATA, adUserDataStatus);
                            events.applyDmaConsent(new DmaConsentSettings(map, -10, null, null),
                                    config.isEnabled(null, Flags.CONSENT_SOURCE_OVERRIDE));
                            // Leaving the labeled block skips the GMP and init-bundle fallbacks
                            // once a manifest default has been applied.
                            break consentDefaults;
                        }
                    } else {
                        Boolean adUserDataAllowed = config.getBoolean("google_analytics_default_allow_ad_user_data");
                        if (adUserDataAllowed != null && ConsentSettings.canOverride(-10, dmaSource)) {
                            AnalyticsRuntime.requireStarted(events);
                            events.applyDmaConsent(new DmaConsentSettings(-10, adUserDataAllowed, null, null),
                                    config.isEnabled(null, Flags.CONSENT_SOURCE_OVERRIDE));
                            break consentDefaults;
                        }
                    }
                    // Only stored sources 0 and 30 allow the empty DMA settings here, compared
                    // with the four sources accepted for storage consent above.
                    if (!TextUtils.isEmpty(runtime.getAppMetadata().getGmpAppId()) && (dmaSource == 0 || dmaSource == 30)) {
                        AnalyticsRuntime.requireStarted(events);
                        events.applyDmaConsent(new DmaConsentSettings(-10, null, null, null),
                                config.isEnabled(null, Flags.CONSENT_SOURCE_OVERRIDE));
                    } else {
                        // Without a GMP app ID, the init bundle can supply DMA settings when
                        // source 30 may override. Separately, it can supply the
                        // allow_personalized_ads user property, but only if adPersonalization has
                        // no stored value.
                        if (TextUtils.isEmpty(runtime.getAppMetadata().getGmpAppId()) && initData != null) {
                            Bundle consentBundle = initData.z;
                            if (consentBundle != null && ConsentSettings.canOverride(30, dmaSource)) {
                                DmaConsentSettings dmaSettings = DmaConsentSettings.fromBundle(30, consentBundle);
                                if (dmaSettings.isSet()) {
                                    AnalyticsRuntime.requireStarted(events);
                                    events.applyDmaConsent(dmaSettings, config.isEnabled(null, Flags.CONSENT_SOURCE_OVERRIDE));
                                }
                            }
                        }
                        if (TextUtils.isEmpty(runtime.getAppMetadata().getGmpAppId()) && initData != null) {
                            Bundle consentBundle = initData.z;
                            if (consentBundle != null && runtimePreferences.adPersonalization.get() == null) {
                                Boolean personalizedAds = DmaConsentSettings.readAdPersonalization(consentBundle);
                                if (personalizedAds != null) {
                                    AnalyticsRuntime.requireStarted(events);
                                    String personalizedAdsValue = personalizedAds.toString();
                                    // The property is set under initData.x with the Boolean's text
                                    // form, either true or false.
                                    events.setUserPropertyInternal(initData.x, personalizedAdsValue, "allow_personalized_ads", false);
                                }
                            }
                        }
                    }
                }
                ((ba_2) y9_2.u.get()).getClass();
                // TCF handling runs when the TCF_CLIENT flag is on and the manifest value is
                // either absent or true.
                boolean tcfSupported = config.isEnabled(null, Flags.TCF_CLIENT);
                Logger runtimeLogger = runtime.logger;
                if (tcfSupported) {
                    Boolean tcfEnabled = config.getBoolean("google_analytics_tcf_data_enabled");
                    if (tcfEnabled == null ? true : tcfEnabled.booleanValue()) {
                        AnalyticsRuntime.requireComponent(runtimeLogger);
                        runtimeLogger.debug.log("TCF client enabled.");
                        AnalyticsRuntime.requireStarted(events);
                        events.checkOnWorkerThread();
                        events.logger().debug.log("Register tcfPrefChangeListener.");
                        // The change task and preference listener are created only when none
                        // exists yet and are kept on events for reuse.
                        if (events.tcfPreferenceListener == null) {
                            AnalyticsRuntime eventsRuntime = (AnalyticsRuntime) events.runtime;
                            events.tcfChangeTask = new ConsentChangeTask(events, eventsRuntime, 1);
                            events.tcfPreferenceListener = new b5_2(1, events);
                        }
                        events.preferences().getDefaultPreferences()
                                .registerOnSharedPreferenceChangeListener(events.tcfPreferenceListener);
                        AnalyticsRuntime.requireStarted(events);
                        // updateTcfData runs right after the listener is registered, without
                        // waiting for a preference change.
                        events.updateTcfData();
                    }
                }
                kl1 firstOpenTime = runtimePreferences.firstOpenTime;
                // The first open time is written only when it reads 0, and it uses the runtime
                // start time rather than the current clock.
                if (firstOpenTime.a() == 0L) {
                    AnalyticsRuntime.requireComponent(runtimeLogger);
                    Long firstOpen = startTime;
                    runtimeLogger.verbose.logWithArg(firstOpen, "Persisting first open");
                    firstOpenTime.c(startTime);
                }
                AnalyticsRuntime.requireStarted(events);
                ConsentDispatcher consentDispatcher = events.consentDispatcher;
                // When the consent dispatcher is both ready and expired, the stored consentSignal
                // is cleared.
                if (consentDispatcher.isReady() && consentDispatcher.isExpired()) {
                    MeasurementPreferences dispatcherPreferences = consentDispatcher.runtime.preferences;
                    AnalyticsRuntime.requireInitialized(dispatcherPreferences);
                    dispatcherPreferences.consentSignal.set(null);
                }
                uploadSetup: {
                    // When uploading is not possible but the runtime is enabled, each missing
                    // permission is logged. Outside instant apps, and unless the manifest check is
                    // skipped, each disabled receiver or service is also logged, followed by a
                    // general error. A disabled runtime logs nothing here.
                    if (!runtime.canUpload()) {
                        if (runtime.isEnabled()) {
                            AnalyticsRuntime.requireInitialized(measurementUtils);
                            if (!measurementUtils.hasPermission("android.permission.INTERNET")) {
                                AnalyticsRuntime.requireComponent(runtimeLogger);
                                runtimeLogger.error.log("App is missing INTERNET permission");
                            }
                            if (!measurementUtils.hasPermission("android.permission.ACCESS_NETWORK_STATE")) {
                                AnalyticsRuntime.requireComponent(runtimeLogger);
                                runtimeLogger.error.log("App is missing ACCESS_NETWORK_STATE permission");
                            }
                            Context appContext = runtime.context;
                            if (!PackageWrappers.of(appContext).isInstantApp() && !config.skipsManifestCheck()) {
                                if (!MeasurementUtils.isReceiverEnabled(appContext)) {
                                    AnalyticsRuntime.requireComponent(runtimeLogger);
                                    runtimeLogger.error.log("AppMeasurementReceiver not registered/enabled");
                                }
                                if (!MeasurementUtils.isServiceEnabled(appContext)) {
                                    AnalyticsRuntime.requireComponent(runtimeLogger);
                                    runtimeLogger.error.log("AppMeasurementService not registered/enabled");
                                }
                            }
                            AnalyticsRuntime.requireComponent(runtimeLogger);
                            runtimeLogger.error.log("Uploading is not possible. App measurement disabled");
                        }
                    } else {
                        boolean noGmpAppId = TextUtils.isEmpty(runtime.getAppMetadata().getGmpAppId());
                        StringPreference appInstanceId = runtimePreferences.appInstanceId;
                        // The app ID comparison runs when a GMP app ID exists, or when there is
                        // only an AdMob app ID. With neither, the block is left.
                        appIdCheck: {
                            if (noGmpAppId) {
                                AppMetadata currentMetadata = runtime.getAppMetadata();
                                currentMetadata.ensureActive();
                                if (TextUtils.isEmpty(currentMetadata.admobAppId)) {
                                    break appIdCheck;
                                }
                            }
                            runtime.checkStarted();
                            String gmpAppId = runtime.getAppMetadata().getGmpAppId();
                            runtimePreferences.checkOnWorkerThread();
                            String storedGmpAppId = runtimePreferences.getPreferences().getString("gmp_app_id", null);
                            AppMetadata admobMetadata = runtime.getAppMetadata();
                            admobMetadata.ensureActive();
                            String admobAppId = admobMetadata.admobAppId;
                            runtimePreferences.checkOnWorkerThread();
                            // When appIdsChanged reports a change, all analytics preferences are
                            // cleared except the measurement-enabled value, which is read before
                            // the clear and written back. Local data is reset, the service is
                            // disconnected and reconnected, the first open time is set to the
                            // start time and the app instance ID is cleared.
                            if (MeasurementUtils.appIdsChanged(gmpAppId, storedGmpAppId, admobAppId,
                                    runtimePreferences.getPreferences().getString("admob_app_id", null))) {
                                AnalyticsRuntime.requireComponent(runtimeLogger);
                                runtimeLogger.info.log("Rechecking which service to use due to a GMP App Id change");
                                runtimePreferences.checkOnWorkerThread();
                                Boolean measurementEnabled = runtimePreferences.getMeasurementEnabled();
                                SharedPreferences.Editor clearEditor = runtimePreferences.getPreferences().edit();
                                clearEditor.clear();
                                clearEditor.apply();
                                if (measurementEnabled != null) {
                                    runtimePreferences.storeMeasurementEnabled(measurementEnabled);
                                }
                                AnalyticsRuntime.requireStarted(runtime.localDataStore);
                                runtime.localDataStore.resetData();
                                runtime.serviceDispatcher.disconnect();
                                runtime.serviceDispatcher.connect();
                                firstOpenTime.c(startTime);
                                appInstanceId.set(null);
                            }
                            // The current GMP and AdMob IDs are then written, so the next start
                            // compares against these values.
                            String newGmpAppId = runtime.getAppMetadata().getGmpAppId();
                            runtimePreferences.checkOnWorkerThread();
                            SharedPreferences.Editor gmpEditor = runtimePreferences.getPreferences().edit();
                            gmpEditor.putString("gmp_app_id", newGmpAppId);
                            gmpEditor.apply();
                            AppMetadata newMetadata = runtime.getAppMetadata();
                            newMetadata.ensureActive();
                            String newAdmobAppId = newMetadata.admobAppId;
                            runtimePreferences.checkOnWorkerThread();
                            SharedPreferences.Editor admobEditor = runtimePreferences.getPreferences().edit();
                            admobEditor.putString("admob_app_id", newAdmobAppId);
                            admobEditor.apply();
                        }
                        // Without analytics storage consent, the app instance ID is cleared before
                        // it is passed to events.
                        if (!runtimePreferences.getConsentSettings().isGranted(analyticsStorage)) {
                            appInstanceId.set(null);
                        }
                        AnalyticsRuntime.requireStarted(events);
                        events.onAppInstanceIdLoaded(appInstanceId.get());
                        AnalyticsRuntime.requireInitialized(measurementUtils);
                        int remoteConfigPresent = 0;
                        // Remote config presence is tested by loading its class. A missing class
                        // leaves the flag at 0, and any stored feature rollouts are then cleared
                        // with a warning.
                        try {
                            measurementUtils.context().getClassLoader()
                                    .loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
                            remoteConfigPresent = 1;
                        } catch (ClassNotFoundException ex) {}
                        if (remoteConfigPresent == 0) {
                            StringPreference featureRollouts = runtimePreferences.featureRollouts;
                            if (!TextUtils.isEmpty(featureRollouts.get())) {
                                AnalyticsRuntime.requireComponent(runtimeLogger);
                                runtimeLogger.warning.log("Remote config removed with active feature rollouts");
                                featureRollouts.set(null);
                            }
                        }
                        // Stops upload setup here when neither a GMP nor an AdMob app ID is
                        // present, skipping the collection setup below.
                        if (TextUtils.isEmpty(runtime.getAppMetadata().getGmpAppId())) {
                            AppMetadata finalMetadata = runtime.getAppMetadata();
                            finalMetadata.ensureActive();
                            if (TextUtils.isEmpty(finalMetadata.admobAppId)) {
                                break uploadSetup;
                            }
                        }
                        boolean enabled = runtime.isEnabled();
                        SharedPreferences sharedPreferences = runtimePreferences.sharedPreferences;
                        // Deferred collection is set only when preferences hold no stored value
                        // and the config has no setting. It is then deferred exactly when the
                        // runtime is disabled.
                        if ((sharedPreferences == null ? true : !sharedPreferences.contains("deferred_analytics_collection"))
                                && !config.hasDeferredCollectionSetting()) {
                            runtimePreferences.setDeferredCollection(!enabled);
                        }
                        if (enabled) {
                            AnalyticsRuntime.requireStarted(events);
                            events.onMeasurementEnabled();
                        }
                        ConsentManager consentManager = runtime.consentManager;
                        AnalyticsRuntime.requireStarted(consentManager);
                        consentManager.activityTracker.start();
                        // Requests the app instance ID, then sends the stored default event
                        // parameters to the service as ServiceCall kind 27, using app info from
                        // buildAppInfo(false).
                        runtime.getServiceDispatcher().fetchAppInstanceId(new AtomicReference<>());
                        ServiceDispatcher defaultsDispatcher = runtime.getServiceDispatcher();
                        Bundle bundle = runtimePreferences.defaultEventParameters.getBundle();
                        defaultsDispatcher.checkOnWorkerThread();
                        defaultsDispatcher.ensureActive();
                        zzn appInfo = defaultsDispatcher.buildAppInfo(false);
                        defaultsDispatcher.runOnService(new ServiceCall(defaultsDispatcher, appInfo, bundle, 27));
                    }
                }
                m9_2.a();
                // The trigger task starts on a new thread, again only with TRIGGER_RECEIVER on and
                // triggers supported. It is reached even when upload setup stopped early.
                if (config.isEnabled(null, Flags.TRIGGER_RECEIVER)) {
                    AnalyticsRuntime.requireInitialized(measurementUtils);
                    if (measurementUtils.supportsTriggers()) {
                        AnalyticsRuntime.requireStarted(events);
                        TriggerTask triggerTask = new TriggerTask(events, 0);
                        new Thread(triggerTask).start();
                    }
                }
                // Set as the final step, after every branch above, including early exits from
                // upload setup.
                runtimePreferences.startupComplete.set(true);
                return;
            }
            // Applies or clears a conditional property for its app. When property.v.a() returns
            // null the property is cleared, and otherwise it is applied. Both paths throw on a
            // null app ID and skip the change when buildAppInfo returns null.
            case 8: {
                ImplHolder holder = (ImplHolder) this.target;
                holder.impl.checkStarted();
                zzac property = (zzac) this.argument;
                if (property.v.a() == null) {
                    MeasurementImpl impl = holder.impl;
                    impl.getClass();
                    String appId = property.t;
                    Checks.notNull(appId);
                    zzn appInfo = impl.buildAppInfo(appId);
                    if (appInfo != null) {
                        impl.clearConditionalProperty(property, appInfo);
                    }
                } else {
                    MeasurementImpl impl = holder.impl;
                    impl.getClass();
                    String appId = property.t;
                    Checks.notNull(appId);
                    zzn appInfo = impl.buildAppInfo(appId);
                    if (appInfo != null) {
                        impl.applyConditionalProperty(property, appInfo);
                    }
                }
                return;
            }
            // On API 30 and above, queues each given trigger that has no stored value under its v
            // key at least as large as its u, then processes the queue. For example, a stored 100
            // skips a trigger with u 100 but queues one with 101. Below API 30 the list is
            // ignored.
            case 9: {
                ServiceEvents events = (ServiceEvents) this.argument;
                List triggers = (List) this.target;
                events.checkOnWorkerThread();
                if (Build.VERSION.SDK_INT >= 30) {
                    SparseArray timestamps = events.preferences().getTriggerTimestamps();
                    for (zzmu trigger : (List<zzmu>) triggers) {
                        // skip triggers already registered at this or a later timestamp
                        if (timestamps.contains(trigger.v) && (Long) timestamps.get(trigger.v) >= trigger.u) {
                            continue;
                        }
                        events.getPendingTriggers().add(trigger);
                    }
                    events.processTriggerQueue();
                }
                return;
            }
            case 10: {
                MeasurementComponent component = (ServiceEvents) this.argument;
                String newId = (String) this.target;
                AppMetadata metadata = component.appMetadata();
                String previousId = metadata.currentId;
                // onIdChanged fires only when a previous ID existed and differs. A first
                // assignment from null, or setting the same ID again, only stores the value.
                boolean changed = previousId != null && !previousId.equals(newId);
                metadata.currentId = newId;
                if (changed) {
                    component.appMetadata().onIdChanged();
                }
                return;
            }
            // Sends the session ID to the receiver. It sends null instead when analytics storage
            // consent is denied, the session has expired at the current time or the stored ID is
            // 0.
            case 11: {
                ServiceEvents events = (ServiceEvents) this.target;
                SessionHelper sessionHelper = events.sessionHelper();
                Long sessionId;
                if (!sessionHelper.preferences().getConsentSettings().isAnalyticsStorageGranted()) {
                    sessionHelper.logger().notice.log("Analytics storage consent denied; will not get session id");
                    sessionId = null;
                } else {
                    MeasurementPreferences preferences = sessionHelper.preferences();
                    ((DefaultClock) sessionHelper.clock()).getClass();
                    if (!preferences.isSessionExpired(System.currentTimeMillis()) && sessionHelper.preferences().sessionId.a() != 0L) {
                        sessionId = sessionHelper.preferences().sessionId.a();
                    } else {
                        sessionId = null;
                    }
                }
                Object receiver = this.argument;
                if (sessionId != null) {
                    MeasurementUtils utils = ((AnalyticsRuntime) events.runtime).utils;
                    AnalyticsRuntime.requireInitialized(utils);
                    utils.sendLong((com.google.android.gms.internal.measurement.u0_2) receiver, sessionId);
                } else {
                    try {
                        ((com.google.android.gms.internal.measurement.u0_2) receiver).h0(null);
                    } catch (RemoteException ex) {
                        Logger logger = ((AnalyticsRuntime) events.runtime).logger;
                        AnalyticsRuntime.requireComponent(logger);
                        logger.error.logWithArg(ex, "getSessionId failed with exception");
                    }
                }
                return;
            }
            case 12:
                ((ServiceEvents) this.target).setMeasurementEnabled((Boolean) this.argument, true);
                return;
            // Stores proposed DMA consent only when its source may override the current one. A
            // stored proposal is sent to the service when DMA_CONSENT_SERVICE is on and the
            // dispatcher can send consent, and otherwise the service is reset. A lower-precedence
            // proposal is only logged.
            case 13: {
                ServiceEvents events = (ServiceEvents) this.target;
                MeasurementPreferences preferences = events.preferences();
                DmaConsentSettings proposed = (DmaConsentSettings) this.argument;
                preferences.checkOnWorkerThread();
                DmaConsentSettings current = preferences.getDmaConsentSettings();
                int stored;
                if (ConsentSettings.canOverride(proposed.source, current.source)) {
                    SharedPreferences.Editor editor = preferences.getPreferences().edit();
                    editor.putString("dma_consent_settings", proposed.serialized);
                    // apply writes asynchronously, and the stored string is the proposal's
                    // serialized form.
                    editor.apply();
                    stored = 1;
                } else {
                    stored = 0;
                }
                if (stored != 0) {
                    events.logger().verbose.logWithArg(proposed, "Setting DMA consent. consent");
                    if (events.config().isEnabled(null, Flags.DMA_CONSENT_SERVICE) && events.serviceDispatcher().canSendConsent()) {
                        ServiceDispatcher dispatcher = events.serviceDispatcher();
                        dispatcher.checkOnWorkerThread();
                        dispatcher.ensureActive();
                        dispatcher.runOnService(new ServiceTask(dispatcher, 1));
                    } else {
                        events.serviceDispatcher().resetService(false);
                    }
                } else {
                    Logger logger = events.logger();
                    Integer source = proposed.source;
                    logger.info.logWithArg(source, "Lower precedence consent source ignored, proposed source");
                }
                return;
            }
            // Sets the event interceptor on events. Replacing a non-null interceptor with a
            // different non-null one fails Checks.state. A null argument clears it, and passing
            // the same interceptor again is allowed.
            case 14: {
                ServiceEvents events = ((AppMeasurementDynamiteService) this.target).t.events;
                AnalyticsRuntime.requireStarted(events);
                r4_2 interceptor = (r4_2) this.argument;
                events.checkOnWorkerThread();
                events.ensureActive();
                if (interceptor != null) {
                    r4_2 current = events.eventInterceptor;
                    if (interceptor != current) {
                        Checks.state("EventInterceptor already set.", current == null);
                    }
                }
                events.eventInterceptor = interceptor;
                return;
            }
            // Sends the current screen to the bound service. A null ScreenInfo sends id 0 with
            // null names. Service activity is recorded only after a successful send, and a missing
            // service or a RemoteException is only logged.
            case 15: {
                ServiceDispatcher dispatcher = (ServiceDispatcher) this.target;
                MeasurementServiceApi service = dispatcher.service;
                if (service == null) {
                    dispatcher.logger().error.log("Failed to send current screen to service");
                } else {
                    try {
                        ScreenInfo screen = (ScreenInfo) this.argument;
                        if (screen == null) {
                            service.sendCurrentScreen(0L, null, null, dispatcher.context().getPackageName());
                        } else {
                            service.sendCurrentScreen(screen.id, screen.name, screen.className, dispatcher.context().getPackageName());
                        }
                        dispatcher.recordServiceActivity();
                    } catch (RemoteException ex) {
                        dispatcher.logger().error.logWithArg(ex, "Failed to send current screen to the service");
                    }
                }
                return;
            }
            // After a disconnect, drops the service reference and reconnects only if one was held,
            // so a repeated disconnect notice does nothing.
            case 16: {
                ServiceDispatcher dispatcher = ((ServiceConnection) this.target).dispatcher;
                ComponentName component = (ComponentName) this.argument;
                dispatcher.checkOnWorkerThread();
                if (dispatcher.service != null) {
                    dispatcher.service = null;
                    dispatcher.logger().verbose.logWithArg(component, "Disconnected from device MeasurementService");
                    dispatcher.checkOnWorkerThread();
                    dispatcher.connect();
                }
                return;
            }
            // After checkStarted and the worker-thread check, creates the pending list on first
            // use, appends the runnable and processes the list.
            case 17: {
                MeasurementImpl impl = (MeasurementImpl) this.argument;
                impl.checkStarted();
                Runnable runnable = (Runnable) this.target;
                impl.scheduler().checkOnWorkerThread();
                if (impl.pendingTasks == null) {
                    impl.pendingTasks = new ArrayList<>();
                }
                impl.pendingTasks.add(runnable);
                impl.processPendingTasks();
                return;
            }
            // Kinds 18 to 26 and 28 delegate to the private methods above, which read target and
            // argument themselves.
            case 18:
                this.initializeUploader();
                return;
            case 19:
                this.completeTask();
                return;
            case 20:
                this.continueWith();
                return;
            case 21:
                this.notifyCompletion();
                return;
            case 22:
                this.notifyFailure();
                return;
            case 23:
                this.notifySuccess();
                return;
            case 24:
                this.continueWithTask();
                return;
            case 25:
                this.runCallable();
                return;
            case 26:
                this.completeTriggerRegistration();
                return;
            case 27: {
                // Hands the response to the static ResponseHandler.deliver, with the handler from
                // target.
                ResponseHandler.deliver((ResponseHandler) this.target, (ResponseData) this.argument);
                return;
            }
            case 28:
                this.confirmDialogAction();
                return;
            // Every kind without its own case, including 29 and negative values, runs the job list
            // handler.
            default:
                this.cancelDialogAction();
                return;
        }
    }

    /**
     * Only kind 26 gets a custom string. It builds a ToStringBuilder named after this class, links
     * one ValueHolder for the trigger callback after the builder's tail and makes it the new tail.
     * Every other kind uses Object's default toString.
     */
    @Override
    public final String toString() {
        switch (this.kind) {
            case 26: {
                ToStringBuilder builder = new ToStringBuilder(DispatchRunnable.class.getSimpleName(), 0);
                TriggerUriCallback callback = (TriggerUriCallback) this.target;
                ValueHolder holder = new ValueHolder();
                ((ValueHolder) builder.tail).next = holder;
                builder.tail = holder;
                holder.value = callback;
                return builder.toString();
            }
            default:
                return super.toString();
        }
    }
}
