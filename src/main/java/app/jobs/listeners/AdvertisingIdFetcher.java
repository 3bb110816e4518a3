/*
 * Looks up the device's advertising ID, keeps it in the public guid field and then posts a
 * DelayedTask back to the UI thread so the splash flow can use the result. run only calls
 * fetchGuid, so an instance can be passed to anything that takes a Runnable.
 */
package app.jobs.listeners;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.eltera.findjobs.SplashActivity;

import adid.AdvertisingIdInfo;
import adid.AdvertisingIdProvider;
import services.ServiceUnavailableException;
import tasks.DelayedTask;

import java.io.IOException;

public final class AdvertisingIdFetcher implements Runnable {
    public String guid;
    public final SplashActivity activity;
    public final String tag;
    public final Context context;

    public AdvertisingIdFetcher(SplashActivity activity, final Context context) {
        this.activity = activity;
        this.tag = getClass().getSimpleName();
        this.context = context;
    }

    public void fetchGuid() {
        AdvertisingIdInfo advertisingIdInfo = null;
        try {
            advertisingIdInfo = AdvertisingIdProvider.getAdvertisingIdInfo(context.getApplicationContext());
            if (advertisingIdInfo.limitAdTracking) {
                Log.d(tag, "SORRY NOT FOUND GUID");
            }
        } catch (IOException | ServiceUnavailableException ex) {
            Log.e(tag, "IO_EXCEPTION: " + ex.getMessage());
        }
        // If the lookup threw, advertisingIdInfo is still null and guid becomes null. A
        // limited-tracking result only logs a message and still keeps its id. The context must be
        // an Activity for the runOnUiThread cast that follows.
        guid = advertisingIdInfo != null ? advertisingIdInfo.id : null;
        ((Activity) context).runOnUiThread(new DelayedTask(12, this));
    }

    @Override
    public void run() {
        fetchGuid();
    }
}
