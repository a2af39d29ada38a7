package session

/**
 * The selection MainActivity gives the assistant a web link to. Nothing in the app holds a selected
 * vehicle for it, so there is none.
 */
class UserSession {
    class Selection(val id: String)

    fun current(): Selection? = null
}
