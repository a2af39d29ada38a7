/*
 * Eleven amenity kinds as plain constants, with no fields or methods.
 */
package app.charging6;

public enum Amenity {
  Entertainment,
  FoodDrink,
  FreeParking,
  Lighting,
  Lodging,
  Nature,
  PhoneSignal,
  Retail,
  Sheltered,
  Toilets,
  Transport,
}
