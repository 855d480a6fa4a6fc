import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.lcdui.Image;

/**
 * An animation script: a text resource with one frame a line, eight whole numbers each: the
 * image the frame is cut from (0 or 1), the clip x, y, w and h in that image, the screen x and y
 * where it is drawn, and how many update() steps it stays.
 */
public class AnuData {

    Image[] images;
    boolean repeat;
    int[] image, clipX, clipY, clipW, clipH, screenX, screenY, steps;

    public AnuData(String file, Image image0, Image image1, boolean repeat) throws IOException {
        this.images = new Image[] { image0, image1 };
        this.repeat = repeat;

        Vector numbers = new Vector();
        InputStream in = getClass().getResourceAsStream(file);
        int n = -1, c;
        while ((c = in.read()) != -1) {
            if (c >= '0' && c <= '9') {
                n = (n < 0 ? 0 : n * 10) + c - '0';
            } else if (n >= 0) {
                numbers.addElement(new Integer(n));
                n = -1;
            }
        }
        if (n >= 0) {
            numbers.addElement(new Integer(n));
        }
        in.close();

        int[][] columns = new int[8][numbers.size() / 8];
        for (int i = 0; i < columns[0].length * 8; i++) {
            columns[i % 8][i / 8] = ((Integer) numbers.elementAt(i)).intValue();
        }
        image = columns[0];
        clipX = columns[1];
        clipY = columns[2];
        clipW = columns[3];
        clipH = columns[4];
        screenX = columns[5];
        screenY = columns[6];
        steps = columns[7];
    }
}
