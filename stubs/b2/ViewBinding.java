// Stand-in for androidx.viewbinding under its shrunk name: the same ViewBinding type.
package b2;

public interface ViewBinding extends androidx.viewbinding.ViewBinding {
}
