/*
 * Declares an empty sealed base; any subclasses must share this package and module.
 */
package app.welvivia

sealed class SealedViewStateBase
