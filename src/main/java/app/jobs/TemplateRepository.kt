package app.jobs

import ai.nami.sdk.data.apis.TemplateApi

/**
 * templateApi is public so call classes reach it directly; ApiCallWrapper supplies the shared
 * base.
 */
class TemplateRepository(
  val templateApi: TemplateApi,
) : ApiCallWrapper()
