/*
 * Builds a scrolling table of season standings once, inside the constructor. It first stores the
 * player's season points in the opponent manager, then lists each racer in the order of
 * getStandings(). That list is copied into a new ArrayList before any reordering, so the manager's
 * own list is never rearranged here. The panel has four rows from top to bottom: the HUD, the
 * season title, the scroll pane and the main menu. The popup is handed to the stage separately,
 * after the panel.
 */
package nl.evtevel.biathlon2020.screen;

import c.a.a.y.j;
import c.a.a.z.a.k.q;

import java.util.ArrayList;
import java.util.List;

import nl.evtevel.biathlon2020.PlatformBridge;
import nl.evtevel.biathlon2020.assets.GameAssets;
import nl.evtevel.biathlon2020.data.GameProgress;
import nl.evtevel.biathlon2020.data.OpponentManager;
import nl.evtevel.biathlon2020.data.Seasons;
import nl.evtevel.biathlon2020.hud.HudPanel;
import nl.evtevel.biathlon2020.hud.MainMenu;
import nl.evtevel.biathlon2020.hud.PopupDialog;

/**
 * The "rank" tab of the main menu: the season standings of all racers, the player included, as
 * "place.  name  points", with the points of the last race in brackets when it scored.
 */
public class RankingScreen extends BaseScreen {

    public RankingScreen(GameProgress game, OpponentManager opponents, GameAssets assets, PlatformBridge platform, j purchaseManager) {
        super(game, opponents, assets, platform, purchaseManager);
        // timer holds the language bundle here; it is passed to HudPanel and to Seasons for their
        // texts.
        this.timer = assets.getBundle("language");

        this.clearColor.g(0.011764706f, 0.30980393f, 0.4117647f, 1.0f);

        com.badlogic.gdx.graphics.g2d.b_2 mediumFont = assets.getFont("font-medium-22");
        com.badlogic.gdx.graphics.g2d.b_2 blackFont30 = assets.getFont("font-black-30");
        c.a.a.z.a.k.h.a_2 rowStyle = new c.a.a.z.a.k.h.a_2(mediumFont, c.a.a.v.b_2.a);

        c.a.a.i.d.b(this.stage);
        // The HUD's settings panel opens in this popup.
        PopupDialog popup = new PopupDialog(assets, this.stage.k0(), this.stage.h0(), "blue");
        HudPanel hud = new HudPanel(assets, this, popup, game, opponents, platform, purchaseManager, this.timer);
        MainMenu menu = new MainMenu(game, opponents, assets, platform, purchaseManager, this, 0);

        // The season is chosen by the player's level; levels past the last season reuse that last
        // season.
        Seasons.Season season = new Seasons(this.timer).getSeason(game.getLevel());
        c.a.a.z.a.k.h title = new c.a.a.z.a.k.h(season.nameKey, new c.a.a.z.a.k.h.a_2(blackFont30, c.a.a.v.b_2.a));

        // The player's place is the one the world map shows: a player who leads without points
        // (id getCount() + 1, first row) stands last.
        int rank = opponents.setPlayerPointsAndRank(game.getSeasonPoints());
        List<OpponentManager.Opponent> order = new ArrayList<>(opponents.getStandings());
        // Moves the first row to the end only when the returned rank equals getCount() and the top
        // entry is the player's id getCount() + 1. With 49 opponents, rank 49 and id 50 on top,
        // the player becomes row 50.
        if (rank == opponents.getCount() && order.get(0).id == opponents.getCount() + 1) {
            order.add(order.remove(0));
        }
        q standings = new q();
        // Places follow row position, so racers with equal points still get distinct places.
        int place = 1;
        for (OpponentManager.Opponent opponent : order) {
            String row = place + ".  " + opponent.name + "  " + opponent.seasonPoints;
            // Zero or negative previousPoints adds no bracket.
            if (opponent.previousPoints > 0) {
                row += " (+" + opponent.previousPoints + ")";
            }
            standings.a1(new c.a.a.z.a.k.h(row, rowStyle)).w(10);
            standings.A1();
            place++;
        }
        c.a.a.z.a.k.k scroll = new c.a.a.z.a.k.k(standings);
        scroll.C1(true, false);

        q panel = new q();
        panel.Y0(true);
        panel.a1(hud).I(this.stage.k0());
        panel.A1();
        panel.a1(title).z(20).w(20);
        panel.A1();
        panel.a1(scroll).g();
        panel.A1();
        panel.a1(menu);

        this.stage.T(panel);
        this.stage.T(popup);
    }
}
