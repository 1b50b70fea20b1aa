// Stand-in for libGDX g3d Attribute: a typed material/environment property.
package com.badlogic.gdx.graphics.g3d;

public abstract class Attribute {
    public final long type;

    protected Attribute(long type) {
        this.type = type;
    }
}
