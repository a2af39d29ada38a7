/*
 * Six place origins as constants, with no data or behaviour.
 */
package app.charging6;

public enum PlaceSource {
  NEAR_CURRENT_LOCATION,
  RECENTLY_USED,
  FAVOURITE,
  SAVED_ROUTE,
  SEARCH,
  RECENTLY_VIEWED
}
