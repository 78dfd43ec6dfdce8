/*
 * Maps each PanicType to an icon and a color through a map built once from the entries, keyed by
 * panicTypeEnum. Both lookups go through findByPanicTypeEnum, which falls back to POLICE when a
 * type has no entry, so the result is then POLICE's icon or color. The @JvmStatic getters only
 * forward to colorForPanicType and iconForPanicType.
 */
package app.events.model

import app.resources2.ColorResources

enum class PanicStyle constructor(
    private val panicTypeEnum: PanicType,
    val iconResourceId: Int,
    val colorResourceId: Int
) {
    POLICE(PanicType.POLICE, IconIds.policePanic, ColorResources.police_panic),
    FIRE(PanicType.FIRE, IconIds.firePanic, ColorResources.fire_panic),
    MEDICAL(PanicType.MEDICAL, IconIds.medicalPanic, ColorResources.medical_panic),
    SILENT_POLICE(PanicType.SILENT_POLICE, IconIds.silentPolicePanic, ColorResources.silent_police_panic),
    SILENT_MEDICAL(PanicType.SILENT_MEDICAL, IconIds.SILENT_MEDICAL_PANIC, ColorResources.silent_medical_panic),
    SILENT_FIRE(PanicType.SILENT_FIRE, IconIds.SILENT_FIRE_PANIC, ColorResources.silent_fire_panic);

    companion object {
        /**
         * associateBy keeps the last entry for a repeated key, so each PanicType should appear in
         * only one entry.
         */
        private val panicTypeMap: Map<PanicType, PanicStyle> = values().associateBy(PanicStyle::panicTypeEnum)

        @JvmStatic
        fun getColorForPanicType(panicTypeEnum: PanicType): Int = PanicStyle.colorForPanicType(panicTypeEnum)

        @JvmStatic
        fun getIconForPanicType(panicTypeEnum: PanicType): Int = PanicStyle.iconForPanicType(panicTypeEnum)

        private fun findByPanicTypeEnum(panicTypeEnum: PanicType): PanicStyle = panicTypeMap.getOrDefault(panicTypeEnum, POLICE)

        fun colorForPanicType(panicTypeEnum: PanicType): Int = findByPanicTypeEnum(panicTypeEnum).colorResourceId

        fun iconForPanicType(panicTypeEnum: PanicType): Int = findByPanicTypeEnum(panicTypeEnum).iconResourceId
    }
}
