// Stand-in for appcompat's ActionMode.
package i;

public abstract class c_2 {
}
