// Stand-in for libGDX AssetLoaderParameters: base of the per-type loading parameters.
package com.badlogic.gdx.assets;

public class AssetLoaderParameters<T> {
}
