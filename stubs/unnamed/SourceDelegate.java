// Stand-in for the delegate a DelegatingSource holds; it uses none of its members.
package unnamed;

public interface SourceDelegate {
}
