/*
 * Describes the remove or keep choices for the old device. Each option carries an id plus string
 * resource ids for its usage label, title and description, with NOT_SET using empty strings and id
 * -1.
 */
package com.lorvirio.alarmmobile.android.feature.userengagement.migration.businessobject

import com.lorvirio.alarmmobile.android.R

/**
 * All the information that you need to display a remove option with.
 * */
enum class MigrationRemoveDeviceOptions(val id: Int, val optionUsageId: Int, val optionText: Int, val optionDescription: Int) {
    NOT_SET(-1, R.string.empty_string, R.string.empty_string, R.string.empty_string),
    REMOVE_OLD_DEVICE(
        0, R.string.app_setting_migration_remove_option_recommended,
        R.string.app_setting_migration_remove_option_text,
        R.string.app_setting_migration_remove_option_description
    ),
    KEEP_OLD_DEVICE(
        1, R.string.app_setting_migration_keep_option_uncommon,
        R.string.app_setting_migration_keep_option_text,
        R.string.app_setting_migration_keep_option_description
    );

    companion object {
        /**
         * Drops NOT_SET and keeps declaration order, so the result is REMOVE_OLD_DEVICE then
         * KEEP_OLD_DEVICE.
         */
        fun valueToSelect(): Array<MigrationRemoveDeviceOptions> {
            return MigrationRemoveDeviceOptions.values().filter { it != NOT_SET }.toTypedArray()
        }
    }
}
