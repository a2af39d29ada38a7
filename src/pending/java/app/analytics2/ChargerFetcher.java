/*
 * Declares three fetch calls, each taking a Continuation and returning an Object.
 */
package app.analytics2;

import coroutines.Continuation;

public interface ChargerFetcher {
    Object fetchChargers(Continuation continuation);

    Object fetchLocations(Continuation continuation);

    Object fetchStatus(Continuation continuation);
}
