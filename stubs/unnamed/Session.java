// Stand-in for the value DeferredAction(2) resumes its waiting coroutine with.
package unnamed;

public interface Session {
}
