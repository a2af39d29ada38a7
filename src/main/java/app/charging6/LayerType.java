/*
 * Three map layer kinds, SYMBOL, CIRCLE and FILL, with no data.
 */
package app.charging6;

public enum LayerType {
  SYMBOL, CIRCLE, FILL
}
