package app.util2;

import java.util.Locale;

/**
 * A util class for all things language.
 */
public class LanguageUtils {

    /**
     * Checks whether the language of the default locale is English.
     *
     * @return true if language is enabled (en), false otherwise.
     */
    public static boolean isEnglishLocale() {
        boolean isLocaleLanguageIncluded = false;
        // The list is separated by semicolons and holds only "en". The match is a prefix test on
        // the language code of the default locale.
        for (final String language : "en".split(";")) {
            if (Locale.getDefault().getLanguage().startsWith(language)) {
                isLocaleLanguageIncluded = true;
                break;
            }
        }

        return isLocaleLanguageIncluded;
    }
}
