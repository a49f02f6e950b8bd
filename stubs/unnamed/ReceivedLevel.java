// Stand-in for the level StateMachineJob's kind 3 hands on; only passed.
package unnamed;

public interface ReceivedLevel {
}
