/*
 * Declares an interface with no methods, so implementers gain no behavior from it.
 */
package app.analytics2;

public interface MarkerInterface {

}
