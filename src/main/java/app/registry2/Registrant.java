package app.registry2;

/**
 * Adds its entries to the given registry.
 */
public interface Registrant
{
    void configure(Registry2<?> registry);
}
