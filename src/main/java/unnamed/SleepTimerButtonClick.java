package unnamed;

import androidx.compose.runtime.MutableIntState;

/** The sleep-timer editor's button (variant 1): stops a running timer, else starts one for the duration set. */
public final class SleepTimerButtonClick implements Callback2 {
    public boolean k;
    public az0 l;
    public Callback2 m;
    public MutableIntState n;
    public final byte j;

    public SleepTimerButtonClick(byte variant) {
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
