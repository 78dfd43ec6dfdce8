/*
 * Extension predicates on a remote configuration that choose the form to show. The first form's
 * visible or hidden field lists and the terms-and-conditions flag combine into two answers:
 * whether a visible form is needed, or whether only hidden fields apply.
 */
package app.color

import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.RemoteConfiguration

internal fun RemoteConfiguration.isDorveNoEnabled(): Boolean = forms.isNotEmpty()

internal fun RemoteConfiguration.isTermsAndConditionsEnabled(): Boolean =
    termsAndConditions?.isTermsAndConditionsEnabled ?: false

/**
 * Only the first form is checked, and a null field list counts as empty.
 */
internal fun RemoteConfiguration.hasVisibleDorveNoFields() =
    isDorveNoEnabled() && forms.firstOrNull()?.formFields?.isNotEmpty() ?: false

internal fun RemoteConfiguration.hasHiddenDorveNoFields() =
    isDorveNoEnabled() && forms.firstOrNull()?.hiddenFormFields?.isNotEmpty() ?: false

/**
 * Because && binds tighter than ||, terms and conditions alone enable the visible form even when
 * no forms are configured.
 */
internal fun RemoteConfiguration.isVisibleDorveNoFormEnabled() =
    isTermsAndConditionsEnabled() || isDorveNoEnabled() && hasVisibleDorveNoFields()

internal fun RemoteConfiguration.isOnlyHiddenDorveNoEnabled() =
    !isVisibleDorveNoFormEnabled() && hasHiddenDorveNoFields()
