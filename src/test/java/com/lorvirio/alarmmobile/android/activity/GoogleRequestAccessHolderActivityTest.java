/*
 * Covers two paths of the Google access-request flow. The first builds the request-access holder
 * screen from caller extras (not invited, not a member, a structure id). It checks the screen's
 * title, that the go-home button is hidden, and that Finish ends the screen. The second hands a
 * structure lookup reply with an empty list straight to the SDM Nest client, with no network. It
 * records each error code that the client's listener receives.
 */
package com.lorvirio.alarmmobile.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import app.resources2.StringResources;
import app.resources2.R2;
import com.lorvirio.alarmmobile.android.FakeAndroidKeyStore;
import com.lorvirio.alarmmobile.android.Launch;
import app.camera.callback.NestErrorListener;
import app.camera2.CameraMember;
import app.core2.AlarmAppContract;
import com.lorvirio.alarmmobile.android.feature.video.sdm.SdmNestClient;
import com.lorvirio.alarmmobile.android.feature.video.sdm.StructureTrait;
import com.lorvirio.alarmmobile.android.webservice.response.CameraListItem;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

/** A user who is neither member nor invited (as the Nest client starts it) is asked to request access; Finish closes. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = Launch.ShadowCrashReporter.class, instrumentedPackages = "logging2")
public class GoogleRequestAccessHolderActivityTest {
    @Test
    public void nonMemberSeesRequestAccessText() throws Exception {
        FakeAndroidKeyStore.install();
        // With both flags false the screen takes its neither-member-nor-invited state, and the
        // title check below depends on that state.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoogleRequestAccessHolderActivity.class)
                .putExtra("BUNDLE_KEY_IS_INVITED", false)
                .putExtra("BUNDLE_KEY_IS_MEMBER", false)
                .putExtra("BUNDLE_KEY_ENTERPRISE_ID", "")
                .putExtra("BUNDLE_KEY_STRUCTURE_ID", "s1");
        GoogleRequestAccessHolderActivity activity =
                Robolectric.buildActivity(GoogleRequestAccessHolderActivity.class, intent).setup().get();
        assertEquals(activity.getString(StringResources.google_request_access_home_app_title),
                ((TextView) activity.findViewById(R2.ViewIds.title)).getText().toString());
        // The check is for GONE exactly, so a button that was only made INVISIBLE would fail it.
        assertEquals(View.GONE, activity.findViewById(R2.ViewIds.goto_home_button).getVisibility());
        activity.findViewById(R2.ViewIds.finish).performClick();
        // isFinishing turns true as soon as finish() is called, so the screen need not be
        // destroyed for this to hold.
        assertTrue(activity.isFinishing());
    }

    /** A structure lookup that finds no structure is reported as an error, and the client goes on. */
    @Test
    public void emptyStructureListIsReportedAsAnError() {
        List<Integer> codes = new ArrayList<>();
        NestErrorListener listener = new NestErrorListener() {
            @Override
            public void onNestErrorReceived(CameraMember camera, int nestErrorHttpCode) {
                codes.add(nestErrorHttpCode);
            }
        };
        // The camera member wraps a default list item, so the client has no structure and no
        // camera details to work with.
        new SdmNestClient(listener, (AlarmAppContract) RuntimeEnvironment.getApplication()).onSdmResponse(
                new StructureTrait.GetStructureResponse(Collections.emptyList()), new CameraMember(new CameraListItem()));
        // Exactly one report with code -1 is expected: a second report or a different code fails
        // the comparison. Nothing waits here, so the report must arrive before onSdmResponse
        // returns.
        assertEquals(Collections.singletonList(-1), codes);
    }
}
