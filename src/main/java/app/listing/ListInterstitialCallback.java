package app.listing;

import app.fragments.CompanyListFragment;
import app.fragments.JobListFragment;
import com.eltera.findjobs.SearchActivity;
import model.CompanyItem;
import model.Job;

import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Full-screen events of a list's interstitial: once the ad is closed the clicked row opens
 * (kind 1 a company, 2 a job of the latest list, 3 a search result) and the used ad is dropped.
 */
public final class ListInterstitialCallback extends FullScreenContentCallback {
    public final Object target;
    public final int kind;
    public final Object item;

    public ListInterstitialCallback(Object target, int kind, Object item) {
        this.target = target;
        this.kind = kind;
        this.item = item;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Each branch drops the ad before opening the row, as a shown ad is not shown again. Any
        // kind other than 1 or 2 needs a SearchActivity target and a Job item.
        switch (kind) {
            case 1:
                ((CompanyListFragment) target).interstitialAd = null;
                ((CompanyListFragment) target).openCompanyDetail((CompanyItem) item);
                break;
            case 2:
                ((JobListFragment) target).interstitialAd = null;
                ((JobListFragment) target).openJobDetail((Job) item);
                break;
            default:
                ((SearchActivity) target).interstitialAd = null;
                ((SearchActivity) target).openJobDetail((Job) item);
                break;
        }
    }
}
