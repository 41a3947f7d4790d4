/*
 * Holds one object definition decoded from a binary stream; the loader overwrites every field, so
 * these defaults only matter for instances built elsewhere.
 */
package dormerix.game;

public final class ObjectDef
{
	public String frontImage;
	public String backImage;
	public int level;
	public int behavior;
	public int frames = 1;
	public int variant = 1;
	public int stack = 1;
	public int health = 40;
	public int speed = 0;
	public int sound = 0;
	public int link = -1;
	public int flags = 0;
	public int extra = 0;
	public float scale = 0;
	public float[] values = new float[5];
	public int category;
}
