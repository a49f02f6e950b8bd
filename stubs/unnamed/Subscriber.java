// Stand-in for the subscriber a StateHolder keeps; it uses none of its members.
package unnamed;

public interface Subscriber {
}
