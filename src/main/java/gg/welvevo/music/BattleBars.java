package gg.welvevo.music;

import java.lang.reflect.Field;

import net.minecraft.class_332;

/**
 * Draws the black letterbox bars of the onboarding battle intro beneath the HUD,
 * sliding in and out over 400 ms. The switch state is read reflectively from
 * {@code BattleIntroClient}; when that class is missing, nothing is drawn.
 */
public final class BattleBars
{
	/**
	 * Lookup results, filled once by look(); either all three fields are usable or fStart is null.
	 */
	private static Field fStart, fOn, fAt;
	private static boolean looked;

	private static boolean look()
	{
		// Reflection runs only on the first call; later calls just report whether it worked.
		if (looked) return fStart != null;
		looked = true;
		try
		{
			Class<?> c = Class.forName("gg.welvevo.onboarding.maison.BattleIntroClient");
			fStart = c.getDeclaredField("start");
			fOn = c.getDeclaredField("barsOn");
			fAt = c.getDeclaredField("barsAt");
			fStart.setAccessible(true);
			fOn.setAccessible(true);
			fAt.setAccessible(true);
			WelvevoMusic.LOG.info("[music] WELVEVO_BATTLE_BARS under the HUD (onboarding battle intro found)");
		}
		catch (Throwable t)
		{
			// Clearing fStart marks the whole lookup as failed, so fOn and fAt are never read when
			// a later field was missing.
			fStart = null;
		}
		return fStart != null;
	}

	/** True while the battle intro is running. */
	public static boolean introPlaying()
	{
		try
		{
			// A negative start means the intro is not running.
			return look() && fStart.getLong(null) >= 0;
		}
		catch (Throwable t)
		{
			return true; // can't read it: assume the intro is running
		}
	}

	/** Cubic ease-out, input clamped to [0,1]. */
	static float easeOut(float x)
	{
		x = Math.max(0f, Math.min(1f, x));
		return 1f - (1f - x) * (1f - x) * (1f - x);
	}

	/** Draws the bars beneath the HUD. */
	public static void drawUnderHud(class_332 ctx)
	{
		try
		{
			if (!look()) return;
			long st = fStart.getLong(null);
			if (st >= 0) return; // the intro itself is still running
			boolean on = fOn.getBoolean(null);
			long at = fAt.getLong(null);
			long now = System.nanoTime() / 1_000_000L;
			// A negative barsAt means no slide is in progress, so the bars are fully in or out.
			// Otherwise, 200 ms after switching on gives easeOut(0.5) = 0.875.
			float shown = at < 0 ? (on ? 1f : 0f)
					: on  ? easeOut((now - at) / 400f)
						  : 1f - easeOut((now - at) / 400f);
			if (shown <= 0f) return;
			// Full bar height is 15 GUI pixels, or 30/720 of the screen height if
			// that is smaller; +1 so that rounding never leaves a gap.
			int W = ctx.method_51421(), H = ctx.method_51443();
			float u = H / 720f;
			// At H=720 full bars are 15+1 = 16 px; at H=240, u=1/3 and the 30/720 limit gives 10+1
			// = 11 px.
			int bh = (int) Math.ceil(Math.min(30f, 15f / u) * shown * u) + 1;
			// Starting at -2 covers the screen edges.
			ctx.method_25294(-2, -2, W + 2, bh, 0xFF000000);   // upper bar
			ctx.method_25294(-2, H - bh, W + 2, H + 2, 0xFF000000); // lower bar, down to the edge
		}
		catch (Throwable ignored)
		{
		}
	}
}
