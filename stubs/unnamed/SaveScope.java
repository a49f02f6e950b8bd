// Stand-in for Compose's SaverScope: whether a value can be saved.
package unnamed;

public interface SaveScope {
}
