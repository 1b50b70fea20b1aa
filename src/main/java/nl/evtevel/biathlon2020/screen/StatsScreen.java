/*
 * Builds a scrollable profile and statistics page over a small 3D scene of player model 0 and
 * track model 0, with a back button that returns to WorldScreen. The constructor reads the
 * language bundle into timer, places the camera and fills models and animatedModels. It then looks
 * up the rank, season and current tournament and stacks heading and panel pairs made by
 * createHeading and createPanel in one table. Each frame, updateStage updates the camera and
 * animated models before the stage. drawStage renders models with the shared model batch before
 * drawing the stage.
 */
package nl.evtevel.biathlon2020.screen;

import c.a.a.v.k;
import c.a.a.y.j;
import c.a.a.z.a.k.q;
import c.a.a.z.a.k.r;

import nl.evtevel.biathlon2020.PlatformBridge;
import nl.evtevel.biathlon2020.assets.GameAssets;
import nl.evtevel.biathlon2020.data.GameProgress;
import nl.evtevel.biathlon2020.data.OpponentManager;
import nl.evtevel.biathlon2020.data.Seasons;
import nl.evtevel.biathlon2020.data.TournamentFactory;
import nl.evtevel.biathlon2020.hud.SkiingScreen;

public class StatsScreen extends BaseScreen
{
	/**
	 * Everything drawn by drawStage; entries that also need per-frame updates are added to
	 * animatedModels as well.
	 */
	private final com.badlogic.gdx.utils.a_2<c.a.a.v.t.g> models;
	/**
	 * Models whose update is called with this.delta in updateStage.
	 */
	private final com.badlogic.gdx.utils.a_2<SkiingScreen> animatedModels;
	/**
	 * The font-black-26 font read by createPanel and createHeading; the back button uses font30
	 * instead.
	 */
	final com.badlogic.gdx.graphics.g2d.b_2 font;
	private final k camera;
	private final c.a.a.v.t.c_2 environment;
	private final c.a.a.v.t.f renderer;

