import com.melrabex.j2me.animation.Sprite;

/**
 * The intro's scripted logo animation: a generic Sprite whose frame table, timing and screen
 * positions come from an AnuData script.
 */
public class Logo extends Sprite {

    AnuData data;

    public Logo(AnuData data) {
        this.data = data;
        spriteType = SPRITE_TYPE_GENERIC;
        repeatAnimation = data.repeat;
        setScreenWidthHeight(240, 320);
        setAnimationParameters();
        imgSprite = data.images[data.image[0]];
    }

    public void setAnimationParameters() {
        stripFrameX = data.clipX;
        stripFrameY = data.clipY;
        stripFrameW = data.clipW;
        stripFrameH = data.clipH;
        frameScreenX = data.screenX;
        frameScreenY = data.screenY;
        framePaintingTimes = data.steps;
        setFrameParameters(stripFrameX.length);
    }

    /**
     * Advances the animation one step. Without repeat Sprite holds the last frame.
     */
    public void update() {
        controlAnimation();
        imgSprite = data.images[data.image[currentFrame]];
    }
}
