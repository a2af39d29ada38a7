/*
 * Keyframe value whose createAnimation returns a new AuthenticateFromAuthTokenResultUseCase over
 * the stored keyframe list, typed as App.
 */
package app.animation.values;

import animations.App;
import animations.AuthenticateFromAuthTokenResultUseCase;
import java.util.List;

public class ScalarValue extends BaseAnimatableValue {

  public ScalarValue(List keyframes) {
    super(keyframes);
  }

  @Override
  public App createAnimation() {
    return new AuthenticateFromAuthTokenResultUseCase(values);
  }
}
