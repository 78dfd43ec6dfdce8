package app.jobs

import ai.nami.sdk.data.apis.AutomationApi

/**
 * automationApi is public so call classes reach it directly; ApiCallWrapper supplies the shared
 * base.
 */
class AutomationRepository(
  val automationApi: AutomationApi,
) : ApiCallWrapper()
