/*
 * Maps a shooting coach number from 0 to 5 to a new ShootingCoach with a name, level, speed, skill
 * cap, speed bonus, certification flag and price. Other numbers return null after an error call.
 * Case 0 is an entry with every value zero or false.
 */
package nl.evtevel.biathlon2020.data;

import com.badlogic.gdx.utils.m;

public class ShootingCoaches
{
	public static class ShootingCoach
	{
		public final String nameKey;
		public final int level;
		public final int speed;
		public final int skillCap;
		public final double speedBonus;
		public final int price;
		public final boolean certified;
		
		/**
		 * Argument order puts certified before price, the reverse of the field order.
		 */
		public ShootingCoach(String nameKey, int level, int speed, int skillCap, double speedBonus, boolean certified, int price)
		{
			this.nameKey = nameKey;
			this.level = level;
			this.speed = speed;
			this.skillCap = skillCap;
			this.speedBonus = speedBonus;
			this.price = price;
			this.certified = certified;
		}
	}
	
	private final m bundle;
	
	public ShootingCoaches(m b)
	{
		bundle = b;
	}

	public ShootingCoach getShootingCoach(int i)
	{
		switch(i)
		{
			// Cases 0 and 1 use the same name key, and so do cases 4 and 5.
			case 0: return new ShootingCoach(bundle.f("hire4"), 0, 0, 0, 0.0, false, 0);
			// From case 1 to 4, level, speed, skillCap, speedBonus and price all rise. Case 5 has
			// level 99 and a lower price than case 4.
			case 1: return new ShootingCoach(bundle.f("hire4"), 1, 2, 10, 0.3, false, 500);
			case 2: return new ShootingCoach(bundle.f("hire5"), 4, 4, 20, 0.7, true, 2000);
			case 3: return new ShootingCoach(bundle.f("hire6"), 7, 6, 30, 1.1, true, 6000);
			case 4: return new ShootingCoach(bundle.f("hire7"), 11, 8, 40, 1.5, true, 12000);
			case 5: return new ShootingCoach(bundle.f("hire7"), 99, 10, 50, 1.6, false, 10000);
		}
		c.a.a.i.a.h("ERROR", "shooting coach "+i+" not found!");
		return null;
	}
}
