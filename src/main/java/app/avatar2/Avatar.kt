package app.avatar2

/** The named avatar animations the screens and list items show. */
enum class Avatar {
    BarryTheBattery,
    MagicianZapman,
    SelvoVio,
    ExperimentalZap,
    AddPaymentMethodOption,
    Onboarding,
}
