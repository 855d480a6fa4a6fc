/*
 * Checks the main menu's wrapping selection, the label of item 0 as gameState changes, and paging
 * on a text screen.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MenuTest {

    @Test
    public void upAndDownWrapAroundAndItemZeroFollowsTheGameState() {
        Phone.toMainMenu();
        Phone.key(-1);
        // Up from item 0 wraps to the last item, 7, and down wraps back to 0.
        assertEquals(7, MenuScreen.menuSelect);
        Phone.key(-2);
        assertEquals(0, MenuScreen.menuSelect);
        assertEquals("START", MenuScreen.strMenu1[0]);

        MainCanvas.gameState = 2;
        // Two frames let paint() relabel item 0 from gameState. The state is then set back to 0 so
        // the shared emulator goes on as before a game.
        Phone.frames(2);
        assertEquals("PLAY AGAIN", MenuScreen.strMenu1[0]);
        MainCanvas.gameState = 0;
        Phone.frames(2);
    }

    @Test
    public void aTextScreenScrollsWithinItsPagesAndHashGoesBack() {
        MainCanvas canvas = Phone.toMainMenu();
        Phone.key(-2);
        Phone.key(-5);
        assertEquals("INSTRUCTIONS is open", 1, MenuScreen.menuNo);
        // A page holds twelve lines, so disp runs from 0 to lastPage; one key more than needed in
        // each direction shows that it stops at both ends.
        int lastPage = (canvas.menuScreen.vecG2P.size() - 1) / 12;
        for (int i = 0; i <= lastPage + 1; i++) {
            Phone.key(-2);
        }
        assertEquals(lastPage, canvas.menuScreen.disp);
        for (int i = 0; i <= lastPage + 1; i++) {
            Phone.key(-1);
        }
        assertEquals(0, canvas.menuScreen.disp);

        Phone.key(35);
        assertEquals(0, MenuScreen.menuNo);
        Phone.key(-1);
    }
}
