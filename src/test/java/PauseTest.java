/*
 * Walks the soft keys during play: -7 toggles pause, and -6 opens the in-game menu, whose items
 * continue, start a new game or return to the main menu.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PauseTest {

    @Test
    public void softKeysPauseAndOpenTheInGameMenu() {
        Phone.toPlay();
        Phone.key(-7);
        assertTrue(MainCanvas.gamePaused);
        Phone.key(-7);
        assertFalse(MainCanvas.gamePaused);

        Phone.key(-6);
        // The in-game menu is scene 3 of MenuScreen, painted while SCREEN is 0.
        assertEquals(0, MainCanvas.SCREEN);
        assertEquals(3, MenuScreen.scene);
        Phone.key(-5);
        assertEquals("CONTINUE", 1, MainCanvas.SCREEN);
        assertFalse(MainCanvas.gamePaused);

        Phone.key(-6);
        Phone.key(-2);
        Phone.key(-5);
        assertEquals("NEW GAME", 1, MainCanvas.SCREEN);
        assertTrue(GameScreen.chooseLevel);
        Phone.key(-5);
        Phone.waitUntil("the level intro", () -> Phone.canvas.gameScreen.scrn == 1 && Phone.canvas.gameScreen.turn == 100);
        Phone.key(-5);
        Phone.waitUntil("play", () -> Phone.canvas.gameScreen.scrn == 0);

        Phone.key(-6);
        // Up from item 0 wraps to the last item, MAIN MENU.
        Phone.key(-1);
        Phone.key(-5);
        assertEquals("MAIN MENU", 2, MenuScreen.scene);
        assertEquals(0, MainCanvas.SCREEN);
        // While a game is in progress, item 0 of the main menu reads CONTINUE.
        assertEquals("CONTINUE", MenuScreen.strMenu1[0]);
    }
}
