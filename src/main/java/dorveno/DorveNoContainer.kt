/*
 * Renders a pre-chat form from a list of visible fields. DorveNoFormContainer takes the first
 * TermsAndConditions and the PreChatFields sorted by order. When the terms are the only visible
 * field it uses a plain column; otherwise it uses a lazy list with the title, one row per field
 * and then the terms. DorveNoFieldItem picks the widget for each row. Every widget becomes
 * read-only in SubmissionReceipt mode and takes the enabled flag.
 */
package dorveno

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.ImeOptions

import app.dorveno.components.DorveNoTitle

import app.theme.Spacing

import com.salesforce.android.smi.network.data.domain.prechat.FormField
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.network.data.domain.prechat.PreChatFieldType
import com.salesforce.android.smi.network.data.domain.prechat.choicelist.ChoiceListField
import com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions.TermsAndConditions

import app.dorveno.components.FormCheckbox
import dorveno.fields.ChoiceListFieldView
import dorveno.fields.TermsAndConditionsField
import dorveno.fields.DorveNoTextField

import dorveno.util.mapToKeyboardType

@Composable
private fun LazyColumnLayout(
    viewMode: DorveNoViewMode,
    conditions: TermsAndConditions?,
    enabled: Boolean,
    list: List<PreChatField>
) {
    // Read here because populateLazyColumn is a plain function, not a composable, so it cannot
    // read composition locals itself; the manager is captured by the keyboard callbacks of every
    // row.
    val manager = LocalFocusManager.current

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(Spacing.MediumSpacing.spacing4)
    ) {
        populateLazyColumn(list, conditions, viewMode, manager, enabled, this)
    }
}

/**
 * Adds items in a fixed order: the title, then the fields in list order, then the terms if any.
 */
private fun populateLazyColumn(
    list: List<PreChatField>,
    conditions: TermsAndConditions?,
    viewMode: DorveNoViewMode,
    manager: FocusManager,
    enabled: Boolean,
    lazyColumn: LazyListScope
) {
    lazyColumn.item {
        DorveNoTitle(viewMode)
    }

    val lastIndex = list.lastIndex

    lazyColumn.items(list.size) { index ->
        val field = list[index]
        // Only the last row gets Done; with three fields, rows 0 and 1 get Next and row 2 gets
        // Done. An empty list has lastIndex -1 and adds no rows, so no Done is assigned.
        val action = if (index == lastIndex) ImeAction.Done else ImeAction.Next
        // Both callbacks are built for every row; the imeAction chosen above decides which one the
        // keyboard fires. Only the text-field branch of DorveNoFieldItem receives them.
        val keyboardActions = KeyboardActions(
            onNext = { manager.moveFocus(FocusDirection.Down) },
            onDone = { manager.clearFocus() }
        )

        DorveNoFieldItem(
            viewMode, enabled, field, action, keyboardActions
        )
    }

    // The terms come after all field rows, so they are the last item in the list.
    if (conditions != null) {
        lazyColumn.item {
            TermsAndConditionsField(
                conditions = conditions,
                readOnly = viewMode == DorveNoViewMode.SubmissionReceipt,
                enabled = enabled,
            )
        }
    }
}

@Composable
private fun StaticColumnLayout(
    viewMode: DorveNoViewMode,
    conditions: TermsAndConditions,
    enabled: Boolean
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        DorveNoTitle(viewMode)
        // The weight of 1 lets this spacer take whatever vertical space the column has left before
        // the terms. The test tag lets tests find the spacer.
        Spacer(Modifier.testTag("TERMS_ONLY_SPACER").weight(1F))
        TermsAndConditionsField(
            modifier = Modifier,
            conditions = conditions,
            readOnly = viewMode == DorveNoViewMode.SubmissionReceipt,
            enabled = enabled,
        )
    }
}

@Composable
private fun DorveNoFieldItem(
    viewMode: DorveNoViewMode,
    enabled: Boolean,
    field: FormField,
    imeAction: ImeAction,
    keyboardActions: KeyboardActions
) {
    // ChoiceListField is tested first, so a choice list instance gets ChoiceListFieldView even if
    // it is also a PreChatField. Any other kind of field renders nothing.
    when (field) {
        is ChoiceListField -> {
            ChoiceListFieldView(
                field = field,
                readOnly = viewMode == DorveNoViewMode.SubmissionReceipt,
                enabled = enabled,
                imeOptions = ImeOptions.Default.copy(
                    imeAction = imeAction,
                    keyboardType = field.mapToKeyboardType(),
                )
            )
        }
        is PreChatField -> {
            when (field.type) {
                // A ChoiceList field type that is not a ChoiceListField instance is shown as a
                // single-line text field. In this branch a disabled form also makes the field
                // read-only, rather than passing enabled separately.
                PreChatFieldType.Text, PreChatFieldType.Number, PreChatFieldType.Phone,
                PreChatFieldType.Email, PreChatFieldType.ChoiceList -> {
                    DorveNoTextField(
                        dorveNoField = field,
                        readOnly = viewMode == DorveNoViewMode.SubmissionReceipt || !enabled,
                        keyboardActions = keyboardActions,
                        imeOptions = ImeOptions.Default.copy(
                            imeAction = imeAction,
                            keyboardType = field.mapToKeyboardType(),
                            singleLine = true,
                        ),
                    )
                }
                PreChatFieldType.Checkbox -> {
                    // In SubmissionReceipt mode the checkbox still draws but does not update the
                    // field on change.
                    FormCheckbox(
                        formField = field,
                        disabled = !enabled,
                        updateOnChange = viewMode != DorveNoViewMode.SubmissionReceipt,
                    )
                }
                else -> {}
            }
        }
        else -> {}
    }
}

@Composable
fun DorveNoFormContainer(
    modifier: Modifier = Modifier,
    visibleFields: List<FormField>,
    enabled: Boolean,
    viewMode: DorveNoViewMode
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(Spacing.MediumSpacing.spacing16),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Only the first terms entry is kept; any further ones are dropped.
        val conditions = visibleFields.filterIsInstance<TermsAndConditions>().firstOrNull()
        // sortedWith is stable, so fields with equal order keep their incoming order. Entries that
        // are not PreChatField are left out here.
        val fields = visibleFields.filterIsInstance<PreChatField>().sortedWith(compareBy(PreChatField::order))

        // A form holding only the terms and conditions is laid out without a lazy list
        if (visibleFields.size == 1 && conditions != null) {
            // The size check counts every visible field, so [terms] takes this branch while
            // [terms, email] uses the lazy list with the terms at the end.
            StaticColumnLayout(viewMode, conditions, enabled)
        } else {
            LazyColumnLayout(viewMode, conditions, enabled, fields)
        }
    }
}
