package provider;

/** A service that a DnsResolver's registry hands out by type (findProvider). */
public interface ServiceProvider {
}
