/*
 * Four notice kinds: ALERT, DISCOUNT, REPORT and OTHER, as plain constants.
 */
package app.charging6;

public enum NoticeType {
  ALERT,
  DISCOUNT,
  REPORT,
  OTHER,
}
