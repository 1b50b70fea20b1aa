// Stand-in for libGDX SnapshotArray: an Array (children of a Group).
package com.badlogic.gdx.utils;

public class n0<T> extends a_2<T> {
}
