package gg.welvevo.music;

import gg.welvevo.music.mixin.AbstractSoundInstanceAccessor;

import net.minecraft.class_1111;
import net.minecraft.class_1113;
import net.minecraft.class_1117;
import net.minecraft.class_1144;
import net.minecraft.class_1146;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3419;

/**
 * Wraps a positioned sound so that it plays relative to the listener at (0,0,0),
 * without attenuation, while its volume still fades with the distance of the
 * original source as measured when the wrapper is created.
 */
public class CentredSound implements class_1113
{
	/**
	 * The distance fade is measured once, here, and does not follow the source or the camera
	 * afterwards.
	 */
	protected final class_1113 s;
	private final float fall;    // distance fade applied to the volume

	protected CentredSound(class_1113 s)
	{
		this.s = s;
		float f = 1;
		try
		{
			class_310 mc = class_310.method_1551();
			class_243 cam = mc.field_1773.method_19418().method_19326();
			double d = cam.method_1022(new class_243(s.method_4784(), s.method_4779(), s.method_4778()));
			// Vanilla-like falloff: audible up to 16 blocks times volume (at least 1).
			float raw = s instanceof AbstractSoundInstanceAccessor acc
					  ? acc.welvevo$volume() : 1f;
			// Volume 1 at 8 blocks gives 1 - 8/16 = 0.5; at 16 blocks or more it is 0. A volume of
			// 4 stretches the range to 64 blocks. Volumes under 1 still use 16.
			f = (float) Math.max(0, Math.min(1, 1 - d / (16.0 * Math.max(1, raw))));
		}
		catch (Throwable t)
		{
			f = 1f; // no camera yet: let the sound through unattenuated
		}
		this.fall = f;
	}

	public static class_1113 of(class_1113 s)
	{
		// Tickable sounds need the Tickable subclass, or the sound manager would stop ticking them
		// and never see them finish.
		return s instanceof class_1117 t ? new Tickable(t) : new CentredSound(s);
	}

	@Override
	public class_2960 method_4775()
	{
		return s.method_4775();
	}

	@Override
	public class_1146 method_4783(class_1144 soundManager)
	{
		return s.method_4783(soundManager);
	}

	@Override
	public class_1111 method_4776()
	{
		return s.method_4776();
	}

	@Override
	public class_3419 method_4774()
	{
		return s.method_4774();
	}

	@Override
	public boolean method_4786()
	{
		return s.method_4786();
	}

	@Override
	public boolean method_4787()
	{
		// Always relative, so the zero position below is the listener's own.
		return true;
	}

	@Override
	public int method_4780()
	{
		return s.method_4780();
	}

	@Override
	public float method_4781()
	{
		// The fade only scales the wrapped sound's volume and never raises it.
		return s.method_4781() * fall;
	}

	@Override
	public float method_4782()
	{
		return s.method_4782();
	}

	@Override
	public double method_4784()
	{
		return 0;
	}

	@Override
	public double method_4779()
	{
		return 0;
	}

	@Override
	public double method_4778()
	{
		return 0;
	}

	@Override
	public class_1113.class_1114 method_4777()
	{
		// Centred on the listener: no attenuation, the distance fade is in the volume.
		return class_1113.class_1114.field_5478;
	}

	@Override
	public boolean method_4785()
	{
		return s.method_4785();
	}

	@Override
	public boolean method_26273()
	{
		return s.method_26273();
	}

	/**
	 * Wrapper for tickable sounds, so the wrapped sound keeps ticking and can
	 * still report when it is done.
	 */
	static final class Tickable extends CentredSound implements class_1117
	{
		private final class_1117 t;

		Tickable(class_1117 t)
		{
			super(t);
			this.t = t;
		}

		@Override
		public boolean method_4793()
		{
			return t.method_4793();
		}

		@Override
		public void method_16896()
		{
			t.method_16896();
		}
	}
}
