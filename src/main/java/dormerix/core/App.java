/*
 * Starts the game and runs it in a Swing window. start builds a GameEngine, loads the career and
 * calls deal, which repeats engine load steps until finishLoading has been called and then starts
 * the game; main exits if that fails. Only then is the window opened on the Swing event thread. A
 * Swing timer ticks about every 33 ms: it makes any pending screen current, updates the current
 * screen with the elapsed seconds and asks for a repaint. Painting, mouse, keys and window state
 * changes are all handed to whatever Screen.current is at that moment, through the shared static
 * fields.
 */
package dormerix.core;

import dormerix.engine.EngineBase;
import dormerix.game.CareerStore;
import dormerix.game.GameEngine;
import dormerix.gfx.Renderer;
import dormerix.menu.Screen;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

// The program: the start sequence, then a Swing window that runs the current screen
public final class App {

	/**
	 * The panel's preferred size in pixels; the window is packed to it and cannot be resized.
	 */
	public static int screenWidth = 240;
	public static int screenHeight = 400;
	public static boolean hasTouch = false;
	public static Localizer localizer = new Localizer();
	public static EngineBase engine = null;
	/**
	 * The resource path handed to every engine loadStep call in deal.
	 */
	public static String level = "/gameplay/level.bin";

	private static Font font = new Font();
	private static int loadingStep = 0;
	/**
	 * Set only through finishLoading; the loop in deal keeps calling loadStep until it becomes
	 * true.
	 */
	private static boolean loaded = false;
	private static boolean upKeyDown = false;
	private static boolean downKeyDown = false;
	/**
	 * Time of the previous timer tick, used to work out the elapsed time of the next one.
	 */
	private static long lastFrame = 0L;

	public static long currentTime() {
		return System.currentTimeMillis();
	}

	public static void advanceLoading() {
		++loadingStep;
	}

	public static void finishLoading() {
		loaded = true;
	}

	public static boolean isUpKeyDown() {
		return upKeyDown;
	}

	public static boolean isDownKeyDown() {
		return downKeyDown;
	}

	/**
	 * The id is ignored, so every id gets the same Font.
	 */
	public static Font getFont(int id) {
		return font;
	}

	// Creates the engine, loads the career and deals the first game
	public static boolean start() {
		engine = new GameEngine();
		CareerStore.load();
		engine.start();
		return deal();
	}

	// Loads the level step by step until the engine has finished, then starts the game
	public static boolean deal() {
		loadingStep = 0;
		loaded = false;
		// A load step returning 0 aborts with false and startGame is not called; any other result
		// goes on to the next step, so the loop ends only when a step leads to finishLoading.
		while (!loaded)
			if (engine.loadStep(level) == 0)
				return false;
		engine.startGame();
		return true;
	}

	public static void keyEvent(int keyCode, boolean down) {
		// The up and down states are kept even when no screen is current, so isUpKeyDown and
		// isDownKeyDown stay right across screen changes.
		if (keyCode == KeyEvent.VK_UP)
			upKeyDown = down;
		else if (keyCode == KeyEvent.VK_DOWN)
			downKeyDown = down;
		if (Screen.current == null)
			return;
		if (down)
			Screen.current.keyPressed(keyCode);
		else
			Screen.current.keyReleased(keyCode);
	}

	/**
	 * The type is 1 for a press, 0 for a release and 2 for a drag.
	 */
	private static void pointerEvent(int type, MouseEvent e) {
		if (Screen.current != null)
			Screen.current.onPointer(new PointerEvent(type, e.getX(), e.getY()));
	}

	public static void main(String[] args) {
		// Prints the level path and exits with status 1 before any window exists.
		if (!start()) {
			System.err.println(new StringBuffer().append("Level ").append(level).append(" could not be loaded").toString());
			System.exit(1);
		}
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				openWindow();
			}
		});
	}

	private static void openWindow() {
		final JFrame frame = new JFrame("Dormerix Solitaire");
		final JPanel panel = new JPanel() {
			protected void paintComponent(Graphics g) {
				super.paintComponent(g);
				Screen s = Screen.current;
				if (s == null)
					return;
				// Set before every draw so the drawing code uses this paint's Graphics; buttons
				// are drawn after the screen so they appear on top.
				Renderer.graphics = (Graphics2D) g;
				s.draw();
				s.drawButtons();
			}
		};
		panel.setPreferredSize(new Dimension(screenWidth, screenHeight));
		panel.setBackground(java.awt.Color.black);
		MouseAdapter mouse = new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				pointerEvent(1, e);
			}

			public void mouseReleased(MouseEvent e) {
				pointerEvent(0, e);
			}

			public void mouseDragged(MouseEvent e) {
				pointerEvent(2, e);
			}

			public void mouseWheelMoved(MouseWheelEvent e) {
				Controls.wheel(e.getWheelRotation());
			}
		};
		panel.addMouseListener(mouse);
		panel.addMouseMotionListener(mouse);
		panel.addMouseWheelListener(mouse);
		frame.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				keyEvent(e.getKeyCode(), true);
			}

			public void keyReleased(KeyEvent e) {
				keyEvent(e.getKeyCode(), false);
			}
		});
		frame.addWindowListener(new WindowAdapter() {
			public void windowIconified(WindowEvent e) {
				if (Screen.current != null)
					Screen.current.onPause();
			}

			public void windowDeiconified(WindowEvent e) {
				if (Screen.current != null)
					Screen.current.onResume();
			}
		});
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setResizable(false);
		frame.add(panel);
		frame.pack();
		frame.setVisible(true);
		// Stamped just before the timer starts so the first elapsed value covers only one tick,
		// not the whole loading time.
		lastFrame = currentTime();
		new Timer(33, new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				long now = currentTime();
				float elapsed = (now - lastFrame) / 1000F;
				lastFrame = now;
				// A screen set as pending during input or a previous tick becomes current here,
				// before update, so it is updated and painted in the same tick. Example: a tick 33
				// ms after the last one passes 0.033 seconds to update.
				Screen.applyPending();
				if (Screen.current != null)
					Screen.current.update(elapsed);
				panel.repaint();
			}
		}).start();
	}
}
