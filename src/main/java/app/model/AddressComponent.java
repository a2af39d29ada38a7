/*
 * Marker interface with no members, implemented by AddressField to group address parts.
 */
package app.model;

public interface AddressComponent {
}
