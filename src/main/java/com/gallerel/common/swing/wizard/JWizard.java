/*
 * Modal wizard dialog that stacks JWizardPanel pages in a CardLayout and drives them with Prev,
 * Next, Finish and Cancel buttons. add() appends each page to wizardPanes and registers a
 * listener. Each time a page is shown, that listener links the page to the wizard, recomputes the
 * buttons from the page's position and completeness, and focuses the page. Callers add every page,
 * call show(), which blocks, and then read getExitStatus(): OK after finish(), otherwise CANCEL.
 */
package com.gallerel.common.swing.wizard;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.Iterator;
import java.util.LinkedList;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

public class JWizard
    extends JDialog
{
    /**
     * Initial dialog width and height, applied with a fixed position by setBounds in the
     * constructor.
     */
    static final int WIDTH = 420;

    static final int HEIGHT = 280;

    /**
     * Values returned by getExitStatus(); exitStatus starts at CANCEL and only finish() changes it
     * to OK, so closing the window from its frame also reports CANCEL.
     */
    public static final int OK = 0;

    public static final int CANCEL = -1;

    /**
     * Action commands that Navigate dispatches on; any other command reaching it throws
     * IllegalStateException.
     */
    public static final String PREV_ACTION_CMD = "PREV";
    public static final String NEXT_ACTION_CMD = "NEXT";
    public static final String FINISH_ACTION_CMD = "FINISH";

    /**
     * Insertion order decides which page is first and last in updateButtons and matches the card
     * order, since add() appends to both in the same call.
     */
    public LinkedList wizardPanes = new LinkedList();

    JButton buPrev = new JButton("Prev");
    JButton buNext = new JButton("Next");
    JButton buFinish = new JButton("Finish");
    JButton buHelp = new JButton("Help");
    JButton buCancel = new JButton("Cancel");
    JPanel mainPanel;

    int exitStatus = CANCEL;
    private WizardPanelListener wpListener = new WizardPanelListener(this);

    public JWizard(Frame parent, String title)
    {
        // Modal, so show() does not return until finish() or Cancel disposes the dialog.
        super(parent, title, true);
        setBounds(100, 100, WIDTH, HEIGHT);
        Container c = getContentPane();
        c.setLayout(new BorderLayout(10, 10));
        
        mainPanel = new JPanel();
        final CardLayout card = new CardLayout();
        mainPanel.setLayout(card);

        Container bp = new JPanel();
        bp.setLayout(new FlowLayout(FlowLayout.RIGHT, 0, 0));

        buPrev.setMnemonic('P');
        buPrev.setActionCommand(PREV_ACTION_CMD);
        buPrev.addActionListener(new Navigate(this, card, this));
        buNext.setDefaultCapable(false);
        bp.add(buPrev);

        buNext.setMnemonic('N');
        buNext.setActionCommand(NEXT_ACTION_CMD);
        buNext.addActionListener(new Navigate(this, card, this));
        buNext.setDefaultCapable(true);
        bp.add(buNext);

        buFinish.setMnemonic('F');
        buFinish.setActionCommand(FINISH_ACTION_CMD);
        buFinish.addActionListener(new Navigate(this, card, this));
        buFinish.setDefaultCapable(true);
        bp.add(buFinish);

        buHelp.setMnemonic('H');
        buHelp.setEnabled(false);
        bp.add(buHelp);

        buCancel.setMnemonic('C');
        buCancel.addActionListener(new Cancel(this, this));
        bp.add(buCancel);

        c.add(mainPanel);
        c.add("South", bp);
    }

    public void add(JWizardPanel toAdd)
    {
        wizardPanes.add(toAdd);
        mainPanel.add(toAdd, toAdd.title);
        mainPanel.validate();

        // The listener's componentShown refreshes the buttons and focus whenever this card becomes
        // visible.
        toAdd.addComponentListener(wpListener);
    }

    /**
     * This is called by the "Finish" button. You may want to override this method so that it can
     * perform various housekeeping when done. In that case, your overriding method should call out
     * to the inherited method (this code) at the conclusion.
     */
    public void finish()
    {
        exitStatus = OK;

        dispose();
    }

    public int getExitStatus()
    {
        return exitStatus;
    }

    public void show()
    {
        // Requires at least one page, since LinkedList.getFirst throws on an empty list; it sets
        // the buttons for the first page before any navigation happens.
        updateButtons((JWizardPanel)wizardPanes.getFirst());

        Iterator it = wizardPanes.iterator();
        while (it.hasNext()) {
            ((JWizardPanel)it.next()).setWizard(this);
        }

        super.show();
    }

    public void updateButtons(JWizardPanel current)
    {
        // Example with three pages, on the middle one while incomplete: Prev is enabled, and Next
        // and Finish are disabled; once the page reports complete, Next turns on too.
        buPrev.setEnabled(!current.equals(wizardPanes.getFirst()));
        buNext.setEnabled((!current.equals(wizardPanes.getLast())) && current.isComplete());

        /////////////////////////////////////////////////////////////////////////////////////
        // The finish button is enabled on the last panel, or earlier when the current panel
        // is complete and allows an early finish.
        /////////////////////////////////////////////////////////////////////////////////////
        buFinish.setEnabled(current.equals(wizardPanes.getLast())
                            || (current.isComplete() && current.earlyFinish()));
    }

    static class Cancel
        extends AbstractAction
    {
        private final JWizard owner;
        JWizard wiz;

        public Cancel(JWizard owner, JWizard oneUpThis)
        {
            this.owner = owner;
            wiz = oneUpThis;
        }

        public void actionPerformed(ActionEvent arg0)
        {
            // Both constructor arguments are the same wizard; the status is set on one and the
            // other is disposed, which ends the modal show().
            wiz.exitStatus = CANCEL;
            owner.dispose();
        }
    }

    static class Navigate
        extends AbstractAction
    {
        private final JWizard owner;
        private CardLayout card_;
        private JWizard wiz;

        public Navigate(JWizard owner, CardLayout card, JWizard oneUpThis)
        {
            this.owner = owner;
            card_ = card;
            wiz = oneUpThis;
        }

        public void actionPerformed(ActionEvent ae)
        {
            // Next and Prev only flip the CardLayout; the newly shown page's componentShown then
            // updates the buttons.
            if (ae.getActionCommand().equals(NEXT_ACTION_CMD))
                card_.next(wiz.mainPanel);
            else if (ae.getActionCommand().equals(PREV_ACTION_CMD))
                card_.previous(wiz.mainPanel);
            else if (ae.getActionCommand().equals(FINISH_ACTION_CMD))
                wiz.finish();
            else
                throw new IllegalStateException("Unexpected action command");
        }
    }

    static class WizardPanelListener
        extends ComponentAdapter
    {
        private final JWizard owner;

        WizardPanelListener(JWizard owner)
        {
            this.owner = owner;
        }

        public void componentShown(ComponentEvent ce)
        {
            // Only JWizardPanel components get this listener, through add(), so the cast holds.
            JWizardPanel comp = (JWizardPanel)ce.getComponent();
    
            // focus traversal wraps from Cancel back to Prev
            owner.buCancel.setNextFocusableComponent(owner.buPrev);
            comp.setWizard(owner);
            owner.updateButtons(comp);
            comp.focus();
        }
    }
}
