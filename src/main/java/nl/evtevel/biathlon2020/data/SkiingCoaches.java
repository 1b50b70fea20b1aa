/*
 * Maps a skiing coach number from 0 to 5 to a new SkiingCoach with a name, level, heart rate cap
 * and drop, skill cap, certification flag and price. Other numbers return null after an error
 * call. Levels, prices, skill caps and certification match ShootingCoaches case by case.
 */
package nl.evtevel.biathlon2020.data;

import com.badlogic.gdx.utils.m;

public class SkiingCoaches
{
	public static class SkiingCoach
	{
		public final String nameKey;
		public final int level;
		public final int heartRateDrop;
		public final int heartRateCap;
		public final int skillCap;
		public final boolean certified;
		public final int price;
		
		/**
		 * Here heartRateDrop is the fifth argument, after heartRateCap and skillCap, while
		 * ShootingCoach takes its speed third. Case 4 passes heartRateCap 8, skillCap 40 and
		 * heartRateDrop 5.
		 */
		public SkiingCoach(String nameKey, int level, int heartRateCap, int skillCap, int heartRateDrop, boolean certified, int price)
		{
			this.nameKey = nameKey;
			this.level = level;
			this.heartRateCap = heartRateCap;
			this.skillCap = skillCap;
			this.heartRateDrop = heartRateDrop;
			this.price = price;
			this.certified = certified;
		}
	}
	
	private final m bundle;
	
	public SkiingCoaches(m b)
	{
		bundle = b;
	}

	public SkiingCoach getSkiingCoach(int i)
	{
		switch(i)
		{
			// heartRateCap rises by 2 per case, from 0 to 10, while heartRateDrop goes 0, 1, 2, 3,
			// 5, 8.
			case 0: return new SkiingCoach(bundle.f("hire0"), 0, 0, 0, 0, false, 0);
			case 1: return new SkiingCoach(bundle.f("hire0"), 1, 2, 10, 1, false, 500);
			case 2: return new SkiingCoach(bundle.f("hire1"), 4, 4, 20, 2, true, 2000);
			case 3: return new SkiingCoach(bundle.f("hire2"), 7, 6, 30, 3, true, 6000);
			case 4: return new SkiingCoach(bundle.f("hire3"), 11, 8, 40, 5, true, 12000);
			case 5: return new SkiingCoach(bundle.f("hire3"), 99, 10, 50, 8, false, 10000);
		}
		c.a.a.i.a.h("ERROR", "skiing coach number "+i+" not found!");
		return null;
	}
}
