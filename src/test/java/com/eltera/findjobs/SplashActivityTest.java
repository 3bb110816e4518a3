package com.eltera.findjobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import common.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest extends AppTestBase {

    @Test
    public void launchRegistersTheDeviceAndOpensHome() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = nextActivity(splash);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, server.rows("devices").size());
        assertEquals("1.7", AppConstants.latestVersionName);
        assertTrue(splash.isFinishing());
    }
}
