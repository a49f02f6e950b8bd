// Stand-in for kotlinx.coroutines' dispatch exception: a dispatcher failed, with its cause.
package unnamed;

public final class DispatchFailure extends Exception {
    public final Throwable cause;

    public DispatchFailure(Throwable cause) {
        super(cause);
        this.cause = cause;
    }
}
