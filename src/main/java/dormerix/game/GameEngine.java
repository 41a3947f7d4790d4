/*
 * Connects the engine lifecycle to the card game: start seeds randomness, loadStep loads a level
 * over several calls, startGame shows the game screen, and frame updates, drawing and touches go
 * to GameLoop and CardTable.
 */
package dormerix.game;

import java.io.DataInputStream;
import java.io.InputStream;

import dormerix.core.IdleTimer;
import dormerix.core.Logger;
import dormerix.core.RandomUtil;
import dormerix.core.PointerEvent;
import dormerix.engine.EngineBase;
import dormerix.screens.GameScreen;
import dormerix.system.Resources;
import dormerix.menu.Screen;

public final class GameEngine extends EngineBase
{
	private DataInputStream dis;
	private int engineState;

	public GameEngine()
	{
		dis = null;
		engineState = 0;
	}

	public final int start()
	{
		AchievementPopup.load();
		RandomUtil.init();
		// The int cast happens before the modulo, so the seed lies in -999..999.
		RandomUtil.setSeed((int)System.currentTimeMillis() % 1000);
		return 1;
	}

	public final int reset()
	{
		dis = null;
		engineState = 0;
		return 1;
	}

	// Loads one step per call: open the stream, read the level, compute the scale, initialize
	public final int loadStep(String s)
	{
		try
		{
			// Each call runs one state and returns 1; states 0 to 3 advance to the next, and state
			// 4 does nothing.
			if (engineState == 0)
			{
				InputStream is = Resources.open(s);
				if (is == null)
				{
					// A missing resource still advances the state, so later steps run with no
					// level loaded while this call reports 0.
					engineState = 1;
					return 0;
				}
				dis = new DataInputStream(is);
				engineState = 1;
			}
			else
				if (engineState == 1)
				{
					if (dis != null)
					{
						GameLoop.level = new Level();
						GameLoop.level.load(dis);
					}
					engineState = 2;
				}
				else
					if (engineState == 2)
					{
						GameLoop.computeScale();
						engineState = 3;
					}
					else
						if (engineState == 3)
						{
							GameLoop.initialize();
							engineState = 4;
						}

			return 1;
		}
		catch (Exception exception)
		{
			// On an exception the state is not advanced, so the next call retries the same step.
			Logger.log(16, new StringBuffer().append("Engine ").append(s).append(" loading error!!!").toString());
		}
		return 0;
	}

	public final int startGame()
	{
		Screen.setCurrent(new GameScreen());
		IdleTimer.start();
		return 1;
	}

	public final void update(long dt)
	{
		GameLoop.update((int)dt);
	}

	public final void draw()
	{
		GameLoop.clearScreen();
		GameLoop.drawFrame();
	}

	public final void handleTouch(PointerEvent event)
	{
		if (!GameLoop.running)
			return;

		try
		{
			// Event types 1 and 2 reset the idle timer; every event still reaches the table.
			if (event.type == 1)
				IdleTimer.reset();
			else
				if (event.type == 2)
					IdleTimer.reset();
			CardTable.onPointer(event);
		}
		catch (Exception exception)
		{
			Logger.log(8, "Warning: Exception when processing touch commands");
			exception.printStackTrace();
		}
	}
}
