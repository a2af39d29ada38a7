/*
 * Declares a region Flow, a LatLng environment getter, and a configuration load that takes a
 * Continuation.
 */
package app.analytics2;

import coroutines.Continuation;

import flow.Flow;

import navigation.LatLng;

public interface ConfigProvider {
    Flow getRegion();

    LatLng getEnvironment();

    Object loadConfig(Continuation continuation);
}
