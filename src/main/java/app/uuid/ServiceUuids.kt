/*
 * Holds nine fixed UUIDs under ordinal names, each parsed once by UUID.fromString when the object
 * is first accessed. A malformed string would throw IllegalArgumentException during that
 * initialization and make the first access fail.
 */
package app.uuid

import java.util.UUID

object ServiceUuids {
    val uuidOne: UUID = UUID.fromString("70271b5d-9a24-431c-9d57-b4d8178be632")
    val uuidTwo: UUID = UUID.fromString("71259ab4-a10a-4864-bc19-c747a42776a8")
    val uuidThree: UUID = UUID.fromString("86ec1df6-de9d-4902-9c30-82a667866c0c")
    val uuidFour: UUID = UUID.fromString("8e851dcf-e997-4eaf-a207-d03e1d26d316")
    val uuidFive: UUID = UUID.fromString("3672a718-bee9-412d-905e-90e8e36a0998")
    val uuidSix: UUID = UUID.fromString("9c5e38c1-7a36-4a70-9196-a92b1dbc409a")
    val uuidSeven: UUID = UUID.fromString("64548e48-b917-4a30-9dd9-34f702a55431")
    val uuidEight: UUID = UUID.fromString("1d64908b-bdf9-4d25-9f08-8e4d1b2eea67")
    val uuidNine: UUID = UUID.fromString("8d8ac044-7c6a-43fb-987f-9d9346fd6ce8")
}
