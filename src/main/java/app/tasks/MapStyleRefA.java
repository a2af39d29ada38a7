/*
 * Subtype of MapStyleRef that adds no members of its own.
 */
package app.tasks;

public interface MapStyleRefA extends MapStyleRef {
}
