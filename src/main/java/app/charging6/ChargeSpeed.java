/*
 * Four speed tiers; ordinals follow the order SLOW, FAST, RAPID, ULTRA.
 */
package app.charging6;

public enum ChargeSpeed {

  SLOW,
  FAST,
  RAPID,
  ULTRA,
  ;
}
