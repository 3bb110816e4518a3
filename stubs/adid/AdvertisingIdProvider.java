// Stand-in for the advertising id client: answers like a device without the id service (ServiceUnavailableException).
package adid;

import android.content.Context;
import android.os.Looper;

import java.io.IOException;

import services.ServiceUnavailableException;

public class AdvertisingIdProvider {
    /**
     * Always throws, unlike the real client on devices that have the service.
     */
    public static AdvertisingIdInfo getAdvertisingIdInfo(Context context) throws IOException, ServiceUnavailableException {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Calling this from your main thread can lead to deadlock");
        }
        // 1 is SERVICE_MISSING: no advertising id service on this device.
        throw new ServiceUnavailableException(1);
    }
}
