// Stand-in for the receiver StateMachineJob's kind 3 hands a level to.
package unnamed;

public interface nv3 {
    void a(gv3 level);
}
