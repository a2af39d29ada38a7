package state

import app.models.BaseStateViewModel

/** The view models' states, as the car's saved routes name them. */
object StateStore {
    typealias State = BaseStateViewModel.ViewState
}
