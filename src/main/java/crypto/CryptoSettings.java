package crypto;

/**
 * Marks the crypto configuration a DRM session hands to the decoder.
 */
public interface CryptoSettings {
}
