/*
 * A metadata type that adds nothing to BaseMetadata.
 */
package unnamed;

public final class EmptyMetadata extends BaseMetadata {
}
