/*
 * Marker interface with no members, for search event types.
 */
package app.search2;

public interface SearchEvent {
}
