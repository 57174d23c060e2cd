/*
 * Generic null check that throws NullPointerException with the given message and otherwise returns
 * the argument, so calls can be inlined.
 */
package app.checks;

/**
 * 校验工具类.
 */
public final class Preconditions {

  /**
   * null校验.
   */
  public static <T> T requireNonNull(T obj, String message) {
    if (obj == null) {
      throw new NullPointerException(message);
    }
    return obj;
  }
}
