package endpoint;

import core.Initializer;

/**
 * The start step a module hands to the app's module initialisation.
 */
public final class AppInitializer extends Initializer {
}
