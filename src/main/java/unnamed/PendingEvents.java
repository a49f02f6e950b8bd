/*
 * Plain mutable holder of a value, a listener list and a done flag.
 */
package unnamed;

import java.util.ArrayList;

public final class PendingEvents {

    public Object value;

    public ArrayList listeners;

    public boolean done;
}
