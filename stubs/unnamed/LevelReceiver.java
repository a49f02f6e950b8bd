// Stand-in for the receiver StateMachineJob's kind 3 hands a level to.
package unnamed;

public interface LevelReceiver {
    void a(ReceivedLevel level);
}
