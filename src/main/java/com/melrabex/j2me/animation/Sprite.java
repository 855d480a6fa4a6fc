package com.melrabex.j2me.animation;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Base class implementing the concept of a Sprite, an image of any shape and
 * size which is used to represent a character (a human character or a
 * spaceship). In fact, a sprite is a an image which has no background, i.e.,
 * it's background is transparent and has a predefined shape. This class
 * implements the basic functionality needed to implement Sprite like behaviour.
 * 
 * This class can be extended by implementing the setAnimationParameters()
 * method.
 */

public abstract class Sprite {
	public Image	imgSprite;

	// Sprite coordinates(upper left corner)
	public int		x;

	public int		y;

	// Sprite velocities(for games)
	public int		xSpeed;

	public int		ySpeed;

	// The total number of animation frames in the sprites image.
	// It is 1 for a single frame sprite and n for a strip of n images in a
	// single image.
	public int		totalFrames;

	// The current animation frame number of the sprite,
	// from 0 to totalFrames-1.
	public int		currentFrame;

	// The current frame counter, used to make the delay between frames
	// variable.
	public int		currentFrameCntr;

	// The x coordinate of the COLUMN that has to be clipped out
	// of the sprite strip to be printed on the screen.
	protected int[]	stripFrameX;

	// The y coordinate of the ROW that has to be clipped out
	// of the sprite strip to be printed on the screen.
	protected int[]	stripFrameY;

	// The width of the COLUMN that has to be clipped out
	// of the sprite strip to be printed on the screen.
	protected int[]	stripFrameW;

	// The height of the ROW that has to be clipped out
	// of the sprite strip to be printed on the screen.
	protected int[]	stripFrameH;

	// The number of animation steps a frame is shown
	// before going on to the next frame.
	protected int[]	framePaintingTimes;

	// Specifies the x and y coordinates from where
	// the frame has to be printed on the screen.
	protected int[]	frameScreenX;

	protected int[]	frameScreenY;

	// Set if the animation must continually die and resume.
	// This refers to the animation and not the sprite's movement.
	public boolean	repeatAnimation;

	// Screen width and height as set by the extending class.
	public int		screenWidth	= 0, screenHeight = 0;

	protected static final int	SPRITE_TYPE_SINGLE	= 0;

	public static final int		SPRITE_TYPE_STRIP	= 1;

	public static final int		SPRITE_TYPE_GENERIC	= 2;

	public int					spriteType			= SPRITE_TYPE_SINGLE;

	// Set when a collision with another sprite has been detected.
	public boolean				collided			= false;

	/**
	 * Updates the screen width and height of the screen.
	 * 
	 * @param nScreenWidth
	 *            Represents the screen width.
	 * @param nScreenHeight
	 *            Represents the screen height.
	 */

	public void setScreenWidthHeight(int nScreenWidth, int nScreenHeight) {
		screenWidth = nScreenWidth;
		screenHeight = nScreenHeight;
	}

	/**
	 * Must be overridden by subclass to define the sprite dimensions and other
	 * animation parameters.
	 */
	public abstract void setAnimationParameters();

	/**
	 * Sets the animation parameters according to the sprite being used in
	 * setAnimationParameters(). Several animation parameters to be set the
	 * user in case of a sprite strip, so the job of this function is simple.
	 * 
	 * @param noFrames
	 *            Unused; the number of frames is taken from stripFrameX.
	 */
	public void setFrameParameters(int noFrames) {
		// The frame count is taken from stripFrameX, so that array must be set before this call.
		totalFrames = stripFrameX.length;

		currentFrame = 0;
		currentFrameCntr = 0;
	}

	/**
	 * It looks at the type of sprite and calls the corresponding function to
	 * control the animation of that sprite.
	 */
	public void controlAnimation() throws ArrayIndexOutOfBoundsException {
		// The counter is raised before the comparison, so a painting time of 1 advances a frame on
		// every call. A painting time of 0 or less is never matched.
		currentFrameCntr++;

		switch (spriteType) {
			case SPRITE_TYPE_SINGLE:
				if (currentFrameCntr == framePaintingTimes[0]) {
					currentFrameCntr = 0;
					currentFrame++;
					// Without repeatAnimation, the last frame is held.
					if (currentFrame == totalFrames) {
						if (repeatAnimation) {
							currentFrame = 0;
						} else {
							currentFrame = totalFrames - 1;
						}
					}
				}
				break;

			// A sprite strip cannot have different painting times for
			// different frames.
			case SPRITE_TYPE_STRIP:
				// Every frame of a strip is held for framePaintingTimes[0] steps.
				if (currentFrameCntr == framePaintingTimes[0]) {
					currentFrameCntr = 0;
					currentFrame++;
					if (currentFrame == totalFrames) {
						if (repeatAnimation) {
							currentFrame = 0;
						} else {
							currentFrame = totalFrames - 1;
						}
					}
				}
				break;

			// A generic sprite has different painting times for different
			// frames. The painting times have been set up by the user.
			case SPRITE_TYPE_GENERIC:
				// Here framePaintingTimes needs one entry per frame, indexed by currentFrame.
				if (currentFrameCntr == framePaintingTimes[currentFrame]) {
					currentFrameCntr = 0;
					currentFrame++;
					if (currentFrame == totalFrames) {
						if (repeatAnimation) {
							currentFrame = 0;
						} else {
							currentFrame = totalFrames - 1;
						}
					}
				}
				break;
		}
	}

