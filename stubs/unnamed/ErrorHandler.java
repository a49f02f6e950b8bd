// Stand-in for the error handler whose presence keeps DeferredAction's error notification and toast away.
package unnamed;

public interface ErrorHandler {
}
