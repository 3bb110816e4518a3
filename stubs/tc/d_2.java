// Stand-in for the measurement SDK's event listener (compile-only): pullFrom(appId, name, params).
package tc;

import android.os.Bundle;

public interface d_2 {
    void pullFrom(String appId, String name, Bundle params);
}
