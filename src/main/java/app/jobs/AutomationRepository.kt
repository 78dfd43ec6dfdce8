package app.jobs

import ai.nami.sdk.data.apis.AutomationApi

/**
 * automationApi is visible in the module so call classes reach it directly; ApiCallWrapper
 * supplies the shared base.
 */
class AutomationRepository internal constructor(
  internal val automationApi: AutomationApi,
) : ApiCallWrapper()
