/*
 * Checks the validation in the sign-up view models directly, taking them from the AccountTestKoin
 * graph and reading currentState right after each call, so these tests expect those updates to be
 * synchronous. CreatePasswordViewModel is created with false as its parameter, as in SignUpTest.
 */
package app.account

import app.account.CreatePasswordViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import signup.accountdetails.SignUpAccountDetailsViewModel

/** The rules the sign-up steps rest on: name checks and the password that may not be blank. */
@RunWith(RobolectricTestRunner::class)
class SignUpRulesTest {
    private lateinit var app: AccountTestKoin

    @Before
    fun setUp() {
        app = AccountTestKoin()
    }

    @After
    fun tearDown() = app.close()

    @Test
    fun namesAreTrimmedAndANameWithDigitsIsRefused() {
        val viewModel = app.koin.get<SignUpAccountDetailsViewModel>()
        viewModel.onFirstNameChanged("  R2D2 ")
        viewModel.onLastNameChanged("Lovelace")

        val state = viewModel.currentState
        assertEquals("R2D2", state.firstNameViewState.text)
        // Only the first name carries an error; the valid last name's error text is empty.
        assertEquals("ralviLiaInvalidName !@#\$%&*", state.firstNameViewState.errorText)
        assertEquals("", state.lastNameViewState.errorText)
        // One invalid field is enough to keep the confirm button disabled.
        assertFalse(state.confirmButtonState.enabled)
    }

    @Test
    fun aBlankPasswordIsRequiredAndNotSent() {
        val viewModel = app.koin.get<CreatePasswordViewModel> { parametersOf(false) }
        var sent = false
        // Three spaces count as blank, as the requiredField error shows.
        viewModel.onPasswordChanged("   ")
        viewModel.submitPassword(onSuccess = { sent = true })

        assertEquals("requiredField", viewModel.currentState.passwordEntryViewState.errorText)
        assertFalse(viewModel.currentState.continueButtonViewState.enabled)
        // submitPassword must not call onSuccess while the password is blank.
        assertFalse(sent)
    }
}
