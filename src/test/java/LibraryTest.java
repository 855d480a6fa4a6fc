/*
 * Checks the animation library with small sprites: a projectile's speeds from its magnitude and
 * angle and its later fall, frame timing for generic and strip sprites with and without repeat,
 * collision of their boxes, and the pixels that Utility.createThumbnail samples.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Test;

import com.melrabex.j2me.animation.ProjectileBody;
import com.melrabex.j2me.animation.Sprite;
import com.melrabex.j2me.util.Utility;

public class LibraryTest {

    /** The README's example. */
    static class Stone extends ProjectileBody {
        /**
         * One 8 by 8 frame shown for one step; the test needs only the motion.
         */
        public void setAnimationParameters() {
            stripFrameX = new int[] { 0 };
            stripFrameY = new int[] { 0 };
            stripFrameW = new int[] { 8 };
            stripFrameH = new int[] { 8 };
            framePaintingTimes = new int[] { 1 };
            setFrameParameters(1);
        }
    }

    static class Frames extends Sprite {
        /**
         * Three 10 by 10 frames, all cut at (0, 0), whose painting times, type and repeat come
         * from each test.
         */
        Frames(int type, int[] times, boolean repeat) {
            spriteType = type;
            framePaintingTimes = times;
            repeatAnimation = repeat;
            setAnimationParameters();
        }

        public void setAnimationParameters() {
            stripFrameX = new int[3];
            stripFrameY = new int[3];
            stripFrameW = new int[] { 10, 10, 10 };
            stripFrameH = new int[] { 10, 10, 10 };
            setFrameParameters(3);
        }
    }

    @Test
    public void aProjectileIsThrownAlongItsAngleAndFalls() {
        Stone stone = new Stone();
        stone.setAnimationParameters();
        // Speed 10 at 90 degrees gives 0 across and 10 upward, negative because screen y grows
        // downward.
        stone.setMotionParameters(0, 100, 10, 90);
        assertEquals(0, stone.xSpeed);
        assertEquals(-10, stone.ySpeed);
        stone.controlAnimation();
        stone.controlAnimation();
        // The rise slows, 9 pixels over the first two steps and then 7 in the third, so the stone
        // is falling back.
        assertEquals(91, stone.y);
        stone.controlAnimation();
        assertEquals(84, stone.y);
        assertEquals(0, stone.x);

        // At 30 degrees cos is about 0.866, so 8.66 rounds to 9 across; sin is 0.5, which gives
        // exactly 5.
        stone.setMotionParameters(0, 100, 10, 30);
        assertEquals("10 cos 30 rounds to 9", 9, stone.xSpeed);
        assertEquals("10 sin 30 is 5", -5, stone.ySpeed);
        for (int i = 0; i < 3; i++) {
            stone.controlAnimation();
        }
        // The first throw's position does not carry over: 18 is two moves of 9 from x 0.
        assertEquals("a second throw starts over, at a steady speed across", 18, stone.x);
        assertEquals(94, stone.y);
    }

    @Test
    public void spriteFramesFollowTheirPaintingTimes() {
        // With repeat, the frame after the fourth step wraps from the last frame back to 0.
        Frames generic = new Frames(Sprite.SPRITE_TYPE_GENERIC, new int[] { 2, 1, 1 }, true);
        int[] seen = new int[4];
        for (int i = 0; i < 4; i++) {
            generic.controlAnimation();
            seen[i] = generic.currentFrame;
        }
        assertEquals("[0, 1, 2, 0]", java.util.Arrays.toString(seen));

        // A strip given a single time of 2 and no repeat stops on its last frame, 2, and stays
        // there for the rest of the eight steps.
        Frames strip = new Frames(Sprite.SPRITE_TYPE_STRIP, new int[] { 2 }, false);
        for (int i = 0; i < 8; i++) {
            strip.controlAnimation();
        }
        assertEquals("a strip without repeat holds its last frame", 2, strip.currentFrame);

        // A generic sprite without repeat also ends on frame 2 after five steps over three
        // one-step frames.
        Frames once = new Frames(Sprite.SPRITE_TYPE_GENERIC, new int[] { 1, 1, 1 }, false);
        for (int i = 0; i < 5; i++) {
            once.controlAnimation();
        }
        assertEquals(2, once.currentFrame);
    }

    @Test
    public void spritesCollideWhenTheirBoxesOverlapOrTouch() {
        Frames a = new Frames(Sprite.SPRITE_TYPE_GENERIC, new int[] { 1, 1, 1 }, true);
        Frames b = new Frames(Sprite.SPRITE_TYPE_GENERIC, new int[] { 1, 1, 1 }, true);
        // Both sprites are 10 by 10, so b at x 10 touches a's right edge and y 5 overlaps half
        // their height; touching counts as a collision.
        b.x = 10;
        b.y = 5;
        assertTrue(a.isCollided(b));
        assertTrue(a.collided && b.collided);
        // At x 11 a gap of one pixel parts them, and the miss clears collided on b as well.
        b.x = 11;
        assertFalse(a.isCollided(b));
        assertFalse(b.collided);
    }

    @Test
    public void aThumbnailTakesTheSourcePixelsAtTheScaledPlaces() {
        Phone.start();
        // Four columns one pixel wide and two pixels tall: red, green, blue and yellow.
        Image source = Image.createImage(4, 2);
        Graphics g = source.getGraphics();
        int[] colours = { 0xff0000, 0x00ff00, 0x0000ff, 0xffff00 };
        for (int x = 0; x < 4; x++) {
            g.setColor(colours[x]);
            g.fillRect(x, 0, 1, 2);
        }
        // Width 2 halves the 4 by 2 source to 2 by 1, so the thumbnail's pixels come from x 0 and
        // x 2, which are red and blue.
        Image thumbnail = Utility.createThumbnail(source, 2);
        assertEquals(2, thumbnail.getWidth());
        assertEquals(1, thumbnail.getHeight());
        int[] pixels = new int[2];
        thumbnail.getRGB(pixels, 0, 2, 0, 0, 2, 1);
        // Masked to RGB, because getRGB returns the alpha in the top byte.
        assertEquals(0xff0000, pixels[0] & 0xffffff);
        assertEquals(0x0000ff, pixels[1] & 0xffffff);
    }
}
