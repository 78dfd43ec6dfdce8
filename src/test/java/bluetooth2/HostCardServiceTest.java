/*
 * The test creates HostCardService through Robolectric's service lifecycle and passes one command
 * to processCommandApdu, expecting an empty reply.
 */
package bluetooth2;

import static org.junit.Assert.assertArrayEquals;

import com.lorvirio.alarmmobile.android.Launch;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.junit.Test;
import org.robolectric.Robolectric;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = Launch.ShadowCrashReporter.class, instrumentedPackages = "logging2")
public class HostCardServiceTest {
    @Test
    public void commandGetsTheDefaultReply() {
        HostCardService service = Robolectric.buildService(HostCardService.class).create().get();

        // The second argument, the extras bundle, is null here; assertArrayEquals compares length
        // and bytes.
        assertArrayEquals(new byte[0], service.processCommandApdu(new byte[] {0x00, (byte) 0xA4, 0x04, 0x00}, null));
    }
}
