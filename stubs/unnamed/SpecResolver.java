// Stand-in for the resolver of a spec's runner: the spec's cached runner when there is one,
// otherwise the owner's source.
package unnamed;

public class SpecResolver extends ResolverBase {
    public static Object resolve(Object cached, ProviderSpec spec, Source source) {
        return cached != null ? cached : source;
    }
}
