// Stand-in for the in-app messaging SDK (com.salesforce.android.smi, served by no registry here): the kinds of pre-chat fields.
package com.salesforce.android.smi.network.data.domain.prechat

enum class PreChatFieldType { Text, Email, Number, Phone, Checkbox, ChoiceList }
