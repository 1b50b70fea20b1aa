// Stand-in for libGDX AssetManager: queues loads, loads one queued asset per update(), reference-counts loads, hands out only loaded assets. Art is blank; I18NBundles are real.
package c.a.a.r;

import com.badlogic.gdx.assets.AssetLoaderParameters;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

public class e {
    private static final class Queued {
        final String fileName;
        final Class<?> type;
        final AssetLoaderParameters<?> parameter;

        Queued(String fileName, Class<?> type, AssetLoaderParameters<?> parameter) {
            this.fileName = fileName;
            this.type = type;
            this.parameter = parameter;
        }
    }

    private final Deque<Queued> queue = new ArrayDeque<>();
    private final Map<String, Object> assets = new HashMap<>();
    private final Map<String, Integer> refCounts = new HashMap<>();
    private int loaded, toLoad;

    /** load(fileName, type) */
    public <T> void d0(String fileName, Class<T> type) {
        e0(fileName, type, null);
    }

    /** load(fileName, type, parameter): queued; a second load of a loaded asset only counts a reference */
    public <T> void e0(String fileName, Class<T> type, AssetLoaderParameters<T> parameter) {
        if (queue.isEmpty()) {
            loaded = 0;
            toLoad = 0;
        }
        for (Queued q : queue) {
            if (q.fileName.equals(fileName) && q.type != type) throw new RuntimeException("Asset with name '" + fileName + "' already in preload queue, but has different type (" + q.type.getSimpleName() + ") than requested (" + type.getSimpleName() + ")");
        }
        Object asset = assets.get(fileName);
        if (asset != null && !type.isInstance(asset)) throw new RuntimeException("Asset with name '" + fileName + "' already loaded, but has different type (" + asset.getClass().getSimpleName() + ") than requested (" + type.getSimpleName() + ")");
        toLoad++;
        queue.add(new Queued(fileName, type, parameter));
    }

    /** update: loads the next queued asset; true once the queue is empty */
    public boolean l0() {
        // Each call finishes one whole queued load at once; libGDX's AssetManager loads on a
        // background executor and may need several update() calls per asset.
        Queued next = queue.poll();
        if (next == null) return true;
        if (!assets.containsKey(next.fileName)) assets.put(next.fileName, create(next));
        refCounts.merge(next.fileName, 1, Integer::sum);
        loaded++;
        return queue.isEmpty();
    }

    /** finishLoading */
    public void u() {
        while (!l0()) {
        }
    }

    /** getProgress: loaded / to load since the queue was last empty */
    public float W() {
        return toLoad == 0 ? 1f : Math.min(1f, loaded / (float) toLoad);
    }

    /** get(fileName, type): only what is loaded */
    public <T> T z(String fileName, Class<T> type) {
        Object asset = assets.get(fileName);
        if (asset == null || !type.isInstance(asset)) throw new RuntimeException("Asset not loaded: " + fileName);
        return type.cast(asset);
    }

    /** unload: takes the first queued load out of the queue, else drops one reference (the asset goes at zero) */
    public void k0(String fileName) {
        for (Queued q : queue) {
            if (q.fileName.equals(fileName)) {
                queue.remove(q);
                toLoad--;
                return;
            }
        }
        Integer count = refCounts.get(fileName);
        if (count == null) throw new RuntimeException("Asset not loaded: " + fileName);
        if (count > 1) {
            refCounts.put(fileName, count - 1);
        } else {
            refCounts.remove(fileName);
            // At zero references the asset is only dropped; libGDX's AssetManager also disposes it
            // and unloads its dependencies.
            assets.remove(fileName);
        }
    }

    /** dispose: clears everything */
    public void a() {
        queue.clear();
        assets.clear();
        refCounts.clear();
        loaded = toLoad = 0;
    }

    private static Object create(Queued q) {
        if (q.type == com.badlogic.gdx.utils.m.class) return c.a.a.r.f.f.load(q.fileName, (c.a.a.r.f.f.a_2) q.parameter);
        // The file is never read, so a missing or bad image still yields a blank 64 by 64 texture,
        // where libGDX would fail to load it.
        if (q.type == c.a.a.v.n.class) return new c.a.a.v.n(64, 64);
        if (q.type == com.badlogic.gdx.graphics.g2d.l.class) return new com.badlogic.gdx.graphics.g2d.l();
        if (q.type == com.badlogic.gdx.graphics.g2d.b_2.class) return new com.badlogic.gdx.graphics.g2d.b_2();
        if (q.type == c.a.a.v.t.e.class) return new c.a.a.v.t.e();
        throw new RuntimeException("No loader for type: " + q.type.getSimpleName());
    }
}
