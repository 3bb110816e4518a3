// Stand-in for the ad SDK's AdListener wrapper under the name the home screen uses.
package adclient;

import s3.c_2;

public class AdListenerWrapper extends z3.r2_2 {
    public AdListenerWrapper(c_2 listener) {
        super(listener);
    }
}
