/*
 * Builds MatterCommissioningWizardActivity with a plain intent and checks that its fragment
 * container holds a MatterBaseLoadingFragment. The fragment's arguments must carry the
 * CreateSessionId step. The lifecycle is driven step by step instead of through setup(), leaving
 * out visible(), as the inline comment explains.
 */
package com.lorvirio.alarmmobile.android.feature.matter.ui.activity;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import com.lorvirio.alarmmobile.android.FakeAndroidKeyStore;
import com.lorvirio.alarmmobile.android.Launch;

import androidx.fragment.app.Fragment;
import androidx.core.os.BundleCompat;
import app.resources2.ViewIds;
import com.lorvirio.alarmmobile.android.feature.matter.businessobject.MatterCommissioningWizardStep;
import com.lorvirio.alarmmobile.android.feature.matter.ui.fragment.MatterBaseLoadingFragment;
import static org.junit.Assert.assertEquals;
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
public class MatterCommissioningWizardActivityTest {
    @Test
    public void wizardStartsAtItsFirstStep() {
        FakeAndroidKeyStore.install();
        Application app = RuntimeEnvironment.getApplication();
        // MatterInstallRoute.apply starts the wizard with this intent. The first step's request fails here without a
        // server: the window is not drawn (setup's visible()), so the failure's handling is not run.
        MatterCommissioningWizardActivity activity = Robolectric.buildActivity(MatterCommissioningWizardActivity.class,
                new Intent(app, MatterCommissioningWizardActivity.class)).create().start().postCreate(null).resume().get();
        // There is no looper idle before this lookup, so the fragment must already be in place
        // when resume returns.
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
        assertTrue("shown: " + shown, shown instanceof MatterBaseLoadingFragment);
        // BundleCompat.getParcelable does the class-typed lookup on every API level. The key and
        // the enum value together pin the first step that the arguments carry.
        assertEquals(MatterCommissioningWizardStep.CreateSessionId,
                BundleCompat.getParcelable(shown.getArguments(), "EXTRA_MATTER_COMMISSIONING_WIZARD_STEP", MatterCommissioningWizardStep.class));
    }
}
