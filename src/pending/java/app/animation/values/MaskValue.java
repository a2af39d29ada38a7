/*
 * Keyframe value whose createAnimation returns a new Availability built from the stored keyframe
 * list.
 */
package app.animation.values;

import animations.Availability;
import java.util.List;

public class MaskValue extends BaseAnimatableValue {

  public MaskValue(List keyframes) {
    super(keyframes);
  }

  @Override
  public Availability createAnimation() {
    return new Availability(values);
  }
}
