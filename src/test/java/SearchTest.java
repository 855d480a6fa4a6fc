import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The level-5 computer measures the sides of each box with at most one side (turn 12) and plays
 * the one that hands over the fewest boxes.
 */
public class SearchTest {

    /**
     * Fills the board, then takes out the given lines: each horizontal one runs from its dot (x, y)
     * right, each vertical one from its dot down. Boxes left open have no owner.
     */
    static void board(GameScreen game, int[][] horizontal, int[][] vertical) {
        for (int i = 0; i < 10; i++) {
            for (int j = 0; j < 10; j++) {
                game.makebox(i, j);
            }
        }
        for (GameScreen.Rect[][] rc : new GameScreen.Rect[][][] { game.rc, game.rc_copy }) {
            for (int[] dot : horizontal) {
                rc[dot[0]][dot[1]].rgt = rc[dot[0] + 1][dot[1]].lft = false;
            }
            for (int[] dot : vertical) {
                rc[dot[0]][dot[1]].dn = rc[dot[0]][dot[1] + 1].up = false;
            }
        }
        for (int i = 0; i < 10; i++) {
            for (int j = 0; j < 10; j++) {
                if (game.check(i, j) < 4) {
                    game.rc[i][j].name = game.rc_copy[i][j].name = 2;
                }
            }
        }
    }

    /** Sets the board and lets the computer search and move, as turn 1 hands over to turn 12. */
    static void computerMoves(GameScreen game, int[][] horizontal, int[][] vertical) {
        Phone.serially(() -> {
            game.level = 5;
            board(game, horizontal, vertical);
            game.turn = 12;
            game.scanX = 0;
            game.scanY = 0;
            game.sss = false;
        });
        Phone.waitUntil("the computer's move", () -> game.turn == 0);
        Phone.frames(1);
    }

    @Test
    public void theSearchMeasuresEveryBoxAndWholeChains() {
        GameScreen game = Phone.toPlay();

        // Box (8, 0) has one side. Its right side gives away box (9, 0) alone; its left side opens
        // the top row, and the 2-sided boxes that a chain search tries first open long chains.
        computerMoves(game, new int[][] { { 8, 0 }, { 9, 3 }, { 9, 4 }, { 9, 5 }, { 9, 6 }, { 9, 7 },
                { 9, 8 }, { 9, 9 }, { 9, 10 } },
                new int[][] { { 0, 0 }, { 1, 0 }, { 2, 0 }, { 3, 0 }, { 4, 0 }, { 5, 0 }, { 6, 0 },
                        { 7, 0 }, { 8, 0 }, { 9, 0 }, { 10, 0 }, { 10, 2 } });
        assertTrue("a box in the last rows is measured and its cheapest side played", game.rc_copy[9][0].dn);
        assertFalse("no chain is opened", game.rc_copy[9][10].rgt);

        // Box (6, 0) has one side. Its left side gives away box (5, 0); its right side opens a
        // chain of twelve that runs past the 64th box.
        computerMoves(game, new int[][] { { 5, 0 }, { 6, 0 }, { 9, 1 }, { 9, 2 }, { 9, 3 }, { 9, 4 },
                { 9, 5 }, { 9, 6 }, { 9, 7 }, { 9, 8 }, { 9, 9 }, { 9, 10 } },
                new int[][] { { 6, 0 }, { 7, 0 }, { 8, 0 }, { 9, 0 } });
        assertTrue("one box is handed over", game.rc_copy[6][0].dn);
        assertFalse("not the whole chain", game.rc_copy[7][0].dn);
    }
}
