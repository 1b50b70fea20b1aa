/*
 * Maps a season number to a new Season carrying a name, stage count, daily and race rewards, fame
 * values, an upgrade type, per-stage target and challenge ids, and a championship index. getSeason
 * clamps numbers above 14 to 14, so only negative numbers reach the error call and its null. Each
 * call builds a new Season and new arrays from constants.
 */
package nl.evtevel.biathlon2020.data;

import com.badlogic.gdx.utils.m;

public class Seasons
{
	public static class Season
	{
		public final String nameKey;
		/**
		 * In every case stageCount is larger than the number of used stageTargets entries: case 1
		 * has 4 stages and 3 targets.
		 */
		public final int stageCount;
		public final int dailyRewardMoney;
		public final int dailyRewardFame;
		public final int prizeMoney;
		public final int bonus;
		public final int raceReward;
		public final int promotionFame;
		public final int upgradeType;
		/**
		 * stageTargets and challengeIds have 10 entries each, padded at the end with -1. Every
		 * challengeIds in the table starts with -1.
		 */
		public final int[] stageTargets;
		/**
		 * The ids that are not -1 lie between 100 and 128. Some repeat across seasons, and case 6
		 * lists 108 twice in one season.
		 */
		public final int[] challengeIds;
		/**
		 * -1 in cases 0 to 10. Cases 11 to 14 use 5, 4, 6 and 5.
		 */
		public final int championshipIndex;

		/**
		 * Argument order differs from field order: promotionFame and upgradeType come before
		 * prizeMoney, bonus and raceReward. Season 0 passes 5 fame and upgradeType 2, then 200 prize,
		 * 50 bonus and 10 raceReward.
		 */
		public Season(String nameKey, int stageCount, int dailyRewardMoney, int dailyRewardFame, int promotionFame, int upgradeType, int prizeMoney, int bonus, int raceReward, int[] stageTargets, int[] challengeIds, int championshipIndex)
		{
			this.nameKey = nameKey;
			this.stageCount = stageCount;
			this.dailyRewardMoney = dailyRewardMoney;
			this.dailyRewardFame = dailyRewardFame;
			this.prizeMoney = prizeMoney;
			this.bonus = bonus;
			this.raceReward = raceReward;
			this.promotionFame = promotionFame;
			this.upgradeType = upgradeType;
			this.stageTargets = stageTargets;
			this.challengeIds = challengeIds;
			this.championshipIndex = championshipIndex;
		}
	}

	private final m bundle;

	public Seasons(m b)
	{
		bundle = b;
	}

