// Stand-in name for Compose's Composer.Empty under its shortened name; EmptyMarker implements it.
package unnamed;

public interface jr {
}
