import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The start: reads the Hall of Fame settings from the application properties and shows the
 * game's canvas.
 */
public class GameMIDlet extends MIDlet {

    MainCanvas canvas;

    protected void startApp() {
        if (canvas == null) {
            ScoreThread.hofURL = getAppProperty("HOF-URL");
            ScoreThread.playerName = getAppProperty("Player-Name");
            canvas = new MainCanvas(this);
        }
        Display.getDisplay(this).setCurrent(canvas);
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
    }
}
