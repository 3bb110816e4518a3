/*
 * Routes many unrelated callbacks through one class: the integer kind and the Object target set at
 * construction decide which cast each method applies to target. A method works only when target
 * holds the type that method casts it to. The special constructors fix kind at 24 for a consent
 * map, 28 for a one-count latch, 8 for content info and 13 for a main-looper Handler; the others
 * take kind from the caller. In the consent form, an EnumMap from consent type to source is
 * written by toString and read back by fromString as '1' followed by one code character per type.
 */
package app.events;

import android.content.ClipDescription;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import views.Toolbar;
import androidx.appcompat.widget.ActionMenuView;
import views.DrawerLayout;

import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.internal.ads.cu;
import com.google.android.gms.internal.ads.h8_2;
import com.google.android.gms.internal.ads.hb_2;
import com.google.android.gms.internal.ads.i8_2;
import com.google.android.gms.internal.ads.m60;
import com.google.android.gms.internal.ads.pv;
import com.google.android.gms.internal.ads.u11;
import com.google.android.gms.internal.ads.wc_2;
import com.google.android.gms.internal.measurement.r4_2;
import views.SwipeDismissBehavior;

import core.ValueSource;

import provision.CallbackTarget;
import provision.Holder;
import provision.InstanceFactory;
import provision.ResultCallback;
import provision.Source;
import provision.SourceWrapper;
import provision.Sources;

import loading.LoadResult;

import checks.Checks;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import app.support.MeasurementImpl;
import app.support.ConsentManager;
import app.support.LogChannel;
import app.support.ConsentSource;
import app.support.EventLogger;
import app.support.RecordHandler;
import app.support.ConsentType;
import app.support.ServiceContext;
import app.support.LogLevelMapping;

import views.LayoutHelper;
import views.ViewHelper;
import views.LegacyBuilder;
import views.Api29Builder;
import views.Api30Builder;

import accessibility.ViewCommand;

import tasks.CompletionListener;
import tasks.ResultSink;

import app.dispatch.RemoteTask;

import client.ApiClient;
import client.BaseClient;

import telemetry.TelemetryClient;
import telemetry.TelemetryService;

/*
 * Multipurpose adapter implementing several listener, callback and provider interfaces.
 * The kind given at construction selects how the target object is used.
 */


public final class EventAdapter implements androidx.appcompat.widget.Toolbar.OnMenuItemClickListener, ActionMenuView.OnMenuItemClickListener, ValueSource, ViewCommand, handlers.ItemHandler, signals.SignalHandler, h8_2, u11, RemoteTask, InstanceFactory, reading.EntryReader, CallbackTarget, RecordHandler, EventLogger, CompletionListener,tasks.ExceptionListener,tasks.DoneListener
{
    /**
     * Read by the methods that switch on it (create, onMenuItemClick, toString, onViewDismiss and
     * the int constructor); every other method ignores it and relies only on the type of target.
     */
    public final int kind;
    /**
     * Each method casts this to its own expected type, so a kind and target pair used with the
     * wrong method fails with a ClassCastException.
     */
    public final Object target;

    public EventAdapter(int kind, Object target)
    {
        this.kind=kind;
        this.target=target;
    }

    /**
     * Copies src into a fresh EnumMap, so later changes to src do not reach this adapter; src must
     * hold only ConsentType keys and ConsentSource values.
     */
    public EventAdapter(EnumMap src)
    {
        kind=24;
        this.target=new EnumMap<ConsentType,ConsentSource>(ConsentType.class);
        ((EnumMap<ConsentType,ConsentSource>)this.target).putAll(src);
    }

    /**
     * The activity argument is not used; the adapter owns a latch with count 1 that onException,
     * onComplete or onDone release.
     */
    public EventAdapter(androidx.activity.Unreachable activity)
    {
        kind=28;
        this.target=new CountDownLatch(1);
    }

    /**
     * Any of the three completion paths counts the latch down; because the count starts at 1, the
     * first signal releases all waiters and later signals have no effect.
     */
    @Override public void onException(Exception e) {((CountDownLatch)target).countDown();}
    /**
     * Synchronizing on the target serializes this post with every other block that locks the same
     * object; only the throwable's message is passed on, not the throwable itself.
     */
    @Override public void B(Throwable t) { synchronized((m60)target) { ((m60)target).i0(new pv(t.getMessage(),2)); } }
    @Override public void d(Object stream) {synchronized((m60)target) {((m60)target).i0(new hb_2(12,(LoadResult)stream)); } }
    @Override public void onComplete(Object v) { ((CountDownLatch) target).countDown(); }
    @Override public void onDone() { ((CountDownLatch)target).countDown(); }

