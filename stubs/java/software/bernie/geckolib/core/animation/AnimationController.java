// Stand-in for GeckoLib's AnimationController: asks its handler each frame which animation plays.
package software.bernie.geckolib.core.animation;

import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.PlayState;

public class AnimationController<T extends GeoAnimatable> {
    private static final Logger LOGGER = LoggerFactory.getLogger("GeckoLib");
    private final T animatable;
    private final String name;
    private final AnimationStateHandler<T> handler;
    private RawAnimation animation;
    private String currentAnimationName;

    // The stand-in does not blend, so transitionTicks goes unused.
    public AnimationController(T animatable, String name, int transitionTicks, AnimationStateHandler<T> handler) {
        this.animatable = animatable;
        this.name = name;
        this.handler = handler;
    }

    public String getName() {
        return name;
    }

    public String getCurrentAnimationName() {
        return currentAnimationName;
    }

    public void setAnimation(RawAnimation animation) {
        this.animation = animation;
    }

    // Runs the handler; a newly picked animation starts only if the animation file has all its stages.
    public void process(Set<String> known) {
        RawAnimation before = animation;
        if (handler.handle(new AnimationState<>(this)) == PlayState.STOP) {
            animation = null;
        }
        if (animation == before) {
            return;
        }
        currentAnimationName = null;
        if (animation == null) {
            return;
        }
        for (String stage : animation.getStages()) {
            if (!known.contains(stage)) {
                LOGGER.warn("Unable to find animation: {} for {}", stage, animatable.getClass().getSimpleName());
                return;
            }
        }
        // Only the first stage's name is ever reported, so later stages never play, whereas
        // GeckoLib plays the queued stages in turn.
        currentAnimationName = animation.getStages().get(0);
    }

    @FunctionalInterface
    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationState<A> state);
    }
}
