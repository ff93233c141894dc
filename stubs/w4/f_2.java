// Stand-in for Material's active-indicator transform (obfuscated w4.f_2): maps a progress to a scale.
package w4;

public abstract class f_2 {
    public final int type;

    public f_2(int type) {
        this.type = type;
    }

    /** The indicator's horizontal scale at this progress, given the target value. */
    public abstract float f(float value, float target);
}
