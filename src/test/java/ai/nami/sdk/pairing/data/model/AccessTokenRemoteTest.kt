/*
 * Checks the Moshi adapter for AccessTokenRemote. A read skips an unmapped name and keeps the two
 * mapped ones. A write gives back just those two. An empty object reads with a null token.
 */
package ai.nami.sdk.pairing.data.model

import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class AccessTokenRemoteTest {
    private val adapter = Moshi.Builder().build().adapter(AccessTokenRemote::class.java)

    @Test
    fun readsTheTokenThroughTheGeneratedAdapterAndSkipsUnknownNames() {
        val token = adapter.fromJson("""{"access_token":"abc","extra":{"a":[1]},"expires_at":"2026-12-14T00:00:00Z"}""")!!
        assertEquals(AccessTokenRemote("abc", "2026-12-14T00:00:00Z"), token)
        // The write has no extra member, so the skipped value is not held on the object.
        assertEquals("""{"access_token":"abc","expires_at":"2026-12-14T00:00:00Z"}""", adapter.toJson(token))
    }

    @Test
    fun missingKeysGiveNull() {
        assertNull(adapter.fromJson("{}")!!.accessToken)
    }
}
