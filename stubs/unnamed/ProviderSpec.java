// Stand-in for ProviderFactory's second product: an immutable spec, copied through a builder.
package unnamed;

import java.util.function.Supplier;

/**
 * Takes its six fields from a builder, and toBuilder copies them into a new builder so an edited
 * copy can be built.
 */
public final class ProviderSpec {
    public final int type;
    public final Object callback;
    public final Object runner;
    public final Object lifecycle;
    public final Supplier<Object> cache;
    public final Object scope;

    public ProviderSpec(ProviderSpecBuilder builder) {
        this.type = builder.type;
        this.callback = builder.callback;
        this.runner = builder.runner;
        this.lifecycle = builder.lifecycle;
        this.cache = builder.cache;
        this.scope = builder.scope;
    }

    public ProviderSpecBuilder toBuilder() {
        ProviderSpecBuilder builder = new ProviderSpecBuilder();
        builder.type = type;
        builder.callback = callback;
        builder.runner = runner;
        builder.lifecycle = lifecycle;
        builder.cache = cache;
        builder.scope = scope;
        return builder;
    }
}
