package app.shape;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import androidx.annotation.Dimension;
import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import app.resources.AttributeIds;

/**
 * A model that encapsulates the various {@link CornerTreatment}s, {@link EdgeTreatment}s, and
 * {@link CornerSize}s of a shape.
 */
public class ShapeAppearanceModel {

  /** A relative corner size of 0.5. */
  public static final CornerSize HALF_CORNER_SIZE = new RelativeCornerSize(0.5F);

  /** The top left corner style. */
  @NonNull CornerTreatment cornerTopLeft;

  /** The top right corner style. */
  @NonNull CornerTreatment cornerTopRight;

  /** The bottom right corner style. */
  @NonNull CornerTreatment cornerBottomRight;

  /** The bottom left corner style. */
  @NonNull CornerTreatment cornerBottomLeft;

  /** The top edge treatment. */
  @NonNull EdgeTreatment topEdge;

  /** The right edge treatment. */
  @NonNull EdgeTreatment rightEdge;

  /** The bottom edge treatment. */
  @NonNull EdgeTreatment bottomEdge;

  /** The left edge treatment. */
  @NonNull EdgeTreatment leftEdge;

  /** The top left corner size. */
  @NonNull CornerSize topLeftCornerSize;

  /** The top right corner size. */
  @NonNull CornerSize topRightCornerSize;

  /** The bottom right corner size. */
  @NonNull CornerSize bottomRightCornerSize;

  /** The bottom left corner size. */
  @NonNull CornerSize bottomLeftCornerSize;

  /**
   * Only Builder.build() reaches this constructor. The values are taken as they are at build time,
   * and the builder's setters reassign the builder's own fields, so later builder calls leave this
   * model unchanged.
   */
  private ShapeAppearanceModel(@NonNull Builder builder) {
    this.cornerTopLeft = builder.cornerTopLeft;
    this.cornerTopRight = builder.cornerTopRight;
    this.cornerBottomRight = builder.cornerBottomRight;
    this.cornerBottomLeft = builder.cornerBottomLeft;
    this.topLeftCornerSize = builder.topLeftCornerSize;
    this.topRightCornerSize = builder.topRightCornerSize;
    this.bottomRightCornerSize = builder.bottomRightCornerSize;
    this.bottomLeftCornerSize = builder.bottomLeftCornerSize;
    this.topEdge = builder.topEdge;
    this.rightEdge = builder.rightEdge;
    this.bottomEdge = builder.bottomEdge;
    this.leftEdge = builder.leftEdge;
  }

  /**
   * Uses the same calls as the Builder field defaults: factory default treatments, zero-pixel
   * absolute sizes and default edges. So this matches builder().build().
   */
  public ShapeAppearanceModel() {
    cornerTopLeft = ShapeTreatmentFactory.createCornerTreatment();
    cornerTopRight = ShapeTreatmentFactory.createCornerTreatment();
    cornerBottomRight = ShapeTreatmentFactory.createCornerTreatment();
    cornerBottomLeft = ShapeTreatmentFactory.createCornerTreatment();
    topLeftCornerSize = new AbsoluteCornerSize(0);
    topRightCornerSize = new AbsoluteCornerSize(0);
    bottomRightCornerSize = new AbsoluteCornerSize(0);
    bottomLeftCornerSize = new AbsoluteCornerSize(0);
    topEdge = ShapeTreatmentFactory.createEdgeTreatment();
    rightEdge = ShapeTreatmentFactory.createEdgeTreatment();
    bottomEdge = ShapeTreatmentFactory.createEdgeTreatment();
    leftEdge = ShapeTreatmentFactory.createEdgeTreatment();
  }
  /**
   * Returns a new {@link Builder} with default corners, edges and corner sizes.
   *
   * @return a new {@link Builder}.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns a {@link Builder} initialized with the corners and corner sizes defined by the provided
   * shape appearance and shape appearance overlay styles.
   */
  public static Builder builderFromStyles(
      @NonNull Context context, @StyleRes int shapeAppearanceResId, @StyleRes int shapeAppearanceOverlayResId) {
    // Styles that give no corner size at any level fall back to a zero-pixel absolute size.
    return builderFromStylesWithPixelCornerSize(
        context, shapeAppearanceResId, shapeAppearanceOverlayResId, 0 /* pixelDefaultCornerSize */);
  }

