package app.util.time;

/**
 * The `Clock` class provides a way to obtain the current time.
 *
 * <p>The absolute time of a clock is measured in milliseconds from the
 * standard base time known as the "epoch", namely January 1, 1970,
 * 00:00:00 GMT
 */
public abstract class Clock {

  /**
   * Get the number of milliseconds since January 1, 1970, 00:00:00 GMT.
   */
  public static final long now() {
    // Wall-clock time; it jumps if the system clock is changed, so it is unfit for measuring
    // intervals.
    return System.currentTimeMillis();
  }
}
