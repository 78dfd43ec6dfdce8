package ai.nami.android.protobuf

import com.lorvirio.alarmmobile.android.Launch
import nami.localmsgs.v1.Localmsgs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The device commands and local messages that the app sends a device read back as it built them. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [Launch.ShadowCrashReporter::class], instrumentedPackages = ["logging2"])
class MessageCreatorTest {

    @Test
    fun commandsAndLocalMessagesParseBackToTheirEndpointAndChange() {
        val light = MessageCreator.decodeCommandMessage(MessageCreator.createOnOffCommand(true).command)
        assertTrue(light, light.startsWith("WritableEndpoint(endpoint=51") && light.contains("VALUE_ON_OFF_ON"))

        val siren = MessageCreator.createSirenCommand(true, 7).map { MessageCreator.decodeCommandMessage(it.command) }
        assertTrue(siren[0], siren[0].contains("WarnIntrusion(id=") && siren[0].contains("duration=7"))

        val message = NamiAndroidProtobuf.parsePelleVoMessage(MessageCreator.messageTogglePositioning(false))
        assertTrue(message.seqTime > 0)
        val endpoint = message.settable.endpointsList.single()
        assertEquals(6, endpoint.endpoint)
        assertTrue(endpoint.toString(), endpoint.toString().contains("StopPositioning"))
    }

    /** A device may report a sensing peer's frame type by a number that this app's enum lacks. */
    @Test
    fun aPeersUnknownFrameTypeReadsAsUnspecified() {
        val peer = Localmsgs.SensingPeers.Peer.newBuilder().setWifiMac(1L).setFrameTypeValue(2).build()
        val read = ProtobufSensingPeers.from(peer)
        assertEquals(2, read.frameType)
        assertEquals(Localmsgs.SensingPeers.WiFiFrameType.WI_FI_FRAME_TYPE_UNSPECIFIED, read.wifiFrameType())
    }
}