  /**
   * Returns a {@link Builder} initialized with the corners and corner sizes defined by the provided
   * shape appearance and shape appearance overlay styles.
   *
   * @param pixelDefaultCornerSize The default corner size in pixels.
   */
  private static Builder builderFromStylesWithPixelCornerSize(
      @NonNull Context context,
      @StyleRes int shapeAppearanceResId,
      @StyleRes int shapeAppearanceOverlayResId,
      int pixelDefaultCornerSize) {
    // The int pixel value becomes an AbsoluteCornerSize. It is used only when neither the shared
    // nor a per-corner size attribute is set.
    return builderFromStylesAndCornerSize(
        context,
        shapeAppearanceResId,
        shapeAppearanceOverlayResId,
        new AbsoluteCornerSize(pixelDefaultCornerSize));
  }

  /**
   * Returns a {@link Builder} initialized with the corners and corner sizes defined by the provided
   * shape appearance and shape appearance overlay styles.
   *
   * @param defaultCornerSize A CornerSize object as default value.
   */
  private static Builder builderFromStylesAndCornerSize(
      @NonNull Context context,
      @StyleRes int shapeAppearanceResId,
      @StyleRes int shapeAppearanceOverlayResId,
      @NonNull CornerSize defaultCornerSize) {
    // The base style is applied as a theme first and the overlay is wrapped on top, so any
    // attribute the overlay sets overrides the base. An overlay id of 0 means no overlay.
    Context shapeContext = new ContextThemeWrapper(context, shapeAppearanceResId);
    if (shapeAppearanceOverlayResId != 0) {
      shapeContext = new ContextThemeWrapper(shapeContext, shapeAppearanceOverlayResId);
    }
    // Recycled in the finally block so the array is released even when a read throws.
    TypedArray a = shapeContext.obtainStyledAttributes(AttributeIds.styleableShapeAppearance);
    try {
      // Family 0 applies when none is set. A corner's own family, when present, overrides the
      // shared one.
      int cornerFamily = a.getInt(AttributeIds.cornerFamily, 0);
      int cornerFamilyTopLeft = a.getInt(AttributeIds.cornerFamilyTopLeft, cornerFamily);
      int cornerFamilyTopRight = a.getInt(AttributeIds.cornerFamilyTopRight, cornerFamily);
      int cornerFamilyBottomRight = a.getInt(AttributeIds.cornerFamilyBottomRight, cornerFamily);
      int cornerFamilyBottomLeft = a.getInt(AttributeIds.cornerFamilyBottomLeft, cornerFamily);

      // Sizes fall back per corner, then to the shared cornerSize, then to defaultCornerSize. For
      // example, cornerSize 8dp with only cornerSizeTopLeft 50% gives a relative 0.5 top left and
      // 8dp in pixels on the other three corners.
      CornerSize cornerSize = readCornerSize(a, AttributeIds.cornerSize, defaultCornerSize);
      CornerSize cornerSizeTopLeft =
              readCornerSize(a, AttributeIds.cornerSizeTopLeft, cornerSize);
      CornerSize cornerSizeTopRight =
              readCornerSize(a, AttributeIds.cornerSizeTopRight, cornerSize);
      CornerSize cornerSizeBottomRight =
              readCornerSize(a, AttributeIds.cornerSizeBottomRight, cornerSize);
      CornerSize cornerSizeBottomLeft =
              readCornerSize(a, AttributeIds.cornerSizeBottomLeft, cornerSize);

      // Each corner setter applies the family's treatment before the size, so the size read from
      // the style replaces any size the treatment carries.
      return new Builder()
              .setTopLeftCorner(cornerFamilyTopLeft, cornerSizeTopLeft)
              .setTopRightCorner(cornerFamilyTopRight, cornerSizeTopRight)
              .setBottomRightCorner(cornerFamilyBottomRight, cornerSizeBottomRight)
              .setBottomLeftCorner(cornerFamilyBottomLeft, cornerSizeBottomLeft);
    } finally {
      a.recycle();
    }
  }

