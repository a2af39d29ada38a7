package validation

/** Whether a typed e-mail address has the form local-part@domain.tld. */
class ValidateEmailUseCase {
    private val emailPattern = Regex("^[A-Za-z0-9._%+'-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$")

    operator fun invoke(requestedEmail: String): Boolean = emailPattern.matches(requestedEmail)
}
