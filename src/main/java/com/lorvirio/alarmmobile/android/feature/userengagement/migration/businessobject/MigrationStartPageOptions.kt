package com.lorvirio.alarmmobile.android.feature.userengagement.migration.businessobject

import androidx.annotation.StringRes
import com.lorvirio.alarmmobile.android.R

/**
 * The ids match each option's position in valueToSelect(): COPY_SETTINGS is 0 and SETUP_AS_NEW is
 * 1, while NOT_SET (-1) has no position.
 */
enum class MigrationStartPageOptions(val id: Int, @StringRes val textRes: Int) {
    // Don't change the order or insert anything in between without checking all references or considering implications
    NOT_SET(-1, R.string.empty_string),
    COPY_SETTINGS(0, R.string.app_setting_migration_copy_existing_setting),
    SETUP_AS_NEW(1, R.string.app_setting_migration_setup_new_device);

    companion object {
        /**
         * NOT_SET is left out so it is never offered as a choice; the rest keep their declaration
         * order.
         */
        fun valueToSelect(): Array<MigrationStartPageOptions> = MigrationStartPageOptions.values()
            .filterNot { it == NOT_SET }
            .toTypedArray()

        /**
         * Index i of this list is the text of valueToSelect()[i].
         */
        fun getTextsRes(): List<Int> = valueToSelect().map { it.textRes }
    }
}
