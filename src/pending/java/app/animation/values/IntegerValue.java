/*
 * Keyframe value whose createAnimation wraps the stored list in a new ValueKeyframes on each call.
 */
package app.animation.values;

import animations.App;
import animations.ValueKeyframes;
import java.util.List;

public class IntegerValue extends BaseAnimatableValue {

  public IntegerValue(List keyframes) {
    super(keyframes);
  }

  @Override
  public App createAnimation() {
    return new ValueKeyframes(values);
  }
}
