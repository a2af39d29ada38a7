/*
 * Named map zoom levels, each with a fixed float from 1.0 to 17.0.
 */
package app.charging6;

public enum ZoomLevel {
  Earth(1.0f),
  Country(5.0f),
  City(11.0f),
  Area(15.0f),
  Charger(17.0f);

  private final float value;

  ZoomLevel(float value) {
    this.value = value;
  }

  public final float getValue() {
    return value;
  }
}
