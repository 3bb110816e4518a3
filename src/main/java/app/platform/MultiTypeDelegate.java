/*
 * Wraps a single object in value and implements many unrelated callback, listener and writer
 * interfaces, each of which casts value to the type it expects and forwards work to it. After
 * construction, kind is read only by get, onResume, onStart and toString, to choose between roles
 * that share a method name. The remaining instance methods that use value assume the delegate was
 * built around the matching object and fail with ClassCastException otherwise. The protobuf write
 * methods forward to a CodedOutputStream, adding ZigZag or raw-bit conversions where the wire
 * format needs them, and the ByteBuffer role reads big-endian input.
 */
package app.platform;

import admodel.AdRequestData;
import admodel.AdType;

import ads.AdsClientRegistry;

import adutil.AdExecutors;
import adutil.DigestUtil;
import adutil.JsonSerializable;
import adutil.JsonUtil;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.util.Base64;
import android.util.JsonWriter;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.ActionMenuView;
import coordinator.CoordinatorLayout;
import androidx.datastore.preferences.protobuf.AbstractMessageLite;
import androidx.datastore.preferences.protobuf.ByteString;
import androidx.datastore.preferences.protobuf.CodedOutputStream;
import androidx.datastore.preferences.protobuf.Internal;
import androidx.datastore.preferences.protobuf.Schema;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ProcessLifecycleOwnerInternals;
import androidx.work.impl.WorkDatabase;

import api.ConnectionListener;
import api.RemoteCall;

import appset.AppSetCallback;
import appset.AppSetClient;
import appset.AppSetServiceProxy;
import appset.ParcelUtil;

import boundary.BoundaryHelper;

import checks.Preconditions;

import client.ApiClient;
import client.BaseClient;
import client.ConnectionCallbacks;

import collection.SmallArrayMap;

import com.facebook.ads.AudienceNetworkActivity;
import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;
import com.facebook.ads.internal.api.AudienceNetworkActivityApi;
import com.google.android.gms.appset.zza;
import com.google.android.gms.internal.ads.lh;
import com.google.android.gms.internal.ads.ny;
import com.google.android.gms.internal.ads.qh;
import com.google.android.gms.internal.ads.ri;
import com.google.android.gms.internal.ads.rq;
import com.google.android.gms.internal.ads.ts0;
import com.google.android.gms.internal.ads.vs0;
import com.google.android.gms.internal.ads.zs0;
import com.google.android.gms.internal.measurement.n4_2;

import coordinator.CoordinatorLayoutParams;

import fontdata.FontEntry;

import fonts.FontStyleExtractor;

import inject.ApplicationHolder;
import inject.InstanceProvider;
import inject.ValueProvider;

import java.io.FileDescriptor;
import java.io.IOException;
import java.io.PrintWriter;
import java.lang.reflect.InvocationHandler;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import media.MediaListenerAdapter;

import menu.MenuCallback;
import menu.MenuModel;
import menu.MenuPresenterCallback;
import menu.SubMenuModel;

import messaging.WebMessageData;

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface;
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.json.JSONException;
import org.json.JSONObject;

import tasks.TaskSource;

import ui.MessagePortWrapper;
import ui.ToolbarActionBarModel;

import util.Equality;

import view.ContentInfoDelegate;
import view.InsetsImpl;
import view.InsetsListener;
import view.InsetsViewHelper;
import view.TaskRunnable;
import view.ViewState;
import view.WindowInsetsModel;

import webview.ReplyProxy;
import webview.ReplyProxyFactory;
import webview.WebViewFactoryApi;
import webview.WebViewFeatureCheck;

public final class MultiTypeDelegate implements MenuCallback, MenuPresenterCallback, InsetsListener, FontStyleExtractor, ContentInfoDelegate, WebMessageListenerBoundaryInterface, WebViewFactoryApi, AudienceNetworkActivityApi, com.facebook.internal.WebDialog.OnCompleteListener, MediaViewListener, JsonSerializable, ConnectionCallbacks, RemoteCall, ValueProvider {
    public static volatile MultiTypeDelegate instance;
    /**
     * Chooses between roles that share a method name in get, onResume, onStart and toString;
     * constructors taking a concrete type fix it (7 for CodedOutputStream, 14 for WorkDatabase, 9
     * for ByteBuffer, 5 for ContentInfo).
     */
    public final int kind;
    /**
     * The wrapped object that every role casts to its own type; no method here reassigns it, and
     * it stays null for kinds 18 and 21 built with the int constructor.
     */
    public Object value;

