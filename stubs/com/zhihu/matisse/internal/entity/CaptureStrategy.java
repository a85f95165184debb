package com.zhihu.matisse.internal.entity;

/**
 * Stand-in for Matisse's CaptureStrategy (where a camera shot is stored): the system picker
 * stores its own shots, so nothing is kept.
 */
public class CaptureStrategy {
    /**
     * Both arguments are ignored, unlike Matisse, where they are kept in the public fields
     * isPublic and authority.
     */
    public CaptureStrategy(boolean isPublic, String authority) {
    }
}
