import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

/**
 * The full-screen canvas that joins the menu and the game. SCREEN picks who paints and takes the
 * keys: 0 the MenuScreen, 1 the GameScreen; 2 ends the MIDlet. All game logic runs in their
 * paint(), one step a frame, so a thread repaints a frame every few tens of milliseconds.
 */
public class MainCanvas extends Canvas implements Runnable {

    static int SCREEN = 0;
    /**
     * 0 new, 1 playing, 2 over.
     */
    static int gameState = 0;
    static boolean gamePaused;
    static boolean soundON = true;
    static int level = 1, currlevel = 1;
    /**
     * The game's Score at the end of a level, for ScoreThread.
     */
    static int gamePoints;
    static Font fBS = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
    static Font fPS = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    static Image imgAU, imgAD, imgLock;

    MIDlet midlet;
    MenuScreen menuScreen = new MenuScreen();
    GameScreen gameScreen = new GameScreen();

    public MainCanvas(MIDlet midlet) {
        this.midlet = midlet;
        setFullScreenMode(true);
        new Thread(this).start();
    }

    public void run() {
        while (SCREEN != 2) {
            repaint();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
            }
        }
        midlet.notifyDestroyed();
    }

    protected void paint(Graphics g) {
        if (SCREEN == 0) {
            menuScreen.paint(g);
        } else if (SCREEN == 1) {
            gameScreen.paint(g);
        }
    }

    protected void keyPressed(int keyCode) {
        if (SCREEN == 0) {
            menuScreen.keyPressed(keyCode);
        } else if (SCREEN == 1) {
            gameScreen.keyPressed(keyCode);
        }
    }
}
