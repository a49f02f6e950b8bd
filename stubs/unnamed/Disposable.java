// Stand-in for an observer with start, stop and dispose callbacks, as CompositeDisposable forwards them.
package unnamed;

public interface Disposable {
    void onStart();

    void onStop();

    void dispose();
}
