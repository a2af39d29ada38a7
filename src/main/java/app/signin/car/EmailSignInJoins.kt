package app.signin.car

import androidx.car.app.model.Action
import androidx.car.app.model.Header
import androidx.car.app.model.signin.InputSignInMethod
import androidx.car.app.model.signin.SignInTemplate
import app.errorstate.ErrorViewStateCreator
import app.model.Account
import carscreens.NavigationController
import kotlinx.coroutines.flow.Flow

/*
 * The calls the car's e-mail sign-in makes in other forms than their declarations.
 */

internal fun Header.Builder.c(action: Action): Header.Builder = setStartHeaderAction(action)

/** The field's hint. */
internal fun InputSignInMethod.Builder.b(hint: CharSequence): InputSignInMethod.Builder = setHint(hint)

/** The field's InputSignInMethod.INPUT_TYPE_* (2: a password). */
internal fun InputSignInMethod.Builder.c(inputType: Int): InputSignInMethod.Builder = setInputType(inputType)

/** The field's InputSignInMethod.KEYBOARD_* (2: an e-mail address). */
internal fun InputSignInMethod.Builder.d(keyboardType: Int): InputSignInMethod.Builder = setKeyboardType(keyboardType)

internal fun SignInTemplate.Builder.g(title: CharSequence): SignInTemplate.Builder = setTitle(title)

internal fun SignInTemplate.Builder.e(instructions: CharSequence): SignInTemplate.Builder = setInstructions(instructions)

internal fun SignInTemplate.Builder.c(additionalText: CharSequence): SignInTemplate.Builder = setAdditionalText(additionalText)

/** Back to the session's first screen. */
internal fun NavigationController.reset() = clear()

/** Opens the screen of key. */
internal fun NavigationController.logEvent(key: String) = navigate(key)

internal val PasswordLoginViewModel.state: Flow<PasswordLoginViewModel.ViewState> get() = stateFlow

/** The error state with an icon, the given message and the default title. */
internal fun ErrorViewStateCreator.createViewStateWithIcon(errorMessage: String) = createViewStateWithIcon(message = errorMessage)

internal val Account.accountId: String get() = id
