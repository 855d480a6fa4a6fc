/*
 * Tests the game rules by calling GameScreen's methods directly: scoring a box and keeping the
 * turn, the computer's trial of a safe line, and a won level that leads through keys into the next
 * one.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LevelTest {

    @Test
    public void closingABoxScoresItAndKeepsTheTurn() {
        Phone.start();
        GameScreen game = new GameScreen();
        game.reset();
        // Dots are 22 pixels apart, and these four lines are the sides of the box whose top-left
        // dot is (0, 0), drawn from the dot that owns each side.
        game.rc[0][0].drawLine(0, 0, 22, 0);
        assertEquals("a line that closes nothing passes the turn", 1, game.turn);
        game.rc[0][0].drawLine(0, 0, 0, 22);
        game.rc[0][1].drawLine(0, 22, 22, 22);
        assertEquals(1, game.turn);
        game.rc[1][0].drawLine(22, 0, 22, 22);
        assertEquals("closing a box keeps the turn", 1, game.turn);
        assertEquals("the box goes to the side that closed it", 1, game.rc_copy[0][0].name);
        assertTrue(GameScreen.sound);
    }

    @Test
    public void theComputersSafeLineNeverGivesAwayABox() {
        Phone.start();
        GameScreen game = new GameScreen();
        game.reset();
        game.rc[0][0].drawLine(0, 0, 22, 0);
        game.rc[0][0].drawLine(0, 0, 0, 22);
        // checkmove tries a line and answers whether drawing it is safe. It refuses a third side,
        // which would let the other side close the box, and a line already drawn.
        assertFalse("a third side hands the box over", game.checkmove(22, 0, 22, 22));
        assertFalse("a drawn line", game.checkmove(0, 0, 22, 0));
        assertTrue(game.checkmove(44, 0, 44, 22));
        // The trial line from (44, 0) to (44, 22) must not stay drawn on dot (2, 0).
        assertFalse("the trial line is taken back", game.rc[2][0].dn);
    }

    @Test
    public void aWonLevelLeadsToTheNextLevelsIntroAndUnlocksIt() {
        GameScreen game = Phone.toPlay();
        // Runs on the event thread between two frames, so paint() never sees a half-filled board.
        Phone.serially(() -> {
            for (int i = 0; i < 10; i++) {
                for (int j = 0; j < 10; j++) {
                    // All 100 boxes go to side 0 in both tables, which wins the level; the Score
                    // of 100 shows one point a box.
                    game.makebox(i, j);
                    game.rc[i][j].name = 0;
                    game.rc_copy[i][j].name = 0;
                }
            }
        });
        Phone.waitUntil("the next level's intro", () -> game.scrn == 1 && game.turn == 100);
        assertEquals(100, GameScreen.Score);
        assertEquals(100, MainCanvas.gamePoints);
        // Fire on the intro starts level 2 and raises currlevel to 2, which unlocks it in the
        // level select.
        Phone.key(-5);
        assertEquals(0, game.scrn);
        assertEquals(2, game.level);
        assertEquals(2, MainCanvas.currlevel);
    }
}
