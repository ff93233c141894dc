// Stand-in for androidx.arch's Function: maps an input to an output.
package l;

public interface a_2 {
    Object apply_2(Object input);
}
