/*
 * Builds and caches an ellipse outline for a drawable host from two animations taken from the
 * shape data, one for size and one for position. Both animations are registered with the layer and
 * report changes back here, which marks the cached path stale and asks the host to redraw.
 * Trim-path models of type 1 found in the preceding contents are collected so that their trim is
 * applied to the outline, and they also invalidate it when they change. getPath rebuilds the path
 * lazily, only when it is stale.
 */
package com.telvebex.privategallery.album;

import android.graphics.ColorFilter;
import android.graphics.Path;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public final class EllipseContent implements PathProvider, ContentListener, KeyPathElement {
  public final String name;
  public final LoadTask host;
  public final SizeAnimation sizeAnimation;
  public final AnimationBase positionAnimation;
  public final ShapeData shapeData;

  public final Path path = new Path();
  public final PathTrimmer trimPaths = new PathTrimmer();
  /**
   * Cache flag for path. onValueChanged clears it and getPath sets it after a rebuild, so repeated
   * draws reuse the same Path object.
   */
  public boolean pathValid;

  public EllipseContent(LoadTask lottieDrawable, LayerContext baseLayer, ShapeData ellipse) {
    this.name = ellipse.name;
    this.host = lottieDrawable;
    // The cast assumes the size property's animation is a SizeAnimation; any other type throws
    // ClassCastException here.
    this.sizeAnimation = (SizeAnimation) ellipse.size.createAnimation();
    this.positionAnimation = ellipse.position.createAnimation();
    this.shapeData = ellipse;

    baseLayer.addAnimation(sizeAnimation);
    baseLayer.addAnimation(positionAnimation);

    sizeAnimation.addUpdateListener(this);
    positionAnimation.addUpdateListener(this);
  }

  @Override
  public void onValueChanged() {
    pathValid = false;
    host.invalidateSelf();
  }

  @Override
  public void onContentsChanged(List contentsBefore, List contentsAfter) {
    for (int i = 0; i < contentsBefore.size(); i++) {
      Content content = (Content) contentsBefore.get(i);
      if (content instanceof TrimPathModel) {
        TrimPathModel trimPath = (TrimPathModel) content;
        // Only trim models whose type is 1 are tracked; other entries are ignored, and
        // contentsAfter is never read.
        if (trimPath.type == 1) {
          trimPaths.trims.add(trimPath);
          trimPath.addListener(this);
        }
      }
    }
  }

  @Override
  public void addValueCallback(ColorFilter property, ConfigurableInvoker callback) {
    if (property == PropertyKeys.COLOR_KEY) {
      sizeAnimation.setValueCallback(callback);
    } else if (property == PropertyKeys.OPACITY_KEY) {
      positionAnimation.setValueCallback(callback);
    }
  }

  @Override
  public void resolveKeyPath(
          KeyPath keyPath, int depth, ArrayList accumulator, KeyPath currentPartialKeyPath) {
    KeyPathUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public Path getPath() {
    if (pathValid) {
      return path;
    }

    path.reset();

    if (shapeData.hidden) {
      pathValid = true;
      return path;
    }

    PointF size = (PointF) sizeAnimation.getValue();
    float halfWidth = size.x / 2f;
    float halfHeight = size.y / 2f;
    // 0.55228 is the usual cubic Bezier factor for approximating a quarter ellipse. For example, a
    // width of 100 gives halfWidth 50 and control handles about 27.6 from each axis point.
    float bezierMagic = 0.55228f * halfWidth;
    float bezierHeightMagic = 0.55228f * halfHeight;
    path.reset();

    // Both branches start at the top point. Reversed runs top, left, bottom, right; the other runs
    // top, right, bottom, left, so only the winding direction differs.
    if (shapeData.reversed) {
      path.moveTo(0, -halfHeight);
      path.cubicTo(
              0 - bezierMagic,
              -halfHeight,
              -halfWidth,
              0 - bezierHeightMagic,
              -halfWidth,
              0);
      path.cubicTo(
              -halfWidth,
              0 + bezierHeightMagic,
              0 - bezierMagic,
              halfHeight,
              0,
              halfHeight);
      path.cubicTo(
              0 + bezierMagic, halfHeight, halfWidth, 0 + bezierHeightMagic, halfWidth, 0);
      path.cubicTo(
              halfWidth, 0 - bezierHeightMagic, 0 + bezierMagic, -halfHeight, 0, -halfHeight);
    } else {
      path.moveTo(0, -halfHeight);
      path.cubicTo(
              0 + bezierMagic, -halfHeight, halfWidth, 0 - bezierHeightMagic, halfWidth, 0);
      path.cubicTo(
              halfWidth, 0 + bezierHeightMagic, 0 + bezierMagic, halfHeight, 0, halfHeight);
      path.cubicTo(
              0 - bezierMagic,
              halfHeight,
              -halfWidth,
              0 + bezierHeightMagic,
              -halfWidth,
              0);
      path.cubicTo(
              -halfWidth,
              0 - bezierHeightMagic,
              0 - bezierMagic,
              -halfHeight,
              0,
              -halfHeight);
    }

    // The ellipse is built around the origin and then shifted so that its centre sits at the
    // animated position.
    PointF position = (PointF) positionAnimation.getValue();
    path.offset(position.x, position.y);
    path.close();

    // The trim is applied to the final, offset path before the path is marked valid and cached.
    trimPaths.applyTrim(path);

    pathValid = true;
    return path;
  }
}
