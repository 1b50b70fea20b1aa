/*
 * Turns short asset names into path keys ("fonts/" + name + ".fnt", "models/" + name + ".g3db",
 * "images/" + name + ".png" or ".atlas", "i18n/" + name) and passes them to the held e instance
 * for loading, fetching and unloading. Objects built from those assets are cached in fields so
 * repeated getter calls return the same instance: the model batch, the environment, athlete
 * objects per id, terrain objects per type, and region lists per atlas and region. After dispose
 * the e field is null, so any later call other than dispose throws a NullPointerException.
 */
package nl.evtevel.biathlon2020.assets;

import c.a.a.i;
import c.a.a.r.e;
import c.a.a.v.n;
import c.a.a.v.t.c_2;
import c.a.a.v.t.f;
import c.a.a.v.t.g;
import c.a.a.v.t.k.j;

import com.badlogic.gdx.graphics.g2d.l;
import com.badlogic.gdx.utils.m;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import nl.evtevel.biathlon2020.hud.SkiingScreen;

// Loads, caches and unloads the game's assets
public class GameAssets {
    private c_2 environment;
    private e assets = new e();

    /**
     * Created on first use by getModelBatch; released in dispose only if it was ever created.
     */
    private f modelBatch;
    /**
     * Keyed by atlas name, then by region name. unloadAtlas drops a whole atlas entry at once.
     */
    private final Map<String, Map<String, com.badlogic.gdx.utils.a_2<l.a_2>>> regionCache = new HashMap<>();

    /**
     * The texture argument of getPlayerModel only counts on the first call for an id; later calls
     * return the cached object whatever texture is passed.
     */
    private final HashMap<Integer, SkiingScreen> athletes = new HashMap<>();
    /**
     * Types 3 and 4 get separate cached objects, both built from the same "markers" model.
     */
    private final HashMap<Integer, g> terrains = new HashMap<>();

    public float getLoadingProgress() {
        return assets.W();
    }

    /**
     * Loads the next queued asset; true once everything queued is loaded.
     */
    public boolean update() {
        return assets.l0();
    }

    public void dispose() {
        i.a.e("DEBUG", "Dispose AssetManagement");
        if (modelBatch != null) {modelBatch.a();}
        if (assets != null) {assets.a();}
        // A second dispose skips the e instance because of this null.
        assets = null;
    }

    public void finishLoading() {
        assets.u();
    }


    public SkiingScreen getPlayerModel(int id, String texture) {
        if (athletes.containsKey(id) && athletes.get(id) != null)
            return athletes.get(id);
        else {
            i.a.e("DEBUG", "Create new biahtleet");
            SkiingScreen newAthlete = new SkiingScreen(getModel("biathleet"), getRegion("biathleet", texture));
            athletes.put(id, newAthlete);
            return newAthlete;
        }
    }

    public c_2 getEnvironment() {
        if (environment == null) {
            i.a.e("DEBUG", "Create new environment");
            environment = new c_2();
            environment.u(new c.a.a.v.t.k.b_2(c.a.a.v.t.k.b_2.s, 0.9f, 0.9f, 0.9f, 1f));
            environment.x(new c.a.a.v.t.l.c_2().b(0.3f, 0.3f, 0.3f, 6f, -6f, 0));
        }
        return environment;
    }

    // region Getters
    public com.badlogic.gdx.graphics.g2d.b_2 getFont(String font) {
        // Example: getFont("main") uses the key "fonts/main.fnt".
        com.badlogic.gdx.graphics.g2d.b_2 returnFont = assets.z("fonts/" + font + ".fnt", com.badlogic.gdx.graphics.g2d.b_2.class);
        // Runs on every call, not only the first, reapplying Linear to both arguments each time.
        returnFont.z().f().T(n.b_2.Linear, n.b_2.Linear);
        return returnFont;
    }

    public m getBundle(String bundle) {
        return assets.z("i18n/" + bundle, m.class);
    }

