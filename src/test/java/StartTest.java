import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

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
}
