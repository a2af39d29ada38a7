/*
 * Place granularities from country down to address, plus POI and category.
 */
package app.search2;

public enum PlaceType {
    COUNTRY,
    REGION,
    POSTCODE,
    DISTRICT,
    PLACE,
    LOCALITY,
    NEIGHBORHOOD,
    STREET,
    ADDRESS,
    POI,
    CATEGORY
}
