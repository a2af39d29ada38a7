/*
 * Keyframe value whose createAnimation returns a new IntegerKeyframes over the stored list, typed
 * as App.
 */
package app.animation.values;

import animations.App;
import animations.IntegerKeyframes;
import java.util.List;

public class ShapeValue extends BaseAnimatableValue {

  public ShapeValue(List keyframes) {
    super(keyframes);
  }

  @Override
  public App createAnimation() {
    return new IntegerKeyframes(values);
  }
}
