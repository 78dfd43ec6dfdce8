package survey

import app.permissions.gates.PermissionGate
import permissions6.Capability

/**
 * Whether the dashboard may ask for the post-alarm survey (the post-alarm analytics dialog).
 */
class SurveyAccessPermission : PermissionGate(Capability.POST_ALARM_ANALYTICS)
