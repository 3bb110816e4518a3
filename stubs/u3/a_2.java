// Stand-in for the ad SDK's AdLoadCallback: F(ad) on load, E(error) on failure.
package u3;

import s3.LoadAdError;

public abstract class a_2 {
    public a_2() {
    }

    public void F(Object ad) {
    }

    public void E(LoadAdError adError) {
    }
}
