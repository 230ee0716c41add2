/*
 * Swing timer callback that interrupts the waiting thread once the spawn reports ready. The
 * interrupt is the only signal the sleeping waiter receives.
 */
package com.gallerel.common.process;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ReadyPollListener implements ActionListener {
  private final Thread mainThread;

  private final Spawn spawn;
  
  ReadyPollListener(Thread mainThread, Spawn spawn) {
    this.mainThread = mainThread;
    this.spawn = spawn;
  }

  public void actionPerformed(ActionEvent ev) {
    if (spawn.isProcessReady()) {
      mainThread.interrupt();
    }
  }
}
