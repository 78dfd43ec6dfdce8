/*
 * Logger whose tag is the fully qualified runtime class name of the object passed in.
 */
package app.ble

class Logger2(parent: Any) {
    private var tag : String = ""
    init {
        this.tag = parent::class.java.name
    }

    fun info(message: String) {
    }

    fun debug(message: String) {
    }

    companion object {
        private var enabled : Boolean = true
    }
}
