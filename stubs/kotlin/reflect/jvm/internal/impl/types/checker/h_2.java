// Stand-in for kotlin-reflect's ClassicTypeSystemContext operations over the stand-in type classes.
package kotlin.reflect.jvm.internal.impl.types.checker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.descriptors.q0_2;
import kotlin.reflect.jvm.internal.impl.types.IntersectionTypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.TypeProjection;
import kotlin.reflect.jvm.internal.impl.types.a0_2;
import kotlin.reflect.jvm.internal.impl.types.c_2;
import kotlin.reflect.jvm.internal.impl.types.k0_2;
import kotlin.reflect.jvm.internal.impl.types.r;
import kotlin.reflect.jvm.internal.impl.types.x0;
import kotlin.reflect.jvm.internal.impl.types.model.CaptureStatus;
import kotlin.reflect.jvm.internal.impl.types.model.TypeVariance;

public final class h_2 {
    // Type constructors: parameters, supertypes and kinds.
    public static int A(vg.g_2 c) {
        return U(c).size();
    }

    public static q0_2 q(vg.g_2 c, int index) {
        return U(c).get(index);
    }

    public static List<q0_2> U(vg.g_2 c) {
        return ((k0_2) c).getParameters();
    }

    public static Collection<x0> Q(vg.g_2 c) {
        return ((k0_2) c).getSupertypes();
    }

    public static boolean v(q0_2 parameter, vg.g_2 c) {
        return U(c).contains(parameter);
    }

    public static boolean D(vg.g_2 c) {
        return c instanceof IntersectionTypeConstructor;
    }

    public static boolean E(vg.g_2 c) {
        return ((k0_2) c).a() != null;
    }

    public static boolean G(vg.g_2 c) {
        return ((k0_2) c).isDenotable();
    }

    public static boolean x(vg.g_2 c) {
        return !E(c) && !D(c) && !z(c);
    }

    public static boolean y(vg.g_2 c) {
        return Q(c).isEmpty();
    }

    public static boolean z(vg.g_2 c) {
        return c instanceof ng.b_2;
    }

    public static boolean b(k0_2 first, k0_2 second) {
        return first.equals(second);
    }

    // Types: simple and flexible forms, nullability and arguments.
    public static a0_2 h(vg.b_2 type) {
        return type instanceof a0_2 ? (a0_2) type : null;
    }

    public static r g(vg.b_2 type) {
        return type instanceof r ? (r) type : null;
    }

    public static a0_2 N(r type) {
        return type.b;
    }

    public static a0_2 X(r type) {
        return type.c;
    }

    public static k0_2 V(vg.c_2 type) {
        return ((a0_2) type).constructor;
    }

    public static boolean F(vg.b_2 type) {
        return type instanceof r ? ((r) type).b.markedNullable : ((a0_2) type).markedNullable;
    }

    public static boolean H(vg.c_2 type) {
        return ((a0_2) type).markedNullable;
    }

    public static boolean Z(b_2 context, vg.b_2 type) {
        return type instanceof r ? ((r) type).c.markedNullable : F(type);
    }

    public static boolean P(vg.b_2 type) {
        return c_2.j((x0) type);
    }

    public static boolean B(vg.c_2 type) {
        return !D(V(type)) && !P(type);
    }

    public static boolean T(b_2 context, vg.c_2 type) {
        return E(V(type));
    }

    public static boolean R(b_2 context, vg.c_2 type) {
        for (x0 supertype : Q(V(type))) {
            if (F(supertype)) {
                return true;
            }
        }
        return false;
    }

    public static boolean d(vg.c_2 type) {
        return ((a0_2) type).arguments.isEmpty();
    }

    public static boolean M(vg.c_2 type) {
        return type instanceof ng.a_2;
    }

    public static a0_2 L(vg.c_2 type) {
        return type instanceof fg.f_2 ? ((fg.f_2) type).b : (a0_2) type;
    }

    public static fg.f_2 f(vg.c_2 type) {
        return type instanceof fg.f_2 ? (fg.f_2) type : null;
    }

    public static a0_2 Y(vg.c_2 type, boolean nullable) {
        a0_2 simple = (a0_2) type;
        return simple.markedNullable == nullable ? simple : new a0_2(simple.constructor, simple.arguments, nullable);
    }

    public static x0 i(vg.b_2 type) {
        if (type instanceof r) {
            return new r(Y(((r) type).b, false), Y(((r) type).c, false));
        }
        return Y((a0_2) type, false);
    }

    public static x0 m(b_2 context, vg.d_2 lowerBound, vg.d_2 upperBound) {
        return c_2.e((a0_2) lowerBound, (a0_2) upperBound);
    }

    public static int c(vg.b_2 type) {
        return ((a0_2) (type instanceof r ? ((r) type).b : type)).arguments.size();
    }

    public static vg.f_2 p(vg.b_2 type, int index) {
        return ((a0_2) (type instanceof r ? ((r) type).b : type)).arguments.get(index);
    }

    public static boolean w(vg.c_2 first, vg.c_2 second) {
        // Compares the lists element by element here, while kotlin-reflect checks that both types
        // hold the same list instance.
        return ((a0_2) first).arguments.equals(((a0_2) second).arguments);
    }

    // Type arguments and the types captured from them.
    public static boolean K(vg.f_2 argument) {
        return ((TypeProjection) argument).star;
    }

    public static TypeVariance t(vg.f_2 argument) {
        return ((TypeProjection) argument).variance;
    }

    public static x0 r(b_2 context, vg.f_2 argument) {
        return ((TypeProjection) argument).type;
    }

    // Each argument that is a star or has a variance is replaced by a type captured from it;
    // a type with no such argument is not captured and gives null.
    public static a0_2 j(vg.c_2 type, CaptureStatus status) {
        a0_2 simple = (a0_2) type;
        List<vg.f_2> captured = new ArrayList<>();
        boolean changed = false;
        for (vg.f_2 argument : simple.arguments) {
            TypeProjection projection = (TypeProjection) argument;
            if (projection.star || projection.variance != TypeVariance.INV) {
                captured.add(new TypeProjection(new ng.a_2(new ng.b_2(projection), status, false), TypeVariance.INV, false));
                changed = true;
            } else {
                captured.add(projection);
            }
        }
        // Unlike kotlin-reflect, this gives no null when the argument count differs from the
        // parameter count, and the captured constructors get no supertypes from the parameters'
        // bounds.
        return changed ? new a0_2(simple.constructor, captured, simple.markedNullable) : null;
    }

    public static vg.a_2 e(b_2 context, vg.d_2 type) {
        return type instanceof ng.a_2 ? (ng.a_2) type : null;
    }

    public static ng.b_2 O(vg.a_2 type) {
        return (ng.b_2) ((ng.a_2) type).constructor;
    }

    public static vg.f_2 S(ng.b_2 constructor) {
        return constructor.projection;
    }

    public static CaptureStatus k(vg.a_2 type) {
        return ((ng.a_2) type).status;
    }

    public static boolean J(vg.a_2 type) {
        return K(S(O(type)));
    }

    // Only an argument captured from an in-projection gives its type as the lower type.
    public static x0 W(vg.a_2 type) {
        TypeProjection projection = (TypeProjection) S(O(type));
        return !projection.star && projection.variance == TypeVariance.IN ? projection.type : null;
    }
}
