package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The sleep-timer editor's button (variant 1): stops a running timer, else starts one for the duration set. */
public final class br0 implements Callback2 {
    public boolean k;
    public Function1 l;
    public Callback2 m;
    public ul2 n;
    public final byte j;

    public br0(byte variant) {
        this.j = variant;
    }

    @Override
    public Object run() {
        if (k) {
            m.a();
        } else {
            l.invoke(n.g());
        }
        return Unit.INSTANCE;
    }
}
