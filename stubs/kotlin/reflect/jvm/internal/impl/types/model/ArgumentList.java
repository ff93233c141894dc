// Stand-in for kotlin-reflect's ArgumentList: type arguments held as a plain list.
package kotlin.reflect.jvm.internal.impl.types.model;

import java.util.ArrayList;

public class ArgumentList extends ArrayList<vg.f_2> implements vg.e {
}
