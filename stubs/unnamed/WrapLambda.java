// Stand-in for a class of merged lambdas. Variant 20 makes a float getter an accessibility
// action: it adds the value to the list it is given and reports success.
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class WrapLambda implements ObjectFunction {
    public final byte variant;
    public Function0 inner;

    public WrapLambda(byte variant) {
        this.variant = variant;
    }

    @Override
    public Object invoke(Object values) {
        ((List) values).add(inner.invoke());
        return Boolean.TRUE;
    }
}
