// Stand-in for androidx.collection's scatter map as its arrays: keys, values and one control byte per slot, eight to a word (a byte below 128 marks a slot in use).
package unnamed;

public final class ScatterTable {
    public Object[] keys;
    public Object[] values;
    public long[] metadata;
}
