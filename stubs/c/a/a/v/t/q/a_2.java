// Stand-in for libGDX AnimationController: plays one (blank) animation of a ModelInstance at a time, counting loops and calling the listener's onLoop/onEnd as the real one does.
package c.a.a.v.t.q;

import c.a.a.v.t.e;
import c.a.a.v.t.g;

public class a_2 {
    /** AnimationListener */
    public interface c_2 {
        /** onEnd */
        void a(b_2 animation);

        /** onLoop */
        void b(b_2 animation);
    }

    /** AnimationDesc: the animation being played, its loops, speed, time and listener. */
    public static class b_2 {
        public String id;
        public c_2 listener;
        public int loopCount;
        public float speed, time, duration;

        /** Advances by delta; returns the time left over when the animation ended, else -1. */
        float update(float delta) {
            if (loopCount == 0) return delta;
            int loops;
            float diff = speed * delta;
            if (duration != 0) {
                time += diff;
                loops = (int) Math.abs(time / duration);
                if (time < 0f) {
                    loops++;
                    while (time < 0f) time += duration;
                }
                time = Math.abs(time % duration);
            } else {
                loops = 1;
            }
            for (int i = 0; i < loops; i++) {
                if (loopCount > 0) loopCount--;
                if (loopCount != 0 && listener != null) listener.b(this);
                if (loopCount == 0) {
                    float result = ((loops - 1) - i) * duration + (diff < 0f ? duration - time : time);
                    time = diff < 0f ? 0f : duration;
                    if (listener != null) listener.a(this);
                    return result;
                }
            }
            return -1;
        }
    }

    public b_2 current;

    /**
     * The target is ignored and no pose is ever applied; libGDX's controller moves the instance's
     * nodes on every update.
     */
    public a_2(g target) {
    }

    /** setAnimation(id, offset, duration, loopCount, speed, listener); duration < 0 means to the end of the animation. */
    public b_2 t(String id, float offset, float duration, int loopCount, float speed, c_2 listener) {
        b_2 desc = new b_2();
        desc.id = id;
        desc.duration = duration < 0 ? e.ANIMATION_DURATION - offset : duration;
        desc.loopCount = loopCount;
        desc.speed = speed;
        desc.listener = listener;
        desc.time = speed < 0 ? desc.duration : 0f;
        // Like the real one (allowSameAnimation false): the same animation carries on from its current time.
        if (current != null && current.loopCount != 0 && current.id.equals(id)) desc.time = current.time;
        current = desc;
        return desc;
    }

    /** update */
    public void u(float delta) {
        if (current == null || current.loopCount == 0) return;
        current.update(delta);
    }
}
