/*
 * Float geometry helpers built on Math.hypot; farthestCornerDistance reuses distance to compare a
 * point with the four corners of a box anchored at the origin.
 */
package app.geometry;

public final class GeometryUtils {

  public static float distance(float x1, float y1, float x2, float y2) {
    float dx = x2 - x1;
    float dy = y2 - y1;
    return (float) Math.hypot(dx, dy);
  }

  public static float lerp(float a, float b, float progress) {
    // progress 0 gives a and 1 gives b, e.g. 0.25 from 0 to 8 gives 2; values outside 0..1
    // extrapolate.
    return (a * (1f - progress)) + (b * progress);
  }

  public static float farthestCornerDistance(
      float startX, float startY, float width, float height) {
    float d1 = distance(startX, startY, 0f, 0f);
    float d2 = distance(startX, startY, width, 0f);
    float d3 = distance(startX, startY, width, height);
    float d4 = distance(startX, startY, 0f, height);
    float maxDistance = d1;
    if (d2 > maxDistance && d2 > d3 && d2 > d4) {
      maxDistance = d2;
    } else if (d3 > maxDistance && d3 > d4) {
      maxDistance = d3;
    } else if (d4 > maxDistance) {
      maxDistance = d4;
    }
    return maxDistance;
  }
}
