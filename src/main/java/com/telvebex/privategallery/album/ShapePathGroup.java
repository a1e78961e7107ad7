/*
 * Merges the paths of sibling shape contents into a single Path according to a MergePathsConfig.
 * visit must run first: it takes the PathProvider items that come before this object in a shared
 * list. getPath then either concatenates those paths or combines them with a boolean Path
 * operation. The Path fields are reused on each call, so the path returned by getPath is
 * overwritten by the next call.
 */
package com.telvebex.privategallery.album;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public final class ShapePathGroup
implements PathProvider,
ListIteratorVisitor {
    public final MergePathsConfig config;
    public final Path firstPath;
    public final Path remainderPath;
    public final Path path;
    /**
     * Filled by visit while walking backward, so index 0 holds the provider nearest before this
     * object in the list.
     */
    public final ArrayList pathContents;

    public ShapePathGroup(MergePathsConfig mergePathsConfig) {
        this.firstPath = new Path();
        this.remainderPath = new Path();
        this.path = new Path();
        this.pathContents = new ArrayList();
        this.config = mergePathsConfig;
    }

    // Combines the first content's path with the paths of all later contents using the given operation.
    public void combinePaths(Path.Op op) {
        // Both working paths only grow through addPath, so they must be cleared or earlier results
        // would leak into this one.
        this.remainderPath.reset();
        this.firstPath.reset();
        // Every content after the first goes into remainderPath, walked from the end; with a
        // single content remainderPath stays empty.
        for (int i = this.pathContents.size() - 1; i >= 1; --i) {
            PathProvider pathProvider = (PathProvider)this.pathContents.get(i);
            if (pathProvider instanceof ContentGroup) {
                ContentGroup contentGroup = (ContentGroup)pathProvider;
                List pathList = contentGroup.getPathList();
                for (int n = pathList.size() - 1; n >= 0; --n) {
                    Matrix matrix;
                    Path contentPath = ((PathProvider)pathList.get(n)).getPath();
                    AnimatableTransform2 animatableTransform2 = contentGroup.transformAnimation;
                    // A group with no animated transform uses its own matrix reset to identity, so
                    // its paths keep their coordinates.
                    if (animatableTransform2 != null) {
                        matrix = animatableTransform2.getMatrix();
                    } else {
                        matrix = contentGroup.matrix;
                        matrix.reset();
                    }
                    contentPath.transform(matrix);
                    this.remainderPath.addPath(contentPath);
                }
            } else {
                this.remainderPath.addPath(pathProvider.getPath());
            }
        }
        // At least one content must have been collected, because get(0) is called unconditionally.
        PathProvider pathProvider = (PathProvider)this.pathContents.get(0);
        if (pathProvider instanceof ContentGroup) {
            ContentGroup contentGroup = (ContentGroup)pathProvider;
            List list = contentGroup.getPathList();
            for (int n = 0; n < list.size(); ++n) {
                Matrix matrix;
                Path contentPath = ((PathProvider)list.get(n)).getPath();
                AnimatableTransform2 animatableTransform2 = contentGroup.transformAnimation;
                if (animatableTransform2 != null) {
                    matrix = animatableTransform2.getMatrix();
                } else {
                    matrix = contentGroup.matrix;
                    matrix.reset();
                }
                contentPath.transform(matrix);
                this.firstPath.addPath(contentPath);
            }
        } else {
            this.firstPath.set(pathProvider.getPath());
        }
        // Path.op replaces path with the result; REVERSE_DIFFERENCE, for example, gives the
        // remainder minus the first path.
        this.path.op(this.firstPath, this.remainderPath, op);
    }

    @Override
    public void collectPaths(List list, List list2) {
        // Each collected content adds its entries to both lists in collection order.
        for (int i = 0; i < this.pathContents.size(); ++i) {
            ((PathProvider)this.pathContents.get(i)).collectPaths(list, list2);
        }
    }

    @Override
    public Path getPath() {
        // Reset first so a hidden group returns an empty path and no mode keeps the previous
        // result.
        this.path.reset();
        MergePathsConfig mergePathsConfig = this.config;
        if (mergePathsConfig.hidden) {
            return this.path;
        }
        int n = 0;
        // The value from WindowUtils.ordinal selects the merge: 0 concatenates without a boolean
        // operation, and 1 to 4 map to UNION, REVERSE_DIFFERENCE, INTERSECT and XOR. Any other
        // value leaves the path empty.
        int n2 = WindowUtils.ordinal(mergePathsConfig.mode);
        if (n2 != 0) {
            if (n2 != 1) {
                if (n2 != 2) {
                    if (n2 != 3) {
                        if (n2 == 4) {
                            this.combinePaths(Path.Op.XOR);
                        }
                    } else {
                        this.combinePaths(Path.Op.INTERSECT);
                    }
                } else {
                    this.combinePaths(Path.Op.REVERSE_DIFFERENCE);
                }
            } else {
                this.combinePaths(Path.Op.UNION);
            }
        } else {
            while (n < this.pathContents.size()) {
                this.path.addPath(((PathProvider)this.pathContents.get(n)).getPath());
                ++n;
            }
        }
        return this.path;
    }

    @Override
    public void visit(ListIterator listIterator2) {
        // Moves the cursor back to this object; if it is absent the cursor reaches the start and
        // nothing is collected.
        while (listIterator2.hasPrevious() && listIterator2.previous() != this) {
        }
        while (listIterator2.hasPrevious()) {
            Object object = listIterator2.previous();
            if (!(object instanceof PathProvider)) continue;
            this.pathContents.add((PathProvider)object);
            // Removing each collected provider from the shared list makes this group their only
            // holder, while items that are not PathProvider stay in place.
            listIterator2.remove();
        }
    }
}
