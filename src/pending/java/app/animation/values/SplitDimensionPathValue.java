/*
 * Combines separate x and y PointValues into one value. Its animation is a SplitKeyframes of the
 * two per-axis animations, and it counts as static only when both axes are static.
 */
package app.animation.values;

import animations.App;
import animations.SplitKeyframes;
import java.util.List;

public class SplitDimensionPathValue implements AnimatableValue {

  private final PointValue xValue;
  private final PointValue yValue;

  public SplitDimensionPathValue(PointValue xValue, PointValue yValue) {
    this.xValue = xValue;
    this.yValue = yValue;
  }

  @Override
  public App createAnimation() {
    return new SplitKeyframes(xValue.createAnimation(), yValue.createAnimation());
  }

  @Override
  public List getKeyframes() {
    // There is no single merged keyframe list, so the per-axis values must be used instead.
    throw new UnsupportedOperationException(
        "Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
  }

  @Override
  public boolean isStatic() {
    return xValue.isStatic() && yValue.isStatic();
  }
}
