package app.config;

/**
 * The parsed service config a ServiceConfigHolder carries.
 */
public final class ConfigData {
}
