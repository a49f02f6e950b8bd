// Stand-in for the candidate type StationLoader kind 1 tests against a threshold.
package unnamed;

public interface Candidate {
}
