// Stand-in for the source interface that DelegatingSource implements; it declares no members.
package unnamed;

public interface ValueSource {
}
