package app.compat;

/**
 * Runs the content's {@code in} or {@code out} animation.
 */
public interface ContentAnimator {

    /**
     * Run animation on content appear
     */
    void animateContentIn(int translationTo, int duration);

    /**
     * Run animation on content disappear
     */
    void animateContentOut(int translationTo, int duration);

}
