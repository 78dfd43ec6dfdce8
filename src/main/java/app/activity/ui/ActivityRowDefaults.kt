package app.activity.ui

// Single marker item shown by ActivityCardDelegate
class ActivityRowDefaults private constructor() {
    companion object {
        /**
         * This is the only instance, because the constructor is private. It holds no data.
         */
        val instance: ActivityRowDefaults = ActivityRowDefaults()
    }

}
