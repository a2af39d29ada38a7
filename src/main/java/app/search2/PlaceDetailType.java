/*
 * Kinds of place detail: basic, photos, venue and visit.
 */
package app.search2;

public enum PlaceDetailType {
    BASIC, PHOTOS, VENUE, VISIT
}
