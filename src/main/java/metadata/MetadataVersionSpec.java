/*
 * Holds a major, minor and patch triple; isCompatible accepts a version array whose first number
 * is at most this major.
 */
package metadata;

/**
 * A Kotlin metadata version; classes written with a newer major version are not read.
 */
public final class MetadataVersionSpec {
    public static final MetadataVersionSpec DEFAULT = new MetadataVersionSpec(2, 1, 0);

    public final int major;
    public final int minor;
    public final int patch;

    public MetadataVersionSpec(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
    }

    public boolean isCompatible(int[] version) {
        // With DEFAULT, {2, 9} and {1, 0} pass, {3, 0} fails, and an empty array fails; minor and
        // patch play no part.
        return version.length > 0 && version[0] <= major;
    }
}
