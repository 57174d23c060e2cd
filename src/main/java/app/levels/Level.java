/*
 * Defines a fixed set of levels: ranks 0 to 10, where odd ranks are terminal, plus a second
 * rank-10 instance that is terminal. The private constructor makes these constants the only
 * instances, so comparing by identity works. LEVELS is indexed by rank for 0 to 10 and holds the
 * terminal rank 10 at index 11, which next() relies on.
 */
package app.levels;

public class Level {
    public static final Level LEVEL_0 = new Level(0, false);

    public static final Level LEVEL_1 = new Level(1, true);

    public static final Level LEVEL_2 = new Level(2, false);

    public static final Level LEVEL_3 = new Level(3, true);

    public static final Level LEVEL_4 = new Level(4, false);

    public static final Level LEVEL_5 = new Level(5, true);

    public static final Level LEVEL_6 = new Level(6, false);

    public static final Level LEVEL_7 = new Level(7, true);

    public static final Level LEVEL_8 = new Level(8, false);

    public static final Level LEVEL_9 = new Level(9, true);

    public static final Level LEVEL_10 = new Level(10, false);

    public static final Level LEVEL_10_TERMINAL = new Level(10, true);

    /**
     * 所有等级
     */
    public static final Level[] LEVELS = {LEVEL_0, LEVEL_1, LEVEL_2, LEVEL_3, LEVEL_4, LEVEL_5, LEVEL_6, LEVEL_7, LEVEL_8, LEVEL_9, LEVEL_10, LEVEL_10_TERMINAL};


    /**
     * 等级数值
     */
    public final int rank;

    /**
     * 是否封顶等级
     */
    public final boolean terminal;

    private Level(int rank, boolean terminal) {
        this.rank = rank;
        this.terminal = terminal;
    }

    /**
     * 是否覆盖指定等级.
     */
    public boolean covers(Level level) {
        int thisRank = rank;
        int levelRank = level.rank;
        // A lower rank always covers a higher one. At equal rank, only a non-terminal level or
        // LEVEL_9 covers. So LEVEL_9 covers itself but LEVEL_3 does not, and LEVEL_10 covers
        // LEVEL_10_TERMINAL but not the reverse.
        return (thisRank < levelRank) || ((!this.terminal || LEVEL_9 == this) && thisRank == levelRank);
    }

    /**
     * 返回下个等级
     */
    public Level next() {
        // Terminal levels return themselves. LEVEL_2.next() is LEVEL_3, and LEVEL_10.next() reads
        // LEVELS[11], which is LEVEL_10_TERMINAL.
        return terminal ? this : LEVELS[rank + 1];
    }
}
