/*
 * Maps a number to a new Tactic. Numbers 0 to 6 are tactics and 10 to 12 are treatments, each with
 * a name, id, required coach or physio levels, a cost and a five-entry pattern. Other numbers,
 * including 7 to 9, return null after an error call.
 */
package nl.evtevel.biathlon2020.data;

import com.badlogic.gdx.utils.m;

public class Tactics
{
	public static class Tactic
	{
		public final String nameKey;
		/**
		 * Treatments reuse ids 1 to 3, the same ids as tactics 1 to 3, so id alone does not tell a
		 * tactic from a treatment.
		 */
		public final int id;
		public final int requiredSkiingCoachLevel;
		public final int requiredShootingCoachLevel;
		public final int requiredPhysioLevel;
		public final int cost;
		/**
		 * Five entries between -1 and 2. In tactics 1 to 6 the entries sum to 0, as in case 5:
		 * -1-1+0+0+2 = 0. Treatment patterns hold only 0 and 1.
		 */
		public final int[] pattern;
		
		public Tactic(String name, int id, int requiredSkiingCoachLevel, int requiredShootingCoachLevel, int requiredPhysioLevel, int cost, int[] pattern)
		{
			this.nameKey = name;
			this.id = id;
			this.requiredSkiingCoachLevel = requiredSkiingCoachLevel;
			this.requiredShootingCoachLevel = requiredShootingCoachLevel;
			this.requiredPhysioLevel = requiredPhysioLevel;
			this.cost = cost;
			this.pattern = pattern;
		}
	}

	private final m bundle;
	
	public Tactics(m b)
	{
		bundle = b;
	}
	
	// numbers 10 and up are treatments
	public Tactic getTactic(int i)
	{
		switch(i)
		{
			// Case 0 reuses the tactic1 name key with id 0, no requirements, no cost and an
			// all-zero pattern.
			case 0: return new Tactic(bundle.f("tactic1"), 0, 0, 0, 0, 0, new int[] {0,0,0,0,0});
			// Tactics require only a skiing or shooting coach level, treatments only a physio level. Tactic
			// costs come in pairs of 15, 30 and 60, and treatments cost 100, 300 and 1000.
			case 1: return new Tactic(bundle.f("tactic1"), 1, 2, 0, 0, 15, new int[] {1,0,0,0,-1});
			case 2: return new Tactic(bundle.f("tactic2"), 2, 0, 2, 0, 15, new int[] {-1,1,0,0,0});
			case 3: return new Tactic(bundle.f("tactic3"), 3, 3, 0, 0, 30, new int[] {-1,0,0,0,1});
			case 4: return new Tactic(bundle.f("tactic4"), 4, 0, 3, 0, 30, new int[] {0,-1,0,1,0});
			case 5: return new Tactic(bundle.f("tactic5"), 5, 4, 0, 0, 60, new int[] {-1,-1,0,0,2});
			case 6: return new Tactic(bundle.f("tactic6"), 6, 0, 4, 0, 60, new int[] {-1,1,-1,1,0});
			case 10: return new Tactic(bundle.f("treatment1"), 1, 0, 0, 1, 100, new int[] {1,0,0,0,0});
			case 11: return new Tactic(bundle.f("treatment2"), 2, 0, 0, 2, 300, new int[] {1,1,0,0,0});
			case 12: return new Tactic(bundle.f("treatment3"), 3, 0, 0, 3, 1000, new int[] {1,1,0,0,1});
		}
		// Any unlisted number gets here, and the caller gets null.
		c.a.a.i.a.h("ERROR", "tactic/treatment number "+i+" not found!");
		return null;
	}
}
