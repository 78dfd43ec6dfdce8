package app.wifi.validation

import validator.Validator

/**
 * A Validator whose rejected characters are supplied by the caller at runtime.
 */
interface DisallowedCharacterValidator : Validator {

    /**
     *  A function to set characters disallowed by the validator. Sets [Char]
     */
    fun setDisallowedCharacters(disallowedCharacters: Set<Char>)
}
