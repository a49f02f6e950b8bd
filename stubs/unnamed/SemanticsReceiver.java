// Stand-in for Compose UI's SemanticsPropertyReceiver: it takes a value for a semantics key.
package unnamed;

public interface SemanticsReceiver {
    void set(SemanticsKey key, Object value);
}
