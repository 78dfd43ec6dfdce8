package location

import org.junit.Assert.assertEquals
import org.junit.Test

class RadiusInputParserTest {
    @Test
    fun aRadiusTypedWithItsUnitIsRead() {
        // The home fence's radius field, Done pressed on "0.5mi": the number before the unit is used.
        assertEquals(0.5, RadiusInputParser().parseAndValidateRadius("0.5mi", 1.0, 0.1, 5.0) {}, 0.0)
    }

    @Test
    fun lettersWithTheNumberDeletedKeepTheRadius() {
        // Done pressed on "km", the number deleted before the unit: the current radius stays.
        assertEquals(1.0, RadiusInputParser().parseAndValidateRadius("km", 1.0, 0.1, 5.0) {}, 0.0)
    }
}
