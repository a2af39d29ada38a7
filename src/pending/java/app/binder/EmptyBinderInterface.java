/*
 * A final class with no members that only implements the Marker interface.
 */
package app.binder;

import markers.Marker;

public final class EmptyBinderInterface implements Marker {

}
