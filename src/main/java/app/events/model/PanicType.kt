/*
 * Panic types keyed by numeric id. fromPanicTypeId looks the id up in a map built once from the
 * entries and returns POLICE for any unknown id, so 9, for example, gives POLICE.
 */
package app.events.model

enum class PanicType constructor(
    val panicTypeId: Int
) {
    POLICE(0),
    FIRE(1),
    MEDICAL(2),
    SILENT_POLICE(3),
    SILENT_MEDICAL(4),
    SILENT_FIRE(5);

    companion object {
        private val panicTypeMap: Map<Int, PanicType> = values().associateBy(PanicType::panicTypeId)

        @JvmStatic
        fun fromPanicTypeId(panicTypeId: Int): PanicType {
            return findByPanicTypeId(panicTypeId)
        }

        private fun findByPanicTypeId(value: Int): PanicType = panicTypeMap.getOrDefault(value, POLICE)
    }
}
