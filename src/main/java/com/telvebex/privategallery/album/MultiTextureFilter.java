/*
 * A GPUImage filter that draws the main input image together with up to five extra textures
 * decoded from drawable resources. The fragment shader is supplied by the caller. Calls must
 * follow this order: addTexture registers resource ids before onInit. onInit looks up the sampler
 * uniforms and queues one TextureLoadTask per registered id, and each task fills the matching
 * texture id field. onDrawArraysPre binds every loaded texture before each draw, and onDestroy
 * deletes them.
 */
package com.telvebex.privategallery.album;

import android.app.Activity;
import android.opengl.GLES20;

import java.util.ArrayList;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public final class MultiTextureFilter extends GPUImageFilter {
    public int inputTexture2Location;
    public int inputTexture4Location;
    public int inputTexture3Location;
    public int inputTexture5Location;
    public int inputTexture6Location;
    /**
     * Resource ids in the order they were added. Entry i fills the i-th id field, and entries
     * beyond the fifth are never loaded. The list stays null until addTexture is first called.
     */
    public ArrayList textures;
    /**
     * -1 marks an empty slot; onDestroy and onDrawArraysPre skip those slots.
     */
    public int firstTextureId = -1;
    public int secondTextureId = -1;
    public int thirdTextureId = -1;
    public int fourthTextureId = -1;
    public int fifthTextureId = -1;
    public final Activity activity;

    public MultiTextureFilter(Activity activity, String str) {
        // The vertex shader passes the position and texture coordinate through unchanged. The
        // fragment shader may declare samplers inputImageTexture2 to inputImageTexture6. A sampler
        // it lacks gets location -1, and OpenGL ignores a glUniform1i call on that location.
        super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}", str);
        this.activity = activity;
    }

    /**
     * Only ids added before onInit are loaded, because the load tasks are queued there.
     */
    public final void addTexture(int i) {
        if (this.textures == null) {
            this.textures = new ArrayList();
        }
        this.textures.add(Integer.valueOf(i));
    }

    @Override
    public final void onDestroy() {
        // Each slot is reset to -1 after deletion, so a repeated call deletes nothing twice and
        // drawing skips the slot.
        int i = this.firstTextureId;
        if (i != -1) {
            GLES20.glDeleteTextures(1, new int[]{i}, 0);
            this.firstTextureId = -1;
        }
        i = this.secondTextureId;
        if (i != -1) {
            GLES20.glDeleteTextures(1, new int[]{i}, 0);
            this.secondTextureId = -1;
        }
        i = this.thirdTextureId;
        if (i != -1) {
            GLES20.glDeleteTextures(1, new int[]{i}, 0);
            this.thirdTextureId = -1;
        }
        i = this.fourthTextureId;
        if (i != -1) {
            GLES20.glDeleteTextures(1, new int[]{i}, 0);
            this.fourthTextureId = -1;
        }
        i = this.fifthTextureId;
        if (i != -1) {
            GLES20.glDeleteTextures(1, new int[]{i}, 0);
            this.fifthTextureId = -1;
        }
    }

    @Override
    public final void onInit() {
        // The uniform lookups use getProgram(), so they come after super.onInit().
        super.onInit();
        this.inputTexture2Location = GLES20.glGetUniformLocation(getProgram(), "inputImageTexture2");
        this.inputTexture3Location = GLES20.glGetUniformLocation(getProgram(), "inputImageTexture3");
        this.inputTexture4Location = GLES20.glGetUniformLocation(getProgram(), "inputImageTexture4");
        this.inputTexture5Location = GLES20.glGetUniformLocation(getProgram(), "inputImageTexture5");
        this.inputTexture6Location = GLES20.glGetUniformLocation(getProgram(), "inputImageTexture6");
        // runOnDraw queues the loads to run at the next draw, when the GL context is current. For
        // example, three registered ids queue tasks 0, 1 and 2, and the fourth and fifth slots
        // stay at -1.
        if (this.textures != null) {
            if (this.textures.size() > 0) {
                runOnDraw(new TextureLoadTask(this, 0));
            }
            if (this.textures.size() > 1) {
                runOnDraw(new TextureLoadTask(this, 1));
            }
            if (this.textures.size() > 2) {
                runOnDraw(new TextureLoadTask(this, 2));
            }
            if (this.textures.size() > 3) {
                runOnDraw(new TextureLoadTask(this, 3));
            }
            if (this.textures.size() > 4) {
                runOnDraw(new TextureLoadTask(this, 4));
            }
        }
    }

    @Override
    public final void onDrawArraysPre() {
        // Each loaded slot gets its own texture unit, and its sampler is set to that unit number.
        // The first id goes to inputImageTexture2 with value 3, and so on, until the fifth goes to
        // inputImageTexture6 with value 7.
        int i = this.firstTextureId;
        if (i != -1) {
            GLES20.glActiveTexture(33987);
            GLES20.glBindTexture(3553, i);
            GLES20.glUniform1i(this.inputTexture2Location, 3);
        }
        i = this.secondTextureId;
        if (i != -1) {
            GLES20.glActiveTexture(33988);
            GLES20.glBindTexture(3553, i);
            GLES20.glUniform1i(this.inputTexture3Location, 4);
        }
        i = this.thirdTextureId;
        if (i != -1) {
            GLES20.glActiveTexture(33989);
            GLES20.glBindTexture(3553, i);
            GLES20.glUniform1i(this.inputTexture4Location, 5);
        }
        i = this.fourthTextureId;
        if (i != -1) {
            GLES20.glActiveTexture(33990);
            GLES20.glBindTexture(3553, i);
            GLES20.glUniform1i(this.inputTexture5Location, 6);
        }
        i = this.fifthTextureId;
        if (i != -1) {
            GLES20.glActiveTexture(33991);
            GLES20.glBindTexture(3553, i);
            GLES20.glUniform1i(this.inputTexture6Location, 7);
        }
    }
}
