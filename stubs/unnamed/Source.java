// Stand-in for the owner type that ProviderFactory casts a resolver's owner to.
package unnamed;

public class Source {
}
