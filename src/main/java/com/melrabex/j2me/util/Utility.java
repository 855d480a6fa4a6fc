package com.melrabex.j2me.util;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Utility {

    /*
     * Create a thumbnail of an Image
     * 
     * @param src 
     * The source image
     * 
     * @param newWidth
     * The new width of the thumbnail in pixels. The height is chosen to keep the aspect ratio of the image
     * 
     * @return 
     * An thumbnail of the source image
     */
    public static Image createThumbnail(Image src, int newWidth) {
        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();
        int newHeight = -1;

        if (newHeight == -1) {
            // Integer division truncates, so a 300x200 source at width 150 gives height 100.
            newHeight = srcHeight * newWidth / srcWidth;
        }

        Image imgThumb = Image.createImage(newWidth, newHeight);
        Graphics g = imgThumb.getGraphics();

        for (int y = 0; y < newHeight; y++) {
            for (int x = 0; x < newWidth; x++) {
                // Each pass paints one destination pixel. The source is shifted so its column
                // x*srcWidth/newWidth lands on x, e.g. 200 to 100 wide, x=10 gives dx=-10.
                g.setClip(x, y, 1, 1);
                int dx = x - (x * srcWidth / newWidth);
                int dy = y - (y * srcHeight / newHeight);
                g.drawImage(src, dx, dy, Graphics.TOP | Graphics.LEFT);
            }
        }

        // Returns an immutable copy of the mutable drawing buffer.
        return Image.createImage(imgThumb);
    }
}
