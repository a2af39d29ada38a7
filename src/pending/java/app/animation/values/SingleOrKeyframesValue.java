/*
 * Keyframe value that picks its animation class from the first keyframe.
 */
package app.animation.values;

import animations.AccountInfoResult;
import animations.App;
import animations.ValueKeyframes;
import java.util.List;
import keyframes.AccessType;

public class SingleOrKeyframesValue implements AnimatableValue {

  private final List keyframes;

  public SingleOrKeyframesValue(List keyframes) {
    this.keyframes = keyframes;
  }

  @Override
  public App createAnimation() {
    // If i() is true on the first keyframe, this gives ValueKeyframes, otherwise
    // AccountInfoResult; an empty list throws at get(0).
    if (((AccessType) keyframes.get(0)).i()) {
      return new ValueKeyframes(keyframes);
    } else {
      return new AccountInfoResult(keyframes);
    }
  }

  @Override
  public List getKeyframes() {
    return keyframes;
  }

  @Override
  public boolean isStatic() {
    // Unlike the shared base, an empty list counts as not static here.
    return keyframes.size() == 1 && ((AccessType) keyframes.get(0)).i();
  }
}
