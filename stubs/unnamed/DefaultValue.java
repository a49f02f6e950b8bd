// Stand-in for the type of NodeDefaults.DEFAULT; only read.
package unnamed;

public final class DefaultValue {
}
