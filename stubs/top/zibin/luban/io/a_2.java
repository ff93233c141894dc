// Stand-in for a three-slot holder (obfuscated name a_2) that callbacks carry their parts in.
package top.zibin.luban.io;

public class a_2 {
    public final Object a;
    public final Object b;
    public final Object c;

    public a_2(Object a, Object b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
