/*
 * Plays one move of level 1 through the real key path and waits for the computer's answer,
 * counting the drawn lines in rc_copy, where dots sit 22 pixels apart and rc_copy[i][j] is the dot
 * at (22i, 22j).
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class GameTest {

    /**
     * Counts only the right and down sides of each dot, because a line is also stored as the left
     * or up side of the dot at its other end and would otherwise be counted twice.
     */
    static int lines(GameScreen game) {
        int count = 0;
        for (int i = 0; i < 11; i++) {
            for (int j = 0; j < 11; j++) {
                count += (game.rc_copy[i][j].rgt ? 1 : 0) + (game.rc_copy[i][j].dn ? 1 : 0);
            }
        }
        return count;
    }

    @Test
    public void aNewGameLeadsThroughLevelSelectToPlayAndTheComputerAnswers() {
        Phone.toMainMenu();
        Phone.key(-5);
        assertEquals(1, MainCanvas.SCREEN);
        Phone.waitUntil("the level select", () -> GameScreen.chooseLevel);
        Phone.key(-2);
        // Down from level 1 stays on 1 while currlevel is still 1.
        assertEquals("levels above currlevel are locked", 1, MainCanvas.level);
        Phone.key(-5);
        GameScreen game = Phone.canvas.gameScreen;
        Phone.waitUntil("the level intro", () -> game.scrn == 1 && game.turn == 100);
        Phone.key(-5);
        Phone.waitUntil("play", () -> game.scrn == 0);
        assertEquals(1, game.level);
        assertEquals(0, lines(game));

        // Right to the dot at (22, 0), where fire anchors a line; down and fire again end it at
        // (22, 22).
        Phone.key(-4);
        Phone.key(-5);
        assertEquals("fire anchors a line at the dot", 1, game.select);
        Phone.key(-2);
        Phone.key(-5);
        // Two lines in all: the player's and the computer's answer, with the turn back at 0.
        Phone.waitUntil("the computer's answer", () -> game.turn == 0 && lines(game) == 2);
        assertTrue("the player's line from (22, 0) down is drawn", game.rc_copy[1][0].dn && game.rc_copy[1][1].up);
    }
}
