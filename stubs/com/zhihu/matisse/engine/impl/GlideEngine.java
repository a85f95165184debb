package com.zhihu.matisse.engine.impl;

/** Stand-in for Matisse's GlideEngine: the system picker draws its own thumbnails. */
public class GlideEngine {
}
