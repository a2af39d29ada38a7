/*
 * Declares formatting of a TranslationKey with any number of string arguments into one string.
 */
package app.analytics2;

import app.strings.TranslationKey;

public interface StringFormatter {
    String format(TranslationKey translationKey, String... strArr);
}
