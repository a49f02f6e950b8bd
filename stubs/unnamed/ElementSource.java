// Stand-in for the source a SourceNodeElement binds its node to; only handed on.
package unnamed;

public interface ElementSource {
}
