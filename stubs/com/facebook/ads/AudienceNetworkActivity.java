// Stand-in for the Facebook audience network SDK's activity (super-call bridges): compile-only.
package com.facebook.ads;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;

import java.io.FileDescriptor;
import java.io.PrintWriter;

/**
 * Unlike the Audience Network SDK's activity, this one does not extend Activity, and each bridge
 * throws UnsupportedOperationException instead of passing the call on to the matching Activity
 * superclass method.
 */
public class AudienceNetworkActivity {
    public static void access$001(AudienceNetworkActivity activity, Bundle bundle) {
        throw new UnsupportedOperationException();
    }

    public static void access$101(AudienceNetworkActivity activity) {
        throw new UnsupportedOperationException();
    }

    public static void access$201(AudienceNetworkActivity activity) {
        throw new UnsupportedOperationException();
    }

    public static void access$301(AudienceNetworkActivity activity) {
        throw new UnsupportedOperationException();
    }

    public static void access$401(AudienceNetworkActivity activity) {
        throw new UnsupportedOperationException();
    }

    public static void access$501(AudienceNetworkActivity activity, Bundle bundle) {
        throw new UnsupportedOperationException();
    }

    public static void access$601(AudienceNetworkActivity activity) {
        throw new UnsupportedOperationException();
    }

    public static void access$701(AudienceNetworkActivity activity) {
        throw new UnsupportedOperationException();
    }

    public static void access$801(AudienceNetworkActivity activity) {
        throw new UnsupportedOperationException();
    }

    public static void access$901(AudienceNetworkActivity activity, Configuration configuration) {
        throw new UnsupportedOperationException();
    }

    public static boolean access$1001(AudienceNetworkActivity activity, MotionEvent motionEvent) {
        throw new UnsupportedOperationException();
    }

    public static void access$1101(AudienceNetworkActivity activity, int requestCode, int resultCode, Intent intent) {
        throw new UnsupportedOperationException();
    }

    public static void access$1201(AudienceNetworkActivity activity, String prefix, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] args) {
        throw new UnsupportedOperationException();
    }
}
