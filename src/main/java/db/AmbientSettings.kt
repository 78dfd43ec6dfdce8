package db

/**
 * The ambient settings that PresenterModule provides to the family member detail presenter; its
 * callers read no member of it.
 */
class AmbientSettings
