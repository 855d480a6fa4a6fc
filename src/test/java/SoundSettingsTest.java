/*
 * Drives the sound settings menu by key codes. Each volume step of 10 must reach both
 * MenuScreen.intVol and the sound player. Volume 0 mutes and the next raise unmutes. Fire on the
 * mute line toggles sound, and # returns to menu 0.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SoundSettingsTest {

    @Test
    public void theVolumeStepsReachThePlayerAndMuteToggles() {
        Phone.toMainMenu();
        // Three presses of -2 move to the entry numbered 3, which fire (-5) opens.
        Phone.key(-2);
        Phone.key(-2);
        Phone.key(-2);
        Phone.key(-5);
        assertEquals("SOUND SETTINGS is open", 3, MenuScreen.menuNo);

        // From 100, key -3 lowers the volume one step to 90, and -4 raises it back.
        Phone.key(-3);
        assertEquals(90, MenuScreen.intVol);
        assertEquals(90, MenuScreen.objSoundPlayer.volume);
        Phone.key(-4);
        assertEquals(100, MenuScreen.objSoundPlayer.volume);

        // From 100, ten lowering steps reach exactly 0. The asserts show the volume ends at 0 and
        // sound is switched off with it.
        for (int i = 0; i < 10; i++) {
            Phone.key(-3);
        }
        assertEquals(0, MenuScreen.objSoundPlayer.volume);
        assertFalse("volume 0 mutes", MainCanvas.soundON);
        assertFalse(MenuScreen.objSoundPlayer.soundON);
        Phone.key(-4);
        assertEquals(10, MenuScreen.objSoundPlayer.volume);
        assertTrue(MenuScreen.objSoundPlayer.soundON);

        // Key -2 moves onto the mute line, where fire toggles sound without leaving menu 3.
        Phone.key(-2);
        Phone.key(-5);
        assertFalse("fire on the mute line mutes", MenuScreen.objSoundPlayer.soundON);
        assertEquals(3, MenuScreen.menuNo);
        Phone.key(-5);
        assertTrue(MenuScreen.objSoundPlayer.soundON);
        Phone.key(35);
        assertEquals(0, MenuScreen.menuNo);
    }
}
