// Stand-in for the handler base that CallbackHolder extends; it uses none of its members.
package unnamed;

public abstract class BaseHandler {
}
