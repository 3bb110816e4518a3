// Stand-in for the Facebook audience network SDK's activity delegate interface: compile-only.
package com.facebook.ads.internal.api;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;

import java.io.FileDescriptor;
import java.io.PrintWriter;

/**
 * Declares the lifecycle, result, touch, back and dump calls with no bodies.
 */
public interface AudienceNetworkActivityApi {
    void dump(String prefix, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] args);

    void finish(int resultCode);

    void onActivityResult(int requestCode, int resultCode, Intent intent);

    void onBackPressed();

    void onConfigurationChanged(Configuration configuration);

    void onCreate(Bundle bundle);

    void onDestroy();

    void onPause();

    void onResume();

    void onSaveInstanceState(Bundle bundle);

    void onStart();

    void onStop();

    boolean onTouchEvent(MotionEvent motionEvent);
}
