package app.charging4

import app.analytics2.AppContext
import app.models.BaseStateViewModel
import app.models.CommonButtonViewState
import app.models.CommonViewState

/** A pre-launch report run, read from the debug flag as the help screen's view model reads it. */
internal fun AppContext.isPreLaunchReportEnabled(): Boolean = isDebug()

internal val CommonViewState.Loading.instance: CommonViewState get() = this

internal fun <S : BaseStateViewModel.ViewState> BaseStateViewModel<S>.getCurrentState(): S = currentState

internal fun <S : BaseStateViewModel.ViewState> BaseStateViewModel<S>.getInitialState(): S = initialState

/** A button by its label. */
internal fun CommonButtonViewState(label: String) = CommonButtonViewState(buttonTitle = label)
