/*
 * Keyframe value whose createAnimation returns a new TextKeyframes over the stored list.
 */
package app.animation.values;

import animations.App;
import animations.TextKeyframes;
import java.util.List;

public class TextValue extends BaseAnimatableValue {

  public TextValue(List keyframes) {
    super(keyframes);
  }

  @Override
  public App createAnimation() {
    return new TextKeyframes(values);
  }
}
