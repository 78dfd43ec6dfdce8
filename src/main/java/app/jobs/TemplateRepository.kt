package app.jobs

import ai.nami.sdk.data.apis.TemplateApi

/**
 * templateApi is visible in the module so call classes reach it directly; ApiCallWrapper
 * supplies the shared base.
 */
class TemplateRepository internal constructor(
  internal val templateApi: TemplateApi,
) : ApiCallWrapper()