	public StatsScreen (final GameProgress progress, final OpponentManager opponents, final GameAssets assets, final PlatformBridge platform, final j stageViewport)
	{
		super(progress, opponents, assets, platform, stageViewport);
		this.models = new com.badlogic.gdx.utils.a_2<c.a.a.v.t.g> ();
		this.animatedModels = new com.badlogic.gdx.utils.a_2<SkiingScreen> ();

		// timer holds the language bundle; each visible string below comes from timer.f(key), and
		// TournamentFactory and Seasons are built from the same bundle.
		this.timer = assets.getBundle ("language");
		this.clearColor.h (0x76BEF1FF);
		this.font = assets.getFont ("font-black-26");
		final com.badlogic.gdx.graphics.g2d.b_2 font30 = assets.getFont ("font-black-30");


		final TournamentFactory factory = new TournamentFactory (this.timer);
		final Seasons seasons = new Seasons (this.timer);

		c.a.a.i.d.b (this.stage);

		this.camera = new k (67, this.stage.k0 (), this.stage.h0 ());
		this.camera.a.q (-14,8,4);
		this.camera.a (28,-11,-8);
		this.camera.h = 1;
		this.camera.i_2 = 440;

		// Both are taken from the shared assets object, the same getters LoadingScreen calls once
		// loading finishes.
		this.environment = assets.getEnvironment ();
		this.renderer = assets.getModelBatch ();

		// The skier goes into models so it is rendered, and into animatedModels so it is animated
		// each frame.
		final SkiingScreen activeSkier = assets.getPlayerModel (0, "texture0");
		activeSkier.playAnimation (SkiingScreen.SkiingState.neutral, 0, 0.2f, -1);
		activeSkier.resetAnimation();
		activeSkier.rotate(0f, 1, 0, -90);
		this.models.e (activeSkier);
		this.animatedModels.e (activeSkier);

		// Terrain is added to models only, so it is rendered but never gets update.
		final c.a.a.v.t.g terrain = assets.getTrackModel (0);
		terrain.f.A (30, 0,-50);
		this.models.e(terrain);

		// This must run before the layout, because its result fills the season-position panel.
		final int playerRank = opponents.setPlayerPointsAndRank(progress.getSeasonPoints());
		final Seasons.Season season = seasons.getSeason(progress.getLevel());
		// progress.getTournament() must be a valid index into the stageTargets of the season
		// picked by progress.getLevel(); an index past its end throws
		// ArrayIndexOutOfBoundsException before any layout is built.
		final TournamentFactory.TournamentConfig tournament = factory.getTournament(season.stageTargets[progress.getTournament()]);

		final q content = new q ();
		// The content uses k0() - 60, the same figure createHeading uses to place each heading
		// background.
		content.j1 ().t(0, 30, 10, 30).I(this.stage.k0() - 60);
		content.a1(this.createHeading (timer.f ("nickname"))).h().z(10);
		content.A1();
		content.a1 (this.createPanel (progress.getName ())).h().w(30);
		content.A1();
		content.a1 (this.createHeading (season.nameKey)).h();
		content.A1();
		content.a1 (this.createPanel (progress.getSeasonPoints () + " " + timer.f ("points"))).h().w(30);
		content.A1();
		content.a1(this.createHeading (timer.f ("seasonPosition"))).h();
		content.A1();
		// The rank is shown as playerRank + 1, so a rank of 0 from setPlayerPointsAndRank displays as 1.
		content.a1 (this.createPanel (Integer.toString(playerRank + 1))).h().w(30);
		content.A1();
		content.a1(this.createHeading (timer.f ("currentTournament"))).h();
		content.A1();
		content.a1 (this.createPanel (tournament.raceName)).h().w(30);
		content.A1();
		// Empty cells like this one separate the profile group, the championship group and the
		// career totals.
		content.Z0().o(60).h();
		content.A1();
		content.a1(this.createHeading (timer.f ("championship1"))).h();
		content.A1();
		content.a1 (this.createPanel (progress.getChampionship1Points () + " " + timer.f ("points"))).h().w(30);
		content.A1();
		content.a1(this.createHeading (timer.f ("championship2"))).h();
		content.A1();
		content.a1 (this.createPanel (progress.getChampionship2Points () + " " + timer.f ("points"))).h().w(30);
		content.A1();
		content.a1(this.createHeading (timer.f ("championship3"))).h();
		content.A1();
		content.a1 (this.createPanel (progress.getChampionship3Points () + " " + timer.f ("points"))).h().w(30);
		content.A1();
		content.Z0().o(60).h();
		content.A1();

		content.a1(this.createHeading (timer.f ("totalRaces"))).h();
		content.A1();
		content.a1 (this.createPanel (progress.getTotalRaces () + " " + timer.f ("races"))).h().w(30);
		content.A1();
		content.a1(this.createHeading (timer.f ("totalDistanceCovered"))).h();
		content.A1();
		content.a1 (this.createPanel (progress.getTotalDistance () + " " + timer.f ("km"))).h().w(30);
		content.A1();
		content.a1(this.createHeading (timer.f ("totalHitsProne"))).h();
		content.A1();
		content.a1 (this.createPanel (progress.getTotalHitsProne () + " " + timer.f ("hits"))).h().w(30);
		content.A1();
		content.a1(this.createHeading (timer.f ("totalHitsStand"))).h();
		content.A1();
		content.a1 (this.createPanel (progress.getTotalHitsStand () + " " + timer.f ("hits"))).h().w(30);
		content.A1();
		content.a1(this.createHeading (timer.f ("deckEfficiency_info"))).h();
		content.A1();
		content.a1 (this.createPanel (Integer.toString(progress.getMaxEfficiencyReached()))).h().w(30);
		content.A1();

		final c.a.a.z.a.k.k scroll = new c.a.a.z.a.k.k (content);
		scroll.u0 (this.stage.k0());
		scroll.i0 (this.stage.h0() - 340);
		scroll.w0 (30);
		scroll.C1(true, false);
		this.stage.T(scroll);

		final r.a_2 btnStyle = new r.a_2 ();

		// Both drawables come from the same mainGui button region and differ only in the color
		// given to them; they go into style fields a and b.
		final c.a.a.z.a.l.i btnUp = new c.a.a.z.a.l.i(assets.getNinePatch ("mainGui", "button"));
		btnUp.q ().r (new c.a.a.v.b_2 (0x1A669AFF));
		btnStyle.a = btnUp;

		final c.a.a.z.a.l.i btnDown = new c.a.a.z.a.l.i(assets.getNinePatch("mainGui", "button"));
		btnDown.q().r(new c.a.a.v.b_2(0x207FC0FF));
		btnStyle.b = btnDown;

		btnStyle.p = font30;


		final c.a.a.z.a.b_2 back = new r (this.timer.f ("back"), btnStyle);
		// The listener captures the constructor parameters, so the new WorldScreen gets the same
		// progress, opponents, assets, platform and viewport objects; this screen is disposed
		// before the switch.
		back.m (new c.a.a.z.a.l.d ()
		{
			@Override
			public void l (final c.a.a.z.a.f event, final float x, final float y)
			{
				StatsScreen.this.dispose();
				((c.a.a.h)c.a.a.i.a.s()).h(new nl.evtevel.biathlon2020.screen.WorldScreen(progress, opponents, assets, platform, stageViewport));
			}
		});

        final q footer = new q();
        footer.Y0(true);
		footer.a1(back).z(30).y(30).g().H().A();

		this.stage.T(footer);
	}

