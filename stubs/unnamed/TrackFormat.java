// Stand-in for Media3's Format, with the fields chunks read (-1 is "no value").
package unnamed;

public class TrackFormat {
    public String sampleMimeType;
    public int tileRows = -1;
    public int tileColumns = -1;
}
