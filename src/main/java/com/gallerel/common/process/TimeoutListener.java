/*
 * Timer callback that interrupts the waiting thread when it fires, but only if the spawn reports
 * ready at that moment. Otherwise the fire has no effect.
 */
package com.gallerel.common.process;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TimeoutListener implements ActionListener {
  private final Thread mainThread;

  private final Spawn spawn;

  TimeoutListener(Thread mainThread, Spawn spawn) {
    this.mainThread = mainThread;
    this.spawn = spawn;
  }

  public void actionPerformed(ActionEvent ev) {
    if (spawn.isProcessReady()) {
      mainThread.interrupt();
    }
  }
}
