/*
 * Fills the union of paths supplied by sibling PathProvider contents with an animated color and
 * opacity, plus an optional color filter, blur and drop shadow. The constructor builds each
 * keyframe animation, registers it with the owning layer and adds this object as an update
 * listener. Any change to an animated value then reaches execute, which invalidates the drawable
 * so that draw runs again. setContents collects the path sources, and both getBounds and draw
 * rebuild the shared path from them under the given matrix. addValueCallback lets callers override
 * the animated properties after construction.
 */
package com.telvebex.privategallery.album;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.core.graphics.BlendModeCompat;
import androidx.core.graphics.PaintCompat;

import java.util.ArrayList;
import java.util.List;

public final class PathFillContent implements CanvasDrawer, Callback, KeyPathElement {
   public final Path path;
   public final ShapePaint paint;
   public final String name;
   public final boolean hidden;
   public final LoadTask drawable;
   public final IntKeyframeAnimation colorAnimation;
   public final IntKeyframeAnimation opacityAnimation;
   /**
    * Filled only by setContents, and read on every getBounds and draw.
    */
   public final ArrayList pathContents;
   public ConstantValueAnimation colorFilterAnimation;
   public final Listener layer;
   public AnimationBase blurAnimation;
   /**
    * The blur radius applied at the last draw. Comparing against it avoids setting the same mask
    * filter again on every frame.
    */
   public float lastBlurRadius;
   public ShadowLayerAnimator dropShadow;

   public PathFillContent(LoadTask lottieDrawable, Listener baseLayer, ShapeFill shapeFill) {
      this.path = new Path();
      this.paint = new ShapePaint(1, 0);
      this.pathContents = new ArrayList();
      this.layer = baseLayer;
      this.name = shapeFill.name;
      this.hidden = shapeFill.hidden;
      this.drawable = lottieDrawable;
      // A blur animation is created only when the layer has a blur effect. Otherwise it stays null
      // until a BLUR_RADIUS callback is added.
      if (baseLayer.getBlurEffect() != null) {
         this.blurAnimation = ((ListProducer)baseLayer.getBlurEffect().blurriness).buildAnimation();
         this.blurAnimation.addUpdateListener(this);
         baseLayer.addAnimation(this.blurAnimation);
      }

      if (baseLayer.getDropShadowEffect() != null) {
         this.dropShadow = new ShadowLayerAnimator(this, baseLayer, baseLayer.getDropShadowEffect());
      }

      // Without a color, neither animation is created, and the blend mode and fill type are left
      // at their defaults.
      if (shapeFill.color == null) {
         this.colorAnimation = null;
         this.opacityAnimation = null;
      } else {
         // map the layer's blend mode onto the paint; other modes leave it unset
         BlendModeCompat blendMode = null;
         switch (EnumOrdinals.ordinal(baseLayer.layerModel.blendMode)) {
            case 2:
               blendMode = BlendModeCompat.SCREEN;
               break;
            case 3:
               blendMode = BlendModeCompat.OVERLAY;
               break;
            case 4:
               blendMode = BlendModeCompat.DARKEN;
               break;
            case 5:
               blendMode = BlendModeCompat.LIGHTEN;
               break;
            case 16:
               blendMode = BlendModeCompat.PLUS;
               break;
         }
         // When no case above matched, blendMode is still null and is passed on as null.
         PaintCompat.setBlendMode(this.paint, blendMode);
         this.path.setFillType(shapeFill.fillType);
         AnimationBase animation = shapeFill.color.createAnimation();
         this.colorAnimation = (IntKeyframeAnimation)animation;
         animation.addUpdateListener(this);
         baseLayer.addAnimation(animation);
         animation = shapeFill.opacity.createAnimation();
         this.opacityAnimation = (IntKeyframeAnimation)animation;
         animation.addUpdateListener(this);
         baseLayer.addAnimation(animation);
      }
   }

   @Override
   public final void execute() {
      // Reached through the update listeners registered in the constructor and in
      // addValueCallback.
      this.drawable.invalidateSelf();
   }

   @Override
   public final void setContents(List contentsBefore, List contentsAfter) {
      // Only contentsAfter is scanned, and only PathProvider entries are kept. Each call appends
      // to the list, so calling it twice adds the same providers twice.
      for(int index = 0; index < contentsAfter.size(); ++index) {
         PathBase content = (PathBase)contentsAfter.get(index);
         if (content instanceof PathProvider) {
            this.pathContents.add((PathProvider)content);
         }
      }

   }

