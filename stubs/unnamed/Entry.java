// Stand-in for one entry of CompositeDisposable's list: the disposable it holds.
package unnamed;

public final class Entry {
    public Disposable disposable;
}
