/*
 * One butterfly moving in a straight line from an origin at a fixed random heading. Each advance
 * adds 2 to the radius and recomputes x and y from the origin, the radius and the cached cosine
 * and sine. reset moves the origin and restarts the radius at zero, keeping the heading and
 * colour.
 */
package dordador.livetheme.butterflyinphone;

import java.util.Random;

public class Butterfly {

	public int x;
	public int y;
	public int radius = 0;
	public String color;
	private double angle;

	private int originX;

	private int originY;

	private double cosAngle;

	private double sinAngle;

	public Butterfly(int x, int y, String color) {
		this.reset(x, y);
		// random heading; advance() moves outward from the origin along it
		this.angle = 2 * Math.PI * new Random().nextInt(400) / 400.0;
		this.cosAngle = Math.cos(this.angle);
		this.sinAngle = Math.sin(this.angle);
		this.color = color;
	}

	public synchronized void advance() {
		this.radius += 2;
		// For example, origin (100,100) at heading 0 gives radius 6 after three calls, so x is 106
		// and y is 100; the int cast truncates toward zero.
		this.x = (int) (this.originX + (this.radius * this.cosAngle));
		this.y = (int) (this.originY + (this.radius * this.sinAngle));
	}

	public void reset(int x, int y) {
		this.radius = 0;
		this.x = x;
		this.originX = x;
		this.y = y;
		this.originY = y;
	}
}