	/**
	 * Paints the sprite depending on its type.
	 * 
	 * @param g
	 *            Represents the graphics context of the canvas where the sprite
	 *            image has to be drawn.
	 */

	public void paint(Graphics g) throws ArrayIndexOutOfBoundsException {
		try {
			// In case of scripted animation, the frameScreenX and
			// frameScreenY arrays are set according to the script.
			//
			// In a non-scripted animation, the script arrays have NULL as their
			// values. This if loop is used in case scripted animation is used.
			// In case non-scripted animation is used, this if loop is skipped.
			if (frameScreenX != null) {
				// While a script array is set, it overwrites x or y on every paint. Any movement
				// from xSpeed, ySpeed or updatePos is then lost.
				x = frameScreenX[currentFrame];
			}
			if (frameScreenY != null) {
				y = frameScreenY[currentFrame];
			}

			switch (spriteType) {
				case SPRITE_TYPE_SINGLE:
					// The clip opens a frame-sized window at x,y, and the whole image is shifted
					// by the frame's offset in the strip. For example, x 10 and stripFrameX 64
					// draw the image at -54, so strip column 64 appears at 10.
					g.setClip(x, y, stripFrameW[0], stripFrameH[0]);
					g.drawImage(imgSprite, x - stripFrameX[0], y - stripFrameY[0],
							Graphics.TOP | Graphics.LEFT);
					break;

				case SPRITE_TYPE_STRIP:
					g.setClip(x, y, stripFrameW[0], stripFrameH[0]);
					// Strip frames share row 0 and the size of frame 0; only the column offset
					// changes.
					g.drawImage(imgSprite, x - stripFrameX[currentFrame], y - stripFrameY[0],
							Graphics.TOP | Graphics.LEFT);
					break;

				case SPRITE_TYPE_GENERIC:
					g.setClip(x, y, stripFrameW[currentFrame],
							stripFrameH[currentFrame]);
					g.drawImage(imgSprite, x - stripFrameX[currentFrame], y
							- stripFrameY[currentFrame], Graphics.TOP | Graphics.LEFT);
					break;
			}

			// Resetting the clipping area to the full screen
			g.setClip(0, 0, screenWidth, screenHeight);
		} catch (Exception e) {
			// Every exception here, including a bad frame index, is swallowed, and the clip reset
			// above is then skipped.
			System.out.println("error in sprite paint");
		}
	}

	/**
	 * Checks if two sprites have collided.
	 * 
	 * @param aSprite
	 *            Represents the sprite whose collision has to be checked with
	 *            the one on which the method is invoked.
	 * 
	 * @return boolean Returns TRUE if collided FALSE otherwise.
	 */

	public boolean isCollided(Sprite aSprite) throws ArrayIndexOutOfBoundsException {
		switch (spriteType) {
			case SPRITE_TYPE_SINGLE:
			case SPRITE_TYPE_STRIP:
				// This is an inclusive bounding-box test, so boxes that only touch count as
				// collided. Frame 0 sizes are used for both sprites.
				if (x + stripFrameW[0] >= aSprite.x
						&& x <= (aSprite.x + aSprite.stripFrameW[0])) {
					if (y + stripFrameH[0] >= aSprite.y
							&& y <= (aSprite.y + aSprite.stripFrameH[0])) {
						// For these types only aSprite is flagged; this.collided is set only in
						// the generic case.
						aSprite.collided = true;
						return true;
					}
				}
				aSprite.collided = false;
				break;

			case SPRITE_TYPE_GENERIC:
				if (x + stripFrameW[currentFrame] >= aSprite.x
						&& x <= (aSprite.x + aSprite.stripFrameW[aSprite.currentFrame])) {
					if (y + stripFrameH[currentFrame] >= aSprite.y
							&& y <= (aSprite.y + aSprite.stripFrameH[aSprite.currentFrame])) {
						aSprite.collided = true;
						this.collided = true;
						return true;
					}
				}
				aSprite.collided = false;
				this.collided = false;
				break;
		}

		// An unknown spriteType returns false and leaves both flags unchanged.
		return false;
	}
}
