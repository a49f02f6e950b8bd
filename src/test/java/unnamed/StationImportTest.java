/*
 * Tests the backup parser, reached by invoking MultiActionFunction on the raw export text. A
 * well-formed export must become ImportData holding stations, sort settings, list orders and
 * playlists. Inputs that break the schema or refer to unknown ids must instead be rejected with
 * ImportFormatException. The cause of that exception tells the two kinds of rejection apart: a
 * failed require for shape problems, and an IllegalArgumentException for bad references.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class StationImportTest {
    private static final String STATION = "{\"id\":\"a\",\"title\":\"Alpha\",\"streamUrl\":\"http://s/a\",\"tags\":[\"jazz\"],"
            + "\"imageUrl\":\"\",\"isFavorite\":true,\"dateAdded\":\"2024-01-02T03:04:05Z\"}";
    /**
     * The text opens with a byte-order mark and a space, so the parser must skip both before
     * reading the object.
     */
    private static final String EXPORT = "\ufeff {\"schemaVersion\":2,\"app\":\"OmniBeat\",\"exportedAt\":\"2024-05-06T07:08:09Z\","
            + "\"stations\":[" + STATION + "],"
            + "\"lists\":{\"stations\":{\"sort\":{\"mode\":\"Name\",\"ascending\":false},\"order\":[\"a\"]},"
            + "\"favorites\":{\"sort\":{\"mode\":\"Custom\",\"ascending\":true},\"order\":[]}},"
            + "\"playlists\":[{\"id\":\"p1\",\"title\":\"Mine\",\"stationIds\":[\"a\"],\"sort\":{\"mode\":\"DateAdded\",\"ascending\":true}}],"
            + "\"tabOrder\":[\"p1\"]}";

    private static Object parse(String text) {
        // The byte picks which action invoke performs; this one returns the parsed ImportData or
        // throws.
        return new MultiActionFunction((byte) 17).invoke(text);
    }

    @Test
    public void backupParserReadsAnExportIntoTheLibraryRecords() {
        ImportData data = (ImportData) parse(EXPORT);
        // The empty imageUrl comes back as null.
        assertEquals(Collections.singletonList(new Station("a", "Alpha", "http://s/a", Collections.singletonList("jazz"),
                null, true, "2024-01-02T03:04:05Z")), data.stations);
        // The second SortSetting value is the negation of the exported ascending flag, so
        // ascending false reads as SortSetting(Name, true), and the favourites' ascending true
        // below reads as false.
        assertEquals(new SortSetting(SortMode.Name, true), data.stationSort);
        assertEquals(new SortSetting(SortMode.Custom, false), data.favoriteSort);
        assertEquals(Collections.singletonList("a"), data.stationOrder);
        assertEquals(Collections.emptyList(), data.favoriteOrder);
        assertEquals("2024-05-06T07:08:09Z", data.exportedAt);
        assertEquals(Collections.singletonList(new StationSorter("p1", "Mine", Collections.singletonList("a"),
                new SortSetting(SortMode.DateAdded, false))), data.playlists.playlists);
        assertEquals(Collections.singletonList("p1"), data.playlists.tabs);
    }

    @Test
    public void importRejectsAMissingOrExtraKeyAnotherSchemaVersionAndABlankTitleWithAReason() {
        // Each variant changes exactly one thing: it drops imageUrl, adds an unknown key, raises
        // schemaVersion to 3, or sets a whitespace-only playlist title.
        for (String bad : Arrays.asList(
                EXPORT.replace("\"imageUrl\":\"\",", ""),
                EXPORT.replace("\"app\":\"OmniBeat\",", "\"app\":\"OmniBeat\",\"extra\":1,"),
                EXPORT.replace("\"schemaVersion\":2", "\"schemaVersion\":3"),
                EXPORT.replace("\"title\":\"Mine\"", "\"title\":\"  \""))) {
            try {
                parse(bad);
                fail("accepted " + bad);
            } catch (ImportFormatException e) {
                assertEquals("Invalid data format", e.getMessage());
                // That is the default message of Kotlin's require, so each of these is caught by a
                // require check.
                assertEquals("Failed requirement.", e.getCause().getMessage());
            }
        }
    }

    @Test
    public void importRejectsAnUnknownIdInAnOrderAndAPlaylistIdWithASlash() {
        // The first variant orders an id that no station has. The second renames the playlist in
        // both its definition and tabOrder, because the replacement hits every occurrence.
        for (String bad : Arrays.asList(EXPORT.replace("\"order\":[\"a\"]", "\"order\":[\"b\"]"),
                EXPORT.replace("\"p1\"", "\"p/1\""))) {
            try {
                parse(bad);
                fail("accepted " + bad);
            } catch (ImportFormatException e) {
                // The exact class is compared, so a subclass of IllegalArgumentException would not
                // pass.
                assertEquals(IllegalArgumentException.class, e.getCause().getClass());
            }
        }
    }
}
