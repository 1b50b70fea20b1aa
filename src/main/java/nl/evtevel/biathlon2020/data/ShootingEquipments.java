/*
 * Maps a rifle number from 0 to 4 to a new ShootingEquipment with a name, level, accuracy and
 * price. Other numbers return null after an error call.
 */
package nl.evtevel.biathlon2020.data;

import com.badlogic.gdx.utils.m;

public class ShootingEquipments
{
	public static class ShootingEquipment
	{
		public final String nameKey;
		public final int level;
		public final int price;
		public final double accuracy;

		/**
		 * accuracy comes before price in the arguments, although the fields declare price first.
		 */
		public ShootingEquipment(String nameKey, int level, double accuracy, int price)
		{
			this.nameKey = nameKey;
			this.level = level;
			this.price = price;
			this.accuracy = accuracy;
		}
	}

	private final m bundle;

	public ShootingEquipments(m b)
	{
		bundle = b;
	}

	public ShootingEquipment getShootingEquipment(int i)
	{
		switch(i)
		{
			case 0: return new ShootingEquipment(bundle.f("rifle1"), 0, 0.0, 0);
			case 1: return new ShootingEquipment(bundle.f("rifle1"), 2, 0.15, 1500);
			case 2: return new ShootingEquipment(bundle.f("rifle2"), 7, 0.3, 5000);
			case 3: return new ShootingEquipment(bundle.f("rifle3"), 11, 0.5, 15000);
			// Case 4 has level 99 but the accuracy of case 2, and it costs less than case 3.
			case 4: return new ShootingEquipment(bundle.f("rifle3"), 99, 0.3, 12500);
		}
		c.a.a.i.a.h("ERROR", "shooting equip number "+i+" not found!");
		return null;
	}
}
