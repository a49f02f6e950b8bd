// Stand-in for the marker interface of Kotlin's enum entries list.
package unnamed;

public interface ImmutableCollection {
}
