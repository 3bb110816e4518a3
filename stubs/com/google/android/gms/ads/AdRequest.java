// Stand-in for the ad SDK's AdRequest (built from an AdRequest.Builder).
package com.google.android.gms.ads;

public class AdRequest {
    public final Builder builder;

    public AdRequest(Builder builder) {
        this.builder = builder;
    }

    /** Stand-in for the ad SDK's AdRequest.Builder. */
    public static class Builder {
        public Builder() {
        }
    }
}
