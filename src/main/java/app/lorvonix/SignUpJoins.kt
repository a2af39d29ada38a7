package app.lorvonix

import app.models.CommonButtonViewState

/** The view state that [SignUpViewModel]'s supertype names without its class. */
typealias ViewState = SignUpViewModel.ViewState

/** [SignUpViewModel]'s form of [CommonButtonViewState]: [text] is its title. */
internal fun CommonButtonViewState(text: String) = CommonButtonViewState(buttonTitle = text)
