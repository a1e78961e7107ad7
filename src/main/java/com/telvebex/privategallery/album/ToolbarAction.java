/*
 * Runnable that performs one deferred toolbar operation chosen by action: 0 collapses the expanded
 * action view, and any other value invalidates the menu so it is rebuilt.
 */
package com.telvebex.privategallery.album;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarAction implements Runnable {
    public final Toolbar toolbar;
    public final int action;
    @Override
    public final void run() {
        switch (this.action){
            case 0:
                toolbar.collapseActionView();
                break;
            default:
                toolbar.invalidateMenu();

        }

    }
    public ToolbarAction(Toolbar toolbar1, int i) {
        this.action = i;
        this.toolbar = toolbar1;
    }
}
