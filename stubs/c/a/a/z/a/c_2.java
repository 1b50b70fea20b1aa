// Stand-in for libGDX Event: fired at a target actor and bubbled up its parents' listeners.
package c.a.a.z.a;

public class c_2 {
    /** Stand-in internals: the actor fired at and the actor whose listeners run now. */
    public b_2 target, listenerActor;

    /** getListenerActor */
    public b_2 c() {
        return listenerActor;
    }
}
