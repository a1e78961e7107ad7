/*
 * A Runnable that MultiTextureFilter.onInit queues through runOnDraw. It decodes one drawable
 * resource, uploads it as a GL texture and stores the new id in the filter. Kind serves both as
 * the index into the filter's textures list and as the slot to fill. For example, kind 2 reads
 * textures.get(2) and sets thirdTextureId.
 */
package com.telvebex.privategallery.album;

import android.graphics.BitmapFactory;

import jp.co.cyberagent.android.gpuimage.util.OpenGlUtils;

public final class TextureLoadTask implements Runnable {
    // Index of the texture resource to load into the filter.
    public final int kind;
    public final MultiTextureFilter filter;

    public TextureLoadTask(MultiTextureFilter multiTextureFilter, int i) {
        this.kind = i;
        this.filter = multiTextureFilter;
    }

    @Override
    public final void run() {
        MultiTextureFilter multiTextureFilter = this.filter;
        switch (this.kind) {
            case 0:
                // Passing -1 asks OpenGlUtils.loadTexture for a new texture id, and true lets it
                // recycle the decoded bitmap after the upload.
                multiTextureFilter.firstTextureId = OpenGlUtils.loadTexture(BitmapFactory.decodeResource(multiTextureFilter.activity.getResources(), ((Integer) multiTextureFilter.textures.get(0)).intValue()), -1, true);
                return;
            case 1:
                multiTextureFilter.secondTextureId = OpenGlUtils.loadTexture(BitmapFactory.decodeResource(multiTextureFilter.activity.getResources(), ((Integer) multiTextureFilter.textures.get(1)).intValue()), -1, true);
                return;
            case 2:
                multiTextureFilter.thirdTextureId = OpenGlUtils.loadTexture(BitmapFactory.decodeResource(multiTextureFilter.activity.getResources(), ((Integer) multiTextureFilter.textures.get(2)).intValue()), -1, true);
                return;
            case 3:
                multiTextureFilter.fourthTextureId = OpenGlUtils.loadTexture(BitmapFactory.decodeResource(multiTextureFilter.activity.getResources(), ((Integer) multiTextureFilter.textures.get(3)).intValue()), -1, true);
                return;
            // Kind 4 and any larger kind read index 4. onInit queues this only when the list holds
            // more than four ids, so get(4) stays in range.
            default:
                multiTextureFilter.fifthTextureId = OpenGlUtils.loadTexture(BitmapFactory.decodeResource(multiTextureFilter.activity.getResources(), ((Integer) multiTextureFilter.textures.get(4)).intValue()), -1, true);
                return;
        }
    }
}
