// Stand-in for the in-app messaging SDK (com.salesforce.android.smi, served by no registry here): why a pre-chat field's input was refused.
package com.salesforce.android.smi.network.data.domain.prechat

enum class PreChatErrorType { None, RequiredField, EmailFormat, NumberFormat, PhoneFormat, MaxLength, RequiresTermsAccepted }
