package dormerix.engine;

import dormerix.core.PointerEvent;

// What the program asks of a game engine: the start and load steps, then a frame at a time
public abstract class EngineBase
{
	public abstract int start();

	public abstract int reset();

	public abstract int loadStep(String name);

	public abstract int startGame();

	public abstract void update(long dt);

	public abstract void draw();

	public abstract void handleTouch(PointerEvent event);
}
