/*
 * Maps a race number to a new Distance holding its type, the value bundle.f gives for a per-race
 * key, length, laps, shooting rounds and an 11-entry target sequence. A RaceDistances is built
 * once with the m object, then getDistance is called per race. Each call builds a new Distance and
 * a new array, so two calls never share an instance. Unlisted numbers pass an error message to
 * c.a.a.i.a.h and return null.
 */
package nl.evtevel.biathlon2020.data;

import com.badlogic.gdx.utils.m;

public class RaceDistances
{
	/**
	 * All fields are final, but targetSequence is a plain array, so a holder can still change its
	 * entries in place.
	 */
	public static class Distance
	{
		public final int type;
		public final String nameKey;
		public final int length;
		public final int laps;
		public final int shootingRounds;
		/**
		 * Always 11 entries, with the used part first and -1 after it. In cases 1 to 8 the used
		 * part has 2*shootingRounds+1 entries, with 0 at every even position: case 2 has 4 rounds
		 * and 9 entries.
		 */
		public final int[] targetSequence;

		public Distance(int type, String nameKey, int length, int laps, int shootingRounds, int[] targetSequence)
		{
			this.type = type;
			this.nameKey = nameKey;
			this.length = length;
			this.laps = laps;
			this.shootingRounds = shootingRounds;
			this.targetSequence = targetSequence;
		}
	}

	private final m bundle;

	public RaceDistances(m b)
	{
		bundle = b;
	}

	public Distance getDistance(int i)
	{
		// Only the listed numbers match, so 9 and 15 to 19 fall through to the error path like any
		// other unlisted number.
		switch(i)
		{
			case 0: return new Distance(0, bundle.f("distance0"), 0, 0, 0, new int[]{-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1});
			case 1: return new Distance(0, bundle.f("distance1"), 9, 3, 2, new int[]{0,1,0,2,0,-1,-1,-1,-1,-1,-1});
			case 2: return new Distance(0, bundle.f("distance2"), 15, 3, 4, new int[]{0,1,0,2,0,1,0,2,0,-1,-1});
			case 3: return new Distance(1, bundle.f("distance3"), 20, 4, 4, new int[]{0,1,0,2,0,1,0,2,0,-1,-1});
			case 4: return new Distance(2, bundle.f("distance4"), 15, 3, 4, new int[]{0,1,0,1,0,2,0,2,0,-1,-1});
			case 5: return new Distance(0, bundle.f("distance5"), 15, 5, 2, new int[]{0,1,0,2,0,-1,-1,-1,-1,-1,-1});
			case 6: return new Distance(0, bundle.f("distance6"), 25, 5, 4, new int[]{0,1,0,2,0,1,0,2,0,-1,-1});
			case 7: return new Distance(1, bundle.f("distance7"), 15, 3, 4, new int[]{0,1,0,2,0,1,0,2,0,-1,-1});
			case 8: return new Distance(2, bundle.f("distance8"), 10, 2, 4, new int[]{0,1,0,1,0,2,0,2,0,-1,-1});
			// Cases 10 to 14 have no shooting rounds and use only 0 entries. Cases 20 to 24 have
			// type 1, zero length and laps, and sequences made of 1s and 2s.
			case 10: return new Distance(0, bundle.f("distance10"), 12, 4, 0, new int[]{0,0,0,-1,-1,-1,-1,-1,-1,-1,-1});
			case 11: return new Distance(0, bundle.f("distance11"), 16, 4, 0, new int[]{0,0,0,0,-1,-1,-1,-1,-1,-1,-1});
			case 12: return new Distance(0, bundle.f("distance12"), 20, 5, 0, new int[]{0,0,0,0,-1,-1,-1,-1,-1,-1,-1});
			case 13: return new Distance(0, bundle.f("distance13"), 10, 2, 0, new int[]{0,0,0,0,0,-1,-1,-1,-1,-1,-1});
			case 14: return new Distance(0, bundle.f("distance14"), 30, 5, 0, new int[]{0,0,0,0,0,0,-1,-1,-1,-1,-1});
			case 20: return new Distance(1, bundle.f("distance20"), 0, 0, 0, new int[]{1,2,1,-1,-1,-1,-1,-1,-1,-1,-1});
			case 21: return new Distance(1, bundle.f("distance21"), 0, 0, 0, new int[]{1,2,1,2,-1,-1,-1,-1,-1,-1,-1});
			case 22: return new Distance(1, bundle.f("distance22"), 0, 0, 0, new int[]{1,1,2,2,1,-1,-1,-1,-1,-1,-1});
			case 23: return new Distance(1, bundle.f("distance23"), 0, 0, 0, new int[]{1,2,1,2,1,2,-1,-1,-1,-1,-1});
			case 24: return new Distance(1, bundle.f("distance24"), 0, 0, 0, new int[]{1,1,2,2,1,1,2,2,-1,-1,-1});
		}
		// Reached only for unlisted numbers, so callers must handle the null returned next.
		c.a.a.i.a.h("ERROR", "race number "+i+" not found!");
		return null;
	}
}
