// Stand-in for a candidate carrying a value that StationLoader kind 1 compares.
package unnamed;

public class Threshold implements Candidate {
    public final int value;

    public Threshold(int value) {
        this.value = value;
    }
}
