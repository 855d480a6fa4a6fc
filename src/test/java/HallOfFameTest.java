/*
 * Drives the Hall of Fame screen against a local server, first with a fetch that '#' cancels while
 * the server holds it, then with one that parses the answer and keeps the first ten of its twelve
 * lines.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class HallOfFameTest {

    @Test
    public void starFetchesTheTopTenAndHashCancelsOrGoesBack() throws Exception {
        MainCanvas canvas = Phone.toMainMenu();
        AtomicInteger requests = new AtomicInteger();
        Phone.server(query -> {
            // A fetch sends no query; only a submission adds a name and a score.
            assertNull(query);
            // Only the first request is held for 1.5 seconds, which gives '#' time to cancel it
            // before the answer arrives.
            if (requests.incrementAndGet() == 1) {
                try {
                    Thread.sleep(1500);
                } catch (InterruptedException e) {
                }
            }
            StringBuilder lines = new StringBuilder();
            // Each line reads "Player i,200-i". ScoreThread keeps ten of the twelve, so the tenth
            // score is 200 - 10 = 190.
            for (int i = 1; i <= 12; i++) {
                lines.append("Player ").append(i).append(',').append(200 - i).append('\n');
            }
            return lines.toString();
        });
        // Up three times from item 0 wraps to 7, then 6, then 5, which is HALL OF FAME.
        Phone.key(-1);
        Phone.key(-1);
        Phone.key(-1);
        Phone.key(-5);
        assertEquals("HALL OF FAME is open", 5, MenuScreen.menuNo);

        Phone.key(42);
        Phone.waitUntil("the request", () -> requests.get() == 1);
        Phone.key(35);
        assertFalse("'#' cancels the fetch", canvas.menuScreen.gettingHOF);
        assertEquals(5, MenuScreen.menuNo);
        // The held answer arrives during this wait, but ScoreThread copies gotHOF from gettingHOF,
        // and '#' has made that false.
        Thread.sleep(2000);
        assertFalse("the cancelled fetch shows nothing", canvas.menuScreen.gotHOF);

        Phone.key(42);
        Phone.waitUntil("the top ten", () -> canvas.menuScreen.gotHOF);
        assertEquals(10, ScoreThread.hofCount);
        assertEquals("Player 1", ScoreThread.hofNames[0]);
        assertEquals("190", ScoreThread.hofScores[9]);

        Phone.key(35);
        assertEquals(0, MenuScreen.menuNo);
    }
}
