/*
 * Groups start and end ScalarValues, start and end PointValues and one ShapeValue in final public
 * fields. The constructor assigns them once, without null checks.
 */
package app.animation.values;

public class ValueSet {
  public final ScalarValue scalarStart;
  public final ScalarValue scalarEnd;
  public final PointValue pointStart;
  public final PointValue pointEnd;
  public final ShapeValue shape;

  public ValueSet(
      ScalarValue scalarStart,
      ScalarValue scalarEnd,
      PointValue pointStart,
      PointValue pointEnd,
      ShapeValue shape) {
    this.scalarStart = scalarStart;
    this.scalarEnd = scalarEnd;
    this.pointStart = pointStart;
    this.pointEnd = pointEnd;
    this.shape = shape;
  }
}
