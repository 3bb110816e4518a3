// Stand-in for the ad SDK's ad URL query info read by ApiTask case 0: f query, e publisher id, d app version, b extra parameters.
package com.facebook.internal;

import java.util.HashMap;

public class h_2 {
    public Object b = new HashMap<String, String>();
    public Object d;
    public Object e;
    public Object f;
}
