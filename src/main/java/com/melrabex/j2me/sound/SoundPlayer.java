package com.melrabex.j2me.sound;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

/**
 * One media Player per sound file, created from the resource with its content type. A file that
 * cannot be played leaves its slot empty, and the game goes on without that sound.
 */
public class SoundPlayer {

	public boolean soundON = true;

	/**
	 * The level, 0 to 100, that setAllVolumes() gives every player while sound is on.
	 */
	public int volume = 100;

	private Player[] players;

	public SoundPlayer(String[] files, String[] types) {
		players = new Player[files.length];
		for (int i = 0; i < files.length; i++) {
			try {
				players[i] = Manager.createPlayer(getClass().getResourceAsStream(files[i]), types[i]);
				players[i].realize();
			} catch (Exception e) {
				players[i] = null;
			}
		}
		setAllVolumes();
	}

	/**
	 * Starts track i when sound is on, unless it is already playing.
	 */
	public void playSound(int i) {
		if (soundON && players[i] != null && players[i].getState() != Player.STARTED) {
			try {
				players[i].start();
			} catch (Exception e) {
			}
		}
	}

	public void stopSound(int i) {
		if (players[i] != null) {
			try {
				players[i].stop();
			} catch (Exception e) {
			}
		}
	}

	public void stopSounds() {
		for (int i = 0; i < players.length; i++) {
			stopSound(i);
		}
	}

	public void setAllVolumes() {
		for (int i = 0; i < players.length; i++) {
			if (players[i] != null) {
				VolumeControl control = (VolumeControl) players[i].getControl("VolumeControl");
				if (control != null) {
					control.setLevel(soundON ? volume : 0);
				}
			}
		}
	}
}
