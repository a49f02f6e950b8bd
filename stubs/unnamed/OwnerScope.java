// Stand-in for Compose's SaveableStateHolder as a lazy list's item content factory keeps it.
package unnamed;

public interface OwnerScope {
}
