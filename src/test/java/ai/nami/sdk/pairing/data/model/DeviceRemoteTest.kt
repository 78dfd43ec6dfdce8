package ai.nami.sdk.pairing.data.model

import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class DeviceRemoteTest {
    private val adapter = Moshi.Builder().build().adapter(DeviceRemote::class.java)

    @Test
    fun jsonNullNumbersReadAndWriteAsNull() {
        // A device in no room: the server sends its nullable numbers as JSON null.
        val device = adapter.fromJson("""{"urn":"urn:1","id":7,"uid":null,"room_id":null}""")!!
        assertEquals(7, device.id)
        assertNull(device.uid)
        assertNull(device.roomId)
        assertEquals(device, adapter.fromJson(adapter.toJson(device)))
    }
}
