/*
 * Immutable pair binding a Class key to the ServiceProvider registered under it.
 */
package registry;

import provider.ServiceProvider;

public final class ProviderEntry {
    public final Class type;
    public final ServiceProvider provider;

    public ProviderEntry(Class type, ServiceProvider provider) {
        this.type = type;
        this.provider = provider;
    }
}