   @Override
   public final void addValueCallback(Object property, ConfigurableInvoker callback) {
      // properties are matched by identity: 1 is the color, 4 the opacity
      if (property == Integer.valueOf(1)) {
         this.colorAnimation.setValueCallback(callback);
      } else if (property == Integer.valueOf(4)) {
         this.opacityAnimation.setValueCallback(callback);
      } else if (property == ColorFilterKeys.COLOR_FILTER) {
         // The previous filter animation is removed from the layer before it is replaced, so the
         // layer does not keep updating a filter that is no longer read.
         ConstantValueAnimation oldAnimation = this.colorFilterAnimation;
         if (oldAnimation != null) {
            this.layer.removeAnimation(oldAnimation);
         }

         this.colorFilterAnimation = new ConstantValueAnimation(callback, (Object)null);
         this.colorFilterAnimation.addUpdateListener(this);
         this.layer.addAnimation(this.colorFilterAnimation);
      } else if (property == ColorFilterKeys.BLUR_RADIUS) {
         // An existing blur animation only receives the new callback. If there is none, a constant
         // animation is created and registered the same way as in the constructor.
         AnimationBase blur = this.blurAnimation;
         if (blur != null) {
            blur.setValueCallback(callback);
         } else {
            this.blurAnimation = new ConstantValueAnimation(callback, (Object)null);
            this.blurAnimation.addUpdateListener(this);
            this.layer.addAnimation(this.blurAnimation);
         }
      } else {
         // The drop shadow keys take effect only when the layer had a drop shadow effect at
         // construction. Otherwise the callback is silently ignored, as is any unknown property.
         Integer shadowColorKey = 5;
         ShadowLayerAnimator shadow = this.dropShadow;
         if (property == shadowColorKey && shadow != null) {
            shadow.color.setValueCallback(callback);
         } else if (property == ColorFilterKeys.DROP_SHADOW_OPACITY && shadow != null) {
            shadow.setOpacityCallback(callback);
         } else if (property == ColorFilterKeys.DROP_SHADOW_DIRECTION && shadow != null) {
            shadow.direction.setValueCallback(callback);
         } else if (property == ColorFilterKeys.DROP_SHADOW_DISTANCE && shadow != null) {
            shadow.distance.setValueCallback(callback);
         } else if (property == ColorFilterKeys.DROP_SHADOW_RADIUS && shadow != null) {
            shadow.radius.setValueCallback(callback);
         }
      }

   }

   @Override
   public final void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
      // The applyParents flag is not used. Each provider path is transformed by parentMatrix
      // before the bounds are taken.
      this.path.reset();

      for(int index = 0; index < this.pathContents.size(); ++index) {
         this.path.addPath(((PathProvider)this.pathContents.get(index)).getPath(), parentMatrix);
      }

      this.path.computeBounds(outBounds, false);
      // The bounds are padded by one pixel on each side, so a path from x 10 to 20 reports bounds
      // from 9 to 21.
      outBounds.set(outBounds.left - 1.0F, outBounds.top - 1.0F, outBounds.right + 1.0F, outBounds.bottom + 1.0F);
   }

   @Override
   public final void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
      if (!this.hidden) {
         IntKeyframeAnimation color = this.colorAnimation;
         int colorValue = color.getIntValue(color.keyframesWrapper.getCurrentKeyframe(), color.getInterpolatedProgress());
         // parentAlpha is scaled by opacity as a percentage. For example, parentAlpha 255 and
         // opacity 50 give 255/255 × 50/100 × 255 = 127.5, which truncates to 127.
         int alpha = (int)(parentAlpha / 255.0F * ((Integer)this.opacityAnimation.getValue()).intValue() / 100.0F * 255.0F);
         // The alpha is clamped here to at most 255 and, in the setColor call below, to at least
         // 0, so it fits in the top byte.
         int clampedAlpha = Math.min(255, alpha);
         // alpha goes into the top byte, the rgb part comes from the animated color
         this.paint.setColor(Math.max(0, clampedAlpha) << 24 | colorValue & 0xffffff);
         ConstantValueAnimation colorFilter = this.colorFilterAnimation;
         if (colorFilter != null) {
            this.paint.setColorFilter((ColorFilter)colorFilter.getValue());
         }

         AnimationBase blur = this.blurAnimation;
         if (blur != null) {
            float blurRadius = (Float)blur.getValue();
            // A zero radius removes the mask filter outright.
            if (blurRadius == 0.0F) {
               this.paint.setMaskFilter(null);
            } else if (blurRadius != this.lastBlurRadius) {
               Listener baseLayer = this.layer;
               BlurMaskFilter maskFilter;
               // The layer caches one BlurMaskFilter for the last radius it saw, so fills on the
               // same layer with equal radii share one filter object.
               if (baseLayer.blurMaskFilterRadius == blurRadius) {
                  maskFilter = baseLayer.blurMaskFilter;
               } else {
                  // The filter is built with half the animated value, so a blurriness of 8 gives a
                  // mask radius of 4.
                  maskFilter = new BlurMaskFilter(blurRadius / 2.0F, BlurMaskFilter.Blur.NORMAL);
                  baseLayer.blurMaskFilter = maskFilter;
                  baseLayer.blurMaskFilterRadius = blurRadius;
               }

               this.paint.setMaskFilter(maskFilter);
            }

            // The radius is recorded even when it is zero. If the blur then goes from 8 to 0 and
            // back to 8, the last step differs from the stored 0 and the filter is set again.
            this.lastBlurRadius = blurRadius;
         }

         ShadowLayerAnimator shadow = this.dropShadow;
         if (shadow != null) {
            shadow.applyTo(this.paint);
         }

         // The path is rebuilt on each draw because the providers' paths may have changed since
         // the previous frame.
         this.path.reset();

         for(int index = 0; index < this.pathContents.size(); ++index) {
            this.path.addPath(((PathProvider)this.pathContents.get(index)).getPath(), parentMatrix);
         }

         canvas.drawPath(this.path, this.paint);
      }
   }

   @Override
   public final void resolveKeyPath(KeyPath keyPath, int depth, ArrayList accumulator, KeyPath currentPartialKeyPath) {
      // Key path matching is delegated to PointUtils, which receives this content as the element
      // to match.
      PointUtils.resolveKeyPathElement(keyPath, depth, accumulator, currentPartialKeyPath, this);
   }

   @Override
   public final String getName() {
      return this.name;
   }
}
