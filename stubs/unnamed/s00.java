// Stand-in name for Compose's Composer companion under its shortened name: a is Composer.Empty.
package unnamed;

public interface s00 {
    EmptyMarker a = EmptyMarker.EMPTY;
}
