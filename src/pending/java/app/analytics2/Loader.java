/*
 * Declares a single load call that takes a Continuation and returns an Object.
 */
package app.analytics2;

import coroutines.Continuation;

public interface Loader {
    Object load(Continuation continuation);
}
