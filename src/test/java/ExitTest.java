/*
 * Checks the main menu's EXIT item through the keys: it asks first, '#' (35) declines and goes
 * back, and '*' (42) ends the MIDlet.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest {

    @Test
    public void exitAsksAndStarEndsTheMidlet() {
        Phone.toMainMenu();
        // Up from item 0 wraps to the last item, EXIT.
        Phone.key(-1);
        Phone.key(-5);
        assertEquals("EXIT asks", 7, MenuScreen.menuNo);
        Phone.key(35);
        assertEquals("'#' goes back", 0, MenuScreen.menuNo);

        Phone.key(-5);
        Phone.key(42);
        Phone.waitUntil("the MIDlet ends", () -> !(MIDletBridge.getCurrentMIDlet() instanceof GameMIDlet));
    }
}
