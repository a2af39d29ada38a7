/*
 * Sealed root type that MyEVViewState extends, so any subclass must share its package and module.
 */
package ev.vehicles

sealed class EVViewStateBase
