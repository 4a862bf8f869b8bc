// Stand-in for SVGAPlayer (com.opensource.svgaplayer, not served on Maven Central): a parsed
// animation; only its timing (frames per second, frame count) is kept.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    private final int fps;
    private final int frames;

    public SVGAVideoEntity(int fps, int frames) {
        this.fps = fps;
        this.frames = frames;
    }

    public int getFPS() {
        return fps;
    }

    public int getFrames() {
        return frames;
    }
}
