// Stand-in name for the pager state ScrollOffsetLambda fades pages by.
package unnamed;

public interface ScrollerImpl extends rc0 {
}
