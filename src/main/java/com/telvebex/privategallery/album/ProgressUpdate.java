package com.telvebex.privategallery.album;

public final class ProgressUpdate implements Job {
  public final LoadTask owner;
  public final int index;
  public final int progress;

  public ProgressUpdate(LoadTask owner, int index, int progress) {
    this.owner = owner;
    this.index = index;
    this.progress = progress;
  }

  @Override
  public final void run() {
    LoadTask loadTask = owner;
    Progress state = loadTask.progressState;
    int i = index;
    int i2 = progress;
    // Queue this update again until the progress state is available
    if (state == null) {
      // A fresh copy goes back on the owner's pending list to be run once the state exists.
      loadTask.pendingJobs.add(new ProgressUpdate(loadTask, i, i2));
    } else {
      // Adding 0.99 makes the range end just short of the next whole step, e.g. 3 becomes 3.99.
      loadTask.progressTarget.setRange(i, ((float) i2) + 0.99f);
    }
  }
}