  /**
   * Returns a {@link Builder} initialized with the corners and corner sizes defined via the
   * provided attributes on the given context, with a default corner size of 0 pixels.
   */
  public static Builder builderFromAttributes(
      @NonNull Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    // Corners that get no size from the resolved styles end up with a zero-pixel size.
    return builderFromAttributesWithPixelCornerSize(
        context, attrs, defStyleAttr, defStyleRes, 0 /* pixelDefaultCornerSize */);
  }

  /**
   * Returns a {@link Builder} initialized with the corners and corner sizes defined via the
   * provided attributes on the given context with absolute pixel corner size.
   *
   * @param pixelDefaultCornerSize The default corner size in pixels.
   */
  public static Builder builderFromAttributesWithPixelCornerSize(
      @NonNull Context context,
      AttributeSet attrs,
      int defStyleAttr,
      int defStyleRes,
      int pixelDefaultCornerSize) {
    return builderFromAttributesAndCornerSize(
        context,
        attrs,
        defStyleAttr,
        defStyleRes,
        new AbsoluteCornerSize(pixelDefaultCornerSize));
  }

  /**
   * Returns a {@link Builder} initialized with the corners and corner sizes defined via the
   * provided attributes on the given context.
   *
   * @param defaultCornerSize A CornerSize object as default value.
   */
  public static Builder builderFromAttributesAndCornerSize(
      @NonNull Context context,
      AttributeSet attrs,
      int defStyleAttr,
      int defStyleRes,
      @NonNull CornerSize defaultCornerSize) {
    // Only the two style references are read from this array. Corner values are then looked up
    // through those styles.
    TypedArray a =
        context.obtainStyledAttributes(
            attrs,
            AttributeIds.styleableShapeAppearanceAttrs,
            defStyleAttr,
            defStyleRes);
    // Missing references come back as 0. A 0 overlay is skipped later, and the base id is passed
    // on as it is.
    int shapeAppearanceResId = a.getResourceId(AttributeIds.shapeAppearance, 0);
    int shapeAppearanceOverlayResId = a.getResourceId(AttributeIds.shapeAppearanceOverlay, 0);
    // Recycled before the style lookup, which obtains its own array.
    a.recycle();
    return builderFromStylesAndCornerSize(
        context, shapeAppearanceResId, shapeAppearanceOverlayResId, defaultCornerSize);
  }

  /**
   * Dimensions become absolute whole-pixel sizes and fractions become relative sizes. Unset values
   * and any other type return defaultValue.
   */
  @NonNull
  private static CornerSize readCornerSize(
      TypedArray a, int index, @NonNull CornerSize defaultValue) {
    TypedValue value = a.peekValue(index);
    if (value == null) {
      return defaultValue;
    } else if (value.type == TypedValue.TYPE_DIMENSION) {
      // complexToDimensionPixelSize rounds to whole pixels and turns a non-zero value that would
      // round to 0 into 1 pixel. For example, 4dp at density 2.625 is 10.5, which gives 11.
      return new AbsoluteCornerSize(TypedValue.complexToDimensionPixelSize(value.data, a.getResources().getDisplayMetrics()));
    } else if (value.type == TypedValue.TYPE_FRACTION) {
      // Base and parent base are both 1, so "50%" and "50%p" both give 0.5.
      return new RelativeCornerSize(value.getFraction(1.0f, 1.0f));
    } else {
      return defaultValue;
    }
  }

  /** Returns the top edge of the shape. */
  @NonNull
  public EdgeTreatment getTopEdge() {
    return topEdge;
  }

