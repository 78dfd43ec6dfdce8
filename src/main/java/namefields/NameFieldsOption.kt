package namefields

/**
 * Selects which name fields are enabled: all of them, first and last name only, or company name
 * only.
 */
enum class NameFieldsOption {
    ALL_NAME_FIELDS_ENABLED,
    FIRST_LAST_NAME_ENABLED,
    COMPANY_NAME_ENABLED;
}