    public MultiTypeDelegate(CodedOutputStream output) {
        this.kind = 7;
        Charset charset = Internal.UTF_8;
        if (output == null) {
            throw new NullPointerException("output");
        }
        this.value = output;
        // The output keeps a back-reference to this delegate; writeGroup hands output.wrapper to the
        // schema, so this link must be in place before any group is written.
        output.wrapper = this;
    }

    public MultiTypeDelegate(WorkDatabase workDatabase) {
        this.kind = 14;
        Preconditions.checkNotNull(workDatabase, "workDatabase");
        this.value = workDatabase;
    }

    public MultiTypeDelegate(ByteBuffer byteBuffer) {
        this.kind = 9;
        this.value = byteBuffer;
        // order() changes the caller's buffer as well, since the same object is kept;
        // readUnsignedInt then reads the most significant byte first.
        byteBuffer.order(ByteOrder.BIG_ENDIAN);
    }

    public MultiTypeDelegate(int kind) {
        this.kind = kind;
        // Kinds 18 and 21 both leave value null, 21 simply by not assigning it; every other kind
        // gets an empty HashSet, which unmodifiableSetView expects.
        if (kind == 18) {
            this.value = null;
        } else if (kind != 21) {
            this.value = new HashSet();
        }
    }

    public MultiTypeDelegate(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    public MultiTypeDelegate(ContentInfo contentInfo) {
        this.kind = 5;
        // getClass() acts as a null check, so a null ContentInfo throws NullPointerException here
        // rather than in a later accessor.
        contentInfo.getClass();
        this.value = contentInfo;
    }

    // Generates banner query info in the background when the flags allow it, otherwise on the calling thread.
    public static void loadBannerQueryInfo(Context context, AdRequestData request, QueryInfoCallback callback) {
        AdType format = AdType.BANNER;
        qh.a(context);
        // Both the switch value and the registry flag must be true for the background path; that
        // path hands the whole request to the task, while the inline path passes only
        // request.payload, or null when request is null.
        if ((Boolean) ri.j.k()) {
            lh flag = qh.ka;
            if ((Boolean) AdsClientRegistry.instance.flags.a(flag)) {
                AdExecutors.background.execute(new TaskRunnable(context, format, request, null, callback, 2));
                return;
            }
        }
        rq generator = new rq(context, format, request == null ? null : request.payload, null, 0);
        generator.r(callback);
    }

    @Override
    public Object get() {
        // Kind 21 returns value as stored, kind 27 wraps the provider's Application in a new
        // holder on every call, and every other kind runs the cursor read below.
        switch (this.kind) {
            case 21:
                return this.value;
            case 27:
                Application application = (Application) ((InstanceProvider) this.value).get();
                return new ApplicationHolder(application);
            default:
                // Reads every key/value row of the content provider into a map.
                n4_2 loader = (n4_2) this.value;
                // Each call runs a fresh query, so the map reflects the provider's current rows
                // and nothing is cached.
                Cursor query = loader.t.query(loader.u, n4_2.B, null, null, null);
                // A null cursor and a zero-row cursor both yield the immutable empty map, so
                // callers must not modify the result in those cases.
                if (query == null) {
                    return Collections.emptyMap();
                }
                try {
                    int count = query.getCount();
                    if (count == 0) {
                        return Collections.emptyMap();
                    }
                    // Up to 256 rows use the compact array map; beyond that a HashMap sized to the
                    // row count with load factor 1.0 holds every row without resizing, e.g. 300
                    // rows give HashMap(300, 1.0f) with a 512-slot table.
                    Map map = count <= 256 ? new SmallArrayMap(count) : new HashMap(count, 1.0f);
                    while (query.moveToNext()) {
                        // Column 0 is the key and column 1 the value; a repeated key keeps the
                        // value from the last row read.
                        map.put(query.getString(0), query.getString(1));
                    }
                    return map;
                } finally {
                    // Closing in finally releases the cursor even when reading a row throws.
                    query.close();
                }
        }
    }

    @Override
    public void onCloseMenu(MenuModel menuModel, boolean closeAll) {
        // Closing a submenu also closes its root menu, with argument false, before the presenter's
        // callback hears about the close.
        if (menuModel instanceof SubMenuModel) {
            menuModel.getRootMenu().close(false);
        }
        // The callback is optional; with none set, the close is not forwarded.
        MenuPresenterCallback callback = ((androidx.appcompat.widget.ActionMenuPresenterInternals) this.value).callback;
        if (callback != null) {
            callback.onCloseMenu(menuModel, closeAll);
        }
    }

    @Override
    public ClipData getClip() {
        return ((ContentInfo) this.value).getClip();
    }

    @Override
    public WebViewProviderBoundaryInterface createWebView(WebView webView) {
        return (WebViewProviderBoundaryInterface) BoundaryHelper.cast(WebViewProviderBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.value).createWebView(webView));
    }

