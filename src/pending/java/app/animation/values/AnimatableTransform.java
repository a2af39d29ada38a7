/*
 * Holds the animatable parts of a composite transform: anchor, position, scale, rotation, opacity,
 * skew, skew angle and start and end opacity. These parts sit in final fields, and there is one
 * mutable dirty flag. createTransform hands the whole object to a new DiscountType, and the
 * getters return each part exactly as it was stored.
 */
package app.animation.values;

import animations.DiscountType;
import content.ContentNode;
import core.DrawableContext;
import core.LayerModel;
import layers.ContentOptions;
import model.ContentModel;

/**
 * Represents a composite transform.
 */
public class AnimatableTransform implements ContentModel {

  private final SingleOrKeyframesValue anchor;
  private final AnimatableValue position;
  private final TextValue scale;
  private final PointValue rotation;
  private final ShapeValue opacity;
  private final PointValue skew;
  private final PointValue skewAngle;
  private final PointValue startOpacity;
  private final PointValue endOpacity;

  /**
   * This is the only mutable state. It starts false, changes only through setDirty, and has no
   * synchronization.
   */
  private boolean dirty = false;

  /**
   * Sets all nine parts to null, so every getter on such an instance returns null.
   */
  public AnimatableTransform() {
    this(null, null, null, null, null, null, null, null, null);
  }

  public AnimatableTransform(
    SingleOrKeyframesValue anchor,
    AnimatableValue position,
    TextValue scale,
    PointValue rotation,
    ShapeValue opacity,
    PointValue skew,
    PointValue skewAngle,
    PointValue startOpacity,
    PointValue endOpacity) {
    this.anchor = anchor;
    this.position = position;
    this.scale = scale;
    this.rotation = rotation;
    this.opacity = opacity;
    this.skew = skew;
    this.skewAngle = skewAngle;
    this.startOpacity = startOpacity;
    this.endOpacity = endOpacity;
  }

  @Override
  public ContentNode createContent(
    DrawableContext drawableContext, LayerModel layer, ContentOptions contentOptions) {
    return null;
  }

  /**
   * Creates a new DiscountType on every call and passes it this instance itself.
   */
  public DiscountType createTransform() {
    return new DiscountType(this);
  }

  public SingleOrKeyframesValue getAnchor() {
    return anchor;
  }

  public PointValue getSkewAngle() {
    return skewAngle;
  }

  public ShapeValue getOpacity() {
    return opacity;
  }

  public AnimatableValue getPosition() {
    return position;
  }

  public PointValue getRotation() {
    return rotation;
  }

  public TextValue getScale() {
    return scale;
  }

  public PointValue getStartOpacity() {
    return startOpacity;
  }

  public PointValue getEndOpacity() {
    return endOpacity;
  }

  public PointValue getSkew() {
    return skew;
  }

  public boolean isDirty() {
    return dirty;
  }

  /**
   * Nothing in this class sets the flag by itself; callers decide when it becomes true or false.
   */
  public void setDirty(boolean dirty) {
    this.dirty = dirty;
  }
}
