// Stand-in for libGDX Material: the attributes of one part of a model.
package com.badlogic.gdx.graphics.g3d;

public class Material extends Attributes {
}
