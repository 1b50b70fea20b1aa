// Stand-in for libGDX g3d Attributes: a set of attributes, one per type.
package com.badlogic.gdx.graphics.g3d;

import java.util.LinkedHashMap;
import java.util.Map;

public class Attributes {
    final Map<Long, Attribute> attributes = new LinkedHashMap<>();

    /** set: replaces the attribute of the same type */
    public void u(Attribute attribute) {
        attributes.put(attribute.type, attribute);
    }
}
