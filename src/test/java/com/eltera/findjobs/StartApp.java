/*
 * A runnable launcher rather than a check. It overrides startServer to listen on a port it
 * chooses, then builds SplashActivity. It keeps building each activity the current screen starts,
 * passing that intent along, until it reaches a HomeActivity. It prints each screen's class and
 * its visible texts.
 */
package com.eltera.findjobs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import common.AppConstants;
import jobserver.JobServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: starts the server stand-in (port: the findjobs.port setting, 8080 by
 * default), launches SplashActivity in Robolectric and follows the screens it opens, printing each.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp extends AppTestBase {

    @Override
    public void startServer() throws java.io.IOException {
        // Integer.getInteger reads the system property findjobs.port and falls back to 8080 if it
        // is absent or not a number.
        server = JobServer.start(Integer.getInteger("findjobs.port", 8080));
        AppConstants.setServer(server.baseUrl());
        System.out.println("Server stand-in: " + server.baseUrl());
    }

    @Test
    public void start() {
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        print(screen);
        while (!(screen instanceof HomeActivity)) {
            Intent next = nextActivity(screen);
            // Builds the next screen with the started intent so that its extras arrive.
            screen = (Activity) Robolectric.buildActivity(classOf(next), next).setup().get();
            print(screen);
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // A class name that does not load becomes an AssertionError and ends the run.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static void print(Activity screen) {
        StringBuilder texts = new StringBuilder();
        collect(screen.getWindow().getDecorView(), texts);
        System.out.println("Screen: " + screen.getClass().getSimpleName() + " [" + texts + "]");
    }

    private static void collect(View view, StringBuilder texts) {
        // Returning here also skips every child of a hidden view.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Puts " | " only between texts, so two views read as "Find Jobs | Start".
            texts.append(texts.length() > 0 ? " | " : "").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
