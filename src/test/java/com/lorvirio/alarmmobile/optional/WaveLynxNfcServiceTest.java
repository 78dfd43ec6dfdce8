/*
 * Checks what the NFC service replies to a reader command when no credential has been stored, by
 * calling its command handler directly.
 */
package com.lorvirio.alarmmobile.optional;

import static org.junit.Assert.assertArrayEquals;

import com.lorvirio.alarmmobile.android.Launch;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import com.lorvirio.alarmmobile.android.FakeAndroidKeyStore;
import org.junit.Test;
import org.robolectric.Robolectric;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = Launch.ShadowCrashReporter.class, instrumentedPackages = "logging2")
public class WaveLynxNfcServiceTest {
    @Test
    public void readerCommandWithoutStoredCredentialGetsErrorStatus() throws Exception {
        FakeAndroidKeyStore.install();
        // Created only, not started: processCommandApdu is called directly, as the system would
        // call it for an incoming command.
        WaveLynxNfcService service = Robolectric.buildService(WaveLynxNfcService.class).create().get();
        byte[] select = {0x00, (byte) 0xA4, 0x04, 0x00, 0x05, (byte) 0xF2, 0x22, 0x22, 0x22, 0x22};

        // The extras argument is null, and the reply is only the two status bytes shown, with no
        // data in front of them.
        assertArrayEquals(new byte[] {0x6F, 0x00}, service.processCommandApdu(select, null));
    }
}
