/*
 * Checks where CENTER and SPACE_BETWEEN place children along a 100-pixel axis, in both directions.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class ToolkitArrangementTest {
    @Test
    public void centerAndSpaceBetweenPlaceChildrenDownAColumnAndAlongARow() {
        int[] out = new int[2];
        // 100 minus the 30 taken leaves 70, and half of it gives 35, then 45. Rtl mirrors this to
        // 55 and 35.
        CompositeTag.CENTER.placeChildren(null, 100, new int[]{10, 20}, out);
        assertArrayEquals(new int[]{35, 45}, out);
        CompositeTag.CENTER.layoutChildren(null, 100, new int[]{10, 20}, LayoutDir.Rtl, out);
        assertArrayEquals(new int[]{55, 35}, out);

        int[] spaced = new int[3];
        CompositeTag.SPACE_BETWEEN.placeChildren(null, 100, new int[]{10, 20, 30}, spaced);
        assertArrayEquals(new int[]{0, 30, 70}, spaced);
        CompositeTag.SPACE_BETWEEN.layoutChildren(null, 100, new int[]{10, 20, 30}, LayoutDir.Rtl, spaced);
        assertArrayEquals(new int[]{90, 50, 0}, spaced);
    }
}
