// Stand-in for Material's AnimationUtils (obfuscated qa.a_2).
package qa;

public final class a_2 {
    /** Linear interpolation from start to end by fraction. */
    public static float a(float start, float end, float fraction) {
        return start + fraction * (end - start);
    }
}