    @Override
    public String[] getWebViewFeatures() {
        // Reports what the WebView provider supports, unlike getSupportedFeatures below, which
        // lists the features this listener itself declares.
        return ((WebViewProviderFactoryBoundaryInterface) this.value).getSupportedFeatures();
    }

    @Override
    public void dump(String prefix, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] args) {
        // value must be an AudienceNetworkActivity; this and the other activity callbacks only
        // forward to the activity's matching static accessor and add no logic.
        AudienceNetworkActivity.access$1201((AudienceNetworkActivity) this.value, prefix, fileDescriptor, printWriter, args);
    }

    @Override
    public boolean onMenuItemSelected(MenuModel menuModel, MenuItem menuItem) {
        // Always returns false, so no menu item selection is consumed here.
        return false;
    }

    @Override
    public WindowInsetsModel onApplyWindowInsets(View view, WindowInsetsModel insets) {
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.value;
        // Nothing changes when equal insets arrive again, so repeated dispatches cause no extra
        // layout pass.
        if (!Equality.areEqual(coordinatorLayout.lastInsets, insets)) {
            coordinatorLayout.lastInsets = insets;
            // A positive top inset turns on the status-bar background; a top inset of 24, for
            // example, sets drawStatusBarBackground and calls setWillNotDraw(false).
            boolean hasTopInset = insets.getTopInset() > 0;
            coordinatorLayout.drawStatusBarBackground = hasTopInset;
            // Drawing is skipped only when there is neither a top inset nor a background, since
            // then there is nothing to paint.
            coordinatorLayout.setWillNotDraw(!hasTopInset && coordinatorLayout.getBackground() == null);
            InsetsImpl impl = insets.impl;
            if (!impl.isConsumed()) {
                int childCount = coordinatorLayout.getChildCount();
                for (int index = 0; index < childCount; index++) {
                    View childAt = coordinatorLayout.getChildAt(index);
                    WeakHashMap viewMap = ViewState.viewMap;
                    if (InsetsViewHelper.hasFitsSystemWindows(childAt)) {
                        CoordinatorLayoutParams params = (CoordinatorLayoutParams) childAt.getLayoutParams();
                        if (params.behavior != null && impl.isConsumed()) {
                            break;
                        }
                    }
                }
            }
            // Layout is requested after any insets change, and the same insets object is returned
            // unconsumed.
            coordinatorLayout.requestLayout();
        }
        return insets;
    }

    @Override
    public void finish(int resultCode) {
        // resultCode is ignored; the activity is finished through its accessor whatever the code.
        AudienceNetworkActivity.access$601((AudienceNetworkActivity) this.value);
    }

    @Override
    public void writeTo(JsonWriter jsonWriter) throws IOException {
        Object monitor = JsonUtil.monitor;
        // The first call writes a name, so the writer must currently be inside an open object.
        jsonWriter.name("params").beginObject();
        byte[] body = (byte[]) this.value;
        int length = body.length;
        // Flag 0 is Base64.DEFAULT, so the encoded text includes line breaks.
        String encodeToString = Base64.encodeToString(body, 0);
        // The cutoff is on raw byte length: a 9999-byte body is embedded as Base64, while a
        // 10000-byte body is replaced by the MD5 of its Base64 text.
        if (length < 10000) {
            jsonWriter.name("body").value(encodeToString);
        } else {
            String digest = DigestUtil.hash(encodeToString, "MD5");
            // If hashing yields null, neither body nor digest is written, only the length.
            if (digest != null) {
                jsonWriter.name("bodydigest").value(digest);
            }
        }
        // bodylength is always the raw byte count, never the Base64 length.
        jsonWriter.name("bodylength").value(length);
        jsonWriter.endObject();
    }

    @Override
    public StaticsBoundaryInterface getStatics() {
        return (StaticsBoundaryInterface) BoundaryHelper.cast(StaticsBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.value).getStatics());
    }

    @Override
    public String[] getSupportedFeatures() {
        // A fixed list, independent of what the provider reports.
        return new String[]{"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"};
    }

    @Override
    public void onComplete(Bundle bundle, com.facebook.FacebookException exception) {
        DialogFragment fragment = (com.facebook.internal.FacebookDialogFragment) this.value;
        int initTrigger = com.facebook.internal.FacebookDialogFragment.E0;
        // The fragment must still be attached, as the activity is used without a null check.
        Activity activity = fragment.getActivity();
        Intent resultIntent = com.facebook.internal.NativeProtocol.createProtocolResultIntent(activity.getIntent(), bundle, exception);
        // No exception maps to RESULT_OK (-1) and any exception to RESULT_CANCELED (0); the
        // hosting activity then finishes.
        activity.setResult(exception == null ? -1 : 0, resultIntent);
        activity.finish();
    }

    /**
     * value must be a ConnectionListener; the connection is forwarded with a null Bundle.
     */
    @Override
    public void onConnected() {
        ((ConnectionListener) this.value).onConnected(null);
    }

    @Override
    public int getWeight(Object font) {
        return ((FontEntry) font).weight;
    }

    @Override
    public boolean isItalic(Object font) {
        return ((FontEntry) font).italic;
    }

    @Override
    public boolean onOpenSubMenu(MenuModel menuModel) {
        // The presenter's own top-level menu is not treated as a submenu, so it returns false
        // without recording an id or notifying the callback.
        if (menuModel == ((androidx.appcompat.widget.ActionMenuPresenterInternals) this.value).menu) {
            return false;
        }
        // Any other menu must be a SubMenuModel; its item id is stored as the open submenu before
        // the callback decides the result, which is false when no callback is set.
        Object presenter = this.value;
        ((androidx.appcompat.widget.ActionMenuPresenterInternals) presenter).openSubMenuId = ((SubMenuModel) menuModel).item.id;
        MenuPresenterCallback callback = ((androidx.appcompat.widget.ActionMenuPresenterInternals) presenter).callback;
        return callback != null ? callback.onOpenSubMenu(menuModel) : false;
    }

    @Override
    public void accept(ApiClient apiClient, Object result) {
        try {
            // apiClient must be an AppSetClient and result the TaskSource handed to the new
            // callback.
            BaseClient baseClient = (AppSetClient) apiClient;
            TaskSource taskSource = (TaskSource) result;
            AppSetServiceProxy service = (AppSetServiceProxy) baseClient.getService();
            zza appSetRequest = new zza(null, null);
            AppSetCallback callback = new AppSetCallback(taskSource);
            Parcel data = Parcel.obtain();
            // The request Parcel is built in the order the service reads it: interface token,
            // presence marker and request, then the callback binder.
            data.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetService");
            int marker = ParcelUtil.marker;
            // The 1 written before the request marks a non-null parcelable, following the usual
            // Parcel convention.
            data.writeInt(1);
            appSetRequest.writeToParcel(data, 0);
            data.writeStrongBinder(callback);
            Parcel reply = Parcel.obtain();
            try {
                // Flags 0 make this a blocking two-way call, and readException rethrows any
                // exception the service wrote into the reply.
                service.remote.transact(1, data, reply, 0);
                reply.readException();
            } finally {
                // Both parcels return to the pool even when the transaction or readException
                // throws.
                data.recycle();
                reply.recycle();
            }
        } catch (Throwable thrown) {
            // Any failure, including the checked RemoteException, reaches the caller unwrapped and
            // undeclared.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public int getFlags() {
        return ((ContentInfo) this.value).getFlags();
    }

    @Override
    public void onMenuModeChange(MenuModel menuModel) {
        // A missing action menu view counts as the overflow menu not showing.
        ActionMenuView actionMenuView = ((ToolbarActionBarModel) this.value).decor.a.t;
        boolean menuShowing = false;
        if (actionMenuView != null) {
            if (actionMenuView.isOverflowMenuShowing()) {
                menuShowing = true;
            }
        }
        // While the overflow is showing, a mode change reports the panel as closed; otherwise the
        // panel is opened only if the window callback agrees to prepare it.
        if (menuShowing) {
            ((ToolbarActionBarModel) this.value).windowCallback.onPanelClosed(108, menuModel);
        } else if (((ToolbarActionBarModel) this.value).windowCallback.onPreparePanel(0, null, menuModel)) {
            ((ToolbarActionBarModel) this.value).windowCallback.onMenuOpened(108, menuModel);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        AudienceNetworkActivity.access$1101((AudienceNetworkActivity) this.value, requestCode, resultCode, intent);
    }

    @Override
    public void onBackPressed() {
        AudienceNetworkActivity.access$801((AudienceNetworkActivity) this.value);
    }

    @Override
    public void onComplete(MediaView mediaView) {
        // Completion is passed on only when the adapter has a listener; the other media events
        // below are ignored.
        MediaListenerAdapter adapter = (MediaListenerAdapter) this.value;
        if (adapter.listener != null) {
            adapter.listener.b();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        AudienceNetworkActivity.access$901((AudienceNetworkActivity) this.value, configuration);
    }

    @Override
    public void onConnectionSuspended(int cause) {
        ((ConnectionListener) this.value).onConnectionSuspended(cause);
    }

    @Override
    public void onCreate(Bundle bundle) {
        AudienceNetworkActivity.access$001((AudienceNetworkActivity) this.value, bundle);
    }

    @Override
    public void onDestroy() {
        AudienceNetworkActivity.access$701((AudienceNetworkActivity) this.value);
    }

    @Override
    public void onEnterFullscreen(MediaView mediaView) {
    }

    @Override
    public void onExitFullscreen(MediaView mediaView) {
    }

    @Override
    public void onFullscreenBackground(MediaView mediaView) {
    }

    @Override
    public void onFullscreenForeground(MediaView mediaView) {
    }

    @Override
    public void onPause(MediaView mediaView) {
    }

    @Override
    public void onPause() {
        AudienceNetworkActivity.access$201((AudienceNetworkActivity) this.value);
    }

    @Override
    public void onPlay(MediaView mediaView) {
    }

    @Override
    public void onPostMessage(WebView webView, InvocationHandler messageHandler, Uri sourceOrigin, boolean mainFrame, InvocationHandler replyHandler) {
        WebMessageBoundaryInterface webMessageBoundaryInterface = (WebMessageBoundaryInterface) BoundaryHelper.cast(WebMessageBoundaryInterface.class, messageHandler);
        // Every port is wrapped in order, so the new message carries the same ports as the
        // incoming one.
        InvocationHandler[] ports = webMessageBoundaryInterface.getPorts();
        MessagePortWrapper[] portWrappers = new MessagePortWrapper[ports.length];
        for (int index = 0; index < ports.length; index++) {
            portWrappers[index] = new MessagePortWrapper(ports[index]);
        }
        WebMessageData webMessage = null;
        // With payload support, type 0 gives a String message and type 1 an ArrayBuffer message,
        // while any other type leaves webMessage null and the message is dropped; without it the
        // data string is used.
        if (WebViewFeatureCheck.messagePayload.isSupported()) {
            WebMessagePayloadBoundaryInterface webMessagePayloadBoundaryInterface = (WebMessagePayloadBoundaryInterface) BoundaryHelper.cast(WebMessagePayloadBoundaryInterface.class, webMessageBoundaryInterface.getMessagePayload());
            int type = webMessagePayloadBoundaryInterface.getType();
            if (type != 0) {
                if (type == 1) {
                    webMessage = new WebMessageData(webMessagePayloadBoundaryInterface.getAsArrayBuffer(), portWrappers);
                }
            } else {
                webMessage = new WebMessageData(webMessagePayloadBoundaryInterface.getAsString(), portWrappers);
            }
        } else {
            webMessage = new WebMessageData(webMessageBoundaryInterface.getData(), portWrappers);
        }
        if (webMessage != null) {
            IsomorphicObjectBoundaryInterface replyProxy = (JsReplyProxyBoundaryInterface) BoundaryHelper.cast(JsReplyProxyBoundaryInterface.class, replyHandler);
            ReplyProxy peer = (ReplyProxy) replyProxy.getOrCreatePeer(new ReplyProxyFactory(0, replyProxy));
            ny sessionService = (ny) this.value;
            // Only String messages are accepted: an ArrayBuffer message throws
            // IllegalStateException naming ArrayBuffer, and as this is outside the try it is not
            // caught below.
            if (webMessage.type != 0) {
                int actualType = webMessage.type;
                throw new IllegalStateException("Wrong data accessor type detected. " + (actualType != 0 ? actualType != 1 ? "Unknown" : "ArrayBuffer" : "String") + " expected, but got " + "String");
            }
            String json = (String) webMessage.data;
            try {
                JSONObject jsonObject = new JSONObject(json);
                // The JSON needs a "method" string and a "data" object holding "adSessionId"; a
                // missing key or non-JSON text raises JSONException, which is logged and the
                // message ignored.
                String method = jsonObject.getString("method");
                String adSessionId = jsonObject.getJSONObject("data").getString("adSessionId");
                if (method.equals("startSession")) {
                    zs0.a((zs0) sessionService.u, adSessionId);
                } else if (method.equals("finishSession")) {
                    zs0 sessions = (zs0) sessionService.u;
                    // finishSession acts only on a known id: a() is called on the stored session,
                    // which is then removed; an unknown id does nothing.
                    vs0 session = (vs0) sessions.c.get(adSessionId);
                    if (session != null) {
                        session.a();
                        sessions.c.remove(adSessionId);
                    }
                } else {
                    ts0.a.booleanValue();
                }
            } catch (JSONException e) {
                BoundaryHelper.logError("Error parsing JS message in JavaScriptSessionService.", e);
            }
        }
    }

    @Override
    public void onResume() {
        // Kind 10 reports the resume to the process lifecycle owner; every other kind treats value
        // as the activity.
        switch (this.kind) {
            case 10:
                ((ProcessLifecycleOwnerInternals) this.value).activityResumed();
                return;
            default:
                AudienceNetworkActivity.access$301((AudienceNetworkActivity) this.value);
                return;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        AudienceNetworkActivity.access$501((AudienceNetworkActivity) this.value, bundle);
    }

    @Override
    public void onStart() {
        switch (this.kind) {
            case 10:
                ProcessLifecycleOwnerInternals lifecycleOwner = (ProcessLifecycleOwnerInternals) this.value;
                // ON_START is dispatched only on the first start, and only while stopSent is set.
                // Clearing the flag stops later starts from dispatching again.
                int startedCount = lifecycleOwner.startedCounter + 1;
                lifecycleOwner.startedCounter = startedCount;
                if (startedCount == 1 && lifecycleOwner.stopSent) {
                    lifecycleOwner.registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_START);
                    lifecycleOwner.stopSent = false;
                    return;
                }
                return;
            default:
                AudienceNetworkActivity.access$101((AudienceNetworkActivity) this.value);
                return;
        }
    }

    @Override
    public void onStop() {
        AudienceNetworkActivity.access$401((AudienceNetworkActivity) this.value);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        return AudienceNetworkActivity.access$1001((AudienceNetworkActivity) this.value, motionEvent);
    }

    @Override
    public void onVolumeChange(MediaView mediaView, float volume) {
    }

    @Override
    public ContentInfo getWrapped() {
        return (ContentInfo) this.value;
    }

    @Override
    public int getSource() {
        return ((ContentInfo) this.value).getSource();
    }

    public Set unmodifiableSetView() {
        // The set is locked only while creating the view; the view reads through to the live set,
        // so callers iterating it must lock the same set themselves.
        synchronized ((Set) this.value) {
            return Collections.unmodifiableSet((Set) this.value);
        }
    }

    public long readUnsignedInt() {
        // The mask keeps the low 32 bits as a non-negative long: bytes FF FF FF FF read as int -1
        // become 4294967295, and 00 00 01 00 becomes 256; the position advances by four.
        return ((ByteBuffer) this.value).getInt() & 4294967295L;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 5:
                // Kind 5 wraps the ContentInfo's own text; every other kind uses Object's default
                // form.
                return "ContentInfoCompat{" + ((Object) ((ContentInfo) this.value)) + "}";
            default:
                return super.toString();
        }
    }

    public void writeBool(int fieldNumber, boolean value) throws IOException {
        ((CodedOutputStream) this.value).writeBool(fieldNumber, value);
    }

    /**
     * sfixed64 and fixed64 share one eight-byte encoding, so the signed value goes through
     * writeFixed64 unchanged.
     */
    public void writeSFixed64(int fieldNumber, long value) throws IOException {
        ((CodedOutputStream) this.value).writeFixed64(fieldNumber, value);
    }

    public void writeBytes(int fieldNumber, ByteString value) throws IOException {
        ((CodedOutputStream) this.value).writeBytes(fieldNumber, value);
    }

    public void writeFloat(int fieldNumber, float value) throws IOException {
        CodedOutputStream output = (CodedOutputStream) this.value;
        // getClass() forces a NullPointerException when no stream is held; the float goes out as
        // its raw IEEE bits in four little-endian bytes, e.g. 1.0f as 0x3F800000.
        output.getClass();
        output.writeFixed32(fieldNumber, Float.floatToRawIntBits(value));
    }

    public void writeGroup(int fieldNumber, Schema schema, Object value) throws IOException {
        CodedOutputStream output = (CodedOutputStream) this.value;
        AbstractMessageLite message = (AbstractMessageLite) value;
        // A group is bracketed by tags of wire type 3 (start) and 4 (end) on the same field
        // number; for field 5 the tags are 43 and 44.
        output.writeTag(fieldNumber, 3);
        // The schema writes the fields through output.wrapper, which the constructor links to this
        // delegate, so nested fields come back through these write methods.
        schema.writeTo(message, output.wrapper);
        output.writeTag(fieldNumber, 4);
    }

    public void writeInt32(int fieldNumber, int value) throws IOException {
        ((CodedOutputStream) this.value).writeInt32(fieldNumber, value);
    }

    public void writeUInt64(int fieldNumber, long value) throws IOException {
        ((CodedOutputStream) this.value).writeUInt64(fieldNumber, value);
    }

    public void writeDouble(int fieldNumber, double value) throws IOException {
        CodedOutputStream output = (CodedOutputStream) this.value;
        output.getClass();
        // Same raw-bit scheme as writeFloat over eight bytes, so 1.0 becomes 0x3FF0000000000000.
        output.writeFixed64(fieldNumber, Double.doubleToRawLongBits(value));
    }

    public void writeMessage(int fieldNumber, Schema schema, Object value) throws IOException {
        ((CodedOutputStream) this.value).writeMessage(fieldNumber, (AbstractMessageLite) value, schema);
    }

    /**
     * Enums go out as int32 varints, so a negative enum value takes ten bytes.
     */
    public void writeEnum(int fieldNumber, int value) throws IOException {
        ((CodedOutputStream) this.value).writeInt32(fieldNumber, value);
    }

    /**
     * sfixed32 and fixed32 share one four-byte encoding, so both go through writeFixed32.
     */
    public void writeSFixed32(int fieldNumber, int value) throws IOException {
        ((CodedOutputStream) this.value).writeFixed32(fieldNumber, value);
    }

    public void writeFixed32(int fieldNumber, int value) throws IOException {
        ((CodedOutputStream) this.value).writeFixed32(fieldNumber, value);
    }

    public void writeFixed64(int fieldNumber, long value) throws IOException {
        ((CodedOutputStream) this.value).writeFixed64(fieldNumber, value);
    }

    /**
     * ZigZag maps signed to unsigned so small magnitudes stay short: 0 becomes 0, -1 becomes 1, 1
     * becomes 2, -2 becomes 3; for -1, (-1 >> 31) is -1 and (-1 << 1) is -2, whose XOR is 1.
     */
    public void writeSInt32(int fieldNumber, int value) throws IOException {
        ((CodedOutputStream) this.value).writeUInt32(fieldNumber, (value >> 31) ^ (value << 1));
    }

    /**
     * Same ZigZag mapping over 64 bits, using a shift of 63.
     */
    public void writeSInt64(int fieldNumber, long value) throws IOException {
        ((CodedOutputStream) this.value).writeUInt64(fieldNumber, (value >> 63) ^ (value << 1));
    }

    public void writeUInt32(int fieldNumber, int value) throws IOException {
        ((CodedOutputStream) this.value).writeUInt32(fieldNumber, value);
    }

    /**
     * Skips count bytes; ByteBuffer throws IllegalArgumentException if the new position is
     * negative or past the limit, and calling through Buffer binds to Buffer.position(int),
     * present on every Java version.
     */
    public void advancePosition(int count) {
        ((Buffer) (ByteBuffer) this.value).position(((ByteBuffer) this.value).position() + count);
    }

    /**
     * int64 and uint64 share one varint encoding, so a negative value is written as its
     * two's-complement bits in ten bytes.
     */
    public void writeInt64(int fieldNumber, long value) throws IOException {
        ((CodedOutputStream) this.value).writeUInt64(fieldNumber, value);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates as-is; the
        // RuntimeException return type lets callers write throw sneakyThrow(...) as a terminating
        // statement.
        throw (T) thrown;
    }
}
