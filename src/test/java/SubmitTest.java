/*
 * Loses a game on a board where every box is made and follows the score to the submit screen. With
 * an empty table any score, here 0, reaches scene 5. The Phone.server handler refuses the first
 * query and accepts later ones. The star key (42) sends, and after the refusal setHOF stays false.
 * A second star key press retries with the same query, and # returns to the menu with the name in
 * the table once.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;

public class SubmitTest {

    @Test
    public void aLostGameEndsOnTheSubmitScreenAndStarSendsTheScore() throws Exception {
        Phone.start();
        List<String> queries = new CopyOnWriteArrayList<>();
        Phone.server(query -> {
            queries.add(query);
            // The handler answers null for the first query and an empty string after it, so
            // exactly one refusal comes before a success.
            return queries.size() == 1 ? null : "";
        });
        ScoreThread.playerName = "Ann Lee";
        GameScreen game = Phone.toPlay();
        Phone.serially(() -> {
            for (int i = 0; i < 10; i++) {
                for (int j = 0; j < 10; j++) {
                    game.makebox(i, j);
                }
            }
        });
        Phone.waitUntil("the end screen", () -> game.scrn == 2 && game.endTimer == 19);
        Phone.key(-5);
        assertEquals("an empty table takes any score", 5, MenuScreen.scene);
        assertEquals(0, MainCanvas.SCREEN);

        Phone.key(42);
        MenuScreen menu = Phone.canvas.menuScreen;
        Phone.waitUntil("the refusal", () -> menu.settingHOF1);
        assertFalse("a refused submission shows Try Again", menu.setHOF);
        Phone.key(42);
        Phone.waitUntil("the retry", () -> menu.settingHOF1 && menu.setHOF);
        // The space in the player name is sent percent-encoded as %20, and this lost game scores
        // 0.
        assertEquals("name=Ann%20Lee&score=0", queries.get(0));
        assertEquals(queries.get(0), queries.get(1));

        Phone.key(35);
        assertEquals(2, MenuScreen.scene);
        assertEquals(2, MainCanvas.gameState);
        assertEquals("Ann Lee", ScoreThread.strNameScore[0]);
        // Null in slot 1 shows that sending the score twice did not add a second table entry.
        assertNull("the score entered once", ScoreThread.strNameScore[1]);
        assertTrue(queries.size() == 2);
    }
}
