/*
 * Fetches one template by its string id through the template API.
 */
package app.jobs

class FetchTemplate(private val holder: TemplateRepository, private val templateId: String) {
    suspend operator fun invoke() = holder.templateApi.getTemplate(templateId)
}
