package unnamed;

import androidx.compose.runtime.MutableIntState;

/** The sleep-timer editor's button (variant 1): stops a running timer, else starts one for the duration set. */
public final class br0 implements Callback2 {
    public boolean k;
    public az0 l;
    public Callback2 m;
    public MutableIntState n;
    public final byte j;

    public br0(byte variant) {
        this.j = variant;
    }

    @Override
    public Object run() {
        if (k) {
            m.a();
        } else {
            l.invoke(n.getIntValue());
        }
        return f54.a;
    }
}
