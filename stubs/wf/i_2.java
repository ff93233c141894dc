// Stand-in for kotlin-reflect's ClassConstructorDescriptorImpl: D tells a primary constructor.
package wf;

public class i_2 extends t_2 {
    public final y owner;
    public final boolean D;

    public i_2(y owner, boolean primary) {
        this.owner = owner;
        this.D = primary;
    }

    /** The class it constructs. */
    public y h() {
        return owner;
    }

    /** The class it is declared in. */
    public y v() {
        return owner;
    }
}
