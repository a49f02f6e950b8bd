// Stand-in for AndroidX concurrent-futures' CallbackToFutureAdapter.Completer: the state that
// completes a ListenableFutureWrapper's delegate, with the future whose listeners run when the
// wrapper is cancelled.
package unnamed;

public final class FutureCompleter {
    public Object tag;
    public ListenableFutureWrapper future;
    public ResolvableFuture cancellation = new ResolvableFuture();
    public boolean attemptedSetting;
}
