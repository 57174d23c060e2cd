/*
 * Checks how RoomMicAdapter maps seat positions to grid cells and how its size changes with the
 * seat count. The seatShifted and horizontal fields are set or read directly.
 */
package app.room.bg;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** How seats map to the cells of the seat grid. */
@RunWith(RobolectricTestRunner.class)
public class RoomMicAdapterTest {

    @Test
    public void shiftedSeatsLeaveGapsInTheGridAndPlainOnesDoNot() {
        RoomMicAdapter adapter = new RoomMicAdapter(RuntimeEnvironment.getApplication(), false);
        // A new adapter has 10 items, and an unshifted seat keeps its own cell.
        assertEquals(10, adapter.getItemCount());
        assertEquals(3, adapter.adjustPosition(3));

        // When seatShifted is true, seats 2 and 7 keep their cells, 3 moves to 4 and 8 moves to
        // 10.
        adapter.seatShifted = true;
        assertEquals(2, adapter.adjustPosition(2));
        assertEquals(4, adapter.adjustPosition(3));
        assertEquals(7, adapter.adjustPosition(7));
        assertEquals(10, adapter.adjustPosition(8));
        // The reverse mapping: cell 2 gives 4 and cell 5 gives 3.
        assertEquals(4, adapter.restorePosition(2));
        assertEquals(3, adapter.restorePosition(5));
    }

    @Test
    public void eightSeatsMakeTheRowHorizontal() {
        RoomMicAdapter adapter = new RoomMicAdapter(RuntimeEnvironment.getApplication(), false);

        adapter.resetMicCount(8);

        assertEquals(true, adapter.horizontal);
        assertEquals(8, adapter.getItemCount());
        // With 8 seats there are 8 items but 9 mic records, one more than the seats.
        assertEquals(9, adapter.micRecords.size());
    }
}
