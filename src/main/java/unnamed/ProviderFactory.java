/*
 * Supplies one of two objects, chosen by type. Type 0 gives a ProviderImpl built from the holder
 * and the config's value. Any other type gives a copy of the spec with type 1 and the default
 * callback. That copy also gets a runner resolved from the spec's cache, the spec and the
 * resolver's owner source, and a lifecycle taken from the spec's scope.
 */
package unnamed;

import java.util.function.Supplier;

public final class ProviderFactory implements Supplier {
    public final byte type;
    public Object first;
    public Object second;

    public ProviderFactory(byte b) {
        this.type = b;
    }

    @Override
    public final Object get() {
        switch (type) {
            case 0:
                ProviderConfig providerConfig = (ProviderConfig) this.first;
                LazyValue holder = (LazyValue) this.second;
                return new ProviderImpl(holder, providerConfig.value);
            default:
                ResolverBase resolver = (SpecResolver) this.first;
                ProviderSpec spec = (ProviderSpec) this.second;
                // Starting from toBuilder carries every other field of the spec into the new one
                // unchanged.
                ProviderSpecBuilder builder = spec.toBuilder();
                builder.type = 1;
                builder.callback = SpecDefaults.DEFAULT;
                Source source = (Source) resolver.owner;
                builder.runner = SpecDefaults.of(SpecResolver.resolve(spec.cache.get(), spec, source));
                builder.lifecycle = spec.scope;
                return new ProviderSpec(builder);
        }
    }
}
