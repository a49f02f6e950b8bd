// Stand-in for Compose's Saver: save turns a value into a saveable one within a scope.
package unnamed;

public interface Saver {
    Object save(SaveScope scope, Object value);
}