	/**
	 * The clamp covers only the top end, so negative numbers fall through to the error path.
	 */
	public Season getSeason(int i)
	{
		// numbers past the last season yield the last season
		if(i>14) i = 14;
		switch(i)
		{
			// The first season has no daily reward (money and fame 0).
			case 0:
				// upgradeType is 2 here, 1 in cases 1 to 5, and 2 again from case 6 on.
				return new Season(bundle.f("season1"),
					3,
					0,
					0,
					5,
					2,
					200,
					50,
					10,
					new int[]{0,1,-1,-1,-1,-1,-1,-1,-1,-1},
					new int[]{-1,-1,-1,-1,-1,-1,-1,-1,-1,-1},
					-1);
			// From here the daily money reward grows by 50 per season, reaching 1000 in case 11, then by
			// 100 up to 1300.
			case 1:
				// Daily fame goes 2, 2, 3 and stays 3 up to case 10, then 4, 4, 5, 6.
				// promotionFame is 5 up to case 4, 10 for cases 5 to 10, 15 for cases 11 to 13,
				// and 20 for case 14.
				return new Season(bundle.f("season2"),
					4,
					500,
					2,
					5,
					1,
					300,
					75,
					11,
					new int[]{3,4,5,-1,-1,-1,-1,-1,-1,-1},
					new int[]{-1,100,101,-1,-1,-1,-1,-1,-1,-1},
					-1);
			case 2:
				// prizeMoney goes 200, 300, 350, then rises by 25 per season to 600 in case 12,
				// then 650 and 700. raceReward rises by 1 per season from 10 up to 23, then jumps
				// to 25.
				return new Season(bundle.f("season3"),
					5,
					550,
					2,
					5,
					1,
					350,
					100,
					12,
					new int[]{7,8,9,10,-1,-1,-1,-1,-1,-1},
					new int[]{-1,-1,102,103,-1,-1,-1,-1,-1,-1},
					-1);
			case 3:
				return new Season(bundle.f("season4"),
					5,
					600,
					3,
					5,
					1,
					375,
					125,
					13,
					new int[]{16,11,12,7,-1,-1,-1,-1,-1,-1},
					new int[]{-1,100,101,-1,-1,-1,-1,-1,-1,-1},
					-1);
			case 4:
				return new Season(bundle.f("season5"),
					5,
					650,
					3,
					5,
					1,
					400,
					125,
					14,
					new int[]{12,13,14,15,-1,-1,-1,-1,-1,-1},
					new int[]{-1,104,-1,105,-1,-1,-1,-1,-1,-1},
					-1);
			case 5:
				return new Season(bundle.f("season6"),
					6,
					700,
					3,
					10,
					1,
					425,
					150,
					15,
					new int[]{17,18,19,20,21,-1,-1,-1,-1,-1},
					new int[]{-1,106,107,-1,108,-1,-1,-1,-1,-1},
					-1);
			case 6:
				return new Season(bundle.f("season7"),
					6,
					750,
					3,
					10,
					2,
					450,
					150,
					16,
					new int[]{22,19,17,18,-1,-1,-1,-1,-1,-1},
					new int[]{-1,108,107,108,-1,-1,-1,-1,-1,-1},
					-1);
			case 7:
				return new Season(bundle.f("season8"),
					6,
					800,
					3,
					10,
					2,
					475,
					175,
					17,
					new int[]{23,24,25,26,27,-1,-1,-1,-1,-1},
					new int[]{-1,109,-1,110,111,-1,-1,-1,-1,-1},
					-1);
			case 8:
				return new Season(bundle.f("season9"),
					6,
					850,
					3,
					10,
					2,
					500,
					175,
					18,
					new int[]{28,35,33,37,32,-1,-1,-1,-1,-1},
					new int[]{-1,109,111,110,-1,-1,-1,-1,-1,-1},
					-1);
			case 9:
				return new Season(bundle.f("season10"),
					7,
					900,
					3,
					10,
					2,
					525,
					200,
					19,
					new int[]{29,30,31,32,33,34,-1,-1,-1,-1},
					new int[]{-1,-1,112,113,-1,114,-1,-1,-1,-1},
					-1);
			case 10:
				return new Season(bundle.f("season11"),
					7,
					950,
					3,
					10,
					2,
					550,
					200,
					20,
					new int[]{42,33,31,33,39,-1,-1,-1,-1,-1},
					new int[]{-1,114,112,113,-1,-1,-1,-1,-1,-1},
					-1);
			case 11:
				return new Season(bundle.f("season12"),
					7,
					1000,
					4,
					15,
					2,
					575,
					225,
					21,
					new int[]{36,37,38,39,40,41,-1,-1,-1,-1},
					new int[]{-1,118,-1,116,117,115,-1,-1,-1,-1},
					5);
			case 12:
				return new Season(bundle.f("season13"),
					7,
					1100,
					4,
					15,
					2,
					600,
					225,
					22,
					new int[]{35,38,39,37,42,-1,-1,-1,-1,-1},
					new int[]{-1,118,115,116,117,-1,-1,-1,-1,-1},
					4);
			case 13:
				return new Season(bundle.f("season14"),
					8,
					1200,
					5,
					15,
					2,
					650,
					250,
					23,
					new int[]{43,44,45,46,47,48,49,-1,-1,-1},
					new int[]{-1,119,120,-1,121,-1,122,-1,-1,-1},
					6);
			case 14:
				// Because of the clamp, case 14 also serves every number above 14. It is the only
				// season with 8 used target stages.
				return new Season(bundle.f("season15"),
					9,
					1300,
					6,
					20,
					2,
					700,
					300,
					25,
					new int[]{51,52,53,54,55,56,57,58,-1,-1},
					new int[]{-1,123,124,125,126,-1,127,128,-1,-1},
					5);
		}
		// With the clamp in place, only negative numbers get here.
		c.a.a.i.a.h("ERROR", "season number "+i+" not found!");
		return null;
	}
}
