/*
 * Bundles a bitmap with its width, height, x and y position and a bounds rectangle. It can also
 * hold a frame index and a frame count. Every value is a public field with a matching getter. The
 * constructors only copy their arguments and compute nothing.
 */
package ads.placement;

import android.graphics.Bitmap;
import android.graphics.Rect;

public final class SpriteFrame {

    public Bitmap bitmap;
    public int width;
    public int getWidth() { return width; }

    public int height;
    public int getHeight() { return height; }

    public int x;
    public int getX() { return x; }

    public int y;
    public int getY() { return y; }

    public int frameIndex;
    public int getFrameIndex() { return frameIndex; }

    public int frameCount;
    public int getFrameCount() { return frameCount; }

    public Rect bounds;
    public Rect getBounds() { return bounds; }

    public Bitmap getBitmap() {
        return bitmap;
    }


    public SpriteFrame(Bitmap bitmap, int width, int height, int x, int y, int frameIndex,
                       int frameCount, Rect bounds) {
        this.bitmap = bitmap;
        this.width = width;
        this.height = height;
        this.x = x;
        this.y = y;
        this.bounds = bounds;

        this.frameIndex = frameIndex;
        this.frameCount = frameCount;
    }

    /**
     * This constructor leaves frameIndex and frameCount at their default of 0. A frame built here
     * therefore reports index 0 of 0 frames.
     */
    public SpriteFrame(
            Bitmap bitmap, int width, int height,
            int x, int y, Rect bounds) {

        this.bitmap = bitmap;
        this.width = width;
        this.height = height;
        this.x = x;
        this.y = y;

        this.bounds = bounds;
    }
}
