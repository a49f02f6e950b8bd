/*
 * Holds two lazily initialized values built from InitLambda and DefaultInit.
 */
package unnamed;

public abstract class Policies {
    public static final LazyValue primaryPolicy = LazyValues.of(new InitLambda((byte) 15));
    public static final LazyValue secondaryPolicy = LazyValues.of(DefaultInit.INSTANCE);
}
