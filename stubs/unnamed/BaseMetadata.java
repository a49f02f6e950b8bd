// Stand-in for the base class EmptyMetadata extends, which adds nothing to it.
package unnamed;

public class BaseMetadata {
}
