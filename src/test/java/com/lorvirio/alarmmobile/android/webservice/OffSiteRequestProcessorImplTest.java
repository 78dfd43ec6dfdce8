/*
 * Holds two outage checks on the request layer. The first signs in, finds the kitchen light's
 * dashboard row, and starts a second WebServiceStandIn from the shared seed plus an outage line.
 * It then points the alarmmobile.outage property at that service and has the app's own service
 * answer 503 before it clicks. It polls the static outage flag in OutageStatusProvider and
 * afterwards restores the properties, the flag and the service. The second check cancels a
 * hand-built request and feeds handleResponse an in-memory 503, expecting no callback at all.
 */
package com.lorvirio.alarmmobile.android.webservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import app.torvavio.OffSiteOutageStatus;
import app.torvavio.OutageStatusProvider;
import com.lorvirio.alarmmobile.android.FakeAndroidKeyStore;
import com.lorvirio.alarmmobile.android.Launch;
import com.lorvirio.alarmmobile.android.LocalServer;
import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.activity.MainActivity;
import com.lorvirio.alarmmobile.android.activity.MainActivityTest;
import com.lorvirio.alarmmobile.android.feature.auth.login.LoginActivity;
import com.lorvirio.alarmmobile.android.websocket.webservice.request.GetWebsocketAuthTokenRequest;
import com.lorvirio.alarmmobile.android.websocket.webservice.response.GetWebsocketAuthTokenResponse;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import app.security.ResultCallback;
import standin.WebServiceStandIn;

/**
 * The outage check that a command's reply sets off (the web service, in an outage, answers it 503) asks the outage
 * service that the app's outage setting names (here a second web service stand-in whose seed gives an outage): its answer
 * marks the system in outage.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = Launch.ShadowCrashReporter.class, instrumentedPackages = "logging2", qualifiers = "w400dp-h2000dp")
public class OffSiteRequestProcessorImplTest {
    /**
     * The rule runs the local server that sign-in and the dashboard talk to.
     */
    @Rule
    public final LocalServer server = new LocalServer();
    /**
     * Holds the outage seed copy; JUnit deletes it after the test.
     */
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aCommandsOutageCheckReadsTheOutageServiceOfTheSetting() throws Exception {
        FakeAndroidKeyStore.install();
        // The cast expects the screen that sign-in leads to to be MainActivity.
        MainActivity main = (MainActivity) Launch.logIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), "demo", "demo-password");
        // The kitchen light's row on the dashboard: its on or off button sends the command that turns it the other way.
        String on = main.getString(R.string.accessibility_light_row_on, "Kitchen light");
        // Polls up to 100 times at 100 ms (about ten seconds) for a view described as the light
        // either on or off, since the seed's light state decides which description shows.
        View row = null;
        for (int i = 0; i < 100 && row == null; i++) {
            Launch.settle(100);
            row = MainActivityTest.withDescription(main.getWindow().getDecorView(), on, main.getString(R.string.accessibility_light_row_off, "Kitchen light"));
        }
        // A row described as on gets its off button and one described as off gets its on button,
        // so the click always asks for a change of state.
        View button = row.findViewById(on.contentEquals(row.getContentDescription()) ? R.id.light_row_light_off_button : R.id.light_row_light_on_button);
        File seed = folder.newFile("outage-seed.txt");
        // The outage seed is the shared seed plus one outage line, so that service serves the same
        // data and also reports the outage message.
        List<String> lines = Files.readAllLines(LocalServer.seedFile().toPath(), StandardCharsets.UTF_8);
        lines.add("outage=The service is down for maintenance.");
        Files.write(seed.toPath(), lines, StandardCharsets.UTF_8);
        // Started on port 0; the address the app is given is read back from outage.url() rather
        // than built from a fixed port.
        WebServiceStandIn outage = WebServiceStandIn.start(0, seed);
        // Saved so that the finally block can put the setting back for later tests in the same
        // JVM.
        String setting = System.getProperty("alarmmobile.outage");
        System.setProperty("alarmmobile.outage", outage.url() + WebServiceStandIn.OUTAGE_PATH);
        // The app's web service is in an outage too: it answers the command 503.
        System.setProperty("standin.outage", "true");
        // Everything after the properties change runs inside try, so they are undone even if the
        // click or the assertion fails.
        try {
            button.performClick();
            // Polls up to 50 times at 100 ms (about five seconds) for the flag that the outage
            // service's answer sets.
            for (int i = 0; i < 50 && !OutageStatusProvider.Companion.getFLAG().get(); i++) {
                Launch.settle(100);
            }
            assertTrue(OutageStatusProvider.Companion.getFLAG().get());
        } finally {
            System.setProperty("alarmmobile.outage", setting);
            System.clearProperty("standin.outage");
            // The flag is static, so it is reset here to keep this outage from reaching later
            // tests.
            OutageStatusProvider.Companion.getFLAG().set(false);
            outage.stop();
        }
    }

    /** A request canceled before its 503 reply comes hears nothing, not even the outage that the reply sets off. */
    @Test
    public void aCanceledRequestHearsNothingOfAnOutage() throws Exception {
        FakeAndroidKeyStore.install();
        GetWebsocketAuthTokenRequest request = new GetWebsocketAuthTokenRequest(1001);
        List<String> heard = new ArrayList<>();
        request.setListener(new ResultCallback<GetWebsocketAuthTokenResponse>() {
            @Override public void onText(String text) { heard.add(text); }
            @Override public void onFailure(Throwable exception) { heard.add(String.valueOf(exception)); }
            @Override public void onResult(GetWebsocketAuthTokenResponse result) { heard.add(String.valueOf(result)); }
        });
        // The cancel comes before the reply is handled, which is the order under test.
        request.cancel();
        Response reply = new Response.Builder().request(new Request.Builder().url("http://localhost/").build())
                .protocol(Protocol.HTTP_1_1).code(503).message("Service Unavailable").build();
        // The supplier reports an outage, so an empty list shows that the cancel kept the listener
        // silent, not that no outage was found.
        request.handleResponse(reply, null, () -> new OffSiteOutageStatus(true, "The service is down for maintenance."));
        assertEquals(new ArrayList<String>(), heard);
    }
}
