// Stand-in for the builder of ProviderSpec.
package unnamed;

import java.util.function.Supplier;

public final class ProviderSpecBuilder {
    public int type;
    public Object callback;
    public Object runner;
    public Object lifecycle;
    public Supplier<Object> cache;
    public Object scope;
}