    public c.a.a.v.t.e getModel(String model) {
        return assets.z("models/" + model + ".g3db", c.a.a.v.t.e.class);
    }

    public f getModelBatch() {
        if (modelBatch == null) {
            modelBatch = new f();
        }
        return modelBatch;
    }

    public com.badlogic.gdx.graphics.g2d.e getNinePatch(String atlas, String element) {
        // Uses the same ".atlas" key as loadAtlas and getRegions, but the result is not cached
        // here.
        return assets.z("images/" + atlas + ".atlas", l.class).l(element);
    }

    public g getTrackModel(int type) {
        if (terrains.containsKey(type) && terrains.get(type) != null)
            return terrains.get(type);
        else {
            i.a.e("DEBUG", "Create new terrain");
            String terrain = "terrain";
            // Type 2 maps to "start", 3 or 4 to "markers", and every other value, including 0 or
            // negatives, to "terrain".
            if (type == 2)
                terrain = "start";
            else if (type == 3 || type == 4)
                terrain = "markers";
            g returnModel = new g(getModel(terrain));
            // Every type, whatever its model, gets its first entry of b set from the shared
            // "images/terrain.png" texture.
            returnModel.b.get(0).u(j.i(getTexture("terrain")));
            terrains.put(type, returnModel);
            return returnModel;
        }
    }

    public n getTexture(String texture) {
        return assets.z("images/" + texture + ".png", n.class);
    }

    public l.a_2 getRegion(String atlas, String region) {
        return getRegions(atlas, region).first();
    }

    public com.badlogic.gdx.utils.a_2<l.a_2> getRegions(String atlas, String region) {
        // The atlas map is created on first use of an atlas; each region is then fetched once and
        // reused, so a later call for the same pair returns the same list object.
        if (regionCache.get(atlas) == null) {
            Map<String, com.badlogic.gdx.utils.a_2<l.a_2>> newRegion = new HashMap<>();
            newRegion.put(region, assets.z("images/" + atlas + ".atlas", l.class).u(region));
            regionCache.put(atlas, newRegion);
        } else {
            // A null stored for a region fails this check, so that region is fetched again on the
            // next call.
            if (regionCache.get(atlas).get(region) == null) {
                regionCache.get(atlas).put(region, assets.z("images/" + atlas + ".atlas", l.class).u(region));
            }
        }
        return regionCache.get(atlas).get(region);
    }
    // endregion

    // region Load and unload functions
    public void loadFont(String font) {
        assets.d0("fonts/" + font + ".fnt", com.badlogic.gdx.graphics.g2d.b_2.class);
    }

    /**
     * Uses the same "i18n/" + bundle key as getBundle and unloadBundle, so those calls refer to
     * the same entry.
     */
    public void loadBundle(String bundle, String locale) {
        i.a.e("DEBUG", "pref locale: " + locale);
        // The locale string goes straight to the Locale constructor, for example "nl" becomes new
        // Locale("nl"), paired with "UTF-8".
        assets.e0("i18n/" + bundle, m.class, new c.a.a.r.f.f.a_2(new Locale(locale), "UTF-8"));
    }

    public void loadModel(String model) {
            assets.d0("models/" + model + ".g3db", c.a.a.v.t.e.class);
    }

    public void loadTexture(String texture) {
        assets.d0("images/" + texture + ".png", n.class);
    }

    public void loadAtlas(String atlas) {
        assets.d0("images/" + atlas + ".atlas", l.class);
    }

    public void unloadBundle(String bundle) {
        assets.k0("i18n/" + bundle);
    }

    public void unloadTexture(String image) {
        assets.k0("images/" + image + ".png");
    }

    public void unloadAtlas(String atlas) {
        // Dropping the cache before unloading means later getRegions calls fetch again instead of
        // returning lists from the unloaded atlas.
        if (regionCache.get(atlas) != null) {
            regionCache.remove(atlas);
        }
        // Runs even when no regions of this atlas were ever cached.
        assets.k0("images/" + atlas + ".atlas");
    }
    // endregion
}
