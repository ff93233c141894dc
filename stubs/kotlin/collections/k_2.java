// Stand-in for Kotlin's ArrayDeque (obfuscated name): a list that grows at its end.
package kotlin.collections;

import java.util.ArrayList;

public class k_2<E> extends ArrayList<E> {
}
