// Stand-in for the settings holder whose value ProviderFactory passes on.
package unnamed;

public final class ProviderConfig {
    public final Object value;

    public ProviderConfig(Object value) {
        this.value = value;
    }
}