  /** Returns the bottom edge of the shape. */
  @NonNull
  public EdgeTreatment getBottomEdge() {
    return bottomEdge;
  }

  /** Returns the bottom left corner size of the shape. */
  @NonNull
  public CornerSize getBottomLeftCornerSize() {
    return bottomLeftCornerSize;
  }

  /** Returns the bottom right corner style of shape. */
  @NonNull
  public CornerTreatment getCornerBottomRight() {
    return cornerBottomRight;
  }

  /** Returns the bottom right corner size of the shape. */
  @NonNull
  public CornerSize getBottomRightCornerSize() {
    return bottomRightCornerSize;
  }

  /** Returns the left edge of the shape. */
  @NonNull
  public EdgeTreatment getLeftEdge() {
    return leftEdge;
  }

  /** Returns the right edge of the shape. */
  @NonNull
  public EdgeTreatment getRightEdge() {
    return rightEdge;
  }

  /** Returns the bottom left corner style of the shape. */
  @NonNull
  public CornerTreatment getCornerBottomLeft() {
    return cornerBottomLeft;
  }

  /** Returns the top left corner size of the shape. */
  @NonNull
  public CornerSize getTopLeftCornerSize() {
    return topLeftCornerSize;
  }

  /** Returns the top left corner style of the shape. */
  @NonNull
  public CornerTreatment getCornerTopLeft() {
    return cornerTopLeft;
  }

  /** Returns the top right corner style of the shape. */
  @NonNull
  public CornerTreatment getCornerTopRight() {
    return cornerTopRight;
  }

  /** Returns the top right corner size of the shape. */
  @NonNull
  public CornerSize getTopRightCornerSize() {
    return topRightCornerSize;
  }

  /**
   * Returns whether all edges are default {@link EdgeTreatment}s, all corners are
   * {@link RoundedCornerTreatment}s and all corner sizes resolve to the same value for the given
   * bounds.
   */
  public boolean isRoundRect(@NonNull RectF bounds) {
    // This flag checks only that every edge is exactly EdgeTreatment. getClass rejects subclasses,
    // unlike the instanceof tests below.
    boolean hasEqualCornerSizes =
        leftEdge.getClass().equals(EdgeTreatment.class)
            && rightEdge.getClass().equals(EdgeTreatment.class)
            && topEdge.getClass().equals(EdgeTreatment.class)
            && bottomEdge.getClass().equals(EdgeTreatment.class);
    // Each size is resolved against the given bounds and compared with exact float equality, so
    // any rounding difference makes the result false.
    float actualTopLeftCornerSizePixels = topLeftCornerSize.getCornerSize(bounds);
    boolean hasEqualTopCornerSizes =
        topRightCornerSize.getCornerSize(bounds) == actualTopLeftCornerSizePixels
            && bottomLeftCornerSize.getCornerSize(bounds) == actualTopLeftCornerSizePixels
            && bottomRightCornerSize.getCornerSize(bounds) == actualTopLeftCornerSizePixels;
    // instanceof also accepts subclasses of RoundedCornerTreatment.
    boolean hasRoundedCorners =
        (this.cornerTopRight instanceof RoundedCornerTreatment)
            && (this.cornerTopLeft instanceof RoundedCornerTreatment)
            && (this.cornerBottomRight instanceof RoundedCornerTreatment)
            && (this.cornerBottomLeft instanceof RoundedCornerTreatment);
    return hasEqualCornerSizes && hasEqualTopCornerSizes && hasRoundedCorners;
  }

  /**
   * Returns a {@link Builder} initialized with the same corners, edges and sizes as this
   * {@link ShapeAppearanceModel}.
   */
  @NonNull
  public Builder toBuilder() {
    // The builder takes this model's treatment and size objects by reference.
    return new Builder(this);
  }

  /**
   * Returns a {@link ShapeAppearanceModel} with all corner sizes set to the provided size in
   * pixels.
   */
  @NonNull
  public ShapeAppearanceModel withCornerSize(@Dimension float cornerSize) {
    // All four sizes become absolute pixel sizes. Treatments and edges carry over unchanged.
    return toBuilder().setAllCornerSizes(cornerSize).build();
  }

