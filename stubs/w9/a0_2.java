// Stand-in for a library value that a MultiUseHolder of kind 16 keeps beside its list.
package w9;

public class a0_2 {
}
