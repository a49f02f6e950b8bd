// Stand-in for the entry array that CompositeDisposable walks: elements and a count in use.
package unnamed;

public final class DisposableEntries {
    public Object[] elements;
    public int size;
}
