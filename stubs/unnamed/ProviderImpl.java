// Stand-in for ProviderFactory's first product: a provider made from a lazy holder and a value.
package unnamed;

public final class ProviderImpl {
    public final LazyValue holder;
    public final Object value;

    public ProviderImpl(LazyValue holder, Object value) {
        this.holder = holder;
        this.value = value;
    }
}
