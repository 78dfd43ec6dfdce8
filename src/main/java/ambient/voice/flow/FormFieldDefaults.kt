package ambient.voice.flow

/**
 * The shared default state that AppProvidersModule.provideDefaultState hands out; one instance for
 * every caller.
 */
object FormFieldDefaults
