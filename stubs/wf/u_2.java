// Stand-in for kotlin-reflect's ReceiverParameterDescriptor.
package wf;

/**
 * Empty, unlike kotlin-reflect's ReceiverParameterDescriptor, which gives the receiver's value and
 * type.
 */
public interface u_2 {
}
