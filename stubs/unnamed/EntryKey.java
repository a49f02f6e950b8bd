// Stand-in for the memory cache's key type. The cache only casts its keys to it.
package unnamed;

public interface EntryKey {
}
