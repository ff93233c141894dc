// Stand-in for kotlin-reflect's DescriptorRendererOptionsImpl: the options the renderer reads; Y names them by index.
package kotlin.reflect.jvm.internal.impl.renderer;

public final class m_2 {
    public static final Object[] Y = new Object[45];

    static {
        for (int i = 0; i < Y.length; i++) {
            Y[i] = "option" + i;
        }
    }

    /** Y[5] withoutModifiers, Y[7] renderPrimaryConstructor, Y[9] unitReturnType shown, Y[10] withoutReturnType. */
    public final OptionValue g = new OptionValue(false);
    public final OptionValue i = new OptionValue(true);
    public final OptionValue k = new OptionValue(false);
    public final OptionValue l = new OptionValue(false);
    /** Y[13] render visibility of sealed constructors, Y[15] render constructor delegation, Y[22] withoutSuperTypes. */
    public final OptionValue o = new OptionValue(false);
    public final OptionValue q = new OptionValue(false);
    public final OptionValue x = new OptionValue(false);
    /** Y[25] renderConstructorTypeParameters, Y[31] render companion object names, Y[32] accessor policy. */
    public final OptionValue A = new OptionValue(false);
    public final OptionValue G = new OptionValue(false);
    public final OptionValue H = new OptionValue(PropertyAccessorRenderingPolicy.DEBUG);
    /** Y[39] always render modifiers, Y[40] renderConstructorKeyword, Y[44] render operator and infix modifiers. */
    public final OptionValue O = new OptionValue(false);
    public final OptionValue P = new OptionValue(true);
    public final OptionValue T = new OptionValue(true);
    public boolean startFromName;
    public boolean verbose;
}
