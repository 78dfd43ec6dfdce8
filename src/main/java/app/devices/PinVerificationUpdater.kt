/*
 * Asks the server whether a PIN name and value are unique for a place and stores the outcome on
 * the edit pin of the template_inputs dictionary variable. A null error response counts as
 * success; otherwise the error code and attribute are copied in.
 */
package app.devices

import ai.nami.sdk_ui_extensions.models.variable.PinVerificationError
import ai.nami.sdk_ui_extensions.models.variable.PinVerificationErrorDetail
import app.variables.DeviceCategory
import app.variables.EditPinCodeVariable
import app.variables.PinVerificationVariable
import app.variables.TemplateInputsVariable
import com.yandex.div.data.Variable

internal suspend fun PairingController.updatePinVerification(
        placeId: PlaceId,
        name: String,
        value: String
    ) {
        val api = dalteTecHolder.api
        val errorResponse = api.verifyPinCredentialUnique(placeId, name, value)
        val templateInputs = templateVariableBridge.readVariable(
            category = DeviceCategory.TemplateInputs,
            type = TemplateInputsVariable::class
        )
        // With no template inputs or no edit pin, it returns after the server call without writing
        // anything.
        val editPin = templateInputs?.editPin ?: return
        val verificationResult = if (errorResponse != null) {
            PinVerificationVariable(
                isSuccess = false,
                error = PinVerificationError(
                    code = errorResponse.errorCode,
                    details = PinVerificationErrorDetail(
                        attribute = errorResponse.errorDetails?.attribute
                    )
                )
            )
        } else {
            PinVerificationVariable()
        }
        // Keeps the stored name and value rather than the arguments; only the verification result
        // changes.
        val updatedPin = EditPinCodeVariable(
            name = editPin.name,
            value = editPin.value,
            verificationResult = verificationResult
        )
        // Writes back the whole dictionary with the edit pin swapped in.
        templateVariableBridge.variableController.putOrUpdate(
            Variable.DictVariable(
                "template_inputs",
                TemplateInputsVariable.replaceInput(templateInputs, updatedPin).toJson()
            )
        )
    }
