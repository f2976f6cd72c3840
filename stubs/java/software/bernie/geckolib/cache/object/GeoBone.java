// Stand-in for GeckoLib's GeoBone: a named bone of a baked model and its scale.
package software.bernie.geckolib.cache.object;

public class GeoBone {
    private final String name;
    private float scaleX = 1;
    private float scaleY = 1;
    private float scaleZ = 1;

    public GeoBone(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    // A Bedrock geo file gives bones no scale, so the baked scale is 1 on every axis.
    public void resetScale() {
        scaleX = scaleY = scaleZ = 1;
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public float getScaleZ() {
        return scaleZ;
    }

    public void setScaleX(float scale) {
        scaleX = scale;
    }

    public void setScaleY(float scale) {
        scaleY = scale;
    }

    public void setScaleZ(float scale) {
        scaleZ = scale;
    }
}
