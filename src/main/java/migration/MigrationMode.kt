/*
 * Lists the ways a device can be migrated, each pairing a numeric id with a label string resource,
 * plus NOT_SET, which selection lists exclude.
 */
package migration

import app.AppStrings
import common.CommonStrings

enum class MigrationMode(val id: Int, val textRes: Int) {
    NOT_SET(-1, CommonStrings.empty_string),
    COPY_SETTINGS(0, AppStrings.app_setting_migration_copy_existing_setting),
    SETUP_AS_NEW(1, AppStrings.app_setting_migration_setup_new_device);

    companion object {
        /**
         * Every constant except NOT_SET, in declaration order; getTextResList maps these to labels
         * in that same order.
         */
        fun selectableValues(): Array<MigrationMode> {
            return values().filter { it != NOT_SET }.toTypedArray()
        }

        fun getTextResList(): List<Int> {
            return selectableValues().map {
                it.textRes
            }
        }
    }
}
