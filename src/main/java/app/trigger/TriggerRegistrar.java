package app.trigger;

import com.google.android.gms.internal.ads.LoadedNativeAd;

import app.ads.NativeAdStyle;
import app.listing.CompanyNativeAdViewHolder;
import app.listing.JobNativeAdViewHolder;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Puts a loaded native ad into the ad row it was requested for: kind 0 a company list row, kind 1
 * a job list row.
 */
public final class TriggerRegistrar implements NativeAd.OnNativeAdLoadedListener {

    public final Object adapter;
    public final Object holder;
    public final int kind;

    public TriggerRegistrar(Object adapter, Object holder, int kind) {
        this.adapter = adapter;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final void onNativeAdLoaded(LoadedNativeAd nativeAd) {
        // Any kind other than 0 is treated as a job row. The holder must be of the matching class,
        // or the cast throws ClassCastException.
        com.library.nativeAd.TemplateView adView = kind == 0 ? ((CompanyNativeAdViewHolder) holder).adView : ((JobNativeAdViewHolder) holder).adView;
        adView.setStyles(new NativeAdStyle());
        adView.setNativeAd(nativeAd);
    }
}
