package i18n

/** The translation keys, as the car's embedded sign-in names them. */
typealias I18n = app.strings.TranslationKey
