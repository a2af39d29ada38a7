/*
 * Gradient keyframe value that rewrites its keyframes before storing them. In each keyframe, the
 * two GradientStops are rebuilt over one shared e() array when their lengths differ. The list
 * passed in is changed in place and then kept.
 */
package app.animation.values;

import animations.App;
import animations.AppConfigFetcher;
import java.util.Arrays;
import java.util.List;
import keyframes.AccessType;
import model.GradientStops;

public class GradientColorValue extends BaseAnimatableValue {

  public GradientColorValue(List keyframes) {
    super(mergeAllStops(keyframes));
  }

  /**
   * If either GradientStops is null, or their e() arrays have equal length, the keyframe is
   * returned unchanged; otherwise a new keyframe is built from both stops rebuilt over the merged
   * array.
   */
  private static AccessType mergeStops(AccessType keyframe) {
    GradientStops alphaKeyframes = (GradientStops) keyframe.b;
    GradientStops colorKeyframes = (GradientStops) keyframe.c;
    if (alphaKeyframes != null
        && colorKeyframes != null
        && alphaKeyframes.e().length != colorKeyframes.e().length) {
      float[] stops = mergeSortedUnique(alphaKeyframes.e(), colorKeyframes.e());
      return keyframe.b(alphaKeyframes.b(stops), colorKeyframes.b(stops));
    }
    return keyframe;
  }

  private static List mergeAllStops(List keyframes) {
    for (int i = 0; i < keyframes.size(); i++) {
      keyframes.set(i, mergeStops((AccessType) keyframes.get(i)));
    }
    return keyframes;
  }

  /**
   * Joins the arrays, sorts them and drops repeats in one pass. For example, {0, 0.5} and {0, 0.3,
   * 1} become {0, 0.3, 0.5, 1}. Starting last at NaN keeps the first element, since NaN equals
   * nothing.
   */
  static float[] mergeSortedUnique(float[] a, float[] b) {
    int finalLength = a.length + b.length;
    final float[] merged = new float[finalLength];
    System.arraycopy(a, 0, merged, 0, a.length);
    System.arraycopy(b, 0, merged, a.length, b.length);
    Arrays.sort(merged);
    float last = Float.NaN;
    int index = 0;
    for (int i = 0; i < finalLength; i++) {
      if (merged[i] != last) {
        last = merged[i];
        merged[index] = merged[i];
        index++;
      }
    }
    return Arrays.copyOfRange(merged, 0, index);
  }

  @Override
  public App createAnimation() {
    return new AppConfigFetcher(values);
  }
}
