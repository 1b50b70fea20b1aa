package nl.evtevel.biathlon2020.hud;

import c.a.a.v.t.k.j;

import com.badlogic.gdx.graphics.g2d.m;

public class SkiingScreen extends c.a.a.v.t.g {
    /**
     * Constant names form the animation name "skeleton|" + name, so renaming or
     * reordering-by-rename changes which animation is requested.
     */
    public enum SkiingState {
        skiingStart,
        skiingStartIdle,
        skiing,
        skiingToShooting,
        shooting,
        skiingToShootingProne,
        shootingProne,
        winning,
        happy,
        neutral,
        losing
    }

    private SkiingState state;
    private float speed;
    private int loopCount;
    // Starts the pending state, if one was set, when the controller reports back
    private final c.a.a.v.t.q.a_2.c_2 listener = new c.a.a.v.t.q.a_2.c_2() {
        @Override
        public void a(c.a.a.v.t.q.a_2.b_2 event) {
            // A pending state plays only once. It is cleared right after starting, and speed
            // and loopCount go back to 1.0 and -1.
            if (state != null) {
                // Passing this same listener keeps it attached, so a later queueAnimation is
                // picked up on the next event.
                animState.t("skeleton|" + state, 0.0F, -1.0F, loopCount, speed, listener);
                animState.u(0.0f);
                state = null;
                speed = 1.0f;
                loopCount = -1;
            }
        }

        @Override
        public void b(c.a.a.v.t.q.a_2.b_2 event) {

        }
    };

    private final c.a.a.v.t.q.a_2 animState;

    public SkiingScreen(c.a.a.v.t.e model, m textureRegion) {
        super(model);
        b.get(0).u(j.j(textureRegion));
        animState = new c.a.a.v.t.q.a_2(this);
    }

    /**
     * Overwrites any earlier request. Only the last one set before the listener fires gets played.
     */
    public void queueAnimation(SkiingState state, float speed, int loopCount) {
        this.state = state;
        this.speed = speed;
        this.loopCount = loopCount;
    }

    public void resetAnimation() {
        f.z(1.0F, 1.0F, 1.0F, 0.0F);
    }

    public void rotate(float x, float y, float z, float degrees) {
        this.f.j(x, y, z, degrees);
    }

    public void update(float delta) {
        animState.u(delta);
    }

    public void playAnimation(SkiingState state, float initialDelta, float speed, int loopCount) {
        animState.t("skeleton|" + state, 0.0F, -1.0F, loopCount, speed, listener);
        animState.u(initialDelta);
    }

    public void moveTo(float x, float y, float z) {
        this.f.A(x, y, z);
    }
}
