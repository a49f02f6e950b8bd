// Stand-in for the base of SpecResolver: the object it resolves for.
package unnamed;

public class ResolverBase {
    public Object owner;
}
