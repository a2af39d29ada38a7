/*
 * Pairs one ValueSet with one KeyframeSet in final public fields; either may be null.
 */
package app.animation.values;

public class ValuePair {

  public final ValueSet valueSet;
  public final KeyframeSet keyframeSet;

  public ValuePair(ValueSet valueSet, KeyframeSet keyframeSet) {
    this.valueSet = valueSet;
    this.keyframeSet = keyframeSet;
  }
}