  /**
   * Returns a {@link ShapeAppearanceModel} with all corner sizes set to the provided
   * {@link CornerSize}.
   */
  @NonNull
  public ShapeAppearanceModel withCornerSize(@NonNull CornerSize cornerSize) {
    // All four corners end up holding the one CornerSize instance passed in.
    return toBuilder().setAllCornerSizesFromResolver(cornerSize).build();
  }

  /**
   * Returns a {@link ShapeAppearanceModel} that is the result of updating the current corner sizes
   * of all corners using the provided {@link CornerSizeTransform}.
   */
  @NonNull
  public ShapeAppearanceModel transformCornerSizes(@NonNull CornerSizeTransform transform) {
    // The transform is called once per corner with that corner's current size. Treatments and
    // edges stay as they are.
    return toBuilder()
        .setTopLeftCornerSizeFromResolver(transform.apply(getTopLeftCornerSize()))
        .setTopRightCornerSizeFromResolver(transform.apply(getTopRightCornerSize()))
        .setBottomLeftCornerSizeFromResolver(transform.apply(getBottomLeftCornerSize()))
        .setBottomRightCornerSizeFromResolver(transform.apply(getBottomRightCornerSize()))
        .build();
  }

  /** A builder for {@link ShapeAppearanceModel}s */
  public static final class Builder {
    /**
     * These defaults mirror the model's no-arg constructor, so an untouched builder builds the
     * same configuration.
     */
    @NonNull
    private CornerTreatment cornerTopLeft = ShapeTreatmentFactory.createCornerTreatment();
    @NonNull
    private CornerTreatment cornerTopRight = ShapeTreatmentFactory.createCornerTreatment();
    @NonNull
    private CornerTreatment cornerBottomRight = ShapeTreatmentFactory.createCornerTreatment();
    @NonNull
    private CornerTreatment cornerBottomLeft = ShapeTreatmentFactory.createCornerTreatment();
    @NonNull private CornerSize topLeftCornerSize = new AbsoluteCornerSize(0);
    @NonNull private CornerSize topRightCornerSize = new AbsoluteCornerSize(0);
    @NonNull private CornerSize bottomRightCornerSize = new AbsoluteCornerSize(0);
    @NonNull private CornerSize bottomLeftCornerSize = new AbsoluteCornerSize(0);
    @NonNull private EdgeTreatment topEdge = ShapeTreatmentFactory.createEdgeTreatment();
    @NonNull private EdgeTreatment rightEdge = ShapeTreatmentFactory.createEdgeTreatment();
    @NonNull private EdgeTreatment bottomEdge = ShapeTreatmentFactory.createEdgeTreatment();
    @NonNull private EdgeTreatment leftEdge = ShapeTreatmentFactory.createEdgeTreatment();

    public Builder() {}

    /**
     * References are copied, so the builder and the source model share treatment and size objects.
     */
    public Builder(@NonNull ShapeAppearanceModel other) {
      cornerTopLeft = other.cornerTopLeft;
      cornerTopRight = other.cornerTopRight;
      cornerBottomRight = other.cornerBottomRight;
      cornerBottomLeft = other.cornerBottomLeft;
      topLeftCornerSize = other.topLeftCornerSize;
      topRightCornerSize = other.topRightCornerSize;
      bottomRightCornerSize = other.bottomRightCornerSize;
      bottomLeftCornerSize = other.bottomLeftCornerSize;
      topEdge = other.topEdge;
      rightEdge = other.rightEdge;
      bottomEdge = other.bottomEdge;
      leftEdge = other.leftEdge;
    }

