// Stand-in for kotlin-reflect's ErrorFunctionDescriptor: the function an error type's scope answers with.
package ug;


public class b_2 extends wf.t_2 {
}
