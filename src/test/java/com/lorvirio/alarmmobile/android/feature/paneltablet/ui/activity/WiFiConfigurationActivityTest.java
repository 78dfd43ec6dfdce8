package com.lorvirio.alarmmobile.android.feature.paneltablet.ui.activity;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import com.lorvirio.alarmmobile.android.FakeAndroidKeyStore;
import com.lorvirio.alarmmobile.android.Launch;

import androidx.fragment.app.Fragment;
import app.resources2.ViewIds;
import com.lorvirio.alarmmobile.android.feature.paneltablet.ui.fragment.WiFiConfigurationFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = Launch.ShadowCrashReporter.class, instrumentedPackages = "logging2")
public class WiFiConfigurationActivityTest {
    @Test
    public void showsTheWiFiConfigurationScreen() {
        FakeAndroidKeyStore.install();
        Application app = RuntimeEnvironment.getApplication();
        // BaseActivity opens it this way when the panel tablet has no Wi-Fi connection.
        WiFiConfigurationActivity activity = Robolectric.buildActivity(WiFiConfigurationActivity.class,
                new Intent(app, WiFiConfigurationActivity.class)).setup().get();
        ShadowLooper.idleMainLooper();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
        assertTrue("shown: " + shown, shown instanceof WiFiConfigurationFragment);
    }
}
