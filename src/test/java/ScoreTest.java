/*
 * Plays three game endings with scores 30, 50 and 40 through the score screen, declining each with
 * # (key 35). It checks that the top five holds each score once, sorted high to low, and that the
 * scores and names come back after a reload from the record store.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ScoreTest {

    @Test
    public void hashDeclinesAndTheScoreEntersTheTopFiveOnceInOrder() throws Exception {
        Phone.toMainMenu();
        ScoreThread.playerName = "Bo";
        int[] points = { 30, 50, 40 };
        for (int i = 0; i < points.length; i++) {
            MainCanvas.gamePoints = points[i];
            MenuScreen.scene = 5;
            Phone.frames(2);
            Phone.key(35);
            Phone.waitUntil("the main menu", () -> MenuScreen.scene == 2);
            assertEquals(2, MainCanvas.gameState);
        }
        // Expected result: 50, 40, 30 in falling order, with the two unused slots left at 0.
        int[] best = { 50, 40, 30, 0, 0 };
        assertArrayEquals(best, ScoreThread.intNameScore);

        // Both arrays are cleared before readRecordStore, so the asserts that follow pass only if
        // the values come back from the stored records.
        ScoreThread.intNameScore = new int[5];
        ScoreThread.strNameScore = new String[5];
        ScoreThread.readRecordStore();
        assertArrayEquals("kept in the record store", best, ScoreThread.intNameScore);
        assertArrayEquals(new String[] { "Bo", "Bo", "Bo", null, null }, ScoreThread.strNameScore);
    }
}
