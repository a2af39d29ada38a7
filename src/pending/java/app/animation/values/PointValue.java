/*
 * Keyframe value whose createAnimation return type is narrowed to PointKeyframes, built from the
 * stored list.
 */
package app.animation.values;

import animations.PointKeyframes;
import java.util.List;

public class PointValue extends BaseAnimatableValue {

  public PointValue(List keyframes) {
    super(keyframes);
  }

  @Override
  public PointKeyframes createAnimation() {
    return new PointKeyframes(values);
  }
}