    /**
     * Each call builds a new style and a new drawable from the mainGui box region, so no two
     * panels share them; text color comes from c.a.a.v.b_2.a and the font from this.font.
     */
    private r createPanel (final String text)
    {
		final r.a_2 btnStyle = new r.a_2 ();

		final c.a.a.z.a.l.i btnUp = new c.a.a.z.a.l.i(this.level.getNinePatch("mainGui", "box"));
		btnUp.q ().r (new c.a.a.v.b_2 (0x1A669AFF));
		btnUp.f(10);
        btnUp.l(10);
		btnStyle.a = btnUp;

		btnStyle.p = this.font;
        btnStyle.q = c.a.a.v.b_2.a;

		final r out = new r (text, btnStyle);
		out.L1(true);
		return out;
    }

    /**
     * Returns a table holding the label, with a button nine-patch added before it as a separate
     * actor. That background is sized from the label as J() + 40 and z() + 80. Its x offset is
     * (k0() - 60 - background.J()) / 2, so with k0() = 720 and a background J() of 200 it is 230,
     * and y is fixed at -70.
     */
    private q createHeading (final String text)
    {
        final q heading = new q ();
		final c.a.a.z.a.k.h label = new c.a.a.z.a.k.h(text, new c.a.a.z.a.k.h.a_2(this.font, c.a.a.v.b_2.e));
        label.I0(1);

		final c.a.a.z.a.b_2 background = new c.a.a.z.a.k.e (new c.a.a.z.a.l.i(this.level.getNinePatch ("mainGui", "button")));
        background.u0(label.J() + 40);
        background.i0(label.z() + 80);
        background.l0((this.stage.k0() - 60 - background.J()) / 2, -70);

        heading.B0(background);
        heading.a1(label);

        return heading;
    }

	@Override
	public void dispose ()
	{
		this.renderer.a ();
		super.dispose ();
	}

	@Override
	public void updateStage ()
	{
		this.camera.e ();
		for (final SkiingScreen entity : this.animatedModels)
		{
			// Each entry advances by this.delta; the list holds only the skier added in the
			// constructor.
			entity.update(this.delta);
		}
		super.updateStage ();
	}

	@Override
	public void drawStage ()
	{
		// The 3D pass runs between l(camera) and d() on the shared batch and ends before
		// super.drawStage, so the stage is drawn after the models each frame.
		this.renderer.l(this.camera);
		this.renderer.p(this.models, this.environment);
		this.renderer.d ();
		super.drawStage ();
	}
}
