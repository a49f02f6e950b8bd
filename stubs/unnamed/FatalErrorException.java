// Stand-in for kotlinx.coroutines' internal error: a fault in the coroutine machinery itself.
package unnamed;

public final class FatalErrorException extends Error {
    public FatalErrorException(String message, Throwable cause) {
        super(message, cause);
    }
}
