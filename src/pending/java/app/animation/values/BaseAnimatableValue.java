/*
 * Shared base that holds a raw keyframe list; subclasses add only createAnimation.
 */
package app.animation.values;

import java.util.Arrays;
import java.util.List;
import keyframes.AccessType;

abstract class BaseAnimatableValue implements AnimatableValue {

  final List values;

  BaseAnimatableValue(List values) {
    this.values = values;
  }

  @Override
  public List getKeyframes() {
    return values;
  }

  @Override
  public boolean isStatic() {
    // Counts as static when the list is empty, or when its single keyframe's i() is true; any list
    // of two or more keyframes counts as animated.
    return values.isEmpty()
        || (values.size() == 1 && ((AccessType) values.get(0)).i());
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    if (!values.isEmpty()) {
      sb.append("values=");
      sb.append(Arrays.toString(values.toArray()));
    }
    return sb.toString();
  }
}
