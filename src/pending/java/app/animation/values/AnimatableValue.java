package app.animation.values;

import animations.App;
import java.util.List;

public interface AnimatableValue {

  /**
   * Create the animation represented by these keyframes.
   */
  App createAnimation();

  /**
   * The returned list may be the stored one, not a copy.
   */
  List getKeyframes();
  boolean isStatic();
}
