package com.melrabex.j2me.cldc11;

/**
 * A real number for ProjectileBody's trigonometry, kept in CLDC 1.1's double.
 */
public class Float {

	private final double value;

	public Float(long value) {
		this.value = value;
	}

	private Float(double value) {
		this.value = value;
	}

	public static Float toRadians(Float degrees) {
		return new Float(Math.toRadians(degrees.value));
	}

	public static Float cos(Float radians) {
		return new Float(Math.cos(radians.value));
	}

	public static Float sin(Float radians) {
		return new Float(Math.sin(radians.value));
	}

	public Float Mul(long factor) {
		return new Float(value * factor);
	}

	/**
	 * Rounds to the nearest whole number, so 0.99999 from a sine gives 1.
	 */
	public long toLong() {
		return (long) Math.floor(value + 0.5);
	}
}
