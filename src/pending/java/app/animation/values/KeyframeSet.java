/*
 * Holds start, end and tangent ShapeValues and an IssueReport in final public fields. The
 * constructor sets them once, without null checks, and they are read by direct field access.
 */
package app.animation.values;

import model.IssueReport;

public class KeyframeSet {
  public final ShapeValue startValue;
  public final ShapeValue endValue;
  public final ShapeValue tangentValue;
  public final IssueReport interpolator;

  public KeyframeSet(
      ShapeValue startValue,
      ShapeValue endValue,
      ShapeValue tangentValue,
      IssueReport interpolator) {
    this.startValue = startValue;
    this.endValue = endValue;
    this.tangentValue = tangentValue;
    this.interpolator = interpolator;
  }
}