    /** Returns the size carried by a rounded or cut corner treatment, or -1 for any other one. */
    private static float getTreatmentSize(CornerTreatment treatment) {
      // The treatment setters read -1 as "carries no size" and leave the stored size untouched.
      if (treatment instanceof RoundedCornerTreatment) {
        return ((RoundedCornerTreatment) treatment).size;
      }
      if (treatment instanceof CutCornerTreatment) {
        return ((CutCornerTreatment) treatment).size;
      }
      return -1;
    }

    /**
     * Sets the top left corner size in px.
     */
    @NonNull
    public Builder setTopLeftCornerSize(@Dimension float cornerSize) {
      this.topLeftCornerSize = new AbsoluteCornerSize(cornerSize);
      return this;
    }

    /**
     * Sets the top left corner size using a {@link CornerSize}.
     */
    @NonNull
    public Builder setTopLeftCornerSizeFromResolver(@NonNull CornerSize cornerSize) {
      this.topLeftCornerSize = cornerSize;
      return this;
    }

    /**
     * Sets the top right corner style for the given corner family and the top right corner size.
     */
    @NonNull
    public Builder setTopRightCorner(int cornerFamily, @NonNull CornerSize cornerSize) {
      // The treatment is set before the size, so cornerSize wins over any size the treatment
      // carries.
      return setTopRightCornerTreatment(ShapeTreatmentFactory.createCornerTreatment(cornerFamily))
            .setTopRightCornerSizeFromResolver(cornerSize);
    }

    /**
     * Sets the top right corner style of the shape, and its size if the style carries one.
     */
    @NonNull
    public Builder setTopRightCornerTreatment(
        @NonNull CornerTreatment cornerTopRight) {
      // A rounded or cut treatment overwrites any size set earlier. Call a size setter afterwards
      // to keep a specific size.
      this.cornerTopRight = cornerTopRight;
      float size = getTreatmentSize(cornerTopRight);
      if (size != -1) {
        setTopRightCornerSize(size);
      }
      return this;
    }

    /**
     * Sets the top right corner size in px.
     */
    @NonNull
    public Builder setTopRightCornerSize(@Dimension float cornerSize) {
      this.topRightCornerSize = new AbsoluteCornerSize(cornerSize);
      return this;
    }

    /**
     * Sets the top right corner size using a {@link CornerSize}.
     */
    @NonNull
    public Builder setTopRightCornerSizeFromResolver(@NonNull CornerSize topRightCornerSize) {
      this.topRightCornerSize = topRightCornerSize;
      return this;
    }

    /** Builds the {@link ShapeAppearanceModel}. */
    @NonNull
    public ShapeAppearanceModel build() {
      // The builder stays usable after this call. Each build takes the field values at that
      // moment.
      return new ShapeAppearanceModel(this);
    }

    /**
     * Sets all corner sizes to the provided value in px.
     */
    @NonNull
    public Builder setAllCornerSizes(@Dimension float cornerSize) {
      // Each corner gets its own AbsoluteCornerSize holding the same value.
      return setTopLeftCornerSize(cornerSize)
          .setTopRightCornerSize(cornerSize)
          .setBottomRightCornerSize(cornerSize)
          .setBottomLeftCornerSize(cornerSize);
    }

      /**
       * Sets all corner sizes to the provided {@link CornerSize}.
       */
    @NonNull
    public Builder setAllCornerSizesFromResolver(@NonNull CornerSize cornerSize) {
      // Unlike setAllCornerSizes, the four corners share a single instance.
      return setTopLeftCornerSizeFromResolver(cornerSize)
              .setTopRightCornerSizeFromResolver(cornerSize)
              .setBottomRightCornerSizeFromResolver(cornerSize)
              .setBottomLeftCornerSizeFromResolver(cornerSize);
    }

    /**
     * Sets the bottom left corner style for the given corner family and the bottom left corner
     * size.
     */
    @NonNull
    public Builder setBottomLeftCorner(
        int cornerFamily, @NonNull CornerSize cornerSize) {
      // As with the other corners, the given size overrides any size carried by the treatment.
      return setBottomLeftCornerTreatment(ShapeTreatmentFactory.createCornerTreatment(cornerFamily))
              .setBottomLeftCornerSizeFromResolver(cornerSize);
    }

