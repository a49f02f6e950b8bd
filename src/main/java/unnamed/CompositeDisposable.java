/*
 * Disposes every entry listed in entries, taking each disposable out of the disposables set before
 * disposing it; onStart and onStop do nothing.
 */
package unnamed;

import java.util.Set;

public final class CompositeDisposable implements Disposable {
    public Set disposables;
    public DisposableEntries entries;

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void dispose() {
        DisposableEntries entries = this.entries;
        Object[] elements = entries.elements;
        // Only the first size slots of elements are read, so any slots beyond size are ignored.
        int size = entries.size;
        for (int i = 0; i < size; i++) {
            Disposable disposable = ((Entry) elements[i]).disposable;
            this.disposables.remove(disposable);
            disposable.dispose();
        }
    }
}
