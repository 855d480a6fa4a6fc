/*
 * Boots the game and checks that the logo animation plays to its last frame before the title
 * screen (scene 1) and that fire then opens main menu 0 in scene 2. The second test builds two
 * Logo objects over the same .anu data, differing only in the repeat flag.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.Image;

import org.junit.Test;

public class StartTest {

    @Test
    public void theIntroLoadsThroughTheLogoAndFireOpensTheMainMenu() {
        MainCanvas canvas = Phone.start();
        Phone.waitUntil("the title screen", () -> MenuScreen.scene == 1);
        Logo logo = canvas.menuScreen.logo;
        assertNotNull("the logo animation is loaded", logo);
        assertEquals("the logo ends on its last frame", logo.totalFrames - 1, logo.currentFrame);
        assertNotNull(MenuScreen.objSoundPlayer);

        Phone.key(-5);
        assertEquals(2, MenuScreen.scene);
        assertEquals(0, MenuScreen.menuNo);
    }

    @Test
    public void theLogoHoldsItsLastFrameUnlessItRepeats() throws Exception {
        Phone.start();
        Image first = Image.createImage(4, 4), second = Image.createImage(4, 4);
        Logo once = new Logo(new AnuData("/intro/logo.anu", first, second, false));
        Logo again = new Logo(new AnuData("/intro/logo.anu", first, second, true));
        // Summing data.steps over all frames gives the updates one full pass needs. The
        // non-repeating logo gets twice that and must still sit on its last frame. Exactly one
        // pass brings the repeating logo back to frame 0.
        int steps = 0;
        for (int frame = 0; frame < once.totalFrames; frame++) {
            steps += once.data.steps[frame];
        }
        for (int i = 0; i < steps * 2; i++) {
            once.update();
        }
        assertEquals(once.totalFrames - 1, once.currentFrame);
        // The held last frame shows the first image given to AnuData.
        assertSame(first, once.imgSprite);
        for (int i = 0; i < steps; i++) {
            again.update();
        }
        assertEquals("a repeating logo starts over", 0, again.currentFrame);
    }
}