    /**
     * Sets the bottom left corner style of the shape, and its size if the style carries one.
     */
    @NonNull
    public Builder setBottomLeftCornerTreatment(
        @NonNull CornerTreatment cornerBottomLeft) {
      // Only rounded and cut treatments replace the stored size; other treatments keep it.
      this.cornerBottomLeft = cornerBottomLeft;
      float size = getTreatmentSize(cornerBottomLeft);
      if (size != -1) {
        setBottomLeftCornerSize(size);
      }
      return this;
    }

    /**
     * Sets the bottom left corner size to the provided value in px.
     */
    @NonNull
    public Builder setBottomLeftCornerSize(@Dimension float cornerSize) {
      this.bottomLeftCornerSize = new AbsoluteCornerSize(cornerSize);
      return this;
    }

    /**
     * Sets the bottom left corner size using a {@link CornerSize}.
     */
    @NonNull
    public Builder setBottomLeftCornerSizeFromResolver(@NonNull CornerSize bottomLeftCornerSize) {
      this.bottomLeftCornerSize = bottomLeftCornerSize;
      return this;
    }

    /**
     * Sets the bottom right corner style for the given corner family and the bottom right corner
     * size.
     */
    @NonNull
    public Builder setBottomRightCorner(
        int cornerFamily, @NonNull CornerSize cornerSize) {
      // The treatment goes first so that cornerSize is the size that remains.
      return setBottomRightCornerTreatment(ShapeTreatmentFactory.createCornerTreatment(cornerFamily))
              .setBottomRightCornerSizeFromResolver(cornerSize);
    }

    /**
     * Sets the bottom right corner style of the shape, and its size if the style carries one.
     */
    @NonNull
    public Builder setBottomRightCornerTreatment(
        @NonNull CornerTreatment cornerBottomRight) {
      // This may overwrite an earlier size with the treatment's own value in pixels.
      this.cornerBottomRight = cornerBottomRight;
      float size = getTreatmentSize(cornerBottomRight);
      if (size != -1) {
        setBottomRightCornerSize(size);
      }
      return this;
    }

    /**
     * Sets the bottom right corner size to the provided value in px.
     */
    @NonNull
    public Builder setBottomRightCornerSize(@Dimension float cornerSize) {
      this.bottomRightCornerSize = new AbsoluteCornerSize(cornerSize);
      return this;
    }

    /**
     * Sets the bottom right corner size using a {@link CornerSize}.
     */
    @NonNull
    public Builder setBottomRightCornerSizeFromResolver(
        @NonNull CornerSize bottomRightCornerSize) {
      this.bottomRightCornerSize = bottomRightCornerSize;
      return this;
    }

    /**
     * Sets the top left corner style for the given corner family and the top left corner size.
     */
    @NonNull
    public Builder setTopLeftCorner(
        int cornerFamily, @NonNull CornerSize cornerSize) {
      // The order matters: swapping these calls would let the treatment's size replace cornerSize.
      return setTopLeftCornerTreatment(ShapeTreatmentFactory.createCornerTreatment(cornerFamily))
              .setTopLeftCornerSizeFromResolver(cornerSize);
    }

    /**
     * Sets the top left corner style of the shape, and its size if the style carries one.
     */
    @NonNull
    public Builder setTopLeftCornerTreatment(
        @NonNull CornerTreatment cornerTopLeft) {
      // This may overwrite an earlier size with the treatment's own value in pixels.
      this.cornerTopLeft = cornerTopLeft;
      float size = getTreatmentSize(cornerTopLeft);
      if (size != -1) {
        setTopLeftCornerSize(size);
      }
      return this;
    }
  }

  /** An interface for a function to transform the {@link CornerSize} of a corner. */
  public interface CornerSizeTransform {

    /** Returns a transformed {@link CornerSize} of the input {@link CornerSize}. */
    CornerSize apply(CornerSize cornerSize);
  }
}
