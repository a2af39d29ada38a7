/*
 * Stores an Instant state and lets a shared helper apply transitions and fire change and entry
 * callbacks.
 */
package app.fsm

interface StateMachine {

    val state: Instant?

    fun setState(newState: Instant)

    fun onStateChanged(newState: Instant, oldState: Instant?)

    fun onStateEntered(newState: Instant)

    object StateMachineTransitions {
        fun setStateIfChanged(machine: StateMachine, newState: Instant): Boolean {
            // Moves only when the new state differs and the current state is null or not terminal,
            // so after a terminal state every call returns false. The state is stored before the
            // callbacks run, and the change callback receives the previous state.
            if (newState != machine.state && machine.state?.isTerminal != true) {
                val oldState = machine.state
                machine.setState(newState)
                machine.onStateChanged(newState, oldState)
                machine.onStateEntered(newState)
                return true
            }
            return false
        }
    }
}
