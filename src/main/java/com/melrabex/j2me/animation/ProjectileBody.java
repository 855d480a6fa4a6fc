package com.melrabex.j2me.animation;

import com.melrabex.j2me.cldc11.Float;

/**
 * Implements the concept of projectile having initial velocity and falling
 * freely under gravity. This class can be used for throwing some non-spherical
 * object like a bomb. This class can be made to implement Animation or it can
 * be made virtual also as the sizes of the image controlled by this class are
 * arbitrary an can be set by the user.
 */

public abstract class ProjectileBody extends Sprite {

	// the projectile is thrown at this angle, measured
	// from the +ve x-axis.
	private int	angle; // in degrees

	// the initial velocity of the projectile
	private int	resultantVel;

	// The time counter that keeps track of the time elapsed from the moment
	// the projectile was released.
	private int	timeNow;

	// The point from where the projectile was released.
	private int	startX, startY;

	/**
	 * Creates a projectile body.
	 */
	public ProjectileBody() {
	}

	/**
	 * Method that sets the point from where the projectile is to be thrown, and
	 * the angle of projection.
	 * 
	 * @param x
	 *            Represents the initial x position of the projectile.
	 * @param y
	 *            Represents the initial y position of the projectile.
	 * @param resultantVel
	 *            Represents the initial velocity of the projectile.
	 * @param angle
	 *            Represents the angle at which the projected is thrown,
	 *            measured from the +ve x axis.
	 */

	public void setMotionParameters(int x, int y, int resultantVel, int angle) {
		this.x = startX = x;
		this.y = startY = y;
		timeNow = 0;
		this.resultantVel = resultantVel;
		this.angle = angle;
		// Must run after angle and resultantVel are stored, since the velocity components are
		// derived from both fields.
		getVelocitiesAtAngle();
	}

	// Method that computes the new position of the projectile at
	// every animation step.
	private void updatePos() {
		x = startX + xSpeed * timeNow;
		y = startY + ySpeed * timeNow + timeNow * timeNow;
		timeNow++;
	}

	/**
	 * Overriden method of super class. Advances the animation and moves the
	 * projectile along its trajectory.
	 */
	public void controlAnimation() {
		// The animation frame advances before the projectile moves on each step.
		super.controlAnimation();
		updatePos();
	}

	// Here we compute the x and y components of the resultant velocity supplied
	// by the user.
	// projectile is thrown at an angle and the initial velocity supplied by the
	// user has to
	// be resolved into components before the trajectory can be computed.
	private void getVelocitiesAtAngle() {
		Float radians = Float.toRadians(new Float(angle));

		Float cosAngle = Float.cos(radians);
		Float sinAngle = Float.sin(radians);

		xSpeed = (int) cosAngle.Mul(resultantVel).toLong();
		// Negated because screen y grows downward, so a positive angle throws the projectile up
		// the screen. For example, angle 90 and velocity 10 give xSpeed near 0 and ySpeed near
		// -10.
		ySpeed = -(int) sinAngle.Mul(resultantVel).toLong();

		cosAngle = sinAngle = radians = null;
	}

}
