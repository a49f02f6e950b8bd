/*
 * Holds a byte array together with its content type string.
 */
package unnamed;

public final class BinaryPayload {
    public byte[] data;
    public String contentType;
}
