// Stand-in for the measurement SDK's init parameters: compile-only.
package measurement;

import com.google.android.gms.internal.measurement.zzdl;

public class InitParams {
    public long initTime;
    public zzdl initData;
}
