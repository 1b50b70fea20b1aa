/*
 * Maps a skis number from 0 to 4 to a new SkiingEquipment with a name, level, accuracy and price.
 * Other numbers return null after an error call. The values match ShootingEquipments, except that
 * case 4 costs 7500 instead of 12500.
 */
package nl.evtevel.biathlon2020.data;

import com.badlogic.gdx.utils.m;

public class SkiingEquipments
{
	public static class SkiingEquipment
	{
		public final String nameKey;
		public final int level;
		public final int price;
		public final double accuracy;

		/**
		 * Takes accuracy before price, in the same way as ShootingEquipment.
		 */
		public SkiingEquipment(String nameKey, int level, double accuracy, int price)
		{
			this.nameKey = nameKey;
			this.level = level;
			this.price = price;
			this.accuracy = accuracy;
		}
	}
	
	private final m bundle;

	public SkiingEquipments(m b)
	{
		bundle = b;
	}

	public SkiingEquipment getSkiingEquipment(int i)
	{
		switch(i)
		{
			case 0: return new SkiingEquipment(bundle.f("skis1"), 0, 0.0, 0);
			case 1: return new SkiingEquipment(bundle.f("skis1"), 2, 0.15, 1500);
			case 2: return new SkiingEquipment(bundle.f("skis2"), 7, 0.3, 5000);
			case 3: return new SkiingEquipment(bundle.f("skis3"), 11, 0.5, 15000);
			case 4: return new SkiingEquipment(bundle.f("skis3"), 99, 0.3, 7500);
		}
		c.a.a.i.a.h("ERROR", "skiing equip number "+i+" not found!");
		return null;
	}
}
