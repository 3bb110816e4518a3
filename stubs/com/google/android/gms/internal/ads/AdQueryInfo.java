// Stand-in for the ad SDK's ad URL query info read by ApiTask case 0.
package com.google.android.gms.internal.ads;

import java.util.HashMap;

public class AdQueryInfo {
    public Object extras = new HashMap<String, String>();
    public Object appVersion;
    public Object publisherId;
    public Object query;
}