    @Override public void l(i8_2 ad) { ((cu)target).c(ad); }

    /**
     * Sends the TelemetryData target to the client's service as a Binder transaction with code 1,
     * then completes the sink with null.
     */
    @Override public void writeTelemetry(ApiClient r, Object o)
    {
        try {
            Parcelable data=(TelemetryData)target;
            BaseClient telemetryClient=(TelemetryClient)r;
            ResultSink sink=(ResultSink)o;
            wc_2 service=(TelemetryService)telemetryClient.getService();
            Parcel parcel=Parcel.obtain();
            // The interface token must be written first so the receiving Binder stub can check
            // that the parcel is meant for its interface.
            parcel.writeInterfaceToken(service.v);
            // A leading 0 marks a null payload and a leading 1 marks a payload that follows, so
            // the reader knows whether to unparcel anything.
            if(data==null) parcel.writeInt(0);
            else
            {
                parcel.writeInt(1);
                data.writeToParcel(parcel,0);
            }
            try {
                // one-way call, no reply parcel
                service.u.transact(1,parcel,null,1);
            } finally {
                // Recycling in finally returns the parcel to the pool even when transact throws.
                parcel.recycle();
            }
            // Reached only when transact returns normally; any failure skips the sink and is
            // rethrown below.
            sink.setResult(null);
        } catch (Throwable thrown) {
            // rethrowUnchecked lets checked exceptions such as RemoteException escape unchanged;
            // the helper never returns, and the throw keyword only satisfies its RuntimeException
            // return type.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Kind 21 builds an r4_2 from the value inside the holder's value; every other kind wraps the
     * shared Sources.instance after passing it to Checks.notNull.
     */
    @Override public Object create()
    {
        switch(kind)
        {
            case 21:
                Holder holder=(Holder)target;
                return new r4_2((Holder)holder.value);
        }
        Source source=Sources.instance;
        Checks.notNull(source);
        return new SourceWrapper(source);
    }

    /**
     * Kind 1 hands the item to the host's callback with 0 as the first argument; any other kind
     * treats target as a Toolbar.
     */
    public final boolean onMenuItemClick(MenuItem item)
    {
        switch(kind)
        {
            case 1:
                return ((menus.MenuCallbackHost)target).callback.onMenuItemSelected(0,item);
        }
        Toolbar toolbar=(Toolbar)target;
        // If any menu provider is registered, control goes to Unreachable.fail and then throw
        // null, so it never returns normally; the listener below is consulted only when the
        // provider list is empty.
        Iterator iterator=((CopyOnWriteArrayList)toolbar.menuHostHelper.menuProviders).iterator();
        if(iterator.hasNext())
        {
            androidx.activity.Unreachable.fail(iterator.next());
            throw null;
        }
        androidx.appcompat.widget.Toolbar.OnMenuItemClickListener listener=toolbar.onMenuItemClickListener;
        // The toolbar's listener is cast to EventAdapter and asked in turn; with no listener the
        // click is reported as unhandled.
        return listener!=null ? ((EventAdapter)listener).onMenuItemClick(item) : false;
    }

    @Override
    public String toString()
    {
        switch(kind)
        {
            // Walks ConsentType.values() in declaration order, writing UNSET's code for missing
            // entries; e.g. with three types and only the second set, the result is '1', UNSET's
            // code, that source's code, UNSET's code.
            case 24: // consent map as a code string
                final StringBuilder b=new StringBuilder("1");
                for(ConsentType kind:ConsentType.values())
                {
                    ConsentSource status=(ConsentSource)((EnumMap<ConsentType,ConsentSource>)target).get(kind);
                    if(status==null) status=ConsentSource.UNSET;
                    b.append(status.code);
                }
                return b.toString();
        }
        return super.toString();
    }

    /**
     * Kind 13 builds an asynchronous Handler on the main looper, kind 24 an empty consent map, and
     * any other kind a builder chosen by SDK level: 30 and up, 29, or older.
     */
    public EventAdapter(int kind)
    {
        this.kind=kind;
        switch(kind)
        {
            case 13:
                Looper looper = Looper.getMainLooper();
                Handler handler;
                // From SDK 28 a public factory exists; older versions reach the hidden
                // Handler(Looper, Callback, boolean) constructor by reflection, where true asks
                // for asynchronous messages.
                if(Build.VERSION.SDK_INT>=28) handler=compat.HandlerFactory.createAsync(looper);
                else
                {
                    Constructor<Handler> ctor;
                    try
                    {
                        ctor=Handler.class.getDeclaredConstructor(Looper.class,Handler.Callback.class,boolean.class);
                        handler=ctor.newInstance(looper,null,true);
                    } catch (IllegalAccessException|InstantiationException|NoSuchMethodException e) {
                            Log.w("HandlerCompat","Unable to invoke Handler(Looper, Callback, boolean) constructor",e);
                                handler=new Handler(looper);
                            } catch (InvocationTargetException e) {
                                Throwable cause=e.getCause();
                                if(cause instanceof RuntimeException) throw (RuntimeException) cause;
                                else if(cause instanceof Error) throw (Error) cause;
                                else throw new RuntimeException(cause);
                            }
                }
                this.target=handler;
                return;
            case 24:
                this.target=new EnumMap<ConsentType,ConsentSource>(ConsentType.class);
                return;
        }
        if(Build.VERSION.SDK_INT>=30) this.target=new Api30Builder();
        else if(Build.VERSION.SDK_INT>=29) this.target=new Api29Builder();
        else this.target=new LegacyBuilder();
    }

    /**
     * Reverses toString: a string longer than the number of consent types that starts with '1'
     * gives one entry per type, and any other string gives an empty consent adapter.
     */
    public static EventAdapter fromString(String s)
    {
        EnumMap<ConsentType,ConsentSource> map=new EnumMap<ConsentType,ConsentSource>(ConsentType.class);
        // a leading '1' followed by one code per consent type
        if(s.length()>ConsentType.values().length&&s.charAt(0)=='1')
        {
            int i=1;
            for(ConsentType kind:ConsentType.values())
            {
                // The length check keeps i inside the string; e.g. with three types a
                // four-character string passes (4 > 3), and i reads indices 1 to 3.
                char c=s.charAt(i++);
                // A character that matches no ConsentSource code leaves the type UNSET, and
                // characters after the last type are ignored.
                ConsentSource status=ConsentSource.UNSET;
                for(ConsentSource s2:ConsentSource.values())
                {
                    if(s2.code==c)
                    {
                        status=s2;
                        break;
                    }
                }
                map.put(kind,status);
            }
            return new EventAdapter(map);
        }
        return new EventAdapter(24);
    }

    /**
     * Kind 8: the content info implementation is chosen by SDK level, the newer one from SDK 25.
     */
    public EventAdapter(Uri uri, ClipDescription clipDescription, Uri el)
    {
        kind=8;
        if(Build.VERSION.SDK_INT>=25) this.target=new content.ContentInfoImpl(uri, clipDescription, el);
        else this.target=new content.ContentInfoBaseImpl(uri, clipDescription, el);
    }

    /**
     * Target must be an AtomicReference; set replaces any earlier callback and is visible to other
     * threads without locking.
     */
    @Override public void setCallback(ResultCallback cb) {
        ((AtomicReference<ResultCallback>)target).set(cb);
    }

    /**
     * Only an empty or null origin is accepted; the event is recorded under the fixed origin
     * "auto" with the current wall-clock time.
     */
    @Override public void logEvent(String origin, String name, Bundle bundle)
    {
        if(!TextUtils.isEmpty(origin)) throw new IllegalStateException("Unexpected call on client side");
        ((ConsentManager)target).recordEvent("auto",name,bundle,true,true,System.currentTimeMillis());
    }


   
    /**
     * Reads the package name from the Context returned by the wrapped provider and rejects null,
     * because this provider may not return null.
     */
    @Override public Object get()
    {
        String packageName=((Context)((di.InstanceProvider)target).get()).getPackageName();
        if(packageName==null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        return packageName;
    }
    
    /**
     * Kind 9 closes a drawer; any other kind treats target as a SwipeDismissBehavior and moves the
     * view off its place.
     */
    @Override public boolean onViewDismiss(View v)
    {
        switch(kind)
        {
            case 9: // drawer layout: close the drawer
                DrawerLayout dl=(DrawerLayout)target;
                // The drawer closes only for a drawer view that is not locked open.
                if(DrawerLayout.isDrawerView(v)&&dl.getDrawerLockMode(v)!=DrawerLayout.LOCK_MODE_LOCKED_OPEN)
                { 
                    dl.closeDrawer(v);
                    return true;
                }
                return false;
        }
        boolean swipeFromLeft=false;
        SwipeDismissBehavior behavior=(SwipeDismissBehavior)target;
        if(behavior.canSwipeDismissView(v))
        {
            final boolean isRtl=LayoutHelper.getLayoutDirection(v)==1;
            // Start-to-end in RTL or end-to-start in LTR means the view leaves to the left; otherwise it
            // leaves to the right.
            swipeFromLeft=(behavior.swipeDirection==SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END&&isRtl)||(behavior.swipeDirection==SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START&&!isRtl);
            // Shifting by the full width moves the view past its own edge; e.g. width 200 in LTR
            // with END_TO_START gives -200, and the other cases give +200.
            int width=v.getWidth();
            ViewHelper.offsetHorizontally(v,swipeFromLeft?-width:width);
            v.setAlpha(0);
            // True reports the dismissal as handled; a view the behavior refuses is left untouched
            // and false is returned.
            return true;
        }
        return false;
    }
    
    /**
     * Starts a new worker thread for s and reports success at once, without waiting for the thread
     * to run.
     */
    @Override public boolean launchAsync(String s) {
        new workers.WorkerThread(1,s).start();
        return true;
    }
    
    /**
     * Maps a numeric code to a ConsentSource and stores it: -10 gives MANIFEST, 30 INITIALIZATION,
     * -20 and 0 API, -30 TCF, and any other value UNSET.
     */
    public final void setConsentFromCode(ConsentType type, int code) {
    
                         ConsentSource status=ConsentSource.UNSET;
                switch(code)
                {
                    case-10:
                        status=ConsentSource.MANIFEST;
                        break;
                    case 30:
                        status=ConsentSource.INITIALIZATION;
                        break;
                    case -20:
                        status=ConsentSource.API;
                        break;
                    case 0:
                        status=ConsentSource.API;
                        break;
                    case -30:
                        status=ConsentSource.TCF;
                        break;
                }
                putStatus(type,status);
        }
        
        /**
         * Overwrites any earlier source for the type; target must be the consent EnumMap.
         */
        public final void putStatus(ConsentType type,ConsentSource status) { ((EnumMap<ConsentType,ConsentSource>)target).put(type,status); }
        
        // picks a log channel by level and flags, then logs the message with up to three arguments
        public final void reportWithParams(int logLevel, final String s, List<Object> logParams, boolean isChinese, boolean isVersion) {
            LogChannel logLine;
            // logLevel is 1-based, so logLevel - 1 indexes the table; 0 or a value past its end
            // throws ArrayIndexOutOfBoundsException, and any mapped value other than 1 to 4
            // selects verbose.
            switch (LogLevelMapping.ordinals[logLevel - 1]) {
                case 1:
                    logLine = ((ServiceContext) target).logger().error;
                    break;
                case 2:
                    // For warnings and for info, isChinese takes precedence over isVersion; with
                    // neither flag set, the plain channel is used.
                    if (isChinese) { logLine = ((ServiceContext) target).logger().warningChinese; break; }
                    if (!isVersion) { logLine = ((ServiceContext) target).logger().warning; break; }
                    logLine = ((ServiceContext) target).logger().warningVersion;
                    break;
                case 3:
                    if (isChinese) { logLine = ((ServiceContext) target).logger().infoChinese; break; }
                    if (!isVersion) { logLine = ((ServiceContext) target).logger().info; break; }
                    logLine = ((ServiceContext) target).logger().infoVersion;
                    break;
                case 4:
                    logLine = ((ServiceContext) target).logger().debug;
                    break;
                default:
                    logLine = ((ServiceContext) target).logger().verbose;
                    break;
            }
            // One or two parameters are passed before the message, three are passed after it, and
            // any other count, zero included, logs the message alone.
            int logParamsSize = logParams.size();
            if (logParamsSize == 1) {
                logLine.log(logParams.get(0),s);
            } else if (logParamsSize == 2) {
                logLine.log(logParams.get(0), logParams.get(1),s);
            } else if (logParamsSize != 3) {
                logLine.log(s);
            } else {
                logLine.log(s, logParams.get(0), logParams.get(1), logParams.get(2));
            }
        }
        
        
        /**
         * Passes every argument unchanged to the MeasurementImpl target.
         */
        @Override
        public final void logRecord(String source, int code, Throwable error, byte[] payload, Map extras) {
                ((MeasurementImpl)target).handleRecord(source, code, error, payload, extras);
        }
        
        /**
         * Both accessors read fields straight from an entries.Entry; any other object type fails
         * with a ClassCastException.
         */
        @Override public final int getCount(Object j) { return ((entries.Entry)j).count; }
        @Override public final boolean isEnabled(Object j) { return ((entries.Entry)j).enabled; }

        /**
         * The unchecked cast to the inferred type T lets any Throwable, checked or not, leave a
         * method that declares none; the RuntimeException return type only lets callers write
         * throw.
         */
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
            throw (T) thrown;
        }
}
