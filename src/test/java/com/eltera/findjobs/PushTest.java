/*
 * Tests the push handling without the shared test base: the Firebase messaging service and the
 * OneSignal notification extension, both checked through the shadow NotificationManager. The
 * Firebase service is built with buildService; it keeps a new token in shared preferences and
 * posts messages that have a title or body under notification id 1. The OneSignal extension posts
 * under id 999, only when POST_NOTIFICATIONS is granted, and creates a channel named by the app
 * name even when it posts nothing. Messages and events are constructed directly with a title, a
 * body and a picture URL.
 */
package com.eltera.findjobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;
import com.library.util.MyFirebaseMessagingServices;
import com.library.util.MyNotificationServiceExtension;
import com.onesignal.notifications.internal.NotificationReceivedEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

/** Push: the FCM service (token, message) and the OneSignal notification hook. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();

    private NotificationManager manager() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private ShadowNotificationManager notifications() {
        return shadowOf(manager());
    }

    @Test
    public void firebaseServiceStoresTokenAndShowsMessage() {
        MyFirebaseMessagingServices service = Robolectric.buildService(MyFirebaseMessagingServices.class).create().get();
        service.onNewToken("token-42");
        // The preferences file name and "isFCMToken" key must match those the service writes, or
        // the stored token would not be found.
        assertEquals("token-42", app.getSharedPreferences("com.eltera.findjobs_EsattoApp", 0).getString("isFCMToken", null));

        service.onMessageReceived(new RemoteMessage("New job", "Android Developer in Rome"));
        Notification shown = notifications().getNotification(1);
        assertEquals("New job", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Android Developer in Rome", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The notification must use the channel id from resources, and that channel must exist on
        // the manager or the notification would not show.
        assertEquals(app.getString(R.string.default_notification_channel_id), shown.getChannelId());
        assertNotNull(manager().getNotificationChannel(shown.getChannelId()));
    }

    @Test
    public void firebaseDataOnlyMessageShowsNothing() {
        MyFirebaseMessagingServices service = Robolectric.buildService(MyFirebaseMessagingServices.class).create().get();
        // A message with neither title nor body must post nothing.
        service.onMessageReceived(new RemoteMessage());
        assertEquals(0, notifications().size());
    }

    @Test
    public void firebaseMessageWithoutTitleUsesAppName() {
        MyFirebaseMessagingServices service = Robolectric.buildService(MyFirebaseMessagingServices.class).create().get();
        // Two titleless messages leave one notification showing "Second", because both are posted
        // under id 1 and the second replaces the first; the title falls back to the app name.
        service.onMessageReceived(new RemoteMessage(null, "Body only"));
        service.onMessageReceived(new RemoteMessage(null, "Second"));
        assertEquals(1, notifications().size());
        Notification shown = notifications().getNotification(1);
        assertEquals(app.getString(R.string.app_name), shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Second", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void oneSignalHookPostsTheNotificationWhenAllowed() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // The body arrives as HTML and must be shown as plain text, so "<b>New</b> jobs" becomes
        // "New jobs".
        new MyNotificationServiceExtension().onNotificationReceived(new NotificationReceivedEvent(new com.onesignal.notifications.internal.Notification("Hello", "<b>New</b> jobs", null)));
        Notification shown = notifications().getNotification(999);
        assertEquals("Hello", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("New jobs", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertNotNull(manager().getNotificationChannel(app.getString(R.string.app_name)));
    }

    @Test
    public void oneSignalHookWithBadPictureUrlKeepsBigPictureStyle() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // A picture URL that cannot be parsed must still give a big-picture notification, with the
        // body moved into its summary text.
        new MyNotificationServiceExtension().onNotificationReceived(new NotificationReceivedEvent(new com.onesignal.notifications.internal.Notification("Pic", "Text", "not a url")));
        Notification shown = notifications().getNotification(999);
        assertEquals(Notification.BigPictureStyle.class.getName(), shown.extras.getString(Notification.EXTRA_TEMPLATE));
        assertEquals("Text", shown.extras.getCharSequence(Notification.EXTRA_SUMMARY_TEXT).toString());
    }

    @Test
    public void oneSignalHookPostsNothingWithoutPermission() {
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
        new MyNotificationServiceExtension().onNotificationReceived(new NotificationReceivedEvent(new com.onesignal.notifications.internal.Notification("Hello", "Body", null)));
        // Without the permission nothing is posted under 999, yet the channel is still created, so
        // creating it does not depend on the permission.
        assertNull(notifications().getNotification(999));
        assertNotNull(manager().getNotificationChannel(app.getString(R.string.app_name)));
    }
}
