package com.jason.mylibrary.animation;

/**
 * An animation of a view, started with animate().
 */
public interface Animation {
    void animate();
}
