/*
 * Keyframe value whose createAnimation return type is narrowed to IsAuthenticatedUseCase, built
 * from the stored list.
 */
package app.animation.values;

import animations.IsAuthenticatedUseCase;
import java.util.List;

public class TransformValue extends BaseAnimatableValue {

  public TransformValue(List keyframes) {
    super(keyframes);
  }

  @Override
  public IsAuthenticatedUseCase createAnimation() {
    return new IsAuthenticatedUseCase(values);
  }
}
