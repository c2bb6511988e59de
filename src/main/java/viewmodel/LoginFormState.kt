package viewmodel

/**
 * The login form's field errors, as string resource ids (null: no error).
 */
data class LoginFormState(
    @JvmField val serverUrlError: Int? = null,
    @JvmField val emailError: Int? = null,
    @JvmField val passwordError: Int? = null,
    @JvmField val codeError: Int? = null
)
