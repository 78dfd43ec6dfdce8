/*
 * Names each page of the migration flow with a numeric value, with NOT_SET at -1 for no page.
 */
package migration

enum class MigrationPage(private val value: Int) {
    NOT_SET(-1),
    MIGRATION_START_PAGE(0),
    MIGRATION_SELECT_DEVICE_PAGE(1),
    PUSH_NOTIFICATION_PAGE(2),
    GEO_DEVICE_PERMISSION_PAGE(3),
    PROTECTING_PRIVACY_PAGE(4),
    MICROPHONE_PERMISSION_PAGE(5),
    MIGRATION_REMOVE_DEVICE_PAGE(6),
    MIGRATION_NAME_DEVICE_PAGE(7),
    SUMMARY_PAGE(8);

    companion object {
    }
}
