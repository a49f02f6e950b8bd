// Stand-in for a Kotlin property reference of the semantics property delegates; only read.
package unnamed;

public final class PropertyRef {
}
