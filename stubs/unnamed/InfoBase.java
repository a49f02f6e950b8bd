// Stand-in for the navigation-event info base that BackHandlerKey extends.
package unnamed;

public abstract class InfoBase {
}
