/*
 * Converts automation models between the app-side types and their remote counterparts, copying
 * fields one to one and rebuilding nested reactions, actions and triggers.
 */
package app.mapper

import ai.nami.sdk.data.model.automation.RemoteAutomationAction
import ai.nami.sdk.data.model.automation.RemoteAutomationModel
import ai.nami.sdk.data.model.automation.RemoteAutomationReaction
import ai.nami.sdk.data.model.automation.RemoteAutomationTrigger
import ai.nami.sdk.data.model.automation.RemoteCreateUpdateAutomationResponse
import ai.nami.sdk.model.automation.AutomationAction
import ai.nami.sdk.model.automation.AutomationModel
import ai.nami.sdk.model.automation.AutomationReaction
import ai.nami.sdk.model.automation.AutomationTrigger
import ai.nami.sdk.model.automation.CreateUpdateAutomationResponse

fun AutomationModel.toRemoteAutomationModel(): RemoteAutomationModel {
  // A null reaction list stays null; each reaction always gets a RemoteAutomationAction, with null
  // mode and type when its action is null.
  val remoteAutomation = reactions?.map { reaction -> RemoteAutomationReaction(action = RemoteAutomationAction(reaction.action?.mode, reaction.action?.type), reaction.targetIds, reaction.targetType, reaction.uuid) }
  // The trigger is always built, so a null trigger becomes a RemoteAutomationTrigger whose fields
  // are all null.
  val remoteAutomationTrigger = RemoteAutomationTrigger(daysOfTheWeek = trigger?.daysOfTheWeek, hour = trigger?.hour, minute = trigger?.minute, type = trigger?.type)
  // urn is always sent as null, whatever the model holds.
  return RemoteAutomationModel(reactions = remoteAutomation, trigger = remoteAutomationTrigger, id = id, urn = null, active = active)
}

fun RemoteAutomationModel.toAutomationModel(): AutomationModel {
  // Unlike the outgoing direction, a null action or trigger stays null here.
  val automationModelReactions = reactions?.map { reaction -> AutomationReaction(action = reaction.action?.let { AutomationAction(it.mode, it.type) } , reaction.targetIds, reaction.targetType, reaction.uuid) }
  val automationModelTrigger =  trigger?.let { AutomationTrigger(daysOfTheWeek = it.daysOfTheWeek, hour = it.hour, minute = it.minute, type = it.type) }
  return AutomationModel(reactions = automationModelReactions, trigger = automationModelTrigger, id = id, urn = urn, active = active)
}

fun RemoteCreateUpdateAutomationResponse.toCreateUpdateAutomationResponse(): CreateUpdateAutomationResponse {
  // collisions is mapped as a single automation model, in the same way as automation.
  return CreateUpdateAutomationResponse(
    automation = automation?.toAutomationModel(),
    errorType = errorType,
    error = error,
    collisions = collisions?.toAutomationModel()
  )
}
