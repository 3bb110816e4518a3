// Stand-in for the ad SDK's no-op AdLoader used when the real one cannot be built: loads deliver nothing.
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;

public class NoOpAdLoader extends RemoteAdLoader {
    public final NoOpAdLoaderSource source;

    public NoOpAdLoader(NoOpAdLoaderSource source) {
        super(null, null, new ArrayList<>());
        this.source = source;
    }

    @Override
    public void loadAd(AdRequest request) {
    }
}
