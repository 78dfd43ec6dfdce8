/*
 * Builds an AmbientErrorCardLayout outside any dashboard. An AlarmWebViewActivity gives the card
 * its context and application, and the application is handed a participants reply holding one
 * client item with a message in urlToken. A dynamic proxy implements the DashboardCard host. The
 * card is bound to an inflated ambient_error_card view, asked for data and refreshed, and the
 * error_msg text is then compared with that message.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.core.ui.fragment;

import static org.junit.Assert.assertEquals;

import ambient.MyCircleCardDescriptor;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import app.ambient.data.SystemGroupStoreDelegate;
import app.core2.AlarmAppContract;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import com.lorvirio.alarmmobile.android.FakeAndroidKeyStore;
import com.lorvirio.alarmmobile.android.Launch;
import com.lorvirio.alarmmobile.android.activity.AlarmWebViewActivity;
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.GetTalsaRenParticipantsResponse;
import com.lorvirio.alarmmobile.android.feature.ambient.core.webservices.response.AmbientGartaNiaItem;
import com.lorvirio.alarmmobile.android.feature.auth.login.LoginActivity;
import com.lorvirio.alarmmobile.android.feature.auth.login.LoginIntentBuilder;
import dashboard5.DashboardCard;
import java.lang.reflect.Proxy;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

/**
 * The ambient error card binds its content and shows the unassociated care receiver's message (the reply's "em",
 * which the XML parser keeps in urlToken).
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = Launch.ShadowCrashReporter.class, instrumentedPackages = "logging2")
public class AmbientErrorCardLayoutTest {
    @Test
    public void theCardShowsTheReceiversMessage() {
        FakeAndroidKeyStore.install();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The activity is opened with the account web view intent that LoginIntentBuilder builds,
        // and it serves here as the card's context and the source of the application.
        AlarmWebViewActivity activity = Robolectric.buildActivity(AlarmWebViewActivity.class,
                new LoginIntentBuilder(login).createAccountWebViewIntent()).setup().get();
        AlarmAppContract app = (AlarmAppContract) activity.getApplication();
        AmbientGartaNiaItem receiver = new AmbientGartaNiaItem();
        receiver.setClient(true);
        receiver.setUrlToken("The hub is offline");
        GetTalsaRenParticipantsResponse response = new GetTalsaRenParticipantsResponse(
                Collections.singletonList(receiver), Collections.emptyList());
        // The reply is put on the application before the card is created, so it is already there
        // when the card looks for data.
        app.putResponse(response);
        // Each host method returns false for a boolean, 0 for an int and null for anything else; a
        // host method that returns another primitive type, such as long, would throw a
        // NullPointerException when null is unboxed.
        DashboardCard host = (DashboardCard) Proxy.newProxyInstance(DashboardCard.class.getClassLoader(),
                new Class<?>[]{DashboardCard.class}, (proxy, method, args) ->
                        method.getReturnType() == boolean.class ? false : method.getReturnType() == int.class ? 0 : null);
        AmbientErrorCardLayout card = new MyCircleCardDescriptor().createLayout(activity, host, app, new SystemGroupStoreDelegate());
        View content = LayoutInflater.from(activity).inflate(LayoutIds.ambient_error_card, null);

        // The content view is bound first, so that refreshContent has the error_msg view to write
        // the message into.
        card.bindContent(content);
        card.hasData();
        card.refreshContent();

        assertEquals("The hub is offline", ((TextView) content.findViewById(ViewIds.error_msg)).getText().toString());
    }
}
