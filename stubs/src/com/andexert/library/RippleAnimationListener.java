// Stand-in for the ripple library's RippleAnimationListener (no registry serves it): own code written from the app's calls.
package com.andexert.library;

/**
 * Told when a RippleView's ripple for a press has run.
 */
public interface RippleAnimationListener {

    void onRippleAnimationEnd();
}
