package app.signin.car

/** The e-mail sign-in's steps: the address first, then the password. */
enum class LoginStep { EMAIL, PASSWORD }
