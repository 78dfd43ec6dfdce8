/*
 * Loads a config by name through the repository's templateApi.
 */
package app.jobs

class LoadConfigCall(
  private val repository: TemplateRepository,
  private val configName: String
) {
  suspend operator fun invoke() =
    repository.templateApi.loadConfig(configName)
}
