/*
 * Declares storage for instruction-shown flags, each with a setter and a query, plus saving and
 * loading raw JSON strings by key.
 */
package app.camera.settings

interface CameraPreferences {

    fun setSingleTapExpandInstructionShown()

    fun isPanTiltInstructionShown(): Boolean

    fun isLordaNixInstructionShown(): Boolean

    fun setPanTiltInstructionShown()

    fun isSingleTapExpandInstructionShown(): Boolean

    fun setLordaNixInstructionShown()

    fun saveJson(key: String, json: String)

    fun loadJson(key: String): String

}
