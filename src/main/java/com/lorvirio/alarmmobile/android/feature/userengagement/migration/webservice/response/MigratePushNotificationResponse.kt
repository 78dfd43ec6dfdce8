/*
 * Push notification migration result, adding nothing to the base isMigrated flag.
 */
package com.lorvirio.alarmmobile.android.feature.userengagement.migration.webservice.response

class MigratePushNotificationResponse : BaseAppSettingMigrationResponse()
